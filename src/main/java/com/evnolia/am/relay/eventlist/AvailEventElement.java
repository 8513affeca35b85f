/*
 * Holds one row of the available-event list as public fields. AvailEventFilter builds each row
 * from a WrappedTE and its vestigial threshold event. Only the event type is private, and it is
 * read through getEvent.
 */
package com.evnolia.am.relay.eventlist;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.relay.BurstElement;

public class AvailEventElement extends BurstElement {


  // ************************** BEGIN FIELDS ******************************


  public static final int ILLEGAL_KIND = 0;
  /**
   * These values go in zKind. AvailEventFilter sets only WTE_NEUTRAL_KIND or WTE_RETAINED_KIND,
   * the latter when the event's console feedback equals 2.
   */
  public static final int REGULAR_AE_KIND = 1;
  public static final int WTE_NEUTRAL_KIND = 2;
  public static final int WTE_RETAINED_KIND = 3;

  
  /**
   * Declared long, but the full constructor takes an int, so a value set through that constructor
   * has the int range.
   */
  public long zSequenceNum;
  public int zKind;
  public String aNodeName;
  public int zNodeKey;
  public String aGroupName;
  /**
   * AvailEventFilter fills this from the vestigial event's declare time in milliseconds.
   */
  public long zDateAndTime;
  public String aEventAcronym;
  private AmEvent eventType;
  public int zSeverity;
  public String aDescription;
  public String aWrappedTEIdent;

  public AmEvent getEvent() {return eventType;}
  
  public String toString() {
    return "AvailEventElement for event " + eventType + " on node " + aNodeName + ", WrappedTEIdent of " + aWrappedTEIdent;
  }
  
  // *************************** BEGIN METHODS ****************************

  public AvailEventElement() {
    super();
  }
  
  
  public AvailEventElement(int mzSequenceNum,
                           int mzKind, 
                           String maNodeName,
                           int mzNodeKey, 
                           String maGroupName, 
                           long mzDateAndTime,
                           String maEventAcronym, 
                           AmEvent mzEventType, 
                           int mzSeverity,
                           String maDescription,
                           String maWrappedTEIdent) {

    // The base class always receives REGULAR_AE_KIND, whatever mzKind is; the row's real kind
    // lives only in zKind.
    super(REGULAR_AE_KIND);                                     // prepare for later use, if needed
    zSequenceNum = mzSequenceNum;
    zKind = mzKind;
    aNodeName = maNodeName;
    zNodeKey = mzNodeKey;
    aGroupName = maGroupName;
    zDateAndTime = mzDateAndTime;
    aEventAcronym = maEventAcronym;
    eventType = mzEventType;
    zSeverity = mzSeverity;
    aDescription = maDescription;
    aWrappedTEIdent = maWrappedTEIdent;
  }

}
