/*
 * Holds one process's identity and quota fields decoded from a packet record, plus the
 * current/previous (IS/WAS) sub-records and save objects that platform subclasses install.
 * loadFromPacket fills the fields from fixed offsets relative to a base offset, and
 * printToArrayList renders the same fields as labelled lines. Both methods are synchronized on the
 * instance, so a print cannot interleave with a load of the same object. The getIs... accessors
 * rely on a subclass constructor having inserted the IS element; on a bare instance the vectors
 * are empty and elementAt throws.
 */
package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.cpu.VMSCPUDataObj;
import com.evnolia.am.data.vms.cpu.VMSSaveCPUDataObj;
import com.evnolia.am.data.vms.io.VMSIODataObj;
import com.evnolia.am.data.vms.io.VMSSaveIODataObj;
import com.evnolia.am.data.vms.mem.VMSMemoryDataObj;
import com.evnolia.am.data.vms.mem.VMSSaveMemoryDataObj;

import java.util.ArrayList;
import java.util.Vector;

public class VMSPIDManDataObj extends VMSBaseDataObj implements IDataConstants
{
	/**
	 * Printed but never set by loadFromPacket, so it holds whatever another caller assigns, or 0
	 * by default.
	 */
	public long		lSeq;

	public int		iPID;
	public int		iEPID;
	public int		iUIC;
	public int		iBIOLm;
	public int		iDIOLm;
	public String	sPrcNam;
	/**
	 * Unsigned 32-bit packet values (iBytLm, iPgFlQuota, iEnqLm) are kept in long fields so values
	 * above 2147483647 stay positive; unsigned 16-bit ones fit in int.
	 */
	public long		iBytLm;
	public int		iFilLm;
	public int		iTQLm;
	public long		iPgFlQuota;
	public int		iPrcLm;
	public long		iEnqLm;
	public String	sUsrNam;
	public String	sAccount;

	public Vector vIsWasCPU = null;
	public VMSSaveCPUDataObj saveCPUDataObj = null;
	public Vector vIsWasIO = null;
	public VMSSaveIODataObj saveIODataObj = null;
	public Vector vIsWasMemory = null;
	public VMSSaveMemoryDataObj saveMemoryDataObj = null;
	public Vector vIsWasSingleProcess = null;
	public VMSSaveSingleProcessDataObj saveSingleProcessDataObj = null;

	public VMSPIDManDataObj()
	{
		vIsWasCPU = new Vector(2);
		vIsWasIO = new Vector(2);
		vIsWasMemory = new Vector(2);
		vIsWasSingleProcess = new Vector(2);
	}

	public VMSCPUDataObj getIsCPUDataObj()
	{
		return (VMSCPUDataObj) vIsWasCPU.elementAt(IS);
	}

	public VMSIODataObj getIsIODataObj()
	{
		return (VMSIODataObj) vIsWasIO.elementAt(IS);
	}

	public VMSMemoryDataObj getIsMemoryDataObj()
	{
		return (VMSMemoryDataObj) vIsWasMemory.elementAt(IS);
	}

	public VMSSingleProcessDataObj getIsSingleProcessDataObj()
	{
		return (VMSSingleProcessDataObj) vIsWasSingleProcess.elementAt(IS);
	}

	// Picks values from packet and places them in the fields.
	public synchronized void loadFromPacket( Packet packet, int iBaseOffset )
	{
		// The record read here spans 0x46 bytes: ints at 0x00, 0x04 and 0x08, two 16-bit limits,
		// the process name from 0x10, limits from 0x20 to 0x2E, then two fixed-width strings.
		iPID = packet.getInt(iBaseOffset + 0);
		iEPID = packet.getInt(iBaseOffset + 0x04);
		iUIC = packet.getInt(iBaseOffset + 0x08);
		iBIOLm = packet.getUnsignedShort(iBaseOffset + 0x0C);
		iDIOLm = packet.getUnsignedShort(iBaseOffset + 0x0E);
		sPrcNam = packet.getASCICstring(iBaseOffset + 0x10);
		iBytLm = packet.getUnsignedInt(iBaseOffset + 0x20);
		iFilLm = packet.getUnsignedShort(iBaseOffset + 0x24);
		iTQLm = packet.getUnsignedShort(iBaseOffset + 0x26);
		iPgFlQuota = packet.getUnsignedInt(iBaseOffset + 0x28);
		iPrcLm = packet.getUnsignedShort(iBaseOffset + 0x2C);
		iEnqLm = packet.getUnsignedInt(iBaseOffset + 0x2E);
		// User name and account are fixed 12- and 8-byte fields, and 0x32 + 12 lands exactly on
		// 0x3E, so the two fields are adjacent.
		sUsrNam = packet.getString(iBaseOffset + 0x32, 12);
		sAccount = packet.getString(iBaseOffset + 0x3E, 8);
	}

	// Copy data to ArrayList of strings.
	public synchronized ArrayList<String> printToArrayList()
	{
		// The capacity of 20 covers the 17 lines added below.
		ArrayList<String> outputData = new ArrayList<String>(20);

		outputData.add("==================== PIDMAN RECORD ====================");

		outputData.add("lSeq = " + lSeq);
		outputData.add("iPID = " + iPID);
		outputData.add("iEPID = " + iEPID);
		outputData.add("iUIC = " + iUIC);
		outputData.add("iBIOLm = " + iBIOLm);
		outputData.add("iDIOLm = " + iDIOLm);
		outputData.add("sPrcNam = " + sPrcNam);
		outputData.add("iBytLm = " + iBytLm);
		outputData.add("iFilLm = " + iFilLm);
		outputData.add("iTQLm = " + iTQLm);
		outputData.add("iPgFlQuota = " + iPgFlQuota);
		outputData.add("iPrcLm = " + iPrcLm);
		outputData.add("iEnqLm = " + iEnqLm);
		outputData.add("sUsrNam = " + sUsrNam);
		outputData.add("sAccount = " + sAccount);

		outputData.add("==================== END PIDMAN RECORD ====================");

		return outputData;
	}
}
