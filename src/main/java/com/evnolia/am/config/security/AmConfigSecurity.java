package com.evnolia.am.config.security;

/**
 * Interface defining an Amds security attribute.
 */
public interface AmConfigSecurity {

    /** Length for NT Amds security passwords */
    final static int NT_AMDS_PASSWORD_LENGTH = 8;
    /** Length for VMS Amds security passwords */
    final static int VMS_AMDS_PASSWORD_LENGTH = 8;

    String getSecurityKey();
    String getPassword();
    boolean isCustomerCustomizable();
    String getPasswordDesc();
    boolean isFlagSet(ConfigSecurityFlags flag);
    
    int getPasswordLength();

}
