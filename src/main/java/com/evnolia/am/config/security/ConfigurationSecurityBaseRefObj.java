/*
 * Reference-object base that adds an integer security type and OS type.
 */
package com.evnolia.am.config.security;

import com.evnolia.am.config.ConfigurationBaseRefObj;

public class ConfigurationSecurityBaseRefObj
	extends ConfigurationBaseRefObj
{
	public int iSecurityType;
	public int iOSType;
}
