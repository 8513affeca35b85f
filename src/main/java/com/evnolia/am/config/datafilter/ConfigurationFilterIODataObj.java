package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that holds data specific to IO filters.
 */
public abstract class ConfigurationFilterIODataObj extends ConfigurationFilterBaseDataObj
{
}
