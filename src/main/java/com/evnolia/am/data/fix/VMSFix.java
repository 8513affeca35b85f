/*
 * Turns fix requests for one OpenVMS node into fix objects, keeps them in work queues per function
 * type, and moves them through sending, reply parsing, polling and completion. Callers either
 * create an attachable fix with createFixBaseObjProxy and queue it through
 * initiateFix(ContentProxy), or create and queue a hidden fix in one step with a typed initiateFix
 * overload; both paths end in queueFix, which puts the fix in SEND and switches on the periodic
 * task. Each periodicTasks cycle holds the workQueues lock while it builds at most one send packet
 * and one poll packet, then times out fixes left waiting in DATA_PENDING. Replies arrive through
 * processData, which holds the same lock while it matches the echoed fix IDs to pending fixes and
 * parses one output record per fix. A shared bProcessingFixes flag is cleared on several failures,
 * and from then on queueFix rejects every request.
 */
package com.evnolia.am.data.fix;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.PrgCodeConstantsPublic;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.VMSReturnStatusConstants;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.util.FormatDateTime;

import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queues fix requests for an OpenVMS node, sends them to the node in packets,
 * polls for pending results and processes the returned fix data.
 */

public class VMSFix extends VMSDataHandler implements IFixPeriodicTasks
{

  /**
   * Status codes returned by the public initiateFix methods and by the packet load helpers. A
   * packet write counts as success only when vmsNode.queuePacket returns 0, the same value as
   * AVAILMAN_SUCCESS.
   */
  private final static int AVAILMAN_SUCCESS = 0;
  private final static int AVAILMAN_FAILURE = 1;

  
  /**
   * Work queues kept for each fix function type.
   */
  private enum FixQueue
  {
     SEND,               // queue for any fixes that need to be sent (sendFixPacket)
     LOADED,             // queue for any fixes loaded into the packet being built
     POLL,               // queue for any fixes that need to be polled (pollFixPacket)
     DATA_PENDING,       // queue for fixes waiting for a reply from the node
     PROCESSING;         // queue for processing fix requests that occurs during send and poll fixes (sendFixPacket,pollFixPacket,processFixOutput)
  }
   
  /**
   * timeoutFixObjs adds this to the time a fix's packet was stamped, so a fix stamped at 5000 ms
   * expires on the first scan at or after 17000 ms.
   */
  private static int FIX_TIMEOUT          = 1000*12;    // 12 second timeout value
  
  /**
   * Byte offsets into the fix context block at the start of a reply: a short length at 0, an int
   * function type at 2, an int fix count at 6, then one 4-byte fix ID per fix starting at 10.
   */
  private static int PKT_CXT_LENGTH_STATUS     = 0;
  private static int PKT_CXT_FIX_FUNCTION_TYPE = 2;
  private static int PKT_CXT_NUM_FIXES         = 6;
  private static int PKT_CXT_FIXID_START       = 10;
  /**
   * The header alone is 10 bytes, so a context with no IDs is the smallest processFixContext
   * accepts, and a context with n IDs must be exactly 10 + 4n long; 3 IDs give 22.
   */
  private static int PKT_CXT_MIN_SIZE = PKT_CXT_FIXID_START;
  private static int PKT_CXT_FIXID_LENGTH      = 4;
  private static int PKT_CXT_HEADER_LENGTH     = PKT_CXT_FIXID_START;  
  
  /**
   * Byte offsets into one fix output record. The short at 0 is the record length, or a negative
   * status with the length moved to offset 4. The fix status sits at 2 and is read as a short, or
   * as an int when checking for a receipt. The data length is a short at 4 and the data starts at
   * 6, so PKT_DATA_LENGTH and PKT_ERROR_LENGTH share offset 4, one for success records and one for
   * error records.
   */
  private static int PKT_LENGTH_STATUS       = 0;
  private static int PKT_FIX_STATUS          = 2;
  private static int PKT_DATA_LENGTH         = 4;
  private static int PKT_ERROR_LENGTH        = 4;
  private static int PKT_DATA_FIELD          = 6;
  
  /**
   * Node this handler serves; it supplies the node name, the event distributor, data collector
   * capabilities, packet creation and queuing, and program loading.
   */
  private VMSNode                            vmsNode;
  /**
   * Holds one map for every FixFunctionType, each with all five FixQueue queues, filled in the
   * constructor so no lookup returns null. Moves between queues happen under
   * synchronized(workQueues) in queueFix, periodicTasks and processData, and every helper that
   * moves fixes is called from inside one of those blocks.
   */
  private EnumMap<FixFunctionType, EnumMap<FixQueue,Queue<VMSFixBaseObj>>> workQueues;  // structure to hold work queues
  /**
   * Periodic task built around this object; queueFix turns it on when it is off, and periodicTasks
   * turns it off once every queue is empty.
   */
  private VMSFixPeriodicTask                 fixPeriodicTask;
  /**
   * Builds the return status message set on a fix from its status fields before the fix completes;
   * it needs the node's event distributor, so it is created only after vmsNode is set.
   */
  private VMSFixReport                       fixReport;
  /**
   * Content plugin that each createFixBaseObjProxy overload hands the new fix to, just before
   * looking up the attachable content for that fix.
   */
  private VMSFixPluginForAC                  fixGhostAC;
  /**
   * Cleared when the node cannot load a program, when requeueing meets a fix in an unexpected
   * state, or when a reply yields status 44 or SS$_NOSUCHOBJ. No code here sets it back to true,
   * so after that queueFix completes every new fix at once as FIXESDISABLED.
   */
  private boolean  bProcessingFixes        = true;
  /**
   * Capability flags read once from the node's data collector in the constructor; a change in
   * capabilities later is not picked up by this object.
   */
  private boolean bCanDoPageFileQuotaFix = false;
  /**
   * Changes how FID_TO_FILENAME sends its second input value and where the returned file name
   * starts in the reply.
   */
  private boolean bCanDoODS5Filenames    = false;
  
  @Override
  protected String getNodeName() {

     return vmsNode.getNodeName();
  }

  @Override
  protected EventDistributor getCentralEventsList() {

     return vmsNode.getAE_Hooks().getDistributor();
  }

  public ContentProxy getVMSFixProxy() {

     return fixGhostAC.getLocalProxy();
  }

  public boolean canDoPageFileQuotaFix() { return bCanDoPageFileQuotaFix; }

  /**
   * vmsNode must be assigned before fixReport is built, because getCentralEventsList reads it.
   * Each FixFunctionType gets its own five queues, so a packet only ever carries fixes of one
   * function type.
   */
  public VMSFix(VMSNode vmsNode)
  {
     super();
     
     this.vmsNode = vmsNode;
     fixReport    = new VMSFixReport(getCentralEventsList(),vmsNode);
     fixPeriodicTask = new VMSFixPeriodicTask(this);
     workQueues = new EnumMap<FixFunctionType, EnumMap<FixQueue, Queue<VMSFixBaseObj>>>( FixFunctionType.class);
     
     for (FixFunctionType ft : FixFunctionType.values())
     {
        EnumMap<FixQueue, Queue<VMSFixBaseObj>> workQueueMap = new EnumMap<FixQueue, Queue<VMSFixBaseObj>>(FixQueue.class);
        for (FixQueue q : FixQueue.values())
        {
            // ConcurrentLinkedQueue iterators are weakly consistent and support remove, which the
            // queue walks in this class use to pull fixes out while scanning.
            Queue<VMSFixBaseObj> queue =new ConcurrentLinkedQueue<VMSFixBaseObj>();
            workQueueMap.put(q, queue);
        }
        workQueues.put(ft,workQueueMap);
     }
    
     // Data collector support for ODS-5 file names and the page file quota fix.
     bCanDoODS5Filenames    = vmsNode.getDataCollectorCapabilities().hasCapability(3);
     bCanDoPageFileQuotaFix = vmsNode.getDataCollectorCapabilities().hasCapability(4);
     
     // The plugin is stored both in the inherited aGhostAC field and in fixGhostAC, so both names
     // refer to the same object.
     aGhostAC = fixGhostAC = new VMSFixPluginForAC(true, this, this.vmsNode);
  }

  /**
   * Creates an attachable CRASH_NODE or ADJUST_QUORUM fix without queueing it and returns the
   * content proxy found for the fix's content key. It returns null when fixProxy does not resolve
   * to this exact VMSFix instance or when the type is not one of those two. The fix is queued
   * later by passing the returned proxy to initiateFix(ContentProxy).
   */
  public ContentProxy createFixBaseObjProxy(ContentProxy fixProxy, FixType fixType, final int iFixContext)
  {
     ContentProxy    contentProxy = null;
     VMSFixNodeObj    fixNodeObj  = null;
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.createFixBaseObjProxy for node " + vmsNode.getNodeName() +
                           " - fixType & iFixContext = " +
                           fixType + " 0x" + Integer.toHexString(iFixContext).toUpperCase());

     // Validate proxy state - must be a proxy to a local VMSFix object.
     if (this == ContentBroker.getRawLocal(fixProxy))
     {
        if ((fixNodeObj = createFix(fixType,iFixContext)) == null)
           return null;
     }
     else
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.createFixBaseObjProxy - VMSFix proxy is invalid");
        return null;
     }
     // The lock pairs setFixBaseObj with the content lookup, so a concurrent call to another
     // overload cannot replace the plugin's fix object between the two steps; the lookup uses the
     // new fix's content key with an empty name.
     synchronized (this)
     {
        fixGhostAC.setFixBaseObj(fixNodeObj);
        int iContentKey = fixNodeObj.getContentKey();
        contentProxy = ContentBroker.findAttachableContent(fixProxy, iContentKey, "");
     }
     return contentProxy;
  }

  /**
   * Process variant for DELETE_PROC, EXIT_IMAGE, SUSPEND_PROC, RESUME_PROC, PURGE_WS,
   * GET_IMAGENAME and GET_PRCMEM on the process iEPID; any other type yields null. Proxy
   * validation, locking and content lookup work as in the node variant above.
   */
  public ContentProxy createFixBaseObjProxy(ContentProxy fixProxy, int iEPID, FixType fixType, final int iFixContext)
  {
     ContentProxy    contentProxy = null;
     VMSFixBaseObj fixObj = null;
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.createFixBaseObjProxy for node " + vmsNode.getNodeName() +
                           ", process 0x" + Integer.toHexString(iEPID).toUpperCase() +
                           " - fixType & iFixContext = " +
                           fixType + " 0x" + Integer.toHexString(iFixContext).toUpperCase());

     // Validate proxy state - must be a proxy to a local VMSFix object.
     if (this == ContentBroker.getRawLocal(fixProxy))
     {
        if ((fixObj = createFix(iEPID, fixType, iFixContext)) == null)
           return null;
     }
     else
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.createFixBaseObjProxy - VMSFix proxy is invalid");
        return null;
     }
     synchronized (this)
     {
        fixGhostAC.setFixBaseObj(fixObj);
        int iContentKey = fixObj.getContentKey();
        contentProxy = ContentBroker.findAttachableContent(fixProxy, iContentKey, "");
     }
     return contentProxy;
  }

  /**
   * Disk variant for CANCEL_MV and CANCEL_MV_SSM on the unit iUCB, with the disk name stored in
   * the fix; other types yield null.
   */
  public ContentProxy createFixBaseObjProxy(ContentProxy fixProxy, int iUCB, FixType fixType, final int iFixContext, final String sDiskName)
  {
     ContentProxy    contentProxy = null;
     VMSFixBaseObj fixObj = null;
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.createFixBaseObjProxy for node " + vmsNode.getNodeName() +
                           ", UCB 0x" + Integer.toHexString(iUCB).toUpperCase() +
                           " - fixType, iFixContext & sDiskName = " +
                           fixType + " 0x" + Integer.toHexString(iFixContext).toUpperCase() +
                           " " + sDiskName);

     // Validate proxy state - must be a proxy to a local VMSFix object.
     if (this == ContentBroker.getRawLocal(fixProxy))
     {
        if ((fixObj = createFix(iUCB, fixType, iFixContext, sDiskName)) == null)
           return null;
     }
     else
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.createFixBaseObjProxy - VMSFix proxy is invalid");
        return null;
     }
     synchronized (this)
     {
        fixGhostAC.setFixBaseObj(fixObj);
        int iContentKey = fixObj.getContentKey();
        contentProxy = ContentBroker.findAttachableContent(fixProxy, iContentKey, "");
     }
     return contentProxy;
  }

  /**
   * Accepts only PROC_PRIORITY, which carries one value; the identifier is passed on as the EPID
   * of a VMSFixProcessObj.
   */
  public ContentProxy createFixBaseObjProxy(ContentProxy fixProxy, int iEPIDorUCB, FixType fixType, final int iFixValue, final int iFixContext)
  {
     ContentProxy    contentProxy = null;
     VMSFixBaseObj fixObj = null;
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.createFixBaseObjProxy for node " + vmsNode.getNodeName() +
                           ", process 0x" + Integer.toHexString(iEPIDorUCB).toUpperCase() +
                           " - fixType, iFixValue & iFixContext = " +
                           fixType + " " + iFixValue + " 0x" + Integer.toHexString(iFixContext).toUpperCase());

     // Validate proxy state - must be a proxy to a local VMSFix object.
     if (this == ContentBroker.getRawLocal(fixProxy))
     {
        if ((fixObj = createFix(iEPIDorUCB, fixType, iFixValue, iFixContext)) == null)
           return null;
     }
     else
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.createFixBaseObjProxy - VMSFix proxy is invalid");
        return null;
     }
     synchronized (this)
     {
        fixGhostAC.setFixBaseObj(fixObj);
        int iContentKey = fixObj.getContentKey();
        contentProxy = ContentBroker.findAttachableContent(fixProxy, iContentKey, "");
     }
     return contentProxy;
  }

  /**
   * Accepts ADJUST_WS and the nine PROC_LIMIT_ types; both the requested value and the original
   * value are stored in the process fix.
   */
  public ContentProxy createFixBaseObjProxy(ContentProxy fixProxy, int iEPIDorUCB, FixType fixType, final int iFixValue,
                                            int iFixOrigValue, final int iFixContext)
  {
     ContentProxy    contentProxy = null;
     VMSFixBaseObj fixObj = null;
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.createFixBaseObjProxy for node " + vmsNode.getNodeName() +
                           ", process 0x" + Integer.toHexString(iEPIDorUCB).toUpperCase() +
                           " - fixType, iFixValue, iFixOrigValue & iFixContext = " +
                           fixType + " " + iFixValue + " " +  iFixOrigValue + " 0x" + Integer.toHexString(iFixContext).toUpperCase());

     // Validate proxy state - must be a proxy to a local VMSFix object.
     if (this == ContentBroker.getRawLocal(fixProxy))
     {
        if ((fixObj = createFix(iEPIDorUCB, fixType, iFixValue, iFixOrigValue, iFixContext)) == null)
           return null;
     }
     else
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.createFixBaseObjProxy - VMSFix proxy is invalid");
        return null;
     }
     synchronized (this)
     {
        fixGhostAC.setFixBaseObj(fixObj);
        int iContentKey = fixObj.getContentKey();
        contentProxy = ContentBroker.findAttachableContent(fixProxy, iContentKey, "");
     }
     return contentProxy;
  }

  /**
   * Accepts only FID_TO_FILENAME; the value array becomes the fix's inputs with -1 in place of a
   * process ID, and loadFixIntoPacket later reads inputs 0 to 4 of this fix.
   */
  public ContentProxy createFixBaseObjProxy(ContentProxy fixProxy, FixType fixType, final int[] iFixValues, final int iFixContext)
  {
     ContentProxy          contentProxy = null;
     VMSFixProcessObj fixProcessObj = null;
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
     {
        System.out.print("VMSFix.createFixBaseObjProxy for node " + vmsNode.getNodeName() +
                         " - fixType, iFixContext & iFixValues[] = " +
                         fixType + " 0x" + Integer.toHexString(iFixContext).toUpperCase() + " {");
        String sTemp = "";
        for (int i = 0; i < iFixValues.length; i++)
           sTemp += " 0x" + Integer.toHexString(iFixValues[i]).toUpperCase();
        System.out.println(sTemp + " }");
     }

     // Validate proxy state - must be a proxy to a local VMSFix object.
     if (this == ContentBroker.getRawLocal(fixProxy))
     {
        if ((fixProcessObj = createFix(fixType, iFixValues, iFixContext)) == null)
           return null;
     }
     else
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.createFixBaseObjProxy - VMSFix proxy is invalid");
        return null;
     }
     synchronized (this)
     {
        fixGhostAC.setFixBaseObj(fixProcessObj);
        int iContentKey = fixProcessObj.getContentKey();
        contentProxy = ContentBroker.findAttachableContent(fixProxy, iContentKey, "");
     }
     return contentProxy;
  }

  /**
   * Factory behind the node variant of createFixBaseObjProxy; an unsupported type is only logged
   * and yields null, which the caller passes on as a null proxy.
   */
  private VMSFixNodeObj createFix(FixType fixType, int iFixContext)
  {
     VMSFixNodeObj fixNodeObj = null;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.createFix for node " + vmsNode.getNodeName() +
                           " - fixType & iFixContext = " + 
                           fixType + " 0x" + Integer.toHexString(iFixContext).toUpperCase());
     switch (fixType)
     {
        case CRASH_NODE:
        case ADJUST_QUORUM:
           // ACCESSIBLE marks a fix reached through a content proxy; completeFixRequest completes
           // such a fix, while a HIDDEN one is disposed instead.
           fixNodeObj = new VMSFixNodeObj(FixObjectType.ACCESSIBLE, fixType, iFixContext);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.createFix - fixType out of bounds, fixType = " + fixType);
           break;
     }
     return fixNodeObj;
  }

  /**
   * Factory for process fixes that need only a process ID; the seven listed types share one
   * constructor and any other type yields null.
   */
  private VMSFixBaseObj createFix(int iEPID, FixType fixType, int iFixContext)
  {
     VMSFixBaseObj fixObj = null;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.createFix for node " + vmsNode.getNodeName() +
                           ", process 0x" + Integer.toHexString(iEPID).toUpperCase() +
                           " - fixType & iFixContext = " +
                           fixType + " 0x" + Integer.toHexString(iFixContext).toUpperCase());
     switch (fixType)
     {
        case DELETE_PROC:
        case EXIT_IMAGE:
        case SUSPEND_PROC:
        case RESUME_PROC:
        case PURGE_WS:
        case GET_IMAGENAME:
        case GET_PRCMEM:
           fixObj = new VMSFixProcessObj(FixObjectType.ACCESSIBLE, fixType, iEPID, iFixContext);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.createFix - fixType out of bounds, fixType = " + fixType);
           break;
     }
     return fixObj;
  }

  /**
   * Factory for disk fixes; the unit and disk name are both kept so loadFixIntoPacket can send the
   * unit in register 1.
   */
  private VMSFixBaseObj createFix(int iUCB, FixType fixType, int iFixContext, String sDiskName)
  {
     VMSFixBaseObj fixObj = null;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.createFix for disk on " + vmsNode.getNodeName() +
                           ", disk name " + sDiskName +
                           " - fixType, iFixContext & sDiskName = " +
                           fixType + " 0x" + Integer.toHexString(iFixContext).toUpperCase() +
                           " " + sDiskName);
     switch (fixType)
     {
        case CANCEL_MV:
        case CANCEL_MV_SSM:
           fixObj = new VMSFixDiskObj(FixObjectType.ACCESSIBLE, fixType, iUCB, iFixContext, sDiskName);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.createFix - fixType out of bounds, fixType = " + fixType);
           break;
     }
     return fixObj;
  }

  /**
   * Factory for PROC_PRIORITY, the only type that carries a single value without an original
   * value.
   */
  private VMSFixBaseObj createFix(int iEPID, FixType fixType, int iFixValue, int iFixContext)
  {
     VMSFixBaseObj fixObj = null;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.createFix for process on " + vmsNode.getNodeName() +
                           " - iEPID, fixType, iFixValue & iFixContext = 0x" + 
                           Integer.toHexString(iEPID).toUpperCase() + " " +
                           fixType + " " + iFixValue + " 0x" +
                           Integer.toHexString(iFixContext).toUpperCase());
     switch (fixType)
     {
        case PROC_PRIORITY:
           fixObj = new VMSFixProcessObj(FixObjectType.ACCESSIBLE, fixType, iEPID,
                                         iFixValue, iFixContext);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.createFix - fixType out of bounds, fixType = " + fixType);
           break;
     }
     return fixObj;
  }

  /**
   * Factory for ADJUST_WS and the PROC_LIMIT_ types; loadFixIntoPacket later separates the limit
   * types by adding the sub-fix code in register 3.
   */
  private VMSFixBaseObj createFix(int iEPID, FixType fixType, int iFixValue, int iFixOrigValue,
                                  int iFixContext)
  {
     VMSFixBaseObj fixObj = null;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.createFix for process " + vmsNode.getNodeName() +
                           " - iEPID, fixType, iFixValue, iFixOrigValue & iFixContext = 0x" +
                           Integer.toHexString(iEPID).toUpperCase() + " " +
                           fixType + " " + iFixValue + " " + iFixOrigValue + 
                           " 0x" + Integer.toHexString(iFixContext).toUpperCase());
     switch (fixType)
     {
        case ADJUST_WS:
        case PROC_LIMIT_AST:
        case PROC_LIMIT_BIO:
        case PROC_LIMIT_BYT:
        case PROC_LIMIT_DIO:
        case PROC_LIMIT_ENQ:
        case PROC_LIMIT_FIL:
        case PROC_LIMIT_PRC:
        case PROC_LIMIT_TQE:
        case PROC_LIMIT_PFQ:
           fixObj = new VMSFixProcessObj(FixObjectType.ACCESSIBLE, fixType, iEPID,
                                         iFixValue, iFixOrigValue, iFixContext);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.createFix - fixType out of bounds, fixType = " + fixType);
           break;
     }
     return fixObj;
  }

  /**
   * Factory for FID_TO_FILENAME; the -1 process ID makes the object a process fix with no process
   * behind it.
   */
  private VMSFixProcessObj createFix(FixType fixType, final int[] iFixValues, final int iFixContext)
  {
     VMSFixProcessObj fixProcessObj = null;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
     {
        System.out.println("VMSFix.createFix for process " + vmsNode.getNodeName() + 
                           " - fixType, & iFixContext = " +
                           fixType + " 0x" + Integer.toHexString(iFixContext).toUpperCase());

        String sTemp = "";
        for (int i = 0; i < iFixValues.length; i++)
           sTemp += "0x" + Integer.toHexString(iFixValues[i]).toUpperCase() + " ";
        System.out.println("    createFix input values(hex) = " + sTemp);
     }
     switch (fixType)
     {
        case FID_TO_FILENAME:
           fixProcessObj = new VMSFixProcessObj(FixObjectType.ACCESSIBLE, fixType,
                                                -1, iFixValues, iFixContext);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.createFix - fixType out of bounds, fixType = " + fixType);
           break;
     }
     return fixProcessObj;
  }

  /**
   * Queues a fix made by createFixBaseObjProxy. The proxy's raw local object must be a
   * VMSFixBaseObj, and reflection then picks the public initiateFix overload whose parameter type
   * equals the fix's runtime class exactly, so VMSFixNodeObj, VMSFixProcessObj and VMSFixDiskObj
   * each reach their own overload and from there queueFix. A fix class without an exact overload
   * raises NoSuchMethodException, which turns into an Error only when a debug flag is set.
   */
  public int initiateFix(ContentProxy fixBaseObjProxy)
  {
     int iStatus = AVAILMAN_SUCCESS;
     VMSFixBaseObj fixBaseObj = (VMSFixBaseObj) ContentBroker.getRawLocal(fixBaseObjProxy);

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
     {
        System.out.println("VMSFix.initiateFix(fix proxy) for node " + vmsNode.getNodeName() +
                           ", fixType = " + fixBaseObj.getFixType() +
                           ", iFixID = 0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() +
                           ", iFixContext = 0x" + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase());
     }
     // use java reflection to determine the new object type to call initiateFix.  This
     // will enable the implementation of fixes that use differing fix base object subclasses.
     try
     {
        // getMethod sees only public methods and matches parameter types exactly, not by
        // assignability, so a subclass of VMSFixProcessObj would need its own overload.
        Method initiateFixMethod = this.getClass().getMethod("initiateFix", new Class[]{fixBaseObj.getClass()});
        // The boxed Integer from the chosen overload is unboxed into the status returned to the
        // caller.
        iStatus = (Integer) initiateFixMethod.invoke(this, new Object[]{fixBaseObj});
     }
     catch (NoSuchMethodException nsme)
     {
        if((VMSFixParameters.get_FIX_DEBUG_FLG()) || (LibParameters.get_EXCEPTION_DEBUG_FLG()))
           throw new Error("VMSFix.initiateFix - missing initiateFix for " + fixBaseObj.getClass());
     }
     catch (Exception e)
     {
        if((VMSFixParameters.get_FIX_DEBUG_FLG()) || (LibParameters.get_EXCEPTION_DEBUG_FLG()))
        {
           System.out.println("VMSFix.initiateFix - exception invoking initiateFix for " +
                              fixBaseObj.getClass() + " - " + e);
           iStatus = AVAILMAN_FAILURE;
        }
     }
     return iStatus;
  }

  /**
   * Reached through the reflective dispatch above; it only logs and hands the fix to queueFix,
   * which does the state check.
   */
  public int initiateFix(VMSFixNodeObj fixNodeObj)
  {

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.initiateFix(fix obj) for node " + vmsNode.getNodeName() + 
                           " - fixType, iFixID & iFixContext = " +  fixNodeObj.getFixType() +
                           " 0x" + Integer.toHexString(fixNodeObj.getFixID()).toUpperCase() +
                           " 0x" + Integer.toHexString(fixNodeObj.getFixContext()).toUpperCase());
     return queueFix(fixNodeObj);
  }

  /**
   * Creates and queues a HIDDEN node fix in one step, for callers that need no proxy. Because
   * completeFixRequest disposes hidden fixes, only the status returned here reaches the caller.
   * Types other than CRASH_NODE and ADJUST_QUORUM return AVAILMAN_FAILURE without creating
   * anything.
   */
  public int initiateFix(FixType fixType, int iFixContext)
  {
     VMSFixNodeObj fixNodeObj = null;
     int iStatus = AVAILMAN_SUCCESS;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.initiateFix(fix, context) for node " + vmsNode.getNodeName() +
                           " - fixType & iFixContext = " + fixType +
                           " 0x" + Integer.toHexString(iFixContext).toUpperCase());
     switch (fixType)
     {
        case CRASH_NODE:
        case ADJUST_QUORUM:
           fixNodeObj = new VMSFixNodeObj(FixObjectType.HIDDEN, fixType, iFixContext);
           iStatus = queueFix(fixNodeObj);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.initiateFix - fixType out of bounds, fixType = " + fixType);
           iStatus = AVAILMAN_FAILURE;
           break;
     }
     return iStatus;
  }

  /**
   * Target of the reflective dispatch for process fixes; the EPID and IDs are only logged before
   * queueFix takes over.
   */
  public int initiateFix(VMSFixProcessObj fixProcessObj)
  {

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.initiateFix(fix obj) for node " + vmsNode.getNodeName() +
                           ", EPID = 0x" + Integer.toHexString(fixProcessObj.getEPID()).toUpperCase() +
                           ", fixType = " + fixProcessObj.getFixType() +
                           ", iFixID = 0x" + Integer.toHexString(fixProcessObj.getFixID()).toUpperCase() +
                           ", iFixContext = 0x" + Integer.toHexString(fixProcessObj.getFixContext()).toUpperCase());
    return queueFix(fixProcessObj);
}

  /**
   * Target of the reflective dispatch for disk fixes; the disk name appears only in the debug
   * line.
   */
  public int initiateFix(VMSFixDiskObj fixDiskObj)
  {

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.initiateFix(fix obj) for node " + vmsNode.getNodeName() +
                           ", UCB = 0x" + Integer.toHexString(fixDiskObj.getUCB()).toUpperCase() +
                           ", fixType = " + fixDiskObj.getFixType() +
                           ", iFixID = 0x" + Integer.toHexString(fixDiskObj.getFixID()).toUpperCase() +
                           ", iFixContext = 0x" + Integer.toHexString(fixDiskObj.getFixContext()).toUpperCase() +
                           ", sDiskName = " + fixDiskObj.getDiskName());
    return queueFix(fixDiskObj);
}

  /**
   * Hidden process fix for the same seven types as the matching createFix; any other type returns
   * AVAILMAN_FAILURE with nothing queued.
   */
  public int initiateFix(int iEPID, FixType fixType, int iFixContext)
  {
     VMSFixBaseObj fixObj = null;
     int iStatus = AVAILMAN_SUCCESS;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.initiateFix(EPID, fix, context) for node " + vmsNode.getNodeName() +
                           " - iEPID, fixType & iFixContext = 0x" +
                           Integer.toHexString(iEPID).toUpperCase() + " " + fixType +
                           " 0x" + Integer.toHexString(iFixContext).toUpperCase());
     switch (fixType)
     {
        case DELETE_PROC:
        case EXIT_IMAGE:
        case SUSPEND_PROC:
        case RESUME_PROC:
        case PURGE_WS:
        case GET_IMAGENAME:
        case GET_PRCMEM:
           fixObj = new VMSFixProcessObj(FixObjectType.HIDDEN, fixType, iEPID, iFixContext);
           iStatus = queueFix(fixObj);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.initiateFix - fixType out of bounds, fixType = " + fixType);
           iStatus = AVAILMAN_FAILURE;
           break;
     }
     return iStatus;
  }

  /**
   * Hidden disk fix for the two cancel types; any other type returns AVAILMAN_FAILURE with nothing
   * queued.
   */
  public int initiateFix(int iUCB, FixType fixType, int iFixContext, String sDiskName)
  {
     VMSFixBaseObj fixObj = null;
     int iStatus = AVAILMAN_SUCCESS;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.initiateFix(UCB, fix, context, diskname) for node " + vmsNode.getNodeName() +
                           " - iEPID, fixType, iFixContext & sDiskName = 0x" +
                           Integer.toHexString(iUCB).toUpperCase() + " " + fixType +
                           " 0x" + Integer.toHexString(iFixContext).toUpperCase() +
                           " " + sDiskName);
     switch (fixType)
     {
        case CANCEL_MV:
        case CANCEL_MV_SSM:
           fixObj = new VMSFixDiskObj(FixObjectType.HIDDEN, fixType, iUCB, iFixContext, sDiskName);
           iStatus = queueFix(fixObj);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.initiateFix - fixType out of bounds, fixType = " + fixType);
           iStatus = AVAILMAN_FAILURE;
           break;
     }
     return iStatus;
  }

  /**
   * Hidden PROC_PRIORITY fix; the identifier is stored as the process ID whatever the parameter
   * name suggests.
   */
  public int initiateFix(int iEPIDorUCB, FixType fixType, int iFixValue, int iFixContext)
  {
     VMSFixBaseObj fixObj = null;
     int iStatus = AVAILMAN_SUCCESS;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.initiateFix(EPID, fix, value, context) for node " + vmsNode.getNodeName() +
                           " - iEPID, fixType, iFixValue & iFixContext = 0x" + 
                           Integer.toHexString(iEPIDorUCB).toUpperCase() + " " +
                           fixType + " " + iFixValue + " 0x" +
                           Integer.toHexString(iFixContext).toUpperCase());
     switch (fixType)
     {
        case PROC_PRIORITY:
           fixObj = new VMSFixProcessObj(FixObjectType.HIDDEN, fixType, iEPIDorUCB,
                                         iFixValue, iFixContext);
           iStatus = queueFix(fixObj);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.initiateFix - fixType out of bounds, fixType = " + fixType);
           iStatus = AVAILMAN_FAILURE;
           break;
     }
     return iStatus;
  }

  /**
   * The same types as the matching createFix. Any other type returns AVAILMAN_FAILURE.
   */
  public int initiateFix(int iEPIDorUCB, FixType fixType, int iFixValue, int iFixOrigValue,
                         int iFixContext)
  {
     VMSFixBaseObj fixObj = null;
     int iStatus = AVAILMAN_SUCCESS;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.initiateFix(EPID, fix, value, context) for node " + vmsNode.getNodeName() +
                           " - iEPID, fixType, iFixValue, iFixOrigValue & iFixContext = 0x" + 
                           Integer.toHexString(iEPIDorUCB).toUpperCase() + " " + fixType +
                           " " + iFixValue + " " + iFixOrigValue + " 0x" +
                           Integer.toHexString(iFixContext).toUpperCase());
     switch (fixType)
     {
        case ADJUST_WS:
        case PROC_LIMIT_AST:
        case PROC_LIMIT_BIO:
        case PROC_LIMIT_BYT:
        case PROC_LIMIT_DIO:
        case PROC_LIMIT_ENQ:
        case PROC_LIMIT_FIL:
        case PROC_LIMIT_PRC:
        case PROC_LIMIT_TQE:
        case PROC_LIMIT_PFQ:
           fixObj = new VMSFixProcessObj(FixObjectType.HIDDEN, fixType, iEPIDorUCB,
                                         iFixValue, iFixOrigValue, iFixContext);
           iStatus = queueFix(fixObj);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.initiateFix - fixType out of bounds, fixType = " + fixType);
           iStatus = AVAILMAN_FAILURE;
           break;
     }
     return iStatus;
  }

  /**
   * Hidden FID_TO_FILENAME fix; like the attachable variant it uses -1 as the process ID and the
   * array as its inputs.
   */
  public int initiateFix(FixType fixType, final int[] iFixValues, final int iFixContext)
  {
     VMSFixProcessObj fixProcessObj = null;
     int iStatus = AVAILMAN_SUCCESS;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
     {
        System.out.println("VMSFix.initiateFix(fix, fixValues[], context) for node " + vmsNode.getNodeName() +
                           " - fixType, & iFixContext = " +
                           fixType +
                           " 0x" + Integer.toHexString(iFixContext).toUpperCase());

        String sTemp = "";
        for (int i = 0; i < iFixValues.length; i++)
           sTemp += "0x" + Integer.toHexString(iFixValues[i]).toUpperCase() + " ";
        System.out.println("    initiateFix input values(hex) = " + sTemp);
     }
     switch (fixType)
     {
        case FID_TO_FILENAME:
           fixProcessObj = new VMSFixProcessObj(FixObjectType.HIDDEN, fixType,
                                                -1, iFixValues, iFixContext);
           iStatus = queueFix(fixProcessObj);
           break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.initiateFix - fixType out of bounds, fixType = " + fixType);
           iStatus = AVAILMAN_FAILURE;
           break;
     }
     return iStatus;
  }

  /**
   * Puts a fix at the tail of the SEND queue of its function type and makes sure the periodic task
   * is running. It returns AVAILMAN_FAILURE without queueing when fix processing has been switched
   * off or when the fix is not in CREATED or RESET state.
   */
  private int queueFix(VMSFixBaseObj fixBaseObj)
  {
     int iStatus = AVAILMAN_SUCCESS;

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.queueFix for node " + vmsNode.getNodeName() + " - entry\n" +
                           "    fixType = " + fixBaseObj.getFixType() +
                           ", iFixID = 0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() +
                           ", iFixContext = 0x" + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase() +
                           ", iFixState = " + fixBaseObj.getFixState());

     // Once processing is disabled, the fix is completed at once with status 44 and FIXESDISABLED,
     // so an accessible fix still reaches a final state.
     if (!bProcessingFixes)
     {
        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.queueFix - fix processing is disabled");
        
        completeFixRequest(fixBaseObj,44,FixState.FIXESDISABLED," failed - state FIXESDISABLED");
        return AVAILMAN_FAILURE;
     }

     // A fix refused here is not completed; its state is left as it was.
     if (fixBaseObj.isNotInState(FixState.CREATED, FixState.RESET))
     {
        // only fixes that are in CREATED or RESET state can be queued
        return AVAILMAN_FAILURE;
     }
     
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.queueFix for node " + vmsNode.getNodeName() +
                           " - attempting access to workQueues");
     // The state change and the offer happen under the lock periodicTasks holds, so a send pass
     // sees the fix either fully queued as QUEUED or not at all.
     synchronized (workQueues)
     {
        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.queueFix for node " + vmsNode.getNodeName() +
                              " - gained access to workQueues");
        fixBaseObj.setFixState(FixState.QUEUED);
        workQueues.get(fixBaseObj.getFixFunctionType()).get(FixQueue.SEND).offer(fixBaseObj);
     }

     // periodicTasks switches the task off when every queue is empty, so each queued fix turns it
     // back on if needed.
     if (!fixPeriodicTask.isEnabled())
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.queueFix - fixPeriodicTask not enabled, enabling fixPeriodicTask");
        fixPeriodicTask.enableNodestatePeriodic();
     }
     else
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.queueFix - fixPeriodicTask is enabled");
     }
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.queueFix for node " + vmsNode.getNodeName() + " - exit");

     return iStatus;
  }

  /**
   * Runs one cycle under the workQueues lock: at most one send packet, then at most one poll
   * packet, then a timeout scan of every DATA_PENDING queue, and finally switches the periodic
   * task off when no fix is left anywhere. EnumMap iterates function types in declaration order,
   * so the earliest type with waiting fixes is served first and later types wait for a later
   * cycle.
   */
  public void periodicTasks()
  {
     int iFixTally;
     Iterator <FixFunctionType> workQueuesKeyIterator = null;
     
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
     {
        System.out.println("\nVMSFix.periodicTasks() - entry - for node " + vmsNode.getNodeName() +
                           ", attempting access to workQueues");
        iFixTally = tallyFixesInWorkQueues();
     }
     synchronized (workQueues)
     {
        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        {
           System.out.println("\nVMSFix.periodicTasks() - entry - for node " + vmsNode.getNodeName() +
                              ", gained access to workQueues");
           iFixTally = tallyFixesInWorkQueues();
        }
        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
           workQueuesKeyIterator = workQueues.keySet().iterator();
        for (EnumMap<FixQueue, Queue<VMSFixBaseObj>> workQueueMap : workQueues.values())
        {
           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.periodicTasks, sending out initial fix requests for queue " +
                                 workQueuesKeyIterator.next());
           
           // sendFixPacket returns how many fixes it took from SEND, a count that stays above zero
           // even when the write later fails.
           if (sendFixPacket(workQueueMap) > 0)
              break;                        // if any work was accomplished, skip over remaining work queues
        }
  
        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
           workQueuesKeyIterator = workQueues.keySet().iterator();
        for (EnumMap<FixQueue, Queue<VMSFixBaseObj>> workQueueMap : workQueues.values())
        {
           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.periodicTasks, sending out fix poll requests for queue " +
                                 workQueuesKeyIterator.next());
           
           // The poll pass stops the same way, so one cycle sends at most one poll packet.
           if (pollFixPacket(workQueueMap) > 0)
              break;
        }
        
        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
           workQueuesKeyIterator = workQueues.keySet().iterator();
        for (EnumMap<FixQueue, Queue<VMSFixBaseObj>> workQueueMap : workQueues.values())
        {
           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.periodicTasks, find fixes that have timed out for queue " +
                                 workQueuesKeyIterator.next());
           
           // Only DATA_PENDING is scanned, so fixes waiting in SEND or POLL are never timed out
           // here.
           timeoutFixObjs(workQueueMap.get(FixQueue.DATA_PENDING));
        }
  
        // The tally counts all five queues of every type, so a fix waiting in POLL or DATA_PENDING
        // keeps the periodic task running.
        iFixTally = tallyFixesInWorkQueues();
        if (iFixTally == 0)
           fixPeriodicTask.disableNodestatePeriodic();
  
        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        {
           System.out.println("\nVMSFix.periodicTasks() - exit - for node " + vmsNode.getNodeName());
           iFixTally = tallyFixesInWorkQueues();
        }
     }
  }
  
  /**
   * Builds and queues one request packet from the head of a SEND queue. Fixes are taken in order
   * while the count stays below the smallest fixes-per-packet limit seen so far and the next fix
   * uses the same RM program. Example: with limits 4, 4, 2 the peek at the third fix lowers the
   * limit to 2, so two fixes go out and the third leads the next packet. On success the fixes
   * become SENT in DATA_PENDING; a failed load or write completes the batch as WRTERROR. Returns
   * the number of fixes taken.
   */
  private int sendFixPacket (EnumMap<FixQueue, Queue<VMSFixBaseObj>> workQueueMap)
  {
     int iStatus  = AVAILMAN_SUCCESS;
     int iFixesDone = 0;
     int iFixIDs[];
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.sendFixPacket - entry, node " + vmsNode.getNodeName());
     
     Queue<VMSFixBaseObj> sendQueue = workQueueMap.get(FixQueue.SEND);
     Queue<VMSFixBaseObj> processingQueue = workQueueMap.get(FixQueue.PROCESSING);
     Queue<VMSFixBaseObj> loadedQueue = workQueueMap.get(FixQueue.LOADED);
     Queue<VMSFixBaseObj> pendingQueue = workQueueMap.get(FixQueue.DATA_PENDING);

     // An empty SEND queue returns 0, letting periodicTasks move on to the next function type.
     if (sendQueue.isEmpty())
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.sendFixPacket - exit, no fixes to send");

        return 0;
     }

     // The head fix sets the starting limit, the RM program and the function type for the whole
     // batch.
     VMSFixBaseObj fixBaseObj = sendQueue.peek();     // Use peek to preserve queue position if max exceed
     int iFixesPerPacketMax = fixBaseObj.getFixesPerPacket();
     VMSProgram iFixRMProgram = fixBaseObj.getRMProgram();
     FixFunctionType iFixFunctionType = fixBaseObj.getFixFunctionType();
     
     do {

           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.sendFixPacket, adding fix (ID,fixes/pkt) = " +
                                 "0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() + " " +
                                 iFixesPerPacketMax);
           // A fix leaves SEND only here, so a fix whose program differs stays at the head for a
           // later packet.
           sendQueue.remove();
           processingQueue.offer(fixBaseObj);
           iFixesDone++;

           if (sendQueue.isEmpty())               // If there is no more data in queue then break out of loop
           {
              break;
           }
           fixBaseObj = sendQueue.peek();         // Use peek to preserve queue position for single packet
           // Keeping the minimum means a fix with a limit of 1 is never batched with others:
           // reaching it stops the batch before it, and when it leads, the limit stays 1 after the
           // first fix.
           iFixesPerPacketMax = (iFixesPerPacketMax < fixBaseObj.getFixesPerPacket() ? iFixesPerPacketMax : fixBaseObj.getFixesPerPacket());
       
     } while((iFixesDone < iFixesPerPacketMax) && fixBaseObj.getRMProgram() == iFixRMProgram);
     
     
     // initPacket returns null when no packet can be started; the taken fixes, still QUEUED, then
     // go back to the tail of SEND through requeueRemainingFixRequests, and 0 lets periodicTasks
     // try the next function type.
     Packet packet = vmsNode.initPacket(iFixRMProgram);
     if (packet == null)
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.sendFixPacket - exit, failure on vmsNode.initPacket()");

        requeueRemainingFixRequests(workQueueMap);
        return 0;
     }

     // PROCESSING must be empty before the batch starts, so that it now holds exactly iFixesDone
     // fixes in queue order, matching the array size.
     int i = 0;
     iFixIDs = new int[iFixesDone];
     Iterator<VMSFixBaseObj> queue = processingQueue.iterator();
     while(queue.hasNext())
     {
       fixBaseObj = queue.next();
       iFixIDs[i++] = fixBaseObj.getFixID();
     }
     
     // The context block goes ahead of every fix's program with the IDs in the same order as the
     // programs that follow; processFixContext and processFixOutput later pair reply records with
     // fixes by the order of the reply's IDs.
     loadFixPacketContext(packet, iFixFunctionType, iFixIDs);

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
     {
        StringBuffer sBuffer = new StringBuffer(200);
        sBuffer.append("VMSFix.sendFixPacket - Fix IDs sent = {");
        for (i = 0; i < iFixIDs.length; i++)
           sBuffer.append(" 0x" + Integer.toHexString(iFixIDs[i]).toUpperCase());
        sBuffer.append(" }");
        System.out.println(sBuffer.toString());
     }

     // Each fix leaves PROCESSING before its loader runs and moves to LOADED once the loader
     // succeeds.
     queue = processingQueue.iterator();
     while(queue.hasNext())
     {
       fixBaseObj = queue.next();
       queue.remove();
       try {

              // getDeclaredMethod finds the private loadFixIntoPacket overload whose parameter
              // types equal the fix's runtime class and the packet's runtime class; a fix class
              // without its own overload raises NoSuchMethodException.
              Method loadFixIntoPacketMethod = this.getClass().getDeclaredMethod("loadFixIntoPacket", 
                                                fixBaseObj.getClass(),
                                                packet.getClass());
              // The loader's int result arrives boxed, so it is compared with equals against the
              // boxed AVAILMAN_FAILURE.
              if(loadFixIntoPacketMethod.invoke(this, fixBaseObj, packet).equals(AVAILMAN_FAILURE))
              {
                 iStatus = AVAILMAN_FAILURE;
                 break;
              }
           }
           catch(NoSuchMethodException nsme)
           {
              if((VMSFixParameters.get_FIX_DEBUG_FLG()) || (LibParameters.get_EXCEPTION_DEBUG_FLG()))
                 throw new Error("VMSFix.sendFixPacket - missing loadFixIntoPacket for " + fixBaseObj.getClass());
              }
           catch(Exception e)
           {
              if((VMSFixParameters.get_FIX_DEBUG_FLG()) || (LibParameters.get_EXCEPTION_DEBUG_FLG()))
              {
                 System.out.println("VMSFix.sendFixPacket - exception invoking loadFixIntoPacket for " +
                                    fixBaseObj.getClass() + " - " + e);
                 iStatus = AVAILMAN_FAILURE;
                 break;
              }
           }
           loadedQueue.offer(fixBaseObj);
     }

     // Only a fully loaded packet is closed with the done opcode, finished by the node and queued
     // for writing.
     if (iStatus == AVAILMAN_SUCCESS)
     {
        finishLoadingPacket(packet);     // Finish loading packet
        if (VMSFixParameters.get_FIX_DEBUG_DUMP_PACKET_FLG())
        {
           System.out.println("\nPacket dump");
           packet.dumpPacket();
        }
        int iStat = vmsNode.queuePacket(packet);
        packet = null;
        iStatus = (iStat == 0 ? AVAILMAN_SUCCESS : AVAILMAN_FAILURE);
     }

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.sendFixPacket - Write status = 0x" + Integer.toHexString(iStatus).toUpperCase());
     if (iStatus == AVAILMAN_SUCCESS)
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.sendFixPacket - FIX packet sent");
        // Each fix's send time is stamped here, which starts the 12-second window timeoutFixObjs
        // applies once the fix is in DATA_PENDING.
        queue = loadedQueue.iterator();
        while(queue.hasNext())
        {
          fixBaseObj = queue.next();
          queue.remove();
          fixBaseObj.setPacketTimeSent(System.currentTimeMillis());
          fixBaseObj.setFixState(FixState.SENT);
          pendingQueue.offer(fixBaseObj);
        }
     }
     else
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.sendFixPacket - FIX packet write error");
        // Fixes not yet loaded and fixes already loaded are both completed with AM$_ERROR and
        // WRTERROR, which leaves both staging queues empty for the next batch.
        completeRemainingFixRequests(processingQueue,VMSReturnStatusConstants.AM$_ERROR,FixState.WRTERROR,
                                           " failed - state WRTERROR");
        completeRemainingFixRequests(loadedQueue,VMSReturnStatusConstants.AM$_ERROR,FixState.WRTERROR,
              " failed - state WRTERROR");
     }

     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.sendFixPacket - exit, fixes processed = " + iFixesDone);
     // The count covers every fix taken from SEND, whatever the write status, so periodicTasks
     // treats this cycle's send slot as used.
     return iFixesDone;
  }

  /**
   * Loads register 0 with the node fix code and appends the fix's program and end marker;
   * sendFixPacket reaches it through reflection.
   */
  private int loadFixIntoPacket(VMSFixNodeObj fixNodeObj, Packet packet)
  {
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.loadFixIntoPacket(fixNodeObj) for node " + vmsNode.getNodeName() +
                           " - fixType, iFixID & iFixContext = " +
                           fixNodeObj.getFixType() +
                           " 0x" + Integer.toHexString(fixNodeObj.getFixID()).toUpperCase() +
                           " 0x" + Integer.toHexString(fixNodeObj.getFixContext()).toUpperCase());

     int iRMFix = fixNodeObj.getRMFix();
     loadRegArg(packet, 0, iRMFix);
     return loadProgramIntoPacket(fixNodeObj.getRMProgram(), packet);
  }

  /**
   * For the two cancel types, loads register 0 with the fix code and register 1 with the unit
   * iUCB; any other type loads no registers but still appends its program.
   */
  private int loadFixIntoPacket(VMSFixDiskObj fixDiskObj, Packet packet)
  {
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.loadFixIntoPacket(fixDiskObj) for disk " + vmsNode.getNodeName() +
                           " - fixType, iFixID & iFixContext = " +
                           fixDiskObj.getFixType() +
                           " 0x" + Integer.toHexString(fixDiskObj.getFixID()).toUpperCase() +
                           " 0x" + Integer.toHexString(fixDiskObj.getFixContext()).toUpperCase());

     FixType fixType  = fixDiskObj.getFixType();
     int iUCB         = fixDiskObj.getUCB();
     int iRMFix       = fixDiskObj.getRMFix();

     switch (fixType)
     {
        case CANCEL_MV:
        case CANCEL_MV_SSM:
           loadRegArg(packet, 0, iRMFix);
           loadRegArg(packet, 1, iUCB);
           break;
        default:
           break;
     }
     return loadProgramIntoPacket(fixDiskObj.getRMProgram(), packet);
  }

  /**
   * Encodes a process fix's arguments as register loads ahead of its program. Register 0 always
   * holds the fix code and, except for FID_TO_FILENAME, register 1 holds the EPID; the other
   * registers depend on the type. An unlisted type returns AVAILMAN_FAILURE before any program is
   * appended, which makes sendFixPacket end the batch as WRTERROR.
   */
  private int loadFixIntoPacket(VMSFixProcessObj fixProcessObj, Packet packet)
  {
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.loadFixIntoPacket(fixProcessObj) for node " + vmsNode.getNodeName() +
                           ", EPID = " + Integer.toHexString(fixProcessObj.getEPID()).toUpperCase() +
                           ", fixType = " + fixProcessObj.getFixType() +
                           ", iFixID = 0x" + Integer.toHexString(fixProcessObj.getFixID()).toUpperCase() +
                           ", iFixContext = 0x" + Integer.toHexString(fixProcessObj.getFixContext()).toUpperCase());

     FixType fixType  = fixProcessObj.getFixType();
     int iEPID        = fixProcessObj.getEPID();
     int iRMFix       = fixProcessObj.getRMFix();
     int iRMSubFix    = fixProcessObj.getRMSubFix();

     switch (fixType)
     {
        case DELETE_PROC:
        case SUSPEND_PROC:
        case RESUME_PROC:
        case PURGE_WS:
        case GET_PRCMEM:
           loadRegArg(packet, 0, iRMFix);
           loadRegArg(packet, 1, iEPID);
           break;
        case EXIT_IMAGE:
           loadRegArg(packet, 0, iRMFix);
           loadRegArg(packet, 1, iEPID);
           // EXIT_IMAGE and GET_IMAGENAME send fixed constants in their extra registers rather
           // than values taken from the fix.
           loadRegArg(packet, 2, 8372);
           break;
        case GET_IMAGENAME:
           loadRegArg(packet, 0, iRMFix);
           loadRegArg(packet, 1, iEPID);
           loadRegArg(packet, 2, 99342);
           loadRegArg(packet, 3, 1);
           break;
        case PROC_PRIORITY:
        case ADJUST_WS:
           loadRegArg(packet, 0, iRMFix);
           loadRegArg(packet, 1, iEPID);
           // Priority and working set fixes send their single value in register 2.
           loadRegArg(packet, 2, fixProcessObj.getInputValue());
           break;
        case PROC_LIMIT_AST:
        case PROC_LIMIT_BIO:
        case PROC_LIMIT_BYT:
        case PROC_LIMIT_DIO:
        case PROC_LIMIT_ENQ:
        case PROC_LIMIT_FIL:
        case PROC_LIMIT_PRC:
        case PROC_LIMIT_TQE:
        case PROC_LIMIT_PFQ:
          // Limit fixes send the value in register 2 and the sub-fix code in register 3, so the
          // nine limit types share one register layout.
          loadRegArg(packet, 0, iRMFix);
          loadRegArg(packet, 1, iEPID);
          loadRegArg(packet, 2, fixProcessObj.getInputValue());
          loadRegArg(packet, 3, iRMSubFix);
          break;
      case FID_TO_FILENAME:
          loadRegArg(packet, 0, iRMFix);
          // FID_TO_FILENAME sends five input values in registers 1 to 5; with ODS-5 file name
          // support, input 1 goes out one higher, so 7 is sent as 8.
          loadRegArg(packet, 1, fixProcessObj.getInputValue(0));
          if (bCanDoODS5Filenames)
             loadRegArg(packet, 2, fixProcessObj.getInputValue(1) + 1);
          else
             loadRegArg(packet, 2, fixProcessObj.getInputValue(1));
          loadRegArg(packet, 3, fixProcessObj.getInputValue(2));
          loadRegArg(packet, 4, fixProcessObj.getInputValue(3));
          loadRegArg(packet, 5, fixProcessObj.getInputValue(4));
          break;
        default:
           if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
              System.out.println("VMSFix.loadFixIntoPacket - iFix out of bounds, fixType = " + fixType);
           return AVAILMAN_FAILURE;
     }
     return loadProgramIntoPacket(fixProcessObj.getRMProgram(), packet);
  }

  /**
   * Appends a program through the node, then the end-of-message marker. A load failure switches
   * fix processing off for this handler as a whole, so every later queueFix is refused as well.
   */
  private int loadProgramIntoPacket(VMSProgram iProgram, Packet packet)
  {
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.loadProgramIntoPacket - iProgram & iPacketPos = " + iProgram +
                           " " + packet.position());

     if (vmsNode.loadProgramIntoPacket(iProgram, packet) == AVAILMAN_FAILURE)
     {
        bProcessingFixes = false;        // Disable fix processing
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.loadProgramIntoPacket - load program failure, bProcessingFixes = " + bProcessingFixes);
        return AVAILMAN_FAILURE;
     }
     packet.put(PrgCodeConstantsPublic.AM_MARK_OPCODE);      // put end-of-message marker
     return AVAILMAN_SUCCESS;
  }

  /**
   * Builds one packet of fetch requests for fixes in POLL, each of which holds a receipt from an
   * earlier reply. Batching follows sendFixPacket, including the smallest-limit and same-program
   * rules. On success the fixes become PENDING in DATA_PENDING with their timeout restarted; on
   * failure the batch is completed as WRTERROR. Returns the number of fixes taken.
   */
  private int pollFixPacket (EnumMap<FixQueue, Queue<VMSFixBaseObj>> workQueueMap)
  {
     int iFixIDs[];
     Iterator<VMSFixBaseObj> queue;
     VMSFixBaseObj fixBaseObj = null;
     // Every poll entry runs this same fetch program, whatever program the fix was first sent
     // with.
     VMSProgram iFixPoll = VMSProgram.ORIG_FETCH;
     int iStatus  = AVAILMAN_SUCCESS;
     if(VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.pollFixPacket - entry, node " + vmsNode.getNodeName());
     
     Queue<VMSFixBaseObj> pollQueue = workQueueMap.get(FixQueue.POLL);
     Queue<VMSFixBaseObj> processingQueue = workQueueMap.get(FixQueue.PROCESSING);
     Queue<VMSFixBaseObj> loadedQueue = workQueueMap.get(FixQueue.LOADED);
     Queue<VMSFixBaseObj> pendingQueue = workQueueMap.get(FixQueue.DATA_PENDING);

     // An empty POLL queue returns 0 so periodicTasks tries the next function type.
     if (pollQueue.isEmpty())
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.pollFixPacket - exit, no fixes to send");

        return 0;
     }

     fixBaseObj = pollQueue.peek();     // Use peek to preserve queue position if max exceeded
     int iFixesPerPacketMax = fixBaseObj.getFixesPerPacket();
     VMSProgram iFixRMProgram = fixBaseObj.getRMProgram();
     FixFunctionType iFixFunctionType = fixBaseObj.getFixFunctionType();
     int iFixesDone = 0;

     do {

           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.pollFixPacket - adding fix (ID,fixes/pkt) = " +
                                 "0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() + " " +
                                 iFixesPerPacketMax);
           // As in sendFixPacket, a fix leaves POLL only when it joins the batch.
           pollQueue.remove();
           processingQueue.offer(fixBaseObj);
           iFixesDone++;

           if (pollQueue.isEmpty())              // If there is no more data in queue then break out of loop
           {
              break;
           }
           fixBaseObj = pollQueue.peek();        // Use peek to preserve queue position if single packet required
           iFixesPerPacketMax = (iFixesPerPacketMax < fixBaseObj.getFixesPerPacket() ? iFixesPerPacketMax : fixBaseObj.getFixesPerPacket());

     } while((iFixesDone < iFixesPerPacketMax) && fixBaseObj.getRMProgram() == iFixRMProgram);

     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.pollFixPacket - finished adding fixes, fixes done = " + iFixesDone);

     // The packet is started with the batch's own RM program even though each entry loads
     // ORIG_FETCH.
     Packet packet = vmsNode.initPacket(iFixRMProgram);
     if (packet == null)
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.pollFixPacket - exit, failure on vmsNode.initPacket()");

        // Fixes taken here are in ACK state, so requeueing sends them back to the tail of POLL.
        requeueRemainingFixRequests(workQueueMap);
        return 0;
     }

     StringBuffer sBuffer = null;
     if(VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
        sBuffer = new StringBuffer(200);

     int i = 0;
     iFixIDs = new int[iFixesDone];
     queue = processingQueue.iterator();
     while(queue.hasNext())
     {
       fixBaseObj = queue.next();
       iFixIDs[i++] = fixBaseObj.getFixID();
     }
     
     // The context block carries the same function type and ID order as a send packet, so replies
     // to polls are parsed by the same code.
     loadFixPacketContext(packet, iFixFunctionType, iFixIDs);

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
        sBuffer.append("VMSFix.pollFixPacket - Fix IDs-receipts sent = {");


     queue = processingQueue.iterator();
     while(queue.hasNext())
     {
        fixBaseObj = queue.next();
        queue.remove();
        int iFixID = fixBaseObj.getFixID();
        // Only VMSFixProcessObj stores a receipt, so every fix reaching POLL must be a process
        // fix; processFixOutput makes the same cast when it stores the receipt.
        int iFixReceipt = ((VMSFixProcessObj)fixBaseObj).getFixReceipt();

        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
           sBuffer.append(" 0x" + Integer.toHexString(iFixID).toUpperCase() + "-" +
                          Integer.toHexString(iFixReceipt).toUpperCase());

        // The receipt is the only register loaded for a poll entry.
        loadRegArg(packet, 0, iFixReceipt);
        if (loadProgramIntoPacket(iFixPoll, packet) == AVAILMAN_FAILURE)
        {
           iStatus = AVAILMAN_FAILURE;
           break;
        }
        // A failed program load breaks out before this offer, and the write-error branch then
        // completes what is left in PROCESSING and LOADED.
        loadedQueue.offer(fixBaseObj);
     }
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
     {
        sBuffer.append(" }");
        System.out.println(sBuffer.toString());
     }

     if (iStatus == AVAILMAN_SUCCESS)
     {
        finishLoadingPacket(packet);     // Finish loading packet
        if (VMSFixParameters.get_FIX_DEBUG_DUMP_PACKET_FLG())
        {
           System.out.println("\nPacket dump");
           packet.dumpPacket();
        }
        int iStat = vmsNode.queuePacket(packet);
        packet = null;
        iStatus = (iStat == 0 ? AVAILMAN_SUCCESS : AVAILMAN_FAILURE);
     }

     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.pollFixPacket - Write status = 0x" + Integer.toHexString(iStatus).toUpperCase());
     if (iStatus == AVAILMAN_SUCCESS)
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.pollFixPacket - FIX packet sent");
        queue = loadedQueue.iterator();
        while(queue.hasNext())
        {
          fixBaseObj = queue.next();
          queue.remove();
          // Stamping the time again gives each poll a fresh 12-second window in DATA_PENDING.
          fixBaseObj.setPacketTimeSent(System.currentTimeMillis());
          fixBaseObj.setFixState(FixState.PENDING);
          pendingQueue.offer(fixBaseObj);
        }
     }
     else
     {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.pollFixPacket - FIX packet write error");
        completeRemainingFixRequests(processingQueue,VMSReturnStatusConstants.AM$_ERROR,FixState.WRTERROR,
                                           " failed - state WRTERROR");
        completeRemainingFixRequests(loadedQueue,VMSReturnStatusConstants.AM$_ERROR,FixState.WRTERROR,
              " failed - state WRTERROR");
     }

     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.pollFixPacket - exit, fixes processed = " + iFixesDone);
     return iFixesDone;        // If return is 0, calling program will attempt processing other work queues.
  }

  /**
   * Finishes a fix without setting its primary status. A hidden fix is disposed and nothing more
   * happens; an accessible one gets the current time and completes as EXECUTED with " succeeded"
   * when its secondary status is 1, whatever state was passed in, and otherwise with the given
   * state and text.
   */
  private void completeFixRequest(VMSFixBaseObj fixBaseObj, FixState fixState, String sCompletionString)
  {
     if (VMSFixParameters.get_FIX_DEBUG_FLG() || VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
        System.out.println("VMSFix.completeFixRequest(B,F,S) - entry - fix ID, fix state & completion $ = "  +
                           fixBaseObj.getFixID() + " " + fixState + " " + sCompletionString);
    int iFixSecondaryStatus = fixBaseObj.getFixSecondaryStatus();
    FixType fixType = fixBaseObj.getFixType();
    long lCurrentTime = System.currentTimeMillis();
    // Hidden fixes come from the typed initiateFix overloads and have no proxy, so they are
    // disposed rather than completed.
    if (fixBaseObj.isHidden())
       fixBaseObj.dispose();
    else
    {
       fixBaseObj.setPacketTimeSent(lCurrentTime);
       // Secondary status 1 overrides the state passed in, so a call asking for FIXERROR still
       // yields EXECUTED when the node reported success.
       if (iFixSecondaryStatus == 1)
          fixBaseObj.completeFix(FixState.EXECUTED,fixType +  " succeeded");
       else
          fixBaseObj.completeFix(fixState,fixType +  sCompletionString);
    }
    if (VMSFixParameters.get_FIX_DEBUG_FLG() || VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
       System.out.println("VMSFix.completeFixRequest(B,F,S) - exit");
  }

  /**
   * Finishes a fix with an explicit primary status. Hidden fixes are disposed; accessible ones get
   * the current time in the send-time field, the status, and a message made of the fix type and
   * the text, such as "CANCEL_MV failed - state WRTERROR".
   */
  private void completeFixRequest(VMSFixBaseObj fixBaseObj, int iVMSStatus,
                                  FixState fixState, String sCompletionString)
  {
     if (VMSFixParameters.get_FIX_DEBUG_FLG() || VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
        System.out.println("VMSFix.completeFixRequest(B,V,F,S) - entry - fix ID, VMS Status, fix state & completion $ = 0x" +
                           Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() + " 0x" +
                           Integer.toHexString(iVMSStatus).toUpperCase() + " " + fixState +
                           " " + sCompletionString);
    long lCurrentTime = System.currentTimeMillis();
    if (fixBaseObj.isHidden())
       fixBaseObj.dispose();
    else
    {
       fixBaseObj.setPacketTimeSent(lCurrentTime);
       fixBaseObj.setFixPrimaryStatus(iVMSStatus);
       fixBaseObj.completeFix(fixState,fixBaseObj.getFixType() +  sCompletionString);
    }
    if (VMSFixParameters.get_FIX_DEBUG_FLG() || VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
       System.out.println("VMSFix.completeFixRequest(B,V,F,S) - exit");
  }

  /**
   * Used on the staging queues after a failed write and on PROCESSING after a bad reply, so those
   * queues are empty when the next batch or reply starts.
   */
  private void completeRemainingFixRequests(Queue<VMSFixBaseObj> queue, int iVMSStatus,
                                           FixState fixState, String sCompletionString)
  {
     StringBuffer sFixIDs = null;
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.completeRemainingFixRequests - entry, node " + vmsNode.getNodeName());
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
        sFixIDs = new StringBuffer(200);
     // Every fix left in the queue is removed and completed
     Iterator<VMSFixBaseObj> qi = queue.iterator();
     while (qi.hasNext())
     {
        VMSFixBaseObj fixBaseObj = qi.next();
        qi.remove();
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.completeRemainingFixRequests - fixBaseObj{RMProgram,fix,ID,context,state} = " +
                              fixBaseObj.getRMProgram() + " " + fixBaseObj.getFixType() +
                              " 0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() +
                              " 0x" + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase() +
                              " " + fixBaseObj.getFixState());
        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
           sFixIDs.append(" 0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() +
                          " (" + fixBaseObj.getFixState() + "),");
        completeFixRequest(fixBaseObj,iVMSStatus,fixState,sCompletionString);
     }
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
        System.out.println("VMSFix.completeRemainingFixRequests - Fix IDs & state requeued = {" + sFixIDs + " }");
   }

 /**
  * Returns every fix in PROCESSING to the queue its state calls for, at the tail: QUEUED goes back
  * to SEND, ACK and PENDING go to POLL. Any other state switches fix processing off, and that fix
  * is placed in no queue. Each moved fix is stamped with the current time.
  */
 private void requeueRemainingFixRequests(EnumMap<FixQueue, Queue<VMSFixBaseObj>> workQueueMap)
  {
     StringBuffer sFixIDs = null;
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.requeueRemainingFixRequests - entry, node " + vmsNode.getNodeName());
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
        sFixIDs = new StringBuffer(200);

     Queue<VMSFixBaseObj> sendQueue = workQueueMap.get(FixQueue.SEND);
     Queue<VMSFixBaseObj> pollQueue = workQueueMap.get(FixQueue.POLL);
     Queue<VMSFixBaseObj> processingQueue = workQueueMap.get(FixQueue.PROCESSING);
     Queue<VMSFixBaseObj> loadedQueue = workQueueMap.get(FixQueue.LOADED);
     Queue<VMSFixBaseObj> pendingQueue = workQueueMap.get(FixQueue.DATA_PENDING);
     
     long lCurrentTime = System.currentTimeMillis();

     //The objects removed from it are merely moved to another queue
     Iterator<VMSFixBaseObj> qi = processingQueue.iterator();
     while (qi.hasNext())
     {
        VMSFixBaseObj fixBaseObj = qi.next();
        qi.remove();
        fixBaseObj.setPacketTimeSent(lCurrentTime);
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.requeueRemainingFixRequests - fixBaseObj{RMProgram,fix,ID,context,state} = " +
                              fixBaseObj.getRMProgram() + " " + fixBaseObj.getFixType() +
                              " 0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() +
                              " 0x" + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase() +
                              " " + fixBaseObj.getFixState());
        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
           sFixIDs.append(" 0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() +
                          " (" + fixBaseObj.getFixState() + "),");

        // The state decides the destination because PROCESSING is shared by send, poll and reply
        // handling.
        switch (fixBaseObj.getFixState())
        {
           case QUEUED :
              sendQueue.offer(fixBaseObj);
              break;
           case ACK :
              pollQueue.offer(fixBaseObj);
              break;
           case PENDING :
              pollQueue.offer(fixBaseObj);
              break;
           default:
              bProcessingFixes = false;
              if (VMSFixParameters.get_FIX_DEBUG_FLG() ||
                                   VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() ||
                                   LibParameters.get_EXCEPTION_DEBUG_FLG())
              {
                 System.out.println("VMSFix.requeueRemainingFixRequests - bad state, fix ID & state = 0x" +
                                    Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() +
                                    " (" + fixBaseObj.getFixState() + ")");
                 System.out.println("VMSFix.requeueRemainingFixRequests - bProcessingFixes = " + bProcessingFixes);
              }
        }
     }
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
        System.out.println("VMSFix.requeueRemainingFixRequests - Fix IDs & state requeued = {" + sFixIDs +
                        " }, bProcessingFixes = " + bProcessingFixes);
   }

  /**
   * Error value 188 discards the packet without touching any queue; both paths return
   * VMSEvent.NULLEV.
   */
  @Override
  public AmEvent cascadeHandleErrorValue( Packet packet, int errorValue , int mzErrorOutputLength, VMSProgram programType )
  {
     if ( errorValue == 188 ) return VMSEvent.NULLEV;
     // Any other error source - still process the data packet.
     processData ( packet );
     return VMSEvent.NULLEV;
  }

  /**
   * Packets for fixes are built only by sendFixPacket and pollFixPacket, so there is nothing to
   * run from a collection snapshot.
   */
  @Override
  public void cascadeRunPrgCode(DataCollectionConfigSnap dsnap)
  {
  }

  /**
   * Parses a reply under the workQueues lock, the same lock periodicTasks holds, so no batch is
   * built while replies move fixes between queues.
   */
  @Override
  public void processData(Packet packet)
  {
     if(VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
     {
        System.out.println("\nVMSFix.processData - Entry for node " +vmsNode.getNodeName() +
                           ", attempting access to workQueues");
        tallyFixesInWorkQueues();
     }
     synchronized(workQueues)
     {
        if(VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
        {
           System.out.println("\nVMSFix.processData - Entry for node " +vmsNode.getNodeName() +
                              ", gained access to workQueues");
           tallyFixesInWorkQueues();
        }
        processFixPacket(packet);
     }
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
     {
        tallyFixesInWorkQueues();
        System.out.println("VMSFix.processData - Exit");
     }
  }

  /**
   * Reads the fix context at byte 40, then one output record per fix until the packet ends or a
   * record begins with a zero short. A record status of 1 moves on to the next record; 44 or
   * SS$_NOSUCHOBJ switch fix processing off and stop; SS$_BUFFEROVF requeues the rest of
   * PROCESSING and stops; any other status completes the rest of PROCESSING as PKTERROR and stops.
   */
  private void processFixPacket (Packet packet)
  {
     int iPacketPos = 0;
     int iPacketEnd = 0;
     Object returnValues[];
     FixFunctionType fixFunctionType = null;
     
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.processFixPacket() - Entry");
     
     iPacketPos = 40;
     iPacketEnd = packet.getPacketLength();
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.processFixPacket() - iPacketPos = " + iPacketPos +
                           ", iPacketLength = " + packet.getPacketLength() +
                           ", iPacketEnd = " + iPacketEnd);
     if (VMSFixParameters.get_FIX_DEBUG_DUMP_PACKET_FLG())
     {
        System.out.println("\nPacket dump");
        packet.dumpPacket();
     }

     returnValues = processFixContext(packet, iPacketPos);
     // Element 0 is the position after the context, or 0 when the context was rejected.
     iPacketPos = (Integer) returnValues[0];
     
     // On rejection element 1 holds a status instead of a function type; only 44, which
     // processFixContext returns for an ID with no pending fix, switches fix processing off.
     if (iPacketPos == 0)
     {
        if(((Integer)returnValues[1]).intValue() == 44)
           bProcessingFixes = false;
        
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.processFixPacket() - Exit, error in processFixContext, bProcessingFixes = " + bProcessingFixes); 
        
        return;
     }
     
     fixFunctionType = (FixFunctionType)returnValues[1];

     if (VMSFixParameters.get_FIX_DEBUG_FLG())
     {
        System.out.println("VMSFix.processFixPacket() - Fix Function Type = " + fixFunctionType);
     }

     // The loop needs two bytes left to read the next record's first short, so with a packet end
     // of 100 it runs while the position is below 99; a zero short ends the records early.
     while (((iPacketPos < iPacketEnd - 1) && (packet.getShort(iPacketPos) != 0)))
     {
        // Each record is paired with the head of PROCESSING for this packet's function type.
        int[] iReturnValues  =  processFixOutput(packet, iPacketPos, workQueues.get(fixFunctionType));
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
        {
           StringBuffer sTemp = new StringBuffer(200);
           sTemp.append("VMSFix.processFixPacket() - iReturnValues = {");
           for (int i= 0; i< iReturnValues.length ; i++)
              sTemp.append(" " + iReturnValues[i]);
           sTemp.append(" }");
           System.out.println(sTemp);
        }

        int iReturnStatus = iReturnValues[0];
        // processFixOutput puts 1 first only when it consumed the record and wants the next, and
        // then the second element is the next record's position. An ADJUST_QUORUM reply puts the
        // node's status first, so any value other than 1 there takes the default branch.
        switch (iReturnStatus)
        {
           case 1:
              iPacketPos = iReturnValues[1];
              break;
           case 44:
           case VMSReturnStatusConstants.SS$_NOSUCHOBJ:
              bProcessingFixes = false;
              iPacketPos = iPacketEnd;
              if (VMSFixParameters.get_FIX_DEBUG_FLG())
                 System.out.println("VMSFix.processFixPacket() - stop fix processing, bProcessingFixes = " + bProcessingFixes);
              break;
           case VMSReturnStatusConstants.SS$_BUFFEROVF:     // Buffer overflow, re-queue the remaining fixes
              requeueRemainingFixRequests(workQueues.get(fixFunctionType));
              iPacketPos = iPacketEnd;
              break;
           default : // complete all fix requests still being processed as failed
              completeRemainingFixRequests(workQueues.get(fixFunctionType).get(FixQueue.PROCESSING),VMSReturnStatusConstants.AM$_ERROR,FixState.PKTERROR,
                                           " failed - state PKTERROR");
              iPacketPos = iPacketEnd;
           break;
        }
     }
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.processFixPacket - Exit, bProcessingFixes = " + bProcessingFixes);
  }

  /**
   * Validates the reply's fix context and moves each listed fix from DATA_PENDING to PROCESSING.
   * It returns {next position, FixFunctionType} on success, or {0, status}: 65539 when the length
   * is below 10 or disagrees with the fix count, 65540 for an unknown function type, and 44 when
   * an ID has no pending fix. Example: 2 IDs need a length of 18, which puts the first record at
   * the context start plus 18.
   */
  private Object[] processFixContext(Packet packet, int iPacketPos)
  {
     int    iFixContextLength = 0 ;
     int    iFixNumFixes      = 0;
     int    iPacketNextPos    = iPacketPos;
     VMSFixBaseObj fixBaseObj = null;
     StringBuffer sFixIDs = null;
     
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.processFixContext for node " + vmsNode.getNodeName());
     if(VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
        sFixIDs = new StringBuffer(200);


     // The next position is the context start plus the context's own length, taken before the
     // length is checked.
     iPacketNextPos += iFixContextLength =  packet.getShort(iPacketPos + PKT_CXT_LENGTH_STATUS);
     iFixContextLength =  packet.getShort(iPacketPos + PKT_CXT_LENGTH_STATUS);

     if(VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.processFixContext, iFixContextLength = " + iFixContextLength);
     // A length below 10 cannot hold the header.
     if(iFixContextLength < PKT_CXT_MIN_SIZE)
     {
        Object returnValues[] = {0,65539};
        return returnValues;
     }
     
     FixFunctionType fixFunctionType = null;
     int iFixFunctionType = packet.getInt(iPacketPos + PKT_CXT_FIX_FUNCTION_TYPE);
     if(VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.processFixContext, iFixFunctionType = " + iFixFunctionType);
     // A lookup that returns null rejects the whole packet before any fix is moved.
     fixFunctionType = FixFunctionType.fixFunctionTypeFromOrdinal(iFixFunctionType);
     if(fixFunctionType == null)
     {
        if(VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.processFixContext, fixFunctionType lookup failed.");
        Object returnValues[] =  {0, 65540};
        return returnValues;
     }
     
     iFixNumFixes =  packet.getInt(iPacketPos + PKT_CXT_NUM_FIXES);
     if(VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.processFixContext, iFixNumFixes = " + iFixNumFixes);
     // The length must be exactly the 10-byte header plus 4 bytes per ID: 3 IDs need 22, and 21 or
     // 23 is rejected.
     if((iFixNumFixes * PKT_CXT_FIXID_LENGTH) + PKT_CXT_HEADER_LENGTH != iFixContextLength)
     {
        Object returnValues[] = {0,65539};
        return returnValues;
     }
     
     // Each ID in the reply moves its fix from DATA_PENDING to PROCESSING in the order the IDs
     // appear. processFixOutput then pairs the fix records with these fixes purely by that order.
     // If an ID has no pending fix, the method returns {0, 44} at once. Fixes already moved for
     // earlier IDs are completed as PKTERROR.
     for (int i = 0; i < iFixNumFixes; i++)
     {
        // ID i sits at 10 + 4i from the context start, so the third ID is read at start + 18.
        int iFixID = packet.getInt(iPacketPos + PKT_CXT_FIXID_START + (i * PKT_CXT_FIXID_LENGTH));
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.processFixContext, iFixID = 0x" + Integer.toHexString(iFixID).toUpperCase());

        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
           sFixIDs.append(" 0x" + Integer.toHexString(iFixID).toUpperCase());

        // Find the appropriate objects in the work queue for update
        Queue<VMSFixBaseObj> inQueue = workQueues.get(fixFunctionType).get(FixQueue.DATA_PENDING);
        Queue<VMSFixBaseObj> outQueue = workQueues.get(fixFunctionType).get(FixQueue.PROCESSING);

        
        Iterator<VMSFixBaseObj> queue = inQueue.iterator();
        // The scan is linear in DATA_PENDING and stops at the first fix with a matching ID.
        while (queue.hasNext())
        {
          fixBaseObj = queue.next();
          if (VMSFixParameters.get_FIX_DEBUG_FLG())
             System.out.println("VMSFix.processFixContext - obj: RMProgram = " + fixBaseObj.getRMProgram() +
                                ", type = " + fixBaseObj.getFixType() +
                                ", ID = 0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() +
                                ", context = 0x" + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase() + " " +
                                ", state = " + fixBaseObj.getFixState() +
                                ", sentTime = 0x" + Long.toHexString(fixBaseObj.getPacketTimeSent()).toUpperCase());
          if(fixBaseObj.getFixID() == iFixID)
          {
             if(VMSFixParameters.get_FIX_DEBUG_FLG())
                System.out.println("VMSFix.processFixContext - matching fixBaseObj found for incoming packet, fix ID = 0x" +
                                   Integer.toHexString(iFixID).toUpperCase());
             queue.remove();
             outQueue.offer(fixBaseObj);
             break;
          }
          else
          {
             // Clearing the reference on each mismatch leaves fixBaseObj null after a full scan
             // with no match.
             fixBaseObj = null;
          }
        }
        if (fixBaseObj == null)
        {
           if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
              sFixIDs.append(" }");

           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.processFixOutput - could not find object, fix ID = 0x" +
                                 Integer.toHexString(iFixID).toUpperCase());
           completeRemainingFixRequests(outQueue,VMSReturnStatusConstants.AM$_ERROR,FixState.PKTERROR," failed - state PKTERROR");
           Object returnValues[] = {0,44};
           return returnValues;                                 
        }
     }
     if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG())
        System.out.println("VMSFix.processFixContext() - Fix IDs = {" + sFixIDs + " }");
     Object returnValues[] =  {iPacketNextPos,fixFunctionType};
     return returnValues;
  }

  /**
   * Handles one output record: it takes the head of PROCESSING, records the return time and
   * decodes the record by its sign and length. A negative first short is an error status;
   * ADJUST_QUORUM has its own two shapes; a 6-byte record with a negative int at offset 2 is a
   * receipt that sends the fix to POLL; secondary status 724 also sends it back to POLL; anything
   * else completes the fix by type. It returns {1, next position} to continue, or a status to
   * stop.
   */
  private int[] processFixOutput(Packet packet, int iPacketPos, EnumMap<FixQueue, Queue<VMSFixBaseObj>> workQueueMap)
  {
     int    iFixLength        = 0;
     int    iFixSecondaryStatus = 0;
     int    iFixDataLength = 0;
     int    iPacketNextPos    = iPacketPos;
     VMSFixBaseObj fixBaseObj     = null;
     VMSFixNodeObj fixNodeObj     = null;
     VMSFixProcessObj fixProcessObj = null;
     
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.processFixOutput, iPacketPos = " + iPacketPos + " (0x" + Integer.toHexString(iPacketPos ) + ")");
      
      // Either way iPacketNextPos becomes this record's start plus its length, so a record at 50
      // with length 12 puts the next one at 62.
      iFixLength = packet.getShort(iPacketPos + PKT_LENGTH_STATUS);
      if (iFixLength < 0) // return status is negative, the record length follows the status
      {
        iFixLength = packet.getShort(iPacketPos + PKT_ERROR_LENGTH);
      }
      iPacketNextPos += iFixLength;
      
      long lCurrentTime = System.currentTimeMillis();
      Queue<VMSFixBaseObj> processingQueue = workQueueMap.get(FixQueue.PROCESSING);
      // With no fix left to pair with this record, SS$_NOSUCHOBJ makes processFixPacket switch fix
      // processing off.
      if(processingQueue.isEmpty())
      {
         if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFix.processFixOutput, no fixes to process");

         int[] iReturnValues = {VMSReturnStatusConstants.SS$_NOSUCHOBJ};
         return iReturnValues;                                 
      }
      // Find the appropriate object in the work queue for update
      fixBaseObj = processingQueue.remove();
      if (VMSFixParameters.get_FIX_DEBUG_FLG())
         System.out.println("VMSFix.processFixOutput - obj: RMProgram = " + fixBaseObj.getRMProgram() + " " +
                            ", type = " + fixBaseObj.getFixType() +
                            ", ID = 0x" +  Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() +
                            ", context = 0x" + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase() +
                            ", state = " + fixBaseObj.getFixState());

      fixBaseObj.getFixObjType();
     
      fixBaseObj.getFixState();

      FixType fixType = fixBaseObj.getFixType();
      // The return time is set before any branch, so every outcome, including a return to POLL,
      // carries it.
      fixBaseObj.setFixReturnTime(lCurrentTime);
      
      if ((iFixLength =   packet.getShort(iPacketPos + PKT_LENGTH_STATUS)) < 0) // return status is negative, rest of packet is error data
      {
        // The sign bit is masked off to recover the status: a raw short of 0x8005 gives 5.
        int iFixPrimaryStatus = iFixLength & 0x07FFF;
        fixBaseObj.setFixPrimaryStatus(iFixPrimaryStatus);
        if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
           System.out.println("VMSFix.processFixOutput - Primary Fix Error status returned for fix = 0x" +
                              Integer.toHexString(iFixPrimaryStatus).toUpperCase());

        // 1537 is the status processFixPacket answers by requeueing the rest of PROCESSING. This
        // fix is completed as FIXERROR. When its packets hold more than one fix and it is in
        // PENDING state, after more than one overflow its fixes-per-packet drops to 1. Because
        // sendFixPacket and pollFixPacket take the smallest limit among the fixes they gather, a
        // limit of 1 ends any batch at that fix.
        if (iFixPrimaryStatus == VMSReturnStatusConstants.SS$_BUFFEROVF)
        {
           if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
              System.out.println("VMSFix.processFixOutput - Buffer overflow - fixes/packet & state = "
                                 + fixBaseObj.getFixesPerPacket() + " " + fixBaseObj.getFixState());
           if ((fixBaseObj.getFixesPerPacket() > 1) && (fixBaseObj.confirmInState(FixState.PENDING)))
           {
              if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
                 System.out.println("VMSFix.processFixOutput - Buffer overflow - fix overflows = " + 
                                    fixBaseObj.getFixBufferOverflows());
              if (fixBaseObj.getFixBufferOverflows() > 1)
                 fixBaseObj.setFixesPerPacket(1);                // Force processing to only one fix per packet
              if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
                 System.out.println("VMSFix.processFixOutput - Buffer overflow - fixes/packet = " + 
                                    fixBaseObj.getFixesPerPacket());
           }
           // The report message is built while the primary status still holds the node's overflow
           // status.
           fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));
           completeFixRequest(fixBaseObj, iFixPrimaryStatus, FixState.FIXERROR, " failed - state FIXERROR");
        }
        else
        {
           fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));
           // Any known type with another error status completes as FIXERROR with primary status
           // AM$_ERROR, replacing the node's status set above; the report message was already
           // built from the node's status.
           switch (fixType)
           {
              case CRASH_NODE:
              case ADJUST_QUORUM:
              case DELETE_PROC:
              case EXIT_IMAGE:
              case SUSPEND_PROC:
              case RESUME_PROC:
              case PURGE_WS:
              case GET_IMAGENAME:
              case GET_PRCMEM:
              case CANCEL_MV:
              case CANCEL_MV_SSM:
              case PROC_PRIORITY:
              case ADJUST_WS:
              case PROC_LIMIT_AST:
              case PROC_LIMIT_BIO:
              case PROC_LIMIT_BYT:
              case PROC_LIMIT_DIO:
              case PROC_LIMIT_ENQ:
              case PROC_LIMIT_FIL:
              case PROC_LIMIT_PRC:
              case PROC_LIMIT_TQE:
              case PROC_LIMIT_PFQ:
              case FID_TO_FILENAME:
                 completeFixRequest(fixBaseObj, VMSReturnStatusConstants.AM$_ERROR, FixState.FIXERROR, " failed - state FIXERROR");
                 break;
              // An unknown type returns 44, which makes processFixPacket switch fix processing
              // off.
              default:
                 if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
                    System.out.println("VMSFix.processFixOutput - fixType out of range");
                 int[] iReturnValues = {44};
                 return iReturnValues;                                 
           }
        }
        // The masked status goes back to processFixPacket, whose switch decides whether the rest
        // of the packet is requeued, dropped to PKTERROR, or ends processing.
        int[] iReturnValues = {iFixPrimaryStatus};
        return iReturnValues;
      }

      // A non-negative first short means the node ran the fix; primary status 1 is set now and is
      // replaced only by the length checks of the data-returning types.
      fixBaseObj.setFixPrimaryStatus(1);
      
      // ADJUST_QUORUM replies are read before the receipt check: a 2-byte record is plain success
      // and a 6-byte one carries the node's status at offset 2; other lengths fall through to the
      // general handling below.
      if (fixType == FixType.ADJUST_QUORUM)
      {
        if (iFixLength == 2)
        {
           if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
              System.out.println("VMSFix.processFixOutput - Adjust Quorum fix success");
           fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));
           completeFixRequest(fixBaseObj, 1, FixState.EXECUTED, " succeeded");
           int[] iReturnValues = {1, iPacketNextPos};   // continue processing
           return iReturnValues;
        }
        else if (iFixLength == 6)
        {
           if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
              System.out.println("VMSFix.processFixOutput - Processing Adjust Quorum fix");
   
           int iAdjustQuorumReturnStatus = packet.getShort(iPacketPos + PKT_FIX_STATUS);
           fixBaseObj.setFixSecondaryStatus(iAdjustQuorumReturnStatus);   // the report words this status
           fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));
           // Both outcomes complete as EXECUTED and differ only in status and text; a node status
           // of 3 gives "ADJUST_QUORUM failed" with primary status 3.
           if (iAdjustQuorumReturnStatus == 1)
              completeFixRequest(fixBaseObj, 1, FixState.EXECUTED, " succeeded");
           else
              completeFixRequest(fixBaseObj, iAdjustQuorumReturnStatus, FixState.EXECUTED, " failed");
           int[] iReturnValues = {iAdjustQuorumReturnStatus, iPacketNextPos}; // continue processing
           return iReturnValues;
        }
      }

      // Check for receipt packet
      if ((iFixLength == 6) && (packet.getInt(iPacketPos + PKT_FIX_STATUS) < 0))
      {
         if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
            System.out.println("VMSFix.processFixOutput - Receipt packet processing, receipt = 0x" +
                                 Integer.toHexString(packet.getInt(iPacketPos + PKT_FIX_STATUS)).toUpperCase());
         iFixSecondaryStatus = 1;  // 0x1 is normal success status

         // The receipt is the same int read at offset 2; it is kept on the fix so pollFixPacket
         // can send it in register 0.
         int iFixReceipt =  packet.getInt(iPacketPos + PKT_FIX_STATUS);
         fixProcessObj  = (VMSFixProcessObj)fixBaseObj;
         fixProcessObj.setFixReceipt(iFixReceipt);
         // ACK state lets requeueRemainingFixRequests route the fix back to POLL if a later poll
         // packet cannot be started.
         fixProcessObj.setFixState(FixState.ACK);
         workQueues.get(fixBaseObj.getFixFunctionType()).get(FixQueue.POLL).offer(fixBaseObj);
         int[] iReturnValues = {1,iPacketNextPos};
         return iReturnValues;
      }
      else
         iFixSecondaryStatus =  packet.getShort(iPacketPos + PKT_FIX_STATUS);

      // fix is still pending, poll for it again
      if (iFixSecondaryStatus == 724)
      {
         if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
            System.out.println("VMSFix.processFixOutput - Fix Pending processing");
         // The fix goes back to POLL as ACK without being completed, so a later cycle polls it
         // again with the same receipt.
         fixBaseObj.setFixState(FixState.ACK);
         workQueues.get(fixBaseObj.getFixFunctionType()).get(FixQueue.POLL).offer(fixBaseObj);
         int[] iReturnValues = {1, iPacketNextPos};
         return iReturnValues;
      }
      
      // From here the secondary status is stored so the report and completeFixRequest can read it.
      fixBaseObj.setFixSecondaryStatus(iFixSecondaryStatus);
      
      if (VMSFixParameters.get_FIX_DEBUG_FLG())
         System.out.println("VMSFix.processFixOutput - Secondary Fix Error status processing");

      // Action-only types complete on the secondary status alone: 1 gives EXECUTED, anything else
      // FIXERROR through the overload that leaves the primary status at 1.
      switch (fixType)
      {
         case DELETE_PROC:
         case EXIT_IMAGE:
         case SUSPEND_PROC:
         case RESUME_PROC:
         case PURGE_WS:
         case CANCEL_MV:
         case CANCEL_MV_SSM:
         case PROC_LIMIT_AST:
         case PROC_LIMIT_BIO:
         case PROC_LIMIT_BYT:
         case PROC_LIMIT_DIO:
         case PROC_LIMIT_ENQ:
         case PROC_LIMIT_FIL:
         case PROC_LIMIT_PRC:
         case PROC_LIMIT_TQE:
         case PROC_LIMIT_PFQ:
           fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));

           if (iFixSecondaryStatus == 1)
              completeFixRequest(fixBaseObj, 1, FixState.EXECUTED, " succeeded");
           else
              completeFixRequest(fixBaseObj, FixState.FIXERROR, " failed - state FIXERROR");
           break;
         // The outcome for GET_IMAGENAME is chosen from the primary status, which stays 1 unless a
         // length check below sets 65540.
         case GET_IMAGENAME:
           fixProcessObj = (VMSFixProcessObj)fixBaseObj;
           // Get data length
           iFixDataLength =  packet.getShort(iPacketPos + PKT_DATA_LENGTH);
           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.processFixOutput - Get imagename, iFixDataLength = " + iFixDataLength);
           // A 1-byte answer carries only a length byte, which must be 0.
           if (iFixDataLength == 1)
           {
              int iFixImageNameLength = packet.get(iPacketPos + PKT_DATA_FIELD);
              if (iFixImageNameLength == 0)
                 fixProcessObj.setImageName("Running an image name greater than the VMS image header will hold");
              else
                 fixProcessObj.setFixPrimaryStatus(65540);     // Bad length
           }
           else if (iFixDataLength == 4)
           {
              // A 4-byte answer is a status word rather than a name: 1 and 2 have fixed texts, and
              // any other value is treated as a bad length.
              int iFixImageStatus = packet.getInt(iPacketPos + PKT_DATA_FIELD);
              if (iFixImageStatus == 0x1)
                 fixProcessObj.setImageName("Process is outswapped");
              else if (iFixImageStatus == 0x2)
                 fixProcessObj.setImageName("No image currently executing");
              else
                 fixProcessObj.setFixPrimaryStatus(65540);
           }
           else if (iFixDataLength == 72)
           {
              // A 72-byte answer holds a length byte and up to 71 characters; a length byte above
              // 71 is capped, so at most 71 characters are read.
              int iFixImageNameLength = packet.get(iPacketPos + PKT_DATA_FIELD);
              if (iFixImageNameLength == 0)
                 fixProcessObj.setImageName("Running an image name greater than the VMS image header will hold");
              else
              {
                 if (iFixImageNameLength <= 71)
                    fixProcessObj.setImageName(packet.getString(iPacketPos + PKT_DATA_FIELD + 1,iFixImageNameLength));
                 else
                    fixProcessObj.setImageName(packet.getString(iPacketPos + PKT_DATA_FIELD + 1,71));
              }
           }
           else
           {
              // Other lengths must agree with their length byte: data length 10 needs a length
              // byte of 9 and reads 9 characters from offset 7 of the record; above 72 the byte
              // must be 71 while dataLength - 1 characters are read.
              int iFixImageNameLength =  packet.get(iPacketPos + PKT_DATA_FIELD);
              if (iFixDataLength <= 72)
              {
                 if (iFixImageNameLength != iFixDataLength - 1)
                    fixProcessObj.setFixPrimaryStatus(65540);         // Bad length
                 else
                    fixProcessObj.setImageName(packet.getString(iPacketPos + PKT_DATA_FIELD + 1,iFixDataLength -1));
              }
              else if(iFixDataLength > 72)
              {
                 if (iFixImageNameLength != 71)
                    fixProcessObj.setFixPrimaryStatus(65540);         // Bad length
                 else
                    fixProcessObj.setImageName(packet.getString(iPacketPos + PKT_DATA_FIELD + 1,iFixDataLength -1));
              }
           }
           if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
              System.out.println("VMSFix.processFixOutput - Status & Image name = 0x" +
                                 Integer.toHexString(fixProcessObj.getFixStatus()) + " \"" +
                                 fixProcessObj.getImageName() + "\"");
           
           fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));
           // Status 1 completes as EXECUTED; 8996, 65539 and 65540 complete as PKTERROR with that
           // status; any other value goes through the overload driven by the secondary status.
           switch (fixProcessObj.getFixPrimaryStatus())
           {
              case 1:
                 completeFixRequest(fixBaseObj, 1, FixState.EXECUTED, " succeeded");
                 break;
              case 8996:
              case 65539:
              case 65540:
                 completeFixRequest(fixBaseObj,fixProcessObj.getFixPrimaryStatus(),FixState.PKTERROR," failed - state PKTERROR");
                 break;
              default:
                 completeFixRequest(fixBaseObj,FixState.FIXERROR, " failed - state FIXERROR");
           }
           break;
        // The data holds two shorts, the RAD count and the home RAD, then three int arrays with
        // one entry per RAD: counters, shared counters and global counters.
        case GET_PRCMEM:
           fixProcessObj = (VMSFixProcessObj)fixBaseObj;
        
             // Get data length
           iFixDataLength =  packet.getShort(iPacketPos + PKT_DATA_LENGTH);
           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.processFixOutput - Get prcmem, iFixDataLength = " + iFixDataLength);
           
           fixProcessObj.setNumRADs( packet.getShort(iPacketPos + PKT_DATA_FIELD));
           fixProcessObj.setHomeRAD( packet.getShort(iPacketPos + PKT_DATA_FIELD + 2));

           // The length must be 4 header bytes plus 12 per RAD, so 2 RADs need 28; the three
           // arrays then start 4, 12 and 20 bytes into the data.
           if (iFixDataLength != 4 * (1 + (3 * fixProcessObj.getNumRADs())) )
              fixProcessObj.setFixPrimaryStatus(65539);         // Bad length
           else
           {
              int[] iArrayInts = new int[fixProcessObj.getNumRADs()];
              for (int i = 0; i < fixProcessObj.getNumRADs(); i++)
                iArrayInts[i] = packet.getInt(iPacketPos + PKT_DATA_FIELD + 4 + (i * 4));
              fixProcessObj.setRADCounters(iArrayInts);
              iArrayInts = new int[fixProcessObj.getNumRADs()];
              for (int i = 0; i < fixProcessObj.getNumRADs(); i++)
                iArrayInts[i] = packet.getInt(iPacketPos + PKT_DATA_FIELD + 4 + (fixProcessObj.getNumRADs() * 4) + (i * 4));
              fixProcessObj.setRADSharedCounters(iArrayInts);
              iArrayInts = new int[fixProcessObj.getNumRADs()];
              for (int i = 0; i < fixProcessObj.getNumRADs(); i++)
                iArrayInts[i] = packet.getInt(iPacketPos + PKT_DATA_FIELD + 4 + (2 * fixProcessObj.getNumRADs() * 4) + (i * 4));
              fixProcessObj.setRADGlobalCounters(iArrayInts);
           }
            
           if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
              System.out.println("VMSFix.processFixOutput - Status = " +
                                Integer.toHexString(fixProcessObj.getFixStatus()));
             
            fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));
            // Same outcome rules as GET_IMAGENAME, so a length mismatch ends as PKTERROR with
            // status 65539.
            switch (fixProcessObj.getFixPrimaryStatus())
            {
               case 1:
                  completeFixRequest(fixBaseObj, 1, FixState.EXECUTED, " succeeded");
                  break;
               case 8996:
               case 65539:
               case 65540:
                  completeFixRequest(fixBaseObj,fixProcessObj.getFixPrimaryStatus(),FixState.PKTERROR," failed - state PKTERROR");
                  break;
               default:
                  completeFixRequest(fixBaseObj,FixState.FIXERROR, " failed - state FIXERROR");
            }
            break;
         // A 4-byte answer holds the previous priority, kept as the fix's return value; any other
         // length marks the fix with 65539.
         case PROC_PRIORITY:
           fixProcessObj = (VMSFixProcessObj)fixBaseObj;
         
              // Get data length
           iFixDataLength =  packet.getShort(iPacketPos + PKT_DATA_LENGTH);
           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.processFixOutput - Adjust process priority, iFixDataLength = " + iFixDataLength);
            
           if (iFixDataLength == 4)
           {
              int iFixOldPriority = packet.getInt(iPacketPos + PKT_DATA_FIELD);
              fixProcessObj.setReturnValue(iFixOldPriority);
           }
           else
              fixProcessObj.setFixPrimaryStatus(65539);         // Bad length
            
           if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
              System.out.println("VMSFix.processFixOutput - Old priority = " +
                                 fixProcessObj.getReturnValue());
            
           fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));
           switch (fixProcessObj.getFixPrimaryStatus())
           {
               case 1:
                  completeFixRequest(fixBaseObj, 1, FixState.EXECUTED, " succeeded");
                  break;
               case 8996:
               case 65539:
               case 65540:
                  completeFixRequest(fixBaseObj,fixProcessObj.getFixPrimaryStatus(),FixState.PKTERROR," failed - state PKTERROR");
                  break;
               default:
                  completeFixRequest(fixBaseObj,FixState.FIXERROR, " failed - state FIXERROR");
             }
           break;
         // A 4-byte answer holds the resulting working set size, kept as the fix's return value;
         // any other length marks the fix with 65539.
         case ADJUST_WS:
           fixProcessObj = (VMSFixProcessObj)fixBaseObj;
         
              // Get data length
           iFixDataLength =  packet.getShort(iPacketPos + PKT_DATA_LENGTH);
           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.processFixOutput - Adjust WS, iFixDataLength = " + iFixDataLength);
            
           if (iFixDataLength == 4)
           {
              int iFixNewWSSize = packet.getInt(iPacketPos + PKT_DATA_FIELD);
              fixProcessObj.setReturnValue(iFixNewWSSize);
           }
           else
              fixProcessObj.setFixPrimaryStatus(65539);         // Bad length
            
           if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
              System.out.println("VMSFix.processFixOutput - New WS = " +
                               fixProcessObj.getReturnValue());
            
           fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));
           switch (fixProcessObj.getFixPrimaryStatus())
           {
              case 1:
                 completeFixRequest(fixBaseObj, 1, FixState.EXECUTED, " succeeded");
                 break;
              case 8996:
              case 65539:
              case 65540:
                 completeFixRequest(fixBaseObj,fixProcessObj.getFixPrimaryStatus(),FixState.PKTERROR," failed - state PKTERROR");
                 break;
                 default:
                 completeFixRequest(fixBaseObj,FixState.FIXERROR, " failed - state FIXERROR");
           }
           break;

         case FID_TO_FILENAME:
           fixProcessObj = (VMSFixProcessObj)fixBaseObj;

              // Get data length
           iFixDataLength =  packet.getShort(iPacketPos + PKT_DATA_LENGTH);
           if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFix.processFixOutput - Get filename, iFixDataLength = " + iFixDataLength);
            
           // The file name is read only when the secondary status is 1.
           if (iFixSecondaryStatus == 1)
           {
              // With ODS-5 support the name starts 2 bytes into the data and a leading underscore
              // is dropped: data length 20 with '_' at data offset 2 gives 17 characters from
              // record offset 9, and without the underscore 18 characters from offset 8. Without
              // ODS-5 support the whole data is the name.
              if (bCanDoODS5Filenames)
              {
                 if ((packet.get(iPacketPos + PKT_DATA_FIELD + 2)) == '_')
                    fixProcessObj.setFileName(packet.getString(iPacketPos + PKT_DATA_FIELD + 2 + 1,iFixDataLength - 2 - 1));
                 else
                    fixProcessObj.setFileName(packet.getString(iPacketPos + PKT_DATA_FIELD + 2,iFixDataLength - 2));
              }
              else
                 fixProcessObj.setFileName(packet.getString(iPacketPos + PKT_DATA_FIELD,iFixDataLength));
           }

           if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
              System.out.println("VMSFix.processFixOutput - Status & Filename = 0x" +
                                 Integer.toHexString(fixProcessObj.getFixStatus()) + " \"" +
                                 fixProcessObj.getFileName() + "\"");
          
           fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));
           switch (fixProcessObj.getFixPrimaryStatus())
           {
              case 1:
                 completeFixRequest(fixBaseObj, 1, FixState.EXECUTED, " succeeded");
                 break;
              case 8996:
              case 65539:
              case 65540:
                 completeFixRequest(fixBaseObj,fixProcessObj.getFixPrimaryStatus(),FixState.PKTERROR," failed - state PKTERROR");
                 break;
              default:
                 completeFixRequest(fixBaseObj,FixState.FIXERROR, " failed - state FIXERROR");
           }

           break;
            
          // Unknown types are only logged, and parsing goes on with the next record.
          default:
             if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
                System.out.println("VMSFix.processFixOutput - fixType(2) out of range");

      }
      int[] iReturnValues = {1, iPacketNextPos};
      return iReturnValues;   // continue processing
  }

  /**
   * Writes the context block that leads every request packet: the function type ordinal, the fix
   * count and each fix ID, each loaded into register 0 and then written, followed by an
   * end-of-message marker. For IDs {7, 9} the sequence is the ordinal, 2, 7, 9, each as a load and
   * write pair, then the marker.
   */
  private void loadFixPacketContext(Packet packet, FixFunctionType fixFunctionType, int[] iFixIDs)
  {
     int i = 0;
     
     if ((VMSFixParameters.get_FIX_DEBUG_FLG()))
     {
        StringBuffer sBuffer = new StringBuffer(200);
        sBuffer.append("VMSFix.loadFixPacketContext - iPacketPos, iFixIDs[] = " + packet.position() + " {");
        for (i = 0; i < iFixIDs.length; i++)
           sBuffer.append(" 0x" + Integer.toHexString(iFixIDs[i]).toUpperCase());
        sBuffer.append(" }");
        System.out.println(sBuffer.toString());
     }

     // processFixContext turns the ordinal found in a reply back into a FixFunctionType, so
     // reordering FixFunctionType changes both the values sent and the values decoded.
     loadRegArg(packet,0, fixFunctionType.ordinal());
     writeRegArg(packet, 0);

     loadRegArg(packet,0,iFixIDs.length);    // write fix count
     writeRegArg(packet, 0);
     
     for (i = 0; i < iFixIDs.length; i++)
     {
        loadRegArg(packet, 0, iFixIDs[i]);  // write entry
        writeRegArg(packet, 0);
     }
     packet.put(PrgCodeConstantsPublic.AM_MARK_OPCODE);      // put end-of-message marker
  }

  /**
   * Emits one load instruction: the load opcode, the register number cast to a byte, then the
   * 32-bit value; the registers used in this class run from 0 to 5.
   */
  private void loadRegArg(Packet packet, int iLoadReg,int iLoadValue)
  {
     if ((VMSFixParameters.get_FIX_DEBUG_FLG()))
        System.out.println("VMSFix.loadRegArg - iLloadReg & iLloadValue = 0x" +
                           Integer.toHexString(iLoadReg).toUpperCase() + " 0x" +
                           Integer.toHexString(iLoadValue).toUpperCase());
  
     packet.put(PrgCodeConstantsPublic.AM_LOADA_RB_OPCODE); 
     packet.put((byte) iLoadReg);    // register to load
     packet.putInt(iLoadValue);
  }

  /**
   * Emits a write instruction for one register; loadFixPacketContext issues one after each load of
   * register 0.
   */
  private void writeRegArg(Packet packet, int iLoadReg)
  {
     if ((VMSFixParameters.get_FIX_DEBUG_FLG()))
        System.out.println("VMSFix.writeRegArg - iLloadReg = 0x" +
                           Integer.toHexString(iLoadReg).toUpperCase());
  
     packet.put(PrgCodeConstantsPublic.AM_WRITER_R_OPCODE); 
     packet.put((byte) iLoadReg);    // register to write
  }

  /**
   * Appends the done opcode after the last entry and lets the node finish the packet; both packet
   * builders call it only after every entry loaded.
   */
  private void finishLoadingPacket(Packet packet)
  {
     if ((VMSFixParameters.get_FIX_DEBUG_FLG()))
        System.out.println("VMSFix.finishLoadingPacket - iPacketPos = " + packet.position());
     
     packet.put(PrgCodeConstantsPublic.AM_DONE_OPCODE); 

     vmsNode.finishBuildingPacket(packet);
  }

  /**
   * Counts fixes across all five queues of every function type; the total decides whether
   * periodicTasks switches the periodic task off. With a debug flag set it also prints the size of
   * each queue and a legend naming the types and queues in map order.
   */
  private int tallyFixesInWorkQueues()
  {
     int iFixTally = 0;
     StringBuffer sFixTally = null;
     StringBuffer sFixLegend = null;
     Iterator <FixFunctionType> workQueuesKeyIterator = null;
     Iterator <FixQueue> queueKeyIterator = null;
     
     if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || 
                                   (VMSFixParameters.get_FIX_DEBUG_FLG()))
     {
        sFixLegend = new StringBuffer(200);
        workQueuesKeyIterator = workQueues.keySet().iterator();
        // The constructor puts an entry for every FixFunctionType and every FixQueue, so the first
        // next() on each key set finds one.
        FixFunctionType workQueuesKey = workQueuesKeyIterator.next();
        EnumMap<FixQueue, Queue<VMSFixBaseObj>> workQueueMap = workQueues.get(workQueuesKey);
        queueKeyIterator = workQueueMap.keySet().iterator();

        sFixLegend.append("(" + workQueuesKey);
        while (workQueuesKeyIterator.hasNext())
           sFixLegend.append("," + workQueuesKeyIterator.next());
        sFixLegend.append("){" + queueKeyIterator.next());
        while (queueKeyIterator.hasNext())
           sFixLegend.append("," + queueKeyIterator.next());
        sFixLegend.append("}");
        sFixTally = new StringBuffer(200);
     }

     for (EnumMap<FixQueue, Queue<VMSFixBaseObj>> workQueueMap : workQueues.values())
     {
         if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || 
             (VMSFixParameters.get_FIX_DEBUG_FLG()))
            sFixTally.append("{ ");

        for (Queue<VMSFixBaseObj> workQueue : workQueueMap.values())
         {
            int iFixes = workQueue.size();
            iFixTally += iFixes;
            if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || 
                                       (VMSFixParameters.get_FIX_DEBUG_FLG()))
               sFixTally.append(iFixes + " ");
         }
         if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || 
             (VMSFixParameters.get_FIX_DEBUG_FLG()))
            sFixTally.append("} ");
      }

     if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
     {
        System.out.println("VMSFix.tallyFixesInVectorSets, sizes & tally = " + sFixTally + iFixTally +
                           "\n    output legend is " + sFixLegend);
     }
     return iFixTally;
  }

  /**
   * Scans one DATA_PENDING queue and completes each fix whose packet time is at least 12 seconds
   * old, storing status 556 first so the report message reflects it. Fixes already completed are
   * skipped and stay in the queue.
   */
  private void timeoutFixObjs(Queue<VMSFixBaseObj> workQueue)
  {
     long lCurrentTime = System.currentTimeMillis ();
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.timeoutFixObjs - entry - current time = 0x" + Long.toHexString(lCurrentTime).toUpperCase());

     for (Iterator<VMSFixBaseObj> queue = workQueue.iterator(); queue.hasNext(); )
     {
        VMSFixBaseObj fixBaseObj = queue.next();
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
           System.out.println("VMSFix.timeoutFixObjs - obj: RMProgram = " + fixBaseObj.getRMProgram() +
                              ", type = " + fixBaseObj.getFixType() +
                              ", ID = 0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase() +
                              ", context = 0x" + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase() + " " +
                              ", state = " + fixBaseObj.getFixState() +
                              ", sentTime = 0x" + Long.toHexString(fixBaseObj.getPacketTimeSent()).toUpperCase());
        // A completed fix is neither timed out nor removed here.
        if (fixBaseObj.fixCompleted()) continue;
        FixType fixType = fixBaseObj.getFixType();
        // See if the request's packet has timed out.
        if (lCurrentTime >= fixBaseObj.getPacketTimeSent() + FIX_TIMEOUT)
        {
           if ((VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG()) || (VMSFixParameters.get_FIX_DEBUG_FLG()))
              System.out.println("VMSFix.timeoutFixObj - packet timeout for fix ID 0x" + Integer.toHexString(fixBaseObj.getFixID()).toUpperCase());

           // Removal goes through the iterator so the scan can continue over the rest of the
           // queue.
           queue.remove();
           fixBaseObj.setFixPrimaryStatus(556);
           fixBaseObj.setFixReturnTime(lCurrentTime);                
           fixBaseObj.setFixReturnStatusMsg(fixReport.reportStatus(fixBaseObj));
           
           // For CRASH_NODE, completion overrides the stored 556 with primary status 1, while the
           // message already built from 556 is kept.
           if (fixType == FixType.CRASH_NODE)
           {
              if (VMSFixParameters.get_FIX_DEBUG_FLG())
                 System.out.println("VMSFix.timeoutFixObjs - Crash node timeout (success)");
              // a timed out crash node request is treated as executed
              completeFixRequest(fixBaseObj, 1, FixState.EXECUTED, " succeeded");
           }
           // all other fixes merely result in an
           // error for timing out
           else
           {
              if (VMSFixParameters.get_FIX_DEBUG_FLG())
                 System.out.println("VMSFix.timeoutFixObjs - Fix timeout (not crash node fix)");
              completeFixRequest(fixBaseObj,556,FixState.TMOERROR," failed - state TMOERROR");
           }
        }
     }
     if (VMSFixParameters.get_FIX_DEBUG_FLG())
        System.out.println("VMSFix.timeoutFixObjs - exit");
  }

  /**
   * Writes one performance log line made of the node name, a full timestamp and the program name.
   */
  private void writePrgLog(String sNodeName, String sPrgName)
  {
     vmsNode.getLog_Hooks().logPerformanceReport(sNodeName + " " +  FormatDateTime.getFullTimestamp() + " " + sPrgName);
  }

  @Override
  protected void finalize() throws Throwable
  {
     super.finalize();
  }
}
