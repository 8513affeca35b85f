/*
 * Describes a filter type: its keys, display text and paired classes.
 */
package com.evnolia.am.config.datafilter;

public interface AmConfigFilter
{
	boolean isCustomerCustomizeable();
	String getFilterKey();
	String getCustomizationString();
	Class getDataObjClass();
	Class getRefObjClass();
}
