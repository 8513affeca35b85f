package com.evnolia.am.data.nt;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.PrgCodeConstantsPublic;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.old_data.nt.NTIntelNode;

import java.util.Enumeration;

/**
 * Configuration statistic data class specialized for Windows NT Intel platform
 */
public class NTIntelConfig extends NTConfig implements NTCounterDataConstants,
    PrgCodeConstantsPublic {

    /**
     * Counters taken from received packets, keyed by counter ID; status and memory are derived
     * from this database again after every packet.
     */
    private NTCounterDataDB ntConfigDB = new NTCounterDataDB
        (1, "CONFIG VALUE");

    private NTCounterDataDB ntConfigDBBase = new NTCounterDataDB
        (1, "CONFIG BASE");

    private long status;  //Current valid status 0-4095

    private long totalPhysicalMemory;      // total memory available in the Intel platform

    public NTIntelConfig(NTIntelNode ntNode) {
        super(ntNode);
        status = 0;
        totalPhysicalMemory = 0;
    }

    /**
     * Processes the NT configuration data from the data base.
     * Coded for Windows NT Intel counters.
     * Sets the status and the total physical memory from the values
     * present in the data base.
     */
    public void processNTCounters() {
        int counterID;
        long counterValue;
        Enumeration e = ntConfigDB.elements();

        while (e.hasMoreElements()) {
            NTCounterData ntCounterData = (NTCounterData)e.nextElement();
            counterID = ntCounterData.getCounterID();
            counterValue = 0;
            switch (counterID) {
                case 0: {
                    counterValue = ntCounterData.getCounterValue();
                    int iStatus = 0;
                    // The value is cut to its low 32 bits, then masked to the low 12 bits, keeping
                    // status within 0-4095. For example, 0x12345 gives 0x345 (837).
                    iStatus = (int)counterValue & 0x00000fff;
                    setStatus(iStatus);
                    break;
                }
                // Counter 1 carries total physical memory as the full 64-bit raw value, with no
                // masking.
                case 1: {
                    setTotalPhysicalMemory(ntCounterData.getCounterValue());
                    break;
                }
                default: {
                    break;
                }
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
        // The counter record starts 20 bytes past the NT transmit header: ID at +0, type at +4,
        // level at +8, size at +12, and the 8-byte value at +16.
        int iOffset = 20 + packet.getNTXMITHeaderPacketHeaderSize();
        NTCounterData ntCounterData = null;
        int counterIDKey = packet.getInt(iOffset + 0);

        // Reuse the stored entry for this counter ID so a repeated packet updates it rather than
        // creating a second object.
        if (ntConfigDB.containsNTCounter(counterIDKey)) {
            ntCounterData = (NTCounterData)ntConfigDB.getNTCounter(counterIDKey);
        } else {
            ntCounterData = new NTCounterData();
        }

        ntCounterData.setCounterID(packet.getInt(iOffset + 0));
        ntCounterData.setCounterType(packet.getInt(iOffset + 4));
        ntCounterData.setCounterLevel(packet.getInt(iOffset + 8));
        ntCounterData.setCounterSize(packet.getInt(iOffset + 12));
        ntCounterData.setCounterValue(packet.getLong(iOffset + 16));

        ntConfigDB.putNTCounter(ntCounterData);

        // A reply with the memory counter is a success, so a status kept from an earlier failure
        // reply goes back to 0.
        if (counterIDKey == 1 && ntConfigDB.containsNTCounter(0)) {
            ((NTCounterData)ntConfigDB.getNTCounter(0)).setCounterValue(0);
        }

        // Rescans every stored counter, not only the one just received.
        processNTCounters();

        if (LibParameters.get_DEBUG_FLG()) {
        }
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setTotalPhysicalMemory(long totalPhysicalMemory) {
        this.totalPhysicalMemory = totalPhysicalMemory;
    }

    // get methods for property fields

    @Override
    public long getStatus() {
        return this.status;
    }

    @Override
    public long getTotalPhysicalMemory() {
        return this.totalPhysicalMemory;
    }
}
