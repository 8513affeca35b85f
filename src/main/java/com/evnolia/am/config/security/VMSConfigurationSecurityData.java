/*
 * Builds VMS collector-password security objects in the same way as the NT factory, but with VMS
 * classes, a different default password and different flags. createAndSetSecurityObj switches
 * first on the security type and then on the object kind, and returns a wrapper that holds one
 * object. For example, newVMSConfigurationSecurityRefObj(0, key) matches
 * VMS_SECURITY_COLLECTOR_PASSWORD and then SECURITY_REF_OBJ, so it yields a ref object with flags
 * 1. No state is kept between calls.
 */
package com.evnolia.am.config.security;

import com.evnolia.am.config.gui.CustomizeConstants;

public class VMSConfigurationSecurityData
	implements CustomizeConstants,
		ConfigurationSecurityConstants,
		VMSConfigurationSecurityConstants

{
	public ConfigurationSecurityBaseDataObj newVMSConfigurationSecurityDataObj(int iSecurityType, String sKey)
	{
		VMSConfigurationSecurityDataReturn temp;

		// Only VMS_SECURITY_COLLECTOR_PASSWORD is handled; any other type leaves the wrapper null,
		// and this getter call then throws NullPointerException.
		temp = createAndSetSecurityObj(iSecurityType, sKey, SECURITY_DATA_OBJ);

		return(temp.getSecurityBaseDataObj());
	}

	public ConfigurationSecurityBaseRefObj newVMSConfigurationSecurityRefObj(int iSecurityType, String sKey)
	{

		VMSConfigurationSecurityDataReturn temp;

		temp = createAndSetSecurityObj(iSecurityType, sKey, SECURITY_REF_OBJ);

		return(temp.getSecurityBaseRefObj());
	}


	private VMSConfigurationSecurityDataReturn createAndSetSecurityObj(int iSecurityType, String sKey, int iObjType)
	{
		VMSConfigurationSecurityDataReturn		securityReturn = null;

		switch (iSecurityType)
		{
			case VMS_SECURITY_COLLECTOR_PASSWORD:
			{
				switch (iObjType)
				{
					case SECURITY_DATA_OBJ:
					{
						VMSConfigurationSecurityPasswordDataObj collectorPassword = new VMSConfigurationSecurityPasswordDataObj(sKey);
						collectorPassword.securityType = VMSConfigSecurity.PASSWORD;
						// default collector password
						collectorPassword.sCollectorPassword = "1DECAMDS";

						securityReturn = new VMSConfigurationSecurityDataReturn(collectorPassword);
						break;
					}
					case SECURITY_REF_OBJ:
					{
						VMSConfigurationSecurityPasswordRefObj collectorPasswordRef = new VMSConfigurationSecurityPasswordRefObj(sKey);
						collectorPasswordRef.iSecurityType = iSecurityType;
						collectorPasswordRef.bCustomerCustomizable = true;
						collectorPasswordRef.sCollectorPasswordDesc = "Enter an 8-character Data Collector password.";
						// Unlike NT, VMS ref objects get SECURITY_COLLECTOR_PASSWORD_UPCASE (1).
						collectorPasswordRef.iCollectorPasswordFlags = SECURITY_COLLECTOR_PASSWORD_UPCASE;

						securityReturn = new VMSConfigurationSecurityDataReturn(collectorPasswordRef);
						break;
					}
				}
			}
		}

		return(securityReturn);
	}

}
