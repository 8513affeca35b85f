package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

/**
 * This class is used for all configuration filter data objects associated with
 * I/O type resources.
 */
public class VMSConfigurationFilterIODataObj extends ConfigurationFilterBaseDataObj {

    /**
     * I/O filter values.
     */
    public  double  dBIORate;
    public  double  dDIORate;
    public  double  dPIORate;
    public  int     iOpenFileCount;
    
    public  int     iBIORemaining;
    public  int     iDIORemaining;
    public  int     iBytlmRemaining;
    public  int     iOpenFilesRemaining;

    public VMSConfigurationFilterIODataObj(String sDataObjKey) {
        super(sDataObjKey,VMSConfigFilter.IO,OSType.VMS,ConfigObjType.VMS_FILTER_IO);
        
        // Set the default values inside this object.
        this.dBIORate          = VMSConfigurationFilterIORefObj.getBIORate();
        this.dDIORate          = VMSConfigurationFilterIORefObj.getDIORate();
        this.dPIORate          = VMSConfigurationFilterIORefObj.getPIORate();
        this.iOpenFileCount    = VMSConfigurationFilterIORefObj.getOpenFileCount();
        
        this.iBIORemaining        = VMSConfigurationFilterIORefObj.getBIORemaining();
        this.iDIORemaining        = VMSConfigurationFilterIORefObj.getDIORemaining();
        this.iBytlmRemaining      = VMSConfigurationFilterIORefObj.getBytlmRemaining();
        this.iOpenFilesRemaining  = VMSConfigurationFilterIORefObj.getOpenFilesRemaining();
        
    }

    /**
     * This constructor leaves the filter values unset; it is used by duplicate.
     * 
     * @param sDataObjKey String name of this configuration object
     * @param os Operating system setting
     * @param objType Type of the object described by this object.
     */
    public VMSConfigurationFilterIODataObj(String sDataObjKey,
                                           OSType os,
                                           ConfigObjType objType) {
        super(sDataObjKey,VMSConfigFilter.IO,os,objType);
    }

    /**
     * This operation must be provided to make a copy of the filter object.
     * 
     * @return The duplicate of this data object.
     */
    public ConfigurationBaseDataObj duplicate() {
        VMSConfigurationFilterIODataObj filterIODataObjDup;
        
        filterIODataObjDup 
        = new VMSConfigurationFilterIODataObj(sDataObjKey,osType,configurationObjType);
        filterIODataObjDup.configurationLevel = this.configurationLevel;

        filterIODataObjDup.dBIORate          = this.dBIORate;  
        filterIODataObjDup.dDIORate          = this.dDIORate;  
        filterIODataObjDup.dPIORate          = this.dPIORate;  
        filterIODataObjDup.iOpenFileCount    = this.iOpenFileCount;  

        filterIODataObjDup.iBIORemaining        = this.iBIORemaining;  
        filterIODataObjDup.iDIORemaining        = this.iDIORemaining;  
        filterIODataObjDup.iBytlmRemaining      = this.iBytlmRemaining;  
        filterIODataObjDup.iOpenFilesRemaining  = this.iOpenFilesRemaining;  

        return filterIODataObjDup;
    }

    /**
     * This operation must be provided to copy the data from the filter object.
     *         
     * @param filterBaseDataObj The data object you want to copy
     */
    public void copyData(ConfigurationBaseDataObj filterBaseDataObj) {
        VMSConfigurationFilterIODataObj filterIODataObj;
        filterIODataObj = (VMSConfigurationFilterIODataObj) filterBaseDataObj;

        this.dBIORate          = filterIODataObj.dBIORate;  
        this.dDIORate          = filterIODataObj.dDIORate;  
        this.dPIORate          = filterIODataObj.dPIORate;  
        this.iOpenFileCount    = filterIODataObj.iOpenFileCount;  

        this.iBIORemaining        = filterIODataObj.iBIORemaining;  
        this.iDIORemaining        = filterIODataObj.iDIORemaining;  
        this.iBytlmRemaining      = filterIODataObj.iBytlmRemaining;  
        this.iOpenFilesRemaining  = filterIODataObj.iOpenFilesRemaining;  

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
            this.dBIORate       + "~" +
            this.dDIORate       + "~" +
            this.dPIORate       + "~" +
            this.iOpenFileCount + "~" +
            this.iBIORemaining + "~" +
            this.iDIORemaining + "~" +
            this.iBytlmRemaining + "~" +
            this.iOpenFilesRemaining;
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
        VMSConfigurationFilterIODataObj filterIODataObj;
        filterIODataObj = (VMSConfigurationFilterIODataObj) filterBaseDataObj;
        
        boolean bIsEqual = true;
        bIsEqual = bIsEqual && (this.dBIORate       == filterIODataObj.dBIORate);
        bIsEqual = bIsEqual && (this.dDIORate       == filterIODataObj.dDIORate);
        bIsEqual = bIsEqual && (this.dPIORate       == filterIODataObj.dPIORate);
        bIsEqual = bIsEqual && (this.iOpenFileCount == filterIODataObj.iOpenFileCount);
        
        bIsEqual = bIsEqual && (this.iBIORemaining       == filterIODataObj.iBIORemaining);
        bIsEqual = bIsEqual && (this.iDIORemaining       == filterIODataObj.iDIORemaining);
        bIsEqual = bIsEqual && (this.iBytlmRemaining       == filterIODataObj.iBytlmRemaining);
        bIsEqual = bIsEqual && (this.iOpenFilesRemaining == filterIODataObj.iOpenFilesRemaining);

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
        System.out.println(""+dBIORate);
        System.out.println(""+dDIORate);
        System.out.println(""+dPIORate);
        System.out.println("    iOpenFileCount       = "+iOpenFileCount);
        System.out.println("    iBIORemaining        = "+iBIORemaining);
        System.out.println("    iDIORemaining        = "+iDIORemaining);
        System.out.println("    iBytlmRemaining      = "+iBytlmRemaining);
        System.out.println("    iOpenFilesRemaining  = "+iOpenFilesRemaining);

    }
    
    
    public ConfigStatus setValuesFromString(String sTokenizedValues) {
        
        String tokens [] = sTokenizedValues.split( "~" );
        
        if (tokens.length != 11) {
            return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;
        }
        
        try {
 
             this.configurationObjType = lookupObjType(tokens[0]);
             
             this.osType = OSType.valueOf(tokens[1]);
             
             // Skip token[2], the filter key.
        
             this.dBIORate = Double.parseDouble(tokens[3]);
             this.dDIORate = Double.parseDouble(tokens[4]);
             this.dPIORate = Double.parseDouble(tokens[5]);
             this.iOpenFileCount = Integer.parseInt(tokens[6]);
             
             this.iBIORemaining        = Integer.parseInt(tokens[7]);
             this.iDIORemaining        = Integer.parseInt(tokens[8]);
             this.iBytlmRemaining      = Integer.parseInt(tokens[9]);
             this.iOpenFilesRemaining  = Integer.parseInt(tokens[10]);

        
        } catch (java.lang.NumberFormatException e) {
            return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
        } catch(IllegalArgumentException iae) {
            return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
        }
            
        return ConfigStatus.SUCCESS;
    }

    
    
}
