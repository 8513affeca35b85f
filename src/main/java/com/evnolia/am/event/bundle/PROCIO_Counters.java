/*
 * Holds process I/O counters as public fields that callers update directly. Each one starts at
 * zero.
 */
package com.evnolia.am.event.bundle;

class PROCIO_Counters extends ConditionTally {
  public long    curHBIOCnt;
  public long    curHDIOCnt;
  public long    curHPIOCnt;
  public long    curLDIOCnt;
  public long    curLBIOCnt;


  /**
   * This is an int, so it wraps after Integer.MAX_VALUE, unlike the long fields beside it.
   */
  public int     curLFilCnt;
  public long    curLBytLmCnt;

  public PROCIO_Counters() {
    super();
    curHBIOCnt = 0L;
    curHDIOCnt = 0L;
    curHPIOCnt = 0L;
    
    curLDIOCnt = 0L;
    curLBIOCnt = 0L;
    
    curLFilCnt = 0;
    curLBytLmCnt = 0L;
  }
}
