/*
 * Forms the common base for configuration data objects: it holds the storage key, OS type, object
 * type, level and a removal flag, and leaves copying, comparison and string serialization to
 * subclasses. Static tables built when the class loads map key strings back to ConfigObjType and
 * ConfigLevel constants, and setConfigurationLevelFromKey uses the level table to derive the level
 * from the object's own key. Extending Observable lets a holder mark an object changed through
 * setChangedState before notifying observers.
 */
package com.evnolia.am.config;

import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.persist.IPersistDBBaseObj;
import com.evnolia.am.lib.persist.PersistDBConstantsPublic;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public abstract class ConfigurationBaseDataObj
		extends Observable
		implements Serializable, IPersistDBBaseObj, PersistDBConstantsPublic
{
	/**
	 * Both tables are filled once in the static block below and only read afterwards, each key
	 * mapping to its enum constant.
	 */
	private static final Map<String, ConfigObjType>	configObjTypeMap	= new HashMap<String, ConfigObjType>();
	private static final Map<String, ConfigLevel>		configLevelMap;
	static
	{
		for (ConfigObjType cot : ConfigObjType.values())
		{
			configObjTypeMap.put(cot.getObjTypeKey(), cot);
		}

		configLevelMap = new HashMap<String, ConfigLevel>();
		for (ConfigLevel cl : ConfigLevel.values())
		{
			configLevelMap.put(cl.getLevelKey(), cl);
		}
	}

	/**
	 * Returns the type whose key matches exactly, so "VMSEventObj" gives VMS_EVENT; an unknown or
	 * null key throws IllegalArgumentException instead of returning null.
	 */
	public static ConfigObjType lookupObjType(String key) throws IllegalArgumentException
	{
		ConfigObjType type = configObjTypeMap.get(key);
		if (type == null)
			throw new IllegalArgumentException("\"" + key + "\" not in " + ConfigObjType.class.getSimpleName() + " lookup table.");
		return type;
	}

	/**
	 * Same contract for levels: "App" yields APPLICATION, while the display text "application" is
	 * not a key and throws.
	 */
	public static ConfigLevel lookupLevel(String key) throws IllegalArgumentException
	{
		ConfigLevel level = configLevelMap.get(key);
		if (level == null)
			throw new IllegalArgumentException("\"" + key + "\" not in " + ConfigLevel.class.getSimpleName() + " lookup table.");
		return level;
	}

	// ********************************************************************************
	// ABSTRACT METHODS HERE
	// ********************************************************************************
	public abstract ConfigurationBaseDataObj duplicate();

	public abstract void copyData(ConfigurationBaseDataObj copyFrom);

	public abstract boolean equals(ConfigurationBaseDataObj comparedTo);

	public abstract String dumpValuesToString();

	public abstract ConfigStatus setValuesFromString(String passedValues);

	public abstract void printValues();

	public boolean isApplicationSetting()
	{
		return configurationLevel == ConfigLevel.APPLICATION;
	}

	public boolean isOSSetting()
	{
		return configurationLevel == ConfigLevel.OS;
	}

	public boolean isGroupSetting()
	{
		return configurationLevel == ConfigLevel.GROUP;
	}

	public boolean isNodeSetting()
	{
		return configurationLevel == ConfigLevel.NODE;
	}

	/**
	 * Base defaults of no customization text and not customer customizable, unless a subclass
	 * overrides them.
	 */
	public String getCustomizationString()
	{
		return "";
	}

	public boolean isCustomerCustomizable()
	{
		return false;
	}

	// ********************************************************************************
	// INSTANCE VARIABLE DECLARATIONS HERE
	// ********************************************************************************
	protected String				sDataObjKey;						// Key under which object was stored in ConfigurationTable
	public OSType					osType;							// OS type that corresponds to configuration
	public ConfigObjType			configurationObjType;			// Configuration object type that corresponds to configuration
	public boolean					bRemoveDataObj;					// Indicator of whether this entry should be removed or not.
	/**
	 * Starts as DEFAULT in every constructor, and none of the four is* tests above matches
	 * DEFAULT.
	 */
	public ConfigLevel				configurationLevel;				// Default, Application, OS, Group, or Node


	// ********************************************************************************
	// CONSTRUCTORS HERE
	// ********************************************************************************
	public ConfigurationBaseDataObj()
	{
		this(null);
	}

	// ********************************************************************************
	public ConfigurationBaseDataObj(String dataObjKey, OSType os, ConfigObjType configType)
	{
		this(dataObjKey);
		osType = os;
		configurationObjType = configType;
	}

	// ********************************************************************************
	public ConfigurationBaseDataObj(String dataObjKey)
	{
		sDataObjKey = dataObjKey;
		configurationLevel = ConfigLevel.DEFAULT;
		bRemoveDataObj = false;
	}

	// ********************************************************************************
	public AM_ImageIcon getLevelIcon()
	{
		// For the OS level both icon and text come from osType, so osType must be set; other
		// levels return their own values.
		return configurationLevel.getIcon(osType);
	}

	public String getLevelText()
	{
		return configurationLevel.getDisplayName(osType);
	}

	// ********************************************************************************
	// Replaces an empty string with a placeholder token for output
	public String fixStringForOutput(String sString)
	{
		String sTemp = sString;

		// sString must not be null. Empty input becomes the placeholder token, which
		// fixStringFromInput turns back into an empty string, so "" survives the round trip.
		if (sString.equals(""))
			sTemp = new String("@.nNn.@");

		return sTemp;
	}

	// ********************************************************************************
	// Turns the placeholder token back into an empty string on input
	public String fixStringFromInput(String sString)
	{
		String sTemp = sString;

		if (sString.equals("@.nNn.@"))
			sTemp = new String("");

		return sTemp;
	}

	// ********************************************************************************
	// Get and Set methods
	public String getDataObjKey()
	{
		return sDataObjKey;
	}

	public boolean isSetForRemoval()
	{
		return bRemoveDataObj;
	}

	public void setChangedState()
	{ /* Marks this object as changed */
		// Observable only delivers notifyObservers calls after setChanged, and clears the flag
		// once it has notified.
		setChanged();
	}

	public void setDataObjKey(String sDataObjKey)
	{
		this.sDataObjKey = sDataObjKey;
	}

	public void setForRemoval()
	{
		bRemoveDataObj = true;
	}

	public void setForRemoval(boolean remove)
	{
		bRemoveDataObj = remove;
	}

	public void setToKeep()
	{
		bRemoveDataObj = false;
	}

	public void setConfigurationLevelFromKey()
	{
		// The second delimiter-separated field of the key is taken as the level key, so a key
		// whose second field is "Group" sets the level to GROUP.
		String[] tokens = sDataObjKey.split(ConfigurationData.getConfigDataKeyDeliminatorRegex());
		try
		{
			// A key with fewer than two fields or an unknown level key throws here and the
			// exception is swallowed, leaving the level unchanged.
			this.configurationLevel = lookupLevel(tokens[1]);
		}
		catch (Exception ex)
		{}
	}
}
