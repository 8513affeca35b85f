/*
 * Constants that number the VMS collection types 0 to 13, each paired by position with a text key
 * in a parallel array, plus two data-object indexes.
 */
package com.evnolia.am.config.datacollection;

public interface VMSConfigurationCollectionConstants 
{
	/**
	 * Each type value is also an index into sVMSCollectionKey, so 0 selects "ClusterTransition".
	 */
	public static final int VMS_COLLECTION_CLUSTER_TRANSITION = 0;
	public static final int VMS_COLLECTION_CPU_MODES = 1;
	public static final int VMS_COLLECTION_CPU_SUMMARY = 2;
	public static final int VMS_COLLECTION_DISK_STATUS = 3;
	public static final int VMS_COLLECTION_DISK_VOLUME = 4;
	public static final int VMS_COLLECTION_IO = 5;
	public static final int VMS_COLLECTION_LOCK_CONTENTION = 6;
	public static final int VMS_COLLECTION_MEMORY = 7;
	public static final int VMS_COLLECTION_NODE_SUM = 8;
	public static final int VMS_COLLECTION_PAGE_SWAP = 9;
	public static final int VMS_COLLECTION_SINGLE_DISK = 10;
	public static final int VMS_COLLECTION_SINGLE_PROCESS = 11;
	public static final int VMS_COLLECTION_RADMEM = 12;
	public static final int VMS_COLLECTION_PROCWATCH = 13;
	/**
	 * Equals the key array's length, so it can bound loops over all types.
	 */
	int VMS_COLLECTION_TYPE_MAX = 14;

	/**
	 * Order must match the constants above; a new type needs its key at the matching position and
	 * a larger maximum.
	 */
	String sVMSCollectionKey[]	=	new String[]	{				
													 "ClusterTransition"
													,"CPUModes"
													,"CPUSummary"
													,"DiskStatus"
													,"DiskVolume"
													,"IO"
													,"LockContention"
													,"Memory"
													,"NodeSummary"
													,"PageSwap"
													,"SingleDisk"
													,"SingleProcess"
													,"RADMem"
													,"ProcWatch"
													};

	// CollectionData Object
	public static final int VMS_COLLECTION_DATA_OBJ = 0;
	/**
	 * A numbering separate from the types, so 1 here does not mean CPUModes.
	 */
	public static final int VMS_COLLECTION_REF_OBJ = 1;

}
