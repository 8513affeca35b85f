/*
 * Builds LAN fix requests for one node, sends them to the node in batched packets and completes
 * each fix when the node answers. A fix is either created as an accessible object and handed out
 * through a content proxy, or created as a hidden object that the initiateFix overloads taking a
 * context build and queue at once. Queued fixes pass through three holders in order: sendVector,
 * then loadedVector while a packet is being built, then the sentFixes table keyed by the object's
 * hashCode, which is also the action context written into the packet. queueFix enables the
 * periodic task that drives sendFixPacket, and periodicTasks disables it once all three holders
 * are empty. processMOData and handleMOError look up the reply context in sentFixes and complete
 * the matching fix.
 */
package com.evnolia.am.data.fix;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.util.BufferConvert;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * MO that sends LAN fix requests to a node and processes their responses
 */

public class VMSFixLAN
  extends VMSBaseMOData
  implements IFixPeriodicTasks, IMOData
  {

  /**
   * Holds fixes in state QUEUED until the next sendFixPacket. queueFix appends to the end and
   * sendFixPacket drains from the front, so fixes are sent in the order they were queued.
   */
  private Vector sendVector = new Vector (10);     //Fixes ready to be sent
  /**
   * Holds the batch being packed. It is filled from sendVector just before node.buildPacket(this)
   * and read by index through getNumRequests, getActionCode, getActionContext,
   * getDestinationMOHandle and putManagementParameters. A successful write moves each entry into
   * sentFixes under its hashCode, and a failed write completes them all with WRTERROR.
   */
  private Vector loadedVector = new Vector (10);   //Fixes added to FIX
                                                   //... packet
  private Hashtable sentFixes = new Hashtable (20); //Fixes Sent
  private static int FIX_TIMEOUT = 12000;          //FIX packet timeout

  /**
   * When false, queueFix does not queue a new fix: it completes it at once with status 44 and
   * state FIXESDISABLED and returns AVAILMAN_FAILURE.
   */
  private boolean bProcessingFixes = true;         //Enables fixes (normal
                                                   //state)

  private static final int AVAILMAN_SUCCESS = 0;
  /**
   * Return codes of queueFix and the initiateFix overloads: 0 when the fix was queued, 1 when it
   * was refused or its type is not handled.
   */
  private static final int AVAILMAN_FAILURE = 1;

  /**
   * Periodic task built around this object. queueFix enables it whenever a fix is queued, and
   * periodicTasks disables it once tallyFixesInVectorSets reports zero.
   */
  private VMSFixPeriodicTask fixPeriodicTask;

  /**
   * Maps each fix type to the action code that getActionCode places in the packet.
   * putManagementParameters switches on the same codes written in hex, so a new entry needs a
   * matching case there; e.g. VC_SET_ECS_MAX_DELAY maps to 31, which is case 0x1F and goes to
   * put_VCACT$. Every type accepted by createFix and the initiateFix overloads has an entry.
   */
  private static final Map<FixType,Integer> fixToActionCode = new EnumMap<FixType,Integer> (FixType.class);
    static {
      //VMSFix Virtual Circuit Actions
      fixToActionCode.put(FixType.VC_SET_MAX_XMTWIN_SIZ, 4);
      fixToActionCode.put(FixType.VC_SET_MAX_RCVWIN_SIZ, 5);
      fixToActionCode.put(FixType.VC_SET_CHECKSUMMING, 6);
      fixToActionCode.put(FixType.VC_SET_COMPRESSION, 7);
      fixToActionCode.put(FixType.VC_SET_ECS_MAX_DELAY, 31);
      
      //VMSFix Channel Actions
      fixToActionCode.put(FixType.CH_SET_PRIORITY, 10);
      fixToActionCode.put(FixType.CH_SET_HOPS, 11);
      fixToActionCode.put(FixType.CH_SET_BUFSIZ, 12);
      
      //VMSFix Adapter Actions
      fixToActionCode.put(FixType.BUS_SET_PRIORITY, 17);
      fixToActionCode.put(FixType.BUS_SET_BUFSIZ, 18);
      fixToActionCode.put(FixType.BUS_START, 19);
      fixToActionCode.put(FixType.BUS_STOP, 20);
      fixToActionCode.put(FixType.IPBUS_SET_PRIORITY, 34);
      fixToActionCode.put(FixType.IPBUS_SET_BUFSIZ, 35);
      fixToActionCode.put(FixType.IPBUS_START, 36);
      fixToActionCode.put(FixType.IPBUS_STOP, 37);
      
      //VMSFix Port Actions
      fixToActionCode.put(FixType.PORT_SET_PRIORITY, 67);
      
      //VMSFix Circuit Actions
      fixToActionCode.put(FixType.CIRC_SET_PRIORITY, 68);
      }


  /**
   * Used by the put_ methods to write int and long fields into byte arrays at given offsets.
   */
  BufferConvert bC = new BufferConvert ();
  private int iNumFixes;


  /**
   * Set after the first sendFixPacket registers this object with the core MO data handler, so
   * registration happens once per instance.
   */
  boolean bRegistered = false;
  private VMSFixReport fixReport;
  /**
   * Built in the constructor and also stored in the inherited aGhostAC. createFixBaseObjProxy
   * hands it each new accessible fix object before looking up that fix's content.
   */
  private VMSFixPluginForAC fixGhostAC;
  private byte iActionCode;


  @Override
  public String toString () { return "VMSFixLAN for node "+this.node.getNodeName (); }


  /**
   * Creates the node-specific helpers: the report gets the central events list, and the periodic
   * task and the plugin are both given this object.
   */
  public VMSFixLAN (VMSNode node)
    {
    super (node, "VMSFixLAN", 'F',VMSProgram.AM_LAN_FIX);
    this.fixReport = new VMSFixReport (this.getCentralEventsList (), node);
    this.fixPeriodicTask = new VMSFixPeriodicTask (this);
    aGhostAC = this.fixGhostAC = new VMSFixPluginForAC (true, this, node);
    }


  /**
   * Creates an accessible start/stop adapter fix with value 0 and returns the content proxy
   * attached to it. It returns null when fixProxy does not resolve to this instance or when
   * fixType is not one of the four start/stop types. The fix is only created here; queueing it is
   * left to initiateFix(VMSFixLANObj).
   */
  public ContentProxy createFixBaseObjProxy
        (ContentProxy fixProxy,
        CluFixContext context,
        FixType fixType,
        int iFixContext)
    {
    ContentProxy contentProxy = null;
    VMSFixLANObj fixLANObj = null;


    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
      StatusLogger.postStatus ("VMSFixLAN.createFixBaseObjProxy for node "+this.node.getNodeName ()
                        +", context = "+context
                        +" - fixType & iFixContext = "+fixType+" "
                                                +" 0x"+Integer.toHexString (iFixContext).toUpperCase ());


    // The local object behind fixProxy must be this very instance, compared by reference; a proxy
    // for any other object is refused.
    if (this != ContentBroker.getRawLocal (fixProxy))
      {
      if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSFixLAN.createFixBaseObjProxy - VMSFix proxy is invalid");
      return (null);
      }

    fixLANObj = this.createFix (context, fixType, iFixContext);

    if (fixLANObj == null)
      return (null);



    // The fix is set on the shared plugin and the content is looked up by the fix's content key
    // under one lock on this, which processMOData also takes. Another locking caller therefore
    // cannot change the plugin's fix between the two steps.
    synchronized (this)
      {
      this.fixGhostAC.setFixBaseObj (fixLANObj);
      int iContentKey = fixLANObj.getContentKey ();
      contentProxy = ContentBroker.findAttachableContent (fixProxy, iContentKey, "");
      }

    return (contentProxy);

    }




  /**
   * Same steps as the overload above, but for the types that carry a value, such as window sizes,
   * priorities and buffer sizes. iFixValue is passed to the VMSFixLANObj constructor.
   */
  public ContentProxy createFixBaseObjProxy
        (ContentProxy fixProxy,
        CluFixContext context,
        FixType fixType,
        int iFixValue,
        int iFixContext)
    {
    ContentProxy contentProxy = null;
    VMSFixLANObj fixLANObj = null;
   

    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
      StatusLogger.postStatus ("VMSFixLAN.createFixBaseObjProxy for node "+this.node.getNodeName ()
                        +", context = "+context
                        +" - fixType, iFixValue & iFixContext = "+fixType+" "+iFixValue
                                                +" 0x"+Integer.toHexString (iFixContext).toUpperCase ());

    if (this != ContentBroker.getRawLocal (fixProxy))
      {
      if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSFixLAN.createFixBaseObjProxy - VMSFix proxy is invalid");
      return (null);
      }

    // Only the set types are accepted here; a start/stop type makes createFix return null, so the
    // method returns null.
    fixLANObj = this.createFix (context, fixType, iFixValue, iFixContext);

    if (fixLANObj == null)
      return (null);




    synchronized (this)
      {
      this.fixGhostAC.setFixBaseObj (fixLANObj);
      int iContentKey = fixLANObj.getContentKey ();
      contentProxy = ContentBroker.findAttachableContent (fixProxy, iContentKey, "");
      }

    return (contentProxy);
    }




  /**
   * Builds an accessible fix with value 0 for the four start/stop adapter types. Any other type is
   * logged under the debug flags and null is returned.
   */
  private VMSFixLANObj createFix
       (CluFixContext context,
       FixType fixType,
       int        iFixContext)
    {
    VMSFixLANObj fixLANObj = null;

    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
      StatusLogger.postStatus ("VMSLANFix.createFix for clu "+this.node.getNodeName ()
                        +" - context, fixType & iFixContext = "+context+" "+fixType+" "
                                                +" 0x"+Integer.toHexString (iFixContext).toUpperCase ());

    switch (fixType)
      {
      case BUS_START:
      case BUS_STOP:
      case IPBUS_START:
      case IPBUS_STOP:
          fixLANObj
                = new VMSFixLANObj (FixObjectType.ACCESSIBLE, fixType, context, 0, iFixContext);
          break;
      default:
        if (VMSFixParameters.get_FIX_DEBUG_FLG () || LibParameters.get_EXCEPTION_DEBUG_FLG ())
          StatusLogger.postStatus ("VMSLANFix.createFix - fixType out of bounds, fixType = "
                                            +fixType);
      }

    return (fixLANObj);
    }




  /**
   * Value overload: accepts the fourteen set types and builds them with iFixValue. Start/stop
   * types reach the default branch, are logged under the debug flags and give null.
   */
  private VMSFixLANObj createFix
    (CluFixContext context,
    FixType fixType,
    int iFixValue,
    int iFixContext)
    {
    VMSFixLANObj fixLANObj = null;


    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
      StatusLogger.postStatus ("VMSLANFix.createFix for clu "+this.node.getNodeName ()
                  +" - context, iChHint, fixType, iFixValue & iFixContext = "
                  +context+" "+fixType+" "+iFixValue
                  +" 0x"+Integer.toHexString (iFixContext).toUpperCase ());

    switch (fixType)
      {
      case VC_SET_MAX_RCVWIN_SIZ:
      case VC_SET_MAX_XMTWIN_SIZ:
      case VC_SET_CHECKSUMMING:
      case VC_SET_COMPRESSION:
      case VC_SET_ECS_MAX_DELAY:
      case CH_SET_PRIORITY:
      case CH_SET_HOPS:
      case CH_SET_BUFSIZ:
      case BUS_SET_PRIORITY:
      case BUS_SET_BUFSIZ:
      case IPBUS_SET_PRIORITY:
      case IPBUS_SET_BUFSIZ:
      case PORT_SET_PRIORITY:
      case CIRC_SET_PRIORITY:
          fixLANObj = new VMSFixLANObj (FixObjectType.ACCESSIBLE, fixType, context, iFixValue, iFixContext);
          break;
      default:
        if (VMSFixParameters.get_FIX_DEBUG_FLG () || LibParameters.get_EXCEPTION_DEBUG_FLG ())
          StatusLogger.postStatus ("VMSLANFix.createFix - fixType out of bounds, fixType = "
                                            +fixType);
      }

    return (fixLANObj);
    } // end of "createFix ();"


  /**
   * initiateFix - queues a previously created FIX
   */

  public int initiateFix (VMSFixLANObj fixLANObj)
    {

    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
      StatusLogger.postStatus ("VMSLANFix.initiateFix(fix obj) for process "+this.node.getNodeName ()
                  +" - context, fixType, iFixID & iFixContext = "
                  +fixLANObj.getContext ()+" "+fixLANObj.getFixType ()
                  +" 0x"+Integer.toHexString (fixLANObj.getFixID ()).toUpperCase ()
                  +" 0x"+Integer.toHexString (fixLANObj.getFixContext ()).toUpperCase ());


    // Makes no state check of its own. queueFix refuses objects not in CREATED or RESET, so
    // passing a fix that is already queued or sent returns AVAILMAN_FAILURE.
    return (this.queueFix (fixLANObj));
    }


  /**
   * Builds a hidden start/stop fix and queues it at once, returning queueFix's status. Other types
   * return AVAILMAN_FAILURE without creating anything. On completion, fixes whose isHidden() is
   * true are disposed instead of being given completion data.
   */
  public int initiateFix (CluFixContext context,
                          FixType fixType,
                          int iFixContext)
    {
    VMSFixLANObj fixLANObj = null;
    int iStatus = 0;

    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
      StatusLogger.postStatus ("VMSLANFix.initiateFix(EPID, fix, value, context) for node "+this.node.getNodeName ()
                  +" - context, fixType & iFixContext = "
                  +context+" "+fixType+" "
                  +" 0x"+Integer.toHexString (iFixContext).toUpperCase ());

    switch (fixType)
      {
      case BUS_START:
      case BUS_STOP:
      case IPBUS_START:
      case IPBUS_STOP:
        fixLANObj
          = new VMSFixLANObj (FixObjectType.HIDDEN, fixType, context, 0, iFixContext);
        iStatus = this.queueFix (fixLANObj);
        break;
      default:
        if (VMSFixParameters.get_FIX_DEBUG_FLG () || LibParameters.get_EXCEPTION_DEBUG_FLG ())
          StatusLogger.postStatus ("VMSLANFix.initiateFix - fixType out of bounds, fixType = "
                                            +fixType);
        iStatus = AVAILMAN_FAILURE;
      }

    return (iStatus);
    }




  /**
   * Hidden path for the fourteen set types: each is built with iFixValue and queued. Start/stop
   * types fall to the default branch and return AVAILMAN_FAILURE.
   */
  public int initiateFix (CluFixContext context,
                          FixType fixType,
                          int iFixValue,
                          int iFixContext)
    {
    VMSFixLANObj fixLANObj = null;
    int iStatus = 0;

    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
      StatusLogger.postStatus ("VMSLANFix.initiateFix(EPID, fix, value, context) for node "+this.node.getNodeName ()
                  +" - context, fixType, iFixValue & iFixContext = "
                  +context+" "+fixType+" "+iFixValue
                  +" 0x"+Integer.toHexString (iFixContext).toUpperCase ());

    switch (fixType)
      {
      case VC_SET_MAX_RCVWIN_SIZ:
      case VC_SET_MAX_XMTWIN_SIZ:
      case VC_SET_CHECKSUMMING:
      case VC_SET_COMPRESSION:
      case VC_SET_ECS_MAX_DELAY:
      case CH_SET_PRIORITY:
      case CH_SET_HOPS:
      case CH_SET_BUFSIZ:
      case BUS_SET_PRIORITY:
      case BUS_SET_BUFSIZ:
      case IPBUS_SET_PRIORITY:
      case IPBUS_SET_BUFSIZ:
      case PORT_SET_PRIORITY:
      case CIRC_SET_PRIORITY:
        fixLANObj
        = new VMSFixLANObj (FixObjectType.HIDDEN, fixType, context, iFixValue, iFixContext);
        iStatus = this.queueFix (fixLANObj);
        break;
      default:
        if (VMSFixParameters.get_FIX_DEBUG_FLG () || LibParameters.get_EXCEPTION_DEBUG_FLG ())
          StatusLogger.postStatus ("VMSLANFix.initiateFix - fixType out of bounds, fixType = "
                                            +fixType);
        iStatus = AVAILMAN_FAILURE;
      }

    return (iStatus);
    }




  /**
   * queueFix queues the fix for processing
   * No initiateFix is called when a fix is queued
   *
   */

  private int queueFix (VMSFixBaseObj fixBaseObj)
    {

    // Starts as success; only the disabled branch and the wrong-state branch return failure.
    int iStatus = AVAILMAN_SUCCESS;

    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
      StatusLogger.postStatus ("VMSLANFix.queueFix for node "+this.node.getNodeName ()
                        +" - fixType, iFixID, iFixContext & iFixState = "+fixBaseObj.getFixType ()
                                                +" 0x"+Integer.toHexString (fixBaseObj.getFixID ()).toUpperCase ()
                                                +" 0x"+Integer.toHexString (fixBaseObj.getFixContext ()).toUpperCase ()
                                                +" "+fixBaseObj.getFixState ());


    // Just issue an error if the operator has globally disabled fixes
    //
    //
    if (this.bProcessingFixes == false)
      {
      if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSLANFix.queueFix - fix processing is disabled");
      // The fix is completed here rather than queued: a hidden one is disposed, and any other
      // records primary status 44 and ends in FIXESDISABLED.
      this.completeFixRequest
            (fixBaseObj,44,FixState.FIXESDISABLED, " failed - state FIXESDISABLED");
      return (AVAILMAN_FAILURE);
      }

        // Only CREATED or RESET fixes may enter the queue. This refuses a second queueFix on the
        // same object, so it cannot sit in sendVector twice. The refused fix is left as it was,
        // with no completion.
        if (fixBaseObj.isNotInState (FixState.CREATED, FixState.RESET))
          {                           // already processed
          return (AVAILMAN_FAILURE);
          }

    // From here until the send, the fix is counted in the tally through sendVector.
    fixBaseObj.setFixState (FixState.QUEUED);

      // Now add the fix to the list of fixes to be sent.
      //
      //
      this.sendVector.addElement (fixBaseObj);

      // Ensure that fixPeriodicTask is enabled so that periodicTasks
      // sends the queued fixes.
      //
      //
      if (this.fixPeriodicTask.isEnabled () == false)
          {
          // Enabling is needed because periodicTasks disables the task once every holder is empty.
          // Without it, a fix queued after that point would wait with nothing calling
          // sendFixPacket.
          if (VMSFixParameters.get_FIX_DEBUG_FLG ())
            StatusLogger.postStatus ("VMSFix.queueFix - fixPeriodicTask not enabled, enabling fixPeriodicTask");
          this.fixPeriodicTask.enableNodestatePeriodic ();
          }
      else
          {
          if (VMSFixParameters.get_FIX_DEBUG_FLG ())
            StatusLogger.postStatus ("VMSFix.queueFix - fixPeriodicTask is enabled");
          }

    return (iStatus);
    } // end of "queueFix ();"




  /**
   * periodicTasks
   * Sends any pending fixes to the node and disables fixPeriodicTask
   * once no fixes remain.
   */

  public void periodicTasks ()
    {
    // The tally is logged before the send when debugging is on. After the send, fixes awaiting
    // replies in sentFixes still count, so the task keeps running until every reply has arrived.
    // For example, with two fixes sent the tally is 2, and only after both replies does it reach 0
    // and disable the task.
    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
      {
      StatusLogger.postStatus ("\nVMSFix.periodicTasks for node "+this.node.getNodeName ());
      this.tallyFixesInVectorSets ();
      }

    // Send a FIX packet
    //
    //
    this.sendFixPacket ();

    // If there are no more fixes to send, set the fixPeriodicTask disabled,
    // so the periodicTasks aren't executed any further for this node
    //
    //
    if (this.tallyFixesInVectorSets () == 0)
      this.fixPeriodicTask.disableNodestatePeriodic ();
    } // end of "periodicTasks ();"




  /**
   * sendFixPacket sends a batch of FIXes to the PEA
   */

  private int sendFixPacket ()
    {
    //Register with CoreMO
    if (this.bRegistered == false)
      {
      // Registers this object as a data handler with the core MO. This happens on the first send,
      // not in the constructor, and only once.
      this.getCoreMODH ().registerDH (this);
      this.bRegistered = true;
      }

    // iStatus is 0 for a queued packet and 1 otherwise. iFixesDone is the return value and stays 0
    // on every failure path.
    int iStatus = 0;          //Packet queued status
    int iFixesDone = 0;       //Count of FIX requests sent

      if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSFixLAN.sendFixPacket - entry, node "+this.node.getNodeName ());

      // Return immediately if there are no fixes to process
      //
      //
      if (this.sendVector.size () == 0)
        {
        if (VMSFixParameters.get_FIX_DEBUG_FLG ())
          StatusLogger.postStatus ("VMSFixLAN.sendFixPacket - exit, no fixes to send");

        // Nothing is queued. Repeated periodic calls take this exit while only replies are
        // outstanding.
        return (0);
        }

      // Move all queued fixes to the loaded list.
      //
      //
      while (this.sendVector.size () > 0)
        {
        // Moves every queued fix, front first, so loadedVector holds the whole batch in queue
        // order before the packet is built. Fixes still there from an earlier null buildPacket
        // stay ahead of the new ones.
        VMSFixBaseObj fixBaseObj
           = (VMSFixLANObj)this.sendVector.elementAt (0);
        this.sendVector.removeElementAt (0);
        this.loadedVector.addElement (fixBaseObj);
        }


      // The packet is built from this object. The index-based accessors below read loadedVector,
      // so the batch must be in place before this call.
      Packet packet = this.node.buildPacket (this);
      if (packet == null)
        {
        if (VMSFixParameters.get_FIX_DEBUG_FLG ())
          StatusLogger.postStatus ("VMSFixLAN.sendFixPacket - exit, failure on node.buildPacket ()");
        // On a null packet the loaded fixes are neither completed nor moved back; they remain in
        // loadedVector and keep the tally above zero.
        return (0);
        }

        int iStat = this.node.queuePacket(packet);
        packet = null;
        // Any nonzero queuePacket result is folded into the single failure value 1.
        iStatus = (iStat == 0) ? 0:1;
        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
          StatusLogger.postStatus ("["+this.node.getNodeName ()
                                         +"] VMSFixLAN.sendFixPacket - Write status = 0x"
                                           +Integer.toHexString (iStatus).toUpperCase ());

        if (iStatus == 0)
          {
          if (VMSFixParameters.get_FIX_DEBUG_FLG ())
            StatusLogger.postStatus ("VMSFix.sendFixPacket - FIX packet sent");

          // Every loaded fix went out in this packet, so the batch size is the count returned.
          iFixesDone = this.loadedVector.size ();

          while (this.loadedVector.size () > 0)
            {
            VMSFixBaseObj fixBaseObj
               = (VMSFixLANObj)this.loadedVector.elementAt (0);
            this.loadedVector.removeElementAt (0);

              // Time the fix was written to PEA
              //
              fixBaseObj.setPacketTimeSent (System.currentTimeMillis ());
              // The fix is then stored in sentFixes under its hashCode, the same value
              // getActionContext wrote into the packet, so processFixResponse can find it from the
              // reply context. Two fixes with equal hashCodes would share a key, and the later put
              // replaces the earlier one.
              fixBaseObj.setFixState (FixState.SENT);

            // Keep a record of sent fixes so that they can be correctly
            // dealt with on return
            //
            //
            this.sentFixes.put (new Integer (fixBaseObj.hashCode ()), fixBaseObj);
            } // end of "while (this.loadedVector.size () > 0)"

          }
        else
          {
          if (VMSFixParameters.get_FIX_DEBUG_FLG ())
            StatusLogger.postStatus ("VMSFix.sendFixPacket - FIX packet write error");
            // A failed write completes the whole batch with status 0x10002 and state WRTERROR and
            // empties loadedVector. None of these fixes enters sentFixes.
            this.completeRemainingFixRequests (this.loadedVector, 0x10002, FixState.WRTERROR, " failed - state WRTERROR");
          }

        if (VMSFixParameters.get_FIX_DEBUG_FLG ())
          StatusLogger.postStatus ("VMSFix.sendFixPacket - exit, fixes processed = "+iFixesDone);

    return (iFixesDone);
    } // end of "sendFixPacket ();"


  /**
   * Sums the three holders: queued in sendVector, being packed in loadedVector and awaiting a
   * reply in sentFixes. Only a zero total lets periodicTasks disable the task; e.g. 1 queued, 0
   * loaded and 3 sent gives 4.
   */
  private int tallyFixesInVectorSets ()
    {
    /*A count of the fixes in the vector sets
    //
    //.Used by periodicTasks to decide whether to disable FIX Periodictasks
    //
    //    a. send
    //    b. loaded
    //    c. sent*/

          int send = this.sendVector.size (); //Fixes queued, not yet
                                             //sent
          int loaded = this.loadedVector.size ();  //Fixes in the fix buffer
                                             //waiting for the packet to be
                                             //written to the node
          int sent = this.sentFixes.size ();    //Requests sent and waiting
                                             //for a reply
          int total = send+loaded+sent;

    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG () || VMSFixParameters.get_FIX_DEBUG_FLG ())
      StatusLogger.postStatus ("VMSFixLAN.tallyFixesInVectorSets, send = "
                            +send+", loaded = "+loaded+", sent = "+sent);

    return (total);
    }


  /**
   * Drains the given vector from the front, completing each fix with the same status, state and
   * message, so the vector is empty on return. Under the brief debug flag it also collects each
   * fix ID and its state into one summary line.
   */
  private void completeRemainingFixRequests (Vector fixBaseObjVector,
                                             int iVMSStatus, FixState fixState,
                                             String sCompletionString)
    {

      String sFixIDs = null;


    if (VMSFixParameters.get_FIX_DEBUG_FLG ())
      StatusLogger.postStatus ("VMSFixLAN.completeRemainingFixRequests - entry, node "+this.node.getNodeName ());


    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG ())
      sFixIDs = "";

    while (fixBaseObjVector.size () > 0)
      {
      VMSFixBaseObj fixBaseObj
         = (VMSFixBaseObj)fixBaseObjVector.elementAt (0);
      fixBaseObjVector.removeElementAt (0);


      if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSFixLAN.completeRemainingFixRequests - fixBaseObj{RMProgram,fix,ID,context,state} = "
                                    +fixBaseObj.getRMProgram ()
                                    +" "+fixBaseObj.getFixType ()
                                    +" 0x"+Integer.toHexString (fixBaseObj.getFixID ()).toUpperCase ()
                                    +" 0x"+Integer.toHexString (fixBaseObj.getFixContext ()).toUpperCase ()
                                    +" "+fixBaseObj.getFixState ());



      // Each fix adds an entry such as " 0x1A (SENT)," showing the state it had before this
      // completion.
      if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG ())
        sFixIDs += " 0x"+Integer.toHexString (fixBaseObj.getFixID ()).toUpperCase ()+" ("+fixBaseObj.getFixState ()+"),";


      // completeFixRequest applies the new fixState; the state logged above is the one before
      // completion.
      this.completeFixRequest (fixBaseObj, iVMSStatus, fixState, sCompletionString);
      } // end of "while (fixBaseObjVector.size () > 0)"


    if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG ())
      StatusLogger.postStatus ("VMSFixLAN.completeRemainingFixRequests - Fix IDs & state requeued = {"+sFixIDs+" }");

    } // end of "completeRemainingFixRequests ();"




  /**
   * Used for node replies. It records the message and the return time, then completes the fix with
   * fixType.toString() followed by the message. A hidden fix is disposed instead and receives none
   * of this.
   */
  private void completeFixRequest (VMSFixBaseObj fixBaseObj, FixState fixState, String sCompletionString)
    {


    if (VMSFixParameters.get_FIX_DEBUG_FLG () || VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG ())
      StatusLogger.postStatus ("VMSFixLAN.completeFixRequest - entry, fix ID, fix state & completion $ = "
                            +fixBaseObj.getFixID ()
                            +" "+fixState
                            +" "+sCompletionString);


    fixBaseObj.getFixSecondaryStatus ();


    FixType fixType = fixBaseObj.getFixType ();

    // One timestamp serves as both the sent time and the return time, so the two match exactly.
    long lCurrentTime = System.currentTimeMillis ();

    // Use hidden flag from fix API
    if (fixBaseObj.isHidden () == true)
        fixBaseObj.dispose ();
    else
        {
        fixBaseObj.setPacketTimeSent (lCurrentTime);

        // Copy command status info into the fix object
        //
        fixBaseObj.setFixReturnStatusMsg (sCompletionString);

        fixBaseObj.setFixReturnTime (lCurrentTime);
        fixBaseObj.completeFix (fixState, fixType.toString ()
                                          +sCompletionString);
        }


    if (VMSFixParameters.get_FIX_DEBUG_FLG () || VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG ())
      StatusLogger.postStatus ("VMSFixLAN.completeFixRequest - exit");
    } // end of "completeFixRequest ();"



  /**
   * Used for local failures, such as a write error or disabled fixes. It stores the numeric status
   * as the primary status and completes the fix with the type name plus the message; e.g. BUS_STOP
   * with " failed - state WRTERROR" gives "BUS_STOP failed - state WRTERROR". Hidden fixes are
   * disposed without a status.
   */
  private void completeFixRequest
       (VMSFixBaseObj fixBaseObj,
       int iVMSStatus,
       FixState fixState,
       String sCompletionString)
    {


    if (VMSFixParameters.get_FIX_DEBUG_FLG () || VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG ())
      StatusLogger.postStatus ("VMSFixLAN.completeFixRequest - entry, fix ID, VMS Status, fix state & completion $ = "
                        +fixBaseObj.getFixID ()
                        +" 0x"+Integer.toHexString (iVMSStatus).toUpperCase ()
                        +" "+fixState
                        +" "+sCompletionString);

    long lCurrentTime = System.currentTimeMillis ();

    // Use explicit hidden flag from fix API
    if (fixBaseObj.isHidden () == true)
      fixBaseObj.dispose ();
    else
      {
      // The sent time is overwritten with the completion time, even for fixes that were never
      // written to the node.
      fixBaseObj.setPacketTimeSent (lCurrentTime);

      // Record the VMS returned status for this fix
      //
      //
      fixBaseObj.setFixPrimaryStatus (iVMSStatus);
      fixBaseObj.completeFix (fixState, fixBaseObj.getFixType ().toString ()
                                  +sCompletionString);
      }


    if (VMSFixParameters.get_FIX_DEBUG_FLG () || VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG ())
      StatusLogger.postStatus ("VMSFixLAN.completeFixRequest - exit");
    } // end of "completeFixRequest ();"




  /**
   * processFixResponse processes PEA responses to FIX packets.
   * It is entered from processMOData and handleMOError
   */
  private void processFixResponse (int iContext, int iStatus)
    {

    if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSLANFix.processFixResponse - Entry");

    // The reply context is the hashCode that getActionContext put in the packet. remove both finds
    // the fix and takes it out of the tally, so a second reply with the same context finds nothing
    // and is ignored.
    VMSFixBaseObj fixBaseObj =
            (VMSFixBaseObj)this.sentFixes.remove (new Integer (iContext));

    // The fix is no longer in the sent table. Simply return.
    //
    //
    if (fixBaseObj == null)
      {
      if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSLANFix.processFixResponse - Exit, fix not in hastable" + iContext);
      return;
      }


    // A response completes the fix, executed on status 0 and failed otherwise; the translated
    // message tells the outcome.
    completeFixRequest (fixBaseObj, iStatus == 0 ? FixState.EXECUTED : FixState.FIXERROR,
                        this.translatePeStatus (iStatus));


    } // End processFixResponse


   /**
    * Status 0 gives a fixed success text. Any other status goes to the base class translation,
    * with a fixed unknown text when that returns null.
    */
   @Override
   public String translatePeStatus (int iStatus)
     {
     String msg;


     if (iStatus == 0)
       msg = "Fix completed successfully";
     else
       {
       msg = super.translatePeStatus (iStatus);
       if (msg == null)
         msg = "Unknown Fix Completion Status";
       }


     return (msg);
     } // End translatePeStatus


  /**
   * Every data reply counts as success: status 0 is passed whatever the packet holds, and the
   * context alone selects the fix. The method is synchronized on this, matching the lock in
   * createFixBaseObjProxy.
   */
  @Override
  public synchronized void processMOData (Packet packet, int iMH, int iContext, long iAbsTime)
    {

    this.processFixResponse (iContext, 0);

    } // end of "processMOData ();"


  /**
   * Left empty; fixes are completed only through processMOData and handleMOError.
   */
  @Override
  protected void processMOResponse (Packet packet, int iMajor, int iMinor, int iNumRecords, int iStart, int iLength, long iAbsTime)
    {

    return;
    } // end of "processMOResponse ();"


  @Override
  protected void finishMOData (Packet packet)
    {
    return;
    }


  @Override
  public void handleMOError (Packet packet, int iMH, int iStatus, int iContext, long iAbsTime)
    {

    // An error reply completes the fix as FIXERROR with the translated status text, or as EXECUTED
    // if the status passed is 0.
    this.processFixResponse (iContext, iStatus);

    } // end of handleMOError ();


  /**
   * Number of requests in the packet being built, which is the size of the current batch in
   * loadedVector.
   */
  @Override
  public int getNumRequests ()
    {
    return (this.loadedVector.size ());
    }


  /**
   * Destination for batch entry i: the fix's own destination MO handle if it is nonzero, otherwise
   * the handle registered under the name PEA on this node.
   */
  public int getDestinationMOHandle (int i)
    {
    VMSFixLANObj obj = (VMSFixLANObj)this.loadedVector.elementAt (i);


    int handle = obj.getDestMO ();
    if (handle != 0) return (handle);


    return (this.node.getNodeRegistrationData().findByName ("PEA").getHandle ());
    } // end of "getDestinationMOHandle ();"


  /**
   * Looks up the action code for batch entry i in fixToActionCode. A fix type with no entry yields
   * null and byteValue then throws, so every queued type needs a map entry. All mapped codes, from
   * 4 to 68, fit in a byte.
   */
  public byte getActionCode (int i)
    {
    VMSFixLANObj obj = (VMSFixLANObj)this.loadedVector.elementAt (i);
    Integer iActionCode;


    iActionCode = VMSFixLAN.fixToActionCode.get (obj.getFixType ());
    return (iActionCode.byteValue ());

    } // end of "getActionCode ();"


  /**
   * Uses the fix object's hashCode as the action context. sendFixPacket uses the same value as the
   * sentFixes key, which ties the reply back to the fix.
   */
  @Override
  public int getActionContext (int i)
    {

    VMSFixLANObj obj = (VMSFixLANObj)this.loadedVector.elementAt (i);

    return (obj.hashCode ());

    } // end of "getActionContext ();"


  /**
   * Writes the parameters for entry i at iOffset and returns the number of bytes written, with the
   * layout chosen by action code. Virtual circuit codes give 32 bytes, channel 56, adapter 24,
   * port 24 and circuit 56; an unknown code writes nothing and returns 0.
   */
  @Override
  public int putManagementParameters (int i, Packet packet, int iOffset)
    {

    int size = 0;


    byte iActionCode = this.getActionCode (i);

    VMSFixLANObj obj = (VMSFixLANObj)this.loadedVector.elementAt (i);

    switch (iActionCode)
      {
      // Codes 4, 5, 6, 7 and 31 are the virtual circuit actions.
      case 0x04:
      case 0x05:
      case 0x06:
      case 0x07:
      case 0x1F:
         size = this.put_VCACT$ (obj, packet, iOffset);

          break;
      // Codes 10, 11 and 12 are the channel actions.
      case 0x0A:
      case 0x0B:
      case 0x0C:
        size = this.put_CHACT$ (obj, packet, iOffset);

        break;

      // Codes 17 to 20 and 34 to 37 are the adapter and IP adapter actions. Start and stop use the
      // same layout, so their input value of 0 is still written.
      case 0x11:
      case 0x12:
      case 0x13:
      case 0x14:
      case 0x22:
      case 0x23:
      case 0x24:
      case 0x25:
        size = this.put_BUSACT$ (obj, packet, iOffset);

        break;

      // Code 67 is port priority; 0x44 below is 68, circuit priority.
      case 0x43:
         size = this.put_PORTACT$ (obj, packet, iOffset);

        break;

      case 0x44:
         size = this.put_CIRCACT$ (obj, packet, iOffset);

        break;
      default:
        };


    return (size);
    } // end of "putManagementParameters ();"


  /**
    * <p>This method writes the management parameter data for the
    *  virtual circuit actions.</p>
  */

  private int put_VCACT$ (VMSFixLANObj obj, Packet packet, int iOffset)
    {

    // Writes an 8-byte header, with its length (8) in byte 0 and the fix's input value as an int
    // at byte 4. It then writes a 24-byte block whose first 16 bytes hold the counted node name (a
    // length byte, then up to 15 characters) and whose last 8 bytes stay zero.
    byte[] struct, ascic;
    int iPos;
    int iLen = 0;

    try
      {
      iPos = iOffset;

      iLen = 8;
      struct = new byte [iLen];

      struct [0] = (byte)struct.length;

      this.bC.setInt (obj.getInputValue (), struct, 4);

      System.arraycopy (struct, 0, packet.buffer, iPos, iLen);
      iPos += iLen;


      CluVCFixContext context = (CluVCFixContext)obj.getContext ();


      // New arrays are zero-filled, so unused name bytes and bytes 16 to 23 are sent as zeros.
      struct = new byte[24];
      ascic = new byte [16];

      // Counted (ASCIC) node name
      ascic [0] = (byte)context.sNodeName.length ();
      // A node name longer than 15 characters does not fit. The copy throws, the catch logs it
      // under the debug flag, and the 24-byte block is not written.
      System.arraycopy (context.sNodeName.getBytes (), 0, ascic, 1, ascic [0]);

      System.arraycopy (ascic, 0, struct, 0, 16);
      System.arraycopy (struct,0,packet.buffer,iPos, 24);
      }
    catch (Exception e)
      {
      if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSFixLAN.put_VCACT$ - Exception: "+e, e);
      }


    // The size is added outside the try, so 32 is returned even when the block was not written.
    iLen += 24;

    return (iLen);
    } // end of "put_VCACT$ ();"

//------------------------------------------------------------------------------

  /**
    * <p>This method writes the management parameter data for the
    *  channel actions.</p>
  */

  private int put_CHACT$ (VMSFixLANObj obj, Packet packet, int iOffset)
    {

    // After the same 8-byte header, writes a 48-byte block: the counted node name at 0..15, the VC
    // hint int at 20, the counted remote device at 24..31, the counted bus device at 32..39 and
    // the channel hint int at 44. It returns 56. Device names hold at most 7 characters and the
    // node name at most 15.
    byte[] struct, aNodeName, aBusDev, aRmtDev, aChNam;
    int iPos;
    boolean bUseHints = false;
    int iLen = 0;

    try
      {
      iPos = iOffset;


      //Use VC and channel hints if the PEA supports them
      bUseHints = this.node.getNodeRegistrationData ().findByName ("PEA").checkMinVersion (1, 2);


      iLen = 8;
      struct = new byte [iLen];

      struct[0] = (byte)iLen;

      this.bC.setInt (obj.getInputValue (),struct,4);

      System.arraycopy (struct, 0, packet.buffer, iPos, iLen);
      iPos += iLen;


      CluChannelFixContext context = (CluChannelFixContext)obj.getContext ();

      aNodeName = new byte [16];
      aNodeName [0] = (byte)context.sNodeName.length ();
      System.arraycopy (context.sNodeName.getBytes (), 0, aNodeName, 1, aNodeName [0]);

      aBusDev = new byte [8];
      aBusDev[0] = (byte)context.sBusDev.length ();
      System.arraycopy (context.sBusDev.getBytes (), 0, aBusDev, 1, aBusDev [0]);

      aRmtDev = new byte [8];
      aRmtDev [0] = (byte)context.sRmtDev.length ();
      System.arraycopy (context.sRmtDev.getBytes (), 0, aRmtDev, 1, aRmtDev [0]);


      aChNam = new byte [48];


      //Build string
      System.arraycopy (aNodeName, 0, aChNam, 0, 16);
      // The copy order does not matter because the regions do not overlap; the remote device at 24
      // comes before the bus device at 32.
      System.arraycopy (aBusDev, 0, aChNam, 32, 8);
      System.arraycopy (aRmtDev, 0, aChNam, 24, 8);

      // The hints are written only when the node's PEA registration passes checkMinVersion(1, 2);
      // otherwise bytes 20..23 and 44..47 stay zero.
      if (bUseHints)
        {
        this.bC.setInt (context.iVCHint, aChNam, 20);
        this.bC.setInt (context.iChHint, aChNam, 44);
        }


      System.arraycopy (aChNam, 0, packet.buffer, iPos, 48);
      }
    catch (Exception e)
      {
      if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSFixLAN.put_CHACT$ - Exception: "+e, e);
      }


    // 56 is returned even if an exception stopped the block copy.
    iLen += 48;

    return (iLen);
    } // end of "put_CHACT$ ();"

  /**
    * <p>This method writes the management parameter data for the
    *  adapter (bus) actions.</p>
  */

  private int put_BUSACT$ (VMSFixLANObj obj, Packet packet, int iOffset)
    {
        // After the 8-byte header, writes a 16-byte block with the counted adapter name (at most 7
        // characters) in its first 8 bytes and zeros after, then returns 24.
        int iPos;
        int iLen = 0;
        byte[] struct;
        byte[] aAdapterName;

    try
      {
      iPos = iOffset;

      iLen = 8;
      struct = new byte [iLen];

      struct[0] = (byte)iLen;

      this.bC.setInt (obj.getInputValue (),struct,4);

      System.arraycopy (struct, 0, packet.buffer, iPos, iLen);
      iPos += iLen;

      CluAdapterFixContext context = (CluAdapterFixContext)obj.getContext ();

      // This line is logged on every call, not only when a debug flag is set.
      StatusLogger.postStatus ("VMSFixLAN.put_BUSACT$() - Adapter name = >"+context.sAdapter+"<");


      struct = new byte [16];

      aAdapterName = new byte [8];
      aAdapterName[0] = (byte)context.sAdapter.length ();
      System.arraycopy (context.sAdapter.getBytes (), 0, aAdapterName, 1, aAdapterName[0]);

      System.arraycopy (aAdapterName, 0, struct, 0, 8);

      System.arraycopy (struct, 0, packet.buffer, iPos, 16);
      }
    catch (Exception e)
      {
      if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSFixLAN.put_BUSACT$ - Exception: "+e, e);
      }

    // 24 is returned whether or not the copies succeeded.
    iLen += 16;

    return (iLen);
    } // end of "put_BUSACT$ ();"

  /**
    * <p>This method writes the management parameter data for the
    *  port actions.</p>
  */

  private int put_PORTACT$ (VMSFixLANObj obj, Packet packet, int iOffset)
    {
    // The port layout matches the adapter one: the header, then 16 bytes with the counted port
    // name (up to 7 characters) in the first 8. It returns 24.
    int iPos;
    int iLen = 0;
    byte[] struct;
    byte[] aPortName;

    try
      {
      iPos = iOffset;

      iLen = 8;
      struct = new byte [iLen];

      struct[0] = (byte)iLen;

      this.bC.setInt (obj.getInputValue (),struct,4);

      System.arraycopy (struct, 0, packet.buffer, iPos, iLen);
      iPos += iLen;

      CluPortFixContext port = (CluPortFixContext)obj.getContext ();

      aPortName = new byte [8];

      aPortName[0] = (byte)port.sPort.length ();
      System.arraycopy (port.sPort.getBytes (), 0, aPortName, 1, aPortName[0]);


      struct = new byte [16];

      System.arraycopy (aPortName, 0, struct, 0, 8);

      System.arraycopy (struct, 0, packet.buffer, iPos, 16);
      }
    catch (Exception e)
      {
      if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSFixLAN.put_PORTACT$ - Exception: "+e, e);
      }

    // 24 is returned whatever happened inside the try.
    iLen += 16;

    return (iLen);
    } // end of "put_PORTACT$ ();"

  /**
    * <p>This method writes the management parameter data for the
    *  circuit actions.</p>
  */

  private int put_CIRCACT$ (VMSFixLANObj obj, Packet packet, int iOffset)
    {
    // After the header, writes 48 bytes: the counted node name at 0..15, the counted port name at
    // 16..31 and the remote station ID written by setLong at offset 32. It returns 56. Here the
    // port name may be up to 15 characters.
    int iPos;
    int iLen = 0;
    byte[] struct;
    byte[] aPortName, aNodeName;

    try
      {
      iPos = iOffset;

      iLen = 8;
      struct = new byte [iLen];

      struct[0] = (byte)iLen;

      this.bC.setInt (obj.getInputValue (),struct,4);

      System.arraycopy (struct, 0, packet.buffer, iPos, iLen);
      iPos += iLen;

      CluCircuitFixContext circ = (CluCircuitFixContext)obj.getContext ();

      aPortName = new byte [16];

      aPortName[0] = (byte)circ.sPort.length ();
      System.arraycopy (circ.sPort.getBytes (), 0, aPortName, 1, aPortName[0]);


      aNodeName = new byte [16];

      aNodeName[0] = (byte)circ.sNodeName.length ();
      System.arraycopy (circ.sNodeName.getBytes (), 0, aNodeName, 1, aNodeName[0]);


      struct = new byte [48];

      // The port name sits after the node name even though it is copied first.
      System.arraycopy (aPortName, 0, struct, 16, 16);
      System.arraycopy (aNodeName, 0, struct, 0, 16);
      this.bC.setLong (circ.iRStationID, struct, 32);

      System.arraycopy (struct, 0, packet.buffer, iPos, 48);
      }
    catch (Exception e)
      {
      if (VMSFixParameters.get_FIX_DEBUG_FLG ())
        StatusLogger.postStatus ("VMSFixLAN.put_CIRCACT$ - Exception: "+e, e);
      }

    // The fixed 56 is returned even when the block copy was skipped by an exception.
    iLen += 48;

    return (iLen);
    } // end of "put_CIRCACT$ ();"

  } // end of class "VMSFixLAN.java"
