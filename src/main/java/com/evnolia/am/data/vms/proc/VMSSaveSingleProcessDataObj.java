/*
 * Keeps smoothed per-process rates between samples: five counter rates from the IS/WAS pair of
 * VMSSingleProcessDataObj, and a decaying score for each process state, from which seven wait
 * totals are summed. calcStateRates decays every score and credits the current state, and
 * calcWaitRates reads those scores, so it must run afterwards to see the new sample. calcPHDRates
 * or calcNoPHDRates update the counter rates through the inherited calcVal.
 */
package com.evnolia.am.data.vms.proc;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

public class VMSSaveSingleProcessDataObj extends VMSBaseSaveDataObj implements IDataConstants
{
	protected static final int RECORD_LENGTH = 0x86;

	public long iIOSBCount;

	public int iDisplayBit;

	public long iCPUTimRate;
	public long iDirIORate;
	public long iBufIORate;
	public long iPageIORate;
	public long iPageFltsRate;

	// SPB
	public int iSPB;

	// State rates
	// State rates accumulate every time the process is in a state.
	// The values are increased by 1000 each time around and
	// multiplied by 0.9 each time we get data for all states.
	// State 0 stands for an unused state.
	public long[] iStateRateArr = new long[45];

	// Various waits rates.
	public long[] iWaitRateArr = new long[7];

	public int iImagNameIntw;

	public VMSSaveSingleProcessDataObj()
	{
		iDisplayBit = 0;
		// All five counter rates start at -1, and that is the previous rate calcVal receives on
		// the first update.
		iCPUTimRate = iDirIORate = iBufIORate = iPageIORate = iPageFltsRate = -1;
		iImagNameIntw = 0;
	}

	public void calcWaitRates()
	{
		// Each wait slot is a sum of fixed state scores, e.g. 1000 in state 12, 900 in 13 and 0 in
		// 31 give iWaitRateArr[0] = 1900. States 37-39 feed both slot 4 and slot 5.
		long iRate =
			iStateRateArr[12] + iStateRateArr[13] +
			iStateRateArr[31];

		if (iRate != iWaitRateArr[0])
			iWaitRateArr[0] = iRate;

		iRate =
			iStateRateArr[4] + iStateRateArr[1] +
			iStateRateArr[11] + iStateRateArr[19] +
			iStateRateArr[21] + iStateRateArr[27] +
			iStateRateArr[28];

		if (iRate != iWaitRateArr[1])
			iWaitRateArr[1] = iRate;

		iRate = iStateRateArr[41];
		if (iRate != iWaitRateArr[2])
			iWaitRateArr[2] = iRate;

		iRate = iStateRateArr[42];
		if (iRate != iWaitRateArr[3])
			iWaitRateArr[3] = iRate;

		iRate =
			iStateRateArr[3] + iStateRateArr[2] +
			iStateRateArr[5] + iStateRateArr[6] +
			iStateRateArr[43] + iStateRateArr[17] +
			iStateRateArr[18] + iStateRateArr[29] +
			iStateRateArr[30] + iStateRateArr[32] +
			iStateRateArr[34] + iStateRateArr[35] +
			iStateRateArr[37] + iStateRateArr[38] +
			iStateRateArr[39];

		if (iRate != iWaitRateArr[4])
			iWaitRateArr[4] = iRate;

		iRate =
			iStateRateArr[37] + iStateRateArr[38] +
			iStateRateArr[39] + iStateRateArr[40];

		if (iRate != iWaitRateArr[5])
			iWaitRateArr[5] = iRate;

		iRate =
			iStateRateArr[7] + iStateRateArr[8] +
			iStateRateArr[9] + iStateRateArr[10] +
			iStateRateArr[44];

		if (iRate != iWaitRateArr[6])
			iWaitRateArr[6] = iRate;
	}

	public void calcPHDRates(
		VMSSingleProcessDataObj is, VMSSingleProcessDataObj was)
	{
		// A non-positive tick difference skips every update, leaving the previous rates in place
		// and keeping calcVal from receiving a zero interval.
		long iElapsedTicks = is.iAbsTimTicks - was.iAbsTimTicks;

		if (iElapsedTicks > 0)
		{
			iCPUTimRate =
				calcVal( iElapsedTicks, iCPUTimRate, is.iCPUTim, was.iCPUTim);
			iDirIORate =
				calcVal( iElapsedTicks, iDirIORate, is.iDirIO, was.iDirIO);
			iBufIORate =
				calcVal( iElapsedTicks, iBufIORate, is.iBufIO, was.iBufIO);
			iPageFltsRate =
				calcVal( iElapsedTicks, iPageFltsRate, is.iPageFlts, was.iPageFlts);
			iPageIORate =
				calcVal( iElapsedTicks, iPageIORate, is.iPageIO, was.iPageIO);
		}
	}

	/*
	 * A dummy process where we don't have a PHD; the counters
	 * are taken as zero.
	 */
	public void calcNoPHDRates(VMSSingleProcessDataObj is, VMSSingleProcessDataObj was)
	{
		long iElapsedTicks = is.iAbsTimTicks - was.iAbsTimTicks;

		if (iElapsedTicks > 0)
		{
			iCPUTimRate = calcVal( iElapsedTicks, iCPUTimRate, 0L, 0L);
			iDirIORate = calcVal( iElapsedTicks, iDirIORate, 0L, 0L);
			iBufIORate = calcVal( iElapsedTicks, iBufIORate, 0L, 0L);
			iPageFltsRate = calcVal( iElapsedTicks, iPageFltsRate, 0L, 0L);
			iPageIORate = calcVal( iElapsedTicks, iPageIORate, 0L, 0L);
		}
	}

	public void calcStateRates(
		int iLength, VMSPIDManDataObj pIDManDataObj, VMSSingleProcessDataObj is)
	{
		// reduce all our state rates
		for (int i = 0; i < 45; i++)
			iStateRateArr[i] = (long) ((iStateRateArr[i] * 9) / 10);

		int iStateIndex = determineState(iLength, pIDManDataObj, is);
		iStateRateArr[iStateIndex] += 1000;
	}

	private int determineState( int iLength,
		VMSPIDManDataObj pIDManDataObj, VMSSingleProcessDataObj is)
	{
		int iState = is.iState;

		// Records of at least 134 bytes (RECORD_LENGTH) enable the file, page-file, TQ, Enq, byte
		// and process-count checks. The DIO, BIO and AST checks apply at any length. In state 17,
		// any hit turns the state into 40.
		boolean bIsPHD = iLength >= RECORD_LENGTH;

		// States 5 and 6 are split by which limit exceeds its remaining count: e.g. iDIOLm 100 and
		// iDIORem 98 give 41, BIO gives 42, and Enq or TQ give 43 or 44 for full-length records
		// only; if nothing matches, the state stays 5 or 6.
		if (iState == 5 || iState == 6)
		{
			if (pIDManDataObj.iDIOLm - is.iDIORem > 0)
				iState = 41;

			else if (pIDManDataObj.iBIOLm - is.iBIORem > 0)
				iState = 42;

			else if (bIsPHD && pIDManDataObj.iEnqLm - is.iEnqRem > 0)
				iState = 43;

			else if (bIsPHD && pIDManDataObj.iTQLm - is.iTQRem > 0)
				iState = 44;
		}

		else if (iState == 17 && (is.iDIORem == 0 ||
			is.iBIORem == 0 || is.iASTRem == 0 ||
				(bIsPHD && (is.iFilRem == 0 || is.iPagFilRem == 0 ||
					is.iTQRem == 0 || is.iEnqRem == 0 ||
					is.iPrcCnt == pIDManDataObj.iPrcLm || is.iBytRem == 0))))

			iState = 40;

		// Assume Unused
		else if (iState > 40)
			iState = 0;

		// For non-negative input the result lies in 0..44, matching iStateRateArr. Raw states
		// above 40 become 0, so 41-44 come only from the 5/6 split. A negative state is returned
		// unchanged, and the array index in calcStateRates then throws.
		return iState;
	}

	/**
	 * Returns false for every event.
	 */
	public boolean isEventPosted(AmEvent event) {
		return false;
	}
}
