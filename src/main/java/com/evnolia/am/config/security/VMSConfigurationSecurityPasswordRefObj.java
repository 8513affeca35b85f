package com.evnolia.am.config.security;

import com.evnolia.am.config.ConfigurationConstants;

/**
 * An instance of this class stores reference information for
 * passwords.
 *
 */
public class VMSConfigurationSecurityPasswordRefObj extends
                                   ConfigurationSecurityPasswordRefObj
                                   implements ConfigurationConstants {

   /**
    * Constructor
    *
    * @param sDataObjKey  key to the data object
    */
   public VMSConfigurationSecurityPasswordRefObj( String sDataObjKey ) {

      super( sDataObjKey );

      iOSType = CONFIG_OS_VMS;

   } /* end VMSConfigurationSecurityPasswordRefObj Constructor */

} /* end class VMSConfigurationSecurityPasswordRefObj */
