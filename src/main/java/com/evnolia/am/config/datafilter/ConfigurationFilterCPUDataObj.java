package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.OSType;

/**
 * This is the abstract superclass that holds data specific to CPU filters.
 */

public abstract class ConfigurationFilterCPUDataObj extends ConfigurationFilterBaseDataObj
{
	public ConfigurationFilterCPUDataObj(String dataObjKey, AmConfigFilter type, OSType osType, ConfigObjType configType)
	{
		super(dataObjKey, type, osType, configType);
	}
}
