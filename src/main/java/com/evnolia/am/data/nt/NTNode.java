/*
 * Tracks one Windows NT node as a state machine driven by a periodic timer and by incoming
 * packets. run() compares session ticks with the last response time and, by state, resends
 * configuration or no-data requests, polls object data through runPrgCode(), or declares the path
 * lost. processData() gives packets whose object ID has a registered handler to that handler, and
 * sends the rest to processTransitions(), which moves the node between the run, no-data and
 * no-privilege states and posts threshold events. The state field, the run counter and the display
 * flags are shared by the timer, the packet path and the cleanup methods.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.config.ConfigurationData;
import com.evnolia.am.config.NTConfigurationData;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.config.event.ConfigurationEventObj;
import com.evnolia.am.config.event.NTConfigurationEventObj;
import com.evnolia.am.config.event.NTEvent;
import com.evnolia.am.config.security.ConfigurationSecurityObj;
import com.evnolia.am.config.security.NTConfigurationSecurityObj;
import com.evnolia.am.data.AvailManNodeSummaryData;
import com.evnolia.am.data.DataHandlerFactory;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.DataTimers;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.fix.VMSFix;
import com.evnolia.am.data.nt.ndsum.NTNodeSummaryData;
import com.evnolia.am.data.nt.sys.NTSystemData;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.task.PeriodicTasks;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;
import com.evnolia.am.lib.util.UtilCalc;

import java.io.PrintWriter;

/**
 * Abstract node for NT targets; it runs as the periodic task that calls run() and must have its
 * config, request, command-failure and handler-set fields assigned before packets or timer calls
 * arrive.
 */
public abstract class NTNode extends Node implements Runnable
  {
  // node states
  public static final int NT_NODATA_STATE = 1;
  /**
   * declareContactLost() sets state to the literal 4, which equals NT_PTHLST_STATE;
   * NT_PVRMIS_STATE has no action in run().
   */
  public static final int NT_NOPRIV_STATE = 2;
  public static final int NT_RUNPRG_STATE = 3;
  public static final int NT_PTHLST_STATE = 4;
  public static final int NT_PVRMIS_STATE = 5;

  // summary value / flag indices
  public static final int SUMMARY_CPU        = 0;
  /**
   * Each index picks one slot in the arrays from getSummaryValues() and getSummaryEventFlags(),
   * and SUMMARY_COUNT is their length, so both arrays line up index by index.
   */
  public static final int SUMMARY_MEM        = 1;
  public static final int SUMMARY_DIO        = 2;
  public static final int SUMMARY_PROCESSES  = 3;
  public static final int SUMMARY_THREADS    = 4;
  public static final int SUMMARY_EVENTS     = 5;
  public static final int SUMMARY_SEMAPHORES = 6;
  public static final int SUMMARY_MUTEXES    = 7;
  public static final int SUMMARY_SECTIONS   = 8;
  public static final int SUMMARY_COUNT      = 9;

  private Integer synchFlg = new Integer(0);

  public NTNodeSummaryData nodeSummaryData = null;

  /**
   * These four fields stay null in this class; processData, runPrgCode and sendNoDataRequest catch
   * the NullPointerException an unset field causes and log it only with the debug flag, while
   * sendConfigurationRequest does not catch it.
   */
  protected NTConfig        config      = null;
  protected NTRequestData   requestData = null;
  protected NTCmdFail       cmdFail     = null;
  protected NTDataHandler[] vHandlerSet = null;

  protected String    sOSSubType,
                      sSPLevel,
                      sBuildNumber;
  protected int       iPacketVersion;

  // VMS Fix object
  protected VMSFix vmsFix = null;

  // Configuration event objects
  protected VMSConfigurationFilterObj    ntFilter   = null;
  protected VMSConfigurationCollectionObj ntCollection = null;
  protected NTConfigurationEventObj ntEvent    = null;
  protected NTConfigurationSecurityObj  ntSecurity = null;

  /**
   * Holds one of the NT_*_STATE values; it starts at 0, which run() has no case for, so the timer
   * does nothing until a transition or declareContactLost() sets it.
   */
  protected int state;
  /**
   * Tick time of the last no-data request; run() sends the next one once 30 ticks have passed
   * since it.
   */
  protected int zLastNoDataTime;

  /**
   * Set by runPrgCode() from its third call on, and cleared by config-done, no-data and path-lost
   * cleanup.
   */
  protected boolean bDisplayNodeFrameFlg = false;

  /**
   * Set together with the display flag in runPrgCode(); no method here clears it.
   */
  protected boolean bPassedConfigFlg = false;

  protected String aLeafClassName="NTNode";

  public int getEventCategory()
    { return 2; }

  public NTConfig getNodeConfig()
    { return config; }

  /**
   * Copies OS sub type, service-pack level, build number and packet version from the first packet,
   * then binds the filter and collection objects to the VMS configuration data and the event and
   * security objects to the NT configuration data.
   */
  public NTNode(ConsoleStub maConsole, Packet maPacket, String msGroupName)
    {
    super(maConsole, maPacket, msGroupName);

    // for Node class to use
    aCHGMACEvent = NTEvent.CHGMAC;
    aNEWMACEvent = NTEvent.NEWMAC;

    sOSSubType    = maPacket.getOSSubType();
    sSPLevel      = maPacket.getSPLevel();
    sBuildNumber  = maPacket.getBuildNumber();
    iPacketVersion = maPacket.getPacketVersion();

    VMSConfigurationData  vmsConfig = getINI_Hooks().getVMSConfigurationData();
     NTConfigurationData   ntConfig = getINI_Hooks().getNTConfigurationData();

    ntFilter      = new VMSConfigurationFilterObj(vmsConfig, this);
    ntCollection  = new VMSConfigurationCollectionObj(vmsConfig, this);
    ntEvent       = new NTConfigurationEventObj(ntConfig, this);
    ntSecurity    = new NTConfigurationSecurityObj(ntConfig, this);
    } // constructor

  public void postConstructorTasks()
    { } // postConstructorTasks()

  /**
   * Starts this node as a periodic task with period NODE_PRGCODE_PERIOD; suspendTasks() and
   * finalize() stop the same task.
   */
  protected void enableWakeupCalls()
    { PeriodicTasks.startPeriodicTask(this, DataTimers.NODE_PRGCODE_PERIOD); }

  /**
   * Returns the attachable content of the handler registered for the object ID, or null; on null
   * it leaves the reason in aLookupFail, either that no handler set exists or that the ID is
   * unknown.
   */
  protected AttachableContent           lookupDataHandler (int mzSelectByObject)
    {
    AttachableContent     faFoundAC = null;
    NTDataHandler[]       fvHandlerSet = getHandlerSet();

    if (null == fvHandlerSet)
      aLookupFail = "?? no data handler set "
                                    + " [node= "
                                    + sNodeName
                                    + "]";
    else    // valid data handler set:  look for handler
      {
      NTDataHandler         faFoundDH =
                                  DataHandlerFactory.getHandlerForObject(fvHandlerSet,
                                          mzSelectByObject);

      if (null != faFoundDH)
        faFoundAC = faFoundDH.getAC();
      else
        aLookupFail = "?? unknown object:  "
                                    + mzSelectByObject
                                    + " "
                                    + " [node= "
                                    + sNodeName
                                    + "]";
      }

    return faFoundAC;
    }

  public String getNodeName()
    { return sNodeName; }

  public void setResourceNodeSummaryData(String sOSVersion, String sHWModel)
    {
    // The base class fills the shared summary first; the NT sub type is added afterwards so it is
    // not overwritten.
    super.setResourceNodeSummaryData(sOSVersion, sHWModel);
    aResourceNodeSummaryData.sOSSubType = sOSSubType;
    } // setResourceNodeSummaryData()

  public String getSPLevel()
    { return sSPLevel; }
  public String getBuildNumber()
    { return sBuildNumber; }
  public int getPacketVersion()
    { return iPacketVersion; }

  /**************************************/
  public ConfigurationData getConfigurationData()
    { return getINI_Hooks().getNTConfigurationData(); }

  public ConfigurationEventObj getEventData()
    { return ntEvent; }

  public VMSConfigurationFilterObj getFilterData()
    { return ntFilter; }

  public ConfigurationSecurityObj getSecurityData()
    { return ntSecurity; }

  public void decodeMoreOfHeader(Packet maIncoming)
    {
    // The version comes from the packet this node was built from, not from the incoming packet.
    int pktVersion = getPacketVersion();
    maIncoming.decodeNTXMITHeader (pktVersion);
    } // decodeMoreOfHeader()

  /**************************************
  **     configuration control
  **
  **    override Node class declareXXXX()
  **      methods:
  **
  **  declareContactLost()
  **  declareConfigDone()
  **
  **************************************/
  protected void declareContactLost()
    {
    // With state at path lost, the next timer ticks resend configuration requests; the group's
    // active count is lowered before the base class handles the loss.
    state = 4;

    Group                 faContextGroup = getGroup();

    if (null != faContextGroup)
      faContextGroup.decNumActiveNodes();

    super.declareContactLost();
    } // declareContactLost()

  protected void declareConfigDone()
    {
    // Pairs with declareContactLost(): each one raises or lowers the group's active node count by
    // one, so a node counts as active only between config done and contact lost.
    super.declareConfigDone();

    Group                 faGroupContext = getGroup();

    if (null == faGroupContext)
      {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("VMSNode.dCD() -- no group context!");
      }
    else
      faGroupContext.incNumActiveNodes();
    } // declareConfigDone()

  /**************************************
  **     WindowsNT configuration timer
  **     @see        Node
  **************************************/
  public void run()
    {
    // Timeouts are counted in session ticks against zLastResponseTime. Example with a last
    // response at tick 100 in the no-privilege state: each call from tick 130 to 159 sends a
    // config request, and at tick 160 the node turns to path lost.
    int                   fzCurrentTime = SessionTimebase.getTicksSinceReady();

    switch (state)
      {
      case NT_NODATA_STATE:
        {
        // 60 ticks without a response means path lost in the no-data, no-privilege and run states
        // alike; cleanup runs once, because the state then leaves these cases.
        if (fzCurrentTime >= zLastResponseTime + 60)
          { if (state != NT_PTHLST_STATE)
            { state = NT_PTHLST_STATE;
            pathLostCleanUp(); }
          }
        else if (fzCurrentTime >= zLastNoDataTime + 30)
          { sendNoDataRequest();
          zLastNoDataTime = fzCurrentTime; }

        break;
        }
      case NT_NOPRIV_STATE:                       // try getting configuration data
        {
        if (fzCurrentTime >= zLastResponseTime + 60)
          { if (state != NT_PTHLST_STATE)
            { state = NT_PTHLST_STATE;
            pathLostCleanUp(); }
          }
        else if (fzCurrentTime >= zLastResponseTime + 30)
          sendConfigurationRequest();

        break;
        }

      case NT_RUNPRG_STATE:                       // sending prgcode
        {
        if (fzCurrentTime >= zLastResponseTime + 60)
          { if (state != NT_PTHLST_STATE)
            { state = NT_PTHLST_STATE;
            pathLostCleanUp(); }
          }
        else runPrgCode();

        break;
        }

      case NT_PTHLST_STATE:
        // In path-lost state a config request goes out on each call once 15 ticks have passed
        // since the last response; there is no break, so control falls into the next case and
        // stops there.
        if (fzCurrentTime >= zLastResponseTime + 15)
          sendConfigurationRequest();

      case NT_PVRMIS_STATE:
        break;
      }

    } // run()

  protected NTDataHandler[] getHandlerSet ()
    { return vHandlerSet; }

  /**
   * Must not run on the event dispatch thread, as asserted; object ID 2 selects the system
   * handler, which is cast to NTSystemData, and null comes back if the handler set or the handler
   * is missing.
   */
  protected NTSystemData getSystemData ()
    {
    NTSystemData          faSystemDH = null;
    NTDataHandler[]       fvHandlerSet = getHandlerSet();

    EventDispatchLock.assertCurrentThreadIsNotEDT();

    if (null != fvHandlerSet)
      {
      NTDataHandler         faFoundDH =
                                  DataHandlerFactory.getHandlerForObject(fvHandlerSet,
                                          2);

      if (null != faFoundDH)
        faSystemDH = (NTSystemData) faFoundDH;
      }

    return faSystemDH;
    }

  /**
   * Handles packets no data handler claimed: object 0 carries a configuration response and object
   * 3 a command failure, each with a status that picks the new state; any other ID is only logged
   * with the debug flag.
   */
  public void processTransitions(int mzObjectID, Packet maPacket,
                          NTCmdFail maCmdFail, NTConfig maConfig)
    {
    ThresholdEvent        thresholdEvent = null;
    int status;

    switch (mzObjectID)
      {
      case 0:                                     // configuration response
        maConfig.processData(maPacket);

        // Statuses other than 0, 1 and 106 leave state and events unchanged.
        status = (int) maConfig.getStatus();

        switch (status)
          {
          case 0:                                 // success
            aNodeStatus.setNodeStatus(3);
            // Cleanup runs only when entering the run state, so repeated successful responses do
            // not repost the CFGDON event.
            if (state != NT_RUNPRG_STATE)
              configDoneCleanUp();
            break;

          case 1:                                 // no data
            {
            // The guard makes the no-data transition, its summary reset and its NODATA event
            // happen once per entry into the state.
            if (state != NT_NODATA_STATE)
              {
              state = NT_NODATA_STATE;
              noDataCleanUp();
              aNodeStatus.setNodeStatus(4);       // unconfigured, as before a path loss
              declareNewSummary();
              thresholdEvent = new ThresholdEvent(this, null, NTEvent.NODATA, sNodeName);
              postOrphanEvent(thresholdEvent);
              }
            }
            break;

          case 106:                               // no privilege
            {
            if (state != NT_NOPRIV_STATE)
              {
              state = NT_NOPRIV_STATE;
              getResourceNodeSummaryData().resetValues();
              aNodeStatus.setNodeStatus(4);       // unconfigured, as before a path loss
              declareNewSummary();
              thresholdEvent = new ThresholdEvent(this, null, NTEvent.NOPRIV, sNodeName);
              postOrphanEvent(thresholdEvent);
              }
            }
            break;
          }

        break;

      case 3:                                     // command failure response
        maCmdFail.processData (maPacket);

        status = (int) maCmdFail.getStatus();

        switch (status)
          {
          // Unlike a configuration response, a command failure does not change the node status or
          // call declareNewSummary(), and its NODATA event goes through postEventWithWrapper().
          case 1:                                 // no data
            {
            if (state != NT_NODATA_STATE)
              {
              state = NT_NODATA_STATE;
              noDataCleanUp();
              thresholdEvent = new ThresholdEvent(this, null, NTEvent.NODATA, sNodeName);
              postEventWithWrapper(thresholdEvent);
              }
            }
            break;

          case 106:                               // no privilege
            {
            if (state != NT_NOPRIV_STATE)
              {
              state = NT_NOPRIV_STATE;
              // Summary values are reset and the NOPRIV event posted, but the node status is left
              // as it was.
              getResourceNodeSummaryData().resetValues();

              thresholdEvent = new ThresholdEvent(this, null, NTEvent.NOPRIV, sNodeName);
              postOrphanEvent(thresholdEvent);
              }
            break;
            }
          }

        break;

      default:
        if (LibParameters.get_EXCEPTION_DEBUG_FLG())
          System.out.println("NTNode.processTransitions() -- "
                              + "unknown object id in packet: " + mzObjectID);
      }
    } // processTransitions()

  /**
   * A ping puts the node into the run state and withdraws a pending NODATA event; when already
   * running, nothing happens.
   */
  public void processPing()
    {
    if (state != NT_RUNPRG_STATE)
      { state = NT_RUNPRG_STATE;
      removeEventForCode(NTEvent.NODATA); }
    }

  /**************************************
  **      transition cleanup methods
  **************************************/
  protected void configDoneCleanUp()
    {
    // The order matters: state, display flag and node status are set and the group count raised,
    // then all events are cancelled before CFGDON is posted, so the new event survives the cancel.
    state = NT_RUNPRG_STATE;
    bDisplayNodeFrameFlg = false;

    aNodeStatus.setNodeStatus(3);
    declareConfigDone();
    cancelAllEvents();
    ThresholdEvent        faConfigTE = new ThresholdEvent(this, null,
                                                  NTEvent.CFGDON, sNodeName,
                                                  Util.formatLANaddress(
                                                              bSrcAddr));
    postOrphanEvent(faConfigTE);

    if (DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG())
      StatusLogger.postStatus(new String[]
          { "WNT node "
          + sNodeName
          + " configured,"
          + " in group "
          + getGroup().getBareGroupName()
          + " with MAC address "
          + Util.formatLANaddress(bSrcAddr)
          });
    } // configDoneCleanUp()

  /**
   * Resetting the run counter to 0 means the display flags wait again for the third runPrgCode()
   * call after the node returns to the run state.
   */
  protected void noDataCleanUp()
    {
    state = NT_NODATA_STATE;
    iRunPrgCodeCnt = 0;
    bDisplayNodeFrameFlg = false;
    getResourceNodeSummaryData().resetValues();
    cancelAllEvents();
    }

  /***************************************
  **
  **  transition nodes status on NT path
  **    losses
  **
  ** set pathlost event
  **
  ***************************************/
  protected void pathLostCleanUp()
    {
    // Callers set the path-lost state before calling this; here only the display, summary values
    // and events are cleared and the PTHLST event is posted.
    if (DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG())
      StatusLogger.postStatus(new String[]
          { "NTNode.pLCU() -- node " + sNodeName + " is lost" });

    //
    // undisplay node frame
    //
    setNodeIsResponding(false);
    bDisplayNodeFrameFlg = false;

    getResourceNodeSummaryData().resetValues();
    cancelAllEvents();

    //
    // get uptime
    //
    new UtilCalc();
    // Uptime comes from the system handler if there is one, else it stays 0; it is formatted into
    // the event together with the MAC address.
    NTSystemData          faSystem = getSystemData();
    long                  fzUptimeTicks = 0;

    if (null != faSystem)
      fzUptimeTicks = (long)
                    faSystem.getSystemUpTime();

    ThresholdEvent        faPathlostTE = new ThresholdEvent(this,
                                            null,
                                            NTEvent.PTHLST,
                                            sNodeName,
                                            UtilCalc.formatTicks(fzUptimeTicks,
                                                    1),
                                            Util.formatLANaddress(bSrcAddr));

    //
    // post pathlost event
    //
    postEventWithWrapper(faPathlostTE);

    if (DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG())
      StatusLogger.postStatus(new String[]
          { "NTNode.pLCU() -- pathlost TE is:\n"
          + faPathlostTE
          });
    } // pathLostCleanUp()

  public void suspendTasks()
    {
    // The periodic task is stopped before the base class suspends its own tasks, so run() is not
    // scheduled on a suspended node.
    PeriodicTasks.stopPeriodicTask(this);

    super.suspendTasks();
    }

  /************************************************
  **    default implementation for printStats()
  **
  **
  ************************************************/
  public void printStats (PrintWriter maStatsWriter)
    {
    maStatsWriter.println("Stats for NT node " + sNodeName);
    } // printStats()

  /*************************************************
  **      default implmentation
  **        for finalize()
  **************************************************/
  protected void finalize()
              throws Throwable
    {
    PeriodicTasks.stopPeriodicTask(this);

    super.finalize();
    }

  /************************************************
  **    buildPacket
  **
  ************************************************/
  public Packet buildPacket (int iPrg, int iSubPrg, int iOffset)
    { return (null); } // use other buildPacket

  /**
   * Both working overloads pass this node's packet version to prgCode, so requests match the
   * version reported in the first packet.
   */
  public Packet buildPacket (int iPrg)
    { return prgCode.buildPacket( iPacketVersion, iPrg ); }

  public Packet buildPacket (int iPrg, int[] iObjects)
    { return prgCode.buildPacket( iPacketVersion, iPrg, iObjects ); }

  /************************************************
  **    WindowsNT parameters
  **    WindowsNT statistic methods
  ************************************************/
  protected int sendConfigurationRequest()
    {
    if (DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG())
      System.out.println("SEND CONFIG REQUEST");

    // Returns 1 only when queueing fails; a packet that could not be built also returns 0. Only a
    // queued packet raises iNodeConfigSentCt, which the unconfigured tooltip shows, and calls
    // declareConfigSent().
    int                   iRC = 0;
    Packet                packet = getNodeConfig().buildPacket();

    if (packet != null)
      {
      if (queuePacket(packet) != 0)
        {
        iRC = 1;
        if (LibParameters.get_EXCEPTION_DEBUG_FLG())
          System.out.println("NTNode.sCR() fails to send CONFIG REQUEST"
                             + ", node " + sNodeName);
        }
      else
        {
        iNodeConfigSentCt++;
        declareConfigSent();

        if (DataParameters.get_TARGET_CONFIGURATION_DEBUG_ALL_FLG())
          System.out.println("NTNode.sCR() sends CONFIG REQUEST"
                             + ", node " + sNodeName);
        if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
          writePrgLog(sNodeName, "NTCONFIG");
        }
      }
    else
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTNode.sCR() couldn't build CONFIG REQUEST"
                           + ", node " + sNodeName);

    return iRC;
    }

  public int[] getSummaryValues()
    {
    // CPU, memory and disk I/O fields are cast to int, so any part int cannot hold is lost; the
    // counts are copied as they are.
    AvailManNodeSummaryData summary = getResourceNodeSummaryData();
    int[]                 values = new int[SUMMARY_COUNT];

    values[SUMMARY_CPU] = (int) summary.lCPU;
    values[SUMMARY_MEM] = (int) summary.iMEM;
    values[SUMMARY_DIO] = (int) summary.dDIO;
    values[SUMMARY_PROCESSES] = summary.iProcesses;
    values[SUMMARY_THREADS] = summary.iThreads;
    values[SUMMARY_EVENTS] = summary.iEvents;
    values[SUMMARY_SEMAPHORES] = summary.iSemaphores;
    values[SUMMARY_MUTEXES] = summary.iMutexes;
    values[SUMMARY_SECTIONS] = summary.iSections;

    return values;
    }

  public boolean[] getSummaryEventFlags()
    {
    AvailManNodeSummaryData summary = getResourceNodeSummaryData();
    // Same index order as getSummaryValues(), so index i of both arrays refers to the same
    // counter.
    boolean[]             flags = new boolean[SUMMARY_COUNT];

    flags[SUMMARY_CPU] = summary.bCPUEventFlg;
    flags[SUMMARY_MEM] = summary.bMEMEventFlg;
    flags[SUMMARY_DIO] = summary.bDIOEventFlg;
    flags[SUMMARY_PROCESSES] = summary.bProcessesFlg;
    flags[SUMMARY_THREADS] = summary.bThreadsFlg;
    flags[SUMMARY_EVENTS] = summary.bEventsFlg;
    flags[SUMMARY_SEMAPHORES] = summary.bSemaphoresFlg;
    flags[SUMMARY_MUTEXES] = summary.bMutexesFlg;
    flags[SUMMARY_SECTIONS] = summary.bSectionsFlg;

    return flags;
    }

  public boolean getEventFlag()
    {
    AvailManNodeSummaryData summary = getResourceNodeSummaryData();
    return summary.bEventFlg;
    }

  /**
   * The object ID is read at offset 24, in two bytes: byte 26 carries the Data Server's client id.
   * IDs with a handler only update data and the summary; only
   * unclaimed IDs can change state through processTransitions().
   */
  public void processData(Packet packet)
    {
    try
      {

      int                   fzObjectID = packet.getUnsignedShort(24);

      // A handler registered for the ID takes the packet and a new summary is declared; IDs with
      // no handler go to processTransitions() with this node's command-failure and config objects.
      NTDataHandler         faThisHandler =
                                          DataHandlerFactory.getHandlerForObject(vHandlerSet,fzObjectID);

      if (null != faThisHandler)
        {
        faThisHandler.cascadeProcessData(packet);
        declareNewSummary();
        }

      else
        processTransitions (fzObjectID, packet, cmdFail, config);
      }
    catch (NullPointerException npe)
      {
      // A NullPointerException from a null field used here is logged only with the debug flag, and
      // the packet is dropped.
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTNode.processData - NullPointerException - "
            + sNodeName + " Program Type = " + packet.getInt(24));
      }
    }

  /**************************************
  **     WindowsNT runPrgCode
  **************************************/
  protected void runPrgCode()
    {
    try
      {
      if (iRunPrgCodeCnt < 2)                     // ignore the first 2 runPrgCodes
        iRunPrgCodeCnt++;
      else
        {
        iRunPrgCodeCnt++;
        bDisplayNodeFrameFlg = true;
        bPassedConfigFlg = true;
        }

      // Requests are sent only in the run state, and they go out on the first two calls too; only
      // the display flags wait for the third.
      if (NTNode.NT_RUNPRG_STATE == state)
        {
        // every 60th request also asks for object 235
        if (((iRunPrgCodeCnt - 3) % 60) == 0 && iPacketVersion > 0)
          {
          // With the counter at 3, 63, 123 and so on and a packet version above 0, object 235 is
          // added; every other call, counts 1 and 2 included, sends the seven-object list.
          int[] iObjects = new int[] {2, 238,
                                      4, 86,
                                      235, 234,
                                      236, 260};
          sendObjectsRequest(iObjects);
          }
        else
          {
          int[] iObjects = new int[] {2, 238,
                                      4, 86,
                                      234, 236,
                                      260};
          sendObjectsRequest(iObjects);
          }
        }
      }
    catch (NullPointerException npe)
      {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTNode.runPrgCode - NullPointerException");
      }
    } // runPrgCode()

  protected void sendNoDataRequest()
    {
    try
      {
      // Asks only for object 260, which is also the last object in every runPrgCode() request.
      int[] iObjects = new int[] {260};
      sendObjectsRequest(iObjects);
      }
    catch (NullPointerException npe)
      {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTNode.sendNoDataRequest - NullPointerException");
      }
    }

  /**************************************
  **
  **    sendObjectsRequest
  **
  **************************************/
  private int sendObjectsRequest(int[] iObjects)
    {
    // Returns 1 if queueing fails and 0 otherwise, including when no packet was built; the callers
    // here ignore it. requestData records the build time that checkForLostPacket() compares
    // against.
    int                   iRC = 0;
    Packet                packet = requestData.buildPacket(iObjects);

    if (packet != null)
      {
      if (queuePacket(packet) != 0)
        {
        iRC = 1;
        if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
          writePrgLog(sNodeName, "REQUEST");
        }
      else if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
        writePrgLog(sNodeName, "REQUEST");
      }

    return iRC;
    } // sendObjectsRequest()

   /**
    * Formats the node status tooltip as an HTML table,
    * appending to the given StringBuffer.
    */
  public void formatNodeStatusTooltip(StringBuffer sb)
    {
    // The CSS class is built from the status state name; status 1 adds the path-lost time, status
    // 4 adds hello and config-sent counts, and other statuses show only the node name.
    sb.append("<table class=node.");
    sb.append(aNodeStatus.getStateName());
    sb.append("><th colspan=2>");
    sb.append(getNodeName());

    switch (aNodeStatus.getNodeStatus())
      {
      case 1:                                     // path lost
        {
        long pathLostTime = getPathLostTime();
        sb.append("<tr><td><td colspan=2><b>Path lost at ");
        sb.append(FormatDateTime.formatValueInMilliseconds(pathLostTime));

        break;
        }

      case 4:
        {
        sb.append("<td><table>"
            + "<tr><td>Hello packets received:<td class=node.rdata>");
        sb.append(String.valueOf(aNodeStatus.getHelloPacketCount()));
        sb.append("<tr><td>Config packets sent:<td class=node.rdata>");
        sb.append(String.valueOf(getConfigSentCt()));
        sb.append("</table>");

        break;
        }

      default:
      // nothing
      }

    sb.append("</table>");
    }
  } // class NTNode
