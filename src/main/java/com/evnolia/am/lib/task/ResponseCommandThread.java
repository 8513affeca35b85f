/*
 * Each static method makes a single call and passes the result through unchanged.
 */
package com.evnolia.am.lib.task;

// delegates reporting and timebase queries to CongestionLogger and SessionTimebase
public class ResponseCommandThread {

  public static void reportAndLog(int reportLevel, String reportString) {
    CongestionLogger.reportAndLog(reportLevel, reportString);
  }

  public static void reportHeapStatus() {
    CongestionLogger.reportHeapStatus();
  }

  public static int get_TASK_DEBUG_DETAIL() {
    return CongestionLogger.get_TASK_DEBUG_DETAIL();
  }

  /**
   * The callee also stores this reading as the current event time, which getTicksSinceReady and
   * getNowMillis read.
   */
  public static long getMillisSinceReady() {
    return SessionTimebase.getMillisSinceReady();
  }
}
