package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that holds data specific to Memory filters.
 */

public abstract class ConfigurationFilterMemoryDataObj extends ConfigurationFilterBaseDataObj
{
}
