package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

/**
 * <b>File:</b>         VMSConfigurationFilterDiskStatusDataObj.java<br>
 * <br>
 * <b>Description:</b>  The <code>VMSConfigurationFilterDiskStatusDataObj</code> stores the filter
 * settings for the status of VMS disks.<br>
 * <br>
 *
 */
public class VMSConfigurationFilterDiskStatusDataObj
    extends ConfigurationFilterBaseDataObj {

    // ***********************************************************
    // Instance Variables
    // ***********************************************************

    /**
     * <b>iErrorCount</b> <br>
     * The number of error that need to occur to trigger an alert.<br>
     */
    public int iErrorCount;

    /**
     * <b>iTransactionCount</b> <br>
     * The number of transactions that can be running on a disk.<br>
     */
    public int iTransactionCount;

    /**
     * <b>iMountCount</b> <br>
     * The mount count filter setting for a disk.<br>
     */
    public int iMountCount;

    /**
     * <b>iRwaitCount</b> <br>
     * The number of Rwait association with a disk.<br>
     */
    public int iRwaitCount;

    /**
     * <b>isInvalid</b><br>
     * Indicates if the volume is invalid.<br>
     */
    public boolean isInvalid;

    /**
     * <b>isaShadowMember</b><br>
     * Indicates if the volume is a shadow member.<br>
     */
    public boolean isaShadowMember;

    /**
     * <b>isUnavailable</b><br>
     * Indicates if the volume is unavailable.<br>
     */
    public boolean isUnavailable;

    /**
     * <b>isWrongVolume</b><br>
     * Indicates if the volume is wrong_volume.<br>
     */
    public boolean isWrongVolume;

    /**
     * <b>isMounted</b><br>
     * Indicates if the volume is mounted.<br>
     */
    public boolean isMounted;

    /**
     * <b>isMountVerify</b><br>
     * Indicates if the volume has mount verify.<br>
     */
    public boolean isMountVerify;

    /**
     * <b>isOffline</b><br>
     * Indicates if the volume is offline.<br>
     */
    public boolean isOffline;

    /**
     * <b>isOnline</b><br>
     * Indicates if the volume is online.<br>
     */
    public boolean isOnline;

    // ***********************************************************
    // Constructors
    // ***********************************************************
    /**
     * Default Constructor. Creates a <code>VMSConfigurationFilterDiskStatusDataObj</code> using the
     * provided data key.
     *
     * @param sDataObjKey <code>String</code> formed from the object configuration key and filter
     *                                        key using the format "objkey:filterkey".
     */
    public VMSConfigurationFilterDiskStatusDataObj(String sDataObjKey) {
        // Fixes the filter type to DISK_STATUS, the OS to VMS and the object type to
        // VMS_FILTER_DISK_STATUS. It then fills every setting from the reference defaults: error,
        // transaction, mount and Rwait counts 0, 1, 0, 0, the first six flags true, and Offline
        // and Online false.
        super(sDataObjKey,
              VMSConfigFilter.DISK_STATUS,
              OSType.VMS,
              ConfigObjType.VMS_FILTER_DISK_STATUS);

        this.iErrorCount          = VMSConfigurationFilterDiskStatusRefObj.getErrorCount();
        this.iTransactionCount    = VMSConfigurationFilterDiskStatusRefObj.getTransactionCount();
        this.iMountCount          = VMSConfigurationFilterDiskStatusRefObj.getMountCount();
        this.iRwaitCount          = VMSConfigurationFilterDiskStatusRefObj.getRwaitCount();
        this.isInvalid            = VMSConfigurationFilterDiskStatusRefObj.isInvalid();
        this.isaShadowMember      = VMSConfigurationFilterDiskStatusRefObj.isaShadowMember();
        this.isUnavailable        = VMSConfigurationFilterDiskStatusRefObj.isUnavailable();
        this.isWrongVolume        = VMSConfigurationFilterDiskStatusRefObj.isWrongVolume();
        this.isMounted            = VMSConfigurationFilterDiskStatusRefObj.isMounted();
        this.isMountVerify        = VMSConfigurationFilterDiskStatusRefObj.isMountVerify();
        this.isOffline            = VMSConfigurationFilterDiskStatusRefObj.isOffline();
        this.isOnline             = VMSConfigurationFilterDiskStatusRefObj.isOnline();
    }

    /**
     * Constructor. Creates a <code>VMSConfigurationFilterDiskStatusDataObj</code> using the
     * provided data key, operating system type and configuration object type.
     *
     * @param sDataObjKey <code>String</code> formed from the object configuration key and filter
     *                                        key using the format "objkey:filterkey".
     * @param osType      The operating system type.
     * @param configType  The configuration object type.
     */
    public VMSConfigurationFilterDiskStatusDataObj(String sDataObjKey, OSType osType, ConfigObjType configType) {
    	// Leaves every setting at the Java default of 0 or false. duplicate() uses this
    	// constructor and then copies each field, so a field added to the class must also be added
    	// there.
    	super(sDataObjKey,
    		  VMSConfigFilter.DISK_STATUS,
    		  osType,
    		  configType);
    }

    /**
     * Duplicates this object. Each variable of the the object is copied
     * to a new <code>VMSConfigurationFilterDiskStatusDataObj</code>.
     *
     * @return <code>ConfigurationBaseDataObj</code> - The new <code>VMSConfigurationFilterDiskStatusDataObj</code>.
     */
	@Override
	public ConfigurationBaseDataObj duplicate() {

		// The three-argument constructor keeps this object's OS and object type instead of
		// resetting them to the VMS values. It also skips loading reference defaults that the
		// lines below would overwrite anyway.
		VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj = new VMSConfigurationFilterDiskStatusDataObj(this.sDataObjKey, this.osType, this.configurationObjType);
		// configurationLevel is copied here but not by copyData(), so only a duplicate keeps it.
		filterDiskStatusDataObj.configurationLevel  = this.configurationLevel;
		filterDiskStatusDataObj.iErrorCount         = this.iErrorCount;
		filterDiskStatusDataObj.iTransactionCount   = this.iTransactionCount;
		filterDiskStatusDataObj.iMountCount         = this.iMountCount;
        filterDiskStatusDataObj.iRwaitCount         = this.iRwaitCount;
        filterDiskStatusDataObj.isInvalid           = this.isInvalid;
        filterDiskStatusDataObj.isaShadowMember     = this.isaShadowMember;
        filterDiskStatusDataObj.isUnavailable       = this.isUnavailable;
		filterDiskStatusDataObj.isWrongVolume       = this.isWrongVolume;
		filterDiskStatusDataObj.isMounted           = this.isMounted;
		filterDiskStatusDataObj.isMountVerify       = this.isMountVerify;
		filterDiskStatusDataObj.isOffline           = this.isOffline;
		filterDiskStatusDataObj.isOnline            = this.isOnline;
		return filterDiskStatusDataObj;
	}

    /**
     * This method will copy all of the necessary data from the passed
     * <code>ConfigurationFilterBaseDataObj</code> to this object. <b>Note:</b> Not all of the data
     * from the passed object will be copied, only those required.
     *
     * @param filterBaseDataObj <code>filterBaseDataObj</code> - The <code>VMSConfigurationFilterDiskStatusDataObj</code> to be copied.
     */
    @Override
    public void copyData(ConfigurationBaseDataObj filterBaseDataObj) {

        // The cast throws ClassCastException for any other data object type. Only the twelve
        // filter settings are copied; the key, OS, object type and configuration level of this
        // object stay as they were.
        VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj = (VMSConfigurationFilterDiskStatusDataObj)filterBaseDataObj;
        this.iErrorCount       = filterDiskStatusDataObj.iErrorCount;
        this.iTransactionCount = filterDiskStatusDataObj.iTransactionCount;
        this.iMountCount       = filterDiskStatusDataObj.iMountCount;
        this.iRwaitCount       = filterDiskStatusDataObj.iRwaitCount;
        this.isInvalid         = filterDiskStatusDataObj.isInvalid;
        this.isaShadowMember   = filterDiskStatusDataObj.isaShadowMember;
        this.isUnavailable     = filterDiskStatusDataObj.isUnavailable;
        this.isWrongVolume     = filterDiskStatusDataObj.isWrongVolume;
        this.isMounted         = filterDiskStatusDataObj.isMounted;
        this.isMountVerify     = filterDiskStatusDataObj.isMountVerify;
        this.isOffline         = filterDiskStatusDataObj.isOffline;
        this.isOnline          = filterDiskStatusDataObj.isOnline;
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

        // The field order here defines the indices read by setValuesFromString(): 0 object type
        // key, 1 OS name, 2 filter key, 3 to 6 the four counts, 7 to 14 the eight flags, 15 fields
        // in all. With the defaults, the part from index 3 on reads
        // "0~1~0~0~true~true~true~true~true~true~false~false". Adding, removing or reordering a
        // field means changing both methods and the expected count of 15.
        return(this.configurationObjType.getObjTypeKey() + "~" +
               this.osType.name() + "~" +
               this.getFilterKey() + "~" +
               this.iErrorCount + "~" +
               this.iTransactionCount + "~" +
               this.iMountCount + "~" +
               this.iRwaitCount + "~" +
                this.isInvalid  + "~" +
                this.isaShadowMember  + "~" +
                this.isUnavailable  + "~" +
                this.isWrongVolume  + "~" +
                this.isMounted  + "~" +
                this.isMountVerify  + "~" +
                this.isOffline  + "~" +
                this.isOnline
                );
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

        // The cast throws ClassCastException for any other type. Only the twelve filter settings
        // are compared, so objects with different keys, OS or object type can still compare equal.
        // Because the parameter is a ConfigurationBaseDataObj, this is not the equals(Object) that
        // Java collections call.
        VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj = (VMSConfigurationFilterDiskStatusDataObj)filterBaseDataObj;

        // Once one comparison fails, && skips the rest and the result stays false.
        boolean bIsEqual = true;
        bIsEqual = bIsEqual && this.iErrorCount       == filterDiskStatusDataObj.iErrorCount;
        bIsEqual = bIsEqual && this.iTransactionCount == filterDiskStatusDataObj.iTransactionCount;
        bIsEqual = bIsEqual && this.iMountCount       == filterDiskStatusDataObj.iMountCount;
        bIsEqual = bIsEqual && this.iRwaitCount       == filterDiskStatusDataObj.iRwaitCount;
        bIsEqual = bIsEqual && this.isInvalid         == filterDiskStatusDataObj.isInvalid;
        bIsEqual = bIsEqual && this.isaShadowMember   == filterDiskStatusDataObj.isaShadowMember;
        bIsEqual = bIsEqual && this.isUnavailable     == filterDiskStatusDataObj.isUnavailable;
        bIsEqual = bIsEqual && this.isWrongVolume     == filterDiskStatusDataObj.isWrongVolume;
        bIsEqual = bIsEqual && this.isMounted         == filterDiskStatusDataObj.isMounted;
        bIsEqual = bIsEqual && this.isMountVerify     == filterDiskStatusDataObj.isMountVerify;
        bIsEqual = bIsEqual && this.isOffline         == filterDiskStatusDataObj.isOffline;
        bIsEqual = bIsEqual && this.isOnline          == filterDiskStatusDataObj.isOnline;
        return bIsEqual;
    }

    /**
     * <b>printValues</b> <br>
     * This method prints all values of this object for debug purposes.<br>
     * <br>
     */
    @Override
    public void printValues() {

        // Writes to standard output; the OS, object type and configuration level are not printed.
        System.out.println("    sDataObjKey          = " + this.sDataObjKey);
        System.out.println("    filterType           = " + this.getFilterType());
        System.out.println("    iErrorCount          = " + this.iErrorCount);
        System.out.println("    iTransactionCount    = " + this.iTransactionCount);
        System.out.println("    iMountCount          = " + this.iMountCount);
        System.out.println("    iRwaitCount          = " + this.iRwaitCount);
        System.out.println("    isInvalid            = " + this.isInvalid);
        System.out.println("    isaShadowMember      = " + this.isaShadowMember);
        System.out.println("    isUnavailable        = " + this.isUnavailable);
        System.out.println("    isWrongVolume        = " + this.isWrongVolume);
        System.out.println("    isMounted            = " + this.isMounted);
        System.out.println("    isMountVerify        = " + this.isMountVerify);
        System.out.println("    isOffline            = " + this.isOffline);
        System.out.println("    isOnline             = " + this.isOnline);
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

        // split() drops trailing empty tokens, so a string whose last fields are empty yields
        // fewer than 15 entries. Such a string is rejected here, before any field changes.
        String[] sValues = sTokenizedValues.split("~");
        if (sValues.length != 15)
            return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;

        // Index 2 holds the filter key, which is not read back.
        try {
            // Fields are assigned in order, so when an error status is returned, the fields before
            // the failing one already hold new values.
            this.configurationObjType = lookupObjType(sValues[0]);
            this.osType               = OSType.valueOf(sValues[1]);
            // Integer.parseInt accepts only an optionally signed decimal int; tokens such as "1.0"
            // or "abc" raise NumberFormatException.
            this.iErrorCount          = Integer.parseInt(sValues[3]);
            this.iTransactionCount    = Integer.parseInt(sValues[4]);
            this.iMountCount          = Integer.parseInt(sValues[5]);
            this.iRwaitCount          = Integer.parseInt(sValues[6]);
            // Boolean.parseBoolean never throws. "true" in any letter case gives true, and every
            // other token, including a misspelled one, gives false.
            this.isInvalid            = Boolean.parseBoolean(sValues[7]);
            this.isaShadowMember      = Boolean.parseBoolean(sValues[8]);
            this.isUnavailable        = Boolean.parseBoolean(sValues[9]);
            this.isWrongVolume        = Boolean.parseBoolean(sValues[10]);
            this.isMounted            = Boolean.parseBoolean(sValues[11]);
            this.isMountVerify        = Boolean.parseBoolean(sValues[12]);
            this.isOffline            = Boolean.parseBoolean(sValues[13]);
            this.isOnline             = Boolean.parseBoolean(sValues[14]);
        }
        catch (NumberFormatException e) {
            // NumberFormatException is a subclass of IllegalArgumentException, so this catch must
            // stay above the next one. In the other order the compiler rejects this clause as
            // unreachable.
            return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
        }
        catch (IllegalArgumentException e) {
            // Any other IllegalArgumentException raised while reading, such as a name that
            // OSType.valueOf does not accept, is reported as a bad object type.
            return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
        }
        return ConfigStatus.SUCCESS;
    }
}
