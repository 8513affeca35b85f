/*
 * Security type codes for VMS, where each code indexes sVMSSecurityKey. VMS_SECURITY_TYPE_MAX
 * equals the number of keys.
 */
package com.evnolia.am.config.security;

public interface VMSConfigurationSecurityConstants
{
	static final int VMS_SECURITY_TYPE_MAX	= 1;

	//
	// VMS Security Type definitions
	//

	public static final int VMS_SECURITY_COLLECTOR_PASSWORD		=0;

	static final String[] sVMSSecurityKey = {

		"CollectorPassword"
		};

}
