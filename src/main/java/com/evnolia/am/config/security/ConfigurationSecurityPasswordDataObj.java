package com.evnolia.am.config.security;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

public abstract class ConfigurationSecurityPasswordDataObj extends ConfigurationSecurityBaseDataObj  {

	// the "real" value, decrypted
	public String sCollectorPassword;
	// the new password that was entered by the user.
	public String sNewCollectorPassword;
	// status message text that is returned by validateCollectorPassword()
	public String sStatusMessageText;

	public abstract CollectorPasswordStatus validateCollectorPassword();

    /**
     * Returns a description of the Password
     * @return description of the Password
     */
    public String getCollectorPasswordDesc() {
    	return securityType.getPasswordDesc();
    }
    
    /**
     * Returns whether or not a particular flag is set
     * @param flag The flag to test
     * @return true if flag is set, false otherwise
     */
    public boolean isFlagSet( ConfigSecurityFlags flag ) {
    	return securityType.isFlagSet( flag );
    }

    public ConfigurationSecurityPasswordDataObj(String dataObjKey, OSType os, ConfigObjType configType) {
		super(dataObjKey, os, configType);
    }

    public ConfigurationSecurityPasswordDataObj(String dataObjKey, OSType os, ConfigObjType configType, AmConfigSecurity type) {
		super(dataObjKey, os, configType, type );
        sCollectorPassword = type.getPassword();
    }

    /**
     * Method to copy the contents of another object of the ConfigurationSecurityPasswordDataObj class.
     * @param securityBaseDataObj The other ConfigurationSecurityPasswordDataObj object.
     * @return VOID
     */
    public void copyData(ConfigurationBaseDataObj securityBaseDataObj) {
		ConfigurationSecurityPasswordDataObj securityDataObj = (ConfigurationSecurityPasswordDataObj)securityBaseDataObj;

        sCollectorPassword = securityDataObj.sCollectorPassword;
    }
}
