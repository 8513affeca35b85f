package com.evnolia.am.data.nt.sys;

import com.evnolia.am.config.event.NTConfigurationEventObj;
import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.nt.NTBaseData;
import com.evnolia.am.data.nt.NTCounterData;
import com.evnolia.am.data.nt.NTCounterDataDB;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.lib.LibParameters;

import java.util.Enumeration;

/**
 * This abstract class manages the system performance counter data base and
 * data objecct and provides methods to update the data on the arrival of
 * attr change events back from the nodes.
 */
public abstract class NTSystemData 
    extends NTBaseData
{

    /**
     * Processor time is not meaningul until after more than one call
     * to process nt counters has been made to load the counters.
     */
    private boolean zRatesAreMeaningful;
    /**
     * This is true only when the latest processNTCounters call was at least the second one and saw
     * a later timestamp than the call before it.
     */
    public boolean getRatesAreMeaningful()
    {
        return zRatesAreMeaningful;
    }

    /**
     * Diagnostic counts to help debug the processing of attr change events/messages.
     */
    
    /**
     * Counts the calls to cascade process packet.
     */
    private int zCallsToCascadeProcess;

    /**
     * Counts the calls to process nt counter.
     */
    private int zCallsToProcessCounters;
    
    /**
     * The timestamp of the previos attribute change event.
     * Needed for calculating rates.
     */
    protected long saveTimestamp;


    /**
     * Counter data base to contain counter values.
     */
    protected NTCounterDataDB ntSystemDB;
        
    /**
     * System object base counter data base to contain counter values.
     */
    protected NTCounterDataDB ntSystemDBBase;

    /**
     * System data obj contains fields not present in the counter data base.
     */
    protected NTSystemDataObj systemDataObj;

    /**
     * System Performance Counter data manager.
     */
    public NTSystemData(NTNode node) {
        // Rates start off because the first sample only records baselines; there is no earlier
        // counter or timestamp to subtract.
        super(node);
        zRatesAreMeaningful = false;
        zCallsToCascadeProcess = 0;
        zCallsToProcessCounters = 0;
    }

    /**
     * Cascades the packet through the counter processing.
     */
    @Override
    public void cascadeProcessData(Packet maPacket) {
        // This is counted before processData runs. The two counts stay equal as long as each
        // processData call reaches processNTCounters exactly once.
        zCallsToCascadeProcess++;
        processData(maPacket);
        // A mismatch is only printed when the exception debug flag is on; processing continues
        // either way.
        if(zCallsToCascadeProcess != zCallsToProcessCounters) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("NTSystemData.cPD() -- counter mismatch on node " +
                    getNodeName());
                System.out.println("   cascadeProcessData() count = " + zCallsToCascadeProcess);
                System.out.println("   processNTCounters() count = " + zCallsToProcessCounters);
            }
        }

        // This is capped at 100 so the null time below never goes negative. User 70 plus
        // privileged 40 is capped to 100, giving a null time of 0.
        double dOtherTime = getPctTotalUserTime() + getPctTotalPrivilegedTime();
        if (dOtherTime > 100.0 )
              dOtherTime = 100.0;

        String faTraceNodeName = ""; // leave empty in production code
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) 
            faTraceNodeName = "";
            

        // Without two valid samples, the user and privileged percentages are 0.0 placeholders.
        // Null time is therefore reported as 100, and the least-null-time minimum is left alone.
        if (zRatesAreMeaningful) {
            // null time fields
            double dPctNullTime = 100.0 - dOtherTime;
            setPctTotalNullTime(dPctNullTime);
            if (getNodeName().equals(faTraceNodeName)) {
                System.out.println("NTSystemData.cPD() -- rates are meaningful");
                System.out.println("  dPctNullTime = " + dPctNullTime);
                System.out.println("  old least PctNullTime = " + getLeastPctTotalNullTime());
            }
            if (dPctNullTime < getLeastPctTotalNullTime()) {
                setLeastPctTotalNullTime(dPctNullTime);
            }
        }
        else {
            if (getNodeName().equals(faTraceNodeName)) {
                System.out.println("NTSystemData.cPD() -- rates are not meaningful");
            }
            setPctTotalNullTime(100.0); 
        }

        // Summary data fields
        this.node.getResourceNodeSummaryData().lCPU = 
                (long)(this.getPctTotalProcessorTime() + 0.5);   // round it off
    }

    /**
     * This method is called by processData() in response to arrival of
     * change events.
     * It reads each counter in the counter DB that arrived from the
     * attribute change event and computes the percentage and rate values
     * from the difference between the current and the previous counter
     * value over the elapsed time, storing them in the system data object.
     */
    @Override
    public void processNTCounters(Packet packet)
    {
        zCallsToProcessCounters++;
        // Percentages divide a counter delta by this timestamp delta directly, so both must be in
        // the same time units.
        long timestamp = packet.getNTXMITHeaderTimestamp();
        long lObjectPerfTime = packet.getNTXMITHeaderObjectPerfTime();
        long lObjectPerfFreq = packet.getNTXMITHeaderObjectPerfFreq();

        long fzDeltaTimestamp = timestamp - saveTimestamp;
        // Rates need a previous sample and a clock that moved forward. This also keeps the
        // timestamp delta positive, and computePctMeasure and computeRateMeasure are only called
        // when this flag is set, so neither divides by zero.
        zRatesAreMeaningful = 
           (zCallsToProcessCounters > 1) && 
           (timestamp > saveTimestamp) && 
           (fzDeltaTimestamp > 0);

        // A second or later sample whose timestamp did not advance, such as a repeated or older
        // packet, is reported only when the known-anomalies flag is on. Its rates come out as 0.
        if (zCallsToProcessCounters >= 2 && 
            !zRatesAreMeaningful &&
            LibParameters.get_KNOWN_ANOMALIES_FLG()) {
            System.out.println("node " + getNodeName() + " has peculiar system data");
            System.out.println("  zCallsToProcessCounters = " + zCallsToProcessCounters);
            System.out.println("  timestamp = " + timestamp );
            System.out.println("  saveTimestamp = " + saveTimestamp);
        }

        // Counters whose IDs are not listed in the switch fall to the default case and are
        // ignored.
        Enumeration e = ntSystemDB.elements();
        while (e.hasMoreElements()) {
            NTCounterData ntCounterData = (NTCounterData) e.nextElement();
            long lCounterValue;
            double dPercentageValue;
            int iCounterValue;
            double dRateValue;
            switch (ntCounterData.getCounterID()) {

                case DataConstants.NT_COUNTER_PCT_TOTAL_PROCESSOR_TIME: {
                    lCounterValue = ntCounterData.getCounterValue();
                    if (zRatesAreMeaningful) {
                       // Processor time is the complement of the measured share. A counter delta
                       // covering 30% of the elapsed time gives 70.0.
                       dPercentageValue = 100.0 - 
                          computePctMeasure(lCounterValue,
                              systemDataObj.getPrevPctTotalProcessorTime(),
                              fzDeltaTimestamp);
                    }
                    else dPercentageValue = 0.0;

                    systemDataObj.setPctTotalProcessorTime(dPercentageValue);
                    // The raw value is saved even when no rate was computed, so the next sample
                    // can take a difference from it.
                    systemDataObj.setPrevPctTotalProcessorTime(lCounterValue);
                    break;
                }

                case DataConstants.NT_COUNTER_PCT_TOTAL_USER_TIME : {
                    lCounterValue = ntCounterData.getCounterValue();
                    if (zRatesAreMeaningful) {
                       dPercentageValue = 
                          computePctMeasure(lCounterValue,
                              systemDataObj.getPrevPctTotalUserTime(),
                              fzDeltaTimestamp);

                    }
                    else dPercentageValue = 0.0;

                    systemDataObj.setPctTotalUserTime(dPercentageValue);
                    systemDataObj.setPrevPctTotalUserTime(lCounterValue);
                    // Peaks only rise, so a 0.0 placeholder from a sample that was not meaningful
                    // never lowers them.
                    if (dPercentageValue > systemDataObj.getPeakPctTotalUserTime()) 
                        systemDataObj.setPeakPctTotalUserTime(dPercentageValue);
                    break;
                }

                case DataConstants.NT_COUNTER_PCT_TOTAL_PRIVILEGED_TIME : {
                    lCounterValue = ntCounterData.getCounterValue();
                    if (zRatesAreMeaningful) {
                       dPercentageValue = 
                           computePctMeasure(lCounterValue,
                              systemDataObj.getPrevPctTotalPrivilegedTime(),
                              fzDeltaTimestamp);

                    }
                    else dPercentageValue = 0.0;

                    systemDataObj.setPctTotalPrivilegedTime(dPercentageValue);
                    systemDataObj.setPrevPctTotalPrivilegedTime(lCounterValue);
                    if (dPercentageValue > systemDataObj.getPeakPctTotalPrivilegedTime()) 
                        systemDataObj.setPeakPctTotalPrivilegedTime(dPercentageValue);
                    break;
                }

                case DataConstants.NT_COUNTER_TOTAL_INTERRUPTS_PER_SEC : {
                    iCounterValue = (int)ntCounterData.getCounterValue();
                    if (zRatesAreMeaningful) {
                        dRateValue = 
                            computeRateMeasure(iCounterValue,
                               systemDataObj.getPrevTotalInterruptsPerSec(),
                               fzDeltaTimestamp);
                     }
                     else dRateValue = 0.0;

                     systemDataObj.setTotalInterruptsPerSec(dRateValue);
                     systemDataObj.setPrevTotalInterruptsPerSec(iCounterValue);
                     if (dRateValue > systemDataObj.getPeakTotalInterruptsPerSec()) 
                         systemDataObj.setPeakTotalInterruptsPerSec(dRateValue);
                    break;
                }

                case DataConstants.NT_COUNTER_TOTAL_DPCS_QUEUED_PER_SEC : {
                    iCounterValue = (int)ntCounterData.getCounterValue();
                    if (zRatesAreMeaningful) {
                       dRateValue = 
                          computeRateMeasure(iCounterValue,
                              systemDataObj.getPrevTotalDPCsQueuedPerSec(),
                              fzDeltaTimestamp);
                     }
                     else dRateValue = 0.0;
                    systemDataObj.setTotalDPCsQueuedPerSec(dRateValue);
                    systemDataObj.setPrevTotalDPCsQueuedPerSec(iCounterValue);
                    if (dRateValue > systemDataObj.getPeakTotalDPCsQueuedPerSec()) 
                        systemDataObj.setPeakTotalDPCsQueuedPerSec(dRateValue);
                    break;
                }

                case DataConstants.NT_COUNTER_SYSTEM_UP_TIME : {
                    // Uptime needs no previous sample, so it is set on every call. Perf time
                    // 5,000,000 minus counter 1,000,000 at frequency 1,000,000 gives 4.0 seconds.
                    // The division is done in double, so a zero frequency yields infinity or NaN
                    // rather than an exception.
                    double dUptime = 
                        ((double)lObjectPerfTime - 
                         ntCounterData.getCounterValue()
                        ) /lObjectPerfFreq;
                    systemDataObj.setSystemUpTime(dUptime);
                    break;
                }

                default:{
                
                }

            // end of switch on counter ID
            }

        // end of while there are more NTCounterData objects to process
        }

        // This is updated once, after the loop, so every counter in this packet uses the same
        // delta. It is also updated when rates were not meaningful, so the next sample has a
        // baseline.
        saveTimestamp = timestamp;
    }

    /**
     * Number of counter time units per second, used to scale rate measures.
     */
    private int zTimeUnitDivisor = 10000000;

    /**
     * Computes the percentage of the elapsed time covered by the counter delta.
     */
    private double computePctMeasure(long mzNewValue, long mzOldValue, long mzDeltaTimestamp) {
        // Example: a counter delta of 2,500,000 over a timestamp delta of 10,000,000 gives 0.25,
        // returned as 25.0.
        long fzDeltaCounterValue = 
             mzNewValue - mzOldValue;
        // Multiplying by 1.0 makes the division floating-point; integer division would turn any
        // share below one into 0.
        double dUnscaledPctValue = (fzDeltaCounterValue * 1.0)/mzDeltaTimestamp;
        return dUnscaledPctValue*100.0;
    }

    /**
     * Computes the per-second rate of the counter delta over the elapsed time.
     */
    private double computeRateMeasure(int mzNewValue, int mzOldValue, long mzDeltaTimestamp) {
        long fzDeltaCounterValue = 
             mzNewValue - mzOldValue;
        // Example: 300 events over a timestamp delta of 20,000,000 gives a multiplier of 0.5 and a
        // rate of 150.0 per second.
        double fzPeriodMultiplier = (zTimeUnitDivisor*1.0)/mzDeltaTimestamp;
        return fzDeltaCounterValue * fzPeriodMultiplier;
    }
            
    public void testEvents()
    {
        NTConfigurationEventObj ntEvent = (NTConfigurationEventObj) this.node.getEventData();

    }

    /**
     * All accessors below delegate to systemDataObj, so the subclass constructor must have set it
     * before any of them is called.
     */
    public double getPctTotalProcessorTime() {
        return systemDataObj.getPctTotalProcessorTime();
    }

    public double getPctTotalUserTime() {
        return systemDataObj.getPctTotalUserTime();
    }

    public double getPctTotalPrivilegedTime() {
        return systemDataObj.getPctTotalPrivilegedTime();
    }

    public void setPctTotalNullTime(double pctTotalNullTime) {
        systemDataObj.setPctTotalNullTime(pctTotalNullTime);
    }
    public double getPctTotalNullTime() {
        return systemDataObj.getPctTotalNullTime();
    }

    public double getTotalInterruptsPerSec() {
        return systemDataObj.getTotalInterruptsPerSec();
    }

    public double getSystemUpTime() {
        return systemDataObj.getSystemUpTime();
    }

    public double getTotalDPCsQueuedPerSec() {
        return systemDataObj.getTotalDPCsQueuedPerSec();
    }

    public void setPrevPctTotalProcessorTime(long prevPctTotalProcessorTime) {
        systemDataObj.setPrevPctTotalProcessorTime(prevPctTotalProcessorTime);
    }
    public long getPrevPctTotalProcessorTime() {
        return systemDataObj.getPrevPctTotalProcessorTime();
    }

    public void setPrevPctTotalUserTime(long prevPctTotalUserTime) {
        systemDataObj.setPrevPctTotalUserTime(prevPctTotalUserTime);
    }
    public long getPrevPctTotalUserTime() {
        return systemDataObj.getPrevPctTotalUserTime();
    }

    public void setPrevPctTotalPrivilegedTime(long prevPctTotalPrivilegedTime) {
        systemDataObj.setPrevPctTotalPrivilegedTime(prevPctTotalPrivilegedTime);
    }
    public long getPrevPctTotalPrivilegedTime() {
        return systemDataObj.getPrevPctTotalPrivilegedTime();
    }

    public double getPeakPctTotalUserTime() {
        return systemDataObj.getPeakPctTotalUserTime();
    }

    public double getPeakPctTotalPrivilegedTime() {
        return systemDataObj.getPeakPctTotalPrivilegedTime();
    }

    public void setLeastPctTotalNullTime(double leastPctTotalNullTime) {
        systemDataObj.setLeastPctTotalNullTime(leastPctTotalNullTime);
    }
    public double getLeastPctTotalNullTime() {
        return systemDataObj.getLeastPctTotalNullTime();
    }

    public double getPeakTotalInterruptsPerSec() {
        return systemDataObj.getPeakTotalInterruptsPerSec();
    }

    public double getPeakTotalDPCsQueuedPerSec() {
        return systemDataObj.getPeakTotalDPCsQueuedPerSec();
    }
}
