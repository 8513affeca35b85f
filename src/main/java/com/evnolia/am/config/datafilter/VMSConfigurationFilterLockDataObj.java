package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

/**
 * This class is used for all configuration filter data objects associated with
 * lock contention.
 */
public class VMSConfigurationFilterLockDataObj extends ConfigurationFilterBaseDataObj {
    
    /**
     * The lock filter strings.
     */
    
    public String sFilters;
    
    
    public VMSConfigurationFilterLockDataObj(String sDataObjKey) {
        super(sDataObjKey,VMSConfigFilter.LOCK_CONTENTION,OSType.VMS,ConfigObjType.VMS_FILTER_LOCK);
        this.sFilters = VMSConfigurationFilterLockRefObj.getFilters();
    }

    /**
     * This constructor leaves the filter values unset; it is used by duplicate.
     * 
     * @param sDataObjKey String name of this configuration object
     * @param os Operating system setting
     * @param objType Type of the object described by this object.
     */
    public VMSConfigurationFilterLockDataObj(String sDataObjKey,
                                           OSType os,
                                           ConfigObjType objType) {
        super(sDataObjKey,VMSConfigFilter.LOCK_CONTENTION,os,objType);
    }

    
    
    /**
     * This operation must be provided to make a copy of the filter object.
     * 
     * @return The duplicate of this data object.
     */
    public ConfigurationBaseDataObj duplicate() {
        VMSConfigurationFilterLockDataObj filterLockDataObjDup;
        filterLockDataObjDup = new VMSConfigurationFilterLockDataObj(sDataObjKey,osType,configurationObjType);
        filterLockDataObjDup.configurationLevel = this.configurationLevel;

        filterLockDataObjDup.sFilters = this.sFilters;  
        
        return filterLockDataObjDup;
    }

    /**
     * This operation must be provided to copy the data from the filter object.
     *         
     * @param filterBaseDataObj The data object you want to copy
     */
    public void copyData(ConfigurationBaseDataObj filterBaseDataObj) {
        VMSConfigurationFilterLockDataObj filterLockDataObj;
        
        filterLockDataObj = (VMSConfigurationFilterLockDataObj) filterBaseDataObj;

        this.sFilters = filterLockDataObj.sFilters;  
        
        return;
    }

    /**
     * dumpValuesToString
     * 
     * Dump the values in this data object into a tokenized string.
     *         
     * @return A String containing the full tokenized set of values from 
     * this data object.
     */
    public String dumpValuesToString() {
        return configurationObjType.getObjTypeKey() + "~" +
            osType.name()         + "~" +
            getFilterKey()          + "~" +
            fixStringForOutput(this.sFilters);
    }

    /**
     * This operation must be provided compare the value in this filter object
     * with the filter object provided as a parameter.  A boolean value is returned
     * that indicates whether the filters are identical or not.
     *         
     * @param filterBaseDataObj The data object you want to compare with
     * @return True if the objects are identical, false otherwise.
     */
    public boolean equals(ConfigurationBaseDataObj filterBaseDataObj) {
        VMSConfigurationFilterLockDataObj filterLockDataObj;
        filterLockDataObj = (VMSConfigurationFilterLockDataObj) filterBaseDataObj;
        
        boolean bIsEqual = true;

        bIsEqual = bIsEqual && (this.sFilters.equals(filterLockDataObj.sFilters));

        return bIsEqual;
    }


    /**
     * printValues
     * 
     * Print the active settings of the data object.
     */
    public void printValues() {
        
        System.out.println("    sDataObjKey          = "+sDataObjKey);
        System.out.println("    filterType           = "+getFilterType());
        System.out.println("    sFilters             = "+sFilters);
        
        return; 
    }
    
    
    public ConfigStatus setValuesFromString(String sTokenizedValues) {
        
        String tokens [] = sTokenizedValues.split( "~" );
        
        if (tokens.length != 4) {
            return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;
        }
        
        try {
             this.configurationObjType = lookupObjType(tokens[0]);
             this.osType = OSType.valueOf(tokens[1]);
             
             // Skip token[2], the filter key.
        
             this.sFilters = fixStringFromInput(tokens[3]);
             
        } catch (NumberFormatException e) {
            return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
        } catch(IllegalArgumentException iae) {
            return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
        }
            
        return ConfigStatus.SUCCESS;
    }

    
    
}
