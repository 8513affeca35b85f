/*
 * Parses NT data packets into four counter databases that the caller supplies, and ends a
 * collection when the header's packet total is reached. processData walks each payload record by
 * record. An instance marker switches it from per-node storage to per-instance storage. A stored
 * NTCounterData with the same ID is reused, so any holder of that object sees the new values. A
 * database that a record routes to must be set through setNTCounterDBs before that packet arrives.
 * After the last packet of a collection the collect flag is cleared and processNTCounters, which
 * subclasses override, runs once.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventResource;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.FormatDateTime;

import java.util.Date;

/**
 * NT-specific implementation of the DataHandler (data collector) class.
 * NTBaseData parses NT data packets into the NT counter databases.
 */
public class NTBaseData extends NTDataHandler implements NTCounterDataConstants {

    /** The NTNode for which this instance is collecting data */
    protected NTNode node;

    /** CollectFlg is cleared once the last data packet of a collection
        has been received */
    private boolean bCollectFlg;
    private Date writeDate = null;
    /**
     * Set each time buildPacket runs.
     */
    private long lWriteTime;

    //NT counter databases
    protected NTCounterDataDB ntCounterDB;
    protected NTCounterDataDB ntCounterDBBase;
    /**
     * The base pair receives records whose subtype subfield routes them to base storage, and the
     * value pair receives all others. The Mult pair is keyed first by instance name and then by
     * counter ID.
     */
    protected NTCounterMultiDataDB ntMultCounterDB;
    protected NTCounterMultiDataDB ntMultCounterDBBase;

    /**
     * Counts the packets processed so far in the current collection and is reset to 0 when the
     * last one arrives.
     */
    protected int packetsReceived;

    protected String getNodeName() { return node.getNodeName(); }
    /**
     * These overrides supply the node's name, the node itself as first event context, and the
     * node's distributor, replacing the placeholders in NTDataHandler.
     */
    protected EventResource getFirstContext() { return node; }
    protected EventDistributor getCentralEventsList() {
        return (node.getAE_Hooks().getDistributor());
    }

    public NTBaseData(NTNode node) {
        this.node = node;
        // The collect flag starts cleared, and the databases stay unset until setNTCounterDBs is
        // called.
        bCollectFlg = false;
    }

    public void setCollectFlg(boolean bValue) {
        bCollectFlg = bValue;
    }

    public boolean getCollectFlg() {
        return (bCollectFlg);
    }

    /**
     * Asks the node for a packet with message type 1 that lists the requested objects.
     */
    public synchronized Packet buildPacket(int[] iObjects) {
        lWriteTime = System.currentTimeMillis();
        return (node.buildPacket(
                1, iObjects));
    }
    
    /** Process current packet. */
    public synchronized void processData(Packet packet) {
        
        int address = 20 + 
            packet.getNTXMITHeaderPacketHeaderSize();
	// The payload length is the packet size minus the header size. For example, a header size of
	// 16 and a packet size of 200 give a start address of 36 and a length of 184.
	int length = packet.getNTXMITHeaderPacketSize() + 20 -
            20 - packet.getNTXMITHeaderPacketHeaderSize();
        
        boolean done = false;
        String sInstanceName = null;
        // This object is used only to split the type word into its size, type and subtype
        // subfields. It is never stored.
        NTCounterData tempNTCounter = new NTCounterData();

        try {
            //While there is still data in the packet...
            while (!done && (length > 4)) {
                
                // If instance, then get instance name
                int instance = packet.getInt(address);
                // A -1 in the ID slot marks an instance header: the name length is at +4 and the
                // name at +8. That name then applies to every following counter until the next
                // marker.
                if (instance == -1) {
                    if (packet.getNTXMITHeaderNumInstances() > 0) {
                        int instanceNameLen = packet.getInt(address + 4);
                        
                        sInstanceName = packet.get2ByteUnicodeString(address + 8);
                        
                        // For example, at address 36 with a name length of 10, the next record is
                        // read at 54 and the remaining length drops by 18.
                        address += 8 + instanceNameLen;
                        length -= 8 + instanceNameLen;
                    }
                    else {
                        // When the header reports no instances, a -1 marker ends parsing of this
                        // packet.
                        done = true;
                    }
                }
                
                if (!done) {
                    // A remainder shorter than one counter record ends the loop, so any trailing
                    // bytes are ignored.
                    if (length < DataConstants.NT_COUNTER_DATA_SIZE) {
                        done = true;
                    } else {
                        // Counter object
                        
                        int iTypeSizeSubfield, iTypeTypeSubfield,
                        iTypeSubtypeSubfield, iStringValueLength, counterID;
                        NTCounterData ntCounterData = null;
                        iStringValueLength = 0;
                        
                        counterID = packet.getInt(address + 0);
                        int counterType = packet.getInt(
                            address + 4);
                        int counterLevel = packet.getInt(
                            address + 8);
                        int counterSize = packet.getInt(
                            address + 12);

                        tempNTCounter.setCounterType(counterType);
                        
                        iTypeSizeSubfield = tempNTCounter.getCounterTypeSizeSubfield();
                        iTypeTypeSubfield = tempNTCounter.getCounterTypeTypeSubfield();
                        iTypeSubtypeSubfield = tempNTCounter.getCounterTypeSubtypeSubfield();
                        
                        // A subtype of 196608 routes the record to a base database and any other
                        // subtype to a value database. The same test on the same variables is
                        // repeated when storing, so the lookup and the put always use the same
                        // table.
                        if (iTypeSubtypeSubfield == 196608) {
                            // Counter base
                            
                            if (sInstanceName == null) {
                                //If already in database, use it
                                if (ntCounterDBBase.containsNTCounter(counterID)) {
                                    ntCounterData = (NTCounterData)
                                        ntCounterDBBase.getNTCounter(counterID);
                                } else { //Else create a new from counter data
                                    ntCounterData = new NTCounterData();
                                }
                            } else {
                                //If already in database, use it
                                if (ntMultCounterDBBase.containsNTCounter(
                                    sInstanceName,
                                    counterID)) {
                                    
                                    ntCounterData = (NTCounterData)
                                        ntMultCounterDBBase.getNTCounter(
                                            sInstanceName,counterID);
                                } else { //Else create a new from counter data
                                    ntCounterData = new NTCounterData();
                                }
                            }
                        } else {
                            // Counter value
                            
                            if (sInstanceName == null) {
                                //If already in database, use it
                                if (ntCounterDB.containsNTCounter(counterID)) {
                                    ntCounterData = (NTCounterData)
                                        ntCounterDB.getNTCounter(counterID);
                                } else { //Else create a new object
                                    ntCounterData = new NTCounterData();
                                }
                            } else {
                                //If already in database, use it
                                if (ntMultCounterDB.containsNTCounter(sInstanceName, counterID)) {
                                    ntCounterData = (NTCounterData)
                                        ntMultCounterDB.getNTCounter(sInstanceName, counterID);
                                } else { //Else create a new from counter data
                                    ntCounterData = new NTCounterData();
                                }
                            }
                        }
                        
                        // These fields overwrite the stored object for this ID and instance, or
                        // fill a new one. The value is set only for the type and size combinations
                        // below. Any other combination keeps an earlier value, or whatever a new
                        // NTCounterData holds.
                        ntCounterData.setCounterID(counterID);
                        ntCounterData.setCounterType(counterType);
                        ntCounterData.setCounterLevel(counterLevel);
                        ntCounterData.setCounterSize(counterSize);

                        if (iTypeTypeSubfield == 0 ||
                            iTypeTypeSubfield == 1024) {
                            
                            // Counter numeric value
                            switch (iTypeSizeSubfield) {
                                // A size subfield of 256 reads a 64-bit value at +16 and a size of
                                // 0 reads a 32-bit int there. Any other size leaves the value
                                // unchanged.
                                case 256: 
                                    ntCounterData.setCounterValue(
                                        packet.getLong(address + 
                                                       16));
                                    break;
                                    
                                case 0:
                                    ntCounterData.setCounterValue(
                                        packet.getInt(address + 
                                                      16));
                                    break;
                            }
                        } else if (iTypeTypeSubfield == 2048) {
                            
                            // Counter string value
                            if (iTypeSizeSubfield == 768) {
                                // Only string records take up extra bytes. The string starts at
                                // +32 and its counterSize bytes are skipped along with the fixed
                                // record when the loop advances.
                                iStringValueLength = counterSize;
                                
                                // This branch is the non-Unicode form. Reading counterSize - 1
                                // characters drops the last byte, so a counterSize of 6 yields 5
                                // characters. A size of 0 gives an empty string without reading
                                // the packet.
                                if (iTypeSubtypeSubfield == 65536 ) {
                                    if (counterSize == 0) {
                                        ntCounterData.setCounterStringValue("");
                                    }
                                    else {
                                        // Need to trim NULL character
                                        ntCounterData.setCounterStringValue(
                                            packet.getTrimmedString(address +
                                                                    32, counterSize - 1));
                                        
                                    }
                                } else { // Value stored in Unicode
                                    if (counterSize == 0) {
                                        ntCounterData.setCounterStringValue("");
                                    }
                                    else {
                                        // The Unicode read gets only the start offset; counterSize
                                        // is used only to skip past the string.
                                        ntCounterData.setCounterStringValue(
                                            packet.get2ByteUnicodeString(
                                                address + 
                                                32));

                                    }
                                }
                            }
                        }
                        
                        if (iTypeSubtypeSubfield == 196608) {
                            if (sInstanceName == null) {
                                ntCounterDBBase.putNTCounter(ntCounterData);
                            } else {
                                ntMultCounterDBBase.putNTCounter(sInstanceName, ntCounterData);
                            }
                        } else {
                            if (sInstanceName == null) {
                                ntCounterDB.putNTCounter(ntCounterData);
                            } else {
                                ntMultCounterDB.putNTCounter(sInstanceName, ntCounterData);
                            }
                        }
                        // A numeric record advances by NT_COUNTER_DATA_SIZE alone. A string record
                        // with a counterSize of 12 advances by NT_COUNTER_DATA_SIZE + 12.
                        address += DataConstants.NT_COUNTER_DATA_SIZE + iStringValueLength;
                        length -= DataConstants.NT_COUNTER_DATA_SIZE + iStringValueLength;
                    }
                }
            }
        }
        catch (Exception e) {
            // Any exception stops parsing of this packet, including one from a database that is
            // not yet set. Counters stored before the failure remain in their databases.
            System.out.println("NTBaseData.processData - exception " + e);
            System.out.println("iOffset = " + address + ", spaceleft = " + length);
            e.printStackTrace();
            packet.dumpPacket();
        }
        
        // Each call counts as one packet whether or not parsing failed. For example, with a total
        // of 3 the third call completes the collection and resets the count for the next one.
        if (++packetsReceived == 
            packet.getNTXMITHeaderTotalPackets()) {
            
            // Last NT data packet received, so reset collect flag
            packetsReceived = 0;
            setCollectFlg(false);

            // Runs once per collection, after the flag is cleared, so that subclasses can derive
            // results from the filled databases.
            processNTCounters(packet);

            if (LibParameters.get_DEBUG_FLG()) {}
        }
    }
    
    /**
     * Overrides the empty version in NTDataHandler so that cascaded packets are parsed like direct
     * ones.
     */
    public void cascadeProcessData(Packet maPacket) {
        processData(maPacket);
    }
    
    public void processNTCounters(Packet packet) {
        // Base implementation only reports the call in debug mode
        if (LibParameters.get_DEBUG_FLG()) {
            System.out.println("**** NTBaseData - processNTCounters - base method called ****");
        }
    }

    //Sets NT counter databases
    public void setNTCounterDBs(NTCounterDataDB ntCounterDB, NTCounterDataDB ntCounterDBBase) {
        // The two overloads are told apart by argument type. Each sets only its own pair and
        // leaves the other pair as it was.
        this.ntCounterDB = ntCounterDB;
        this.ntCounterDBBase = ntCounterDBBase;
    }
    
    //Sets NT multiple instance counter databases
    public void setNTCounterDBs(NTCounterMultiDataDB ntMultCounterDB, NTCounterMultiDataDB ntMultCounterDBBase) {
        this.ntMultCounterDB = ntMultCounterDB;
        this.ntMultCounterDBBase = ntMultCounterDBBase;
    }
    
    protected synchronized void writePrgLog(String sNodeName, String sPrgName) {
        // Writes one line of the form "<node> <timestamp> <program>" to the node's performance
        // report log.
        node.getLog_Hooks().logPerformanceReport(sNodeName + " " + 
                                                 FormatDateTime.getFullTimestamp() + " " + sPrgName);
    }
}
