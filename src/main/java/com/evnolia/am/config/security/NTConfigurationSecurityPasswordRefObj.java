/*
 * Collector-password reference object for NT: the constructor stores the key through super and
 * tags iOSType with CONFIG_OS_NT.
 */
package com.evnolia.am.config.security;

import com.evnolia.am.config.ConfigurationConstants;

public class NTConfigurationSecurityPasswordRefObj
	extends ConfigurationSecurityPasswordRefObj
	implements ConfigurationConstants
{
	public NTConfigurationSecurityPasswordRefObj(String sKey)
	{
		super(sKey);
		iOSType = CONFIG_OS_NT;
	}
}
