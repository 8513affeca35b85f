/*
 * Decodes one LAN adapter summary record from a Packet, at an offset the caller gives, into typed
 * fields and exposes them, some raw and some decoded. loadFromPacket first hands the packet,
 * offset and absTime to baseLoadFromPacket. It then reads each field at a fixed byte offset from
 * iMyOffset, widens unsigned values into larger Java types, converts the two timestamps with
 * UtilVMSTime.toEpochTime and derives the total error count. getHint reads a single int without
 * loading the whole record, and the status word drives several getters.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.util.UtilVMSTime;

public class AdapterSummaryLANDataObj extends BaseLANDataObj 
{
    
    private String sBusDev;
    private int iSts;
    private boolean bIPInterface;
    private short iDeviceType;
    private short iReceiveRingSize;
    private int iBufferSize;
    private long iMgtBufSizeCap;
    private long iLoadClass;
    private int iMgtPriority;
    private long iXmtMessages;
    private long iXmtBytes;
    private long iRcvMessages;
    private long iRcvBytes;
    private int iLastEventType;
    private long iLastEventTime;
    private int iPortUsableEvent;
    private int iPortUnusableEvent;
    private int iAddressChangeEvent;
    private int iRestartFailEvent;
    private long iErrLastErrorTime;
    private int iErrLastErrorReason;
    private long iErrRcvErrorCount;
    private long iErrXmtErrorCount;
    private byte[] aLanHardwareAddr = new byte[6];
    private byte[] aCurrentLanAddr = new byte[6];
    private long iTotalErrors; //calculated from rcv and xmt error count


/**
 * Static so the hint can be read from a packet before any object exists; it returns the int at
 * byte 12 of the record that starts at iMyOffset.
 */
public static int getHint(Packet pkt, int iMyOffset) {
     return pkt.getInt(iMyOffset + 0 + 12);
}

/**
 * Delegates to getHint so that the instance path and the static path always read the same offset.
 */
protected int findHint(Packet pkt, int iMyOffset) {
     return getHint(pkt, iMyOffset);
}

public void loadFromPacket(Packet pkt, int iMyOffset, long iAbsTime) {
     baseLoadFromPacket(pkt, iMyOffset, iAbsTime);
     // Offsets are relative to iMyOffset, and the record reaches at least byte 104, since the last
     // field is a 6-byte address at byte 98. The bus device name is an ASCIC string at byte 0, and
     // the status word follows at byte 16.
     sBusDev = pkt.getASCICstring(iMyOffset + 0 + 0);
     iSts = pkt.getInt(iMyOffset + 16);
     // Unsigned reads are stored one size up (byte to short, short to int, 32-bit to long) so that
     // values above the signed maximum stay positive: a byte 0xFF becomes 255, not -1.
     iDeviceType = pkt.getUnsignedByte(iMyOffset + 20);
     iReceiveRingSize = pkt.getUnsignedByte(iMyOffset + 21);
     iBufferSize = pkt.getUnsignedShort(iMyOffset + 22);
     iMgtBufSizeCap = pkt.getUnsignedInt(iMyOffset + 24);
     iLoadClass = pkt.getUnsignedInt(iMyOffset + 28);
     iMgtPriority = pkt.getInt(iMyOffset + 32);
     iXmtMessages = pkt.getUnsignedInt(iMyOffset + 36);
     iXmtBytes = pkt.getUnsignedInt(iMyOffset + 40);
     iRcvMessages = pkt.getUnsignedInt(iMyOffset + 44);
     iRcvBytes = pkt.getUnsignedInt(iMyOffset + 48);
     iLastEventType = pkt.getInt(iMyOffset + 52);
     // The time is stored in epoch form, so getLastEventTime and getErrLastErrorTime return
     // converted times rather than the raw 8-byte packet value.
     iLastEventTime = UtilVMSTime.toEpochTime(pkt.getLong(iMyOffset + 56));
     iPortUsableEvent = pkt.getUnsignedShort(iMyOffset + 64);
     iPortUnusableEvent = pkt.getUnsignedShort(iMyOffset + 66);
     iAddressChangeEvent = pkt.getUnsignedShort(iMyOffset + 68);
     iRestartFailEvent = pkt.getUnsignedShort(iMyOffset + 70);
     iErrLastErrorTime = UtilVMSTime.toEpochTime(pkt.getLong(iMyOffset + 72));
     iErrLastErrorReason = pkt.getInt(iMyOffset + 80);
     iErrRcvErrorCount = pkt.getUnsignedInt(iMyOffset + 84);
     iErrXmtErrorCount = pkt.getUnsignedInt(iMyOffset + 88);
     // Each call copies 6 bytes into an array allocated with the object, so a later load
     // overwrites the same arrays.
     pkt.get(iMyOffset + 92, aLanHardwareAddr);
     pkt.get(iMyOffset + 98, aCurrentLanAddr);
     // Both counts come from 32-bit unsigned reads, so their sum fits in a long without overflow;
     // 3 receive errors and 5 transmit errors give 8.
     iTotalErrors = iErrRcvErrorCount + iErrXmtErrorCount;
        
}

public String getBusDev() {
    return sBusDev;
}

/**
 * Returns the status word as formatted by the inherited getBusSts; getStatusBits gives the raw
 * int.
 */
public String getSts() { //formatted
    return getBusSts(iSts);
}

public int getStatusBits() {
    return iSts;
}

public boolean isIPInterface() {
    // True when bit 0x4000 of the status word is set.
    return ((iSts & 0x4000) != 0);
}

public boolean getEnabled() {
    // A non-negative status means its top bit is clear; 0x80000000 is negative, so with that
    // status the adapter reports as disabled.
    return (iSts >= 0);
}

public short getDeviceType() {
    return iDeviceType;
}

public short getReceiveRingSize() {
    return iReceiveRingSize;
}

public int getBufferSize() {
    return iBufferSize;
}

public long getMgtBufSizeCap() {
    return iMgtBufSizeCap;
}

public long getLoadClass() {
    return iLoadClass;
}

public int getMgtPriority() {
    return iMgtPriority;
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

/**
 * Returns the event code as text decoded by decodeBusEvent, not the stored int.
 */
public String getLastEventType() {
    return decodeBusEvent(iLastEventType);
}

public long getLastEventTime() {
    return iLastEventTime;
}

public int getPortUsableEvent() {
    return iPortUsableEvent;
}

public int getPortUnusableEvent() {
    return iPortUnusableEvent;
}

public int getAddressChangeEvent() {
    return iAddressChangeEvent;
}

public int getRestartFailEvent() {
    return iRestartFailEvent;
}

public long getErrLastErrorTime() {
    return iErrLastErrorTime;
}

public int getErrLastErrorReason() {
    return iErrLastErrorReason;
}

public long getErrRcvErrorCount() {
    return iErrRcvErrorCount;
}

public long getErrXmtErrorCount() {
    return iErrXmtErrorCount;
}

/**
 * Returns the field's array itself, so a caller that changes it also changes this object's
 * address.
 */
public byte[] getLanHardwareAddr() {
    return aLanHardwareAddr;
}

public byte[] getCurrentLanAddr() {
    return aCurrentLanAddr;
}

public long getTotalErrors() {
    return iTotalErrors;
}



}
