package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that parses data specific to CPU filters.
 */

public abstract class ConfigurationFilterCPURefObj extends ConfigurationFilterBaseRefObj
{
	public ConfigurationFilterCPURefObj(String sRefObjKey, boolean custCustomizeable)
	{
		super(sRefObjKey, custCustomizeable);
	}
}
