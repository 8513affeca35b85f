/*
 * Registers a factory with a ConfigurationDataObj whose integer overload builds no data objects;
 * the ConfigObjType overload turns a type key into its table index before passing it on.
 */
package com.evnolia.am.config;

import java.util.Arrays;

public class ConfigurationFactoryNT implements ConfigurationFactory
    {
    static public void createAndRegister( ConfigurationDataObj aDataObjIn )
        {
        aDataObjIn.registerFactory( new ConfigurationFactoryNT() );
        }

    public ConfigurationBaseDataObj createDataObj(
        int iDataObjTypeCodeIn, String sDataKeyIn )
        {
        ConfigurationBaseDataObj aDataOut;
        aDataOut = null;

        // Only the empty default exists, so every code, including -1, leaves aDataOut null.
        switch ( iDataObjTypeCodeIn )
            {
            default:
                {
                }
            }

        return aDataOut;
        }

    public ConfigurationBaseDataObj createDataObj(
        ConfigObjType aDataObjTypeIn, String sDataKeyIn )
        {
        return createDataObj( Arrays.asList( ConfigurationBaseDataConstants.sDataObjTable ).indexOf( aDataObjTypeIn.getObjTypeKey() ), sDataKeyIn );
        }
    }
