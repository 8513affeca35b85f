package com.evnolia.am.data.vms.io;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

import java.util.ArrayList;

public class VMSIODataObj
extends VMSBaseDataObj
{

	// Shared data members
	public int	iPID;				// Process PID
	public long	iDIOCt;				// Direct i/o count
	public long	iBIOCt;				// Buffered i/o count
	public long	iPIOCt;				// Page i/o count
	public int	iDIORem;			// Direct i/o remaining
	public int	iBIORem;			// Buffered i/o remaining
	public long	iBytRem;			// Byte Count remaining
	public int	iFilRem;			// Open files remaining
	public int	iFilLm;				// Current file limit
	public long	iUptime;			// Uptime of system at time of this record
	public boolean	bFilterFlg = true;			// Filter flag


	/**
	* Load method.
	* Instance variables are filled with data from the packet
	*
	* @param pPacket The packet to load data from
	* @param pOffset The starting offset within the packet
	*/
	public void loadFromPacket(Packet pPacket, int pOffset)
	{
		// The record spans 32 bytes from pOffset: PID at 0, 32-bit counts at 4, 8, 12, 20 and 28,
		// and 16-bit values at 16, 18, 24 and 26.
		iPID		= pPacket.getInt(pOffset);
		// Unsigned 32-bit values go into long fields so counts above 2147483647 stay positive.
		// Unsigned 16-bit values fit in int.
		iDIOCt		= pPacket.getUnsignedInt(pOffset + 4);
		iBIOCt		= pPacket.getUnsignedInt(pOffset + 8);
		iPIOCt		= pPacket.getUnsignedInt(pOffset + 12);
		iDIORem		= pPacket.getUnsignedShort(pOffset + 16);
		iBIORem		= pPacket.getUnsignedShort(pOffset + 18);
		iBytRem		= pPacket.getUnsignedInt(pOffset + 20);
		iFilRem		= pPacket.getUnsignedShort(pOffset + 24);
		iFilLm		= pPacket.getUnsignedShort(pOffset + 26);
		iUptime		= pPacket.getUnsignedInt(pOffset + 28);
	}

	/**
	 * Emits 12 lines, a header, ten fields and a footer. The iPID is shown as a signed int.
	 */
	public synchronized ArrayList<String> printToArrayList() {
		ArrayList<String> outputData = new ArrayList<String>(20); 
		outputData.add("==================== I/O RECORD ====================");
		outputData.add("IO iPID = " + iPID);
		outputData.add("IO iDIOCt = " + iDIOCt);
		outputData.add("IO iBIOCt = " + iBIOCt);
		outputData.add("IO iPIOCt = " + iPIOCt);
		outputData.add("IO iDIORem = " + iDIORem);
		outputData.add("IO iBIORem = " +iBIORem);
		outputData.add("IO iBytRem = " + iBytRem);
		outputData.add("IO iFilRem = " + iFilRem);
		outputData.add("IO iFilLm = " + iFilLm);
		outputData.add("IO iUptime = " + iUptime);
		outputData.add("==================== END I/O RECORD ====================");
		return(outputData);
	}
}
