/*
 * Holds the storage key for a configuration reference object along with a flag saying whether
 * customers may customize it; both are plain settable values.
 */
package com.evnolia.am.config;

public abstract class ConfigurationBaseRefObj
{
	/**
	 * Public, so it can be set directly as well as through the setter.
	 */
	public boolean	bCustomerCustomizable;
	
	public boolean isCustomerCustomizable()
	{
		return bCustomerCustomizable;
	}
	
	public void setCustomerCustomizable(boolean bCustomerCustomizable)
	{
		this.bCustomerCustomizable = bCustomerCustomizable;
	}
	
	// ********************************************************************************
	// INSTANCE VARIABLE DECLARATIONS HERE
	// ********************************************************************************
	protected String sRefObjKey;							// Key under which object was stored in ConfigurationTable
	
	// ********************************************************************************
	// CONSTRUCTORS HERE
	// ********************************************************************************
	public ConfigurationBaseRefObj()
	{}
	
	// ********************************************************************************
	public ConfigurationBaseRefObj(String refObjKey, Boolean customerCustomizable)
	{
		// customerCustomizable is a Boolean unboxed on assignment, so passing null throws
		// NullPointerException.
		sRefObjKey = refObjKey;
		this.bCustomerCustomizable = customerCustomizable;
	}
	
	// ********************************************************************************
	public String getRefObjKey()
	{
		// Null for an object built with the no-arg constructor until setRefObjKey is called.
		return sRefObjKey;
	}


	public void setRefObjKey(String sRefObjKey)
	{
		this.sRefObjKey = sRefObjKey;
	}
}
