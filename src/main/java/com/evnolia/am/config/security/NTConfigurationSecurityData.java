/*
 * Builds NT collector-password security objects: either a data object that holds a default
 * password, or a reference object that holds a description and flags. Both public methods go
 * through createAndSetSecurityObj, which picks the class from the security type and the object
 * kind. It wraps the result in an NTConfigurationSecurityDataReturn, and each public method then
 * unwraps the one field it asked for. The class keeps no fields, so calls may come in any order.
 */
package com.evnolia.am.config.security;

import com.evnolia.am.config.gui.CustomizeConstants;

public class NTConfigurationSecurityData
	implements CustomizeConstants,
		ConfigurationSecurityConstants,
		NTConfigurationSecurityConstants

{
	public ConfigurationSecurityBaseDataObj newNTConfigurationSecurityDataObj(int iSecurityType, String sKey)
	{
		NTConfigurationSecurityDataReturn temp;

		// The caller must pass a type the switch handles; for any other value securityReturn stays
		// null and the getter call here throws NullPointerException.
		temp = createAndSetSecurityObj(iSecurityType, sKey, SECURITY_DATA_OBJ);

		return(temp.getSecurityBaseDataObj());
	}

	public ConfigurationSecurityBaseRefObj newNTConfigurationSecurityRefObj(int iSecurityType, String sKey)
	{

		NTConfigurationSecurityDataReturn temp;

		temp = createAndSetSecurityObj(iSecurityType, sKey, SECURITY_REF_OBJ);

		return(temp.getSecurityBaseRefObj());
	}


	private NTConfigurationSecurityDataReturn createAndSetSecurityObj(int iSecurityType, String sKey, int iObjType)
	{
		NTConfigurationSecurityDataReturn		securityReturn = null;

		switch (iSecurityType)
		{
			case NT_SECURITY_COLLECTOR_PASSWORD:
			{
				switch (iObjType)
				{
					case SECURITY_DATA_OBJ:
					{
						NTConfigurationSecurityPasswordDataObj collectorPassword = new NTConfigurationSecurityPasswordDataObj(sKey);
						collectorPassword.securityType = NTConfigSecurity.PASSWORD;
						// default collector password
						collectorPassword.sCollectorPassword = "AvailMan";

						securityReturn = new NTConfigurationSecurityDataReturn(collectorPassword);
						break;
					}
					case SECURITY_REF_OBJ:
					{
						NTConfigurationSecurityPasswordRefObj collectorPasswordRef = new NTConfigurationSecurityPasswordRefObj(sKey);
						// The ref object records the type code that built it, here
						// NT_SECURITY_COLLECTOR_PASSWORD (0).
						collectorPasswordRef.iSecurityType = iSecurityType;
						collectorPasswordRef.bCustomerCustomizable = true;
						collectorPasswordRef.sCollectorPasswordDesc = "Enter an 8-character Data Collector password.";
						// NT ref objects carry no password flags.
						collectorPasswordRef.iCollectorPasswordFlags = SECURITY_COLLECTOR_PASSWORD_NOFLAGS;

						securityReturn = new NTConfigurationSecurityDataReturn(collectorPasswordRef);
						break;
					}
				}
			}
		}

		return(securityReturn);
	}

}
