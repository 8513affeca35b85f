package com.evnolia.am.config.datacollection;

/**
 * The NT collection types. It currently has one entry, NODE_SUM, which defaults to 5000 ms for all
 * three intervals, shows no checkbox and is collected by default. The values in each constant are
 * positional and follow the constructor's parameter order. Swapping two int or two double columns
 * still compiles and silently changes meaning. Keys must be unique, because the lookup map in
 * NTConfigurationCollectionDataObj is keyed by getCollectionKey().
 */
public enum NTCollectionType implements AmCollectionType {

      /*===================================*
       |      Enumerations follow.         |
       * ===================================*/

      //                                                                                             DisplayInterval                      EventInterval       NoEventInterval
  //      Item                    Id                        Displayed Name               Explanation       Collect To  From     In       To        #       From     In      To        #       From     In      To        #
  NODE_SUM(                 "NodeSummary",      "Node summary",                      "\nData collection for the Node pane, Node Summary page and the top pane of the CPU, Memory and I/O pages.  This data is collected by default and at the display rate.", true,  5*1000,   5*1000,  5*1000,  true,  false,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL)
  ;



      /*===================================*
       |   Enumeration private fields.     |
       * ===================================*/

  private final String   sCollectionKey;
  /**
   * Text shown in the left-hand column of the GUI.
   */
  private final String   sDisplayName;
  private final String   sExplanation;
  /**
   * Default collect status used for new installations only.
   */
  private final boolean  bCollectData;
  /**
   * Default intervals are in milliseconds. A value written as 5*1000 means 5000 ms.
   */
  private final int      iDisplayInterval;
  private final int      iEventInterval;
  private final int      iNoEventInterval;
  /**
   * When false, the collection checkbox is disabled.
   */
  private final boolean  bCustomerCustomizable;
  /**
   * When false, the checkbox is hidden and the data is collected only while its GUI page is open.
   */
  private final boolean  bShowCollectCheckBox;
  /**
   * The bounds, step and scale are doubles. The slider range is the bound divided by the scale;
   * for example, 1000.0 / 1.0 gives 1000.
   */
  private final double   dDisplayIntervalMin;
  private final double   dDisplayIntervalMax;
  private final double   dDisplayIntervalSize;
  private final double   dDisplayIntervalScale;
  private final double   dEventIntervalMin;
  private final double   dEventIntervalMax;
  private final double   dEventIntervalSize;
  private final double   dEventIntervalScale;
  private final double   dNoEventIntervalMin;
  private final double   dNoEventIntervalMax;
  private final double   dNoEventIntervalSize;
  private final double   dNoEventIntervalScale;


      /*===================================*
       |   Enumeration getters.            |
       * ===================================*/

  public String   getCollectionKey()            { return (sCollectionKey); }
  public String   getDisplayName()              { return (sDisplayName); }
  public String   getExplanation()              { return (sExplanation); }
  public boolean  collectData()                 { return (bCollectData); }
  public int      getDisplayInterval()          { return (iDisplayInterval); }
  public int      getEventInterval()            { return (iEventInterval); }
  public int      getNoEventInterval()          { return (iNoEventInterval); }
  public boolean  isCustomerCustomizable()      { return (bCustomerCustomizable); }
  public boolean  showCollectCheckBox()         { return (bShowCollectCheckBox); }
  public double   getDisplayIntervalMin()       { return (dDisplayIntervalMin); }
  public double   getDisplayIntervalMax()       { return (dDisplayIntervalMax); }
  public double   getDisplayIntervalSize()      { return (dDisplayIntervalSize); }
  public double   getDisplayIntervalScale()     { return (dDisplayIntervalScale); }
  public double   getEventIntervalMin()         { return (dEventIntervalMin); }
  public double   getEventIntervalMax()         { return (dEventIntervalMax); }
  public double   getEventIntervalSize()        { return (dEventIntervalSize); }
  public double   getEventIntervalScale()       { return (dEventIntervalScale); }
  public double   getNoEventIntervalMin()       { return (dNoEventIntervalMin); }
  public double   getNoEventIntervalMax()       { return (dNoEventIntervalMax); }
  public double   getNoEventIntervalSize()      { return (dNoEventIntervalSize); }
  public double   getNoEventIntervalScale()     { return (dNoEventIntervalScale); }


     /*=====================================================*
      |   Enumeration method definitions go here.           |
      *=====================================================*/

  /**
   * Data collection type.
   *
   * @param collKey  Collection type key to use as a key in the lookup table.
   * @param displayName  Name to appear in the left-hand column of the GUI.
   * @param explanation  Text that appears in the GUI explanation pane.
   * @param collectData  Default collection status for new installations.
   * @param displayInterval  Default display interval.  Interval at which
   *                         the associated object is collected and displayed.
   * @param eventInterval  Default event interval.  Interval at which the
   *                       associated object is collected and saved in the
   *                       event file.
   * @param noEventInterval  Default no-event interval.  Interval at which
   *                                the associated object is collected and
   *                                saved in the event file when there are
   *                                no significant data changes.
   * @param customerCustomizable  Can the user select whether to collect
   *                              this object?
   * @param showCollectCheckBox  Whether to show the data collection checkbox
   *                                for this object in the GUI.
   * @param displayIntervalMin   Minimum display interval.
   * @param displayIntervalMax   Maximum display interval.
   * @param displayIntervalSize  Amount that the display interval knob moves.
   * @param displayIntervalScale Factor by which display interval slider value
   *                             is scaled.
   * @param eventIntervalMin     Minimum event interval.
   * @param eventIntervalMax     Maximum event interval.
   * @param eventIntervalSize    Amount that the event interval knob moves.
   * @param eventIntervalScale   Factor by which event interval slider value
   *                             is scaled.
   * @param noEventIntervalMin   Minimum no-event interval.
   * @param noEventIntervalMax   Maximum no-event interval.
   * @param noEventIntervalSize  Amount that the no-event interval knob moves.
   * @param noEventIntervalScale Factor by which no-event interval slider value
   *                             is scaled.
   */

  NTCollectionType(
      String collKey,
      String displayName,
      String explanation,
      boolean collectData,
      int displayInterval,
      int eventInterval,
      int noEventInterval,
      boolean customerCustomizable,
      boolean showCollectCheckBox,
      double displayIntervalMin,
      double displayIntervalMax,
      double displayIntervalSize,
      double displayIntervalScale,
      double eventIntervalMin,
      double eventIntervalMax,
      double eventIntervalSize,
      double eventIntervalScale,
      double noEventIntervalMin,
      double noEventIntervalMax,
      double noEventIntervalSize,
      double noEventIntervalScale) {
    // Values are stored exactly as given. Nothing here checks that the minimum, the default and
    // the maximum are ordered.
    sCollectionKey = collKey;
    sDisplayName = displayName;
    sExplanation = explanation;
    bCollectData = collectData;
    iDisplayInterval = displayInterval;
    iEventInterval = eventInterval;
    iNoEventInterval = noEventInterval;
    bCustomerCustomizable = customerCustomizable;
    bShowCollectCheckBox  = showCollectCheckBox;
    dDisplayIntervalMin = displayIntervalMin;
    dDisplayIntervalMax = displayIntervalMax;
    dDisplayIntervalSize = displayIntervalSize;
    dDisplayIntervalScale = displayIntervalScale;
    dEventIntervalMin = eventIntervalMin;
    dEventIntervalMax = eventIntervalMax;
    dEventIntervalSize = eventIntervalSize;
    dEventIntervalScale = eventIntervalScale;
    dNoEventIntervalMin = noEventIntervalMin;
    dNoEventIntervalMax = noEventIntervalMax;
    dNoEventIntervalSize = noEventIntervalSize;
    dNoEventIntervalScale = noEventIntervalScale;
  }

}   // End of NTCollectionType enumeration
