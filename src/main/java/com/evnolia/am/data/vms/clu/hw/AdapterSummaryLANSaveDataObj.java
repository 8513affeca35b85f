/*
 * Keeps per-interval values for ten counters of a LAN adapter summary, computed from two
 * successive AdapterSummaryLANDataObj snapshots. Each value starts at -1. calcRateValues derives
 * the elapsed time from the difference of the snapshots' absTime values. Only when that time is
 * positive does it replace each field with the inherited calcVal result for that counter pair.
 * Getters return what was last stored; total errors and the snapshot's non-counter fields are not
 * carried here.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

public class AdapterSummaryLANSaveDataObj extends VMSBaseSaveDataObj  {

private long iXmtMessages;
private long iXmtBytes;
private long iRcvMessages;
private long iRcvBytes;
private long iPortUsableEvent;
private long iPortUnusableEvent;
private long iAddressChangeEvent;
private long iRestartFailEvent;
private long iErrRcvErrorCount;
private long iErrXmtErrorCount;


/**
 * AdapterSummaryLANSaveDataObj constructor.
 */
public AdapterSummaryLANSaveDataObj() {
     // -1 marks a counter that no calcRateValues call has set; the getters return it on a new
     // object.
     iXmtMessages = -1;
     iXmtBytes = -1;
     iRcvMessages = -1;
     iRcvBytes = -1;
     iPortUsableEvent = -1;
     iPortUnusableEvent = -1;
     iAddressChangeEvent = -1;
     iRestartFailEvent = -1;
     iErrRcvErrorCount = -1;
     iErrXmtErrorCount = -1;
}


//using the current and previous data objs, calculate the rate info for this save data obj
public synchronized void calcRateValues(AdapterSummaryLANDataObj cur, AdapterSummaryLANDataObj prev) 
{
    // cur and prev must be non-null; synchronized keeps two calls on one object from interleaving
    // their field updates.
    long iElapsedTicks; //adapter library uses absTime to calc elapsed time

    // For example, absTime values of 7000 and 6500 give 500; reversing the order gives -500 and
    // skips the update.
    iElapsedTicks = cur.getAbsTime() - prev.getAbsTime();
    
    // A zero or negative interval leaves every field at its previous value.
    if (iElapsedTicks > 0) {
	// Each field is passed in together with its counter pair and is overwritten with the calcVal
	// result.
	iXmtMessages = calcVal(iElapsedTicks, iXmtMessages, cur.getXmtMessages(), prev.getXmtMessages());
	iXmtBytes = calcVal(iElapsedTicks, iXmtBytes, cur.getXmtBytes(), prev.getXmtBytes());
	iRcvMessages = calcVal(iElapsedTicks, iRcvMessages, cur.getRcvMessages(), prev.getRcvMessages());
	iRcvBytes = calcVal(iElapsedTicks, iRcvBytes, cur.getRcvBytes(), prev.getRcvBytes());
	iPortUsableEvent = calcVal(iElapsedTicks, iPortUsableEvent, cur.getPortUsableEvent(), prev.getPortUsableEvent());
	iPortUnusableEvent = calcVal(iElapsedTicks, iPortUnusableEvent, cur.getPortUnusableEvent(), prev.getPortUnusableEvent());
	iAddressChangeEvent = calcVal(iElapsedTicks, iAddressChangeEvent, cur.getAddressChangeEvent(), prev.getAddressChangeEvent());
	iRestartFailEvent = calcVal(iElapsedTicks, iRestartFailEvent, cur.getRestartFailEvent(), prev.getRestartFailEvent());
	iErrRcvErrorCount = calcVal(iElapsedTicks, iErrRcvErrorCount, cur.getErrRcvErrorCount(), prev.getErrRcvErrorCount());
	iErrXmtErrorCount = calcVal(iElapsedTicks, iErrXmtErrorCount, cur.getErrXmtErrorCount(), prev.getErrXmtErrorCount());
    }
}

public long getXmtMessages() {
    return iXmtMessages;
}

public long getXmtBytes() {
    return iXmtBytes;
}

public long getRcvMessages() {
    return iRcvMessages;
}

public long getRcvBytes() {
    return iRcvBytes;
}

public long getPortUsableEvent() {
    return iPortUsableEvent;
}

public long getPortUnusableEvent() {
    return iPortUnusableEvent;
}

public long getAddressChangeEvent() {
    return iAddressChangeEvent;
}

public long getRestartFailEvent() {
    return iRestartFailEvent;
}

public long getErrRcvErrorCount() {
    return iErrRcvErrorCount;
}

public long getErrXmtErrorCount() {
    return iErrXmtErrorCount;
}

}
