package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that holds data specific to Disk Volume
 * filters.
 */

public abstract class ConfigurationFilterDiskVolumeDataObj extends ConfigurationFilterBaseDataObj
{
}
