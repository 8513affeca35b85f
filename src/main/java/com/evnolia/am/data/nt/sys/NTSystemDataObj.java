/*
 * Holds one NT node's system-wide performance figures and extends NTBaseDataObj; the ALPHA and
 * Intel subclasses add nothing to it. It keeps three groups of values: current-sample rates and
 * percentages, previous-sample readings, and alarm-sample extremes (peaks plus the least null-time
 * percentage). Every value goes in and out through plain setters and getters, and no method here
 * compares or derives anything. The caller therefore owns the order of updates and decides when a
 * peak or minimum actually changes. The constructor starts both null-time fields at 100.0 and
 * leaves every other field at zero.
 */
package com.evnolia.am.data.nt.sys;

import com.evnolia.am.data.nt.NTBaseDataObj;

/**
 * The NTSystemDataObj holds system-wide
 * info.
 * There are architecture-dependent subclasses:  
 * <UL>
 * <LI> NTAlphaSystemDataObj
 * <LI> NTIntelSystemDataObj
 * </UL>
 */
public class NTSystemDataObj extends NTBaseDataObj 
{
    // system-specific metrics accumulated:

    private int fileReadOpsPerSec;
    private int fileWriteOpsPerSec;
    private int fileControlOpsPerSec;
    private long fileReadBytesPerSec;
    private long fileWriteBytesPerSec;
    private long fileControlBytesPerSec;
    private int fileContextSwitchesPerSec;
    private int systemCallsPerSec;

    /**
     * Percentages are kept as doubles on a 0 to 100 scale, the same scale as the 100.0 starting
     * value for null time.
     */
    private double pctTotalProcessorTime;
    private double pctTotalUserTime;
    private double pctTotalPrivilegedTime;
    private double totalInterruptsPerSec;
    private int fileDataOpsPerSec;
    private double systemUpTime;

    private int queueLen;

    private int alignmentFixupsPerSec;
    private int exceptionDispatchesPerSec;
    private int floatingEmulationsPerSec;
    private long pctTotalDCPTime;
    private long pctTotalInterruptTime;
    private double totalDPCsQueuedPerSec;
    private int totalDCPRate;
    private int totalDCPBypassesPerSec;
    private int totalAPCBypassesPerSec;
    private int pctRegistryQuotaInUse;
    private int basePctRegistryQuotaInUse;

    // "previous sample" data
	private long prevPctTotalProcessorTime;
	/**
	 * Previous-sample readings are whole numbers (long or int), so passing a fractional current
	 * value here needs an explicit cast by the caller, which drops the fraction.
	 */
	private long prevPctTotalUserTime;
	private long prevPctTotalPrivilegedTime;
	private int prevTotalInterruptsPerSec;
	private int prevTotalDPCsQueuedPerSec;

	// If rates are not meaningful, 
	// pctTotalNullTime will not be set to 
	// a low value, so the alarm-checking software
	// will know to ignore it.
	private double pctTotalNullTime;

	// leastPctTotalNullTime is initialized
	// in the constructor to a high value (good)
	// and tends downwards with successive data.

	// "alarms sample" processor utilization stats
	private double peakPctTotalUserTime;
	private double peakPctTotalPrivilegedTime;
	private double leastPctTotalNullTime;

	// "alarms sample" activity metrics
	private double peakTotalInterruptsPerSec;
	private double peakTotalDPCsQueuedPerSec;


	/**
	 * This flag is public with no accessors, so callers read and write it directly; it starts true
	 * for every new object.
	 */
	public boolean bFilterFlg = true;


	public NTSystemDataObj () {
		super ();

		// set this guy high and watch it go down
		pctTotalNullTime = 100.0;
		leastPctTotalNullTime = 100.0;
	}


	// percentage counters

	public void setPctTotalProcessorTime (double d) {
		pctTotalProcessorTime = d;
	}

	public double getPctTotalProcessorTime () {
		return pctTotalProcessorTime;
	}

	public void setPctTotalUserTime (double d) {
		pctTotalUserTime = d;
	}

	public double getPctTotalUserTime () {
		return pctTotalUserTime;
	}

	public void setPctTotalPrivilegedTime (double d) {
		pctTotalPrivilegedTime = d;
	}

	public double getPctTotalPrivilegedTime () {
		return pctTotalPrivilegedTime;
	}


	/**
	 * The value is stored as given, with no range check.
	 */
	public void setPctTotalNullTime (double dPctTotalNullTime) {
		pctTotalNullTime = dPctTotalNullTime;
	}

	public double getPctTotalNullTime () {
		return pctTotalNullTime;
	}


	public void setTotalInterruptsPerSec (double d) {
		totalInterruptsPerSec = d;
	}

	public double getTotalInterruptsPerSec () {
		return totalInterruptsPerSec;
	}


	public void setSystemUpTime (double d) {
		systemUpTime = d;
	}

	public double getSystemUpTime () {
		return systemUpTime;
	}


	public void setTotalDPCsQueuedPerSec (double d) {
		totalDPCsQueuedPerSec = d;
	}

	public double getTotalDPCsQueuedPerSec () {
		return totalDPCsQueuedPerSec;
	}

	// SAR or alarm-related items

	public void setPrevPctTotalProcessorTime (long l) {
		prevPctTotalProcessorTime = l;
	}

	public long getPrevPctTotalProcessorTime () {
		return prevPctTotalProcessorTime;
	}

	public void setPrevPctTotalUserTime (long l) {
		prevPctTotalUserTime = l;
	}

	public long getPrevPctTotalUserTime () {
		return prevPctTotalUserTime;
	}

	public void setPrevPctTotalPrivilegedTime (long l) {
		prevPctTotalPrivilegedTime = l;
	}

	public long getPrevPctTotalPrivilegedTime () {
		return prevPctTotalPrivilegedTime;
	}

	public void setPrevTotalInterruptsPerSec (int i) {
		prevTotalInterruptsPerSec = i;
	}

	public int getPrevTotalInterruptsPerSec () {
		return prevTotalInterruptsPerSec;
	}

	public void setPrevTotalDPCsQueuedPerSec (int i) {
		prevTotalDPCsQueuedPerSec = i;
	}

	public int getPrevTotalDPCsQueuedPerSec () {
		return prevTotalDPCsQueuedPerSec;
	}


	/**
	 * The value is overwritten, not compared, so passing a lower reading would erase a higher
	 * peak. The caller passes the larger of the old and new values.
	 */
	public void setPeakPctTotalUserTime (double dPeakPctTotalUserTime) {
		peakPctTotalUserTime = dPeakPctTotalUserTime;
	}

	public double getPeakPctTotalUserTime () {
		return peakPctTotalUserTime;
	}

	public void setPeakPctTotalPrivilegedTime (double dPeakPctTotalPrivilegedTime) {
		peakPctTotalPrivilegedTime = dPeakPctTotalPrivilegedTime;
	}

	public double getPeakPctTotalPrivilegedTime () {
		return peakPctTotalPrivilegedTime;
	}


	/**
	 * The value is overwritten, not compared. After 35.0 is stored, storing 60.0 would replace it,
	 * so the caller passes the smaller of the old and new values to keep a true minimum.
	 */
	public void setLeastPctTotalNullTime (double dLeastPctTotalNullTime) {
		leastPctTotalNullTime = dLeastPctTotalNullTime;
	}

	public double getLeastPctTotalNullTime () {
		return leastPctTotalNullTime;
	}


	public void setPeakTotalInterruptsPerSec (double dPeakTotalInterruptsPerSec) {
		peakTotalInterruptsPerSec = dPeakTotalInterruptsPerSec;
	}

	public double getPeakTotalInterruptsPerSec () {
		return peakTotalInterruptsPerSec;
	}

	public void setPeakTotalDPCsQueuedPerSec (double dPeakTotalDPCsQueuedPerSec) {
		peakTotalDPCsQueuedPerSec = dPeakTotalDPCsQueuedPerSec;
	}

	/**
	 * The result is 0.0 until a setter runs, because only the two null-time fields get non-default
	 * starting values in the constructor.
	 */
	public double getPeakTotalDPCsQueuedPerSec () {
		return peakTotalDPCsQueuedPerSec;
	}

} // end NTSystemDataObj
