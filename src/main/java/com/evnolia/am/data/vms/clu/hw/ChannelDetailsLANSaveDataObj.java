/*
 * Holds values derived from two LAN channel detail snapshots: the current one ("is") and an
 * earlier one ("was"). calcRateValues takes the time between the two snapshots. For each counter
 * it passes that time, the value already stored here, and the new and old readings to the
 * inherited calcVal, then stores what calcVal returns. The getters only read these stored results.
 * Every field reads -1 until calcRateValues has run with a positive elapsed time.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

public class ChannelDetailsLANSaveDataObj extends VMSBaseSaveDataObj {

    /**
     * Every field starts at -1, so a caller that reads a getter before the first successful
     * calcRateValues gets -1 rather than 0.
     */
    private long iECStransitions = -1;
    private long iXmtMsgs = -1;
    private long iXmtBytes = -1;
    private long iXmtCtrlMsgs = -1;
    private long iXmtCtrlBytes = -1;
    private long iRcvMsgs = -1;
    private long iRcvBytes = -1;
    private long iRcvMcMsgs = -1;
    private long iRcvMcBytes = -1;
    private long iRcvCtrlMsgs = -1;
    private long iRcvCtrlBytes = -1;

    /**
     * These two fields are fed from the sequence-retransmit and LAN-transmit-failure counters of
     * the data object, not from fields of the same name.
     */
    private long iReXmtPenalty = -1;
    private long iReXmtFailPenalty = -1;

    private long iCcPathRestart = -1;
    private long iCcHsTmo = -1;
    private long iCcListenTmo = -1;
    private long iCcRcvBadAuthorize = -1;
    private long iCcRcvBadEco = -1;
    private long iCcRcvBadMc = -1;
    private long iCcRcvShortMsg = -1;
    private long iCcRcvIncompatChannel = -1;

    private long iTrRcvOldMsg = -1;

    private long iCcNoMscpServer = -1;
    private long iCcDiskNotServed = -1;
    private long iTopologyChanged = -1;

    /**
     * The snapshots must be passed newest first, because the elapsed time is is minus was. Any of
     * the counter reads would fail on a null snapshot.
     */
    public synchronized void calcRateValues(ChannelDetailsLANDataObj is, ChannelDetailsLANDataObj was) {
        // Example: absolute times of 1500 and 1000 give 500 elapsed ticks.
        long iElapsedTicks = is.getAbsTime() - was.getAbsTime();

        // Equal times, or an is older than was, skip the whole update. Every field then keeps its
        // previous result, which is -1 if none has been computed yet.
        if (iElapsedTicks > 0) {
            // The field's current value goes in as well, and the return value overwrites it. Each
            // line therefore both reads and replaces its own field.
            iECStransitions = calcVal(iElapsedTicks, iECStransitions, is.getECStransitions(), was.getECStransitions());

            // Transmit and receive message and byte counters follow the same pattern, one field
            // per getter pair with matching names on the data object.
            iXmtMsgs = calcVal(iElapsedTicks, iXmtMsgs, is.getMessagesXmt(), was.getMessagesXmt());
            iXmtBytes = calcVal(iElapsedTicks, iXmtBytes, is.getBytesXmt(), was.getBytesXmt());
            iXmtCtrlMsgs = calcVal(iElapsedTicks, iXmtCtrlMsgs, is.getControlMsgXmt(), was.getControlMsgXmt());
            iXmtCtrlBytes = calcVal(iElapsedTicks, iXmtCtrlBytes, is.getControlMsgBytesXmt(), was.getControlMsgBytesXmt());

            iRcvMsgs = calcVal(iElapsedTicks, iRcvMsgs, is.getMessagesRcvd(), was.getMessagesRcvd());
            iRcvBytes = calcVal(iElapsedTicks, iRcvBytes, is.getBytesRcvd(), was.getBytesRcvd());
            iRcvMcMsgs = calcVal(iElapsedTicks, iRcvMcMsgs, is.getMCControlMsgRcvd(), was.getMCControlMsgRcvd());
            iRcvMcBytes = calcVal(iElapsedTicks, iRcvMcBytes, is.getMCControlMsgBytesRcvd(), was.getMCControlMsgBytesRcvd());
            iRcvCtrlMsgs = calcVal(iElapsedTicks, iRcvCtrlMsgs, is.getControlMsgRcvd(), was.getControlMsgRcvd());
            iRcvCtrlBytes = calcVal(iElapsedTicks, iRcvCtrlBytes, is.getControlMsgBytesRcvd(), was.getControlMsgBytesRcvd());

            iReXmtPenalty = calcVal(iElapsedTicks, iReXmtPenalty, is.getErrSeqRexmit(), was.getErrSeqRexmit());
            iReXmtFailPenalty = calcVal(iElapsedTicks, iReXmtFailPenalty, is.getErrLANxmtFailures(), was.getErrLANxmtFailures());

            // The cluster-communication error counters are handled one by one in the same way.
            iCcPathRestart = calcVal(iElapsedTicks, iCcPathRestart, is.getErrRestart(), was.getErrRestart());
            iCcHsTmo = calcVal(iElapsedTicks, iCcHsTmo, is.getErrChanInitTmo(), was.getErrChanInitTmo());
            iCcListenTmo = calcVal(iElapsedTicks, iCcListenTmo, is.getErrListenTmo(), was.getErrListenTmo());
            iCcRcvBadAuthorize = calcVal(iElapsedTicks, iCcRcvBadAuthorize, is.getErrBadAuthMsg(), was.getErrBadAuthMsg());
            iCcRcvBadEco = calcVal(iElapsedTicks, iCcRcvBadEco, is.getErrBadEcoCcMsg(), was.getErrBadEcoCcMsg());
            iCcRcvBadMc = calcVal(iElapsedTicks, iCcRcvBadMc, is.getErrBadMulticastCcMsg(), was.getErrBadMulticastCcMsg());
            iCcRcvShortMsg = calcVal(iElapsedTicks, iCcRcvShortMsg, is.getErrCcShort(), was.getErrCcShort());
            iCcRcvIncompatChannel = calcVal(iElapsedTicks, iCcRcvIncompatChannel, is.getErrCcIncompatible(),
                                            was.getErrCcIncompatible());

            iTrRcvOldMsg = calcVal(iElapsedTicks, iTrRcvOldMsg, is.getErrRcvOldChannel(), was.getErrRcvOldChannel());

            iCcNoMscpServer = calcVal(iElapsedTicks, iCcNoMscpServer, is.getErrNoMscpServer(), was.getErrNoMscpServer());
            iCcDiskNotServed = calcVal(iElapsedTicks, iCcDiskNotServed, is.getErrDiskNotServed(), was.getErrDiskNotServed());
            // iTopologyChanged is computed from the buffer-size-change counter, and
            // getErrBufferSizeChange returns it.
            iTopologyChanged = calcVal(iElapsedTicks, iTopologyChanged, is.getErrBufferSizeChange(), was.getErrBufferSizeChange());

        }
    }

    /**
     * This and every getter below return the last stored result, or -1 if none has been computed.
     */
    public long getECStransitions() {
        return iECStransitions;
    }

    public long getMessagesXmt() {
        return iXmtMsgs;
    }

    public long getBytesXmt() {
        return iXmtBytes;
    }

    public long getControlMsgXmt() {
        return iXmtCtrlMsgs;
    }

    public long getControlMsgBytesXmt() {
        return iXmtCtrlBytes;
    }

    public long getMessagesRcvd() {
        return iRcvMsgs;
    }

    public long getBytesRcvd() {
        return iRcvBytes;
    }

    public long getMCControlMsgRcvd() {
        return iRcvMcMsgs;
    }

    public long getMCControlMsgBytesRcvd() {
        return iRcvMcBytes;
    }

    public long getControlMsgRcvd() {
        return iRcvCtrlMsgs;
    }

    public long getControlMsgBytesRcvd() {
        return iRcvCtrlBytes;
    }

    public long getErrSeqRexmit() {
        return iReXmtPenalty;
    }

    public long getErrLANxmtFailures() {
        return iReXmtFailPenalty;
    }

    public long getErrRestart() {
        return iCcPathRestart;
    }

    public long getErrChanInitTmo() {
        return iCcHsTmo;
    }

    public long getErrListenTmo() {
        return iCcListenTmo;
    }

    public long getErrBadAuthMsg() {
        return iCcRcvBadAuthorize;
    }

    public long getErrBadEcoCcMsg() {
        return iCcRcvBadEco;
    }

    public long getErrBadMulticastCcMsg() {
        return iCcRcvBadMc;
    }

    public long getErrCcShort() {
        return iCcRcvShortMsg;
    }

    public long getErrCcIncompatible() {
        return iCcRcvIncompatChannel;
    }

    public long getErrRcvOldChannel() {
        return iTrRcvOldMsg;
    }

    public long getErrNoMscpServer() {
        return iCcNoMscpServer;
    }

    public long getErrDiskNotServed() {
        return iCcDiskNotServed;
    }

    /**
     * Returns the value derived from the buffer-size-change counters, stored in the field named
     * iTopologyChanged.
     */
    public long getErrBufferSizeChange() {
        return iTopologyChanged;
    }

}
