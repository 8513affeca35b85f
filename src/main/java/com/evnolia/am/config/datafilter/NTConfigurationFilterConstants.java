/*
 * Numbers seven filter kinds from zero and pairs each code with the string key at the same index
 * of sFilterKey.
 */
package com.evnolia.am.config.datafilter;

public interface NTConfigurationFilterConstants
{

    int NT_FILTER_CPU                 = 0;
    int NT_FILTER_DISK_STATUS         = 1;
    int NT_FILTER_DISK_VOLUME         = 2;
    int NT_FILTER_IO                  = 3;
    int NT_FILTER_LOCK_CONTENTION     = 4;
    int NT_FILTER_MEMORY              = 5;
    int NT_FILTER_PAGE_SWAP           = 6;
    /**
     * One past the last code, so it equals sFilterKey's length and can bound loops over all codes.
     */
    int NT_FILTER_TYPE_MAX            = 7;
    
    /**
     * Indexed by the codes above, so reordering either list breaks the pairing.
     */
    String []
    sFilterKey =
    {
        "CPU",
        "DiskStatus",
        "DiskVolume",
        "IO",
        "LockContention",
        "Memory",
        "PageSwap"
    };

}
