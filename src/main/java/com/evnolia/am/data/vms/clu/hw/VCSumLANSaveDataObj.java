package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

/**
 * Save data class for each VC object
 */
public class VCSumLANSaveDataObj extends VMSBaseSaveDataObj {

    /** no rate values are calculated for virtual circuits */
    public synchronized void calcRateValues(VCSumLANDataObj isVCSumDataObj, VCSumLANDataObj wasVCSumDataObj) {
    }
}
