package com.evnolia.am.config.datacollection;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

import java.util.HashMap;
import java.util.Map;

//
// VMSConfigurationCollectionDataObject
//
// Each VMS collection data object holds the collect data flag and the display,
// event and no event interval values for one VMS collection type.
//
public class VMSConfigurationCollectionDataObj extends ConfigurationCollectionDataObj
{

	//
	// private class data
	//  hashmap for VMS collection type lookup table
	//
	private static final Map<String, VMSCollectionType> collectionTypeMap;
	static
	{
		// Built once at class load. A key written by dumpValuesToString must match
		// getCollectionKey exactly to be found here. If two types share a key, the later one in
		// values() order wins.
		collectionTypeMap = new HashMap<String, VMSCollectionType>();
		for (VMSCollectionType vct : VMSCollectionType.values())
			collectionTypeMap.put(vct.getCollectionKey(), vct);
	}

	//
	// Lookup the collection type for the given collection key.
	//
	// throws error if a given key is not valid
	//
	public static VMSCollectionType lookupCollectionType(String collectionKey)
			throws IllegalArgumentException
	{
		// An unknown key gives null here and is turned into IllegalArgumentException.
		// setValuesFromString relies on that type to report ERROR_INVALID_DATA_OBJ_TYPE.
		VMSCollectionType type = collectionTypeMap.get(collectionKey);
		if (type == null)
			throw new IllegalArgumentException("\"" + collectionKey + "\" not in VMSCollectionType lookup table.");
		return type;
	}

    //
    // constructor - assign instance data values
    //
    public VMSConfigurationCollectionDataObj(
        String sDataObjKey)
    {
        super(sDataObjKey, OSType.VMS, ConfigObjType.VMS_COLLECTION);
    }
    public VMSConfigurationCollectionDataObj(
    	AmCollectionType collType,
        String sDataObjKey)
    {
        super(sDataObjKey, OSType.VMS, ConfigObjType.VMS_COLLECTION, collType);
    }
    
    //
    // duplicate -- create new instance, duplicate variable data
    //   created to have a generic way to create copies of VMS config data by type
    //
    public ConfigurationBaseDataObj duplicate()
    {
    	// The key-only constructor sets default OS and object type; the lines below then overwrite
    	// them with this object's values.
    	VMSConfigurationCollectionDataObj collectionDataObj = new VMSConfigurationCollectionDataObj(this.sDataObjKey);
        collectionDataObj.configurationObjType     = this.configurationObjType;
        collectionDataObj.configurationLevel	   = this.configurationLevel;
        collectionDataObj.osType     			   = this.osType;
        collectionDataObj.collectionType           = this.collectionType;
        collectionDataObj.bCollectData             = this.bCollectData;
        collectionDataObj.iDisplayInterval         = this.iDisplayInterval;
        collectionDataObj.iEventInterval           = this.iEventInterval;
        collectionDataObj.iNoEventInterval         = this.iNoEventInterval;

        return collectionDataObj;
    }

    //
    // copyData -- assign the values of the given data object to this instance
    //   created to have a generic way to copy VMS config data by type
    //
    public void copyData(ConfigurationBaseDataObj collectionBaseDataObj)
    {
    	VMSConfigurationCollectionDataObj collectionDataObj = (VMSConfigurationCollectionDataObj)collectionBaseDataObj;
        this.collectionType           = collectionDataObj.collectionType;
        this.bCollectData             = collectionDataObj.bCollectData;
        this.iDisplayInterval         = collectionDataObj.iDisplayInterval;
        this.iEventInterval           = collectionDataObj.iEventInterval;
        this.iNoEventInterval         = collectionDataObj.iNoEventInterval;
    }

    //
    // dumpValuesToString - form the data values into a ~ delimited string
    //
    public String dumpValuesToString()
    {
        // Token order must match the parse order in setValuesFromString:
        // objType~OS~collectionKey~collectFlag~display~event~noEvent. That is seven tokens, e.g.
        // key~VMS~ckey~true~60~30~300.
        return this.configurationObjType.getObjTypeKey() + "~" +
            this.osType.name() + "~" +
            this.collectionType.getCollectionKey() + "~" +
            this.bCollectData + "~" +
            this.iDisplayInterval + "~" +
            this.iEventInterval + "~" +
            this.iNoEventInterval;
    }

    //
    // equals -- compare two instances for data equality - use method to let us automatically compare instance data values
    //   created to have a generic way to compare VMS collection config data by type
    //
    public boolean equals(ConfigurationBaseDataObj collectionBaseDataObj)
    {
        VMSConfigurationCollectionDataObj collectionDataObj = (VMSConfigurationCollectionDataObj)collectionBaseDataObj;
        boolean bIsEqual = true;

        // Only the collect flag and the three intervals take part. The key, collection type, level
        // and OS type are not compared.
        bIsEqual = bIsEqual && (this.bCollectData == collectionDataObj.bCollectData);
        bIsEqual = bIsEqual && (this.iDisplayInterval == collectionDataObj.iDisplayInterval);
        bIsEqual = bIsEqual && (this.iEventInterval == collectionDataObj.iEventInterval);
        bIsEqual = bIsEqual && (this.iNoEventInterval == collectionDataObj.iNoEventInterval);

        return bIsEqual;
    }

    //
    // printValues - print the collection object's values
    //
    public void printValues()
    {
        System.out.println("    sDataObjKey      = " + sDataObjKey);
        System.out.println("    iCollectionType  = " + collectionType);
        System.out.println("    bCollectData     = " + bCollectData);
        System.out.println("    iDisplayInterval = " + iDisplayInterval);
        System.out.println("    iEventInterval   = " + iEventInterval);
        System.out.println("    iNoEventInterval = " + iNoEventInterval);
    }

    //
    // setValuesFromString - populate objects data values from a ~ delimited string
    //
    public ConfigStatus setValuesFromString(String sTokenizedValues)
    {
        ConfigStatus configStatus = ConfigStatus.SUCCESS;

        // split drops trailing empty strings. A value string ending in "~", such as
        // "a~VMS~k~true~1~2~", gives 6 tokens and fails the count check.
        String[] tokens = sTokenizedValues.split("~");
        if (tokens.length != 7)
        {
            configStatus = ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;
            return configStatus;
        }

        // Fields are assigned one at a time, so a parse failure partway through leaves the earlier
        // fields already updated.
        int t = 0;
        try
        {
            configurationObjType  = ConfigurationBaseDataObj.lookupObjType(tokens[t++]);
            osType                = OSType.valueOf(tokens[t++]);
            collectionType        = VMSConfigurationCollectionDataObj.lookupCollectionType(tokens[t++]);
            // parseBoolean never throws; any text other than "true" (any case) gives false.
            bCollectData          = Boolean.parseBoolean(tokens[t++]);
            iDisplayInterval      = Integer.parseInt(tokens[t++]);
            iEventInterval        = Integer.parseInt(tokens[t++]);
            iNoEventInterval      = Integer.parseInt(tokens[t++]);
        } catch (NumberFormatException e)
        {
            configStatus = ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
        } catch (IllegalArgumentException e)
        {
            configStatus = ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
        }

        return configStatus;
    }

}
