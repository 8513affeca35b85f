/*
 * Holds one CDT summary record parsed from a packet: PB and CDT values, two state fields, local
 * and remote process names, and message, block, byte, datagram and wait counters. loadFromPacket
 * fills every field from fixed offsets, and getPB and getCDT return two of them.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

public class VMSCDTSumDataObj extends VMSBaseDataObj {
	
	public int iPB;
	public int iCDT;
	public int iState;
	public int iBlkState;
	public String sLProcNam;
	public String sRProcNam;
	public long iMsgSent;
	public long iMsgRcvd;
	public long iBlkSent;
	public long iBlkReqd;
	public long iBytMapd;
	public long iBytSent;
	
	public long iBytRcvd;
	public long iDgsSent;
	public long iDgsRcvd;
	public int iCrdWt;
	public int iBDTWt;
	public long iAbsTics;
	
	/** parses one CDT summary record starting at the given offset */
	public void loadFromPacket(Packet packet, int iPBOffset) {
		
		iPB = packet.getInt(iPBOffset);
		iCDT = packet.getInt(iPBOffset + 4);
		iState = packet.getShort(iPBOffset + 8);
		iBlkState = packet.getShort(iPBOffset + 10);
		// Each process name is a 16-byte string, the first at offset 12 and the second at 28, so
		// the remote name starts right where the local one ends.
		sLProcNam = packet.getString(iPBOffset + 12, 16);
		sRProcNam = packet.getString(iPBOffset + 28, 16);
		iMsgSent = packet.getUnsignedInt(iPBOffset + 44);
		iMsgRcvd = packet.getUnsignedInt(iPBOffset + 48);
		iBlkSent = packet.getUnsignedInt(iPBOffset + 52);
		iBlkReqd = packet.getUnsignedInt(iPBOffset + 56);		
		iBytMapd = packet.getUnsignedInt(iPBOffset + 60);
		iBytSent = packet.getUnsignedInt(iPBOffset + 64);
		iBytRcvd = packet.getUnsignedInt(iPBOffset + 68);
		iDgsSent = packet.getUnsignedInt(iPBOffset + 72);
		iDgsRcvd = packet.getUnsignedInt(iPBOffset + 76);
		// The two wait counters are read as unsigned 16-bit values, while the state fields at
		// offsets 8 and 10 use the signed getShort.
		iCrdWt = packet.getUnsignedShort(iPBOffset + 80);
		iBDTWt = packet.getUnsignedShort(iPBOffset + 82);		
		iAbsTics = packet.getUnsignedInt(iPBOffset + 84);		
	}
	
	public int getPB() {
		return iPB;
	}
	
	public int getCDT() {
    		return iCDT;
  	}	
}
