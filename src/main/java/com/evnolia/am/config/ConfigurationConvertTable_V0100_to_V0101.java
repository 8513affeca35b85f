/*
 * Rewrites every value of a configuration table so that the leading numeric codes become names.
 * Each value is split on '~'. The first field is an object type index, the second an OS type
 * index, and for some object types the third a key index; each is replaced by the matching entry
 * of the string arrays below, and every later field is copied unchanged. The constructor only
 * stores its two arguments, and doUpdateTable does all the work. doUpdateTable builds a new table
 * under the same keys and leaves the input untouched. If any entry holds a bad code, it returns
 * null rather than a partly converted table.
 */
package com.evnolia.am.config;

import com.evnolia.am.lib.persist.SessionINI_Hooks;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/*
 * Routines to update Configuration Collector table.
 */

class ConfigurationConvertTable_V0100_to_V0101 {
    private SessionINI_Hooks aINI_Hooks;
    /**
     * When true, doUpdateTable prints each key with its value before and after conversion, and
     * prints the cause when it gives up.
     */
    private boolean bDebugging;

    public ConfigurationConvertTable_V0100_to_V0101(SessionINI_Hooks maINI_Hooks, boolean mzDebugging) {
        aINI_Hooks  = maINI_Hooks;
        bDebugging  = mzDebugging;
    }

    private String PERSIST_DB_TOKEN_OBJECT_DELIMITER = "^";
    private String PERSIST_DB_TOKEN_GROUP_DELIMITER  = "`";
    /**
     * This is the field separator. The tokenizer splits on it and the output is joined with it
     * again. StringTokenizer treats a run of separators as one, so an empty field between two '~'
     * is dropped rather than kept, and it does not count as a field.
     */
    private String PERSIST_DB_TOKEN_DELIMITER        = "~";
    
    /**
     * Codes 0 to 15 can appear in the first field. Each code is the position of the object's name
     * in sDataObjTable, so the order of these constants and of that array must stay in step.
     */
    private static final int NT_CONFIGURATION_COLLECTION_DATA_OBJ =  0;
    private static final int NT_CONFIGURATION_EVENT_DATA_OBJ      =  1;
    private static final int NT_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ = 2;
    private static final int VMS_CONFIGURATION_COLLECTION_DATA_OBJ = 3;
    private static final int VMS_CONFIGURATION_EVENT_DATA_OBJ = 4;
    private static final int VMS_CONFIGURATION_FILTER_CPU_DATA_OBJ = 5;
    private static final int VMS_CONFIGURATION_FILTER_DISK_STATUS_DATA_OBJ = 6;
    private static final int VMS_CONFIGURATION_FILTER_DISK_VOLUME_DATA_OBJ = 7;
    private static final int VMS_CONFIGURATION_FILTER_IO_DATA_OBJ = 8;
    private static final int VMS_CONFIGURATION_FILTER_LOCK_DATA_OBJ = 9;
    private static final int VMS_CONFIGURATION_FILTER_MEMORY_DATA_OBJ = 10;
    private static final int VMS_CONFIGURATION_FILTER_PAGE_SWAP_DATA_OBJ = 11;
    private static final int VMS_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ = 12;
    private static final int CONFIGURATION_GROUP_NODE_LIST_DATA_OBJ = 13;
    public  static final int VMS_CONFIGURATION_PROCWATCH_DATA_OBJ = 14;
    public  static final int CONFIGURATION_GEOMETRY_DATA_OBJ= 15;
    /**
     * Equals the number of names in sDataObjTable, which is 16.
     */
    public  static final int CONFIGURATION_DATA_OBJ_MAX = 16;

    private static final int CONFIGURATION_DATA_OBJ_INVALID_INDEX = -1;

    /**
     * These names are written in place of the numeric object type and are indexed by the code; for
     * example, code 3 becomes VMSCollectionObj.
     */
    private String[] sDataObjTable = { "NTCollectionObj",
                                       "NTEventObj",
				       "NTSecurityObj",
				       "VMSCollectionObj",
				       "VMSEveVMSObj",
				       "VMSFilterCPUObj",
				       "VMSFilterDiskStatusObj",
				       "VMSFilterDiskVolumeObj",
				       "VMSFilterIOObj",
				       "VMSFilterLockObj",
				       "VMSFilterMemoryObj",
				       "VMSFilterPageSwapObj",
				       "VMSSecurityObj",
				       "GroupNodeListObj",
				       "ProcWatchDataObj",
				       "GeometryDataObj"
                                     };

    /**
     * Index 0 is VMS and index 1 is NT, so a second field of 0 becomes VMS, and any other number
     * fails the lookup.
     */
    private String[] sOSTypeTable    = { "VMS",
				       "NT"
                                     };

    /**
     * Only subtype 0 is accepted for NT collection records; any other value is out of bounds.
     */
    private String[] sNTCollectionKey = { ""
                                        };

    private String[] sNTSecurityKey  = { "CollectorPassword"
                                        };

    /**
     * Key names for VMS collection records, indexed by the third field; for example, 2 becomes
     * CPUSummary.
     */
    private String[] sVMSCollectionKey = { "NodeSummary",
					   "CPUModes",
                                           "CPUSummary",
                                           "Memory",
					   "IO",
                                           "DiskStatus",
					   "DiskVolume",
                                           "SingleDisk",
                                           "PageSwap",
					   "LockContention",
                                           "ClusterTransition"
                                         };

    /**
     * All seven VMS filter object types (codes 5 to 11) share this table, so a third field of 6
     * becomes LockContention whatever the filter type. Only 0 to 6 are valid.
     */
    private String[] sVMSFilterKey   = { "CPU",
					 "Memory",
                                         "IO",
					 "DiskStatus",
                                         "DiskVolume",
                                         "PageSwap",
                                         "LockContention"
                                         };

    private String[] sVMSSecurityKey = { "CollectorPassword"
                                         };

    //
    // This is the routine that actually does the conversion.
    //
    public Hashtable doUpdateTable(Hashtable configurationHashtable)
    {
   	// The result has the same keys as the input. For example, the value 3~0~2~x becomes
   	// VMSCollectionObj~VMS~CPUSummary~x, and 1~1~App becomes NTEventObj~NT~App.
   	Hashtable tempHashtable  = new Hashtable(configurationHashtable.size());
	// One buffer is reused for every entry. It is emptied at the start of each pass and copied
	// into a new String by toString before the next pass overwrites it.
	StringBuffer newHashTableValue = new StringBuffer("");
	String sHashTableKey;
	String sHashTableValue;

	//
	// Main Conversion Loop.  Process each key:value pair of
	// data onto the new Configuration hashtable.
	//
	Enumeration e = configurationHashtable.keys();
	while(e.hasMoreElements())
	{
            // Keys and values are cast to String, so the table must hold only strings; any other
            // type throws ClassCastException here.
            sHashTableKey   = (String)e.nextElement();
	    sHashTableValue = (String)configurationHashtable.get(sHashTableKey);

	    if(bDebugging)
            {
                System.out.println("Configuration Hash Table Key           = " + sHashTableKey);
                System.out.println("Configuration Hash Table Data (before) = " + sHashTableValue);
            }

	    // Clear the new Configuration Hash Table Value as a temporary
	    // place to build the new return string.
	    newHashTableValue.setLength(0);

	    //
	    // Lookup all the available knowledge and revise the
	    // Configuration Hash Table Value
	    //

	    StringTokenizer stringTokenizer = new StringTokenizer(sHashTableValue,PERSIST_DB_TOKEN_DELIMITER);      
 	    int iConfigurationObj;

            // Get the Configuration Object type
	    try
	    {
	        // The first field must exist and be an integer. An empty value makes nextToken throw
	        // NoSuchElementException, which none of the catch blocks below handle, so it
	        // propagates to the caller.
	        iConfigurationObj = Integer.parseInt(stringTokenizer.nextToken());
	        // A negative or too large code throws ArrayIndexOutOfBoundsException, which is caught
	        // below as IndexOutOfBoundsException.
	        newHashTableValue.append(sDataObjTable[iConfigurationObj] );
  	    }
	    catch ( NumberFormatException ex )
	    {
	        if(bDebugging)
		    System.out.println("Error converting configuration object type to integer");

		return null;	
	    }
	    catch ( IndexOutOfBoundsException ex )
            {
                if(bDebugging)
                    System.out.println("Error:  Configuration object type value out of bounds");
				            
                return null;
	    }
			            
	    // Get OS type token
	    int iOSType;
	                        
	    try
            {
	        // The OS field is read for every object type, so every record needs at least two
	        // fields.
	        iOSType = Integer.parseInt(stringTokenizer.nextToken());
		newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + sOSTypeTable[iOSType] );
	    }
	    catch ( NumberFormatException ex )
            {
                if(bDebugging)
                    System.out.println("Error converting OS type to integer");
				            
                return null;
	    }
	    catch ( IndexOutOfBoundsException ex )
            {
                if(bDebugging)
                    System.out.println("Error:  Configuration OS type value out of bounds");
				            
                return null;
            }
			            
            // Get correct symbolic index depending on the type of configuration
	    // object we're dealing with.
	    int iConfigurationSubtype; 

	    try
            {   
		// How the third field is handled depends on the object type. Table types parse it as an
		// index. Event and group node list types keep its text. Codes 14 and 15 consume nothing,
		// which leaves the field to the copy loop below.
		switch(iConfigurationObj)
		{
		    case NT_CONFIGURATION_COLLECTION_DATA_OBJ :

                          iConfigurationSubtype = Integer.parseInt(stringTokenizer.nextToken());
                          newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + sNTCollectionKey[iConfigurationSubtype] );
			  break;

		    case NT_CONFIGURATION_EVENT_DATA_OBJ :
			                            
			  //
			  // This object type relates to an NT Eventfile.  There's no
			  // table for this so copy the token as is.
			  //
                          newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()) );
			  break;

		    case NT_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ :

                          iConfigurationSubtype = Integer.parseInt(stringTokenizer.nextToken());
                          newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + sNTSecurityKey[iConfigurationSubtype] );
			  break;

	            case VMS_CONFIGURATION_COLLECTION_DATA_OBJ :

			  iConfigurationSubtype = Integer.parseInt(stringTokenizer.nextToken());
		          newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + sVMSCollectionKey[iConfigurationSubtype] );
			  break;

		    case VMS_CONFIGURATION_EVENT_DATA_OBJ :

			  //
			  // This object type relates to an VMS Eventfile.  There's no
			  // table for this so copy the token as is.
			  //
                          newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			  break;

		    case VMS_CONFIGURATION_FILTER_CPU_DATA_OBJ :
		    case VMS_CONFIGURATION_FILTER_DISK_STATUS_DATA_OBJ :
                    case VMS_CONFIGURATION_FILTER_DISK_VOLUME_DATA_OBJ :
                    case VMS_CONFIGURATION_FILTER_IO_DATA_OBJ :
                    case VMS_CONFIGURATION_FILTER_LOCK_DATA_OBJ :
                    case VMS_CONFIGURATION_FILTER_MEMORY_DATA_OBJ :
                    case VMS_CONFIGURATION_FILTER_PAGE_SWAP_DATA_OBJ :

			  iConfigurationSubtype = Integer.parseInt(stringTokenizer.nextToken());
		          newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + sVMSFilterKey[iConfigurationSubtype] );
			  break;

		    case VMS_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ :

			  iConfigurationSubtype = Integer.parseInt(stringTokenizer.nextToken());
		          newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + sVMSSecurityKey[iConfigurationSubtype] );
			  break;

		    case CONFIGURATION_GROUP_NODE_LIST_DATA_OBJ:
	                                                                        
			  //
			  // This is a list of Group Node names.  This is a
                          // generic string parse token.  Theres no table to
                          // work with here, so copy the token as is.
			  //

                          newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()) );
			  break;

		    // For example, 14~0~a~b becomes ProcWatchDataObj~VMS~a~b, because the copy loop picks
		    // up a and b unchanged.
		    case VMS_CONFIGURATION_PROCWATCH_DATA_OBJ :
			default :

                         break;
	        }

            }
	    catch ( NumberFormatException ex )
            {
                if(bDebugging)
                    System.out.println("Error converting Configuration subtype to integer");

                // Returning null abandons the whole conversion, not just this entry, and the
                // entries already converted are discarded.
                return null;
            }
	    catch ( IndexOutOfBoundsException ex )
            {
                if(bDebugging)
                    System.out.println("Error:  Configuration object subtype value out of bounds");

                return null;
            }

	    // All fields after the ones handled above are copied in order, each with a leading '~'.
	    while(stringTokenizer.hasMoreTokens())
	    {
                 newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()) );
            }

            if(bDebugging)
            {
                System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
            }
	    // Each input key yields exactly one output entry under the same key.
	    tempHashtable.put(sHashTableKey,newHashTableValue.toString());
        }
	    
	return tempHashtable;
    }
}
