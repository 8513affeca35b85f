/*
 * Holds a summary of one SCA port. loadFromPacket decodes only the identity fields (bus, SCS id,
 * state, type, port name and remote station) from a packet offset. The counter and rate fields are
 * public and are not set here. A Vector created in the constructor holds per-CDT summaries and is
 * handed out through getCDTSumData.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

import java.util.Vector;

public class VMSSCASumDataObj extends VMSBaseDataObj
{
	public int iPB; // Physical BUS
	public int iSCSID;
	public int iState;
	public int iType;
	public String sPortName;
	public long iRStationID;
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
	public long iMsgSentRate;
	public long iMsgRcvdRate;
	public long iBlkSentRate;
	public long iBlkReqdRate;
	public long iBytSentRate;
	public long iBytRcvdRate;
	public long iDgsSentRate;
	public long iDgsRcvdRate;
	/**
	 * Created in the constructor with initial capacity 5, so it is non-null after construction.
	 * The getter returns this live Vector itself.
	 */
	private Vector vCDTSum = null; // 0 to Count of SCADs
	public String sNodeName = null;

	public VMSSCASumDataObj()
	{
		super();

		vCDTSum = new Vector(5);
	}

	public Vector getCDTSumData()
	{
		return vCDTSum;
	}

	public void loadFromPacket(Packet pkt, int iRecdOffset)
	{
		int iOffset = iRecdOffset;
		iPB = pkt.getInt(iOffset);
		iOffset += 4;
		iSCSID = pkt.getUnsignedShort(iOffset);
		iOffset += 2;
		// Read as a signed short, so the state can be negative.
		iState = pkt.getShort(iOffset);
		iOffset += 2;
		// Masking clears the sign bit, so the type is never negative.
		iType = pkt.getInt(iOffset) & 0x7FFFFFFF;
		iOffset += 4;
		// The port name occupies 4 bytes; the remote station id follows at +16, making the decoded
		// portion 18 bytes long.
		sPortName = pkt.getString(iOffset, 4);
		iOffset += 4;
		iRStationID = pkt.getUnsignedShort(iOffset);
	}

	@Override
	public String toString()
	{
		// PB and SCSID print as uppercase hex, so 255 shows as FF.
		return "VMSSCASumDataObj [PB="
			+ Integer.toHexString(iPB).toUpperCase()
			+ ", SCSID="
			+ Integer.toHexString(iSCSID).toUpperCase()
			+ ", State="
			+ iState
			+ ", Type="
			+ iType
			+ ", Port="
			+ sPortName
			+ ", RStationID="
			+ iRStationID
			+ "]";
	}
}
