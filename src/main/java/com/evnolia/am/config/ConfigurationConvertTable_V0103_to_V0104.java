package com.evnolia.am.config;

import com.evnolia.am.lib.persist.SessionINI_Hooks;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 *  This class updates the AvailMan configuration
 *  file AvailMan.ini from V0103 to V0104.
 *
 *  VMSFilterCPUObj entries have their third field (a
 *  numeric period) replaced by a logical flag of 'true'.
 *  All other known configuration object types are
 *  copied unchanged.
 *
 *  The conversion works directly on the stored token
 *  strings rather than through the configuration data
 *  object classes.
 */
class ConfigurationConvertTable_V0103_to_V0104
{
    private SessionINI_Hooks  aINI_Hooks;
    private boolean  bDebugging; 

        // Token delimeters
    private String  PERSIST_DB_TOKEN_OBJECT_DELIMITER  = "^";
    private String  PERSIST_DB_TOKEN_GROUP_DELIMITER   = "`";
    private String  PERSIST_DB_TOKEN_DELIMITER         = "~";

        // Configuration table object subtypes
    private static final int  NT_CONFIGURATION_COLLECTION_DATA_OBJ           = 0;
    private static final int  NT_CONFIGURATION_EVENT_DATA_OBJ                = 1;
    private static final int  NT_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ    = 2;
    private static final int  VMS_CONFIGURATION_COLLECTION_DATA_OBJ          = 3;
    private static final int  VMS_CONFIGURATION_EVENT_DATA_OBJ               = 4;
    private static final int  VMS_CONFIGURATION_FILTER_CPU_DATA_OBJ          = 5;
    private static final int  VMS_CONFIGURATION_FILTER_DISK_STATUS_DATA_OBJ  = 6;
    private static final int  VMS_CONFIGURATION_FILTER_DISK_VOLUME_DATA_OBJ  = 7;
    private static final int  VMS_CONFIGURATION_FILTER_IO_DATA_OBJ           = 8;
    private static final int  VMS_CONFIGURATION_FILTER_LOCK_DATA_OBJ         = 9;
    private static final int  VMS_CONFIGURATION_FILTER_MEMORY_DATA_OBJ       = 10;
    private static final int  VMS_CONFIGURATION_FILTER_PAGE_SWAP_DATA_OBJ    = 11;
    private static final int  VMS_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ   = 12;
    private static final int  CONFIGURATION_GROUP_NODE_LIST_DATA_OBJ         = 13;
    /**
     * Each constant above is the position of its name in sDataObjTable, and the maximum of 14
     * equals that table's length. The two must be kept in step, or the switch in doUpdateTable
     * applies the wrong rules to an entry.
     */
    private static final int  CONFIGURATION_DATA_OBJ_MAX                     = 14;

    private static final int  CONFIGURATION_DATA_OBJ_INVALID_INDEX = -1;
  
        // Table to facilitate translation between configuration table object
        // subtypes and strings.
    private String[]  sDataObjTable = 
                       {
                        "NTCollectionObj", 
                        "NTEventObj", 
                        "NTSecurityObj", 

                        "VMSCollectionObj", 
                        "VMSEventObj", 

                        "VMSFilterCPUObj", 
                        "VMSFilterDiskStatusObj", 
                        "VMSFilterDiskVolumeObj", 
                        "VMSFilterIOObj", 
                        "VMSFilterLockObj", 
                        "VMSFilterMemoryObj", 
                        "VMSFilterPageSwapObj", 
                        "VMSSecurityObj", 

                        "GroupNodeListObj"
                       };


    public ConfigurationConvertTable_V0103_to_V0104(SessionINI_Hooks maINI_Hooks, 
                                                    boolean mzDebugging) 
    {
        aINI_Hooks = maINI_Hooks;
        bDebugging = mzDebugging;
    }

    /**
     * Searches from the end and returns the matching position. Returns -1 when no entry matches,
     * since the loop then runs past zero. Matching is exact and case-sensitive.
     */
    public int getIndexFromString(String  sString, 
                                  String[] sStringArray)
    {
        int  iIndex;

        for (iIndex = sStringArray.length-1; iIndex >= 0; iIndex--)
        {
            if (sString.equals(sStringArray[iIndex]))
            {
                break;
            }
        }
        return  iIndex;
    }

    /**
     * Builds a new table with the same keys, each value rewritten from the V0103 layout to V0104,
     * and leaves the input table unchanged.
     */
    public Hashtable  doUpdateTable(Hashtable configurationHashtable)
    {
        Hashtable  tempHashtable = new Hashtable(configurationHashtable.size());
        StringBuffer  newHashTableValue = new StringBuffer();

        for (Enumeration e = configurationHashtable.keys(); e.hasMoreElements();)
        {
            String  sHashTableKey = (String) e.nextElement();
            String  sHashTableValue = (String)configurationHashtable.get(sHashTableKey);

            if (bDebugging)
            {
                System.out.println("Configuration Hash Table Key           = "+sHashTableKey);
                System.out.println("Configuration Hash Table Data (before) = "+sHashTableValue);
            }

            // The buffer is reused for every entry, so it must be cleared before each one or the
            // values would run together.
            newHashTableValue.setLength(0);
            StringTokenizer  stringTokenizer;
            // StringTokenizer treats consecutive '~' delimiters as one, so an empty field between
            // two delimiters is not carried into the output.
            stringTokenizer = new StringTokenizer(sHashTableValue, PERSIST_DB_TOKEN_DELIMITER);
            try
            {
                int  iConfigurationObj;
                String  sConfigurationObj;
                // An empty value has no first token, and nextToken then throws
                // NoSuchElementException, which is not caught here.
                sConfigurationObj = stringTokenizer.nextToken();
                iConfigurationObj = getIndexFromString(sConfigurationObj, sDataObjTable);

                newHashTableValue.append(sConfigurationObj);
                switch (iConfigurationObj)
                {
                 case NT_CONFIGURATION_COLLECTION_DATA_OBJ:
                 case NT_CONFIGURATION_EVENT_DATA_OBJ:
                 case NT_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ:
                 case VMS_CONFIGURATION_COLLECTION_DATA_OBJ:
                 case VMS_CONFIGURATION_EVENT_DATA_OBJ:
                 case VMS_CONFIGURATION_FILTER_DISK_STATUS_DATA_OBJ:
                 case VMS_CONFIGURATION_FILTER_DISK_VOLUME_DATA_OBJ:
                 case VMS_CONFIGURATION_FILTER_IO_DATA_OBJ:
                 case VMS_CONFIGURATION_FILTER_LOCK_DATA_OBJ:
                 case VMS_CONFIGURATION_FILTER_MEMORY_DATA_OBJ:
                 case VMS_CONFIGURATION_FILTER_PAGE_SWAP_DATA_OBJ:
                 case VMS_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ:
                 case CONFIGURATION_GROUP_NODE_LIST_DATA_OBJ:
                      // All of the data values of these configuration types have not changed
                      // so simply append the data to the output string buffer as is.
                    while (stringTokenizer.hasMoreTokens())
                    {
                        newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + 
                                                 (new String(stringTokenizer.nextToken())));
                    }

                    if (bDebugging)
                    {
                        System.out.println("Configuration Hash Table Data (after)  = "+newHashTableValue+"\n");
                    }
                    break;

                 // Example: "VMSFilterCPUObj~cpu~7~60~a~b" becomes
                 // "VMSFilterCPUObj~cpu~7~true~a~b". At most 19 fields after the type are written
                 // (2 + 15 + 2), and any beyond that are dropped.
                 case VMS_CONFIGURATION_FILTER_CPU_DATA_OBJ:
                      // Only the first two fields (Name and ID) stay as they are.
                      // The third field changes from a numeric period to a logical flag.
                      //
                      // First copy in the Name and ID fields
                    for (int iField=0; iField < 2 && stringTokenizer.hasMoreTokens(); iField++)
                    {
                        newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + 
                                                 (new String(stringTokenizer.nextToken())));
                    }

                      // Next discard the numeric period and insert a logical flag of 'true',
                      // then copy the fields that follow it.
                    for (int iField=0; iField < 15 && stringTokenizer.hasMoreTokens(); iField++)
                    {
                        // The flag is written only when a third field exists, so a value with two
                        // or fewer fields after the type comes out with no flag at all.
                        if (0 == iField)
                        {
                            stringTokenizer.nextToken();
                            newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + "true");
                        }
                        else
                        {
                            newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + 
                                                     (new String(stringTokenizer.nextToken())));
                        }
                    }

                      // Last copy in the remaining fields
                    for (int iField=0; iField < 2 && stringTokenizer.hasMoreTokens(); iField++)
                    {
                        newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + 
                                                 (new String(stringTokenizer.nextToken())));
                    }

                    if (bDebugging)
                    {
                        System.out.println("Configuration Hash Table Data (after)  = "+newHashTableValue+"\n");
                    }
                    break;

                 default:
                      // Types this step does not know (geometry, process watch, escalation)
                      // are carried over unchanged.
                    while (stringTokenizer.hasMoreTokens())
                        newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + stringTokenizer.nextToken());
                    break;
                }
            }
            catch (NumberFormatException ex)
            {
                if (bDebugging)
                {
                    System.out.println("Error converting Configuration subtype to integer");
                }
                return  null;
            }
            catch (IndexOutOfBoundsException ex)
            {
                if (bDebugging)
                {
                    System.out.println("Error:  Configuration object subtype value out of bounds");
                }
                return  null;
            }

            // Stored under the original key, so a successful update has exactly the keys of the
            // input table.
            tempHashtable.put(sHashTableKey, newHashTableValue.toString());
        }

        return  tempHashtable;
    }
}
