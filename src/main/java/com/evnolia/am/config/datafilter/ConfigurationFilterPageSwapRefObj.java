package com.evnolia.am.config.datafilter;

/**
 * This is the abstract superclass that parses data specific to Page/Swap
 * filters.
 */

public abstract class ConfigurationFilterPageSwapRefObj extends ConfigurationFilterBaseRefObj
{
}
