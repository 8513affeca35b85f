/*
 * Derives per-tick rates and a smoothed retransmit ratio from two successive VMSNISCADataObj
 * snapshots. It stores no counters of its own: every calcRateValues call receives both the newer
 * and the older snapshot. Only the rate and ratio results persist between calls. Rates start at -1
 * and the ratio at 0, and the IVCDatLANSaveData getters read them back.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

public class VMSSaveNISCADataObj extends VMSBaseSaveDataObj
    implements IVCDatLANSaveData
{
	private long iXMTMsgRate = -1;
	private long iXMTUnSeqRate = -1; 
	private long iXMTSeqRate = -1;
	private long iXMTACKRate = -1;
	private long iXMTReXMTRate = -1;
	private long iXMTReXMTRequestsRate = -1;
	private long iXMTBytesRate = -1;

	/**
	 * This ratio is a blended fraction of retransmits to sequenced transmits, updated over
	 * successive calls rather than per interval.
	 */
	private double dXMTReXMTRatio = 0;

	private long iRCVMsgRate = -1;
	private long iRCVUnSeqRate = -1; 
	private long iRCVSeqRate = -1;
	private long iRCVACKRate = -1;
	private long iRCVReRCVRate = -1;
	private long iRCVCacheRate = -1;
	private long iRCVIllACKRate = -1;
	private long iRCVBytesRate = -1;

	public VMSSaveNISCADataObj()
	{
		super();
	}

	public synchronized void calcRateValues(
		VMSNISCADataObj ndo,
		VMSNISCADataObj onso
	)
	{
		// Elapsed ticks come from the two getAbsTime stamps. If the result is not positive, every
		// rate and the ratio stay as they were.
		long iElapsedTky = ndo.getAbsTime() - onso.getAbsTime();

		if (iElapsedTky > 0)
		{
			// -----------------------------------------------------------------------------------------------------
			iXMTMsgRate = calcVal(iElapsedTky, iXMTMsgRate, ndo.getXMTMsg(), onso.getXMTMsg());
			iXMTUnSeqRate = calcVal(iElapsedTky, iXMTUnSeqRate, ndo.getXMTUnSeq(), onso.getXMTUnSeq());
			iXMTSeqRate = calcVal(iElapsedTky, iXMTSeqRate, ndo.getXMTSeq(), onso.getXMTSeq());
			iXMTACKRate = calcVal(iElapsedTky, iXMTACKRate, ndo.getXMTACK(), onso.getXMTACK());
			iXMTReXMTRate = calcVal(iElapsedTky, iXMTReXMTRate, ndo.getXMTReXMT(), onso.getXMTReXMT());
			iXMTReXMTRequestsRate = calcVal(iElapsedTky, iXMTReXMTRequestsRate, ndo.getReXMTRequests(), onso.getReXMTRequests());
			iXMTBytesRate = calcVal(iElapsedTky, iXMTBytesRate, ndo.getXMTBytes(), onso.getXMTBytes());
			// -----------------------------------------------------------------------------------------------------
			iRCVMsgRate = calcVal(iElapsedTky, iRCVMsgRate, ndo.getRCVMsg(), onso.getRCVMsg());
			iRCVUnSeqRate = calcVal(iElapsedTky, iRCVUnSeqRate, ndo.getRCVUnSeq(), onso.getRCVUnSeq());
			iRCVSeqRate = calcVal(iElapsedTky, iRCVSeqRate, ndo.getRCVSeq(), onso.getRCVSeq());
			iRCVACKRate = calcVal(iElapsedTky, iRCVACKRate, ndo.getRCVACK(), onso.getRCVACK());
			iRCVReRCVRate = calcVal(iElapsedTky, iRCVReRCVRate, ndo.getRCVReRCV(), onso.getRCVReRCV());
			iRCVCacheRate = calcVal(iElapsedTky, iRCVCacheRate, ndo.getRCVCache(), onso.getRCVCache());
			iRCVIllACKRate = calcVal(iElapsedTky, iRCVIllACKRate, ndo.getRCVIllACK(), onso.getRCVIllACK());
			iRCVBytesRate = calcVal(iElapsedTky, iRCVBytesRate, ndo.getRCVBytes(), onso.getRCVBytes());
			// ----------------------------------------------------------------------------------------------------
			if (ndo.getXMTSeq() - onso.getXMTSeq() > 0)
			{
				double dRatio =
					(double) (ndo.getXMTReXMT() - onso.getXMTReXMT()) / (ndo.getXMTSeq() - onso.getXMTSeq());
				if (dRatio != dXMTReXMTRatio)
				{
					dXMTReXMTRatio = dRatio * .90 + (dXMTReXMTRatio * .10);
				}
			}
			else
			{
				// With no new sequenced messages the ratio decays by 10% per call, so 0.065
				// becomes 0.0585; a ratio of 0 stays 0.
				if (dXMTReXMTRatio != 0)
				{
					dXMTReXMTRatio = dXMTReXMTRatio - (.1 * dXMTReXMTRatio);
				}

				// Keeps the decayed ratio from dropping below zero.
				if (dXMTReXMTRatio < 0)
				{
					dXMTReXMTRatio = 0;
				}
			}
		}
	}

	public long getRCVMsgRate()
	{
		return iRCVMsgRate;
	}

	public long getRCVUnSeqRate()
	{
		return iRCVUnSeqRate;
	}

	/**
	 * Returns the received sequenced-message rate field, not a raw count.
	 */
	public long getRCVSeq()
	{
		return iRCVSeqRate;
	}

	public long getRCVACKRate()
	{
		return iRCVACKRate;
	}

	public long getRCVReRCVRate()
	{
		return iRCVReRCVRate;
	}

	public long getRCVCacheRate()
	{
		return iRCVCacheRate;
	}

    public long getRCVIllACKRate() { return iRCVIllACKRate; }

    public long getRCVBytesRate() { return iRCVBytesRate; }

    public long getXMTMsgRate() { return iXMTMsgRate; }
    public long getXMTUnSeqRate() { return iXMTUnSeqRate; }
    public long getXMTSeqRate() { return iXMTSeqRate; }
    public long getXMTACKRate() { return iXMTACKRate; }
    public long getXMTReXMTRate() { return iXMTReXMTRate; }
    public long getXMTReXMTRequestsRate() { return iXMTReXMTRequestsRate; }
    public double getXMTReXMTRatio()
	{
		return dXMTReXMTRatio;
	}
    public long getXMTBytesRate()
	{
		return iXMTBytesRate;
	}
}
