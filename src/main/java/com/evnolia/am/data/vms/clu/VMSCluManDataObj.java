/*
 * Holds one cluster membership record for a VMS node, decoded from a packet. loadFromPacket fills
 * the public fields from a fixed layout at a given offset. The getters, getStatusString and
 * printToArrayList then read those fields back. The load and the printout share the object's
 * monitor, so a printout never mixes fields from two loads.
 */
package com.evnolia.am.data.vms.clu;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.UtilVMSTime;

import java.util.ArrayList;
import java.util.Vector;

public class VMSCluManDataObj
	extends VMSBaseDataObj
{

	public int iSystemID, iVotes, iEVotes, iQuorum;
	public long lCSID;
	public int iStatus, iLckDirWt;
	public long lQRefTime;
	public String sSCSName;

	/**
	 * Keeps only the low three bits of the status word, so the table index is always 0 to 7.
	 */
	private final static int iStatusMask = 0x7;

	/**
	 * Eight names, one for each masked status value; the array must keep eight entries to match
	 * the mask.
	 */
	private final static String sStatusStrings[] = {
		"NEW", "BRK_NEW", "MEMBER", "BRK_MEM", "NON", "BRK_NON",
		"REMOVED",
		"BRK_REM"
	};

	/**
	 * Created empty in the constructor and returned by reference, so every caller of getSCASumData
	 * shares this one Vector.
	 */
	public Vector vSCASum;
	public VMSNode node;
	private final static int CSB$M_LONG_BREAK = 1;
	private final static int CSB$M_MEMBER = 2;
	private final static int CSB$M_REMOVED = 4;

	/**
	 *	Constructor
	 *
	 * @param node VMSNode
	 */

	public VMSCluManDataObj(VMSNode node)
	{
		this.node = node;
		vSCASum = new Vector(5);
	}

	/**
	 *	getSCASumData
	 *
	 * @return a vector containing SCA Sum Data
	 */

	public Vector getSCASumData()
	{
		return vSCASum;
	}

	/**
	 *	format VMS system time into something meaningful
	 *
	 * @param iEpochTime long : already converted VMS epoch time
	 *
	 * @return Formatted epoch time in a string
	 */

	public String formatClusterDateTime(long iEpochTime)
	{
		String sFormattedValue = "(no data)";

		sFormattedValue = FormatDateTime.formatEpochValueForVMSCluster(iEpochTime);

		return sFormattedValue;
	}

	/**
	 * loadFromPacket
	 *
	 * @param packet Packet
	 * @param iOffset int
	 */

	public synchronized void loadFromPacket(Packet packet, int iOffset)
	{
		// Layout from iOffset: unsigned 16-bit system ID, votes, iEVotes and quorum at 0, 2, 4 and
		// 6. A 32-bit CSID follows at 8, then iStatus and iLckDirWt at 12 and 14, an 8-byte time
		// at 16 and the name string from 24.
		iSystemID = packet.getUnsignedShort(iOffset);
		iVotes    = packet.getUnsignedShort(iOffset + 2);
		iEVotes   = packet.getUnsignedShort(iOffset + 4);
		iQuorum   = packet.getUnsignedShort(iOffset + 6);
		// Read unsigned into a long, so IDs above 0x7FFFFFFF stay positive.
		lCSID     = packet.getUnsignedInt(iOffset + 8);
		iStatus   = packet.getUnsignedShort(iOffset + 12);
		iLckDirWt = packet.getUnsignedShort(iOffset + 14);
		// The raw 8-byte VMS time is converted before it is stored, so lQRefTime already has the
		// form formatClusterDateTime takes.
		lQRefTime = UtilVMSTime.toEpochTime(packet.getLong(iOffset + 16));

		sSCSName = packet.getASCICstring(iOffset + 24);
	}

	/**
	 * getSystemID
	 *
	 * @return int
	 */

	public int getSystemID()
	{
		return iSystemID;
	}

	/**
	 * getStatusString
	 *
	 * @return String
	 */

	public String getStatusString()
	{
		// Example: iStatus 0x0A masks to 2 and returns MEMBER; bits above the low three are
		// ignored.
		return sStatusStrings[iStatus & iStatusMask];
	}

	/**
	 *	printToArrayList
	 *
	 * @return ArrayList
	 */

	public synchronized ArrayList<String> printToArrayList()
	{
		// The capacity of 200 only presizes the list; one record adds eleven lines.
		ArrayList<String> outputData = new ArrayList<String>(200);

		outputData.add("==================== CLUMAN RECORD ====================");
		outputData.add("iSystemID = " + iSystemID);
		outputData.add("iVotes = " + iVotes);
		outputData.add("iEVotes = " + iEVotes);
		outputData.add("iQuorum = " + iQuorum);
		// Printed as upper-case hex without leading zeros, e.g. 0x1A2B prints as 1A2B.
		outputData.add("lCSID = " + Long.toHexString(lCSID).toUpperCase());
		outputData.add("iStatus = " + iStatus);
		outputData.add("iLckDirWt = " + iLckDirWt);
		outputData.add("lQRefTime = " + lQRefTime);
		outputData.add("sSCSName = " + sSCSName);
		outputData.add("==================== END CLUMAN RECORD ====================");

		return outputData;
	}

}
