package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that holds data specific to Lock Contention
 * filters.
 */

public abstract class ConfigurationFilterLockDataObj extends ConfigurationFilterBaseDataObj
{
}
