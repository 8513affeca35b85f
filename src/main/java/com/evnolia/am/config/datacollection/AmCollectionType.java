package com.evnolia.am.config.datacollection;

import com.evnolia.am.data.DataTimers;

/**
 * Implemented by NTCollectionType and VMSCollectionType. Each enum constant supplies default
 * settings and slider bounds for one kind of collected data. Interface fields are implicitly
 * static and final, and implementing enums inherit them, so the enum tables can use MININT,
 * MAXINT, INTSIZ and INTSCL unqualified.
 */
public interface AmCollectionType {

  /**
   * Milliseconds per second. The constants below divide by or multiply by this value.
   */
  public static final int    MILLISECOND      = 1000;
  /**
   * Derived from the node code period, so changing DataTimers.NODE_PRGCODE_PERIOD moves every
   * bound and step that is built from MININT or INTSIZ. The division is done in the type of
   * NODE_PRGCODE_PERIOD and is widened to double only afterwards.
   */
  public static final double  MININT           = (DataTimers.NODE_PRGCODE_PERIOD / MILLISECOND);
  /**
   * 1L * 1000 is evaluated as the long 1000 and then widened to 1000.0.
   */
  public static final double  MAXINT           = (1L * MILLISECOND);
  /**
   * The slider step equals the minimum interval, so the knob moves in multiples of MININT.
   */
  public static final double  INTSIZ           = MININT;
  /**
   * A scale of 1.0 leaves slider values equal to the unadjusted interval values.
   */
  public static final double  INTSCL           = 1.0;

  /**
   * Get the collection type key.
   *
   * This is a Java identifier key that corresponds to the collection type.
   *
   * @return The collection type key string.
   */
  public String   getCollectionKey();

  /**
   * Get the collection type display name.
   *
   * This is the name that appears in the left-hand column in the GUI.
   *
   * @return The display name string.
   */
  public String   getDisplayName();

  /**
   * Get the collection type explanation.
   *
   * This is the text that appears in the explanation pane in the GUI.
   *
   * @return The explanation string.
   */
  public String   getExplanation();

  /**
   * Get the default collection status.
   *
   * This is the data collection check-box status (checked or unchecked) that
   * will be used for new installations.
   *
   * @return The default collection status.
   */
  public boolean  collectData();

  /**
   * Get the default display interval.
   *
   * This is the interval, in milliseconds, at which the data object is collected
   * and displayed.
   *
   * @return The display interval in milliseconds.
   */
  public int      getDisplayInterval();

  /**
   * Get the default event interval.
   *
   * This is the default interval, in milliseconds, at which the data object is
   * collected and saved in an event file.
   *
   * @return The default event interval in milliseconds.
   */
  public int      getEventInterval();

  /**
   * Get the default no-event interval.
   *
   * If the data is being saved in an event file, this is the interval, in
   * milliseconds, at which the object is collected and saved in the event file
   * when there are no significant data changes.
   *
   * @return The default no-event interval in milliseconds.
   */
  public int      getNoEventInterval();

  /**
   * Can the customer select this object to be collected?
   *
   * If this item will always be either collected or not collected, the data
   * collection check-box can be disabled by returning false, else return true.
   *
   * @return Whether the data object will be visible to the customer.
   */
  public boolean  isCustomerCustomizable();

  /**
   * Whether the "Collect Data" checkbox should be shown for the interval line of
   * this data object.
   * 
   * If the checkbox is not shown, the data for this object will be
   * collected only when needed (i.e., if the associated GUI page is open).
   *
   * @return Whether the data collection checkbox should appear in the GUI.
   */
  
  public boolean  showCollectCheckBox();

  /**
   * Get the minimum display interval.
   *
   * This is the minimum allowed interval, in milliseconds, at which the data
   * object can be collected and displayed.  The minimum interval cannot be less
   * than the node code period.
   *
   * @return The minimum allowed display interval in milliseconds.
   */
  
  public double   getDisplayIntervalMin();

  
  /**
   * Get the maximum display interval.
   * 
   * This is the maximum allowed interval in milliseconds at which the data
   * object can be collected and displayed.  This interval can be no more
   * than integer maximum value (i.e., 2^31).
   * 
   * This value may be used to compute the maximum length of the display
   * interval slider in seconds.
   * 
   * @return The maximum allowed display interval in milliseconds.
   */
  
  public double   getDisplayIntervalMax();
  
  /**
   * Get the display interval slider size.
   *
   * This is the interval, in milliseconds, by which the display
   * interval slider cursor will be moved.
   *
   * @return The display slider size in milliseconds.
   */
  public double   getDisplayIntervalSize();

  /**
   * Get the display interval slider scaling value.
   *
   * The minimum and maximum interval in milliseconds is adjusted for the
   * slider range by dividing the interval by this value.  The minimum and
   * maximum interval text fields show unadjusted interval values.
   *
   * @return The display interval slider scaling factor.
   */
  public double   getDisplayIntervalScale();

  /**
   * Get the minimum event interval.
   *
   * This is the minimum interval, in milliseconds, that can be specified for
   * the data object to be collected and saved in an event file.  The minimum
   * interval cannot be less than the node code period.
   *
   * @return The minimum event interval in milliseconds.
   */
  public double   getEventIntervalMin();

  /**
   * Get the maximum event interval.
   *
   * This is the maximum interval, in milliseconds, that can be specified for
   * the data object to be collected and saved in an event file.  The maximum
   * interval cannot be more than (1 << 31).
   *
   * @return The maximum event interval in milliseconds.
   */
  public double   getEventIntervalMax();

  /**
   * Get the event interval slider size.
   *
   * This is the interval, in milliseconds, by which the event
   * interval slider cursor will be moved.
   *
   * @return The event slider size in milliseconds.
   */
  public double   getEventIntervalSize();

  /**
   * Get the event interval slider scaling value.
   *
   * The minimum and maximum interval in milliseconds is adjusted for the
   * slider range by dividing the interval by this value.  The minimum and
   * maximum interval text fields show unadjusted interval values.
   *
   * @return The event interval slider scaling factor.
   */
  public double   getEventIntervalScale();

  /**
   * Get the minimum no-event interval.
   *
   * This is the minimum interval, in milliseconds, that can be specified for
   * the data object to be collected and saved in an event file when it has
   * not experienced a significant data change.  The minimum interval cannot
   * be less than the node code period.
   *
   * @return The minimum no-event interval in milliseconds.
   */
  public double   getNoEventIntervalMin();

  /**
   * Get the maximum no-event interval.
   *
   * This is the maximum interval, in milliseconds, that can be specified for
   * the data object to be collected and saved in an event file when it has
   * not experienced a significant data change.  The maximum interval cannot
   * be more than (1 << 31).
   *
   * @return The maximum no-event interval in milliseconds.
   */
  public double   getNoEventIntervalMax();

  /**
   * Get the no-event interval slider size.
   *
   * This is the interval, in milliseconds, by which the no-event
   * interval slider cursor will be moved.
   *
   * @return The no-event slider size in milliseconds.
   */
  public double   getNoEventIntervalSize();

  /**
   * Get the no-event interval slider scaling value.
   *
   * The minimum and maximum interval in milliseconds is adjusted for the
   * slider range by dividing the interval by this value.  The minimum and
   * maximum interval text fields show unadjusted interval values.
   *
   * @return The no-event interval slider scaling factor.
   */
  public double   getNoEventIntervalScale();

}
