/*
 * Holds one set of counters as public long fields in three blocks, which callers read and update
 * directly. A new instance starts with every field at zero, so it serves as a starting point
 * before any counts are added.
 */
package com.evnolia.am.event.bundle;

class SINGPROC_Counters extends ConditionTally {
  /**
   * All fields are long, so a count reaches Long.MAX_VALUE before it wraps.
   */
  public long curKTHIMDCnt = 0L;
  public long curPRCPSXCnt = 0L;
  public long curPRCCURCnt = 0L;
  public long curPRCCOMCnt = 0L;
  public long curPRCPWTCnt = 0L;
  /**
   * This is the only field with no initializer. It still starts at zero, both from the long
   * default and from the constructor.
   */
  public long curPRCRWCCnt;
  public long curPRCRWPCnt = 0L;
  public long curPRCRWACnt = 0L;
  public long curPRCRWMCnt = 0L;
  public long curPRCRWSCnt = 0L;
  public long curPRCUNKCnt = 0L;
  public long curPRCMUTCnt = 0L;
  public long curPRCQUOCnt = 0L;

  public long curPRDIOWCnt = 0L;
  public long curPRBIOWCnt = 0L;
  public long curPRLCKWCnt = 0L;
  public long curLOWSQUCnt = 0L;
  public long curLOWEXTCnt = 0L;
  public long curPRPGFLCnt = 0L;
  public long curPRBIORCnt = 0L;
  public long curPRDIORCnt = 0L;
  public long curPRPIORCnt = 0L;
  public long curPRCPULCnt = 0L;

  public long curLODIOQCnt = 0L;
  public long curLOBIOQCnt = 0L;
  public long curLOASTQCnt = 0L;
  public long curLOFILQCnt = 0L;
  public long curLOPGFQCnt = 0L;
  public long curLOENQUCnt = 0L;
  public long curLOTQEQCnt = 0L;
  public long curLOPRCQCnt = 0L;
  public long curLOBYTQCnt = 0L;

  /**
   * Sets each field to 0L again after the field initializers have run, so every counter reads zero
   * once construction ends.
   */
  public SINGPROC_Counters() {
    super();

    curKTHIMDCnt=0L;
    curPRCPSXCnt=0L;
    curPRCCURCnt=0L;
    curPRCCOMCnt=0L;

    curPRCPWTCnt=0L;
    curPRCRWCCnt=0L;
    curPRCRWPCnt=0L;
    curPRCRWACnt=0L;
    curPRCRWMCnt=0L;
    curPRCRWSCnt=0L;
    curPRCUNKCnt=0L;
    curPRCMUTCnt=0L;
    curPRCQUOCnt=0L;

    curPRDIOWCnt=0L;
    curPRBIOWCnt=0L;
    curPRLCKWCnt=0L;
    curLOWSQUCnt=0L;
    curLOWEXTCnt=0L;
    curPRPGFLCnt=0L;
    curPRBIORCnt=0L;
    curPRDIORCnt=0L;
    curPRPIORCnt=0L;
    curPRCPULCnt=0L;

    curLODIOQCnt=0L;
    curLOBIOQCnt=0L;
    curLOASTQCnt=0L;
    curLOFILQCnt=0L;
    curLOPGFQCnt=0L;
    curLOENQUCnt=0L;
    curLOTQEQCnt=0L;
    curLOPRCQCnt=0L;
    curLOBYTQCnt=0L;
  }
}
