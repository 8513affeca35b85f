/*
 * Holds four public long counters for process memory that callers read and write directly. The
 * constructor starts each one at zero.
 */
package com.evnolia.am.event.bundle;

class PROCMEM_Counters extends ConditionTally {
  public long    curWSQuotaCnt;
  public long    curWSExtentCnt;
  public long    curPIORateCnt;
  public long    curPageFaultRateCnt;

  public PROCMEM_Counters() {
    super();
    curWSQuotaCnt = 0L;
    curWSExtentCnt = 0L;
    curPIORateCnt = 0L;
    curPageFaultRateCnt = 0L;
  }
}
