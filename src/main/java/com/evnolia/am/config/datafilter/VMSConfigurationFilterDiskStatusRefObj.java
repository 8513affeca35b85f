package com.evnolia.am.config.datafilter;

/**
 * <b>File:</b>         VMSConfigurationFilterDiskStatusRefObj.java<br>
 * <br>
 * <b>Description:</b>  This class stores the reference data that will be used by
 * <code>VMSConfigurationFilterDiskStatusDataObj</code> elements. It will contain specific
 * properties and values for the <code>VMSConfigurationFilterDiskStatusDataObj</code>s.
 * <br><br>
 *
 */
public class VMSConfigurationFilterDiskStatusRefObj
    extends ConfigurationFilterBaseRefObj {

    /** <b>iErrorCountMin</b><br>
     * The minimum range for the Error Count filter setting.
     */
    private static final int iErrorCountMin = 0;

    /** <b>iErrorCountMax</b><br>
     * The maximum range for the Error Count filter setting.
     */
    private static final int iErrorCountMax = 900000;

    /** <b>iErrorCountSize</b><br>
     * The size of the steps the user can change the iErrorCount value.
     */
    private static final int iErrorCountSize = 1;

    /** <b>iTransactionCountMin</b><br>
     * The minimum range for the Transaction Count filter setting.
     */
    private static final int iTransactionCountMin = 0;

    /** <b>iTransactionCountMax</b><br>
     * The maximum range for the Transaction Count filter setting.
     */
    private static final int iTransactionCountMax = 900000;

    /** <b>iTransactionCountSize</b><br>
     * The size of the steps the user can change the iTransactionCount value.
     */
    private static final int iTransactionCountSize = 1;

    /** <b>iMountCountMin</b><br>
     * The minimum range for the Mount Count filter setting.
     */
    private static final int iMountCountMin = 0;

    /** <b>iMountCountMax</b><br>
     * The maximum range for the Mount Count filter setting.
     */
    private static final int iMountCountMax = 900000;

    /** <b>iMountCountSize</b><br>
     * The size of the steps the user can change the Mount Count value.
     */
    private static final int iMountCountSize = 1;

    /** <b>iRwaitCountMin</b><br>
     * Min  Rwait association with a disk.<br>
     */
    private static final int iRwaitCountMin = 0;

    /** <b>iRwaitCountMax</b><br>
     * Max number of Rwait association with a disk.<br>
     */
    private static final int iRwaitCountMax = 900000;

    /** <b>iRwaitCountSize</b><br>
     * Size of the steps the user can change the Rwait Count value.
     */
    private static final int iRwaitCountSize = 1;

    /** <b>sIsInvalidLabel</b><br>
     * The Label for the Invalid status <code>CheckBox</code>.
     */
    private static final String sIsInvalidLabel = "Invalid";

    /** <b>sIsaShadowMemberLabel</b><br>
     * The Label for the aShadowMember status <code>CheckBox</code>.
     */
    private static final String sIsaShadowMemberLabel = "Shadow Member";

    /** <b>sIsUnavailableLabel</b><br>
     * The Label for the Unavailable status <code>CheckBox</code>.
     */
    private static final String sIsUnavailableLabel = "Unavailable";

    /** <b>sIsWrongVolumeLabel</b><br>
     * The Label for the WrongVolume status <code>CheckBox</code>.
     */
    private static final String sIsWrongVolumeLabel = "Wrong Vol";

    /** <b>sIsMountedLabel</b><br>
     * The Label for the Mounted status <code>CheckBox</code>.
     */
    private static final String sIsMountedLabel = "Mounted";

    /** <b>sIsMountVerifyLabel</b><br>
     * The Label for the MountVerify status <code>CheckBox</code>.
     */
    private static final String sIsMountVerifyLabel = "Mount Verify";

    /** <b>sIsOfflineLabel</b><br>
     * The Label for the Offline status <code>CheckBox</code>.
     */
    private static final String sIsOfflineLabel = "Offline";

    /** <b>sIsOnlineLabel</b><br>
     * The Label for the online status <code>CheckBox</code>.
     */
    private static final String sIsOnlineLabel = "Online";

    /** <b>iErrorCount</b><br>
     * The inital value for the Error Count filter setting.
     */
    private static final int iErrorCount = 0;

    /** <b>iTransactionCount</b><br>
     * The inital value for the Transaction Count filter setting.
     */
    private static final int iTransactionCount = 1;

    /** <b>iMountCount</b><br>
     * The inital value for the Mount Count filter setting.
     */
    private static final int iMountCount = 0;

    /** <b>iRwaitCount</b><br>
     * The inital value for Rwait association with a disk.<br>
     */
    private static final int iRwaitCount = 0;

    /** <b>bInvalid</b><br>
     * The inital value for the Invalid status <code>CheckBox</code>.
     */
    private static final boolean bInvalid = true;

    /** <b>bAShadowMember</b><br>
     * The inital value for the AShadowMember status <code>CheckBox</code>.
     */
    private static final boolean bAShadowMember = true;

    /** <b>bUnavailable</b><br>
     * The inital value for the Unavailable status <code>CheckBox</code>.
     */
    private static final boolean bUnavailable = true;

    /** <b>bWrongVolume</b><br>
     * The inital value for the WrongVolume status <code>CheckBox</code>.
     */
    private static final boolean bWrongVolume = true;

    /** <b>bMounted</b><br>
     * The inital value for the Mounted status <code>CheckBox</code>.
     */
    private static final boolean bMounted = true;

    /** <b>bMountVerify</b><br>
     * The inital value for the Mount Verify status <code>CheckBox</code>.
     */
    private static final boolean bMountVerify = true;

    /** <b>bOffline</b><br>
     * The inital value for the Offline status <code>CheckBox</code>.
     */
    private static final boolean bOffline = false;

    /** <b>bOnline</b><br>
     * The inital value for the Online status <code>CheckBox</code>.
     */
    private static final boolean bOnline = false;

    // ***********************************************************
    // Static Methods : default values for the refobj.
    // ***********************************************************
    /**
     * Static method to 'get' the Int iErrorCount from this class.
     *
     * @return int - The value for iErrorCount.
     */
    static final int getErrorCount() {
        // These package-private static getters supply the starting values that the one-argument
        // VMSConfigurationFilterDiskStatusDataObj constructor copies. Changing a constant here
        // changes every newly created filter, but not objects already built or read back from a
        // string.
        return iErrorCount;
    }

    /**
     * Static  method to 'get' the iTransactionCount from this class.
     *
     * @return int - The value for iTransactionCount.
     */
    static final int getTransactionCount() {
        // The transaction count starts at 1, while the error, mount and Rwait counts start at 0.
        return iTransactionCount;
    }

    /**
     * Static method to 'get' the iMountCount from this class.
     *
     * @return int - The value for iMountCount.
     */
    static final int getMountCount() {
        return iMountCount;
    }

    /**
     * Static method to 'get' the iRwaitCount from this class.
     *
     * @return int - The value for iRwaitCount.
     */
    static final int getRwaitCount() {
        return iRwaitCount;
    }

    /**
     * Static method to 'get' the isInvalid from this class.
     *
     * @return boolean - The value for isInvalid.
     */
    static final boolean isInvalid() {
        // Six of the eight flags start true: Invalid, Shadow Member, Unavailable, Wrong Vol,
        // Mounted and Mount Verify.
        return bInvalid;
    }

    /**
     * Static method to 'get' the isaShadowMember from this class.
     *
     * @return boolean - The value for isaShadowMember.
     */
    static final boolean isaShadowMember() {
        return bAShadowMember;
    }

    /**
     * Static method to 'get' the isUnavailable from this class.
     *
     * @return boolean - The value for isUnavailable.
     */
    static final boolean isUnavailable() {
        return bUnavailable;
    }

    /**
     * Static method to 'get' the isWrongVolume from this class.
     *
     * @return boolean - The value for isWrongVolume.
     */
    static final boolean isWrongVolume() {
        return bWrongVolume;
    }

    /**
     * Static method to 'get' the isMounted from this class.
     *
     * @return boolean - The value for isMounted.
     */
    static final boolean isMounted() {
        return bMounted;
    }

    /**
     * Static method to 'get' the isMountVerify from this class.
     *
     * @return boolean - The value for isMountVerify.
     */
    static final boolean isMountVerify() {
        return bMountVerify;
    }

    /**
     * Static method to 'get' the isOffline from this class.
     *
     * @return boolean - The value for isOffline.
     */
    static final boolean isOffline() {
        // Offline and Online are the only flags that start false.
        return bOffline;
    }

    /**
     * Static method to 'get' the isOnline from this class.
     *
     * @return boolean - The value for isOnline.
     */
    static final boolean isOnline() {
        return bOnline;
    }

    // ***********************************************************
    // Public Methods
    // ***********************************************************
    /**
     * Getter for <b>iErrorCountMin</b>.
     * <br><br>
     * @return <code>iErrorCountMin</code> class value.
     */
    public int getErrorCountMin() {
        // All four counts share the same bounds: minimum 0, maximum 900000, step 1. Every starting
        // value (0 or 1) lies inside them. Unlike the static default getters, these are instance
        // methods, so callers need a reference object.
        return iErrorCountMin;
    }

    /**
     * Getter for <b>iErrorCountMax</b>.
     * <br><br>
     * @return <code>iErrorCountMax</code> class value.
     */
    public int getErrorCountMax() {
        // 900000 lies well inside the int range, so the bound fits the int fields of the data
        // object.
        return iErrorCountMax;
    }

    /**
     * Getter for <b>iErrorCountSize</b>.
     * <br><br>
     * @return <code>iErrorCountSize</code> class value.
     */
    public int getErrorCountSize() {
        return iErrorCountSize;
    }

    /**
     * Getter for <b>iTransactionCountMin</b>.
     * <br><br>
     * @return <code>iTransactionCountMin</code> class value.
     */
    public int getTransactionCountMin() {
        return iTransactionCountMin;
    }

    /**
     * Getter for <b>iTransactionCountMax</b>.
     * <br><br>
     * @return <code>iTransactionCountMax</code> class value.
     */
    public int getTransactionCountMax() {
        return iTransactionCountMax;
    }

    /**
     * Getter for <b>iTransactionCountSize</b>.
     * <br><br>
     * @return <code>iTransactionCountSize</code> class value.
     */
    public int getTransactionCountSize() {
        return iTransactionCountSize;
    }

    /**
     * Getter for <b>iMountCountMin</b>.
     * <br><br>
     * @return <code>iMountCountMin</code> class value.
     */
    public int getMountCountMin() {
        return iMountCountMin;
    }

    /**
     * Getter for <b>iMountCountMax</b>.
     * <br><br>
     * @return <code>iMountCountMax</code> class value.
     */
    public int getMountCountMax() {
        return iMountCountMax;
    }

    /**
     * Getter for <b>iMountCountSize</b>.
     * <br><br>
     * @return <code>iMountCountSize</code> class value.
     */
    public int getMountCountSize() {
        return iMountCountSize;
    }
    /**
     * Getter for <b>iRwaitCountMin</b>.
     * <br><br>
     * @return <code>iRwaitCountMin</code> class value.
     */
    public int getRwaitCountMin() {
        return iRwaitCountMin;
    }

    /**
     * Getter for <b>iRwaitCountMax</b>.
     * <br><br>
     * @return <code>iRwaitCountMax</code> class value.
     */
    public int getRwaitCountMax() {
        return iRwaitCountMax;
    }

    /**
     * Getter for <b>iRwaitCountSize</b>.
     * <br><br>
     * @return <code>iRwaitCountSize</code> class value.
     */
    public int getRwaitCountSize() {
        return iRwaitCountSize;
    }

    /**
     * Getter for <b>sIsInvalidLabel</b>.
     * <br><br>
     * @return <code>sIsInvalidLabel</code> class value.
     */
    public String getIsInvalidLabel() {
        // All constants are private, so these getters are the only way to read them outside this
        // class. The labels belong to the eight flag check boxes; the wrong volume flag uses the
        // shortened text "Wrong Vol".
        return sIsInvalidLabel;
    }

    /**
     * Getter for <b>sIsaShadowMemberLabel</b>.
     * <br><br>
     * @return The <code>String</code> for the Label of the aShadowMember status <code>CheckBox</code>.
     */
    public String getIsaShadowMemberLabel() {
        return sIsaShadowMemberLabel;
    }

    /**
     * Getter for <b>sIsUnavailableLabel</b>.
     * <br><br>
     * @return The <code>String</code> for the Label of the Unavailable status <code>CheckBox</code>.
     */
    public String getIsUnavailableLabel() {
        return sIsUnavailableLabel;
    }

    /**
     * Getter for <b>sIsWrongVolumeLabel</b>.
     * <br><br>
     * @return The <code>String</code> for the Label of the WrongVolume status <code>CheckBox</code>.
     */
    public String getIsWrongVolumeLabel() {
        return sIsWrongVolumeLabel;
    }

    /**
     * Getter for <b>sIsMountedLabel</b>.
     * <br><br>
     * @return The <code>String</code> for the Label of the isMounted status <code>CheckBox</code>.
     */
    public String getIsMountedLabel() {
        return sIsMountedLabel;
    }

    /**
     * Getter for <b>sIsMountVerifyLabel</b>.
     * <br><br>
     * @return The <code>String</code> for the Label of the MountVerify status <code>CheckBox</code>.
     */
    public String getIsMountVerifyLabel() {
        return sIsMountVerifyLabel;
    }

    /**
     * Getter for <b>sIsOfflineLabel</b>.
     * <br><br>
     * @return The <code>String</code> for the Label of the Offline status <code>CheckBox</code>.
     */
    public String getIsOfflineLabel() {
        return sIsOfflineLabel;
    }

    /**
     * Getter for <b>sIsOnlineLabel</b>.
     * <br><br>
     * @return The <code>String</code> for the Label of the isOnline status <code>CheckBox</code>.
     */
    public String getIsOnlineLabel() {
        return sIsOnlineLabel;
    }

    // ***********************************************************
    // Constructors
    // ***********************************************************
    /**
     * Constructor. Creates a <code>VMSConfigurationFilterDiskStatusRefObj</code> using the provided
     * reference object key.
     *
     * @param sRefObjKey <code>String</code> representation of the reference object key.
     */
    public VMSConfigurationFilterDiskStatusRefObj(String sRefObjKey) {

        // Only the key comes from the caller; the second argument to the base constructor is
        // always true for this class.
        super(sRefObjKey,
              true);
    }
}
