package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that holds data specific to CPU filters.
 */

public abstract class ConfigurationFilterCPUDataObj extends ConfigurationFilterBaseDataObj
{
}
