/*
 * Security type codes for NT, where each code indexes sNTSecurityKey. NT_SECURITY_TYPE_MAX equals
 * the number of keys.
 */
package com.evnolia.am.config.security;

public interface NTConfigurationSecurityConstants
{
	static final int NT_SECURITY_TYPE_MAX	= 1;

	//
	// NT Security Type definitions
	//

	public static final int NT_SECURITY_COLLECTOR_PASSWORD		=0;

	static final String[] sNTSecurityKey = {

		"CollectorPassword"
		};

}
