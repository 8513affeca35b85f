/*
 * Holds one snapshot of a node's counters and per-CPU mode data. VMSSaveSummaryData reads an older
 * and a newer snapshot, works from the differences between them, and takes counts from the newer
 * one.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.vms.cpu.VMSPhyCPUModesDataObj;

import java.util.Vector;

/**
 * Bean definition for a VMS Summary data structure.
 * <P>
 */
public class VMSSummaryData {

    /**
     * Replaces the field's null initial value, because field initializers run before this body.
     */
    public VMSSummaryData() {
        vCPUs = new Vector(1);
    }

    /**
     * calcMode compares each vCPUs element with these two objects to choose which CPUs feed its
     * primary and lock totals.
     */
    public VMSPhyCPUModesDataObj aPrimCPUModesDataObj = null;
    public VMSPhyCPUModesDataObj aLockCPUModesDataObj = null;
    /**
     * Elements are cast to VMSPhyCPUModesDataObj and paired by index with the other snapshot's
     * vector.
     */
    public Vector vCPUs = null;
    public long lUptimeInTics;
    public long lUptimeInSecs;
    /**
     * The save class uses only the difference between two snapshots' values as its elapsed count.
     */
    public long lUptime;
    public long lTotalPages;
    public long lFree;
    public long lMfy;
    public long lFaults;
    public long lPReadFlts;
    public long lPReadIO;
    public long lPWriteFlts;
    public long lPWritIO;
    public long lDZeroFlts;
    public long lGblValidFlts;
    public long lFreeListFlts;
    public long lModListFlts;
    public long lBadListFlts;
    public long lRelPndFlts;
    public long lReadErrFlts;
    public long lWrtInPrgFlts;
    public long lRdInPrgFlts;
    public long lSysFlts;
    public long lKrnAlignFlts;
    public long lExecAlignFlts;
    public long lSuperAlignFlts;
    public long lUserAlignFlts;
    public long lMBReads;
    public long lMBWrites;
    public long lLogNameTrans;
    public long lDIOCnt;
    public long lBIOCnt;
    public long lWindowTurnCnt;
    public long lCPUComSummary;
    public long lCPUComoSummary;
    public long lCPUCurSummary;
    public long lProcessCnt;
    public long lCOMCnt;
    public long lCOMOCnt;
    public long lMWaitCnt;
    public long lColpgCnt;
    public long lPFWCnt;
    public long lFPGCnt;
    public long lPWaitCnt;
    public int iSMPFlags;
    public long lCPUConfSet;
    public int iCPUConfSetCnt;
    public long lCPUActiveSet;
    public int iCPUActiveSetCnt;
    public long lCPUPotentialSet;
    public int iCPUPotentialSetCnt;
    public int iCPUMax;
    /**
     * Number of vCPUs entries calcMode reads from both snapshots; an index past either vector's
     * size ends its loop through the caught exception.
     */
    public int iCPURecs;
    public int iLockMgrFlags;
    public int iDedLockMgrCPUID;
    public long lLockMgrReqCycles;
    public long lLockMgrSpinCycles;
}
