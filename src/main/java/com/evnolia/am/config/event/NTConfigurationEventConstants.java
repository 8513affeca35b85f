package com.evnolia.am.config.event;

/**
 * The NT configuration event constants interface contains the NT event type indices.
 */
public interface NTConfigurationEventConstants {

  /**
   * These indices select a case in NTConfigurationEventData.setEventObj. An index with no case
   * leaves the object unfilled.
   */
  public static final int NT_EVENT_CFGDON = 0;
  public static final int NT_EVENT_NODATA = 1;
  public static final int NT_EVENT_NOPRIV = 2;
  public static final int NT_EVENT_PTHLST = 3;
  public static final int NT_EVENT_PVRMIS = 4;

  /**
   * This is one more than the highest index. A new event type needs this bumped and a matching
   * case added in setEventObj.
   */
  public static final int NT_EVENT_TYPE_MAX = 5;	// Number of NT event types.

} // End interface NTConfigurationEventConstants
