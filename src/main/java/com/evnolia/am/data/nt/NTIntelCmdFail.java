package com.evnolia.am.data.nt;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.PrgCodeConstantsPublic;
import com.evnolia.am.lib.LibParameters;

import java.util.Enumeration;

/**
 * Command failures statistic data class specialized for Windows NT Intel platform
 */
public class NTIntelCmdFail extends NTCmdFail implements NTCounterDataConstants,
    PrgCodeConstantsPublic {

    /**
     * Counters taken from received packets, keyed by counter ID; status is derived from this
     * database again after every packet.
     */
    private NTCounterDataDB ntCmdFailDB = new NTCounterDataDB
        (1, "CMD FAILURE VALUE");

    private NTCounterDataDB ntCmdFailDBBase = new NTCounterDataDB
        (1, "CMD FAILURE BASE");

    private long status;  //Current status, the low 12 bits of counter 0

    private int packetsReceived;

    public NTIntelCmdFail() {
        status = 0;
    }

    /**
     * Processes the NT command failure data from the data base.
     * Coded for Windows NT Intel counters
     * Sets the status from the value present in the data base
     * for the information of command failures.
     */
    public void processNTCounters() {
        int counterID;
        long counterValue;
        Enumeration e = ntCmdFailDB.elements();
        while (e.hasMoreElements()) {
            NTCounterData ntCounterData = (NTCounterData)e.nextElement();
            counterID = ntCounterData.getCounterID();
            counterValue = 0;
            switch (counterID) {
                // Only counter 0 feeds the status; counters with any other ID are kept in the
                // database but ignored here.
                case 0: {
                    counterValue = ntCounterData.getCounterValue();
                    int iStatus = 0;
                    iStatus = (int)counterValue & 0x00000fff;
                    setStatus(iStatus);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Process data will extract the packet information and
     * after extracting it would push it to the data base.
     * Uses the packet header information for deriving the different parameters.
     */
    @Override
    public synchronized void processData(Packet packet) {
        // The counter record starts 20 bytes past the NT transmit header. With a 32-byte header
        // the ID is at 52 and the 8-byte value at 68.
        int iOffset = 20 + packet.getNTXMITHeaderPacketHeaderSize();
        NTCounterData ntCounterData = null;
        int counterIDKey = packet.getInt(iOffset + 0);

        // Reuse the stored entry for this counter ID so a repeated packet updates it rather than
        // creating a second object.
        if (ntCmdFailDB.containsNTCounter(counterIDKey)) {
            ntCounterData = (NTCounterData)ntCmdFailDB.getNTCounter(counterIDKey);
        } else {
            ntCounterData = new NTCounterData();
        }

        ntCounterData.setCounterID(packet.getInt(iOffset + 0));
        ntCounterData.setCounterType(packet.getInt(iOffset + 4));
        ntCounterData.setCounterLevel(packet.getInt(iOffset + 8));
        ntCounterData.setCounterSize(packet.getInt(iOffset + 12));
        ntCounterData.setCounterValue(packet.getLong(iOffset + 16));

        ntCmdFailDB.putNTCounter(ntCounterData);

        // Rescans every stored counter, not only the one just received.
        processNTCounters();
        if (LibParameters.get_DEBUG_FLG()) {
        }
    }

    public void setStatus(long status) {
        this.status = status;
    }

    // --- get methods for property fields

    @Override
    public long getStatus() {
        return this.status;
    }

}
