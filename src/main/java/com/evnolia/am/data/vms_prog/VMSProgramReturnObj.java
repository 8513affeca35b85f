package com.evnolia.am.data.vms_prog;

/**
 * The VMSProgramReturnObj class is used to create a object to return
 * status as well as the data read from a VMS program file.
 *
 */

class VMSProgramReturnObj
{
	/**
	 * Status 0 comes with the file bytes; error statuses from the one-argument constructor leave
	 * the entry null.
	 */
	private int iStatus;
	private byte[] bProgramEntry;

	public VMSProgramReturnObj(int iStatusin, byte[] bProgramEntryin)
	{
		iStatus = iStatusin;
		bProgramEntry = bProgramEntryin;
	}

	public VMSProgramReturnObj(int iStatusin)
	{
		iStatus = iStatusin;
		bProgramEntry = null;
	}

	public byte[] getProgramEntry()
	{
		return bProgramEntry;
	}

	public int getReturnStatus()
	{
		return iStatus;
	}
}
