/*
 * Base for filter data objects: each keeps the filter type it was built with and answers the
 * customizability and filter key queries by delegating to that type.
 */
package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

public abstract class ConfigurationFilterBaseDataObj extends ConfigurationBaseDataObj
{
	/**
	 * Set once by either constructor; the delegating getters below throw NullPointerException if
	 * it was given as null.
	 */
	final private AmConfigFilter filterType;
	
	public AmConfigFilter getFilterType()
	{
		return filterType;
	}
	
	//
	// isCustomerCustomizeable -- whether this object's filter type is customer customizeable
	//
	public boolean isCustomerCustomizeable()
    {
        return filterType.isCustomerCustomizeable();
    }

	public String getFilterKey()
    {
        return filterType.getFilterKey();
    }

	//
    // constructor
	//
    public ConfigurationFilterBaseDataObj(String dataObjKey, AmConfigFilter type)
    {
    	super(dataObjKey);
        this.filterType = type;
    }
    public ConfigurationFilterBaseDataObj(String dataObjKey, AmConfigFilter type, OSType osType, ConfigObjType configType)
    {
    	super(dataObjKey, osType, configType);
        this.filterType = type;
    }

}
