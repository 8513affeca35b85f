package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.OSType;

/**
 * This is the abstract superclass that holds data specific to Memory filters.
 */

public abstract class ConfigurationFilterMemoryDataObj extends ConfigurationFilterBaseDataObj
{
	public ConfigurationFilterMemoryDataObj(String dataObjKey, AmConfigFilter type, OSType osType, ConfigObjType configType)
	{
		super(dataObjKey, type, osType, configType);
	}
}
