package com.evnolia.am.data.nt;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.PrgCodeConstantsPublic;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.old_data.nt.NTAlphaNode;

import java.util.Enumeration;

/**
 * Handles NT Configuration information.
 */

public class NTAlphaConfig extends NTConfig 
    implements NTCounterDataConstants, PrgCodeConstantsPublic {
        
    /**
     * Holds the single-valued configuration counters keyed by counter ID.
     */
    private NTCounterDataDB ntConfigDB = 
	new NTCounterDataDB(1, "CONFIG VALUE");
    private NTCounterDataDB ntConfigDBBase = 
	new NTCounterDataDB(1, "CONFIG BASE");

    private long status = 0;
    private long totalPhysicalMemory = 0;

    public NTAlphaConfig(NTAlphaNode node) { super(node); }

    public void processNTCounters() {
        Enumeration e = ntConfigDB.elements();
        
        while (e.hasMoreElements()) {
            NTCounterData ntCounterData = (NTCounterData) e.nextElement();
            long lPhysicalMemory;
            int iStatus;
	    
            switch(ntCounterData.getCounterID()) {
                
            // Counter 0 carries status. The cast to int comes before the mask, so only the low 12
            // bits are kept, e.g. 0x1A05 becomes 0xA05.
            case 0:
                iStatus = (int) ntCounterData.getCounterValue() & 0x0000000000000FFF;
                setStatus(iStatus);
                break;
            // Counter 1 carries total physical memory.
            case 1:
                lPhysicalMemory = ntCounterData.getCounterValue();
                setTotalPhysicalMemory(lPhysicalMemory);
                break;
            }
        }
    }

    /**
     * Same record layout as command failures: four ints at offsets 0 to 12, then a long value at
     * 16, starting 20 bytes past the transmit header.
     */
    public synchronized void processData(Packet packet) {

        int address = 20 + 
            packet.getNTXMITHeaderPacketHeaderSize();
	NTCounterData ntCounterData = null;
        int counterID;

        
        //Get hashtable index key
        counterID = packet.getInt(address+0);
        
        //If already in database, use it
        if (ntConfigDB.containsNTCounter(counterID)) {
            ntCounterData = (NTCounterData)ntConfigDB.getNTCounter(counterID);
        }
        //Else create a new from counter data
        else {
            ntCounterData = new NTCounterData();
        }
        //Set fields before storing as value in hashtable

	ntCounterData.setCounterID(
		packet.getInt(address+0));
        
	ntCounterData.setCounterType(
		packet.getInt(address+4));

	ntCounterData.setCounterLevel(
		packet.getInt(address+8));

	ntCounterData.setCounterSize(
		packet.getInt(address+12));

	ntCounterData.setCounterValue(
		packet.getLong(address+16));

        ntConfigDB.putNTCounter(ntCounterData);

        // A reply with the memory counter is a success, so a status kept from an earlier failure
        // reply goes back to 0.
        if (counterID == 1 && ntConfigDB.containsNTCounter(0)) {
            ((NTCounterData)ntConfigDB.getNTCounter(0)).setCounterValue(0);
        }

	processNTCounters();

        if (LibParameters.get_DEBUG_FLG()) {
        }
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getStatus() {
        return(status);
    }

    public void setTotalPhysicalMemory(long totalPhysicalMemory) {
        this.totalPhysicalMemory = totalPhysicalMemory;
    }

    public long getTotalPhysicalMemory() {
        return(totalPhysicalMemory);
    }
}
