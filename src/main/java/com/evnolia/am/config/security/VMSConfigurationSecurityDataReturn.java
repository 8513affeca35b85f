/*
 * Package-private holder for one result of the VMS createAndSetSecurityObj. Only the field
 * matching the constructor used is set; the getter for the other returns null.
 */
package com.evnolia.am.config.security;

class VMSConfigurationSecurityDataReturn
{
	ConfigurationSecurityBaseDataObj securityBaseDataObj;

	ConfigurationSecurityBaseRefObj securityBaseRefObj;

	public VMSConfigurationSecurityDataReturn(ConfigurationSecurityBaseDataObj obj)
	{
		securityBaseDataObj = obj;
	}

	public VMSConfigurationSecurityDataReturn(ConfigurationSecurityBaseRefObj objRef)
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
