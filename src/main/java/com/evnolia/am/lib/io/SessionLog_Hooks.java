package com.evnolia.am.lib.io;

import com.evnolia.am.lib.util.LogOutputSet;

/**
 * Callbacks for logging performance and lock reports. Each report comes either as a LogOutputSet
 * or as a String, so an implementer must handle both overloads of each method.
 */
public interface SessionLog_Hooks {

  /**
   * Logs a performance report.
   *
   * @param lsPerfReport <code>LogOutputSet</code> containing the
   *                    performance report.
   */

  public void logPerformanceReport(LogOutputSet lsPerfReport);

  /**
   * Logs a lock report.
   *
   * @param lsLockReport <code>LogOutputSet</code> containing the
   *                    lock report.
   */

  public void logLockReport(LogOutputSet lsLockReport);

  /**
   * Logs a performance report.
   *
   * @param sPerfReport <code>String</code> containing the
   *                    performance report.
   */

  public void logPerformanceReport(String sPerfReport);

  /**
   * Logs a lock report.
   *
   * @param sLockReport <code>String</code> containing the
   *                    lock report.
   */

  public void logLockReport(String sLockReport);

} // End of SessionLog_Hooks
