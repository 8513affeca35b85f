/*
 * Collects the individual lock records of one lock resource, keyed by a 64-bit RSB value, on a
 * node, and raises LCKBLK and LCKWAT threshold events from them. An instance built with RSB 0 is
 * the core: it holds a Vector of subordinate instances, one per RSB, and routes incoming data
 * packets and error values to the subordinate whose RSB is in the packet. It also sends the
 * collector program for each subordinate that has listeners. Each subordinate builds request
 * packets carrying its RSB and turns the reply records into lock objects held in the matching
 * lock-contention entry. It tallies their states, and when register 0 of the reply is nonzero it
 * asks for a continuation packet. Subordinates are created through the plugin's
 * prepareSubordinate, which calls pluginCreateSubordinate and then createNonCoreSingleLockData,
 * which subclasses must override; delistSubordinate removes one when its listener count drops to
 * zero.
 */
package com.evnolia.am.old_data.vms.lock;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSModifyPacket;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.lock.VMSLockContentionDataObj;
import com.evnolia.am.data.vms.lock.VMSSingleLockDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public abstract class VMSSingleLockData extends VMSBaseData implements IDataConstants {

    /**
     * Passed as the Offset argument to loadArgs from buildPacket and processContinueData.
     */
    protected static final int RSB_RETURN_DATA_SIZE = 10;
    /**
     * Packet position at which setRSBArg starts writing the RSB block; 44 plus the 17 bytes it
     * writes ends at 61, where loadArgs begins.
     */
    protected static final int RSB_OFFSET           = 44;
    protected static final int PRG_OFFSET           = 95;

    /**
     * Bytes per lock record in a reply; processData steps through the records by this amount.
     */
    protected static final int RECORD_LENGTH        = 32;
    /**
     * SEND_REGISTERS is how many iArgArr values loadArgs writes. RETURN_REGISTERS is how many ints
     * processData copies back into iArgArr before a continuation.
     */
    protected static final int SEND_REGISTERS       = 7;
    protected static final int RETURN_REGISTERS     = 6;

    //  RSB value that marks the core instance
    protected static final long NEVER_VALID_RSB     = 0L;


    /**
     * Incremented each time processData has to re-create knownLkbSet, so resourceTagBase moves to
     * the next multiple of 2^32.
     */
    private int singleLockTagCounter = 0;
    private VMSLockContentionData lockContentionData;
    private VMSLockContentionDataObj lockContentionDataObj;
    /**
     * Lock ID to lock object for this RSB. It is null until the first processData, and
     * removeEvents sets it back to null so the next packet starts a fresh map with a new tag base.
     */
    private Map<Integer, VMSSingleLockDataObj> knownLkbSet = null;
    /**
     * Added to a lock ID to form the event tag used by both testEvents and the stale-lock sweep.
     * For example, counter 1 gives base 0x100000000, and lock ID 0x2A gives tag 0x10000002A.
     */
    private long resourceTagBase;
    /**
     * Hex text of the RSB, set only on subordinates; delistSubordinate nulls it, and
     * getLastListenerCount then treats the instance as no longer live.
     */
    private String sRSBKey = null;
    private long lRSB;

    /**
     * The core instance; on the core itself this refers to the instance itself.
     */
    private VMSSingleLockData coreDH;
    /**
     * The four state counters accumulate over every packet of one collection cycle, including
     * continuations, and are written to the contention entry and reset only when the cycle ends.
     */
    private int grantedLockCount    = 0;
    private int convLockCount       = 0;
    private int waitingLockCount    = 0;
    private int stalledLockCount    = 0;

    /**
     * When set, processData forces register 0 to zero, so no continuation packet is ever
     * requested.
     */
    private boolean useTruncatedData = DataParameters.get_DATA_VMS_SINGLE_LOCK_TRUNCATE_DATA_FLG();

    /**
     * Created only on the core, in createGhostAC; on subordinates it stays null, so methods that
     * walk it must run on the core.
     */
    private Vector singleLockSubordinates;
    
    /**
     * Uses the node's lock-contention collection configuration.
     */
    @Override
    protected VMSConfigurationCollectionDataObj getConfigColl() {
    	return node.getCollectionData( VMSCollectionType.LOCK_CONTENTION );
    }
    
    /**
     * Also drops the known-lock map, so the next processData builds a new map and a new event tag
     * base.
     */
    @Override
    protected void removeEvents() {
    	super.removeEvents();
        knownLkbSet = null;
    }

    /**
     * Supplies the concrete per-lock object that processData fills from each record.
     */
    protected abstract VMSSingleLockDataObj newVMSSingleLockDataObj();

    /**
     * RSB 0 marks the core, which points coreDH at itself. Any other RSB makes a subordinate,
     * which stores the hex key and looks up the core on its node; node must already be set here or
     * getCoreDH throws.
     */
    public VMSSingleLockData(VMSNode eNode, VMSLockContentionData lockContentionData,
                  VMSLockContentionDataObj lockContentionDataObj, long RSB) {
        super(eNode, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH, "LOCKSING", VMSProgram.ORIG_LOCK_SING, 0);

        if (NEVER_VALID_RSB == RSB) {
            lRSB = NEVER_VALID_RSB;
            coreDH = this;
        }
        else {
            sRSBKey = Long.toHexString( RSB );
            this.lRSB = RSB;

            //  find the core DH
            getCoreDH();
        }

        this.lockContentionData = lockContentionData;
        this.lockContentionDataObj = lockContentionDataObj;

        // Must run after lRSB is set, because createGhostAC reads it to decide whether to allocate
        // the subordinate list.
        aGhostAC = createGhostAC();
    }


    @Override
    protected final void initArgs() {
        long lVal = lRSB;

        // Splits the RSB into its low and high 32 bits; >>> keeps the sign bit from spreading. For
        // example, 0x180000040 gives [0]=0x80000040 and [1]=0x1. The remaining slots start at
        // zero.
        iArgArr[0]   = (int)(lVal & 0x00000000FFFFFFFFL);
        lVal       = lVal >>> 32;
        iArgArr[1]   = (int)(lVal & 0x00000000FFFFFFFFL);

        iArgArr[2]   = 0;
        iArgArr[3]   = 0;
        iArgArr[4]   = 0;

        iArgArr[5]   = 0;
        iArgArr[6]   = 0;
    }


    /**
     * Writes, from Offset, a fixed 17-byte block: two 6-byte entries holding the low and then the
     * high half of the RSB, followed by five fixed bytes. It returns the position after the block,
     * which is 61 for RSB_OFFSET 44.
     */
    private synchronized int setRSBArg(Packet pkt, long RSB, int Offset) {
        //  set the RSB directly in the packet

        long lVal = RSB;

        int iRSB0 = (int)(lVal & 0x00000000FFFFFFFFL);
        lVal      = lVal >>> 32;
        int iRSB1 = (int)(lVal & 0x00000000FFFFFFFFL);
        pkt.position(Offset);

        //  send RSB
        pkt.put((byte)0x2d);
        pkt.put((byte)0x00);
        pkt.putInt(iRSB0);

        pkt.put((byte)0x2d);
        pkt.put((byte)0x01);
        pkt.putInt(iRSB1);

        pkt.put((byte)0x11);
        pkt.put((byte)0x00);

        pkt.put((byte)0x11);
        pkt.put((byte)0x01);

        pkt.put((byte)0x04);

        return pkt.position();
    }


    @Override
    protected final synchronized void loadArgs(Packet pkt, int Offset) {
        //  argument block is written at a fixed position in the packet

        long lVal = lRSB;
        iArgArr[0] = (int)(lVal & 0x00000000FFFFFFFFL);
        lVal       = lVal >>> 32;
        iArgArr[1] = (int)(lVal & 0x00000000FFFFFFFFL);

        // Writing starts at fixed position 61, directly after the block setRSBArg writes from 44,
        // so the two blocks sit next to each other.
        int jj=61;
        pkt.position(jj);


        int TEMP = 0x0000002B;

        // Two 6-byte entries of a byte pair plus an int, carrying 0 and the fixed value, precede
        // the register entries.
        pkt.put((byte)0x2d);
        pkt.put((byte)0x00);
        pkt.putInt(0);

        pkt.put((byte)0x2d);
        pkt.put((byte)0x01);
        pkt.putInt(TEMP);

        //  send arguments
        for (int i=0;i<SEND_REGISTERS;++i){
            // Each of the seven registers takes 6 bytes, so the block ends at 61 + 12 + 42 = 115.
            // On a continuation, slots 2 to 5 still hold the values copied back from the previous
            // reply, while slots 0 and 1 were just reset to the RSB.
            pkt.put((byte)0x2d);
            pkt.put((byte)(0x02 + i));
            pkt.putInt(iArgArr[i]);
        }
    }


    @Override
    public synchronized Packet buildPacket() {
        // When the node cannot build a packet, the series is tallied as ended and null is
        // returned; otherwise the RSB and argument blocks are filled and the build time is
        // stamped.
        tallyBuildCall();

        Packet pkt = node.buildPacket(VMSProgram.ORIG_LOCK_SING, 0, PRG_OFFSET);

        if (null != pkt) {
            setRSBArg(pkt, lRSB, RSB_OFFSET);
            loadArgs(pkt, RSB_RETURN_DATA_SIZE);
            zPktBuilt = System.currentTimeMillis();
            return pkt;
        }
        else {
            tallyEndOfSeries();
            return null;
        }
    }
    
    @Override
    protected final synchronized void processContinueData( VMSModifyPacket packetModifier ) {
    	// Does nothing unless collecting. A pending inactivation ends the series instead of
    	// sending. A null packet sends nothing and is not tallied.
    	if ( getCollecting() ) {
    		if ( zGoingInactive ) {
    			tallyEndOfSeries();
    		}
    		else {
    			//  Do not transmit if the packet could not be built
    			Packet pkt = node.buildPacket( VMSProgram.ORIG_LOCK_SING, 0, PRG_OFFSET );
    			
    			if ( null != pkt ) {
    				setRSBArg( pkt, lRSB, RSB_OFFSET );
    				loadArgs( pkt, RSB_RETURN_DATA_SIZE );
    				
    				// queuePacket returning 0 counts as a successful send; any other value ends
    				// the series.
    				boolean bTransmitOK = 0 == node.queuePacket( pkt );
    				
    				if ( bTransmitOK ) {
    					tallyPacketContinuations();
    					zPktBuilt = System.currentTimeMillis();
    				}
    				else {
    					tallyEndOfSeries();
    				}
    			}
    		}
    	}
    }


    @Override
    public void cascadeProcessData(Packet packet) {
        // Reads the low half of the RSB at 42 and the high half at 46, then formats high before
        // low into one key that getHandlerForRSB parses as base 16.
        int lRSBKey0 = packet.getInt(42);
        int lRSBKey1 = packet.getInt(46);

        String sRSBKey = new StringBuilder().append( VMSNode.formatPID( lRSBKey1 ) ).append( VMSNode.formatPID( lRSBKey0 ) ).toString();

        // Called on the core; a packet whose RSB has no subordinate is dropped and only logged
        // when debugging.
        VMSSingleLockData sldh = getHandlerForRSB(sRSBKey);
        if (null == sldh) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ||  DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 0 ) {
                StatusLogger.postStatus( "no Single Lock data handler for " + sRSBKey + " on node " + getNodeName() );
            }
        }
        else {
            sldh.processData(packet);
        }
    }


    @Override
    public synchronized void processData(Packet packet) {
        if (DataParameters.get_DATA_VMS_LOCK_DEBUG_FLG()) {
            StatusLogger.postStatus("VMSSingleLockData.processData() - Entry, Single Lock packet for " + node.sNodeName + ", RSB = " + Long.toHexString(lRSB).toUpperCase());
        }

        // This length is read again at 50 before use.
        int iLength = packet.getShort(40);
        int iOffset = 42;
        int iNumRec = 0;

        long lRSBKey0 = packet.getInt(iOffset);
        long lRSBKey1 = packet.getInt(iOffset+4);
        // Masking the low half stops a negative int from filling the high bits; for example, key0
        // 0x80000040 and key1 1 give 0x180000040.
        long lRSBKey = (lRSBKey0 & 0x00000000FFFFFFFFL) | (lRSBKey1 << 32);

        // The first packet after construction or removeEvents sets up a new map and moves the tag
        // base.
        if (null == knownLkbSet){
            synchronized (VMSSingleLockData.class){
                singleLockTagCounter++;
                resourceTagBase = singleLockTagCounter * 0x0000000100000000L;
            }

            knownLkbSet = new HashMap<Integer, VMSSingleLockDataObj>(10);
        }

        boolean cycleIsDone = false;
        boolean rsbIsKnown = false;


        //  find the (single) resource entry in which the collection of lock data resides

        VMSLockContentionDataObj updateDataObj = null;

        // The RSB counts as known only if it is in the contention RSB list and that entry is
        // collecting single-lock data.
        for ( VMSLockContentionDataObj nextDataObj : lockContentionData.getRSB_List() ) {
            if (nextDataObj.lRSB == lRSBKey) {
                updateDataObj = nextDataObj;
                rsbIsKnown = updateDataObj.isCollectingSingleLockData();
                break;
            }
        }

        //  add the lock(s) if identification succeeded


        if (rsbIsKnown) {
            //  Compute record length and number of records.
            //  On return the iOffset will be the first byte after the records
            iLength = packet.getShort(50);
            iOffset = 52;
            // The record count is the length less a 26-byte overhead, divided by 32. For example,
            // length 122 gives 96 / 32 = 3 records starting at 52, so the offset after them is
            // 148.
            iNumRec = (iLength - 24 - 2) / RECORD_LENGTH;

            if (DataParameters.get_DATA_VMS_LOCK_DEBUG_FLG()) {
                StatusLogger.postStatus("VMSSingleLockData.processData() - Number of records is " + iNumRec);
            }

            // An implausible count is only logged; a negative count runs the loop zero times.
            if ((iNumRec < 0 || iNumRec > 50) && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                StatusLogger.postStatus( "VMSSingleLockData.processData() - RSB "
                                              + Long.toHexString( lRSBKey ).toUpperCase()
                                              + " invalid number of records, packet dump follows",
                                         packet.dumpPacketToArrayList() );
            }

            for ( int i = 0; i < iNumRec; ++i ) {
                int iLKIDKey = packet.getInt(iOffset);
                VMSSingleLockDataObj singleLockDataObj = null;

                // A known lock ID is updated in place; a new one gets a fresh object added to both
                // the contention entry and the map. Both are stamped with the current lSeq, which
                // the final sweep uses to tell live locks from stale ones.
                singleLockDataObj = knownLkbSet.get(iLKIDKey);

                if (null != singleLockDataObj){
                    singleLockDataObj.lSeq = lSeq;
                    singleLockDataObj.lRSB = lRSBKey;
                    singleLockDataObj.sOrigNodeName = updateDataObj.sNodeName;

                    singleLockDataObj.loadFromPacket(packet, iOffset);

                    if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 6) {
                        StatusLogger.postStatus( "VMSSingleLockData.processData() -- lock ID "
                                                  + Integer.toHexString( iLKIDKey )
                                                  + " updated for RSB "
                                                  + Long.toHexString( singleLockDataObj.lRSB ));
                    }

                }
                else {
                    singleLockDataObj = newVMSSingleLockDataObj();
                    singleLockDataObj.lSeq = lSeq;
                    singleLockDataObj.lRSB = lRSBKey;
                    singleLockDataObj.sOrigNodeName = updateDataObj.sNodeName;
                    singleLockDataObj.loadFromPacket(packet, iOffset);

                    updateDataObj.addSingleLock(singleLockDataObj);
                    knownLkbSet.put(iLKIDKey, singleLockDataObj);

                    if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 6) {
                        StatusLogger.postStatus( "VMSSingleLockData.processData() -- lock added for RSB "
                                                 + Integer.toHexString( iLKIDKey )
                                                 + " added for RSB "
                                                 + Long.toHexString( singleLockDataObj.lRSB ) );
                    }
                }

                // Only states -11 to 1 are counted; any other value leaves all four counters
                // unchanged.
                switch(singleLockDataObj.bState) {
                    case(-11) : case(-10) : case(-9) : case(-8) : case(-7) : case(-6) : case(-5) : case(-4) : case(-3) : case(-2) :
                        //
                        // STALLED Locks
                        //
                        stalledLockCount++;
                        break;
                    case(-1) :
                        //
                        // WAITING Locks
                        //
                        waitingLockCount++;
                        break;
                    case(0) :
                        //
                        // CONVERTING Locks
                        //
                        convLockCount++;
                        break;
                    case(1) :
                        //
                        // GRANTED Locks
                        //
                        grantedLockCount++;
                        break;
                }

                //  Next lock record
                iOffset += RECORD_LENGTH;
            }
        }
        else {
            // With the RSB unknown, events and the lock map are dropped and the cycle ends below.
            if (LibParameters.get_ERROR_DEBUG_FLG()) {
                StatusLogger.postStatus( "*** ERROR - SINGLE_LOCK - RSB NOT FOUND - RSB & node = "
                                          + Long.toHexString( lRSB ).toUpperCase() + " " + node.getNodeName() );
            }
            removeEvents();
        }

        // Only used when the RSB is known, in which case the offset points just past the records.
        int iReg0 = packet.getInt(iOffset);

        if (DataParameters.get_DATA_VMS_LOCK_DEBUG_FLG()) {
            StatusLogger.postStatus("VMSSingleLockData.processData() - R0 & zUseTruncatedData = " + Integer.toHexString(iReg0).toUpperCase() + " " + useTruncatedData);
        }

        if (useTruncatedData) {
            iReg0 = 0;
        }

        // A nonzero register 0 means more records follow. The return registers, starting with
        // register 0 itself, go into iArgArr so the next request sends them back, and the counters
        // keep accumulating.
        if (rsbIsKnown && iReg0 != 0) {
            if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG()) {
            	writePrgLog( node.getNodeName(), "*** CONTINUE - SINGLOCK " + packet.getPacketName() );
            }

            //  Record the values of the argument registers
            for ( int i = 0; i < RETURN_REGISTERS; i++ ) {
                iArgArr[i] = packet.getInt( iOffset );
                iOffset += 4;
            }

            processContinueData();
        }
        else if ( !rsbIsKnown ) {
            // An unknown RSB ends the cycle without the sweep or a count update.
            cycleIsDone = true;
        }
        else {
            // The last packet of the cycle: sweep the locks, fire or cancel events, then publish
            // the counts.
            cycleIsDone = true;

            //  Update each singleLockDataObj, remove events of
            //  those that have expired or are unhandled

            VMSLockContentionDataObj dataObj = updateDataObj;
            Collection<VMSSingleLockDataObj> vSingleLocks = dataObj.getSingleLocksVector();
            Collection<VMSSingleLockDataObj> cancelSet = new ArrayList<VMSSingleLockDataObj>();

            for ( VMSSingleLockDataObj thisDataObj : vSingleLocks ) {
                /*  Lock objects not updated in this iteration (<lSeq>) of this
                 *  RSB are dropped; their events are cancelled only if they
                 *  belong to the RSB being checked.
                 */
                if (!((thisDataObj.lRSB == lRSBKey) && (thisDataObj.lSeq == lSeq))) {
                    // Same tag formula as testEvents, so cancelling here reaches the events posted
                    // there.
                    long resourceTag = resourceTagBase + thisDataObj.iLKID; 

                    //  this obj was not updated by these list records;
                    //  cancel its events
                    if ( thisDataObj.lRSB == lRSBKey ) {
                        // Events are cancelled only for stale locks of this RSB; a lock of another
                        // RSB in the entry is removed below, but its events and map entry are left
                        // alone.
                        cancelEventsForResource( resourceTag );
                    }
                    cancelSet.add( thisDataObj );
                }
                else {
                    // update listeners and post events
                    thisDataObj.updateDerivedFields( node );
                    // Live locks get their derived fields refreshed before the threshold tests
                    // read them.
                    testEvents( dataObj, thisDataObj );
                }
            }

            //  After the loop, clear the locks that are now stale

            for ( VMSSingleLockDataObj thisLkb : cancelSet ) {
                // Removal happens after the loop so the collection is not changed while it is
                // being walked.
                Integer probe = new Integer( thisLkb.iLKID );

                if (thisLkb.lRSB == lRSBKey) {
                    knownLkbSet.remove( probe );
                }

                dataObj.removeSingleLock(thisLkb);
            }

            // Publishes the counts gathered over all packets of the cycle, then clears them for
            // the next cycle.
            dataObj.setLockCount( grantedLockCount,
                                  convLockCount,
                                  waitingLockCount,
                                  stalledLockCount );

            // Reset lock count values.
            grantedLockCount = 0;
            convLockCount    = 0;
            waitingLockCount = 0;
            stalledLockCount = 0;
        }

        /* Finish the cycle; dump the Collection to StatusLogger iff DEBUG
         */
        if (cycleIsDone) {
            // Bumps the sequence number before finishing the cycle.
            bumpDataSeqNum();
            finishCollectorCycleType1(packet, "SINGLOCK");

            if (DataParameters.get_DATA_VMS_LOCK_DEBUG_FLG()) {
                if (iNumRec >= 1) {
                    print();
                }
                else {
                    StatusLogger.postStatus("VMSSingleLockData.pD() -- no elements");
                }
            }
        }

        if (DataParameters.get_DATA_VMS_LOCK_DEBUG_FLG()) {
            StatusLogger.postStatus("VMSSingleLockData.processData() - Exit, Single Lock packet for " + node.sNodeName + ", RSB = " + Long.toHexString(lRSB).toUpperCase());
        }

    }

    /**
     * Dumps the contention entry bound at construction, with a header line plus each lock's dump
     * lines.
     */
    private synchronized void print() {
        Collection<VMSSingleLockDataObj> vSingleLocks = lockContentionDataObj.getSingleLocksVector();

        // The capacity is an estimate of about 14 lines per lock plus the header.
        ArrayList<String> singleLockOutput = new ArrayList<String>( vSingleLocks.size() * 14 + 3 );

        singleLockOutput.add("VMSSingleLockData.print() -- Dump of single locks for RSB "
                                  + Long.toHexString( lRSB ).toUpperCase()
                                  + ", Resource name = " + lockContentionDataObj.sDecodedResName);

        for ( VMSSingleLockDataObj thisDataObj : vSingleLocks ) {
            singleLockOutput.addAll(thisDataObj.dumpLock());
        }

        StatusLogger.postStatus(singleLockOutput);
    }


    /**
     * Counts, for each lock, consecutive cycles as grantee (state 1) or waiter (state -1). An
     * event is posted only on the cycle where the count equals the configured occurrence, so it
     * fires once per run. Leaving the state resets the count and cancels the event. For example,
     * with occurrence 3, a lock granted for cycles 1 to 3 posts LCKBLK at count 3; cycle 4 reaches
     * count 4 and neither posts nor cancels; if it is waiting in cycle 5, LCKBLK drops to 0 and is
     * cancelled while LCKWAT goes to 1.
     */
    public synchronized void testEvents( VMSLockContentionDataObj lockContentionDataObj, 
                                         VMSSingleLockDataObj singleLockDataObj ) {
        /*    LCKBLK / LCKWAT threshold events
         *
         *    a grantee reaching the occurrence count => LCKBLK
         *    a waiter reaching the occurrence count => LCKWAT
         */

        long resourceTag = resourceTagBase + singleLockDataObj.iLKID;

        VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj)node.getEventData();


        boolean lckblkPosted = false;

        boolean lckwatPosted = false;

        String sPrcName = new String(singleLockDataObj.sPrcName);
        // The resource name is padded to 32 characters, passed through Util.replaceChars, then
        // trimmed for the event text.
        String sResName = Util.replaceChars( Util.padString( lockContentionDataObj.sResName, 32 ), 32 ).trim();

        if (singleLockDataObj.bState == 1) {
            //
            // Grantee LCKBLK threshold event processing
            //
            singleLockDataObj.curLCKBLKCnt++;

            if (singleLockDataObj.curLCKBLKCnt >= vmsEvent.getOccurrence(VMSEvent.LCKBLK)) {
                if (singleLockDataObj.curLCKBLKCnt == vmsEvent.getOccurrence(VMSEvent.LCKBLK)) {
                    // Without an owner node no event is posted, but the lock still counts as at or
                    // over the threshold, so its count is not reset.
                    if (singleLockDataObj.aOwnerNode != null) {
                        if (DataParameters.get_DATA_VMS_LOCK_DEBUG_FLG()) {
                            StatusLogger.postStatus( "LCKBLK - owner & current node = "
                                                     + singleLockDataObj.aOwnerNode.getNodeName() + " " + node.getNodeName() );

                        }

                        ThresholdEvent thresholdEvent = new ThresholdEvent(node, this, VMSEvent.LCKBLK, singleLockDataObj.aOwnerNode.getNodeName(), sPrcName, sResName);
                        postEventIfNew(thresholdEvent, resourceTag);

                    }
                }

                lckblkPosted = true;
            }
        }

        // Reached when the lock is not granted or is still below the occurrence count.
        if (!lckblkPosted) {
            //
            // If this isnt a grantee or its not longer a grantee then
            //    remove events posted in above code & reset count.
            //
            singleLockDataObj.curLCKBLKCnt = 0;
            cancelEventIfOld(VMSEvent.LCKBLK, resourceTag);
        }


        if (singleLockDataObj.bState == -1) {
            //
            // Waiter LCKWAT threshold event processing
            //
            singleLockDataObj.curLCKWATCnt++;

            if (singleLockDataObj.curLCKWATCnt >= vmsEvent.getOccurrence(VMSEvent.LCKWAT)) {
                // Same equality rule as LCKBLK; the LCKWAT event also carries the process name and
                // the node the record came from.
                if (singleLockDataObj.curLCKWATCnt == vmsEvent.getOccurrence(VMSEvent.LCKWAT)) {
                    if (singleLockDataObj.aOwnerNode != null) {
                        if (DataParameters.get_DATA_VMS_LOCK_DEBUG_FLG()) {
                            StatusLogger.postStatus( "LCKWAT - owner & current node = "
                                                     + singleLockDataObj.aOwnerNode.getNodeName() + " " + node.getNodeName() );

                        }

                        ThresholdEvent thresholdEvent = new ThresholdEvent(node, this, VMSEvent.LCKWAT, singleLockDataObj.aOwnerNode.getNodeName(), sPrcName, sResName, sPrcName, singleLockDataObj.sOrigNodeName);
                        postEventIfNew(thresholdEvent, resourceTag);

                    }
                }

                lckwatPosted = true;
            }

        }

        // Reached when the lock is not waiting or is still below the occurrence count.
        if (!lckwatPosted) {
            //
            // If this isnt a waiter or its not longer a waiter then
            //    remove events posted in above code & reset count.
            //
            singleLockDataObj.curLCKWATCnt = 0;
            cancelEventIfOld(VMSEvent.LCKWAT, resourceTag);
        }
    }


    @Override
    public AmEvent cascadeHandleErrorValue(Packet packet, int errorValue, int errorOutputLength, VMSProgram programType) {
        //  Subordinate instances use the base handling; the core routes
        //  the error to the subordinate for the packet's RSB
        if (NEVER_VALID_RSB != lRSB) {
            // A subordinate uses the base handling directly, which also ends the delegation below
            // since the core's target is always a subordinate.
            return super.cascadeHandleErrorValue( packet, errorValue, errorOutputLength, programType );
        }

        // The core finds the subordinate the same way cascadeProcessData does: high half then low
        // half, parsed as hex.
        int lRSBKey0 = packet.getInt(42);
        int lRSBKey1 = packet.getInt(46);

        String sRSBKey = new StringBuilder().append( VMSNode.formatPID( lRSBKey1 ) ).append( VMSNode.formatPID( lRSBKey0 ) ).toString();
        VMSSingleLockData sldh = getHandlerForRSB( sRSBKey );

        if (null == sldh) {
        	if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
        		StatusLogger.postStatus( "no SingleLock data handler for " + sRSBKey + " on node " + getNodeName() );
        	}
        	
            // With no matching subordinate, the error yields no event.
            return VMSEvent.NULLEV;
        }

        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            StatusLogger.postStatus( "VMSSingleLockData.cHEV() -- called:  " + Integer.toHexString( errorValue ).toUpperCase() );
        }

        return sldh.cascadeHandleErrorValue( packet, errorValue, errorOutputLength, programType );
    }


    /**
     * Builds the plugin that maps content requests onto subordinates. Only the core gets a
     * subordinate list, and only the core can create or look up subordinates.
     */
    private PluginForAC createGhostAC() {
        //  check for core instance; only the core keeps the subordinate list
        boolean thisInstanceIsCore = NEVER_VALID_RSB == lRSB;
        if ( thisInstanceIsCore ) {
            singleLockSubordinates = new Vector( 3 );
        }

        return new PluginForAC( thisInstanceIsCore, this ) {

            @Override
            public AttachableContent findAttachableContent(int subKind, String name) {
                AttachableContent foundAC = null;
                String failMessage = null;
                if ( -1 == subKind ) {
                    //  Acquire/find the DataHandler of the queried instance
                    VMSSingleLockData subordDH = getHandlerForRSB(name);

                    if ( null != subordDH ) {
                        foundAC = subordDH.getAC();
                    }
                    else {
                        failMessage = "?? unknown RSB:  " + name;
                    }
                }
                else {
                    failMessage = "?? unknown subkind:  " + subKind + "  [name= " + name + "]";
                }

                if ( null == foundAC  &&  LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                    StatusLogger.postStatus( "VMSSingleLockData.fAC() -- " + failMessage );
                }

                return foundAC;
            }


            // Reports the mapping as not permanent.
            @Override
            public boolean mappingIsPermanent() {
                return false;
            }


            // Returns 0 when a subordinate exists or was created, and 1 otherwise. Tokens that
            // cannot be parsed leave the kind at 0, which is rejected like any kind other than -1.
            @Override
            protected int prepareSubordinate(String[] paramTokens) {
                int result = 1;
                int contentKind = 0;
                String contentName = null;

                try {
                    contentKind = Integer.parseInt( paramTokens[0] );
                    contentName = paramTokens[1];
                }
                catch( Exception e ) {
                    //  malformed tokens leave the defaults in place
                }

                if ( -1 != contentKind ) {
                    return result;
                }

                // The name is parsed as hex to get the numeric RSB that is matched against the
                // contention list.
                long rsb = HexStringToLong( contentName );
                result = pluginCreateSubordinate( rsb, contentName );

                return result;
            }


            @Override
            protected void handleListenerChange(int newListenerCount) {
                // The last listener leaving removes this subordinate from the core.
                if ( 0 == newListenerCount ) {
                    delistSubordinate();
                }
                else if ( NEVER_VALID_RSB == lRSB ) {
                    // Listeners belong to subordinates; a nonzero count on the core is treated as
                    // an error.
                    throw new Error( "core instance should not have listeners" );
                }

                if ( DataParameters.get_DATA_VMS_LOCK_DEBUG_FLG() ) {
                    StatusLogger.postStatus(
                                             new StringBuilder().append( "SINGLE_LOCK<" )
                                               .append( Long.toHexString( lRSB ) )
                                               .append( ">," )
                                               .append( " listener count = " )
                                               .append( newListenerCount ).toString()
                                           );
                }

                // Stored for getLastListenerCount and cascadeRunPrgCode.
                setLastListenerCount( newListenerCount );
            }


            // Content can spawn children only when it cannot be a parent and it is a subordinate.
            @Override
            protected boolean getContentIsFertile() {
                if ( canBeParent() ) {
                    return false;
                }

                return NEVER_VALID_RSB != lRSB;
            }
        };
    }


    /**
     * Parses base-16 text, and longValue keeps the low 64 bits, so a 16-digit value with the top
     * bit set comes out negative; for example, FFFFFFFF80000000 gives -0x80000000. Text that is
     * not hex throws NumberFormatException.
     */
    private long HexStringToLong(String sHexString) {
        BigInteger big = new BigInteger(sHexString, 16);

        return big.longValue();
    }


    /**
     * @param rsbAsHex RSB as a hex string
     */
    VMSSingleLockData getHandlerForRSB(String rsbAsHex) {
        //  find and return the subordinate DH for the RSB.
        //  (Caller must handle null)

        long rsb = HexStringToLong( rsbAsHex );
        // Compares numeric RSB values, so leading zeros and letter case in the text do not matter.
        // It returns null when none matches.
        VMSSingleLockData foundHandler = null;

        boolean bRSBFoundFlg = true;

        if ( bRSBFoundFlg ) {
            // Must run on the core, since only the core's list exists; locking the list guards it
            // against concurrent adds and removals.
            synchronized ( singleLockSubordinates ) {
                Enumeration elements = singleLockSubordinates.elements();
                while ( elements.hasMoreElements() ) {
                    VMSSingleLockData maybeDH = ( VMSSingleLockData ) elements.nextElement();
                    if ( rsb == maybeDH.lRSB ) {
                        foundHandler = maybeDH;
                        break;
                    }
                }

                return foundHandler;
            }
        }

        return foundHandler;
    }


    /**
     * Subclasses must return their concrete subordinate type; the base version always throws.
     */
    protected VMSSingleLockData createNonCoreSingleLockData(VMSNode eNode, VMSLockContentionData lockContentionData, VMSLockContentionDataObj lockContentionDataObj, long RSB) {
        throw new Error( "override required" );
    }


    @Override
    public void cascadeRunPrgCode(DataCollectionConfigSnap configSnap) {
        //  send the collector program for each subordinate that has listeners
        if (singleLockSubordinates.size() > 0) {
            // Runs on the core and sends each subordinate's program only if that subordinate still
            // has listeners.
            for (int j = 0; j < singleLockSubordinates.size(); j++) {
                VMSSingleLockData singleLockPrg = (VMSSingleLockData) singleLockSubordinates.elementAt(j);

                if ((singleLockPrg.getLastListenerCount() > 0)) {
                    int status = singleLockPrg.sendCollectorProgram("SINGLE_LOCK");

                    // A status of 1 from sendCollectorProgram is treated as a failed send and only
                    // logged.
                    if ((1 == status) && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                        StatusLogger.postStatus( "VMSSingleLockData.cRPC() -- send failed, subordinate #" + j );
                    }
                }
                else if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    StatusLogger.postStatus( "VMSSingleLockData.cRPC() -- no listeners, subordinate #" + j + "  " + singleLockPrg );
                }
            }
        }
        else if (zGoingInactive) {
            if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() ) {
                StatusLogger.postStatus( "VMSSingleLockData.cRPC() -- data handler going inactive (no events removed) " );
            }
            // The flag set by delistSubordinate when the last subordinate left is cleared once the
            // list is seen empty.
            zGoingInactive = false;
        }
    }


    /**
     * Only the core may create subordinates. It returns 0 if the RSB already has a subordinate or
     * one was created, and 1 if the RSB is not in the contention list.
     */
    int pluginCreateSubordinate( long rsb, String contentName ) {
        if ( NEVER_VALID_RSB != lRSB ) {
            throw new Error( "only the core instance should see this call!" );
        }

        int result = 1;

        // The label is built only when some logging that uses it is enabled.
        String sNodeAndRSB = "";

        if ( LibParameters.get_DEBUG_FLG() ||  LibParameters.get_ERROR_DEBUG_FLG() ||  DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 2 ) {
            sNodeAndRSB = node.sNodeName + " " + contentName;
        }

        if ( LibParameters.get_DEBUG_FLG() ||  DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 4 ) {
            StatusLogger.postStatus( "VMSSingleLockData.pS() -- rsb " + sNodeAndRSB + " vSize " + singleLockSubordinates.size() );
        }

        VMSSingleLockData singleLockData = getHandlerForRSB( contentName );

        if ( null == singleLockData ) {
            VMSLockContentionDataObj tempLockContentionDataObj = null;

            // A subordinate is created only for an RSB currently in the lock-contention list.
            for ( VMSLockContentionDataObj nextDataObj : lockContentionData.getRSB_List() ) {
                if ( rsb == nextDataObj.lRSB ) {
                    tempLockContentionDataObj = nextDataObj;
                    break;
                }
            }

            if (tempLockContentionDataObj != null) {
                if ( DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 6 ) {
                    StatusLogger.postStatus("VMSSingleLockData.pS() -- found "+sNodeAndRSB);
                }

                //  Prepare the VMSLockContentionDataObj to be bound to the created VMSSingleLockData
                tempLockContentionDataObj.initSingleLockData();


                // The entry is prepared for single-lock data before the subordinate is built and
                // listed with the core.
                singleLockData = createNonCoreSingleLockData(node, lockContentionData, tempLockContentionDataObj, rsb);
                singleLockSubordinates.addElement(singleLockData);

                if (LibParameters.get_DEBUG_FLG() || DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 4) {
                    StatusLogger.postStatus("SINGLE LOCK PROGRAM ADDED " + sNodeAndRSB + " vSize = " + singleLockSubordinates.size());
                }

                result = 0;
            }
            else if (LibParameters.get_ERROR_DEBUG_FLG() || DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 4) {
                StatusLogger.postStatus( "VMSSingleLockData.pS() - RSB not found: " + sNodeAndRSB );
            }
        }
        else {
            //  already present
            result = 0;
        }

        return result;
    }


    /**
     * Only subordinates can be delisted. The reference is removed from the core first, then the
     * contention entry's lock data is cleared and its reference dropped, so this instance must not
     * process data afterwards.
     */
    void delistSubordinate() {
        if ( NEVER_VALID_RSB == lRSB ) {
            throw new Error( "delistSubordinate() -- applied to core instance" );
        }

        VMSSingleLockData coreDH = getCoreDH();

        //  always remove the reference
        coreDH.singleLockSubordinates.removeElement( this );

        if ( LibParameters.get_DEBUG_FLG() || DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 4 ) {
            String sNodeAndRSB = new StringBuilder().append( this.node.sNodeName ).append( " " ).append( VMSNode.formatRSB( lRSB ) ).toString();
            StatusLogger.postStatus( new String[]{
                               "VMSSingleLockData.delistSubordinate(), ref count == 0 for " + sNodeAndRSB,
                               "    SINGLE LOCK PROGRAM REMOVED, vSize = " + coreDH.singleLockSubordinates.size()
                       } );
        }


        lockContentionDataObj.clearSingleLockData();
        lockContentionDataObj = null;

        // Also drops the lock map. The null key makes getLastListenerCount report 0 from now on.
        removeEvents();
        sRSBKey = null;

        // When the last subordinate leaves, the core is marked as going inactive, which
        // cascadeRunPrgCode and processContinueData act on.
        if ( 0 == coreDH.singleLockSubordinates.size() ) {
            coreDH.zGoingInactive = true;
        }
    }


    @Override
    public int getLastListenerCount() {
        VMSSingleLockData coreDH = getCoreDH();

        // On the core this is the number of listed subordinates, not a sum of their listeners.
        if ( coreDH == this ) {
            //  count listeners from the subordinate DHs
            return singleLockSubordinates.size();
        }
        else if ( coreDH.singleLockSubordinates.contains( this )  &&  null != sRSBKey ) {
            //  DH is alive; subordinate knows its count
            return zLastListenerCount;
        }
        else {
            //  subordinate DH not listed with the core
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                StatusLogger.postStatus( new String[]{
                                   "VMSSingleLockData.gLLC() -- unlisted instance",
                                   "    SingleLock<" + sRSBKey + ">  " + this
                               } );
            }

            // A subordinate that is unlisted or already delisted reports no listeners.
            return 0;
        }
    }


    /**
     * The core sets this reference in its constructor; a subordinate looks it up once from its
     * node by the single-lock program type and caches it.
     */
    protected VMSSingleLockData getCoreDH() {
        if ( null == coreDH ) {
            if ( null == node ) {
                throw new Error( "VMSSingleLockData.getCoreDH() -- missing node context" );
            }

            VMSDataHandler found = null;
            // The handler found is cast to this type, so the node's handler for ORIG_LOCK_SING
            // must be a VMSSingleLockData.
            found = node.pickDataHandler_NotGUI( VMSProgram.ORIG_LOCK_SING );
            coreDH = (VMSSingleLockData) found;
        }

        return coreDH;
    }
}
