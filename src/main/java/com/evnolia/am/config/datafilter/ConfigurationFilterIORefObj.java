package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that parses data specific to IO filters.
 */
public abstract class ConfigurationFilterIORefObj extends ConfigurationFilterBaseRefObj
{
	public ConfigurationFilterIORefObj(String sRefObjKey, boolean custCustomizeable)
	{
		super(sRefObjKey, custCustomizeable);
	}
}
