/*
 * Keeps running results for a VMS node across pairs of summary snapshots, a newer one and an older
 * one. calcMode sums per-CPU mode tick counters from both snapshots into overall, primary-CPU and
 * lock-CPU totals, turns their differences into per-mode values through the inherited calcVal, and
 * then updates the peaks. calcRateValues turns counter differences into rates and the newer
 * snapshot's counts into averages through calcVal and calcAvg, and moves the high-water and
 * low-water marks. Most fields start at -1, so any first value of 0 or more replaces them in the
 * high-water comparisons; mode slot 7 starts at 10000 instead.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;
import com.evnolia.am.data.vms.cpu.VMSPhyCPUModesDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Vector;

/**
 * Bean definition for a VMS Save Summary data structure.
 * <P>
 */
public class VMSSaveSummaryData extends VMSBaseSaveDataObj {

    /**
     * lModePCT is already allocated by its field initializer, which runs before this body, so only
     * the other three arrays are created here. Slot 7 of every array starts at 10000. The other
     * slots start at -1, except in the peak array, where they start at 0, so calcMode's peak loop
     * can only lower slot 7 and raise the rest.
     */
    public VMSSaveSummaryData() {
        for (int iModeIdx = 0; iModeIdx < 8; iModeIdx++) {
            lModePCT[iModeIdx] = -1;
        }
        lModePCT[7] = 10000L;
        lPrimModePCT = new long[8];
        for (int iModeIdx = 0; iModeIdx < 8; iModeIdx++) {
            lPrimModePCT[iModeIdx] = -1;
        }
        lPrimModePCT[7] = 10000L;
        lLockModePCT = new long[8];
        for (int iModeIdx = 0; iModeIdx < 8; iModeIdx++) {
            lLockModePCT[iModeIdx] = -1;
        }
        lLockModePCT[7] = 10000L;
        lPeakModePCT = new long[8];
        for (int iModeIdx = 0; iModeIdx < 8; iModeIdx++) {
            lPeakModePCT[iModeIdx] = 0;
        }
        lPeakModePCT[7] = 10000L;
        lInUse = -1;
        lLOFree = -1;
        lHIInUse = -1;
        lHIMfy = -1;
        lHIPFRate = -1;
        lHIPRFRate = -1;
        lHIPIORate = -1;
        lHISysFltRate = -1;
        lHITotalAlignFltRate = -1;
        lHIKrnAlignFltRate = -1;
        lHIExecAlignFltRate = -1;
        lHISuperAlignFltRate = -1;
        lHIUserAlignFltRate = -1;
        lHIWIORate = -1;
        lHIDIORate = -1;
        lHIBIORate = -1;
        lHICOMAvg = -1;
        lHICOMOAvg = -1;
        lHICOLPGAvg = -1;
        lHIFPGAvg = -1;
        lHIMWaitAvg = -1;
        lHIPFWAvg = -1;
        lHIPWaitAvg = -1;
        lHIWindowTurnRate = -1;
        sMissingProcedures = new Vector(0);
        ex = null;
    }

    /**
     * Returns true only when at least one overall value in lModePCT changed; primary and lock
     * values are updated too but do not affect the result. The newer snapshot goes in is and the
     * older in was, and their vCPUs entries are paired by index.
     */
    public boolean calcMode(VMSSummaryData is, VMSSummaryData was) {
        int iSMPIdx;
        int iModeIdx;
        long lIsCountedTicks = 0;
        long lLockIsCountedTicks = 0;
        long lPrimIsCountedTicks = 0;
        long lWasCountedTicks = 0;
        long lLockWasCountedTicks = 0;
        long lPrimWasCountedTicks = 0;
        long[] lIsTicks = new long[8];
        long[] lPrimIsTicks = new long[8];
        long[] lLockIsTicks = new long[8];
        long[] lWasTicks = new long[8];
        long[] lPrimWasTicks = new long[8];
        long[] lLockWasTicks = new long[8];
        long lElapsedTicks;
        VMSPhyCPUModesDataObj isPhyCPUModesDataObj = null;
        VMSPhyCPUModesDataObj wasPhyCPUModesDataObj = null;
        boolean bChanged = false;
        // Used only as a guard. With iCPUActiveCt 2 and uptimes 500 and 400 it gives 200 and work
        // continues; if is.lUptime is not past was.lUptime, the method returns false and leaves
        // every field untouched.
        lElapsedTicks = (iCPUActiveCt * (is.lUptime - was.lUptime));
        if (lElapsedTicks <= 0) {
            return (bChanged);
        }
        // Copied from the newer snapshot before any CPU is read, so they are updated even when the
        // loop later stops on an exception.
        iProcessCt = (int) is.lProcessCnt;
        iCPUPotentialCt = is.iCPUPotentialSetCnt;
        ex = null;
        // Reads is.iCPURecs entries from both vectors; if either vector is shorter, elementAt
        // throws and the catch below records the exception.
        for (iSMPIdx = 0; iSMPIdx < is.iCPURecs; iSMPIdx++) {
            try {
            	isPhyCPUModesDataObj = (VMSPhyCPUModesDataObj) is.vCPUs.elementAt(iSMPIdx);
                wasPhyCPUModesDataObj = (VMSPhyCPUModesDataObj) was.vCPUs.elementAt(iSMPIdx);
            } catch (Exception e) {
                if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    StatusLogger.postStatus(new String[] { "VMSSaveSummaryData.calcMode() - Exception while accessing CPU elements for node ",
                            "    is.vCPUs.size, was.vCPUs.size, iSMPIdx, iCPUActiveCt & is.iCPURecs = " + is.vCPUs.size() + " " + was.vCPUs.size()
                                    + " " + iSMPIdx + " " + iCPUActiveCt + " " + is.iCPURecs }, e);
                }
                // Kept in the public field for callers to inspect after return; the log entry is
                // written only when the debug flag is on.
                ex = e;
            }
            // ex is reset before the loop on each call. Once it is set, the loop stops here, and
            // only sums gathered before the break reach calcVal.
            if (ex != null) {
                break;
            }
            // Every CPU adds to the overall totals. A CPU can also add to the primary totals, the
            // lock totals or both, when it equals the object the newer snapshot names for that
            // role.
            lIsCountedTicks += (isPhyCPUModesDataObj.lCountedTicks);
            lWasCountedTicks += (wasPhyCPUModesDataObj.lCountedTicks);
            for (iModeIdx = 0; iModeIdx < 8; iModeIdx++) {
                lIsTicks[iModeIdx] += (isPhyCPUModesDataObj.lModesArr[iModeIdx]);
                lWasTicks[iModeIdx] += (wasPhyCPUModesDataObj.lModesArr[iModeIdx]);
            }
            // The match is made on the newer snapshot's element only; the older snapshot's element
            // at the same index is added alongside it.
            if (isPhyCPUModesDataObj.equals(is.aPrimCPUModesDataObj)) {
                lPrimIsCountedTicks += (isPhyCPUModesDataObj.lCountedTicks);
                lPrimWasCountedTicks += (wasPhyCPUModesDataObj.lCountedTicks);
                for (iModeIdx = 0; iModeIdx < 8; iModeIdx++) {
                    lPrimIsTicks[iModeIdx] += (isPhyCPUModesDataObj.lModesArr[iModeIdx]);
                    lPrimWasTicks[iModeIdx] += (wasPhyCPUModesDataObj.lModesArr[iModeIdx]);
                }
            }
            if (isPhyCPUModesDataObj.equals(is.aLockCPUModesDataObj)) {
                lLockIsCountedTicks += (isPhyCPUModesDataObj.lCountedTicks);
                lLockWasCountedTicks += (wasPhyCPUModesDataObj.lCountedTicks);
                for (iModeIdx = 0; iModeIdx < 8; iModeIdx++) {
                    lLockIsTicks[iModeIdx] += (isPhyCPUModesDataObj.lModesArr[iModeIdx]);
                    lLockWasTicks[iModeIdx] += (wasPhyCPUModesDataObj.lModesArr[iModeIdx]);
                }
            }
        }
        for (iModeIdx = 0; iModeIdx < 8; iModeIdx++) {
            long lSave = lModePCT[iModeIdx];//save off new vs old
            // Each mode's value comes from calcVal, given the change in counted ticks, the current
            // value and that mode's newer and older tick sums; lSave holds the value from before
            // the call so that a change can be seen.
            lModePCT[iModeIdx] = calcVal(lIsCountedTicks - lWasCountedTicks, lModePCT[iModeIdx], lIsTicks[iModeIdx], lWasTicks[iModeIdx]);
            if (lSave != lModePCT[iModeIdx]) {
                bChanged = true;//we have additional data
            }
            lPrimModePCT[iModeIdx] = calcVal(lPrimIsCountedTicks - lPrimWasCountedTicks, lPrimModePCT[iModeIdx], lPrimIsTicks[iModeIdx], lPrimWasTicks[iModeIdx]);
            // Lock values are recalculated only when the lock CPUs' summed counted ticks in the
            // newer snapshot are nonzero; otherwise they keep their previous values, starting from
            // -1, or 10000 in slot 7.
            if (lLockIsCountedTicks != 0) {
                lLockModePCT[iModeIdx] = calcVal(lLockIsCountedTicks - lLockWasCountedTicks, lLockModePCT[iModeIdx], lLockIsTicks[iModeIdx], lLockWasTicks[iModeIdx]);
            }
        }
        // Peaks move only on a call that changed lModePCT. For example, if lModePCT[2] becomes 350
        // while lPeakModePCT[2] is 0, that peak becomes 350; if lModePCT[7] drops to 9200 from
        // 10000, slot 7's peak becomes 9200.
        if (bChanged) {
            for (iModeIdx = 0; iModeIdx < 8; iModeIdx++) {
                if (iModeIdx == 7) { // mode 7 keeps its lowest value, the others their highest
                    if (lModePCT[iModeIdx] < lPeakModePCT[iModeIdx]) {
                        lPeakModePCT[iModeIdx] = lModePCT[iModeIdx];
                    }
                } else {
                    if (lModePCT[iModeIdx] > lPeakModePCT[iModeIdx]) {
                        lPeakModePCT[iModeIdx] = lModePCT[iModeIdx];
                    }
                }
            }
        }
        return (bChanged);
    }

    /**
     * Synchronized, unlike calcMode. Memory marks and averages are updated on every call; rates
     * are updated only when uptime has advanced.
     */
    public synchronized void calcRateValues(VMSSummaryData is, VMSSummaryData was) {
        int iElapsedTicks;
        // The uptime difference is narrowed to int before it is checked against zero.
        iElapsedTicks = (int) (is.lUptime - was.lUptime);
        // This class sets lInUse only to -1, so this mark follows whatever value other code writes
        // into the public field.
        if (lInUse > lHIInUse) {
            lHIInUse = lInUse;
        }
        // -1 means no low value yet. The first call takes is.lFree as it is, for example 5000;
        // later calls only lower it, so 4200 replaces 5000 but 6100 does not.
        if (lLOFree == -1) {
            lLOFree = is.lFree;
        } else if (is.lFree < lLOFree) {
            lLOFree = is.lFree;
        }
        if (is.lMfy > lHIMfy) {
            lHIMfy = is.lMfy;
        }
        //
        //  No delta calcs unless is.lUptime is past was.lUptime
        //
        if (iElapsedTicks > 0) {
            // Each rate comes from calcVal, given the elapsed ticks, the current rate and the
            // newer and older counter values, all cast to int.
            iPFRate = calcVal(iElapsedTicks, iPFRate, (int) is.lFaults, (int) was.lFaults);
            iPRFRate = calcVal(iElapsedTicks, iPRFRate, (int) is.lPReadFlts, (int) was.lPReadFlts);
            iPIORate = calcVal(iElapsedTicks, iPIORate, (int) is.lPReadIO, (int) was.lPReadIO);
            iSysFltRate = calcVal(iElapsedTicks, iSysFltRate, (int) is.lSysFlts, (int) was.lSysFlts);
            iKrnAlignFltRate = calcVal(iElapsedTicks, iKrnAlignFltRate, (int) is.lKrnAlignFlts, (int) was.lKrnAlignFlts);
            iExecAlignFltRate = calcVal(iElapsedTicks, iExecAlignFltRate, (int) is.lExecAlignFlts, (int) was.lExecAlignFlts);
            iSuperAlignFltRate = calcVal(iElapsedTicks, iSuperAlignFltRate, (int) is.lSuperAlignFlts, (int) was.lSuperAlignFlts);
            iUserAlignFltRate = calcVal(iElapsedTicks, iUserAlignFltRate, (int) is.lUserAlignFlts, (int) was.lUserAlignFlts);
            // The total is the sum of the four alignment fault rates just computed, not the
            // difference of a separate counter.
            iTotalAlignFltRate = iKrnAlignFltRate + iExecAlignFltRate + iSuperAlignFltRate + iUserAlignFltRate;
            iWIORate = calcVal(iElapsedTicks, iWIORate, (int) is.lPWritIO, (int) was.lPWritIO);
            iDIORate = calcVal(iElapsedTicks, iDIORate, (int) is.lDIOCnt, (int) was.lDIOCnt);
            iBIORate = calcVal(iElapsedTicks, iBIORate, (int) is.lBIOCnt, (int) was.lBIOCnt);
            iWindowTurnRate = calcVal(iElapsedTicks, iWindowTurnRate, (int) is.lWindowTurnCnt, (int) was.lWindowTurnCnt);
            // The high marks start at -1, so the first rate of 0 or more replaces them. For
            // example, a first iPFRate of 12 sets lHIPFRate to 12, and a later 8 leaves it at 12.
            if (iPFRate > lHIPFRate) {
                lHIPFRate = iPFRate;
            }
            if (iPRFRate > lHIPRFRate) {
                lHIPRFRate = iPRFRate;
            }
            if (iPIORate > lHIPIORate) {
                lHIPIORate = iPIORate;
            }
            if (iSysFltRate > lHISysFltRate) {
                lHISysFltRate = iSysFltRate;
            }
            if (iTotalAlignFltRate > lHITotalAlignFltRate) {
                lHITotalAlignFltRate = iTotalAlignFltRate;
            }
            if (iKrnAlignFltRate > lHIKrnAlignFltRate) {
                lHIKrnAlignFltRate = iKrnAlignFltRate;
            }
            if (iExecAlignFltRate > lHIExecAlignFltRate) {
                lHIExecAlignFltRate = iExecAlignFltRate;
            }
            if (iSuperAlignFltRate > lHISuperAlignFltRate) {
                lHISuperAlignFltRate = iSuperAlignFltRate;
            }
            if (iUserAlignFltRate > lHIUserAlignFltRate) {
                lHIUserAlignFltRate = iUserAlignFltRate;
            }
            if (iWIORate > lHIWIORate) {
                lHIWIORate = iWIORate;
            }
            if (iDIORate > lHIDIORate) {
                lHIDIORate = iDIORate;
            }
            if (iBIORate > lHIBIORate) {
                lHIBIORate = iBIORate;
            }
            if (iWindowTurnRate > lHIWindowTurnRate) {
                lHIWindowTurnRate = iWindowTurnRate;
            }
        }
        // Each average comes from calcAvg, given the running average and the newer snapshot's
        // count; averages are computed even when uptime did not advance.
        iCOMAvg = calcAvg(iCOMAvg, (int) is.lCOMCnt);
        iCOMOAvg = calcAvg(iCOMOAvg, (int) is.lCOMOCnt);
        iCOLPGAvg = calcAvg(iCOLPGAvg, (int) is.lColpgCnt);
        iFPGAvg = calcAvg(iFPGAvg, (int) is.lFPGCnt);
        iMWaitAvg = calcAvg(iMWaitAvg, (int) is.lMWaitCnt);
        iPFWAvg = calcAvg(iPFWAvg, (int) is.lPFWCnt);
        iPWaitAvg = calcAvg(iPWaitAvg, (int) is.lPWaitCnt);
        if (iCOMAvg > lHICOMAvg) {
            lHICOMAvg = iCOMAvg;
        }
        if (iCOMOAvg > lHICOMOAvg) {
            lHICOMOAvg = iCOMOAvg;
        }
        if (iCOLPGAvg > lHICOLPGAvg) {
            lHICOLPGAvg = iCOLPGAvg;
        }
        if (iFPGAvg > lHIFPGAvg) {
            lHIFPGAvg = iFPGAvg;
        }
        if (iMWaitAvg > lHIMWaitAvg) {
            lHIMWaitAvg = iMWaitAvg;
        }
        if (iPFWAvg > lHIPFWAvg) {
            lHIPFWAvg = iPFWAvg;
        }
        if (iPWaitAvg > lHIPWaitAvg) {
            lHIPWaitAvg = iPWaitAvg;
        }
    }

    /**
     * Multiplies the uptime difference in calcMode's guard; with its default of 1, the guard is a
     * plain uptime comparison.
     */
    public int iCPUActiveCt = 1;
    /**
     * -1 means not yet computed. calcRateValues overwrites these rate and average fields, and each
     * one feeds its matching lHI mark.
     */
    public int iPFRate = -1;
    public int iPRFRate = -1;
    public int iPIORate = -1;
    public int iSysFltRate = -1;
    public int iTotalAlignFltRate = -1;
    public int iKrnAlignFltRate = -1;
    public int iExecAlignFltRate = -1;
    public int iSuperAlignFltRate = -1;
    public int iUserAlignFltRate = -1;
    public int iWIORate = -1;
    public int iDIORate = -1;
    public int iBIORate = -1;
    public int iCOMAvg = -1;
    public int iCOMOAvg = -1;
    public int iCOLPGAvg = -1;
    public int iFPGAvg = -1;
    public int iMWaitAvg = -1;
    public int iPFWAvg = -1;
    public int iPWaitAvg = -1;
    public int iWindowTurnRate = -1;
    public int iProcessCt = -1;
    public int iCPUPotentialCt = -1;
    /**
     * Allocated here rather than in the constructor, which then fills it.
     */
    public long[] lModePCT = new long[8];
    /**
     * Created in the constructor. calcMode rewrites the primary values every time it gets past its
     * uptime guard, and the lock values only when the lock ticks are nonzero.
     */
    public long[] lPrimModePCT;
    public long[] lLockModePCT;
    /**
     * Slot 7 tracks a minimum starting at 10000, and the other slots track maxima starting at 0.
     */
    public long[] lPeakModePCT;
    public long lInUse;
    /**
     * Lowest free count seen so far; -1 until the first calcRateValues call.
     */
    public long lLOFree;
    public long lHIInUse;
    public long lHIMfy;
    public long lHIPFRate;
    public long lHIPRFRate;
    public long lHIPIORate;
    public long lHISysFltRate;
    public long lHITotalAlignFltRate;
    public long lHIKrnAlignFltRate;
    public long lHIExecAlignFltRate;
    public long lHISuperAlignFltRate;
    public long lHIUserAlignFltRate;
    public long lHIWIORate;
    public long lHIDIORate;
    public long lHIBIORate;
    public long lHICOMAvg;
    public long lHICOMOAvg;
    public long lHICOLPGAvg;
    public long lHIFPGAvg;
    public long lHIMWaitAvg;
    public long lHIPFWAvg;
    public long lHIPWaitAvg;
    public long lHIWindowTurnRate;
    public String sCPU;
    public String sMEM;
    public String sBIO;
    public String sDIO;
    public String sCPUQs;
    public String sOSVersion;
    public String sHWModel;
    /**
     * Starts as an empty Vector from the constructor; nothing in this class adds to it.
     */
    public Vector sMissingProcedures;
    /**
     * Set from the exception calcMode catches. calcMode clears it before its CPU loop, and the
     * loop stops once it is set.
     */
    public Exception ex;
}
