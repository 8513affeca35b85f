package com.evnolia.am.config.hellofilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to hold the group/node list data.
 * 
 * Subclasses provide OS-specific default values for these items.
 */
public abstract class ConfigurationGroupNodeListDataObj extends
			ConfigurationBaseDataObj
{
	/**
	 * Maps each enum key to its constant; built once when the class loads.
	 */
	private final static Map<String, ConfigGroupNodeListType>
				configGroupNodeListTypeMap = new HashMap<String,
							ConfigGroupNodeListType>();

	static
	{
		for (ConfigGroupNodeListType cgnlt : ConfigGroupNodeListType.values())
		{
			// A repeated key would silently replace the earlier constant here.
			configGroupNodeListTypeMap.put(cgnlt.getGroupNodeListKey(), cgnlt);
		}
	}

	/**
	 * Used when reading records back; the IllegalArgumentException becomes
	 * ERROR_INVALID_DATA_OBJ_TYPE in the subclasses' setValuesFromString.
	 */
	public static ConfigGroupNodeListType lookupGroupNodeListType(String s)
				throws IllegalArgumentException
	{
		ConfigGroupNodeListType type = configGroupNodeListTypeMap.get(s);

		if (type == null)
		{
			throw new IllegalArgumentException("\"" + s +
						"\" not in ConfigGroupNodeListType lookup table.");

		}

		return type;
	}

	/**
	 * Lets the caller know whether or not this object represents data that is
	 * customer-specific (customer-customizable).
	 * 
	 * @pre The groupNodeListType field MUST have been initialized and MUST be
	 *      non-NULL. That is, the constructor that takes a
	 *      ConfigGroupNodeListType argument was invoked, or the type was set
	 *      afterwards.
	 * 
	 * @post The truth value is returned.
	 * 
	 * @return The truth value is returned.
	 */
	@Override
	public boolean isCustomerCustomizable()
	{
		// Throws NullPointerException when the object was built with the three-argument
		// constructor and no type was set afterwards.
		return groupNodeListType.isCustomerCustomizable();
	}

	/**
	 * Null until set by the four-argument constructor, duplicate, copyData or setValuesFromString.
	 */
	ConfigGroupNodeListType groupNodeListType;

	boolean bUseList;

	String sList;

	/**
	 * Gets the group node list type.
	 * 
	 * @return the groupNodeListType
	 */
	public ConfigGroupNodeListType getGroupNodeListType()
	{
		return groupNodeListType;
	}

	/**
	 * Constructs a new ConfigurationGroupNodeListDataObj for the given
	 * operating system and configuration object type.
	 * 
	 * @pre none.
	 * 
	 * @post the fields osType and configurationObjType have been constructed.
	 * 
	 * @param dataObjKey
	 *        The key of this data object
	 */
	public ConfigurationGroupNodeListDataObj(String dataObjKey, OSType os,
				ConfigObjType configType)
	{
		super(dataObjKey, os, configType);
	}

	public ConfigurationGroupNodeListDataObj(String dataObjKey, OSType os,
				ConfigObjType configType, ConfigGroupNodeListType type)
	{
		// The list settings start from the enum's defaults; type must be non-null.
		super(dataObjKey, os, configType);

		groupNodeListType = type;
		bUseList = type.useList();
		sList = type.getList();
	}

	/**
	 * @return the bUseList
	 */
	public boolean getUseList()
	{
		return bUseList;
	}

	/**
	 * @param bUseList
	 *        the bUseList to set
	 */
	public void setUseList(boolean bUseList)
	{
		this.bUseList = bUseList;
	}

	/**
	 * @return the sList
	 */
	public String getList()
	{
		return sList;
	}

	/**
	 * @param sList
	 *        the sList to set
	 */
	public void setList(String sList)
	{
		this.sList = sList;
	}

	@Override
	public void printValues()
	{
		System.out.println("    sDataObjKey          = " + sDataObjKey);
		System.out.println("    groupNodeListType    = " + groupNodeListType);
		System.out.println("    bUseList             = " + bUseList);
		System.out.println("    sList                = " + sList);
	}
}
