package com.evnolia.am.data.vms.clu;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.UtilVMSTime;

import java.util.Vector;

/**
 * One cluster-transition record, plus the cluster-manager and SCA summary vectors kept with it.
 */
public class VMSClusterTransitionDataObj
	extends VMSBaseDataObj 
{

	public long	lSCSID;
	public long   lCSID;
	public int	iFlags;
	public int	iQDVotes;
	public int	iCluQuorum;
	public int	iTVotes;
	public int	iCluEVotes;
	public int	iNodes;
	public int	iVotes;
	public int	iQuorum;
	public int	iEVotes;
	public long   lFTime;
	public long   lTransTime;
	public long   iStep;
	public int	iID;
	public int	iNumNodes;
	
	private Vector vCluMan = null;
	private Vector vSCASum = null;
	
	/**
	 *	Constructor
	 */
	
	public VMSClusterTransitionDataObj()
	{
		// Both vectors start empty, and the getters return these same instances.
		vCluMan = new Vector(5);
		vSCASum = new Vector(5);
	}
	
	/**
	 *	getCluManData
	 *	
	 *	@return		a vector containing CluMan data
	 */
	
	public Vector getCluManData()
	{
		return vCluMan;
	}
	
	/**
	 *	getSCASumData
	 *	
	 *	@return		a vector containing SCA Sum Data
	 */
	
	public Vector getSCASumData()
	{
		return vSCASum;
	}
	
	/**
	 *	format VMS system time into something meaningful
	 *	
	 *	@param iEpochTime long : already converted VMS epoch time
	 * 
	 * @return Formatted epoch time in a string
	 */
	 
	public String formatClusterDateTime(long iEpochTime)
	{
		return FormatDateTime.formatEpochValueForVMSCluster(iEpochTime);
	}
	
	/**
	 * loadFromPacket
	 *
	 * @param packet Packet
	 * @param iOffset int
	 */

	public synchronized void loadFromPacket(Packet packet, int iOffset)
	{
		// The record spans bytes 0 to 51. Offsets 28 and 36 hold 8-byte VMS times that are
		// converted to epoch time here.
		lSCSID = packet.getUnsignedInt(iOffset);
		lCSID = packet.getUnsignedInt(iOffset+4);
		// The flags are read as a signed int, unlike the unsigned fields around them.
		iFlags = packet.getInt(iOffset+8);
		iQDVotes = packet.getUnsignedShort(iOffset+12);
		iCluQuorum = packet.getUnsignedShort(iOffset+14);
		iTVotes = packet.getUnsignedShort(iOffset+16);
		iCluEVotes = packet.getUnsignedShort(iOffset+18);
		iNodes = packet.getUnsignedShort(iOffset+20);
		iVotes = packet.getUnsignedShort(iOffset+22);
		iQuorum = packet.getUnsignedShort(iOffset+24);
		iEVotes = packet.getUnsignedShort(iOffset+26);
		lFTime = UtilVMSTime.toEpochTime(packet.getLong(iOffset+28));
		lTransTime = UtilVMSTime.toEpochTime(packet.getLong(iOffset+36));
		// The step is an unsigned 32-bit value, so it is held in a long to keep values above 2^31
		// positive.
		iStep = packet.getUnsignedInt(iOffset+44);
		iID = packet.getInt(iOffset+48);
	}
	

}
