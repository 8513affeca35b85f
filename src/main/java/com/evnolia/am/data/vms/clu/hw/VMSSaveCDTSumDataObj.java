/*
 * Keeps a copy of one CDT summary snapshot together with per-tick rates. loadFromDataObj copies
 * identity fields and raw counters from a VMSCDTSumDataObj. calcRateValues compares a newer
 * snapshot with those stored counters and updates the eight rate fields through the inherited
 * calcVal. calcRateValues never changes the stored counters, so rates are measured against the
 * last loadFromDataObj call.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

public class VMSSaveCDTSumDataObj extends VMSBaseSaveDataObj
{
	public int iPB; //Physical BUS
	public int iCDT;
	public int iState;
	public int iBlkState;
	public String sLProcNam;
	public String sRProcNam;
	public long iMsgSent;
	public long iMsgRcvd;
	public long iBlkSent;
	public long iBlkReqd;
	public long iBytMapd;
	public long iBytSent;
	public long iBytRcvd;
	public long iDgsSent;
	public long iDgsRcvd;
	public int iCrdWt;
	public int iBDTWt;
	public long iAbsTics;
	/**
	 * -1 means no rate yet; a field keeps this value until the first calcRateValues call with
	 * positive elapsed ticks.
	 */
	public long iMsgSentRate = -1;
	public long iMsgRcvdRate = -1;
	public long iBlkSentRate = -1;
	public long iBlkReqdRate = -1;
	public long iBytSentRate = -1;
	public long iBytRcvdRate = -1;
	public long iDgsSentRate = -1;
	public long iDgsRcvdRate = -1;

	public VMSSaveCDTSumDataObj()
	{
		super();
	}

	/**
	 * Only identity and counter fields are copied, and the name strings are shared by reference.
	 * Rate fields are left alone, so earlier rate values carry into the next calcVal call.
	 */
	public void loadFromDataObj(VMSCDTSumDataObj cdtObj)
	{
		iPB = cdtObj.iPB;
		iCDT = cdtObj.iCDT;
		iState = cdtObj.iState;
		iBlkState = cdtObj.iBlkState;
		sLProcNam = cdtObj.sLProcNam;
		sRProcNam = cdtObj.sRProcNam;
		iMsgSent = cdtObj.iMsgSent;
		iMsgRcvd = cdtObj.iMsgRcvd;
		iBytMapd = cdtObj.iBytMapd;
		iBlkSent = cdtObj.iBlkSent;
		iBlkReqd = cdtObj.iBlkReqd;
		iBytSent = cdtObj.iBytSent;
		iBytRcvd = cdtObj.iBytRcvd;
		iDgsSent = cdtObj.iDgsSent;
		iDgsRcvd = cdtObj.iDgsRcvd;
		iCrdWt = cdtObj.iCrdWt;
		iBDTWt = cdtObj.iBDTWt;
		iAbsTics = cdtObj.iAbsTics;
	}

	public synchronized void calcRateValues(VMSCDTSumDataObj ob)
	{
		// Elapsed ticks are the newer snapshot's stamp minus the stored one. Zero or a negative
		// value skips the update and leaves every rate unchanged.
		long iElapsedTky = ob.iAbsTics - iAbsTics;

		if (iElapsedTky > 0)
		{
			// Each call passes the elapsed ticks, the previous rate, the new counter and the
			// stored counter to calcVal, and its result replaces the previous rate.
			iMsgSentRate = calcVal(iElapsedTky, iMsgSentRate, ob.iMsgSent, iMsgSent);
			iMsgRcvdRate = calcVal(iElapsedTky, iMsgRcvdRate, ob.iMsgRcvd, iMsgRcvd);
			iBlkSentRate = calcVal(iElapsedTky, iBlkSentRate, ob.iBlkSent, iBlkSent);
			iBlkReqdRate = calcVal(iElapsedTky, iBlkReqdRate, ob.iBlkReqd, iBlkReqd);
			iBytSentRate = calcVal(iElapsedTky, iBytSentRate, ob.iBytSent, iBytSent);
			iBytRcvdRate = calcVal(iElapsedTky, iBytRcvdRate, ob.iBytRcvd, iBytRcvd);
			iDgsSentRate = calcVal(iElapsedTky, iDgsSentRate, ob.iDgsSent, iDgsSent);
			iDgsRcvdRate = calcVal(iElapsedTky, iDgsRcvdRate, ob.iDgsRcvd, iDgsRcvd);
		}
	}
}
