/*
 * Loads the AvailMan configuration from the INI persistence layer into four runtime hashtables of
 * ConfigurationBaseDataObj instances, and writes them back as strings. loadConfigurationData
 * compares the stored version of the application table with the built-in version, then either
 * stops or asks the user before upgrading. It then calls loadHashtable for each table, which
 * converts an older stored table and turns every '~'-separated string into an object built by the
 * registered factories. Factories must be added through registerFactory before loading, or every
 * entry is dropped. updatePersistentDB reverses the mapping under the shared static lock and needs
 * all four tables loaded first.
 */
package com.evnolia.am.config;

import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.persist.PersistDBConstantsPublic;
import com.evnolia.am.lib.persist.SessionINI_Hooks;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.NoSuchElementException;

/**
 *  ConfigurationDataObj.java
 *
 *  class to contain AvailMan configuration data
 *  consists of hash tables containing configuration data
 *    systemDefaultsTable - table of default data values
 *    applicationTable    - table containing general AvailMan data values
 *    osTable             - table containing OS specific data values
 *    groupTable          - table containing group specific data values
 *    nodeTable           - table containing node specific data values
 *
 */

public class ConfigurationDataObj implements PersistDBConstantsPublic
{
    private  SessionUI_Hooks  aUI_Hooks;
    private  SessionINI_Hooks aINI_Hooks;
    private  boolean zFilterIsDefault;
    /**
     * Factories are asked in registration order when objects are built, and the first one that
     * returns non-null wins. An earlier factory therefore shadows later ones for the same type.
     */
    private List<ConfigurationFactory> aFactoryList = new ArrayList<ConfigurationFactory>(6);

    public Hashtable systemDefaultsTable;
    public Hashtable applicationTable;
    public Hashtable osTable;
    public Hashtable groupTable;
    public Hashtable nodeTable;
    /**
     * Because the field is static, this one lock serialises updatePersistentDB across every
     * instance of the class.
     */
    public static Integer iTableAccessMutex = new Integer(0);

    private int  iMajorVersion;
    private int  iMinorVersion;
    private int  iVersion ;
        

    public ConfigurationDataObj(SessionUI_Hooks  maSessionUI,
                                SessionINI_Hooks maSessionINI)
    {
        iMajorVersion = 1;
        iMinorVersion = 4;
        // Packs major into the high 16 bits and minor into the low bits, so 1.4 gives 65536 + 4 =
        // 65540. Versions then compare as plain ints, provided minor stays below 65536.
        iVersion = (iMajorVersion << 16) + iMinorVersion;

        aUI_Hooks = maSessionUI;
        aINI_Hooks = maSessionINI;
        zFilterIsDefault = false;
    }

    public boolean  getFilterIsDefault()
    {
        // The field is private and nothing in this class changes it after the constructor sets it
        // to false.
        return  zFilterIsDefault;
    }

	public void registerFactory(ConfigurationFactory maFactory)
	{
		aFactoryList.add(maFactory);
	}

	/**
	 * Create appropriate ConfigurationBaseDataObj subclass instance
	 * from provided parameters.
	 * @param configurationObjType Configuration object type to instantiate
	 * @param sConfigurationDataObjKey String containing hash table key
	 * for the configuration data object
	 * @return instance of one of the ConfigurationBaseDataObj subclasses
	 */
	private ConfigurationBaseDataObj createConfigurationDataObj(ConfigObjType configurationObjType,
							String sConfigurationDataObjKey)
	{
		ConfigurationBaseDataObj faBaseDataObj = null;
		// Tries each registered factory in order and stops at the first non-null object. With no
		// factories, or none that builds the type, the result is null and the caller skips the
		// entry.
		for (ConfigurationFactory faThisFactory: aFactoryList)
		{
			faBaseDataObj = faThisFactory.createDataObj(configurationObjType,
														sConfigurationDataObjKey);
			if (null != faBaseDataObj) break;
		}

		if(null == faBaseDataObj)
		{
			if(ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
			{
				System.out.println("ConfigurationDataObj - " +
					"createConfigurationDataObj - Invalid object type = " +
					configurationObjType);
			}
		}

		return faBaseDataObj;
	}

    public int getIndexFromString(String  sString, 
                                  String[] sStringArray)
    {
        int  iIndex;

        // Scans from the end, so if a string appears twice the higher index is returned. When
        // nothing matches, the loop leaves iIndex at -1. A null sString throws
        // NullPointerException.
        for (iIndex = sStringArray.length-1; iIndex >= 0; iIndex--)
        {
            if (sString.equals(sStringArray[iIndex]))
            {
                break;
            }
        }
        return  iIndex;
    }

    public int  loadConfigurationData()
    {
        // Returns 0 when all four tables loaded and 1 when loading stopped through a version
        // mismatch, user refusal or a failed table. On a return of 1, any tables loaded before the
        // failure stay assigned.
        boolean  bUpdatePersistentDB = false;

            // No version data stored for the application table: stamp the
            // application, group and node tables with the current version.
        if (-1 == aINI_Hooks.getPersistConfig().getMajorVersion(3))
        {
            // After stamping, the comparison below sees equal versions, and tables 3, 4 and 5 skip
            // conversion in loadHashtable. Table 7 keeps whatever version it had stored.
            aINI_Hooks.getPersistConfig().setMajorVersion(3, iMajorVersion);
            aINI_Hooks.getPersistConfig().setMinorVersion(3, iMinorVersion);
            aINI_Hooks.getPersistConfig().setMajorVersion(4, iMajorVersion);
            aINI_Hooks.getPersistConfig().setMinorVersion(4, iMinorVersion);
            aINI_Hooks.getPersistConfig().setMajorVersion(5, iMajorVersion);
            aINI_Hooks.getPersistConfig().setMinorVersion(5, iMinorVersion);
        }

            // Need to check the configuration file version
        int  iApplicationMajorVersion = aINI_Hooks.getPersistConfig().getMajorVersion(3);
        int  iApplicationMinorVersion = aINI_Hooks.getPersistConfig().getMinorVersion(3);
        // Example: a file written by 1.3 gives 65539, which is below 65540, so the user is asked
        // to update. A file written by 2.0 gives 131072 and is refused.
        int  iApplicationVersion      = (iApplicationMajorVersion << 16) + iApplicationMinorVersion;

            // First case is when the config file was written by a later version
            // of AvailMan.  We need to exit gracefully before loading any table data.
        if (iVersion < iApplicationVersion)
        {
            this.aUI_Hooks.issueSessionAlert("Cannot read all of the AvailMan configuration file " +
                                             "AvailMan.ini -- it was created by a later version of " +
                                             "AvailMan.\n\nEither (a) rename the existing file [and " +
                                             "its backups] and create a new AvailMan.ini with the " +
                                             "version running now or (b) run the version of AvailMan " +
                                             "that created the current AvailMan.ini configuration file.");

            return  1;
        }
            // Next case is when the config file is older than the current version
            // of AvailMan.  The configuration data is updated only if the user
            // agrees; otherwise loading stops.
        else if (iVersion > iApplicationVersion)
        {
            boolean fzUserClicksOK = 
                this.aUI_Hooks.getUserConfirm(this.aUI_Hooks.getMasterFrame(),
                                              "The AvailMan configuration file AvailMan.ini needs to be updated.\n\n"+
                                              "Update now?");
            if (!fzUserClicksOK)
            {
                return  1;
            }
            // Remembered so the converted tables are written back only after all four have loaded
            // successfully.
            bUpdatePersistentDB = true;
        }
                
            // OK, we are good to go ... try loading all of the configuration tables
        systemDefaultsTable = new Hashtable(200);
		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
	        System.out.println("\n**** Loading application hashtable ****");
		}

        // Persistence table IDs are 3 for application, 7 for os, 4 for group and 5 for node, and
        // the same IDs are used when saving.
        applicationTable = loadHashtable(3);
        if (applicationTable == null) return 1;

		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
	        System.out.println("**** Loading os hashtable ****");
		}
        osTable = loadHashtable(7);
        if (osTable == null) return 1;

		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
	        System.out.println("**** Loading group hashtable ****");
		}
        groupTable = loadHashtable(4);
        if (groupTable == null) return 1;

		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
	        System.out.println("**** Loading node hashtable ****");
		}
        nodeTable = loadHashtable(5);
        if (this.nodeTable == null) return 1;

        if (bUpdatePersistentDB)
        {
            updatePersistentDB();
        }
        
        return  0;
    }

    private Hashtable loadHashtable(int iHashtableID)
    {
        // Returns a new empty table when nothing is stored, null when conversion fails, and
        // otherwise the object table. Only the non-null paths reach the stamping at the end, so a
        // later save records version 1.4 for this table.
        int iStoredMajorVersion = aINI_Hooks.getPersistConfig().getMajorVersion(iHashtableID);
        int iStoredMinorVersion = aINI_Hooks.getPersistConfig().getMinorVersion(iHashtableID);
        int  iStoredVersion     = (iStoredMajorVersion << 16) + iStoredMinorVersion;
        Hashtable storedHashtable = (Hashtable)aINI_Hooks.getPersistConfig().getPersistData(iHashtableID);
		Hashtable tempHashtable;

		if(null == storedHashtable)
		{
			// No stored table: no config objects have been created
			// or they've been removed.
			tempHashtable = new Hashtable(20);
		}

        else
        {
            Hashtable convertedTable = storedHashtable;
            // Conversion starts from this table's own stored version, so tables stored at
            // different versions are each upgraded independently.
            if (iVersion > iStoredVersion)
            {
                ConfigurationConvertTable
                configurationConvertTable = 
                new ConfigurationConvertTable(this.aINI_Hooks,
                                              ConfigParameters.get_CUSTOMIZE_DEBUG_FLG());
                try
                {
                    convertedTable = configurationConvertTable.doTableUpdate(storedHashtable, iStoredVersion);
                }
                catch (NoSuchElementException ex)
                {
                    convertedTable = null;   // a record with too few fields fails the conversion
                }
                if (convertedTable == null)
                {
                    this.aUI_Hooks.issueSessionAlert("Unable to update the AvailMan configuration file AvailMan.ini\n" +
                                                     "due to a conversion error.  This is probably due to some\n" +
                                                     "corruption in the file.  The file will be left unchanged.\n");
                    return null;
                }
            }

			tempHashtable = loadStoredHashTable(convertedTable);
        }

        aINI_Hooks.getPersistConfig().setMajorVersion(iHashtableID, iMajorVersion);
        aINI_Hooks.getPersistConfig().setMinorVersion(iHashtableID, iMinorVersion);

        return  tempHashtable;
    }

	/**
	 * copy the saved hash table into the internal hash table.
	 * @param storedHashTable Hash table to be ported to the runtime version
	 * @return runtime representation of the table
	 */
	private Hashtable loadStoredHashTable(Hashtable storedHashTable)
	{
		Hashtable hashTable;

		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
			System.out.println("============ BEGIN CONFIGURATION HASH TABLE INPUT CONVERSION ============");
		}

		// Sized at twice the entry count. Entries that fail are skipped, so the result can hold
		// fewer keys than the input.
		hashTable = new Hashtable(storedHashTable.size() * 2);

		for (Enumeration e = storedHashTable.keys(); e.hasMoreElements();)
		{
			String sHashTableKey = (String)e.nextElement();
			String sHashTableValue = (String)storedHashTable.get(sHashTableKey);
			ConfigStatus  iStatus;

			if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
			{
				System.out.println("Configuration Hash Table Key  = " + sHashTableKey);
				System.out.println("Configuration Hash Table Data = " + sHashTableValue + "\n");
			}

			ConfigurationBaseDataObj baseDataObj;
			try
			{
				// The type name is the first '~' field; split takes a regex, but '~' has no
				// special meaning in one. An empty value yields a single empty token.
				String [] tokens = sHashTableValue.split("~");
				ConfigObjType configurationObjType = ConfigurationBaseDataObj.lookupObjType(tokens[0]);

				baseDataObj = createConfigurationDataObj(configurationObjType, sHashTableKey);
				// Turning a null object into IllegalArgumentException sends an unbuildable type
				// into the same catch as any IllegalArgumentException from the lookup. There the
				// entry is logged and skipped.
				if (null == baseDataObj) throw new IllegalArgumentException(tokens[0]);
			}
			catch (IllegalArgumentException ex)
			{
				System.out.println("ConfigurationDataObj - " +
					"loadStoredHashTable - Data object type not found, " +
					sHashTableKey + " = " + sHashTableValue);
				continue;
			}
			// The whole string, type token included, is handed to the object. The object is kept
			// only on SUCCESS, and its level is set from the key before it is stored.
			iStatus = baseDataObj.setValuesFromString(sHashTableValue);
			if(ConfigStatus.SUCCESS == iStatus)
			{
				baseDataObj.setConfigurationLevelFromKey();
				hashTable.put(sHashTableKey, baseDataObj);
			}
			else
			{
				// Rejected entries are printed whether or not debugging is on and are left out of
				// the table. The next updatePersistentDB therefore drops them from the stored
				// data.
				System.out.println(
					"ConfigurationDataObj - loadStoredHashTable - error status "
						+ iStatus + " returned from base data object\n" +
					"    Error explanation is " + iStatus.getStatusText() +  "\n" +
					"    Hash table key and entry = " + sHashTableKey +
						", " + sHashTableValue + "\n\n");
			}
		}

		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
			System.out.println("============ END CONFIGURATION HASH TABLE INPUT CONVERSION ==============\n");
		}

		return hashTable;
	}

	/**
	 * copy the internal hash table into the saved hash table
	 * @param internalHashTable Hash table to be ported to the saved version
	 * @return saved representation of the table
	 */
	private Hashtable storeStoredHashTable(Hashtable internalHashTable)
	{
		Hashtable hashTable;

		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
			System.out.println("=========== BEGIN CONFIGURATION HASH TABLE OUTPUT CONVERSION  ===========");
		}

		hashTable = new Hashtable(internalHashTable.size() * 2);

		for (Enumeration e = internalHashTable.keys(); e.hasMoreElements();)
		{
			String sHashTableKey = (String)e.nextElement();
			// Each value must be a ConfigurationBaseDataObj, as loadStoredHashTable puts there;
			// anything else throws ClassCastException. The dumped string is stored as the value
			// under the same key.
			ConfigurationBaseDataObj baseDataObj = 
				(ConfigurationBaseDataObj)internalHashTable.get(sHashTableKey);
			String sHashTableValue = baseDataObj.dumpValuesToString();

			if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
			{
				System.out.println("Configuration Hash Table Key  = " + sHashTableKey);
				System.out.println("Configuration Hash Table Data = " + sHashTableValue + "\n");
			}

			hashTable.put(sHashTableKey, sHashTableValue);
        }

		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
		{
			System.out.println("=========== END CONFIGURATION HASH TABLE OUTPUT CONVERSION  =============\n");
		}

		return hashTable;
	}

	public void updatePersistentDB()
	{

        // Requires loadConfigurationData to have assigned all four tables. Holding the shared lock
        // keeps the four writes together against any other code synchronizing on it.
        synchronized (ConfigurationDataObj.iTableAccessMutex)
        {
			Hashtable tempHashtable;

			// An empty table removes its stored entry rather than storing an empty one.
			// loadHashtable reads a missing entry back as a new empty table, so the two forms
			// round-trip.
			if(applicationTable.isEmpty())
			{
				aINI_Hooks.getPersistConfig().removePersistData(3);
			}
			else
			{
				tempHashtable = storeStoredHashTable(applicationTable);
				aINI_Hooks.getPersistConfig().putPersistData(3, tempHashtable);
			}

			if(osTable.isEmpty())
			{
				aINI_Hooks.getPersistConfig().removePersistData(7);
			}
			else
			{
				tempHashtable = storeStoredHashTable(osTable);
				aINI_Hooks.getPersistConfig().putPersistData(7, tempHashtable);
			}

			if(groupTable.isEmpty())
			{
            	aINI_Hooks.getPersistConfig().removePersistData(4);
			}
			else
			{
				tempHashtable = storeStoredHashTable(groupTable);
				aINI_Hooks.getPersistConfig().putPersistData(4, tempHashtable);
			}

			if(nodeTable.isEmpty())
			{
            	aINI_Hooks.getPersistConfig().removePersistData(5);
			}
			else
			{
				tempHashtable = storeStoredHashTable(nodeTable);
				aINI_Hooks.getPersistConfig().putPersistData(5, tempHashtable);
			}
        }
    }
}
