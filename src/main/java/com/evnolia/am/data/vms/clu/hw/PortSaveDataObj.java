package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

/**
 * Save off interesting data values from PortDataObj for rate calculations
 */
public class PortSaveDataObj extends VMSBaseSaveDataObj {
	// Member values account for rate calculations for PortDataObj fields
	private long iDgXmt			= -1;
	/**
	 * These rates stay at -1 until a pair of samples with positive elapsed time has been
	 * processed.
	 */
	private long iDgRcv			= -1;
	private long iMsgXmt		= -1;
	private long iMsgRcv		= -1;

	/** 
	 * Start the rate calculation process, and perform rate calcs on PortDataObj fields
	 * @param portData current port data
	 * @param lastPortData previous port data
	 */
	synchronized public void calcRateValues(PortDataObj portData, PortDataObj lastPortData) {
		// If the elapsed time is zero or negative, as with equal or out-of-order sample times, no
		// rate is updated and the previous rates are kept.
		long iElapsedTicks = portData.getAbsTime() - lastPortData.getAbsTime();
		if (iElapsedTicks > 0) {
			iDgXmt = calcVal(iElapsedTicks, iDgXmt, portData.getDgXmt(), lastPortData.getDgXmt());
			iDgRcv = calcVal(iElapsedTicks, iDgRcv, portData.getDgRcv(), lastPortData.getDgRcv());
			iMsgXmt = calcVal(iElapsedTicks, iMsgXmt, portData.getMsgXmt(), lastPortData.getMsgXmt());
			iMsgRcv = calcVal(iElapsedTicks, iMsgRcv, portData.getMsgRcv(), lastPortData.getMsgRcv());
		}
	}

	/**
	 * Get datagrams (block transfers) xmt
	 * @return datagrams (block transfers) xmt
	 */
	public long getDgXmt() {
		return iDgXmt;
	}

	/**
	 * Get datagrams (block transfers) rcv
	 * @return datagrams (block transfers) rcv
	 */
	public long getDgRcv() {
		return iDgRcv;
	}

	/**
	 * Get messages xmt
	 * @return messages xmt
	 */
	public long getMsgXmt() {
		return iMsgXmt;
	}

	/**
	 * Get messages rcv
	 * @return messages rcv
	 */
	public long getMsgRcv() {
		return iMsgRcv;
	}
}
