package com.evnolia.am.config.datacollection;

/**
 * The VMS collection types. The values in each constant are positional and follow the
 * constructor's parameter order: key, name, explanation, collect flag, three default intervals in
 * ms, customizable flag, show-checkbox flag, then min, max, step and scale for the display, event
 * and no-event sliders. Swapping two same-typed columns compiles silently. The explanation strings
 * start with a newline.
 */
public enum VMSCollectionType implements AmCollectionType {

      /*===================================*
       |      Enumerations follow.         |
       * ===================================*/

      //                                                                                             DisplayInterval                      EventInterval       NoEventInterval
  //      Item                    Id                        Displayed Name               Explanation                          Collect To  From     In       To        #       From     In      To        #       From     In      To        #
  CLUSTER_TRANSITION(       "ClusterTransition",  "Cluster summary",                   "\nData collection for the Cluster Summary page"                                                , false,   10*1000,  20*1000,  60*1000, true,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  /**
   * All three defaults are 5000 ms. Not collected by default, but the user can enable it.
   */
  CPU_MODES(                "CPUModes",           "CPU mode",                          "\nData collection for the CPU Modes Summary page"                                              , false,    5*1000,   5*1000,  5*1000,  true,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  /**
   * The defaults are 5*1000 = 5000 ms for display, 10000 ms for event and 30000 ms for no-event.
   */
  CPU_SUMMARY(              "CPUSummary",         "CPU process",                    "\nData collection for the CPU Process States page"                                             , false,    5*1000,  10*1000,  30*1000, true,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  /**
   * DISK_STATUS and DISK_VOLUME share the same defaults: 15000, 15000 and 60000 ms.
   */
  DISK_STATUS(              "DiskStatus",         "Disk status",                       "\nData collection for the Disk Status Summary page"                                            , false,   15*1000,  15*1000,  60*1000, true,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  DISK_VOLUME(              "DiskVolume",         "Disk volume",                       "\nData collection for the Disk Volume Summary page"                                            , false,   15*1000,  15*1000,  60*1000, true,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  IO(                       "IO",                 "I/O",                               "\nData collection for the I/O Summary page"                                                    , false,   10*1000,  10*1000,  30*1000, true,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  LOCK_CONTENTION(          "LockContention",     "Lock contention",                   "\nData collection for the Lock Contention page"                                                , false,   10*1000,  20*1000,  60*1000, true,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  MEMORY(                   "Memory",             "Memory",                            "\nData collection for the Memory Summary page"                                                 , false,    5*1000,  10*1000,  30*1000, true,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  /**
   * Uses the same key, "NodeSummary", as NTCollectionType.NODE_SUM. Collected by default with the
   * checkbox hidden, and all intervals are 5000 ms.
   */
  NODE_SUM(                 "NodeSummary",        "Node summary",                      "\nData collection for the Node pane, Node Summary page and the top pane of the CPU, Memory and I/O pages.  This data is collected by default and at the display rate.", true,  5*1000,   5*1000,  5*1000,  true,  false,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  /**
   * The only row that overrides a bound. Its no-event maximum is the literal 4000.0 ms instead of
   * MAXINT; every other bound uses the shared constants.
   */
  PAGE_SWAP(                "PageSwap",           "Page/Swap file",                    "\nData collection for the I/O Page Faults page"                                                , false,   30*1000,  30*1000,  60*1000, true,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, 4000.0,   INTSIZ, INTSCL),
  /**
   * The checkbox is hidden, so this data is collected only while the Single Disk page is open. The
   * no-event default is 60000 ms.
   */
  SINGLE_DISK(              "SingleDisk",         "Single disk",                       "\nData collection for the Single Disk Summary page.  This data is collected only when the Single Disk page is displayed, and is collected at the display rate.", true,  5*1000,   5*1000,  60*1000, true,  false,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  /**
   * The checkbox is hidden, so this data is collected only while the Single Process page is open.
   * All intervals are 5000 ms.
   */
  SINGLE_PROCESS(           "SingleProcess",      "Single process",                    "\nData collection for the Single Process page.  This data is collected only when the Single Process page is displayed, and is collected at the display rate.", true,  5*1000,   5*1000,  5*1000, true,  false,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  /**
   * Not customizable, so its checkbox is disabled, and it is not collected by default. All
   * intervals are 20000 ms.
   */
  RADMEM(                   "RADMem",             "RAD Memory",                            "\nData collection for RAD memory"                                                    , false,   20*1000,   20*1000,  20*1000,  false,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL),
  /**
   * Not customizable but collected by default. This is the last constant and has no trailing
   * comma, so adding a constant after it requires inserting one.
   */
  PROCWATCH(                "ProcWatch",           "Process Watch",                        "\nData collection for Proceess Watch feature."                                                    , true,   20*1000,   20*1000,  20*1000,  false,  true,   MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL,  MININT, MAXINT, INTSIZ, INTSCL)
  ;



      /*===================================*
       |   Enumeration private fields.     |
       * ===================================*/

  private final String   sCollectionKey;
  private final String   sDisplayName;
  private final String   sExplanation;
  /**
   * Default collect status used for new installations.
   */
  private final boolean  bCollectData;
  private final int      iDisplayInterval;
  private final int      iEventInterval;
  private final int      iNoEventInterval;
  /**
   * When false, the collection checkbox is disabled, as for RADMEM and PROCWATCH.
   */
  private final boolean  bCustomerCustomizable;
  /**
   * When false, the checkbox is hidden and the data is collected only while its page is open.
   */
  private final boolean  bShowCollectCheckBox;
  /**
   * The slider range is the bound divided by the scale. Every row uses INTSCL = 1.0, so slider
   * values equal milliseconds.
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

  VMSCollectionType(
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

}   // End of VMSCollectionType enumeration
