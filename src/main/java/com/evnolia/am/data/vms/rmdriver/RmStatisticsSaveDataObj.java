/*
 * Holds rate values derived from two successive statistics samples. Each field starts at -1 until
 * a first pair has been processed. calcRateValues computes the ticks elapsed between the samples.
 * Only when that is positive does it update all five fields through calcVal, passing the elapsed
 * ticks, the field's current value and the new and old counters. The method is synchronized, so
 * two concurrent calls cannot interleave their five updates.
 */
package com.evnolia.am.data.vms.rmdriver;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

// rate values calculated from two successive statistics samples

public class RmStatisticsSaveDataObj extends VMSBaseSaveDataObj
{

	// all n/a until two iterations for diff are called
	// just use -1 for now
	
	private long zDroppedLocalCLists1 = -1;           //  68
	private long zDroppedLocalCLists2 = -1;           //  72
	private long zDroppedNetworkCResps = -1;          //  76
	private long zDroppedLocalHellos = -1;            //  80
	private long zDroppedRemoteHellos = -1;           //  84


	// accessors
	////////////

	public long getDroppedLocalCLists1() {
		return zDroppedLocalCLists1;
	}

	public long getDroppedLocalCLists2() {
		return zDroppedLocalCLists2;
	}

	public long getDroppedNetworkCResps() {
		return zDroppedNetworkCResps;
	}

	public long getDroppedLocalHellos() {
		return zDroppedLocalHellos;
	}

	public long getDroppedRemoteHellos() {
		return zDroppedRemoteHellos;
	}

	// methods
	//////////////
	
	public synchronized void
	calcRateValues(
		RmStatisticsDataObj is,
		RmStatisticsDataObj was )
	{
		// Example: samples stamped 1500 and 1000 give 500 ticks; if the times are equal or run
		// backwards, all five fields keep their previous values.
		long iElapsedTicks = is.getAbsTime() - was.getAbsTime();
		if (iElapsedTicks > 0) {                    // test for time having passed
			// Each call passes the field's current value along with both counters, so calcVal has
			// the previous result as well as the new pair to work from.
			zDroppedLocalCLists1 = calcVal( iElapsedTicks, zDroppedLocalCLists1, is.getDroppedLocalCLists1(), was.getDroppedLocalCLists1());
			zDroppedLocalCLists2 = calcVal( iElapsedTicks, zDroppedLocalCLists2, is.getDroppedLocalCLists2(), was.getDroppedLocalCLists2());
			zDroppedNetworkCResps = calcVal( iElapsedTicks, zDroppedNetworkCResps, is.getDroppedNetworkCResps(), was.getDroppedNetworkCResps());
			zDroppedLocalHellos = calcVal( iElapsedTicks, zDroppedLocalHellos, is.getDroppedLocalHellos(), was.getDroppedLocalHellos());
			zDroppedRemoteHellos = calcVal( iElapsedTicks, zDroppedRemoteHellos, is.getDroppedRemoteHellos(), was.getDroppedRemoteHellos());
		}
	}
}
