/*
 * Enum of NT security settings, each carrying its lookup key, default password, customizability,
 * prompt text and flag set, and answering the AmConfigSecurity queries straight from those fixed
 * fields.
 */
package com.evnolia.am.config.security;

import java.util.EnumSet;

/**
 * NT security settings.
 */
public enum NTConfigSecurity implements AmConfigSecurity {

    /**
     * Its empty flag set makes isFlagSet return false for PASSWORD_UPCASE and any other flag.
     */
    PASSWORD("CollectorPassword","AvailMan",true,"Enter an 8-character Data Collector password.",
    		EnumSet.noneOf(ConfigSecurityFlags.class)),
    
    /**
     * This semicolon closes the constant list so the fields and constructor below can follow.
     */
    ;

    private final String sSecurityKey;
    private final String sPassword;
    private final boolean bCustomerCustomizable;
    private final String sPasswordDesc;
    private final EnumSet<ConfigSecurityFlags> flags;

    public String getSecurityKey() {
    	return sSecurityKey;
    }
    
    public String getPassword() {
    	return sPassword;
    }
    
    public boolean isCustomerCustomizable() {
    	return bCustomerCustomizable;
    }
    
    public String getPasswordDesc() {
    	return sPasswordDesc;
    }

    /**
     * Return whether the given flag is set for this security
     * @param flag The flag to test
     * @return true if set, false otherwise
     */
    public boolean isFlagSet( ConfigSecurityFlags flag ) {
    	return flags.contains( flag );
    }
    
    public int getPasswordLength() {
    	// Comes from the interface constant rather than from the length of the stored default
    	// password.
    	return NT_AMDS_PASSWORD_LENGTH;
    }
    
    private NTConfigSecurity(String key, String pass, boolean custcust, String desc, EnumSet<ConfigSecurityFlags> fl) {
    	sSecurityKey = key;
		sPassword = pass;
		bCustomerCustomizable = custcust;
		sPasswordDesc = desc;
		flags = fl;
	}

}
