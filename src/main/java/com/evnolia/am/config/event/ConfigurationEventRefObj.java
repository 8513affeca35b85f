package com.evnolia.am.config.event;

import com.evnolia.am.config.ConfigurationBaseRefObj;

/**
 * The event configuration reference object class.
 *
 * Note: This class is extended by OS specific classes.
 */
public class ConfigurationEventRefObj extends ConfigurationBaseRefObj {

  /**
   * These fields are package-private because NTConfigurationEventData fills them directly. Most of
   * them have only getters.
   */
  String sEventKey;						// OpCom event key.
  String sEventFormat;					// Event text format message.
  String sEventCustKey;					// Customizable event key.
  /**
   * Holds one of the EVENT_CLASS_TYPE_* codes from ConfigurationEventConstants.
   */
  int iClassType;						// Class name index.
  int iSeverityMin;						// Serverity minimum.
  int iSeverityMax;						// Serverity maximum.
  /**
   * For every NT event, each Size, Min and Max field is EVENT_INT_NULL or EVENT_FLOAT_NULL,
   * because none of those events has a threshold.
   */
  int iSeveritySize;					// Serverity range.
  int iOccurrenceMin;					// Occurrence minimum.
  int iOccurrenceMax;					// Occurrence maximum.
  int iOccurrenceSize;					// Occurrence range.
  String sIntThresholdDesc;				// Integer threshold description for customizable events.
  int iIntThresholdMin;					// Integer minimum for customizable events.
  int iIntThresholdMax;					// Integer maximum for customizable events.
  int iIntThresholdSize;				// Integer range for customizable events.
  String sFloatThresholdDesc;			// Floating point threshold description for customizable events.
  double dFloatThresholdMin;			// Floating point minimum for customizable events.
  double dFloatThresholdMax;			// Floating point maximum for customizable events.
  double dFloatThresholdSize;			// Floating point range for customizable events.
  double dFloatThresholdScale;			// Floating point scaling factor for customizable events.
  String sSignalingTab;					// Signaling tab for customizable events.
  String sThresholdRule;				// Threshold rule description for customizable events.
  String sThresholdHint;				// Threshold hint description for customizable events.
  /**
   * Each instance gets its own array of EVENT_PARAM_MAX (4) slots. The slots stay null until event
   * setup writes all four.
   */
  String sParamFormat[] = new String[ConfigurationEventConstants.EVENT_PARAM_MAX];	// Event parameter(s) format (if applicable).

  public ConfigurationEventRefObj() {}

  public int getClassType() {return this.iClassType;} // End getClassType method.
  public void setClassType( int inp ) {this.iClassType = inp; return;} // End setClassType method.

  public String getEventFormat() {return this.sEventFormat;} // End getEventFormat method.
  public void setEventFormat( String inp ) {this.sEventFormat = inp; return;} // End setEventFormat method.

  public String getEventKey() {return this.sEventKey;} // End getEventKey method.
  public void setEventKey( String inp ) {this.sEventKey = inp; return;} // End setEventKey method.

  public double getFloatThresholdMax() {return this.dFloatThresholdMax;} // End getFloatThresholdMax method.
  /**
   * The parameter is an int widened to double, so only whole numbers can be stored through this
   * setter. Direct field writes in this package can store fractions.
   */
  public void setFloatThresholdMax( int inp ) {this.dFloatThresholdMax = inp; return;} // End setFloatThresholdMax method.

  public double getFloatThresholdMin() {return this.dFloatThresholdMin;} // End getFloatThresholdMin method.
  /**
   * This setter also takes an int, so only whole numbers can be stored through it, for example 2
   * becomes 2.0.
   */
  public void setFloatThresholdMin( int inp ) {this.dFloatThresholdMin = inp; return;} // End setFloatThresholdMin method.

  public int getIntThresholdMax() {return this.iIntThresholdMax;} // End getIntThresholdMax method.
  public void setIntThresholdMax( int inp ) {this.iIntThresholdMax = inp; return;} // End setIntThresholdMax method.

  public int getIntThresholdMin() {return this.iIntThresholdMin;} // End getIntThresholdMin method.
  public void setIntThresholdMin( int inp ) {this.iIntThresholdMin = inp; return;} // End setIntThresholdMin method.

  /**
   * The getters from here on have no setter. Their values come only from direct field writes in
   * NTConfigurationEventData.
   */
  public String getThresholdRule() {return this.sThresholdRule;} // End getThresholdRule method.

  public String getThresholdHint() {return this.sThresholdHint;} // End getThresholdHint method.

  public String getEventCustKey() {return this.sEventCustKey;} // End getEventCustKey method.

  public String getFloatThresholdDesc() {return this.sFloatThresholdDesc;} // End getFloatThresholdDesc method.

  public String getIntThresholdDesc() {return this.sIntThresholdDesc;} // End getIntThresholdDesc method.

  public int getIntThresholdSize() {return this.iIntThresholdSize;} // End getIntThresholdSize method.

  public double getFloatThresholdSize() {return this.dFloatThresholdSize;} // End getFloatThresholdSize method.

  public double getFloatThresholdScale() {return this.dFloatThresholdScale;} // End getFloatThresholdScale method.

  public int getOccurrenceMin() {return this.iOccurrenceMin;} // End getOccurrenceMin method.

  public int getOccurrenceMax() {return this.iOccurrenceMax;} // End getOccurrenceMax method.

  public int getOccurrenceSize() {return this.iOccurrenceSize;} // End getOccurrenceSize method.

  public int getSeverityMin() {return this.iSeverityMin;} // End getSeverityMin method.

  public int getSeverityMax() {return this.iSeverityMax;} // End getSeverityMax method.

  public int getSeveritySize() {return this.iSeveritySize;} // End getSeveritySize method.

} // End class ConfigurationEventRefObj
