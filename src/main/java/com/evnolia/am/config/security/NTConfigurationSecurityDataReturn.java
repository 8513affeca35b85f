/*
 * Package-private holder for one result of createAndSetSecurityObj. Each constructor fills exactly
 * one of the two fields, so the getter for the other kind returns null.
 */
package com.evnolia.am.config.security;

class NTConfigurationSecurityDataReturn
{
	ConfigurationSecurityBaseDataObj securityBaseDataObj;

	ConfigurationSecurityBaseRefObj securityBaseRefObj;

	public NTConfigurationSecurityDataReturn(ConfigurationSecurityBaseDataObj obj)
	{
		securityBaseDataObj = obj;
	}

	public NTConfigurationSecurityDataReturn(ConfigurationSecurityBaseRefObj objRef)
	{
		securityBaseRefObj = objRef;
	}

	public ConfigurationSecurityBaseDataObj getSecurityBaseDataObj()
	{
		return(securityBaseDataObj);
	}

	public ConfigurationSecurityBaseRefObj getSecurityBaseRefObj()
	{
		return(securityBaseRefObj);
	}
}
