/*
 * Holds one set of disk counters as eight public int fields that callers read and update directly.
 * A new instance starts with all of them at zero.
 */
package com.evnolia.am.event.bundle;

class DISKID_Counters extends ConditionTally {
  public int curErrCnt;
  public int curRWaitCnt;
  public int curOffLineCnt;
  public int curUnavailCnt;
  public int curWrongVolCnt;
  public int curMountVerCnt;
  public int curMountVerTimeOut;
  public int curInvalidCnt;

  public DISKID_Counters() {
    super();
    curErrCnt = 0;
    curRWaitCnt = 0;
    curOffLineCnt = 0;
    curUnavailCnt = 0;
    curWrongVolCnt = 0;
    curMountVerCnt = 0;
    curMountVerTimeOut = 0;
    curInvalidCnt = 0;
  }
}
