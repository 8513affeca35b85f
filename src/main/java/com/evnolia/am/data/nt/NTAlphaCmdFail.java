/*
 * Keeps the latest command-failure counters from NT packets and turns them into a status value.
 * processData reads one counter record from each packet, stores it in ntCmdFailDB under its
 * counter ID, and then calls processNTCounters. processNTCounters scans every stored counter and
 * sets status from counter 0.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.PrgCodeConstantsPublic;
import com.evnolia.am.lib.LibParameters;

import java.util.Enumeration;

/**
 * Handles NT Command Failure information.
 */

public class NTAlphaCmdFail extends NTCmdFail 
    implements NTCounterDataConstants, PrgCodeConstantsPublic {
        
    /**
     * Holds one NTCounterData per counter ID. A later record with the same ID updates the stored
     * object instead of adding a second one.
     */
    private NTCounterDataDB ntCmdFailDB = 
	new NTCounterDataDB(1, "CMD FAILURE VALUE");
    private NTCounterDataDB ntCmdFailDBBase = 
	new NTCounterDataDB(1, "CMD FAILURE BASE");

    private int packetsReceived;
    /**
     * Stays 0 until a packet with counter 0 has been processed.
     */
    private long status = 0;

    /**
     * Counters with IDs other than 0 are passed over, so only counter 0 can change the status.
     */
    public void processNTCounters() {
        Enumeration e = ntCmdFailDB.elements();
        
        while (e.hasMoreElements()) {
            NTCounterData ntCounterData = (NTCounterData) e.nextElement();
            int iStatus;
	    
            switch(ntCounterData.getCounterID()) {
                
            case 0:
		// The value is cast to int before the mask, so only its low 12 bits survive; e.g. 5000
		// becomes 5000 & 4095 = 904.
		iStatus = (int) ntCounterData.getCounterValue() & 0x0000000000000FFF;
                setStatus(iStatus);
                break;
            }
        }
    }
    
    public synchronized void processData(Packet packet) {

	// Only one record is read, starting 20 bytes past the header. Its ID, type, level and size are
	// ints at +0, +4, +8 and +12, and its value is a long at +16.
	int address = 20 + 
	    packet.getNTXMITHeaderPacketHeaderSize();
	NTCounterData ntCounterData = null;
        int counterID;

        //Get hashtable index key
        counterID = packet.getInt(address+0);
        
        //If already in database, use it
        if (ntCmdFailDB.containsNTCounter(counterID)) {
            ntCounterData = (NTCounterData)ntCmdFailDB.getNTCounter(counterID);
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

        // Storing happens before processNTCounters runs, so the status already reflects this
        // packet.
        ntCmdFailDB.putNTCounter(ntCounterData);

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
}
