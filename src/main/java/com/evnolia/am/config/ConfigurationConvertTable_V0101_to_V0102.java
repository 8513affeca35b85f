/*
 * Converts a configuration table whose records start with an object name, as the V0100 to V0101
 * conversion writes them, to the next layout. doUpdateTable looks up that name with
 * getIndexFromString in sDataObjTable, and the index picks how the remaining '~'-separated fields
 * are carried over. Most types copy the remaining fields unchanged. CPU and disk volume filter
 * records have fixed positions reparsed and rewritten as doubles. A new table is built under the
 * same keys, and the input is left as it is.
 */
package com.evnolia.am.config;

import com.evnolia.am.lib.persist.SessionINI_Hooks;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/*
 * Routines to update Configuration Collector table.
 */

class ConfigurationConvertTable_V0101_to_V0102 {
    private SessionINI_Hooks aINI_Hooks;
    /**
     * When true, the (after) form of each converted record and the reason for a null result are
     * printed.
     */
    private boolean bDebugging;

    public ConfigurationConvertTable_V0101_to_V0102(SessionINI_Hooks maINI_Hooks, boolean mzDebugging) {
        aINI_Hooks  = maINI_Hooks;
        bDebugging  = mzDebugging;
    }

    private String PERSIST_DB_TOKEN_OBJECT_DELIMITER = "^";
    private String PERSIST_DB_TOKEN_GROUP_DELIMITER  = "`";
    /**
     * Records are split on this separator and rejoined with it. StringTokenizer skips empty
     * fields, so the field counts in the CPU and disk volume cases count only non-empty ones.
     */
    private String PERSIST_DB_TOKEN_DELIMITER        = "~";
    
    /**
     * These are positions of the names in sDataObjTable. getIndexFromString returns one of them,
     * and the switch below depends on the two agreeing.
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
    /**
     * Equals the 14 names in sDataObjTable. The ProcWatchDataObj and GeometryDataObj names of the
     * previous layout have no entry here, so such records get -1.
     */
    private static final int CONFIGURATION_DATA_OBJ_MAX = 14;

    private static final int CONFIGURATION_DATA_OBJ_INVALID_INDEX = -1;

    /**
     * The trailing comma after the last name adds no element.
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
                                     };

    //
    //  Routine to get the Index of a string in an array of strings.
    //
 
    public int getIndexFromString(String sString, String[] sStringArray)
    {
        int iIndex ;

        // The scan runs from the end, so with duplicate names the highest index wins. If nothing
        // matches, the loop exits with iIndex at -1, which is the not-found result. sString must
        // not be null, since equals is called on it.
        for(iIndex = (sStringArray.length -1);iIndex >= 0; iIndex--)
        {
            if(sString.equals(sStringArray[iIndex]))
            	break;
        }
        return iIndex;
    }

    //
    // This is the routine that actually does the conversion.
    //
    public Hashtable doUpdateTable(Hashtable configurationHashtable)
    {

   	// Builds a new table with the same keys. Each record is identified by the object name in its
   	// first field. CPU and disk volume filter records have some numeric fields rewritten in Java's
   	// double form. All other records, also those of types not named here, are copied field by field.
   	// A bad number in any record makes the whole result null.
   	Hashtable tempHashtable  = new Hashtable(configurationHashtable.size());
	// One buffer is reused for every record. It is emptied at the start of each pass, and toString
	// copies its content before the next pass.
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
	    // Keys and values are cast to String, so the table must hold only strings, or
	    // ClassCastException is thrown here.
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
 	    // Parsed values for the CPU and disk volume cases. Appending a Double goes through
 	    // Double.toString, which turns 75 into 75.0 and 2.50 into 2.5.
 	    double fCPURate;
	    Double dCPURate;
	    Double dQueueLength;
	    Double dOperationsRate;


            // Every nextToken call below is inside this try. A record with too few fields,
            // including an empty value with no first token, ends in the NoSuchElementException
            // handler.
            try
            {
	    	// An unknown name gives -1 here and reaches the default case, which copies the record.
	    	String sConfigurationObj = stringTokenizer.nextToken();    
                int iConfigurationObj = getIndexFromString(sConfigurationObj, sDataObjTable);
	        newHashTableValue.append(sConfigurationObj);

		// Every case from 0 to 13 except 5 (CPU filter) and 7 (disk volume filter) copies the
		// remaining fields unchanged; these cases differ only in the debug print.
		switch(iConfigurationObj)
                {
	            case NT_CONFIGURATION_COLLECTION_DATA_OBJ :

			 while(stringTokenizer.hasMoreTokens())
			 {
                             newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
                         }
			 if(bDebugging)
			 {
                             System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			 }
			 break;

		    case NT_CONFIGURATION_EVENT_DATA_OBJ :

                          //
                          // This object type relates to an NT Eventfile.  There's no
                          // table for this so do nothing.  This is merely a place holder for
			  // the token.
                          //
			 while(stringTokenizer.hasMoreTokens())
			 {
                             newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
                         }
			 if(bDebugging)
			 {
                             System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			 }
                         break;

		    case NT_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ :

			 while(stringTokenizer.hasMoreTokens())
			 {
                             newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
                         }
			 if(bDebugging)
			 {
                             System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			 }

                         break;

	            case VMS_CONFIGURATION_COLLECTION_DATA_OBJ :

			 while(stringTokenizer.hasMoreTokens())
			 {
                             newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
                         }
			 if(bDebugging)
			 {
                             System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			 }
			 break;

		    case VMS_CONFIGURATION_EVENT_DATA_OBJ :

                          //
                          // This object type relates to a VMS Eventfile.  There's no
                          // table for this so do nothing.  This is merely a place holder for
			  // the token.
                          //
			 while(stringTokenizer.hasMoreTokens())
			 {
                             newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
                         }
			 if(bDebugging)
			 {
                             System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			 }
                         break;

		    case VMS_CONFIGURATION_FILTER_DISK_STATUS_DATA_OBJ :

			  while(stringTokenizer.hasMoreTokens())
			  {
                              newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			  }
			  if(bDebugging)
			  {
                              System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			  }
			  break;

                    case VMS_CONFIGURATION_FILTER_IO_DATA_OBJ :

			  while(stringTokenizer.hasMoreTokens())
			  {
                              newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
                          }
			  if(bDebugging)
			  {
                              System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			  }
			  break;

                    case VMS_CONFIGURATION_FILTER_LOCK_DATA_OBJ :

			  while(stringTokenizer.hasMoreTokens())
			  {
                              newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			  }
			  if(bDebugging)
			  {
                              System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			  }
			  break;

                    case VMS_CONFIGURATION_FILTER_MEMORY_DATA_OBJ :

			  while(stringTokenizer.hasMoreTokens())
			  {
                              newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			  }	
			  if(bDebugging)
			  {
                              System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
                          }
			  break;

                    case VMS_CONFIGURATION_FILTER_PAGE_SWAP_DATA_OBJ :

			  while(stringTokenizer.hasMoreTokens())
			  {
                              newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			  }
			  if(bDebugging)
			  {
                              System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			  }
			  break;

                    case VMS_CONFIGURATION_SECURITY_PASSWORD_DATA_OBJ :

			  while(stringTokenizer.hasMoreTokens())
			  {
                              newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			  }
			  if(bDebugging)
			  {
                              System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			  }
			  break;

                    case CONFIGURATION_GROUP_NODE_LIST_DATA_OBJ :

                          //
                          // This is a list of Group Node names.  This is a
                          // generic string parse token.  Theres no table to
                          // work with here, so copy the tokens as is.
                          //
			  while(stringTokenizer.hasMoreTokens())
			  {
                              newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			  }
			  if(bDebugging)
			  {
                              System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			  }
			  break;

		    // A CPU filter record needs at least 19 non-empty fields after the name: the first 18
		    // are copied and the 19th is parsed and rewritten. Fields after the 19th are not
		    // carried over, since this case has no loop for the rest.
		    case VMS_CONFIGURATION_FILTER_CPU_DATA_OBJ :

			  int j;
			  // The first two fields after the name are the OS type and key name written by the
			  // previous conversion. The hasMoreTokens guards skip missing ones, but a short
			  // record still fails at the reads that follow.
			  for(j=0;j<2;j++)
			  {
			      if(stringTokenizer.hasMoreTokens())
                              {
                                  newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
                              }
			  }

			  for(j=0;j<15;j++)
			  {
			      if(stringTokenizer.hasMoreTokens())
			      {
                                  newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			      }
			  }

			  newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			 	    
			  // new Double accepts any text that Double.parseDouble accepts, such as 2.50, 1e3 or
			  // NaN, and otherwise throws NumberFormatException. For example, 75 is written back
			  // as 75.0.
			  fCPURate = new Double(stringTokenizer.nextToken()).doubleValue();
			  dCPURate = new Double(fCPURate);
				
			  newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER  + dCPURate);
				
			  if(bDebugging)
                          {
                              System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
                          }
                          break;

		    // A disk volume record needs at least 7 fields after the name. Two are copied if
		    // present and three more are copied. The 6th (queue length) and 7th (operations rate)
		    // are reparsed, and the rest are copied. For example,
		    // VMSFilterDiskVolumeObj~VMS~DiskVolume~a~b~c~3~0.50 becomes
		    // VMSFilterDiskVolumeObj~VMS~DiskVolume~a~b~c~3.0~0.5.
		    case VMS_CONFIGURATION_FILTER_DISK_VOLUME_DATA_OBJ :

			  for(j=0;j<2;j++)
			  {
			      if(stringTokenizer.hasMoreTokens())
                              {
                                  newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
                              }
                          }

			  newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			  newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			  newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));

			  String sQueueLength = stringTokenizer.nextToken();
			  // The raw queue length and operations rate text are printed to standard output
			  // whether or not bDebugging is set.
			  System.out.println("sQueueLength" + sQueueLength);
			  dQueueLength = new Double(sQueueLength);

			  newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER  + dQueueLength);

			  String sOperationsRate = stringTokenizer.nextToken();
                          System.out.println("sOperationsRate" + sOperationsRate);
			  dOperationsRate = new Double(sOperationsRate);

                          newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER  + dOperationsRate);

			  while(stringTokenizer.hasMoreTokens())
			  {
                              newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + new String(stringTokenizer.nextToken()));
			  }
			  if(bDebugging)
			  {
                              System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
			  }
			  break;

		    // Unknown names (index -1) and the ProcWatch and Geometry names come here. The record
		    // is copied as is, with no debug print.
		    default:	        

			  while(stringTokenizer.hasMoreTokens())
                              newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + stringTokenizer.nextToken());
                          break;
	        }

            }
	    catch ( NumberFormatException ex )
            {
                if(bDebugging)
                    System.out.println("Error converting Configuration subtype to integer");

                // This handler catches the Double parse failures of the CPU and disk volume cases,
                // since nothing else in the try parses a number. One bad record makes the whole
                // conversion return null.
                return null;
            }
	    catch ( IndexOutOfBoundsException ex )
            {
                if(bDebugging)
                    System.out.println("Error:  Configuration object subtype value out of bounds");

                return null;
            }
	    catch ( NoSuchElementException ex )
            {
                if(bDebugging)
                    System.out.println("Error:  Configuration object has too few fields");

                return null;
            }


	    // Each input key yields one output entry under the same key.
	    tempHashtable.put(sHashTableKey,newHashTableValue.toString());
        }

	// Reached only when every record has converted.
	return tempHashtable;
    }
}
