package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that parses data specific to Disk Volume
 * filters.
 */

public abstract class ConfigurationFilterDiskVolumeRefObj extends ConfigurationFilterBaseRefObj
{
	public ConfigurationFilterDiskVolumeRefObj(String sRefObjKey, boolean custCustomizeable)
	{
		super(sRefObjKey, custCustomizeable);
	}
}
