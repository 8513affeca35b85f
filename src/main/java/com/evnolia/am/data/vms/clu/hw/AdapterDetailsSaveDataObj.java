/*
 * Turns two successive AdapterDetailsDataObj snapshots of one adapter's counters into per-interval
 * values, and keeps those values between calls. Every stored value starts at -1. calcRateValues
 * takes the current and previous snapshot and derives the elapsed time from their absTime values.
 * When that time is positive, it replaces each field with what the inherited calcVal returns for
 * the matching counter pair. The getters hand back the stored values, so callers read them after a
 * calcRateValues call; a field keeps its last result whenever an interval is skipped.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

public class AdapterDetailsSaveDataObj extends VMSBaseSaveDataObj  {

/**
 * One long field per counter read from AdapterDetailsDataObj; each holds the latest calcVal result
 * for that counter, or -1 if none has been stored yet.
 */
private long iXmtMessages;
private long iXmtBytes;
private long iXmtMulticastMsgs;
private long iXmtMulticastBytes;
private long iOutstandingIOCount;
private long iRcvMessages;
private long iRcvBytes;
private long iRcvMulticastMsgs;
private long iRcvMulticastBytes;
private long iPortUsableEvent;
private long iPortUnusableEvent;
private long iAddressChangeEvent;
private long iRestartFailEvent;
private long iErrCcRcvBadSCSSYSTEMID;
private long iErrRcvTrMc;
private long iErrShortCCmsg;
private long iErrShortDXmsg;
private long iErrChAllocFail;
private long iErrVcAllocFail;
private long iErrWrongPort;
private long iErrPortDisabled;
private long iErrErrorCount;
private long iErrHelloXmtErrors;


/**
 * AdapterDetailsSaveDataObj constructor.
 */
public AdapterDetailsSaveDataObj() {
     // -1 marks a value that no calcRateValues call has set yet; every field gets it, so the
     // getters return -1 on a new object until a call with a positive elapsed time.
     iXmtMessages = -1;
     iXmtBytes = -1;
     iXmtMulticastMsgs = -1;
     iXmtMulticastBytes = -1;
     iOutstandingIOCount = -1;
     iRcvMessages = -1;
     iRcvBytes = -1;
     iRcvMulticastMsgs = -1;
     iRcvMulticastBytes = -1;
     iPortUsableEvent = -1;
     iPortUnusableEvent = -1;
     iAddressChangeEvent = -1;
     iRestartFailEvent = -1;
     iErrCcRcvBadSCSSYSTEMID = -1;
     iErrRcvTrMc = -1;
     iErrShortCCmsg = -1;
     iErrShortDXmsg = -1;
     iErrChAllocFail = -1;
     iErrVcAllocFail = -1;
     iErrWrongPort = -1;
     iErrPortDisabled = -1;
     iErrErrorCount = -1;
     iErrHelloXmtErrors = -1;
}

//using the current and previous data objects, calculate the rate info for this save data obj
public synchronized void calcRateValues(AdapterDetailsDataObj cur, AdapterDetailsDataObj prev) 
{
    // The method is synchronized so that two calls on one object cannot interleave and leave
    // fields from two different snapshot pairs; cur and prev must both be non-null, since their
    // getters are called without any check.
    long iElapsedTicks; //adapter library uses absTime to calc elapsed time

    // Elapsed time is the difference of the two snapshots' absTime values: cur 5000 and prev 4000
    // give 1000, and the order matters, since swapping cur and prev gives -1000.
    iElapsedTicks = cur.getAbsTime() - prev.getAbsTime();
    
    // A zero or negative elapsed time (the same snapshot twice, equal timestamps, or prev newer
    // than cur) skips every update, so calcVal never gets a non-positive interval and all fields
    // keep their earlier values.
    if (iElapsedTicks > 0) {
	// Each call passes the interval, the field's own current value and the counter from cur and
	// prev, then stores the result back in that field. The same pattern repeats for all 23
	// counters, so adding a counter needs a field, a -1 in the constructor, a line here and a
	// getter.
	iXmtMessages = calcVal(iElapsedTicks, iXmtMessages, cur.getXmtMessages(), prev.getXmtMessages());
	iXmtBytes = calcVal(iElapsedTicks, iXmtBytes, cur.getXmtBytes(), prev.getXmtBytes());
	iXmtMulticastMsgs = calcVal(iElapsedTicks, iXmtMulticastMsgs, cur.getXmtMulticastMsgs(), prev.getXmtMulticastMsgs());
	iXmtMulticastBytes = calcVal(iElapsedTicks, iXmtMulticastBytes, cur.getXmtMulticastBytes(), prev.getXmtMulticastBytes());
	iOutstandingIOCount = calcVal(iElapsedTicks, iOutstandingIOCount, cur.getOutstandingIOCount(), prev.getOutstandingIOCount());
	iRcvMessages = calcVal(iElapsedTicks, iRcvMessages, cur.getRcvMessages(), prev.getRcvMessages());
	iRcvBytes = calcVal(iElapsedTicks, iRcvBytes, cur.getRcvBytes(), prev.getRcvBytes());
	iRcvMulticastMsgs = calcVal(iElapsedTicks, iRcvMulticastMsgs, cur.getRcvMulticastMsgs(), prev.getRcvMulticastMsgs());
	iRcvMulticastBytes = calcVal(iElapsedTicks, iRcvMulticastBytes, cur.getRcvMulticastBytes(), prev.getRcvMulticastBytes());
	iPortUsableEvent = calcVal(iElapsedTicks, iPortUsableEvent, cur.getPortUsableEvent(), prev.getPortUsableEvent());
	iPortUnusableEvent = calcVal(iElapsedTicks, iPortUnusableEvent, cur.getPortUnusableEvent(), prev.getPortUnusableEvent());
	iAddressChangeEvent = calcVal(iElapsedTicks, iAddressChangeEvent, cur.getAddressChangeEvent(), prev.getAddressChangeEvent());
	iRestartFailEvent = calcVal(iElapsedTicks, iRestartFailEvent, cur.getRestartFailEvent(), prev.getRestartFailEvent());
	iErrCcRcvBadSCSSYSTEMID = calcVal(iElapsedTicks, iErrCcRcvBadSCSSYSTEMID, cur.getErrCcRcvBadSCSSYSTEMID(), prev.getErrCcRcvBadSCSSYSTEMID());
	iErrRcvTrMc = calcVal(iElapsedTicks, iErrRcvTrMc, cur.getErrRcvTrMc(), prev.getErrRcvTrMc());
	iErrShortCCmsg = calcVal(iElapsedTicks, iErrShortCCmsg, cur.getErrShortCCmsg(), prev.getErrShortCCmsg());
	iErrShortDXmsg = calcVal(iElapsedTicks, iErrShortDXmsg, cur.getErrShortDXmsg(), prev.getErrShortDXmsg());
	iErrChAllocFail = calcVal(iElapsedTicks, iErrChAllocFail, cur.getErrChAllocFail(), prev.getErrChAllocFail());
	iErrVcAllocFail = calcVal(iElapsedTicks, iErrVcAllocFail, cur.getErrVcAllocFail(), prev.getErrVcAllocFail());
	iErrWrongPort = calcVal(iElapsedTicks, iErrWrongPort, cur.getErrWrongPort(), prev.getErrWrongPort());
	iErrPortDisabled = calcVal(iElapsedTicks, iErrPortDisabled, cur.getErrPortDisabled(), prev.getErrPortDisabled());
	iErrErrorCount = calcVal(iElapsedTicks, iErrErrorCount, cur.getErrErrorCount(), prev.getErrErrorCount());
	iErrHelloXmtErrors = calcVal(iElapsedTicks, iErrHelloXmtErrors, cur.getErrHelloXmtErrors(), prev.getErrHelloXmtErrors());
    }
}

/**
 * The getters return the stored value with no locking or recalculation; -1 means nothing has been
 * stored for that counter.
 */
public long getXmtMessages() {
    return iXmtMessages;
}

public long getXmtBytes() {
    return iXmtBytes;
}

public long getXmtMulticastMsgs() {
    return iXmtMulticastMsgs;
}

public long getXmtMulticastBytes() {
    return iXmtMulticastBytes;
}

public long getOutstandingIOCount() {
    return iOutstandingIOCount;
}

public long getRcvMessages() {
    return iRcvMessages;
}

public long getRcvBytes() {
    return iRcvBytes;
}

public long getRcvMulticastMsgs() {
    return iRcvMulticastMsgs;
}

public long getRcvMulticastBytes() {
    return iRcvMulticastBytes;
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

public long getErrCcRcvBadSCSSYSTEMID() {
    return iErrCcRcvBadSCSSYSTEMID;
}

public long getErrRcvTrMc() {
    return iErrRcvTrMc;
}

public long getErrShortCCmsg() {
    return iErrShortCCmsg;
}

public long getErrShortDXmsg() {
    return iErrShortDXmsg;
}

public long getErrChAllocFail() {
    return iErrChAllocFail;
}

public long getErrVcAllocFail() {
    return iErrVcAllocFail;
}

public long getErrWrongPort() {
    return iErrWrongPort;
}

public long getErrPortDisabled() {
    return iErrPortDisabled;
}

public long getErrErrorCount() {
    return iErrErrorCount;
}

public long getErrHelloXmtErrors() {
    return iErrHelloXmtErrors;
}




}
