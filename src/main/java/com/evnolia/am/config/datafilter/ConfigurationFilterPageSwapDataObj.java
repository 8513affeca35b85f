package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.OSType;

/**
 * This is the abstract superclass that holds data specific to Page/Swap
 * filters.
 */

public abstract class ConfigurationFilterPageSwapDataObj extends ConfigurationFilterBaseDataObj
{
	public ConfigurationFilterPageSwapDataObj(String dataObjKey, AmConfigFilter type, OSType osType, ConfigObjType configType)
	{
		super(dataObjKey, type, osType, configType);
	}
}
