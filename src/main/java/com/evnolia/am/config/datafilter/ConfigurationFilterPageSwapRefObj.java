package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that parses data specific to Page/Swap
 * filters.
 */

public abstract class ConfigurationFilterPageSwapRefObj extends ConfigurationFilterBaseRefObj
{
	public ConfigurationFilterPageSwapRefObj(String sRefObjKey, boolean custCustomizeable)
	{
		super(sRefObjKey, custCustomizeable);
	}
}
