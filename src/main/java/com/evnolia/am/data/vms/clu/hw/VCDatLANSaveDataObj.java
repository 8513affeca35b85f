package com.evnolia.am.data.vms.clu.hw;

/**
 * Save off interesting data values from VCDatLANDataObj for rate calculations,
 * etc
 */
public class VCDatLANSaveDataObj extends VCSumLANSaveDataObj implements IVCDatLANSaveData {
	// Message rates:

	// Xmt's.
	private long iXMTMsgRate = -1;
	/**
	 * Each rate stays at -1 until a sample pair with positive elapsed time has been processed.
	 */
	private long iXMTUnSeqRate = -1;
	private long iXMTSeqRate = -1;
	private long iXMTACKRate = -1;
	private long iXMTReXMTRate = -1;
	private long iXMTReXMTRequestsRate = -1;
	private long iXMTBytesRate = -1;

	// XMT Ratios
	private double dXMTReXMTRatio = 0.0;

	// Rcv's.
	private long iRCVMsgRate = -1;
	private long iRCVUnSeqRate = -1;
	private long iRCVSeqRate = -1;
	private long iRCVACKRate = -1;
	private long iRCVReRCVRate = -1;
	private long iRCVCacheRate = -1;
	private long iRCVIllACKRate = -1;
	private long iRCVBytesRate = -1;

	/** 
	 * Start the rate calculation process, and perform rate calcs on VCDatLANDataObj fields
	 * @param is current virtual circuit data
	 * @param was previous virtual circuit data
	 */
	synchronized public void calcRateValues(
			VCDatLANDataObj is
			, VCDatLANDataObj was) {

		// If the elapsed time is zero or negative, nothing is updated, and both the rates and the
		// smoothed ratio keep their previous values.
		long iElapsedTicks = is.getAbsTime() - was.getAbsTime();
		if (iElapsedTicks > 0) {
			iXMTMsgRate = calcVal(iElapsedTicks, iXMTMsgRate, is.getXMTMsg(), was.getXMTMsg());
			iXMTUnSeqRate = calcVal(iElapsedTicks, iXMTUnSeqRate, is.getXMTUnSeq(), was.getXMTUnSeq());
			iXMTSeqRate = calcVal(iElapsedTicks, iXMTSeqRate, is.getXMTSeq(), was.getXMTSeq());
			iXMTACKRate = calcVal(iElapsedTicks, iXMTACKRate, is.getXMTACK(), was.getXMTACK());
			iXMTReXMTRate = calcVal(iElapsedTicks, iXMTReXMTRate, is.getXMTReXMT(), was.getXMTReXMT());
			iXMTReXMTRequestsRate= calcVal(iElapsedTicks, iXMTReXMTRequestsRate,
					is.getReXMTRequests(), was.getReXMTRequests());
			iXMTBytesRate = calcVal(iElapsedTicks, iXMTBytesRate, is.getXMTBytes(), was.getXMTBytes());

			iRCVMsgRate = calcVal(iElapsedTicks, iRCVMsgRate, is.getRCVMsg(), was.getRCVMsg());
			iRCVUnSeqRate = calcVal(iElapsedTicks, iRCVUnSeqRate, is.getRCVUnSeq(), was.getRCVUnSeq());
			iRCVSeqRate = calcVal(iElapsedTicks, iRCVSeqRate, is.getRCVSeq(), was.getRCVSeq());
			iRCVACKRate = calcVal(iElapsedTicks, iRCVACKRate, is.getRCVACK(), was.getRCVACK());
			iRCVReRCVRate = calcVal(iElapsedTicks, iRCVReRCVRate, is.getRCVReRCV(), was.getRCVReRCV());
			iRCVCacheRate = calcVal(iElapsedTicks, iRCVCacheRate, is.getRCVCache(), was.getRCVCache());
			iRCVIllACKRate = calcVal(iElapsedTicks, iRCVIllACKRate, is.getRCVIllACK(), was.getRCVIllACK());
			iRCVBytesRate = calcVal(iElapsedTicks, iRCVBytesRate, is.getRCVBytes(), was.getRCVBytes());
			// Smoothed ratio of retransmits to sequenced transmits; decays when nothing was sent
			if (is.getXMTSeq() - was.getXMTSeq() > 0) {
				// The enclosing check guarantees a positive divisor. Casting before dividing keeps
				// the fraction, so 5 retransmits over 100 sequenced transmits give 0.05.
				double dRatio = (double) (is.getXMTReXMT() - was.getXMTReXMT())/(is.getXMTSeq() - was.getXMTSeq());
				// The new sample is weighted 0.9 and the old ratio 0.1. For example, an old ratio
				// of 0.05 and a sample of 0.15 give 0.14. An equal sample would leave the ratio
				// unchanged.
				if (dRatio != dXMTReXMTRatio) {
					dXMTReXMTRatio = (dRatio * .9) + (dXMTReXMTRatio * .1); 
				}
			} else {
				// With no sequenced transmits in the interval, the ratio decays by 10%, for
				// example 0.14, then 0.126, then 0.1134.
				if (dXMTReXMTRatio != 0) {
					dXMTReXMTRatio = dXMTReXMTRatio - (.1 * dXMTReXMTRatio);
				}
				// This clamps the ratio to zero. A negative ratio comes from the blend branch when
				// the retransmit count fell between samples.
				if (dXMTReXMTRatio < 0) dXMTReXMTRatio = 0;
			}
		}
	}

	/** 
	 * Get rate RCVMsg
	 * @return rate RCVMsg
	 */
	public long getRCVMsgRate() {
		return iRCVMsgRate;
	}

	/** 
	 * Get rate RCVUnSeq
	 * @return rate RCVUnSeq
	 */
	public long getRCVUnSeqRate() {
		return iRCVUnSeqRate;
	}

	/** 
	 * Get rate RCVSeq
	 * @return rate RCVSeq
	 */
	public long getRCVSeq() {
		return iRCVSeqRate;
	}

	/** 
	 * Get rate RCVACK
	 * @return rate RCVACK
	 */
	public long getRCVACKRate() {
		return iRCVACKRate;
	}

	/** 
	 * Get rate RCVReRCV
	 * @return rate RCVReRCV
	 */
	public long getRCVReRCVRate() {
		return iRCVReRCVRate;
	}
	
	/** 
	 * Get rate RCVCache
	 * @return rate RCVCache
	 */
	public long getRCVCacheRate() {
		return iRCVCacheRate;
	}
	
	/** 
	 * Get rate RCVIllACK
	 * @return rate RCVIllACK
	 */
	public long getRCVIllACKRate() {
		return iRCVIllACKRate;
	}
	
	/** 
	 * Get rate RCVBytes
	 * @return rate RCVBytes
	 */
	public long getRCVBytesRate() {
		return iRCVBytesRate;
	}
	
	/** 
	 * Get rate XMTMsg
	 * @return rate XMTMsg
	 */
	public long getXMTMsgRate() {
		return iXMTMsgRate;
	}

	/** 
	 * Get rate XMTUnSeq
	 * @return rate XMTUnSeq
	 */
	public long getXMTUnSeqRate() {
		return iXMTUnSeqRate;
	}

	/** 
	 * Get rate XMTSeq
	 * @return rate XMTSeq
	 */
	public long getXMTSeqRate() {
		return iXMTSeqRate;
	}

	/** 
	 * Get rate XMTACK
	 * @return rate XMTACK
	 */
	public long getXMTACKRate() {
		return iXMTACKRate;
	}

	/** 
	 * Get rate XMTReXMT
	 * @return rate XMTReXMT
	 */
	public long getXMTReXMTRate() {
		return iXMTReXMTRate;
	}

	/** 
	 * Get rate XMT Retransmit Requests
	 * @return rate XMT Retransmit Requests
	 */
	public long getXMTReXMTRequestsRate() {
		return iXMTReXMTRequestsRate;
	}
	
	/** 
	 * Get ratio of Retransmits / Sequenced Transmits
	 * @return ratio of Retransmits / Sequenced Transmits
	 */
	public double getXMTReXMTRatio() {
		return dXMTReXMTRatio;
	}
	
	/** 
	 * Get rate XMTBytes
	 * @return rate XMTBytes
	 */
	public long getXMTBytesRate() {
		return iXMTBytesRate;
	}
}
