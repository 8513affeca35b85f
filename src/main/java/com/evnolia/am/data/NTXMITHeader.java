package com.evnolia.am.data;

import com.evnolia.am.data.vms_prog.PrgCodeConstantsPublic;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

/**
 * This class encapsulates the details associated with an NT XMIT header
 */
public class NTXMITHeader implements PrgCodeConstantsPublic{

    /* Attributes associated with an NT XMIT Header.
     */
    private int packetType;
    private int objectID;
    private int checkSum;
    private String password;
    private int packetVersion;
    private long timestamp;
    private long systemPerfTime;
    private long systemPerfFreq;
    private long objectPerfTime;
    private long objectPerfFreq;
    private int packetNum;
    private int totalPackets;
    private int packetSize;
    private int numCounters;
    private int numInstances;
    private int packetHeaderSize;

    /* This method is used to effect the packet-header decomposition.
     * It decomposes the header of an Avail Man packet, stored in the
     * form of a Packet Object, and init's the appropriate member fields
     * of the instance.
     *
     * @param  nodePacketVersion  version number of packet
     * @param  packet             packet Object containing NT Xmit information
     */
    public void decodeHeader(int nodePacketVersion, Packet packet){

        // Header fields start 20 bytes into the packet: type at 20, object ID at 24, checksum at
        // 28, an 8-character password at 32 and the version at 40.
        int iOffset = 20 ;

        packetType              = packet.getInt(iOffset) ;
        objectID                = packet.getInt(iOffset+4) ;
        checkSum                = packet.getInt(iOffset+8) ;
        password                = packet.getString(iOffset+12, 8) ;
        packetVersion           = packet.getInt(iOffset+20) ;

        // Check to make sure packet version # isn't too big
        //        For some PKTS, the byte stream will be misaligned
        //        and the packet version number will be huge!
        if (packetVersion > 256 || packetVersion < 0) {
            packetVersion = 0;
        }

        // DEBUG
        if (LibParameters.get_ERROR_DEBUG_FLG() && (packetVersion != nodePacketVersion)) {
            StatusLogger.postStatus("**** NTXMITHeader - decodeHeader - packet version mismatch ****") ;
        }

        // The layout is chosen by the caller's nodePacketVersion, not by the decoded
        // packetVersion, which only feeds the mismatch message. Any other value leaves the
        // layout-specific fields, header size included, as an earlier decode left them.
        if (nodePacketVersion == 0) {  // OLD PACKET VERSION HEADER

            // In the version 0 layout the eight bytes at offset 40 hold the timestamp. The word
            // read as packetVersion above is therefore part of it, which is why packetVersion is
            // reset to 0 below.
            timestamp               = packet.getLong(iOffset+20) ;
            packetNum               = packet.getShort(iOffset+28) ;
            totalPackets            = packet.getShort(iOffset+30) ;
            packetSize              = packet.getInt(iOffset+32) ;
            numCounters             = packet.getInt(iOffset+36) ;
            numInstances            = packet.getInt(iOffset+40) ;
            // The header size comes from DataConstants indexed by layout version: 0 here, 1 in the
            // other branch.
            packetHeaderSize        = DataConstants.ntXMITHeaderSize[0] ;

            // init fields specific to NEW_PACKET not in XMIT version 0 HEADER
            packetVersion   = 0 ;
            systemPerfTime  = 0L ;
            systemPerfFreq  = 0L ;
            objectPerfTime  = 0L ;
            objectPerfFreq  = 0L ;

        } else if (nodePacketVersion == 1) { // NEW PACKET VERSION HEADER

            // Version 1 places the timestamp at 48, after the version word and four unread bytes.
            // Four 8-byte perf values follow at 56 to 80, then packetNum at 88, totalPackets at
            // 90, packetSize at 92, numCounters at 96 and numInstances at 100.
            timestamp               = packet.getLong(iOffset+28) ;
            systemPerfTime          = packet.getLong(iOffset+36) ;
            systemPerfFreq          = packet.getLong(iOffset+44) ;
            objectPerfTime          = packet.getLong(iOffset+52) ;
            objectPerfFreq          = packet.getLong(iOffset+60) ;
            packetNum               = packet.getShort(iOffset+68) ;
            totalPackets            = packet.getShort(iOffset+70) ;
            packetSize              = packet.getInt(iOffset+72) ;
            numCounters             = packet.getInt(iOffset+76) ;
            numInstances            = packet.getInt(iOffset+80) ;
            packetHeaderSize        = DataConstants.ntXMITHeaderSize[1] ;
        }
        
        if (LibParameters.get_DEBUG_FLG()) {
        }

    } // decodeHeader

    // exposed attribute accessors...
    public int getPacketType(){return packetType;}
    public int getObjectID(){return objectID;}
    public int getPacketVersion() {return packetVersion;}
    public int getPacketNum(){return packetNum;}
    public int getPacketHeaderSize(){return packetHeaderSize;}
    public int getTotalPackets(){return totalPackets;}
    public long getTimestamp(){return timestamp;}
    public long getSystemPerfTime(){return systemPerfTime;}
    public long getSystemPerfFreq(){return systemPerfFreq;}
    public long getObjectPerfTime(){return objectPerfTime;}
    public long getObjectPerfFreq(){return objectPerfFreq;}
    public int getPacketSize(){return packetSize;}
    public int getNumCounters(){return numCounters;}
    public int getNumInstances(){return numInstances;}

    /* This method prints out each member variable of the Instance.
     */
    public synchronized void print() {
        StatusLogger.postStatus(new String[]{
                "==================== BEGIN NT XMIT HEADER ====================",
                "PacketType      = " + packetType,
                "ObjectID        = " + objectID,
                "CheckSum        = " + checkSum,
                "Password        = " + password,
                "PacketVersion   = " + packetVersion,
                "TimeStamp       = " + timestamp,
                "SystemPerfTime  = " + systemPerfTime,
                "SystemPerfFreq  = " + systemPerfFreq,
                "ObjectPerfTime  = " + objectPerfTime,
                "ObjectPerfFreq  = " + objectPerfFreq,
                "PacketNum       = " + packetNum,
                "TotalPackets    = " + totalPackets,
                "PacketSize      = " + packetSize,
                "NumCounters     = " + numCounters,
                "NumInstances    = " + numInstances,
                "==================== END NT XMIT HEADER ===================="});
    }
}
