package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that holds data specific to Disk Status
 * filters.
 */

public abstract class ConfigurationFilterDiskStatusDataObj extends ConfigurationFilterBaseDataObj
{
}
