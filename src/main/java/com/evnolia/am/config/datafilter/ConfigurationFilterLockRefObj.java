package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that parses data specific to Lock Contention
 * filters.
 */

public abstract class ConfigurationFilterLockRefObj extends ConfigurationFilterBaseRefObj
{
	public ConfigurationFilterLockRefObj(String sRefObjKey, boolean custCustomizeable)
	{
		super(sRefObjKey, custCustomizeable);
	}
}
