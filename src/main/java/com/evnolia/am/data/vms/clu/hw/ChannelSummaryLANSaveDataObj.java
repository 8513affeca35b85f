/*
 * Holds public rate and ratio fields for the LAN channel summary. calcRateValues has an empty
 * body, so these fields keep their starting values unless other code assigns them directly.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

public class ChannelSummaryLANSaveDataObj extends VMSBaseSaveDataObj {


    // Rate stats are initialised to -1; calcRateValues does not calculate them.

    public long iXMTMsgRate = -1;
    public long iXMTUnSeqRate = -1;
    public long iXMTSeqRate = -1;
    public long iXMTACKRate = -1;
    public long iXMTReXMTRate = -1;
    public long iXMTReXMTRequestsRate = -1;
    public long iXMTBytesRate = -1;
    /**
     * Unlike the long rates, the ratio starts at 0 rather than -1.
     */
    public double dXMTReXMTRatio = 0 ;

    public long iRCVMsgRate = -1;
    public long iRCVUnSeqRate = -1;
    public long iRCVSeqRate = -1;
    public long iRCVACKRate = -1;
    public long iRCVReRCVRate = -1;
    public long iRCVCacheRate = -1;
    public long iRCVIllACKRate = -1;
    public long iRCVBytesRate = -1;



    /**
     * Accepts the two snapshots but reads nothing from them.
     */
    public synchronized void calcRateValues(ChannelSummaryLANDataObj is, ChannelSummaryLANDataObj was) {
    }
}
