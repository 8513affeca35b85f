package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigurationBaseRefObj;

//
// Base class for the filter reference objects.
//
public abstract class ConfigurationFilterBaseRefObj extends ConfigurationBaseRefObj
{
	/**
	 * Returns 0 here. Being static, a subclass can only hide it, not override it.
	 */
	static int getFilterType()
	{
		return 0;
	}
	
	/*************************************************************
	 Start O/S type
	 *************************************************************/
	int iOSType;
	
	//
	// Get Method
	//
	public int getOSType()
	{
		return this.iOSType;
	}
	
	//
    // constructor
	//
	public ConfigurationFilterBaseRefObj(String sRefObjKey, boolean custCustomizeable)
	{
		// The CPU reference object always passes true.
		super(sRefObjKey, custCustomizeable);
	}
}
