/*
 * Collects shared constants for configuration data: string pieces for configuration data keys,
 * integer status codes whose message text sits at the same index in a parallel array, data-object
 * indices whose name strings sit at the same index in another parallel array, and numbered
 * configuration levels. Holding only constants, it needs no instance and no call order;
 * implementing or referencing the interface gives access to the values.
 */
package com.evnolia.am.config;

public interface ConfigurationBaseDataConstants
{

	// Public static strings

	public	static		final	String	CONFIGURATION_DATA_KEY_DELIMITER = ".";
	/**
	 * Operating-system key values: one value for all systems plus one for each of the two
	 * platforms that the data-object names below also use.
	 */
	public	static		final	String	CONFIGURATION_DATA_KEY_OS_ALL = "All";
	public	static		final	String	CONFIGURATION_DATA_KEY_OS_NT = "WNT";
	public	static		final	String	CONFIGURATION_DATA_KEY_OS_VMS = "VMS";
	/**
	 * Table names, one for each configuration level defined at the end of the interface, from
	 * default through node.
	 */
	public  static 		final String	CONFIGURATION_DATA_KEY_DEFAULT_TABLE = "Default";
	public  static 		final String	CONFIGURATION_DATA_KEY_APP_TABLE = "App";
	public  static 		final String	CONFIGURATION_DATA_KEY_OS_TABLE = "OS";
	public  static 		final String	CONFIGURATION_DATA_KEY_GROUP_TABLE = "Group";
	public  static 		final String	CONFIGURATION_DATA_KEY_NODE_TABLE = "Node";
	/**
	 * Data type names; the CONFIGRUATION spelling is part of these constant names, so references
	 * must use it exactly.
	 */
	public  static 		final String	CONFIGRUATION_DATA_KEY_COLLECTION_TYPE = "Collection";
	public  static 		final String	CONFIGRUATION_DATA_KEY_ESCALATION_TYPE = "Escalation";
	public  static 		final String	CONFIGRUATION_DATA_KEY_EVENT_TYPE = "Event";
	public  static 		final String	CONFIGRUATION_DATA_KEY_FILTER_TYPE = "Filter";
	public  static 		final String	CONFIGRUATION_DATA_KEY_GROUP_NODE_LIST_TYPE = "GroupNodeList";
	public  static 		final String	CONFIGRUATION_DATA_KEY_SECURITY_TYPE = "Security";
	public  static 		final String	CONFIGRUATION_DATA_KEY_PROCWATCH_TYPE = "ProcWatch";
	/**
	 * A single dash is the value used as the node-name key when there is no node name.
	 */
	public	static		final	String	CONFIGURATION_DATA_KEY_NULL_NODENAME = "-";
	public  static		final	String  CONFIGRUATION_DATA_KEY_GEOMETRY = "Geometry";
 	public  static      final String	CONFIGRUATION_DATA_KEY_OVERVIEW = "Overview";



	// Public static int return status  (for data loading return value from methods)

    public static final int     CONFIGURATION_SUCCESS = 0;													// Success.... no problems
    /**
     * Codes run without gaps from 0 to 6, so each code is also its index into the status text
     * array below.
     */
    public static final int     CONFIGURATION_ERROR_BASE_CLASS_CALLED = 1;									// Derived class failed to override a base class method
    public static final int     CONFIGURATION_ERROR_WRONG_NUMBER_OF_VALUES = 2;								// Wrong number of values found in datafile
    public static final int     CONFIGURATION_ERROR_INVALID_NUMERIC_FORMAT = 3;								// Invalid numeric format found
    public static final int     CONFIGURATION_ERROR_INVALID_DATA_OBJ_TYPE = 4;								// Invalid data obj type found
    public static final int     CONFIGURATION_ERROR_INVALID_OBJ_TYPE = 5;									// Invalid obj type found
    public static final int     CONFIGURATION_ERROR_INVALID_OBJ_SUBTYPE = 6;								// Invalid obj subtype found
    /**
     * Must stay in step with the codes above: code 3 (invalid numeric format) selects the fourth
     * entry, "Invalid numeric format exception occurred...". A new code needs a text entry at the
     * same index, or a lookup by that code throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] CONFIGURATION_RETURN_STATUS_TEXT = {"Configuration success", 				// First entry is success....
    																 "Base class method called that should have been overridden in a derived class",
    																 "Wrong number of values found for entry when loading values into configuration table",
    																 "Invalid numeric format exception occurred when loading values into configuration table",
    																 "Invalid data object type string - not found in data object type string table",
    																 "Invalid object type string - not found in object type string table",
    																 "Invalid object subtype string - not found in object subtype string table"};


	// Index reference table for configuration data objects

	public	static		final	int NT_CONFIGURATION_COLLECTION_DATA_OBJ = 0;
	/**
	 * Indices 0 to 2 are the platform with the WNT key, 3 to 12 the VMS platform, and 13 to 16 the
	 * objects whose names carry neither platform prefix; each index names a slot in the name table
	 * below.
	 */
	public	static		final	int NT_CONFIGURATION_EVENT_DATA_OBJ = 1;
	public	static		final	int NT_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ = 2;
	public	static		final	int VMS_CONFIGURATION_COLLECTION_DATA_OBJ = 3;
	public	static		final	int VMS_CONFIGURATION_EVENT_DATA_OBJ = 4;
	public	static		final	int VMS_CONFIGURATION_FILTER_CPU_DATA_OBJ = 5;
	public	static		final	int VMS_CONFIGURATION_FILTER_DISK_STATUS_DATA_OBJ = 6;
	public	static		final	int VMS_CONFIGURATION_FILTER_DISK_VOLUME_DATA_OBJ = 7;
	public	static		final	int VMS_CONFIGURATION_FILTER_IO_DATA_OBJ = 8;
	public	static		final	int VMS_CONFIGURATION_FILTER_LOCK_DATA_OBJ = 9;
	public	static		final	int VMS_CONFIGURATION_FILTER_MEMORY_DATA_OBJ = 10;
	public	static		final	int VMS_CONFIGURATION_FILTER_PAGE_SWAP_DATA_OBJ = 11;
	public	static		final	int VMS_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ = 12;
	public	static		final	int CONFIGURATION_GROUP_NODE_LIST_DATA_OBJ = 13;
	public	static		final	int VMS_CONFIGURATION_PROCWATCH_DATA_OBJ = 14;
	public	static		final	int CONFIGURATION_GEOMETRY_DATA_OBJ = 15;
	public	static		final	int CONFIGURATION_ESCALATION_DATA_OBJ = 16;
	/**
	 * Equals the name table's length of 17, so valid indices are 0 through 16, and a new object
	 * index must be inserted here and in the table together.
	 */
	public	static		final	int CONFIGURATION_DATA_OBJ_MAX = 17;
	/**
	 * Lies below zero so it can never be a valid table index.
	 */
	public	static		final	int CONFIGURATION_DATA_OBJ_INVALID_INDEX = -1;


	/**
	 * Position matters, not spelling: index 14 (the VMS process-watch constant) yields
	 * "ProcWatchDataObj", so reordering entries silently changes which name each index constant
	 * maps to.
	 */
	public	static		final	String[] sDataObjTable =		{"NTCollectionObj",							// 0
																 "NTEventObj",								// 1
																 "NTSecurityObj",							// 2
																 "VMSCollectionObj",						// 3
																 "VMSEventObj",								// 4
																 "VMSFilterCPUObj",							// 5
																 "VMSFilterDiskStatusObj",				    // 6
																 "VMSFilterDiskVolumeObj",					// 7
																 "VMSFilterIOObj",							// 8
																 "VMSFilterLockObj",						// 9
																 "VMSFilterMemoryObj",						// 10
																 "VMSFilterPageSwapObj",					// 11
																 "VMSSecurityObj",							// 12
																 "GroupNodeListObj",						// 13
																 "ProcWatchDataObj",						// 14
																 "GeometryDataObj",							// 15
																 "EscalationDataObj"};						// 16
																 

	// Configuration levels
	
	public	static		final	int CONFIGURATION_LEVEL_UNKNOWN = -1;
	/**
	 * Levels are numbered in the same order as the table names above: default is 0 and node is 4,
	 * with unknown at -1 outside that range.
	 */
	public	static		final	int CONFIGURATION_LEVEL_DEFAULT = 0;
	public	static		final	int CONFIGURATION_LEVEL_APPLICATION = 1;
	public	static		final	int CONFIGURATION_LEVEL_OS = 2;
	public	static		final	int CONFIGURATION_LEVEL_GROUP = 3;
	public	static		final	int CONFIGURATION_LEVEL_NODE = 4;

}
