/*
 * Holds one processor instance's derived values and the previous raw counter values that the
 * deltas in NTProcessorData need. The prev fields are longs so 64-bit counters keep full precision
 * between runs, while the derived values are doubles. compareTo lets the sortable store order
 * objects by a data index, with instance name as the only index that compares anything.
 */
package com.evnolia.am.data.nt.cpu;

import com.evnolia.am.data.nt.NTBaseDataObj;

public class NTProcessorDataObj extends NTBaseDataObj implements
		NTProcessorConstants {
	/**
	 * Fixed at construction; it is the key under which the save store holds this object and the
	 * value compared for index 0.
	 */
	private String instanceName;

	/**
	 * Holds the raw counter stored as a double, with no delta applied.
	 */
	private double pctProcessorTime;

	/**
	 * A percentage derived from the change in the raw counter over the change in timestamp.
	 */
	private double pctUserTime;

	private double pctPrivilegedTime;

	private double interruptsPerSec;

	private double pctDPCTime;

	private double pctInterruptTime;

	private double dPCsQueuedPerSec;

	private double dPCRate;

	private double dPCBypassesPerSec;

	private double aPCBypassesPerSec;

	private long prevPctProcessorTime;

	/**
	 * Raw 64-bit counter from the previous run, the base for the next user-time delta.
	 */
	private long prevPctUserTime;

	private long prevPctPrivilegedTime;

	/**
	 * Stored from an int-cast counter, so it always fits in int range.
	 */
	private long prevInterruptsPerSec;

	private long prevDPCsQueuedPerSec;

	private long prevDPCBypassesPerSec;

	private long prevAPCBypassesPerSec;

	/**
	 * Public, and true from construction.
	 */
	public boolean bFilterFlg;

	//
	// Constructors:
	//

	public NTProcessorDataObj(String instanceName) {
		this.instanceName = instanceName;
		bFilterFlg = true;
	}

	/**
	 * Compares the instance variable at index iDataIndex of this object with
	 * that of the argument object
	 * 
	 * @param baseDataObj
	 *            instance of NTProcessorDataObj being used as argument
	 * @param iDataIndex
	 *            index of instance variable
	 * @return zero if equals, <0 if this less arg obj, >0 if this greater
	 */
	public int compareTo(NTBaseDataObj baseDataObj, int iDataIndex) {
		int iCompareStatus = 0;
		NTProcessorDataObj dataObj = (NTProcessorDataObj) baseDataObj;
		switch (iDataIndex) {

		case 0:
			// Compare the instance names
			iCompareStatus = instanceName.compareTo(dataObj.getInstanceName());
			break;
		}

		return (iCompareStatus);
	}

	// ***********Instance Variable handlers below**************/

	public String getInstanceName() {
		return (instanceName);
	}

	// %ProcessorTime
	public void setPctProcessorTime(double pctProcessorTime) {
		this.pctProcessorTime = pctProcessorTime;
	}

	public double getPctProcessorTime() {
		return pctProcessorTime;
	}

	// %UserTime
	public void setPctUserTime(double pctUserTime) {
		this.pctUserTime = pctUserTime;
	}

	public double getPctUserTime() {
		return pctUserTime;
	}

	// %PrivilegedTime
	public void setPctPrivilegedTime(double pctPrivilegedTime) {
		this.pctPrivilegedTime = pctPrivilegedTime;
	}

	public double getPctPrivilegedTime() {
		return pctPrivilegedTime;
	}

	// InterruptsPerSec
	public void setInterruptsPerSec(double interruptsPerSec) {
		// Holds the rate after scaling by 10,000,000.
		this.interruptsPerSec = interruptsPerSec;
	}

	public double getInterruptsPerSec() {
		return interruptsPerSec;
	}

	// %DPCTime
	public void setPctDPCTime(double pctDPCTime) {
		this.pctDPCTime = pctDPCTime;
	}

	public double getPctDPCTime() {
		return pctDPCTime;
	}

	// %InterruptTime
	public void setPctInterruptTime(double pctInterruptTime) {
		this.pctInterruptTime = pctInterruptTime;
	}

	public double getPctInterruptTime() {
		return pctInterruptTime;
	}

	// DPCsQueuedPerSec
	public void setDPCsQueuedPerSec(double dPCsQueuedPerSec) {
		this.dPCsQueuedPerSec = dPCsQueuedPerSec;
	}

	public double getDPCsQueuedPerSec() {
		return dPCsQueuedPerSec;
	}

	// DPCRate
	public void setDPCRate(double dPCRate) {
		// Receives an int cast to double, so it always holds a whole number.
		this.dPCRate = dPCRate;
	}

	public double getDPCRate() {
		return dPCRate;
	}

	// DPCBypassesPerSec
	public void setDPCBypassesPerSec(double dPCBypassesPerSec) {
		this.dPCBypassesPerSec = dPCBypassesPerSec;
	}

	public double getDPCBypassesPerSec() {
		return dPCBypassesPerSec;
	}

	// APCBypassesPerSec
	public void setAPCBypassesPerSec(double aPCBypassesPerSec) {
		this.aPCBypassesPerSec = aPCBypassesPerSec;
	}

	public double getAPCBypassesPerSec() {
		return aPCBypassesPerSec;
	}

	// PrevPctProcessorTime
	public void setPrevPctProcessorTime(long prevPctProcessorTime) {
		this.prevPctProcessorTime = prevPctProcessorTime;
	}

	public long getPrevPctProcessorTime() {
		return prevPctProcessorTime;
	}

	// PrevPctUserTime
	public void setPrevPctUserTime(long prevPctUserTime) {
		// Written with the raw counter after each user-time calculation, overwriting the previous
		// base.
		this.prevPctUserTime = prevPctUserTime;
	}

	public long getPrevPctUserTime() {
		return prevPctUserTime;
	}

	// PrevPctPrivilegedTime
	public void setPrevPctPrivilegedTime(long prevPctPrivilegedTime) {
		this.prevPctPrivilegedTime = prevPctPrivilegedTime;
	}

	public long getPrevPctPrivilegedTime() {
		return prevPctPrivilegedTime;
	}

	// PrevInterruptsPerSec
	public void setPrevInterruptsPerSec(long prevInterruptsPerSec) {
		// Set from an int, although the field is a long.
		this.prevInterruptsPerSec = prevInterruptsPerSec;
	}

	public long getPrevInterruptsPerSec() {
		return prevInterruptsPerSec;
	}

	// PrevDPCsQueuedPerSec
	public void setPrevDPCsQueuedPerSec(long prevDPCsQueuedPerSec) {
		this.prevDPCsQueuedPerSec = prevDPCsQueuedPerSec;
	}

	public long getPrevDPCsQueuedPerSec() {
		return prevDPCsQueuedPerSec;
	}

	// PrevDPCBypassesPerSec
	public void setPrevDPCBypassesPerSec(long prevDPCBypassesPerSec) {
		this.prevDPCBypassesPerSec = prevDPCBypassesPerSec;
	}

	public long getPrevDPCBypassesPerSec() {
		return prevDPCBypassesPerSec;
	}

	// PrevAPCBypassesPerSec
	public void setPrevAPCBypassesPerSec(long prevAPCBypassesPerSec) {
		// Written after each APC bypass rate is computed, becoming the base for the next run.
		this.prevAPCBypassesPerSec = prevAPCBypassesPerSec;
	}

	public long getPrevAPCBypassesPerSec() {
		return prevAPCBypassesPerSec;
	}
}
