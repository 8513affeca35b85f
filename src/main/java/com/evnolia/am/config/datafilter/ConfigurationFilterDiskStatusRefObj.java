package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that parses data specific to Disk Status
 * filters.
 */

public abstract class ConfigurationFilterDiskStatusRefObj extends ConfigurationFilterBaseRefObj
{
	public ConfigurationFilterDiskStatusRefObj(String sRefObjKey, boolean custCustomizeable)
	{
		super(sRefObjKey, custCustomizeable);
	}
}
