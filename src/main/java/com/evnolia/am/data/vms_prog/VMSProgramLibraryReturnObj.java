package com.evnolia.am.data.vms_prog;

/**
 * The VMSProgramLibraryReturnObj class is used to create a object to return
 * status as well as the data value from a VMSProgramLibraryData method call.
 *
 */

public class VMSProgramLibraryReturnObj
{
	/**
	 * Status 0 comes with the entry bytes; the one-argument constructor is used for error statuses
	 * and leaves the entry null.
	 */
	private int iStatus;
	private byte[] bLibraryEntry;

	public VMSProgramLibraryReturnObj(int iStatusin, byte[] bLibraryEntryin)
	{
		iStatus = iStatusin;
		bLibraryEntry = bLibraryEntryin;
	}

	public VMSProgramLibraryReturnObj(int iStatusin)
	{
		iStatus = iStatusin;
		bLibraryEntry = null;
	}

	public byte[] getLibraryEntry()
	{
		return bLibraryEntry;
	}

	public int getReturnStatus()
	{
		return iStatus;
	}
}
