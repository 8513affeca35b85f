/*
 * Decodes one fixed-layout LAN channel record from a Packet at a given offset into typed fields.
 * The field offsets run from 0 to 192. Two static-style helpers, getHint and findHint, read only
 * the channel hint at offset 44, so a record can be identified without a full load. loadFromPacket
 * calls the inherited base loader first, then reads every field. It reads the IP-channel flag only
 * when the version passed in is 1.2 or later. Finally it sums the error counters into a total. The
 * getters return raw values, or text built by inherited helpers for state, status, capacity and
 * padded device names.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.util.UtilVMSTime;

/**
 * Fetches and stores LAN Channel Counters from VMS
 *
 */
public class ChannelSummaryLANDataObj extends BaseLANDataObj {
    /**
     * Filled from offset 0 of the record. The node name, VC hint, device names and channel hint
     * read below all lie inside these first 48 bytes.
     */
    protected byte[] aChHandle = new byte[48];
    protected String sNodeName;
    protected int iVcHint;
    protected String sRmtDev;
    protected String sBusDev;
    protected int iChHint;
    protected short iState;
    protected byte iSts;
    protected long iAvgRTT;
    protected short iHops;
    protected long iMgtHops;
    protected int iPriority;
    protected int iMgtPriority;
    protected long iLoadClass;
    protected long iLosses;
    protected int iCapacity;
    protected long iOpenTime;
    protected long iCloseTime;
    protected long iXmtMsgs;
    protected long iXmtBytes;
    protected long iXmtCtrlMsgs;
    protected long iXmtCtrlBytes;
    protected long iRcvMsgs;
    protected long iRcvBytes;
    protected long iRcvMcMsgs;
    protected long iRcvMcBytes;
    protected long iRcvCtrlMsgs;
    protected long iRcvCtrlBytes;
    protected long iReXmtPenalty;
    protected long iReXmtFailPenalty;
    protected long iCcPathRestart;
    protected int iCcHsTmo;
    protected int iCcListenTmo;
    protected int iCcRcvBadAuthorize;
    protected int iCcRcvBadEco;
    protected int iCcRcvBadMc;
    protected int iCcRcvShortMsg;
    protected int iCcRcvIncompatChannel;
    protected int iTrRcvOldMsg;
    protected int iCcNoMscpServer;
    protected int iCcDiskNotServed;
    protected int iTopologyChanged;
    protected int iRemoteBufferSize;
    protected int iMaxBufferSize;
    protected int iMgtBufSizeCap;
    protected int iNegBufferSize;
    /**
     * Nonzero marks an IP channel. It is forced to 0 when the record's version is older than 1.2.
     */
    private int iCcIpCh;
    /**
     * Stays -1 until loadFromPacket has run.
     */
    private long iTotalErrors = -1;


    /**
     * Reads the same 32-bit value at offset 44 that loadFromPacket stores in iChHint, so a record
     * can be keyed before an object is built.
     */
    public static int getHint(Packet pkt, int iOff) {
        return pkt.getInt(iOff + 0 + 44);
    }

    /**
     * Delegates to the static getHint so the base class and outside callers share one offset.
     */
    @Override
    protected int findHint(Packet pkt, int iOff) {
        return getHint(pkt, iOff);
    }


    /**
     * iOff is the start of this channel's record in the packet. iMajVer and iMinVer only decide
     * whether offset 192 is read.
     */
    public void loadFromPacket(Packet pkt, int iOff, long iAbsTime, int iMajVer, int iMinVer) {
        // Runs the shared base loading with the absolute time before any channel field is read.
        baseLoadFromPacket(pkt, iOff, iAbsTime);
        // Overwrites the existing handle array in place rather than allocating a new one.
        pkt.get(iOff + 0, aChHandle);
        sNodeName = pkt.getASCICstring(iOff + 0 + 0 + 0);
        iVcHint = pkt.getInt(iOff + 0 + 0 + 20);
        sRmtDev = pkt.getASCICstring(iOff + 0 + 24);
        sBusDev = pkt.getASCICstring(iOff + 0 + 32);
        iChHint = pkt.getInt(iOff + 0 + 44);
        // The state is a 16-bit value at 48 and the status a single byte at 50. Bytes 51 to 55 are
        // not read.
        iState = pkt.getShort(iOff + 48);
        iSts = pkt.get(iOff + 50);
        iAvgRTT = pkt.getUnsignedInt(iOff + 56);
        // Hops is one unsigned byte at 60. The management hops value is read at 64, so bytes 61 to
        // 63 are skipped.
        iHops = pkt.getUnsignedByte(iOff + 60);
        iMgtHops = pkt.getUnsignedShort(iOff + 64);
        iPriority = pkt.getInt(iOff + 68);
        iMgtPriority = pkt.getInt(iOff + 72);
        iLoadClass = pkt.getUnsignedInt(iOff + 76);
        iLosses = pkt.getUnsignedInt(iOff + 80);
        iCapacity = pkt.getInt(iOff + 84);
        // The open and close times are 64-bit values at 88 and 96, converted with
        // UtilVMSTime.toEpochTime before storing.
        iOpenTime = UtilVMSTime.toEpochTime(pkt.getLong(iOff + 88));
        iCloseTime = UtilVMSTime.toEpochTime(pkt.getLong(iOff + 96));
        // The ten traffic counters are consecutive 4-byte fields from 104 to 140, each read with
        // getUnsignedInt into a long.
        iXmtMsgs = pkt.getUnsignedInt(iOff + 104);
        iXmtBytes = pkt.getUnsignedInt(iOff + 108);
        iXmtCtrlMsgs = pkt.getUnsignedInt(iOff + 112);
        iXmtCtrlBytes = pkt.getUnsignedInt(iOff + 116);
        iRcvMsgs = pkt.getUnsignedInt(iOff + 120);
        iRcvBytes = pkt.getUnsignedInt(iOff + 124);
        iRcvMcMsgs = pkt.getUnsignedInt(iOff + 128);
        iRcvMcBytes = pkt.getUnsignedInt(iOff + 132);
        iRcvCtrlMsgs = pkt.getUnsignedInt(iOff + 136);
        iRcvCtrlBytes = pkt.getUnsignedInt(iOff + 140);
        iReXmtPenalty = pkt.getUnsignedInt(iOff + 144);
        iReXmtFailPenalty = pkt.getUnsignedInt(iOff + 148);
        iCcPathRestart = pkt.getUnsignedInt(iOff + 152);
        // The eleven error counters from 156 to 176 are 2-byte fields, each read with
        // getUnsignedShort into an int.
        iCcHsTmo = pkt.getUnsignedShort(iOff + 156);
        iCcListenTmo = pkt.getUnsignedShort(iOff + 158);
        iCcRcvBadAuthorize = pkt.getUnsignedShort(iOff + 160);
        iCcRcvBadEco = pkt.getUnsignedShort(iOff + 162);
        iCcRcvBadMc = pkt.getUnsignedShort(iOff + 164);
        iCcRcvShortMsg = pkt.getUnsignedShort(iOff + 166);
        iCcRcvIncompatChannel = pkt.getUnsignedShort(iOff + 168);
        iTrRcvOldMsg = pkt.getUnsignedShort(iOff + 170);
        iCcNoMscpServer = pkt.getUnsignedShort(iOff + 172);
        iCcDiskNotServed = pkt.getUnsignedShort(iOff + 174);
        iTopologyChanged = pkt.getUnsignedShort(iOff + 176);
        // The four buffer-size fields are 2-byte values at 180 to 186. Bytes 178 and 179 are not
        // read.
        iRemoteBufferSize = pkt.getUnsignedShort(iOff + 180);
        iMaxBufferSize = pkt.getUnsignedShort(iOff + 182);
        iMgtBufSizeCap = pkt.getUnsignedShort(iOff + 184);
        iNegBufferSize = pkt.getUnsignedShort(iOff + 186);
        // for older version of OpenVMS, this is 0.
        if ((iMajVer > 1) || ((iMajVer == 1) && (iMinVer>=2))) {
            iCcIpCh = pkt.getInt(iOff + 192);
        } else {
            iCcIpCh = 0;
        }

        // Sums 14 counters: the three 4-byte ones and the eleven 2-byte ones. The int terms are
        // widened to long in the addition. Example: 2 retransmit penalties plus 1 path restart,
        // with the rest 0, gives 3.
        iTotalErrors =
            iReXmtPenalty + iReXmtFailPenalty + iCcPathRestart + iCcHsTmo + iCcListenTmo + iCcRcvBadAuthorize + iCcRcvBadEco +
            iCcRcvBadMc + iCcRcvShortMsg + iCcRcvIncompatChannel + iTrRcvOldMsg + iCcNoMscpServer + iCcDiskNotServed +
            iTopologyChanged;
    }

    /**
     * Returns the object's own array, the same instance that each loadFromPacket call refills.
     */
    public byte[] getChHandle() {
        return aChHandle;
    }

    public String getNodeName() {
        return sNodeName;
    }

    public int getVcHint() {
        return iVcHint;
    }

    /**
     * The raw device name is padded to 6 characters by the inherited paddedString. The stored
     * value itself is left unpadded.
     */
    public String getRmtDev() {
        return paddedString(sRmtDev, 6);
    }

    public String getBusDev() {
        return paddedString(sBusDev, 6);
    }

    public int getChHint() {
        return iChHint;
    }

    /**
     * Converts the 16-bit state code to text through the inherited getChState.
     */
    public String getState() {
        return getChState(iState);
    }

    /**
     * Converts the status byte to text through the inherited getChStatus.
     */
    public String getSts() {
        return getChStatus(iSts);
    }

    public long getAverageRTT() {
        return iAvgRTT;
    }

    public short getHops() {
        return iHops;
    }

    public long getMgtHops() {
        return iMgtHops;
    }

    public int getPriority() {
        return iPriority;
    }

    public int getMgtPriority() {
        return iMgtPriority;
    }

    public long getLoadClass() {
        return iLoadClass;
    }

    public long getLosses() {
        return iLosses;
    }

    /**
     * Converts the capacity code to text through the inherited getChCapacity.
     */
    public String getCapacity() {
        return getChCapacity(iCapacity);
    }

    public long getOpenTime() {
        return iOpenTime;
    }

    public long getCloseTime() {
        return iCloseTime;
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

    public int getErrChanInitTmo() {
        return iCcHsTmo;
    }

    public int getErrListenTmo() {
        return iCcListenTmo;
    }

    public int getErrBadAuthMsg() {
        return iCcRcvBadAuthorize;
    }

    public int getErrBadEcoCcMsg() {
        return iCcRcvBadEco;
    }

    public int getErrBadMulticastCcMsg() {
        return iCcRcvBadMc;
    }

    public int getErrCcShort() {
        return iCcRcvShortMsg;
    }

    public int getErrCcIncompatible() {
        return iCcRcvIncompatChannel;
    }

    public int getErrRcvOldChannel() {
        return iTrRcvOldMsg;
    }

    public int getErrNoMscpServer() {
        return iCcNoMscpServer;
    }

    public int getErrDiskNotServed() {
        return iCcDiskNotServed;
    }

    public int getErrBufferSizeChange() {
        return iTopologyChanged;
    }

    public int getRemBufferSize() {
        return iRemoteBufferSize;
    }

    public int getRemMaxBufSize() {
        return iMaxBufferSize;
    }

    public int getMgtBufSizeCap() {
        return iMgtBufSizeCap;
    }

    public int getNegBufferSize() {
        return iNegBufferSize;
    }

    /**
     * Returns the sum built at the end of loadFromPacket, or -1 before the first load.
     */
    public long getTotalsErrors() {
        return iTotalErrors;
    }

    /**
     * Returns the same value as getOpenTime. getTimeClosed likewise matches getCloseTime.
     */
    public long getTimeOpened() {
        return iOpenTime;
    }

    public long getTimeClosed() {
        return iCloseTime;
    }

    /**
     * Builds the ECS state text from both the capacity code and the status byte.
     */
    public String getECSState() {
        return getECSState(iCapacity, iSts);
    }

    /**
    * returns true if this is an IP Channel
    * @return iCcIpCh !=0
    */
    public boolean isIPChannel() {
        // for older versions of OpenVMS this field doesn't exist
        return (iCcIpCh != 0);
    }
}
