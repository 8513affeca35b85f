package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;
import com.evnolia.am.lib.LibParameters;

/**
 * <b>File:</b>         VMSConfigurationFilterDiskVolumeDataObj.java<br>
 * <br>
 * <b>Description:</b>  The <code>VMSConfigurationFilterDiskVolumeDataObj</code> stores the filter
 * settings for VMS disk volumes.<br>
 * <br>
 *
 */
public class VMSConfigurationFilterDiskVolumeDataObj
    extends ConfigurationFilterBaseDataObj {

    // ***********************************************************
    // Instance Variables
    // ***********************************************************
    /**
     * <b>iUsedBlocks</b><br>
     * Indicates the number of used blocks in a disk volume.<br>
     */
    public int iUsedBlocks;

    /**
     * <b>iPercentUsed</b><br>
     * Indicates the percentage of used disk of a disk volume.<br>
     */
    public int iPercentUsed;

    /**
     * <b>iFreeBlocks</b><br>
     * Indicates the number of free blocks of a disk volume.<br>
     */
    public int iFreeBlocks;

    /**
     * <b>dQueueLength</b><br>
     * Indicates the Queue Length of a disk volume.<br>
     */
    public double dQueueLength;

    /**
     * <b>dOperations</b><br>
     * Indicates the Operations of a disk volume.<br>
     */
    public double dOperations;

    /**
     * <b>isaRAMDisk</b><br>
     * Indicates if the disk volume is classified as a RAM Disk.<br>
     */
    public boolean isaRAMDisk;

    /**
     * <b>isaReadOnlyDisk</b><br>
     * Indicates if the disk volume is classified as a read-only Disk.<br>
     */
    public boolean isaReadOnlyDisk;

    /**
     * <b>isaSecondaryPSDisk</b><br>
     * Indicates if the disk volume is classified as a Secondary Paging and Swap Disk.<br>
     */
    public boolean isaSecondaryPSDisk;

    /**
     *  <b>bUseUserDiskFilter</b><br>
     *  Indicates if the <code>VMSConfigurationFilterDiskVolumeDataObj</code>
     *  will use the <code>sUserDiskFilter</code> to determine if the disk should
     *  be monitored.<br>
     */
    public boolean bUseUserDiskFilter;

    /**
     *  <b>sUserDiskFilter</b><br>
     *  User Disk Filter to be used.<br>
     */
    public String sUserDiskFilter;

    // ***********************************************************
    // Constructors
    // ***********************************************************
    /**
     * Default Constructor. Creates a <code>VMSConfigurationFilterDiskVolumeDataObj</code> using the
     * provided data key.
     *
     * @param sDataObjKey <code>String</code> formed from the object configuration key and filter
     *                                        key using the format "objkey:filterkey".
     */
    public VMSConfigurationFilterDiskVolumeDataObj(String sDataObjKey) {
        // Fixes the filter type to DISK_VOLUME, the OS to VMS and the object type to
        // VMS_FILTER_DISK_VOLUME. It then fills every setting, including sUserDiskFilter, from the
        // defaults in VMSConfigurationFilterDiskVolumeRefObj.
        super(sDataObjKey,
              VMSConfigFilter.DISK_VOLUME,
              OSType.VMS,
              ConfigObjType.VMS_FILTER_DISK_VOLUME);

        this.iUsedBlocks    = VMSConfigurationFilterDiskVolumeRefObj.getUsedBlocks();
        this.iPercentUsed   = VMSConfigurationFilterDiskVolumeRefObj.getPercentUsed();
        this.iFreeBlocks    = VMSConfigurationFilterDiskVolumeRefObj.getFreeBlocks();
        this.dQueueLength   = VMSConfigurationFilterDiskVolumeRefObj.getQueueLength();
        this.dOperations    = VMSConfigurationFilterDiskVolumeRefObj.getOperations();
        this.isaRAMDisk     = VMSConfigurationFilterDiskVolumeRefObj.isaRAMDisk();
        this.isaReadOnlyDisk= VMSConfigurationFilterDiskVolumeRefObj.isaReadOnlyDisk();
        this.isaSecondaryPSDisk     = VMSConfigurationFilterDiskVolumeRefObj.isaSecondaryPSDisk();
        this.bUseUserDiskFilter     = VMSConfigurationFilterDiskVolumeRefObj.isUseUserDiskFilter();
        this.sUserDiskFilter        = VMSConfigurationFilterDiskVolumeRefObj.getUserDiskFilter();
    }

    /**
     * Constructor. Creates a <code>VMSConfigurationFilterDiskVolumeDataObj</code> using the
     * provided data key, operating system type and configuration object type.
     *
     * @param sDataObjKey <code>String</code> formed from the object configuration key and filter
     *                                        key using the format "objkey:filterkey".
     * @param osType      The operating system type.
     * @param configType  The configuration object type.
     */
    public VMSConfigurationFilterDiskVolumeDataObj(String sDataObjKey, OSType osType, ConfigObjType configType) {

        // Leaves the numbers at 0, the flags false and sUserDiskFilter null until duplicate(),
        // copyData() or setValuesFromString() sets them. On such an object equals() throws
        // NullPointerException and isDiskInUserDiskFilter() returns false.
        super(sDataObjKey,
              VMSConfigFilter.DISK_VOLUME,
              osType,
              configType);
    }

    /**
     * Duplicates this object. Each variable of the the object is copied
     * to a new <code>VMSConfigurationFilterDiskVolumeDataObj</code>.
     *
     * @return <code>ConfigurationBaseDataObj</code> - The new <code>VMSConfigurationFilterDiskVolumeDataObj</code>.
     */
    @Override
    public ConfigurationBaseDataObj duplicate() {

        // Keeps the OS and object type of this object and copies configurationLevel, which
        // copyData() does not.
        VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj = new VMSConfigurationFilterDiskVolumeDataObj(this.sDataObjKey, this.osType, this.configurationObjType);
        filterDiskVolumeDataObj.configurationLevel  = this.configurationLevel;
        filterDiskVolumeDataObj.iUsedBlocks         = this.iUsedBlocks;
        filterDiskVolumeDataObj.iPercentUsed        = this.iPercentUsed;
        filterDiskVolumeDataObj.iFreeBlocks         = this.iFreeBlocks;
        filterDiskVolumeDataObj.dQueueLength        = this.dQueueLength;
        filterDiskVolumeDataObj.dOperations         = this.dOperations;
        filterDiskVolumeDataObj.isaRAMDisk          = this.isaRAMDisk;
        filterDiskVolumeDataObj.isaReadOnlyDisk     = this.isaReadOnlyDisk;
        filterDiskVolumeDataObj.isaSecondaryPSDisk  = this.isaSecondaryPSDisk;
        filterDiskVolumeDataObj.bUseUserDiskFilter  = this.bUseUserDiskFilter;
        // Both objects now share one String instance. Java strings cannot change, so new filter
        // text for one object means assigning a new string, which leaves the other untouched.
        filterDiskVolumeDataObj.sUserDiskFilter     = this.sUserDiskFilter;

        return filterDiskVolumeDataObj;
    }

    /**
     * This method will copy all of the necessary data from the passed
     * <code>ConfigurationFilterBaseDataObj</code> to this object. <b>Note:</b> Not all of the data
     * from the passed object will be copied, only those required.
     *
     * @param filterBaseDataObj <code>filterBaseDataObj</code> - The <code>VMSConfigurationFilterDiskVolumeDataObj</code> to be copied.
     */
    @Override
    public void copyData(ConfigurationBaseDataObj filterBaseDataObj) {

        // The cast throws ClassCastException for any other type. The key, OS, object type and
        // configuration level of this object stay unchanged.
        VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj = (VMSConfigurationFilterDiskVolumeDataObj)filterBaseDataObj;
        this.iUsedBlocks        = filterDiskVolumeDataObj.iUsedBlocks;
        this.iPercentUsed       = filterDiskVolumeDataObj.iPercentUsed;
        this.iFreeBlocks        = filterDiskVolumeDataObj.iFreeBlocks;
        this.dQueueLength       = filterDiskVolumeDataObj.dQueueLength;
        this.dOperations        = filterDiskVolumeDataObj.dOperations;
        this.isaRAMDisk         = filterDiskVolumeDataObj.isaRAMDisk;
        this.isaReadOnlyDisk    = filterDiskVolumeDataObj.isaReadOnlyDisk;
        this.isaSecondaryPSDisk  = filterDiskVolumeDataObj.isaSecondaryPSDisk;
        this.bUseUserDiskFilter = filterDiskVolumeDataObj.bUseUserDiskFilter;
        this.sUserDiskFilter    = filterDiskVolumeDataObj.sUserDiskFilter;
    }

    /**
     * This method will provide a <code>String</code> containing each contained value separated
     * by a '~'. This String can be passed to <code>setValuesFromString(String sTokenizedValues)</code> 
     * to have an identical object created.<br>
     *
     * @return <code>String</code> - A String representation of all contained values.
     *
     * @see #setValuesFromString(String sTokenizedValues)
     */
    @Override
    public String dumpValuesToString() {

        // The field order defines the indices setValuesFromString() reads: 0 object type key, 1 OS
        // name, 2 filter key, 3 used blocks, 4 percent used, 5 free blocks, 6 queue length, 7
        // operations, 8 to 11 the four flags, 12 the user disk filter, 13 fields in all. Doubles
        // print in Java form, so a queue length of 2.5 is written "2.5" and 2 is written "2.0";
        // Double.parseDouble reads both back.
        return(this.configurationObjType.getObjTypeKey() + "~" +
               this.osType.name() + "~" +
               this.getFilterKey() + "~" +
               this.iUsedBlocks + "~" +
               this.iPercentUsed + "~" +
               this.iFreeBlocks + "~" +
               this.dQueueLength + "~" +
               this.dOperations + "~" +
               this.isaRAMDisk + "~" +
               this.isaReadOnlyDisk + "~" +
               this.isaSecondaryPSDisk + "~" +
               this.bUseUserDiskFilter + "~" +
               this.fixStringForOutput(this.sUserDiskFilter));
    }

    /**
     * This method will compare all contained values with the values contained in the
     * passed <code>ConfigurationFilterBaseDataObj</code> and returns an aggregate
     * result. If all values are equal, <code>true</code> is returned otherwise
     * <code>false</code> is returned.
     *
     * @param filterBaseDataObj <code>ConfigurationFilterBaseDataObj</code> - The comparable object.
     *
     * @return <code>boolean</code> - Whether or not all values match.
     */
    @Override
    public boolean equals(ConfigurationBaseDataObj filterBaseDataObj) {

        // The cast throws ClassCastException for any other type. Only the settings are compared,
        // not the key, OS or object type.
        VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj = (VMSConfigurationFilterDiskVolumeDataObj)filterBaseDataObj;

        boolean bIsEqual = true;
        bIsEqual = bIsEqual && this.iUsedBlocks         == filterDiskVolumeDataObj.iUsedBlocks;
        bIsEqual = bIsEqual && this.iPercentUsed        == filterDiskVolumeDataObj.iPercentUsed;
        bIsEqual = bIsEqual && this.iFreeBlocks         == filterDiskVolumeDataObj.iFreeBlocks;
        // The doubles are compared exactly with ==, and NaN, which parseDouble accepts, never
        // equals even itself.
        bIsEqual = bIsEqual && this.dQueueLength        == filterDiskVolumeDataObj.dQueueLength;
        bIsEqual = bIsEqual && this.dOperations         == filterDiskVolumeDataObj.dOperations;
        bIsEqual = bIsEqual && this.isaRAMDisk          == filterDiskVolumeDataObj.isaRAMDisk;
        bIsEqual = bIsEqual && this.isaReadOnlyDisk     == filterDiskVolumeDataObj.isaReadOnlyDisk;
        bIsEqual = bIsEqual && this.isaSecondaryPSDisk  == filterDiskVolumeDataObj.isaSecondaryPSDisk;
        bIsEqual = bIsEqual && this.bUseUserDiskFilter  == filterDiskVolumeDataObj.bUseUserDiskFilter;
        // This object's sUserDiskFilter must not be null, or this line throws
        // NullPointerException; a null in the other object just gives false.
        bIsEqual = bIsEqual && this.sUserDiskFilter.equals(filterDiskVolumeDataObj.sUserDiskFilter);
        return bIsEqual;
    }

    /**
     * <b>isDiskInUserDiskFilter</b> <br>
     * This method returns if the passed disk device name matches the user disk filter. It will
     * compare the <code>sDiskDeviceName</code> parameter against the <code>sUserDiskFilter</code>
     * field to determine if there is a match.<br>
     * <br>
     * The following string are candidates for the <code>sUserDiskFilter</code> field:<br>
     * <ul>
     *   <li>'*' - Wild Card</li>
     *   <li>Any portion starting with a '*'</li>
     * </ul>
     * Examples:<br>
     * <ul>
     *   <li>sUserDiskFilter = DuA7</li>
     *   <li>sUserDiskFilter = DuA7;ALPHA;BETA</li>
     *   <li>sUserDiskFilter = Du*</li>
     *   <li>sUserDiskFilter = *Du*</li>
     *   <li>sUserDiskFilter = *A7</li>
     *   <li>sUserDiskFilter = A7;*BETA</li>
     *   <li>sUserDiskFilter = A7;*BETA;GAMMA</li>
     * </ul>
     * @param sDiskDeviceName The disk device name to check.
     *
     * @return <code>boolean</code> - <code>true</code> if a match is found, 
     *                                <code>false</code> otherwise.
     */
    public boolean isDiskInUserDiskFilter(String sDiskDeviceName) {

        // The result stays false for a null device name, for a filter that throws, and when no
        // entry matches.
        boolean bFound = false;

        if(null == sDiskDeviceName)
            return bFound;

        try {
            // Entries are separated by ';' and used as typed, with no trimming, so "A7; BETA"
            // holds the entry " BETA" with a leading space. All matching below is case-sensitive.
            String[] sFilterArray = sUserDiskFilter.split(";");
            // The loop stops at the first entry that matches.
            for(int i = 0; (i < sFilterArray.length) && (!bFound); i++) {

                String sUserFilterDiskName = sFilterArray[i];
                int iLocation = sUserFilterDiskName.indexOf("*");
                int iLength = sUserFilterDiskName.length();

                // -------------------------------------------------------
                // If it does not contain a '*' then do a full string match
                // -------------------------------------------------------
                if(iLocation != -1) {
                    String sFilterString;

                    // ---------------------------------------------------
                    // We have a '*' in the string so parse it.
                    // If the '*' is the first char then keep
                    // everything after it.
                    // ---------------------------------------------------
                    if(iLocation == 0) {
                        // A leading '*' makes the entry a contains test, not an ends-with test:
                        // "*A7" leaves "A7" and matches any name containing A7. A lone "*" leaves
                        // "" and matches every name.
                        sFilterString = sUserFilterDiskName.substring(1, iLength);

                        // -------------------------------------------------------
                        // We need to perform a sub string check that starts after
                        // the first '*' up to the next '*'.  If any '*' is in
                        // the filter string aside from the first location this
                        // logic will fail.
                        // The following strings would cause a failure :
                        //                      - *du*ABC
                        //                      - *dub*C
                        //                      - ********
                        //                      - *A****
                        // -------------------------------------------------------
                        iLocation = sFilterString.indexOf("*");
                        // iLocation was found in the text after the first '*', which is one
                        // character shorter than the entry, so adding 1 maps it back. For "*Du*"
                        // the inner index is 2, and substring(1, 3) gives "Du".
                        if (iLocation > 0)
                            sFilterString = sUserFilterDiskName.substring(1, iLocation+1);
                    }
                    else {
                        // A '*' that is not first keeps only the part before it, and that part is
                        // also searched anywhere in the name. "Du*" keeps "Du" and matches names
                        // containing Du in any position; text after the '*' is ignored.
                        sFilterString = sUserFilterDiskName.substring(0, iLocation);
                    }

                    // -------------------------------------------------------
                    // We just use the index of method.
                    // No need to do anything fancy here.
                    // -------------------------------------------------------
                    if(sDiskDeviceName.indexOf(sFilterString) != -1)
                        bFound = true;
                }
                // -------------------------------------------------------
                // Perform a string compare
                // -------------------------------------------------------
                else {
                    // Without a '*', the whole entry must equal the device name exactly, letter
                    // case included.
                    if(sDiskDeviceName.equals(sUserFilterDiskName))
                        bFound = true;
                }
            }

        }
        // -------------------------------------------------------
        // All exceptions captured here are unexpected and should
        // be reviewed.
        // -------------------------------------------------------
        catch(Exception e) {
            // -------------------------------------------------------
            // Only report the exception when the debug flag is set
            // -------------------------------------------------------
            if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                // A null sUserDiskFilter makes split() throw NullPointerException, which ends up
                // here. The method then returns bFound as it stood, false in that case, and prints
                // only when the debug flag is set.
                System.out.println("VMSConfigurationFilterDiskVolumeDataObj.isDiskInUserDiskFilter - " + e);
                e.printStackTrace();
            }
        }

        return bFound;
    }

    /**
     * <b>printValues</b> <br>
     * This method prints all values of this object for debug purposes.<br>
     * <br>
     */
    @Override
    public void printValues() {

        // Prints to standard output; the OS, object type and configuration level are not shown.
        System.out.println("    sDataObjKey          = " + this.sDataObjKey);
        System.out.println("    filterType           = " + this.getFilterType());
        System.out.println("    iUsedBlocks          = " + this.iUsedBlocks);
        System.out.println("    iPercentUsed         = " + this.iPercentUsed);
        System.out.println("    iFreeBlocks;         = " + this.iFreeBlocks);
        System.out.println("    dQueueLength         = " + this.dQueueLength);
        System.out.println("    dOperations          = " + this.dOperations);
        System.out.println("    isaRAMDisk           = " + this.isaRAMDisk);
        System.out.println("    isaReadOnlyDisk      = " + this.isaReadOnlyDisk);
        System.out.println("    isaSecondaryPSDisk   = " + this.isaSecondaryPSDisk);
        System.out.println("    bUseUserDiskFilter   = " + this.bUseUserDiskFilter);
        System.out.println("    sUserDiskFilter      = " + this.sUserDiskFilter);
    }

    /**
     * This method will take the passed <code>String</code>, parse it, and set the values
     * for this object.<br>
     * This method also provides a return code used to determine whether there was
     * an error.<br>
     *
     * @param sTokenizedValues <code>String</code> - <code>String</code> representation of
     *                                               values used to set this object,
     *                                               separated by '~'.
     *
     * @see #dumpValuesToString()
     *
     * @return {@link ConfigStatus} - Status value indicating the result of the operation.
     */
    @Override
    public ConfigStatus setValuesFromString(String sTokenizedValues) {

        // The input must split into exactly 13 tokens. split() drops trailing empty strings, so if
        // the last field is written as empty the count falls to 12, and the string is rejected
        // before any field changes.
        String[] sValues = sTokenizedValues.split("~");
        if (sValues.length != 13)
            return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;

        // Index 2 holds the filter key, which is not read back.
        try {
            this.configurationObjType     = lookupObjType(sValues[0]);
            this.osType                   = OSType.valueOf(sValues[1]);
            // Fields are set in order, so after an error status the fields before the failing one
            // already hold new values.
            this.iUsedBlocks              = Integer.parseInt(sValues[3]);
            this.iPercentUsed             = Integer.parseInt(sValues[4]);
            this.iFreeBlocks              = Integer.parseInt(sValues[5]);
            // Double.parseDouble also accepts forms such as "1e3", "NaN" and "Infinity"; anything
            // it cannot read raises NumberFormatException.
            this.dQueueLength             = Double.parseDouble(sValues[6]);
            this.dOperations              = Double.parseDouble(sValues[7]);
            this.isaRAMDisk               = Boolean.parseBoolean(sValues[8]);
            this.isaReadOnlyDisk          = Boolean.parseBoolean(sValues[9]);
            this.isaSecondaryPSDisk       = Boolean.parseBoolean(sValues[10]);
            // Boolean.parseBoolean never throws; any token other than "true" in any letter case
            // gives false.
            this.bUseUserDiskFilter       = Boolean.parseBoolean(sValues[11]);
            this.sUserDiskFilter          = fixStringFromInput(sValues[12]);
        }
        catch (NumberFormatException e) {
            // This catch must stay above the IllegalArgumentException one, since
            // NumberFormatException is its subclass.
            return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
        }
        catch (IllegalArgumentException e) {
            return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
        }
        return ConfigStatus.SUCCESS;
    }
}
