/*
 * Adds five public long counters, each starting at zero, to ConditionTally for per-process CPU
 * conditions.
 */
package com.evnolia.am.event.bundle;

/* Per-process CPU condition counters */
class PROCCPU_Counters extends ConditionTally {
	public long curRateCnt = 0;
	public long curCOMCnt = 0;
	public long curCOMOCnt = 0;
	public long curMWaitCnt = 0;
	public long curPWaitCnt = 0;

	public PROCCPU_Counters() {}
}
