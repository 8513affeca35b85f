package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that holds data specific to Page/Swap
 * filters.
 */

public abstract class ConfigurationFilterPageSwapDataObj extends ConfigurationFilterBaseDataObj
{
}
