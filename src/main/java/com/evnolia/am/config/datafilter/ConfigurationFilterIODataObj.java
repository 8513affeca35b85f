package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.OSType;

/**
 * This is the abstract superclass that holds data specific to IO filters.
 */
public abstract class ConfigurationFilterIODataObj extends ConfigurationFilterBaseDataObj
{
	public ConfigurationFilterIODataObj(String dataObjKey, AmConfigFilter type, OSType osType, ConfigObjType configType)
	{
		super(dataObjKey, type, osType, configType);
	}
}
