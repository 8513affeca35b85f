package com.evnolia.am.old_data.vms.fs;

/**
 * Plain holder with public mutable fields and no constructor, so callers assign each field
 * directly.
 */
public class VMSFIDDataObj {
	
	public int iDevUCB;
	public int iFIDNum;
	public int iFIDSeq;
	public int iFIDRVNMX;
	public String sFileName;
	
/* =======================================================
 * Description : Get the file name
 * =======================================================
 */
	public String getFileName() {
		// Null until a caller assigns sFileName.
		return sFileName;
	}
}
