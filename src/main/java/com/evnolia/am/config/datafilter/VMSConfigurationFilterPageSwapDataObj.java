package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

/**
 * <p>Title: VMSConfigurationFilterPageSwapDataObj</p>
 *
 * <p>Description: Holds the VMS page and swap file filter values.</p>
 */
public class VMSConfigurationFilterPageSwapDataObj  extends
                                                    ConfigurationFilterBaseDataObj   {


    public int iUsedBlocks;
    public int iPagePercentUsed;
    public int iSwapPercentUsed;
    public int iTotalBlocks;
    public int iReuseableBlocks;
    public boolean isaPageFile;
    public boolean isaSwapFile;

    /**
     * Starts from the defaults given by VMSConfigurationFilterPageSwapRefObj, so a new filter has
     * values before any string is parsed.
     */
    public VMSConfigurationFilterPageSwapDataObj(String sDataObjKey) {
        super(sDataObjKey, VMSConfigFilter.PAGE_SWAP,
            OSType.VMS, ConfigObjType.VMS_FILTER_PAGE_SWAP);

        iUsedBlocks = VMSConfigurationFilterPageSwapRefObj.getUsedBlocks();
        iPagePercentUsed = VMSConfigurationFilterPageSwapRefObj.getPagePercentUsed();
        iSwapPercentUsed = VMSConfigurationFilterPageSwapRefObj.getSwapPercentUsed();
        iTotalBlocks = VMSConfigurationFilterPageSwapRefObj.getTotalBlocks();
        iReuseableBlocks = VMSConfigurationFilterPageSwapRefObj.getReuseableBlocks();
        isaPageFile = VMSConfigurationFilterPageSwapRefObj.isaPageFile();
        isaSwapFile = VMSConfigurationFilterPageSwapRefObj.isaSwapFile();

    }

    /**
     * Leaves every value at the Java default of 0 or false; duplicate() overwrites them all right
     * after.
     */
    public VMSConfigurationFilterPageSwapDataObj(String sDataObjKey,
        OSType osType,
        ConfigObjType configObjType) {
        super(sDataObjKey, VMSConfigFilter.PAGE_SWAP,
            osType, configObjType);
    }


    public ConfigurationBaseDataObj duplicate() {
        VMSConfigurationFilterPageSwapDataObj newFilterObj = new
            VMSConfigurationFilterPageSwapDataObj(this.sDataObjKey,
            this.osType,
            this.configurationObjType);
        // The level is set here because the constructor does not take it, unlike copyData(), which
        // leaves it alone.
        newFilterObj.configurationLevel = this.configurationLevel;
        newFilterObj.iUsedBlocks = this.iUsedBlocks;
        newFilterObj.iPagePercentUsed = this.iPagePercentUsed;
        newFilterObj.iSwapPercentUsed = this.iSwapPercentUsed;
        newFilterObj.iTotalBlocks = this.iTotalBlocks;
        newFilterObj.iReuseableBlocks = this.iReuseableBlocks;
        newFilterObj.isaPageFile = this.isaPageFile;
        newFilterObj.isaSwapFile = this.isaSwapFile;

        return newFilterObj;
    }

    /**
     * Copy data from ConfigurationBaseDataObj object to this object.
     *
     * @param configPanelBaseDataObj
     */
    public void copyData(ConfigurationBaseDataObj configPanelBaseDataObj) {
        // Only the seven filter values are copied. The key, OS type, object type and
        // configurationLevel of this object stay as they were. An argument of another class throws
        // ClassCastException.
        VMSConfigurationFilterPageSwapDataObj configFilterPageSwapDataDataObject
            = (VMSConfigurationFilterPageSwapDataObj)configPanelBaseDataObj;

        this.iUsedBlocks = configFilterPageSwapDataDataObject.iUsedBlocks;
        this.iPagePercentUsed = configFilterPageSwapDataDataObject.iPagePercentUsed;
        this.iSwapPercentUsed = configFilterPageSwapDataDataObject.iSwapPercentUsed;
        this.iTotalBlocks = configFilterPageSwapDataDataObject.iTotalBlocks;
        this.iReuseableBlocks = configFilterPageSwapDataDataObject.iReuseableBlocks;
        this.isaPageFile = configFilterPageSwapDataDataObject.isaPageFile;
        this.isaSwapFile = configFilterPageSwapDataDataObject.isaSwapFile;

    }

    /**
     * Dumps data values into a tilde-delimited String value.
     *
     * String Format:<br>
     * configurationObjType key + "~" + <br>
     * osType name() value + "~"+ <br>
     * filter key + "~"+ <br>
     * iUsedBlocks + "~" + <br>
     * iPagePercentUsed + "~" + <br>
     * iSwapPercentUsed + "~" + <br>
     * iTotalBlocks + "~" + <br>
     * iReuseableBlocks + "~" + <br>
     * isaPageFile + "~" + <br>
     * isaSwapFile <br>
     *
     * @return String value containing all attribute values of this object.
     */
    public String dumpValuesToString() {
        // The field order must match the token indices read in setValuesFromString(). For example,
        // 500 used blocks, 40 and 20 percent, 2000 total, 100 reusable, a page file and no swap
        // file give a tail of 500~40~20~2000~100~true~false, for 10 tokens in all.
        return configurationObjType.getObjTypeKey() + "~" +
            osType.name() + "~" +
            getFilterKey() + "~" +
            iUsedBlocks + "~" +
            iPagePercentUsed + "~" +
            iSwapPercentUsed + "~" +
            iTotalBlocks + "~" +
            iReuseableBlocks + "~" +
            isaPageFile + "~" +
            isaSwapFile;


    }

    /**
     * Compares values of this object with object passed in as a parameter.
     *
     * @param configurationBaseDataObj
     * @return boolean value indicating if objects are the same.
     */
    public boolean equals(ConfigurationBaseDataObj  configurationBaseDataObj)
    {
        // Only the seven filter values are compared; key, OS type, object type and level are
        // ignored. Another class throws ClassCastException, and null throws NullPointerException.
        VMSConfigurationFilterPageSwapDataObj objVMSConfigFilterPageSwapData =
            (VMSConfigurationFilterPageSwapDataObj) configurationBaseDataObj;

        boolean isequal = true;

        isequal = isequal &&
            (this.iUsedBlocks == objVMSConfigFilterPageSwapData.iUsedBlocks);

        isequal = isequal &&
            (this.iPagePercentUsed == objVMSConfigFilterPageSwapData.iPagePercentUsed);

        isequal = isequal &&
              (this.iSwapPercentUsed == objVMSConfigFilterPageSwapData.iSwapPercentUsed );

        isequal = isequal &&
            (this.iTotalBlocks == objVMSConfigFilterPageSwapData.iTotalBlocks);

         isequal = isequal &&
            (this.iReuseableBlocks == objVMSConfigFilterPageSwapData.iReuseableBlocks );

         isequal = isequal &&
            (this.isaPageFile == objVMSConfigFilterPageSwapData.isaPageFile);

         isequal = isequal &&
            (this.isaSwapFile == objVMSConfigFilterPageSwapData.isaSwapFile);

        return isequal;
    }

    /**
     * Prints all values. Used for debugging.
     */
    public void printValues() {
        System.out.println("    sDataObjKey          = " + sDataObjKey);
        System.out.println("    filterType           = " + getFilterType());
        System.out.println("    iUsedBlocks          = " + iUsedBlocks);
        System.out.println("    iPagePercentUsed     = " + iPagePercentUsed);
        System.out.println("    iSwapPercentUsed     = " + iSwapPercentUsed);
        System.out.println("    iTotalBlocks         = " + iTotalBlocks);
        System.out.println("    iReuseableBlocks     = " + iReuseableBlocks);
        System.out.println("    isaPageFile          = " + isaPageFile);
        System.out.println("    isaSwapFile          = " + isaSwapFile);
   }

    /**
     * Sets this object attribute values from tilde-delimited string.
     * Tokens are parsed in the order they are defined; the filter key
     * token is skipped. See String format in dumpValuesToString ().<br>
     * Int and Boolean values are converted using Integer.parseInt () and
     * Boolean.parseBoolean().<br>
     * Returns SUCCESS if all tokens are parsed sucessfully, otherwise
     * returns one of the error conditions.
     *
     * @param sTokenizedValues Tilde-delimited String
     * containing all attribute values.
     * @return ConfigStatus
     */
    public ConfigStatus setValuesFromString(String sTokenizedValues)  {

        // split() drops trailing empty strings. A value missing at the end shortens the array and
        // fails the count check, while one missing in the middle stays as an empty token and fails
        // parseInt. A null argument throws NullPointerException here.
        String[] tokens = sTokenizedValues.split("~");

        if(tokens.length != 10) {
            return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;
        }

        // Fields are assigned one at a time, so a failure partway through leaves the earlier
        // fields already changed.
        try {

            this.configurationObjType = lookupObjType (tokens[0]);
            this.osType = OSType.valueOf(tokens[1]);

            // tokens[2], the filter key, is skipped, because both constructors fix the filter type
            // to PAGE_SWAP.
            this.iUsedBlocks = Integer.parseInt(tokens[3]);

            this.iPagePercentUsed = Integer.parseInt(tokens[4]);

            this.iSwapPercentUsed = Integer.parseInt(tokens[5]);

            this.iTotalBlocks = Integer.parseInt(tokens[6]);


            this.iReuseableBlocks = Integer.parseInt(tokens[7]);


            // parseBoolean never throws. Anything other than "true", in any letter case, becomes
            // false.
            this.isaPageFile = Boolean.parseBoolean(tokens[8]);

            this.isaSwapFile = Boolean.parseBoolean(tokens[9]);

        } catch( NumberFormatException nfe) {
            // NumberFormatException extends IllegalArgumentException, so it must be caught first
            // to return this status. Numbers outside the int range also end up here.
            return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;

        } catch (IllegalArgumentException iae) {
            // Reached when OSType.valueOf does not recognise the name in tokens[1].
            return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
        }


        return ConfigStatus.SUCCESS;
    }

}
