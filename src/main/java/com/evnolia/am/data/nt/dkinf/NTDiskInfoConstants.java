/*
 * Defines file system flag bit masks and DISKINFO_FS_ aliases with identical values for testing a
 * flags word.
 */
package com.evnolia.am.data.nt.dkinf;

public interface NTDiskInfoConstants 
{
	// file system flag bits reported for each logical disk
	public int FILE_CASE_SENSITIVE_SEARCH			= 0x00000001;
	public int FILE_CASE_PRESERVED_NAMES			= 0x00000002;
	public int FILE_UNICODE_ON_DISK					= 0x00000004;
	public int FILE_PERSISTENT_ACLS					= 0x00000008;
	public int FILE_FILE_COMPRESSION				= 0x00000010;
	public int FILE_VOLUME_IS_COMPRESSED			= 0x00008000;

	/**
	 * Test a bit with (flags & mask) != 0; flags 0x8006 sets case preserved, Unicode on disk and
	 * volume compressed.
	 */
	public int DISKINFO_FS_CASE_IS_PRESERVED		= FILE_CASE_PRESERVED_NAMES;
	public int DISKINFO_FS_CASE_SENSITIVE			= FILE_CASE_SENSITIVE_SEARCH;
	public int DISKINFO_FS_UNICODE_STORED_ON_DISK	= FILE_UNICODE_ON_DISK;
	public int DISKINFO_FS_PERSISTENT_ACLS			= FILE_PERSISTENT_ACLS;
	public int DISKINFO_FS_FILE_COMPRESSION			= FILE_FILE_COMPRESSION;
	public int DISKINFO_FS_VOL_IS_COMPRESSED		= FILE_VOLUME_IS_COMPRESSED;
}
