package com.evnolia.am.lib.task;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Date;

/**
 *  A session timebase for task scheduling.
 * 
 */
  
public class SessionTimebase {
  /**
   * Zero means the timebase is not set; thisCallSetsTimebase sets it and returns true only for the
   * call that does so.
   */
  private static long  kzReadyMillis = 0L;
  private static long  kzEventMillis = 0L;
  
  public static boolean  thisCallSetsTimebase() {
    if ( 0 == kzReadyMillis ) {
      kzReadyMillis = System.currentTimeMillis();
      return true;
    } else {
      return false;
    }
  }
  
  static long kzLastTrace = 0L; // allows status output at 16m40s intervals
  
  /* getMillisSinceReady() - time relative to kzReadyMillis;      */
  /*                records it as the current event time and      */
  /*                periodically posts a status trace             */
  static synchronized long getMillisSinceReady() {
    long iMillisSinceEpoch = System.currentTimeMillis();
    kzEventMillis = iMillisSinceEpoch - kzReadyMillis;
    // kzLastTrace starts at 0, so the first trace comes once more than 1,000,000 ms have passed
    // since ready.
    if (( kzLastTrace + 1000000L ) <  // trace every ~17m
              kzEventMillis )  {
      kzLastTrace = kzEventMillis;
      if (( com.evnolia.am.lib.LibParameters.get_SCHEDULER_DEBUG_DETAIL() > 1 ) ||
          ( com.evnolia.am.lib.LibParameters.get_EXCEPTION_DEBUG_FLG() )) {
        StatusLogger.postStatus( new String[] {
                  FormatDateTime.formatHHMM(new java.util.Date()) + 
                  "  " +
                  "scheduler is alive",
                  "* "+(kzEventMillis/1000L)+"  = \"ticks since scheduler was ready\"",
                  });
      }
      // Heap status is reported each interval regardless of debug flags.
      CongestionLogger.reportHeapStatus();
    }
    return kzEventMillis;
  }
  
  // returns the millis since epoch as a long value for the current scheduler time
  public static long getNowMillis() {
    // Uses the event time from the last getMillisSinceReady call, so it does not advance between
    // calls.
    return kzReadyMillis + kzEventMillis;
  }
 
  // returns the seconds since ready as a signed 4-byte int value for the current scheduler time
  public static int getTicksSinceReady() {
    long iMillisSinceReady = kzEventMillis;
    // Truncates toward zero, e.g. 90,500 ms gives 90.
    return (int)(iMillisSinceReady / 1000L);
  }

}
