/*
 * Holds one node's disk readings as public fields; the constructor stores the node name and sets
 * starting values, leaving lMasterCSID at Java's default of 0.
 */
package com.evnolia.am.data.vms.disk;

public class VMSSingleDiskDataObj
{
	public String sNodeName;
	public long lMasterCSID;
	public int iNDB;
	public String sStatus;
	public int iError;
	public int iTrans;
	public int iRWait;
	public int iFree;
	public int iQLen;
	public long iOpRate;
	
	public VMSSingleDiskDataObj(String nodeName)
	{
		sNodeName = nodeName;
		iNDB = 0;
		sStatus = "Status";
		iError = 0;
		iTrans = 0;
		iRWait = 0;
		// These three start at -1 rather than 0 like the counts above, and sStatus starts as the
		// text "Status", not empty.
		iFree = -1;
		iQLen = -1;
		iOpRate = -1;
	}

}
