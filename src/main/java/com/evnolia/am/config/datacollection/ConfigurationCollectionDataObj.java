package com.evnolia.am.config.datacollection;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

/**
 * Holds per-instance settings: the collect flag and the three intervals. The fixed bounds and
 * texts come from collectionType. Every delegating getter dereferences collectionType, so those
 * getters throw NullPointerException until collectionType is set.
 */
public abstract class ConfigurationCollectionDataObj extends ConfigurationBaseDataObj {

  /*================================*
   |   Non-static instance fields.  |
   *================================*/

  AmCollectionType  collectionType;
  /**
   * Starts false under both constructors. The type's collectData() default is not copied into this
   * field.
   */
  boolean           bCollectData;
  /**
   * Display interval in milliseconds. It stays 0 under the basic constructor until it is set or
   * parsed.
   */
  int               iDisplayInterval;
  /**
   * Event interval in milliseconds. It stays 0 under the basic constructor until it is set or
   * parsed.
   */
  int               iEventInterval;
  /**
   * No-event interval in milliseconds. It stays 0 under the basic constructor until it is set or
   * parsed.
   */
  int               iNoEventInterval;

  /*============================================*
   |   Non-static instance getters and setters  |
   *============================================*/

  /**
   * Get the collection type display name.
   *
   * @return The display name string.
   */
  public String   getDisplayName()     { return (collectionType.getDisplayName()); }

  /**
   * Get the collection type explanation.
   *
   * This is the text that appears in the explanation pane in the GUI.
   *
   * @return The explanation string.
   */
  public String   getExplanation()     { return (collectionType.getExplanation()); }

  /**
   * Can the customer select this object to be collected?
   *
   * If this item will always be either collected or not collected, the data
   * collection checkbox can be disabled by returning false, else return true.
   *
   * @return Whether the data object will be visible to the customer.
   */
  @Override
  public boolean  isCustomerCustomizable()  { return (collectionType.isCustomerCustomizable()); }

  /**
   * Whether the "Collect Data" checkbox should be shown for the interval line of
   * this data object.
   * 
   * @return Whether the data collection checkbox should appear in the GUI.
   */
  
  public boolean  showCollectCheckBox()  { return (collectionType.showCollectCheckBox()); }

  /**
   * Get the minimum display interval.
   * 
   * This is the minimum allowed interval, in milliseconds, at which this
   * object can be collected and displayed.  The minimum interval for most
   * objects cannot be less than the node code period.
   * 
   * @return The minimum allowed display interval in milliseconds.
   */
  
  public double   getDisplayIntervalMin()   { return (collectionType.getDisplayIntervalMin()); }

  /**
   * Get the maximum display interval.
   * 
   * This is the maximum allowed interval, in milliseconds, at which this
   * object can be collected and displayed.  The maximum interval for most
   * objects cannot be more than (1 << 31) milliseconds to allow an
   * integer data type to be used.
   * 
   * This value may be used to compute the maximum length of the display
   * interval slider in seconds.
   * 
   * @return The maximum allowed display interval in milliseconds.
   */
  
  public double   getDisplayIntervalMax()   { return (collectionType.getDisplayIntervalMax()); }
  
  /**
   * Get the display interval slider size.
   *
   * This is the interval, in milliseconds, by which the display
   * interval slider cursor will be moved.
   *
   * @return The display slider size in milliseconds.
   */
  public double   getDisplayIntervalSize()  { return (collectionType.getDisplayIntervalSize()); }

  /**
   * Get the display interval slider scaling value.
   *
   * The minimum and maximum interval in milliseconds is adjusted for the
   * slider range by dividing the interval by this value.  The minimum and
   * maximum interval text fields show unadjusted interval values.
   *
   * @return The display interval slider scaling factor.
   */
  public double   getDisplayIntervalScale() { return (collectionType.getDisplayIntervalScale()); }

  /**
   * Get the minimum event interval.
   *
   * This is the minimum interval, in milliseconds, that can be specified for
   * the data object to be collected and saved in an event file.  The minimum
   * interval for most objects cannot be less than the node code period.
   *
   * @return The minimum event interval in milliseconds.
   */
  public double   getEventIntervalMin() { return (collectionType.getEventIntervalMin()); }

  /**
   * Get the maximum event interval.
   *
   * This is the maximum interval, in milliseconds, that can be specified for
   * the data object to be collected and saved in an event file.  The maximum
   * interval for most objects cannot be more than (1 << 31).
   *
   * @return The maximum event interval in milliseconds.
   */
  public double   getEventIntervalMax() { return (collectionType.getEventIntervalMax()); }

  /**
   * Get the event interval slider size.
   *
   * This is the interval, in milliseconds, by which the event
   * interval slider cursor will be moved.
   *
   * @return The event slider size in milliseconds.
   */
  public double   getEventIntervalSize() { return (collectionType.getEventIntervalSize()); }

  /**
   * Get the event interval slider scaling value.
   *
   * The minimum and maximum interval in milliseconds is adjusted for the
   * slider range by dividing the interval by this value.  The minimum and
   * maximum interval text fields show unadjusted interval values.
   *
   * @return The event interval slider scaling factor.
   */
  public double   getEventIntervalScale() { return (collectionType.getEventIntervalScale()); }

  /**
   * Get the minimum no-event interval.
   *
   * This is the minimum interval, in milliseconds, that can be specified for
   * the data object to be collected and saved in an event file when it has
   * not experienced a significant data change.  The minimum interval for
   * most objects cannot be less than the node code period.
   *
   * @return The minimum no-event interval in milliseconds.
   */
  public double   getNoEventIntervalMin() { return (collectionType.getNoEventIntervalMin()); }

  /**
   * Get the maximum no-event interval.
   *
   * This is the maximum interval, in milliseconds, that can be specified for
   * the data object to be collected and saved in an event file when it has
   * not experienced a significant data change.  The maximum interval for
   * most objects cannot be more than (1 << 31).
   *
   * @return The maximum no-event interval in milliseconds.
   */
  public double   getNoEventIntervalMax() { return (collectionType.getNoEventIntervalMax()); }

  /**
   * Get the no-event interval slider size.
   *
   * This is the interval, in milliseconds, by which the no-event
   * interval slider cursor will be moved.
   *
   * @return The no-event slider size in milliseconds.
   */
  public double   getNoEventIntervalSize() { return (collectionType.getNoEventIntervalSize()); }

  /**
   * Get the no-event interval slider scaling value.
   *
   * The minimum and maximum interval in milliseconds is adjusted for the
   * slider range by dividing the interval by this value.  The minimum and
   * maximum interval text fields show unadjusted interval values.
   *
   * @return The no-event interval slider scaling factor.
   */
  public double   getNoEventIntervalScale() { return (collectionType.getNoEventIntervalScale()); }
  
  /**
   * Return the collection type object.
   * 
   * @return The collection type object.
   * @see #collectionType
   */
  
  public AmCollectionType getCollectionType() { return (collectionType); }

  /**
   * Get the collection status of this type of data.
   *
   * @return Whether to collect this type of data.
   * @see #bCollectData
   */
  public boolean getCollectData()   { return (bCollectData); }

  /**
   * Get the display interval of this type of data.
   *
   * @return The display interval in milliseconds.
   * @see #iDisplayInterval
   */
  public int getDisplayInterval()   { return (iDisplayInterval); }

  /**
   * Get the event interval of this type of data.
   *
   * @return The event interval in milliseconds.
   * @see #iEventInterval
   */
  public int getEventInterval()   { return (iEventInterval); }

  /**
   * Get the no-event interval of this type of data.
   *
   * @return The no-event interval in milliseconds.
   * @see #iNoEventInterval
   */
  public int getNoEventInterval()   { return (iNoEventInterval); }

  /**
   * Set the display interval of this type of data.
   *
   * @param iDisplayInterval The new display interval in milliseconds.
   * @see #iDisplayInterval
   */
  public void setDisplayInterval(int iDisplayInterval) { this.iDisplayInterval = iDisplayInterval; }

  /**
   * Set the collection status of this type of data.
   *
   * @param bCollectData The new collection status
   * @see #bCollectData
   */
  public void setCollectData(boolean bCollectData) { this.bCollectData = bCollectData; }

  /**
   * Set the event interval of this type of data.
   *
   * @param iEventInterval The new event interval in milliseconds.
   * @see #iEventInterval
   */
  public void setEventInterval(int iEventInterval) { this.iEventInterval = iEventInterval; }

  /**
   * Set the no-event interval of this type of data.
   *
   * @param iNoEventInterval The new no-event interval in milliseconds.
   * @see #iNoEventInterval
   */
  public void setNoEventInterval(int iNoEventInterval) { this.iNoEventInterval = iNoEventInterval; }


      /*===================================*
       |   Non-static method definitions.  |
       * ===================================*/

      /**
       * Basic ConfigurationCollectionDataObj constructor.
       *
       * @param dataObjKey  The unique type of the data object.
       * @param os  The OS of the object to which the the data object applies
       *              (e.g., NT, VMS, or Tru64).
       * @param configType The configuration object type of the data object.
       */
  public ConfigurationCollectionDataObj(String dataObjKey, OSType os, ConfigObjType configType) {
    // This constructor leaves collectionType null and all intervals 0. A subclass must assign
    // them, for example through copyData or setValuesFromString, before the delegating getters are
    // used.
    super(dataObjKey, os, configType);
  }

  /**
   * Advanced ConfigurationCollectionDataObj constructor.
   *
   * @param dataObjKey  The unique type of the data object.
   * @param os  The OS of the object to which the the data object applies
   *              (e.g., NT, VMS, or Tru64).
   * @param configType The configuration object type of the data object.
   * @param collType The collection type supplying the default intervals.
   */
  public ConfigurationCollectionDataObj(String dataObjKey, OSType os, ConfigObjType configType, AmCollectionType collType) {
    // collType must not be null, because its getters are called right below.
    super(dataObjKey, os, configType);
    collectionType = collType;
    // Copies the type's defaults into this object. For example, VMS CLUSTER_TRANSITION gives
    // 10000, 20000 and 60000 ms.
    iDisplayInterval = collType.getDisplayInterval();
    iEventInterval = collType.getEventInterval();
    iNoEventInterval = collType.getNoEventInterval();
  }

}
