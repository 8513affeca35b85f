/*
 * Integer codes for the VMS filter categories, with a parallel array of key strings indexed by
 * those codes.
 */
package com.evnolia.am.config.datafilter;

/**
 * This interface defines types used in the Filter Objects.
 */

public interface VMSConfigurationFilterConstants
{
    /**
     * Codes run 0 to 7 without gaps, matching array positions.
     */
    public static final int VMS_FILTER_CPU = 0;
    public static final int VMS_FILTER_DISK_STATUS = 1;
    public static final int VMS_FILTER_DISK_VOLUME = 2;
    public static final int VMS_FILTER_IO = 3;
    public static final int VMS_FILTER_LOCK_CONTENTION = 4;
    public static final int VMS_FILTER_MEMORY = 5;
    public static final int VMS_FILTER_PAGE_SWAP = 6;
    public static final int VMS_FILTER_ESCALATION = 7;

    /**
     * Highest valid code, equal to sFilterKey.length - 1.
     */
    public static final int VMS_FILTER_TYPE_MAX = VMS_FILTER_ESCALATION;
    
    /**
     * Order must match the codes: VMS_FILTER_IO is 3, so sFilterKey[3] is "IO".
     */
    public static final String [] sFilterKey =
        {
        "CPU", 
        "DiskStatus", 
        "DiskVolume", 
        "IO", 
        "LockContention", 
        "Memory", 
        "PageSwap",
        "Escalation"
        };
}
