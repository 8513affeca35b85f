package com.evnolia.am.config;

import com.evnolia.am.lib.persist.SessionINI_Hooks;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/*
 * Routines to update Configuration Collector table.
 *
 * Here we change the token "`@`" from the old version to "@.nNn.@" for 
 * the new version, and rename the old VMS event object key "VMSEveVMSObj"
 * to "VMSEventObj".
 */

class ConfigurationConvertTable_V0102_to_V0103 {
    private SessionINI_Hooks aINI_Hooks;
    private boolean bDebugging;

    public ConfigurationConvertTable_V0102_to_V0103(SessionINI_Hooks maINI_Hooks, boolean mzDebugging) {
        aINI_Hooks  = maINI_Hooks;
        bDebugging  = mzDebugging;
    }

    private String PERSIST_DB_TOKEN_OBJECT_DELIMITER = "^";
    private String PERSIST_DB_TOKEN_GROUP_DELIMITER  = "`";
    private String PERSIST_DB_TOKEN_DELIMITER        = "~";
    private String sOldNullStringSubstitute          = "`@`";
    private String sNewNullStringSubstitute          = "@.nNn.@";
    private String sOldVMSEventObjKey                = "VMSEveVMSObj";
    private String sNewVMSEventObjKey                = "VMSEventObj";

    //
    // This is the routine that actually does the conversion.
    //
    public Hashtable doUpdateTable(Hashtable configurationHashtable)
    {

   	// Builds a new table with the same keys. Every field is copied, except a whole field equal to
   	// the old null substitute or the old VMS event object name, which is replaced. This converter
   	// never returns null.
   	Hashtable tempHashtable  = new Hashtable(configurationHashtable.size());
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
            // Splitting only on "~" keeps "`@`" whole, even though "`" is the group delimiter.
            // Each value needs at least one field, because nextToken throws on a value that has
            // none. Empty fields between delimiters are dropped.
            String sTemp = new String(stringTokenizer.nextToken());

            if(sTemp.equals(sOldNullStringSubstitute))
                sTemp = sNewNullStringSubstitute;

            if(sTemp.equals(sOldVMSEventObjKey))
                sTemp = sNewVMSEventObjKey;

            newHashTableValue.append(sTemp);

	    while(stringTokenizer.hasMoreTokens())
	    {
                sTemp = new String(stringTokenizer.nextToken());

                // Only exact whole-field matches are replaced, in any position. A field that
                // merely contains either old string is left unchanged.
                if(sTemp.equals(sOldNullStringSubstitute))
		    sTemp = sNewNullStringSubstitute;

                if(sTemp.equals(sOldVMSEventObjKey))
                   sTemp = sNewVMSEventObjKey;

                newHashTableValue.append(PERSIST_DB_TOKEN_DELIMITER + sTemp );
	    }

            if(bDebugging)
            {
                System.out.println("Configuration Hash Table Data (after)  = " + newHashTableValue + "\n");
            }

            tempHashtable.put(sHashTableKey,newHashTableValue.toString());
        }

	return tempHashtable;
    }
}
