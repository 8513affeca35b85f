package com.evnolia.am.config.security;

/**
 * enum defining a set of flags that apply to a particular AmConfigSecurity enum item.
 */
public enum ConfigSecurityFlags {

    /** Passwords should be upcased.
     * e.g. all lower case entries get upcased.
     */
    PASSWORD_UPCASE;
}
