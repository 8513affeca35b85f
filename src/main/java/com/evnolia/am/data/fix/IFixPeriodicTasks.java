package com.evnolia.am.data.fix;

/**
 *  Interface of the fix objects whose queued fix work is driven by a
 *  VMSFixPeriodicTask at the fix server period.
 */
public interface IFixPeriodicTasks
  {

  /**
   * Runs one round of the object's periodic fix work (sending, polling and
   * timing out its queued fix requests).
   */
  public void periodicTasks();

  }
