/*
 * Registers with a ConfigurationDataObj a factory that turns a numeric type code, or a
 * ConfigObjType resolved to that code, into a new configuration data object bound to the given
 * key. The type form looks up the type's key in sDataObjTable and passes its position to the
 * integer form, so each case number below stands for a position in that table. Codes without a
 * case produce null rather than an exception, and every call builds a fresh object.
 */
package com.evnolia.am.config;

import java.util.Arrays;

import com.evnolia.am.config.datacollection.NTConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPUDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterLockDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.config.event.NTConfigurationEventDataObj;
import com.evnolia.am.config.event.VMSConfigurationEventDataObj;
import com.evnolia.am.config.hellofilter.VMSConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.procwatch.VMSConfigurationProcWatchDataObj;
import com.evnolia.am.config.security.NTConfigurationSecurityPasswordDataObj;
import com.evnolia.am.config.security.VMSConfigurationSecurityPasswordDataObj;

public class ConfigurationFactoryVMS implements ConfigurationFactory
    {
    /**
     * Registration goes through the data object; each call creates a new factory instance, and the
     * factory holds no state of its own.
     */
    static public void createAndRegister( ConfigurationDataObj aDataObjIn )
        {
        aDataObjIn.registerFactory( new ConfigurationFactoryVMS() );
        }

    /**
     * Returns a new object whose class is picked by the code; the key is passed unchanged to that
     * object's constructor.
     */
    public ConfigurationBaseDataObj createDataObj(
        int iDataObjTypeCodeIn, String sDataKeyIn )
        {
        ConfigurationBaseDataObj aDataOut;
        aDataOut = null;

        switch ( iDataObjTypeCodeIn )
            {
            // Codes 0 to 2 build the NT collection, event and security password objects, so this
            // factory also covers those three types.
            case 0:
                {
                aDataOut = new NTConfigurationCollectionDataObj( sDataKeyIn );
                break;
                }

            case 1:
                {
                aDataOut = new NTConfigurationEventDataObj( sDataKeyIn );
                break;
                }

            case 2:
                {
                aDataOut = new NTConfigurationSecurityPasswordDataObj( sDataKeyIn );
                break;
                }

            // Codes 3 through 14 select the VMS collection, event, filter, security password,
            // group node list and ProcWatch objects.
            case 3:
                {
                aDataOut = new VMSConfigurationCollectionDataObj( sDataKeyIn );
                break;
                }

            case 4:
                {
                aDataOut = new VMSConfigurationEventDataObj( sDataKeyIn );
                break;
                }

            case 5:
                {
                aDataOut = new VMSConfigurationFilterCPUDataObj( sDataKeyIn );
                break;
                }

            case 6:
                {
                aDataOut = new VMSConfigurationFilterDiskStatusDataObj( sDataKeyIn );
                break;
                }

            case 7:
                {
                aDataOut = new VMSConfigurationFilterDiskVolumeDataObj( sDataKeyIn );
                break;
                }

            case 8:
                {
                aDataOut = new VMSConfigurationFilterIODataObj( sDataKeyIn );
                break;
                }

            case 9:
                {
                aDataOut = new VMSConfigurationFilterLockDataObj( sDataKeyIn );
                break;
                }

            case 10:
                {
                aDataOut = new VMSConfigurationFilterMemoryDataObj( sDataKeyIn );
                break;
                }

            case 11:
                {
                aDataOut = new VMSConfigurationFilterPageSwapDataObj( sDataKeyIn );
                break;
                }

            case 12:
                {
                aDataOut = new VMSConfigurationSecurityPasswordDataObj( sDataKeyIn );
                break;
                }

            case 13:
                {
                aDataOut = new VMSConfigurationGroupNodeListDataObj( sDataKeyIn );
                break;
                }

            case 14:
                {
                aDataOut = new VMSConfigurationProcWatchDataObj( sDataKeyIn );
                break;
                }

            // Any other code, such as -1 from a key missing in sDataObjTable or anything from 15
            // up, falls through here and null is returned.
            default:
                {
                }
            }

        return aDataOut;
        }

    public ConfigurationBaseDataObj createDataObj(
        ConfigObjType aDataObjTypeIn, String sDataKeyIn )
        {
        // For example, a key at position 5 of sDataObjTable yields code 5 and a
        // VMSConfigurationFilterCPUDataObj; reordering the table without renumbering the cases
        // would create the wrong class.
        return createDataObj( Arrays.asList( ConfigurationBaseDataConstants.sDataObjTable ).indexOf( aDataObjTypeIn.getObjTypeKey() ), sDataKeyIn );
        }
    }
