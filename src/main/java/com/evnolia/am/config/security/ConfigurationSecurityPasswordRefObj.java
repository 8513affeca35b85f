/*
 * Collector-password reference object with a description string and an integer flags value,
 * readable through getters. The key passed to the constructor becomes sRefObjKey.
 */
package com.evnolia.am.config.security;

public class ConfigurationSecurityPasswordRefObj
	extends ConfigurationSecurityBaseRefObj
{
	/**
	 * These are package-private so the security factories in this package can assign them directly
	 * after construction.
	 */
	String sCollectorPasswordDesc;
	int    iCollectorPasswordFlags;

	public ConfigurationSecurityPasswordRefObj(String sKey)
	{
		sRefObjKey = sKey;
	}

	public String getCollectorPasswordDesc()
	{
		return sCollectorPasswordDesc;
	}

	public int getCollectorPasswordFlags()
	{
		return iCollectorPasswordFlags;
	}
}
