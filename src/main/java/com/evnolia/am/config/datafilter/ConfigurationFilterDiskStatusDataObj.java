package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.OSType;

/**
 * This is the abstract superclass that holds data specific to Disk Status
 * filters.
 */

public abstract class ConfigurationFilterDiskStatusDataObj extends ConfigurationFilterBaseDataObj
{
	public ConfigurationFilterDiskStatusDataObj(String dataObjKey, AmConfigFilter type, OSType osType, ConfigObjType configType)
	{
		super(dataObjKey, type, osType, configType);
	}
}
