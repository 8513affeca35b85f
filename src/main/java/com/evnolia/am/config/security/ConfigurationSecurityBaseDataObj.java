package com.evnolia.am.config.security;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

public abstract class ConfigurationSecurityBaseDataObj extends ConfigurationBaseDataObj {

    // the security type for this object
    public AmConfigSecurity securityType;

    /**
     * Return the Security enum associated with this data object.
     *
     * @return securityType Field
     */
    public AmConfigSecurity getSecurityType() {
        return securityType;
    }

    public ConfigurationSecurityBaseDataObj(String dataObjKey, OSType os, ConfigObjType configType) {
        super(dataObjKey, os, configType);
    }

    public ConfigurationSecurityBaseDataObj(String dataObjKey, OSType os, ConfigObjType configType, AmConfigSecurity type) {
        super(dataObjKey, os, configType);
        securityType = type;
    }
}
