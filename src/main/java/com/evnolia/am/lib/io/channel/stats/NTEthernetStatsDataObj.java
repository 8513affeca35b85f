/*
 * Decodes a fixed-layout Ethernet statistics record from a Packet into fields and dumps them as
 * hex. loadFromPacket moves the packet to an offset and then reads a header of four values
 * followed by a series of counters, each counter preceded by an int field whose name ends in S.
 * Fields are filled strictly in the order they are declared, and print writes them out in that
 * same order. The object keeps no other state; each load overwrites every field, so nothing from
 * an earlier packet survives a successful load.
 */
package com.evnolia.am.lib.io.channel.stats;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;

/**
 * Holds the decoded values in package-private fields, with no accessors in this class, so outside
 * this package they are reached only through print or through VMSBaseDataObj.
 */
public class NTEthernetStatsDataObj extends VMSBaseDataObj 
    {
    /**
     * Header values read first, before any counters; they are stored only and do not change how
     * many fields loadFromPacket reads.
     */
    int  iStatType;
    int  iLength;
    int  iMajorVersion;
    int  iMinorVersion;

    /**
     * Each counter below is a pair: an int ending in S read first, then the long counter itself.
     * Declaration order here must match the read order in loadFromPacket, since print relies on
     * the same sequence.
     */
    int  iGenXmitOKS;
    long lGenXmitOK;

    int  iGenRcvOKS;
    long lGenRcvOK;

    int  iGenXmitErrorS;
    long lGenXmitError;

    int  iGenRcvErrorS;
    long lGenRcvError;

    int  iGenRcvNoBufferS;
    long lGenRcvNoBuffer;

    /**
     * The byte counters in this group are read with getLong, while the frame and error counters
     * beside them use getUnsignedInt, so the pairs do not all occupy the same width in the packet.
     */
    int  iGenDirectedBytesXmitS;
    long lGenDirectedBytesXmit;

    int  iGenDirectedFramesXmitS;
    long lGenDirectedFramesXmit;

    int  iGenMulticastBytesXmitS;
    long lGenMulticastBytesXmit;

    int  iGenMulticastFramesXmitS;
    long lGenMulticastFramesXmit;

    int  iGenBroadcastBytesXmitS;
    long lGenBroadcastBytesXmit;

    int  iGenBroadcastFramesXmitS;
    long lGenBroadcastFramesXmit;

    int  iGenDirectedBytesRcvS;
    long lGenDirectedBytesRcv;

    int  iGenDirectedFramesRcvS;
    long lGenDirectedFramesRcv;

    int  iGenMulticastBytesRcvS;
    long lGenMulticastBytesRcv;

    int  iGenMulticastFramesRcvS;
    long lGenMulticastFramesRcv;

    int  iGenBroadcastBytesRcvS;
    long lGenBroadcastBytesRcv;

    int  iGenBroadcastFramesRcvS;
    long lGenBroadcastFramesRcv;

    int  iGenRcvCRCErrorS;
    long lGenRcvCRCError;

    int  iGenTransmitQueueLengthS;
    long lGenTransmitQueueLength;

    int  iEthRcvErrorAlignmentS;
    long lEthRcvErrorAlignment;

    int  iEthXmitOneCollisionS;
    long lEthXmitOneCollision;

    int  iEthXmitMoreCollisionsS;
    long lEthXmitMoreCollisions;

    int  iEthXmitDeferredS;
    long lEthXmitDeferred;

    int  iEthXmitMaxCollisionsS;
    long lEthXmitMaxCollisions;

    int  iEthRcvOverrunS;
    long lEthRcvOverrun;

    int  iEthXmitUnderrunS;
    long lEthXmitUnderrun;

    int  iEthXmitHeartbeatFailureS;
    long lEthXmitHeartbeatFailure;

    int  iEthXmitTimesCRSLostS;
    long lEthXmitTimesCRSLost;

    int  iEthXmitLateCollisionsS;
    long lEthXmitLateCollisions;

    /**
     * Public flag that starts as true; no code in this class reads or changes it.
     */
    public boolean bFilterFlg = true;



    //------------------------------------------------------------
    //
    // Constructor
    //
    //------------------------------------------------------------
    public NTEthernetStatsDataObj()
        {
        // Leaves every counter at its Java default of zero until loadFromPacket runs.
        super();
        }




    //-----------------------------------------------------
    //
    // This method construct a NTEthernetStatsDataObj object with data from a packet.
    //
    //-----------------------------------------------------
    public void loadFromPacket(Packet p, int iOffset)
        {
        // Moving to iOffset first makes each load start from the same point no matter how far
        // earlier reads advanced the packet. The reads that follow then take values one after
        // another from there.
        p.position(iOffset);

        // The four header values come first, in this fixed order; if a read is inserted or removed
        // here, every later field is taken from the wrong place.
        iStatType              = p.getUnsignedShort(); 
        iLength                = p.getUnsignedShort(); 
        iMajorVersion          = p.getUnsignedShort(); 
        iMinorVersion          = p.getUnsignedShort(); 

        // Each S int is read with getInt and kept as a signed int. Its counter is read with
        // getUnsignedInt into a long, so a counter that does not fit in a signed int is still held
        // as a non-negative value.
        iGenXmitOKS             = p.getInt();
        lGenXmitOK              = p.getUnsignedInt();

        iGenRcvOKS              = p.getInt();
        lGenRcvOK               = p.getUnsignedInt();

        iGenXmitErrorS          = p.getInt();
        lGenXmitError           = p.getUnsignedInt();

        iGenRcvErrorS           = p.getInt();
        lGenRcvError            = p.getUnsignedInt();

        iGenRcvNoBufferS        = p.getInt();
        lGenRcvNoBuffer         = p.getUnsignedInt();

        // This is the first of six byte counters (directed, multicast and broadcast, sent and
        // received) that use getLong. Swapping one of them for getUnsignedInt, or the reverse,
        // would change how far the read position moves and misalign every field after it.
        iGenDirectedBytesXmitS  = p.getInt();
        lGenDirectedBytesXmit   = p.getLong();

        iGenDirectedFramesXmitS = p.getInt();
        lGenDirectedFramesXmit  = p.getUnsignedInt();

        iGenMulticastBytesXmitS = p.getInt();
        lGenMulticastBytesXmit  = p.getLong();

        iGenMulticastFramesXmitS = p.getInt();
        lGenMulticastFramesXmit  = p.getUnsignedInt();

        iGenBroadcastBytesXmitS = p.getInt();
        lGenBroadcastBytesXmit  = p.getLong();

        iGenBroadcastFramesXmitS = p.getInt();
        lGenBroadcastFramesXmit  = p.getUnsignedInt();

        iGenDirectedBytesRcvS   = p.getInt();
        lGenDirectedBytesRcv    = p.getLong();

        iGenDirectedFramesRcvS  = p.getInt();
        lGenDirectedFramesRcv   = p.getUnsignedInt();

        iGenMulticastBytesRcvS  = p.getInt();
        lGenMulticastBytesRcv   = p.getLong();

        iGenMulticastFramesRcvS = p.getInt();
        lGenMulticastFramesRcv  = p.getUnsignedInt();

        iGenBroadcastBytesRcvS  = p.getInt();
        lGenBroadcastBytesRcv   = p.getLong();

        iGenBroadcastFramesRcvS = p.getInt();
        lGenBroadcastFramesRcv  = p.getUnsignedInt();

        // From here to the end, each counter goes back to being read with getUnsignedInt, up to
        // and including the last pair.
        iGenRcvCRCErrorS        = p.getInt();
        lGenRcvCRCError         = p.getUnsignedInt();

        iGenTransmitQueueLengthS= p.getInt();
        lGenTransmitQueueLength = p.getUnsignedInt();

        iEthRcvErrorAlignmentS   = p.getInt();
        lEthRcvErrorAlignment    = p.getUnsignedInt();

        iEthXmitOneCollisionS    = p.getInt();
        lEthXmitOneCollision     = p.getUnsignedInt();

        iEthXmitMoreCollisionsS  = p.getInt();
        lEthXmitMoreCollisions   = p.getUnsignedInt();

        iEthXmitDeferredS        = p.getInt();
        lEthXmitDeferred         = p.getUnsignedInt();

        iEthXmitMaxCollisionsS   = p.getInt();
        lEthXmitMaxCollisions    = p.getUnsignedInt();

        iEthRcvOverrunS          = p.getInt();
        lEthRcvOverrun           = p.getUnsignedInt();

        iEthXmitUnderrunS        = p.getInt();
        lEthXmitUnderrun         = p.getUnsignedInt();

        iEthXmitHeartbeatFailureS= p.getInt();
        lEthXmitHeartbeatFailure = p.getUnsignedInt();

        iEthXmitTimesCRSLostS    = p.getInt();
        lEthXmitTimesCRSLost     = p.getUnsignedInt();

        // This is the last pair read. Nothing checks that the packet has data left or that the
        // record matches iLength, so a short packet fails partway through the method with its
        // fields only partly overwritten.
        iEthXmitLateCollisionsS  = p.getInt();
        lEthXmitLateCollisions   = p.getUnsignedInt();
        }






    /**
     * This lock is on the record itself, not on the NTEthernetStatsData holder that processData
     * locks, and loadFromPacket takes no lock of its own. A dump can therefore interleave with a
     * load in progress.
     */
    public synchronized void print()
        {

        System.out.println("=============== NT Ethernet Stats RECORD ===============");

        // Values are printed in hex with no prefix; for example, an iLength of 16 prints as 10. A
        // negative int, such as an S field read as -1, prints as ffffffff.
        System.out.println("iStatType                 = " + Integer.toHexString(iStatType));
        System.out.println("iLength                   = " + Integer.toHexString(iLength));
        System.out.println("iMajorVersion             = " + Integer.toHexString(iMajorVersion));
        System.out.println("iMinorVersion             = " + Integer.toHexString(iMinorVersion));
        System.out.println("iGenXmitOKS               = " + Integer.toHexString(iGenXmitOKS));
        // Long.toHexString prints the counters as unsigned hex, so a counter of 255 shows as ff,
        // and a value too large for a signed int shows without a sign.
        System.out.println("lGenXmitOK                = " + Long.toHexString(lGenXmitOK));
        System.out.println("iGenRcvOKS                = " + Integer.toHexString(iGenRcvOKS));
        System.out.println("lGenRcvOK                 = " + Long.toHexString(lGenRcvOK));
        System.out.println("iGenXmitErrorS            = " + Integer.toHexString(iGenXmitErrorS));
        System.out.println("lGenXmitError             = " + Long.toHexString(lGenXmitError));
        System.out.println("iGenRcvErrorS             = " + Integer.toHexString(iGenRcvErrorS));
        System.out.println("lGenRcvError              = " + Long.toHexString(lGenRcvError));
        System.out.println("iGenRcvNoBufferS          = " + Integer.toHexString(iGenRcvNoBufferS));
        System.out.println("lGenRcvNoBuffer           = " + Long.toHexString(lGenRcvNoBuffer));
        System.out.println("iGenDirectedBytesXmitS    = " + Integer.toHexString(iGenDirectedBytesXmitS));
        System.out.println("lGenDirectedBytesXmit     = " + Long.toHexString(lGenDirectedBytesXmit));
        System.out.println("iGenDirectedFramesXmitS   = " + Integer.toHexString(iGenDirectedFramesXmitS));
        System.out.println("lGenDirectedFramesXmit    = " + Long.toHexString(lGenDirectedFramesXmit));
        System.out.println("iGenMulticastBytesXmitS   = " + Integer.toHexString(iGenMulticastBytesXmitS));
        System.out.println("lGenMulticastBytesXmit    = " + Long.toHexString(lGenMulticastBytesXmit));
        System.out.println("iGenMulticastFramesXmitS  = " + Integer.toHexString(iGenMulticastFramesXmitS));
        System.out.println("lGenMulticastFramesXmit   = " + Long.toHexString(lGenMulticastFramesXmit));
        System.out.println("iGenBroadcastBytesXmitS   = " + Integer.toHexString(iGenBroadcastBytesXmitS));
        System.out.println("lGenBroadcastBytesXmit    = " + Long.toHexString(lGenBroadcastBytesXmit));
        System.out.println("iGenBroadcastFramesXmitS  = " + Integer.toHexString(iGenBroadcastFramesXmitS));
        System.out.println("lGenBroadcastFramesXmit   = " + Long.toHexString(lGenBroadcastFramesXmit));
        System.out.println("iGenDirectedBytesRcvS     = " + Integer.toHexString(iGenDirectedBytesRcvS));
        System.out.println("lGenDirectedBytesRcv      = " + Long.toHexString(lGenDirectedBytesRcv));
        System.out.println("iGenDirectedFramesRcvS    = " + Integer.toHexString(iGenDirectedFramesRcvS));
        System.out.println("lGenDirectedFramesRcv     = " + Long.toHexString(lGenDirectedFramesRcv));
        System.out.println("iGenMulticastBytesRcvS    = " + Integer.toHexString(iGenMulticastBytesRcvS));
        System.out.println("lGenMulticastBytesRcv     = " + Long.toHexString(lGenMulticastBytesRcv));
        System.out.println("iGenMulticastFramesRcvS   = " + Integer.toHexString(iGenMulticastFramesRcvS));
        System.out.println("lGenMulticastFramesRcv    = " + Long.toHexString(lGenMulticastFramesRcv));
        System.out.println("iGenBroadcastBytesRcvS    = " + Integer.toHexString(iGenBroadcastBytesRcvS));
        System.out.println("lGenBroadcastBytesRcv     = " + Long.toHexString(lGenBroadcastBytesRcv));
        System.out.println("iGenBroadcastFramesRcvS   = " + Integer.toHexString(iGenBroadcastFramesRcvS));
        System.out.println("lGenBroadcastFramesRcv    = " + Long.toHexString(lGenBroadcastFramesRcv));
        System.out.println("iGenRcvCRCErrorS          = " + Integer.toHexString(iGenRcvCRCErrorS));
        System.out.println("lGenRcvCRCError           = " + Long.toHexString(lGenRcvCRCError));
        System.out.println("iGenTransmitQueueLengthS  = " + Integer.toHexString(iGenTransmitQueueLengthS));
        System.out.println("lGenTransmitQueueLength   = " + Long.toHexString(lGenTransmitQueueLength));
        System.out.println("iEthRcvErrorAlignmentS    = " + Integer.toHexString(iEthRcvErrorAlignmentS));
        System.out.println("lEthRcvErrorAlignment     = " + Long.toHexString(lEthRcvErrorAlignment));
        System.out.println("iEthXmitOneCollisionS     = " + Integer.toHexString(iEthXmitOneCollisionS));
        System.out.println("lEthXmitOneCollision      = " + Long.toHexString(lEthXmitOneCollision));
        System.out.println("iEthXmitMoreCollisionsS   = " + Integer.toHexString(iEthXmitMoreCollisionsS));
        System.out.println("lEthXmitMoreCollisions    = " + Long.toHexString(lEthXmitMoreCollisions));
        System.out.println("iEthXmitDeferredS         = " + Integer.toHexString(iEthXmitDeferredS));
        System.out.println("lEthXmitDeferred          = " + Long.toHexString(lEthXmitDeferred));
        System.out.println("iEthXmitMaxCollisionsS    = " + Integer.toHexString(iEthXmitMaxCollisionsS));
        System.out.println("lEthXmitMaxCollisions     = " + Long.toHexString(lEthXmitMaxCollisions));
        System.out.println("iEthRcvOverrunS           = " + Integer.toHexString(iEthRcvOverrunS));
        System.out.println("lEthRcvOverrun            = " + Long.toHexString(lEthRcvOverrun));
        System.out.println("iEthXmitUnderrunS         = " + Integer.toHexString(iEthXmitUnderrunS));
        System.out.println("lEthXmitUnderrun          = " + Long.toHexString(lEthXmitUnderrun));
        System.out.println("iEthXmitHeartbeatFailureS = " + Integer.toHexString(iEthXmitHeartbeatFailureS));
        System.out.println("lEthXmitHeartbeatFailure  = " + Long.toHexString(lEthXmitHeartbeatFailure));
        System.out.println("iEthXmitTimesCRSLostS     = " + Integer.toHexString(iEthXmitTimesCRSLostS));
        System.out.println("lEthXmitTimesCRSLost      = " + Long.toHexString(lEthXmitTimesCRSLost));
        System.out.println("iEthXmitLateCollisionsS   = " + Integer.toHexString(iEthXmitLateCollisionsS));
        System.out.println("lEthXmitLateCollisions    = " + Long.toHexString(lEthXmitLateCollisions));

        // The closing banner marks the end of one record, which lets several dumps be told apart
        // in shared console output.
        System.out.println("============= End NT Ethernet Stats RECORD =============");

        }

    }
