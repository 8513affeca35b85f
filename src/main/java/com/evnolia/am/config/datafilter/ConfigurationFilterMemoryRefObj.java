package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that parses data specific to Memory filters.
 */

public abstract class ConfigurationFilterMemoryRefObj extends ConfigurationFilterBaseRefObj
{
	public ConfigurationFilterMemoryRefObj(String sRefObjKey, boolean custCustomizeable)
	{
		super(sRefObjKey, custCustomizeable);
	}
}
