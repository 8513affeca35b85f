package com.evnolia.am.data.fix;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.VMSReturnStatusConstants;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;

import java.util.Date;

/**  <p>
Base class for GhostData privileged operation fix objects.
It defines the fix functions common to all GhostData fix objects.
</p>
**/

public class VMSFixBaseObj
                    implements VMSReturnStatusConstants {

  //  public methods for Content object association
  public AttachableContent getAC() {return aGhostAC;}

    public boolean isAccessible () {return (iFixObjType == FixObjectType.ACCESSIBLE);}
    public boolean isHidden () {return (iFixObjType == FixObjectType.HIDDEN);}

  //-- Constructor for a fix object; an iFixContext of FIX_ASSIGN_CONTEXT uses the fix ID as context

  public VMSFixBaseObj(FixObjectType iFixObjType,FixType fixType, int iFixContext) {
        // Fields are set in this order on purpose: the fix type comes before the ID, and the ID
        // before the context, because a FIX_ASSIGN_CONTEXT context is replaced by iFixID.
        this.iFixObjType = iFixObjType;
        setFixType(fixType);
        this.iFixID = getNewFixID();
        bFixQueued = false;
        bFixMarkedForDisposal = false;
        initializeBaseFixState(iFixContext);
        // The state is set after initializeBaseFixState, so every new fix starts in CREATED.
        fixState = FixState.CREATED;

        iFixBufferOverflows = 0;
        // Fixes per packet is copied from the fix type only here; a later setFixType leaves it
        // unchanged.
        iFixFixesPerPacket = getFixType().getFixesPerPacket();
        // The content object is created last. When its listener count drops to 0, it calls
        // dispose() on this fix.
        aGhostAC = new PluginForAC(false, this) {
            @Override
            protected void handleListenerChange(int mzNewListenerCount) {
                if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG()) {
                	String debugString = "VMSFixBaseObj-PluginForAC.handleListenerChange - fix ID & listener count = 0x" +
                		Integer.toHexString(((VMSFixBaseObj)getRawLocal()).getFixID()).toUpperCase() + " " + mzNewListenerCount;
                    System.out.println (debugString);
                }
                // dispose the fix once the last listener is gone
                if (0 == mzNewListenerCount) {
                    ((VMSFixBaseObj) getRawLocal()).dispose();
                }
            }
        };
    }

  //-- get the fix function type
  public FixFunctionType getFixFunctionType() {
     return fixType.getFixFunctionType();
  }


    //-- get the number of fix elements that can be stored in each packet
    public int getFixesPerPacket() {
        return iFixFixesPerPacket;
    }
    //-- set the number of fix elements that can be stored in each packet
    public void setFixesPerPacket( int fpp ) {
        // This overrides the per-packet count taken from the fix type in the constructor.
        this.iFixFixesPerPacket = fpp;
    }

  //-- get the fix object type
  public FixObjectType getFixObjType () {return iFixObjType;}

  //-- get or set the fix type
  public FixType getFixType ()  {return this.fixType;}
  public void setFixType (FixType fixType)  {
     // Replacing the fix type also refreshes the RM program and RM fix code, so all three stay
     // consistent.
     this.fixType = fixType;

     // set the RM stuff
     this.iRMProgram = fixType.getRMProgram();
     this.iRMFix = fixType.getRMFixCode();
  }

  //-- get the remote program internal representation
  public VMSProgram getRMProgram () {return iRMProgram;}

  //-- get the remote internal representation
  public int getRMFix () {return iRMFix;}

  //-- return the RM fix string
  public String getRMFixString() {
    return getRMFixString(this.iRMFix);
  }
  public String getRMFixString(int iRMFix) {
     return VMSFixConstantsPrivate.getRMFixString(iRMFix);
  }

  //-- get the fixing context
  public int getFixContext () {return iFixContext;}

  //-- get the fix ID
  public int getFixID () {return iFixID;}

  //-- get the fix state
  public FixState getFixState () {return fixState;}

  /**
  * Returns true if the fix state is not the passed state (identity comparison).
  */
  boolean isNotInState(FixState state)
  {
     // States are compared by reference, not with equals().
     return (fixState!=state);
  }
  
  /**
  * Returns true if the fix state is neither of the 2 passed states
  * (identity comparison).
  */
  boolean isNotInState(FixState state1, FixState state2)
  {
     return (fixState!=state1 && fixState!=state2);
  }
  
  boolean confirmInState(FixState state)
  {
     return (fixState==state);
  }

  //-- get the fix time
  public long getFixCreationTime () {return lFixCreationTime;}

  //-- get the fix packet sent time
  public long getPacketTimeSent () {return lPacketTimeSent;}

  //-- set the fix packet sent time
  public void setPacketTimeSent ( long lPacketTimeSent ) {
    this.lPacketTimeSent = lPacketTimeSent;
  }

  //-- get the fix return time
  public long getFixReturnTime () {return lFixReturnTime;}

  //-- set the fix return time
  public void setFixReturnTime ( long lFixReturnTime) {
    this.lFixReturnTime = lFixReturnTime;
  }

  //-- get the fix primary status
  public int getFixPrimaryStatus () { return iFixPrimaryStatus;}

  //-- set the fix primary status, counting consecutive buffer overflows
  public void setFixPrimaryStatus( int iFixPrimaryStatus ) { 
    // Counts consecutive SS$_BUFFEROVF results; any other status resets the count. For example,
    // OVF, OVF, NORMAL gives 1, 2, 0.
    this.iFixPrimaryStatus = iFixPrimaryStatus;
    if (iFixPrimaryStatus == SS$_BUFFEROVF) { 
      this.iFixBufferOverflows++;
    } else {
      this.iFixBufferOverflows = 0;
    }
  }

  //-- get the fix secondary status
  public int getFixSecondaryStatus () { return iFixSecondaryStatus;}

  //-- set the fix secondary status
  public void setFixSecondaryStatus( int iFixSecondaryStatus ) { 
    this.iFixSecondaryStatus = iFixSecondaryStatus;
  }

  //-- helper to get the return status
  public int getReturnStatus() {
    int retval;
    // A primary status of SS$_NORMAL means the secondary status carries the result; otherwise the
    // primary status is the result.
    if (this.iFixPrimaryStatus == SS$_NORMAL) {
      retval = iFixSecondaryStatus;
    } else {
      retval = iFixPrimaryStatus;
    } 
    return retval;
  }

  //-- helper for buffer overflows
  public int getFixBufferOverflows() {
    return this.iFixBufferOverflows;
  }

  protected void completeFix (int iCompletionMsgID, 
        Object     completionObject,
        FixState   iCompletionState,
        String     sCompletionHistoryText ) {
    // The state is set before notifying, so listeners already see the completion state. The
    // history text is sent before the completion message.
    setFixState( iCompletionState );
    this.notifyListeners( FIXOBJ_HISTORY_STRING, sCompletionHistoryText);
    this.notifyListeners( iCompletionMsgID, completionObject );
  }



  //-- complete fix base method without specific context message
  public void completeFix (FixState   iCompletionState,
                         String   sCompletionHistoryText ) {
    // The fix itself is the completion object sent with FIXOBJ_COMPLETED.
    completeFix (FIXOBJ_COMPLETED, this, iCompletionState, sCompletionHistoryText);
  }


  //-- notify the listeners
  protected void notifyListeners (int maMessageID, Object maMessageParameter) {
    // Any exception from a listener is swallowed, so completion and state changes go ahead. It is
    // printed only when exception debugging is on.
    try {
      // Listeners always receive the parameter wrapped in a one-element array.
      Object fvRefs[] = new Object[1];
      fvRefs[0] = maMessageParameter;
      aGhostAC.notifyListeners(maMessageID, fvRefs);            
    } catch (Exception e) {
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            System.out.println("VMSFixBaseObj.notifyListeners - exception in calling PlugInForAC");
            System.out.println("    Exception = " + e.toString());
            e.printStackTrace();
        }
    }
  }


  //-- dispose of the fix object
  public boolean dispose () {
    // Returns true when disposal is accepted. Hidden fixes are always completed; accessible fixes
    // only when they are ready.
    if (VMSFixParameters.get_FIX_DEBUG_FLG()) System.out.println("VMSFixBaseObj.dispose() called");
    // if fix is accessible
    if (isAccessible()) {
      if (this.fixReady()) {
         setFixState(FixState.COMPLETED);
         return true; // accepted for dispose
      } else {
		return false; //need to wait for fix to be complete before disposing
      }
    } else { //hidden/internal fix
    	this.setFixState(FixState.COMPLETED);
      return true;
    }
  }

//-- is fix completed ?
  public boolean fixCompleted () {
    return (fixState.isCompletedState());
  }

//-- is fix ready ?
  public boolean fixReady () {
    return (fixState.isReadyState());
  }

  // set the fix State

  public void setFixState (FixState state) {
    if (VMSFixParameters.get_FIX_DEBUG_FLG()){
        System.out.println("VMSFixBaseObj.setFixState - fix ID 0x" + Integer.toHexString(iFixID).toUpperCase() + ", setting state from " + fixState + " to " + state);
    }
    fixState = state;
  }

  //  set the fix context, only while the fix is ready
  public boolean setFixContext (int iFixContext) {
    boolean bFixContextSet = false;
    // The context changes only in a ready state. Otherwise it is left as is and false is returned.
    if (this.fixReady()) {
      this.iFixContext = iFixContext;
      bFixContextSet = true;
    }
    return bFixContextSet;
  }

  /**
   * This gives the same result as getReturnStatus().
   */
  public int getFixStatus () {
    // the primary status unless it is SS$_NORMAL, then the secondary status
    if (iFixPrimaryStatus != SS$_NORMAL) {
      return iFixPrimaryStatus;
    } else {
      return iFixSecondaryStatus;
    }
  }

  //-- queued flag
  public void setFixQueued(boolean bFixQueued) {
    this.bFixQueued = bFixQueued;
  }
  public boolean isFixQueued() {
    return bFixQueued;
  }

  /**
   * Uses hashCode(), so the key follows any override of it.
   */
  public int getContentKey(){return hashCode();}

  //-- reset the fix; returns 1 if the fix is not ready, 0 otherwise
  public int reset() {
    int retval;
    if (VMSFixParameters.get_FIX_DEBUG_FLG()){
        System.out.println ("VMSFixBaseObj.reset() - iFixObjType, iRMProgram, iFixID, fixType & iFixContext = "+
                  iFixObjType + " " + iRMProgram + " 0x" + Integer.toHexString(iFixID).toUpperCase() + " "+ fixType +
                  " 0x" +Integer.toHexString(iFixContext).toUpperCase());
    }
    // A fix that is not ready is left untouched and 1 is returned.
    if (!this.fixReady()) {
      retval = 1;
    } else {
      if (this.fixCompleted()) {
        // A completed fix gets fresh statuses, message and creation time. Its ID and context are
        // kept.
        initializeBaseFixState(); // if the fix is completed - reinitalize it
      }
      setFixState (FixState.RESET);
      retval = 0;
    }
    return retval;
  }

  //-- mark the fix for disposal
  public void markForDisposal () {
    if (VMSFixParameters.get_FIX_DEBUG_FLG()){
        System.out.println ("VMSFixBaseObj.markForDisposal - marking fix for disposal, setting state from " + bFixMarkedForDisposal + " to true");
    }
    // This sets the flag only; the state is not changed.
    bFixMarkedForDisposal = true;
  }

  //-- readback the fix marked for disposal status
  private boolean isMarkedForDisposal () {
    return bFixMarkedForDisposal;
  }



  // return the RM fix status message
  public String getFixReturnStatusMsg() {
   return sFixReturnStatusMsg;
  }

  // set the RM fix status message
  public void setFixReturnStatusMsg( String sFixReturnStatusMsg ) {
   this.sFixReturnStatusMsg = sFixReturnStatusMsg;
  }


  //  reset status values and creation time
  //  Does not set the iFixID field for object
  protected void initializeBaseFixState () {
    if (VMSFixParameters.get_FIX_DEBUG_FLG()){
        System.out.println ("VMSFixBaseObj.initializeBaseFixState() - iFixObjType, iRMProgram, iFixID, fixType & iFixContext = "+
                  iFixObjType + " " + iRMProgram + " 0x" + Integer.toHexString(iFixID).toUpperCase() + " "+ fixType +
                  " 0x" +Integer.toHexString(iFixContext).toUpperCase());
    }
    // Both statuses start as SS$_NORMAL, so a fresh fix reports SS$_NORMAL as its return status.
    iFixPrimaryStatus = SS$_NORMAL;
    iFixSecondaryStatus = SS$_NORMAL;
    sFixReturnStatusMsg = "VMSFixBaseObj default return status message";
    Date curDate = new Date();
    // Milliseconds since the epoch.
    lFixCreationTime = curDate.getTime();

  }


  protected void initializeBaseFixState(int iFixContext) {
    // Stored before the debug print and base initialisation, so both see the passed value.
    this.iFixContext = iFixContext;
    if (VMSFixParameters.get_FIX_DEBUG_FLG()){
        System.out.println ("VMSFixBaseObj.initializeBaseFixState(context) - iFixObjType, iRMProgram, iFixID, fixType & iFixContext = "+
                  iFixObjType + " " + iRMProgram + " 0x" + Integer.toHexString(iFixID).toUpperCase() + " "+ fixType +
                  " 0x" +Integer.toHexString(iFixContext).toUpperCase());
    }
    this.initializeBaseFixState ();     // initialize the base class
    // FIX_ASSIGN_CONTEXT (-1) is replaced by this fix's ID. This needs iFixID to be assigned
    // before the call.
    if (iFixContext == VMSFixConstantsPublic.FIX_ASSIGN_CONTEXT) {
      this.iFixContext = iFixID;
      if (VMSFixParameters.get_FIX_DEBUG_FLG()) System.out.println ("VMSFixBaseObj.initializeBaseFixState(context) - iFixContext was FIX_ASSIGN_CONTEXT, changed to 0x" +
      Integer.toHexString(this.iFixContext).toUpperCase());
    }
  }

    public static final int FIXOBJ_CHANGE_BASE = 4000;
    /**
     * Listener message IDs 4001 to 4004, offset from FIXOBJ_CHANGE_BASE.
     */
    public static final int FIXOBJ_HISTORY_STRING = FIXOBJ_CHANGE_BASE + 1;
    public static final int FIXOBJ_COMPLETED = FIXOBJ_CHANGE_BASE + 2;
    public static final int FIXOBJ_TEST_RECEIVED_PACKET = FIXOBJ_CHANGE_BASE + 3;
    public static final int FIXOBJ_TEST_SENT_PACKET = FIXOBJ_CHANGE_BASE + 4;

  //-----------------------------------------------------
  //  fix ID mutex stuff
  //  synchronize stuff - for the fix ID field access
  private static Integer fixIDMutex = new Integer(0);
  //  sequence number for new fix IDs
  private static int fixIDSeqNo = 0;

  /**
   * One sequence is shared by all fixes. The lock keeps IDs unique across threads: 0, 1, 2 and so
   * on. The int wraps to negative after Integer.MAX_VALUE.
   */
  public int getNewFixID () {
    int iNewFixID;
    // synchronize the fixID access
    synchronized (fixIDMutex) {
      iNewFixID = fixIDSeqNo++;
    }
    return iNewFixID;
  }

  //-----------------------------------------------------
  //  general private fields
  //-- the fix object type
  private FixObjectType iFixObjType;

  //-- the queue flag
  private boolean bFixQueued;

  //-- the disposal flag
  private boolean bFixMarkedForDisposal;

  //-- the fix decode
   private FixType fixType;
   private int iFixFixesPerPacket;
   private int iFixBufferOverflows;

  //-- the remote internal program representation
  private VMSProgram iRMProgram;

  //-- the remote internal representation
 private int iRMFix;

  //-- the fix instance ID
  private int iFixID;

  //-- the context object (the fix ID when FIX_ASSIGN_CONTEXT is given)
  private int iFixContext;

  //-- the fix internal state
  private FixState fixState;

  //-- the creation time
  private long lFixCreationTime;

  //-- the packet sent time
  private long lPacketTimeSent;
  
  //-- the fix return time
  private long lFixReturnTime;

  //-- THE Fix return primary status code
  private int iFixPrimaryStatus;

  //-- THE Fix return secondary status code
  private int iFixSecondaryStatus;

  //-- the return status message
  private String sFixReturnStatusMsg;

    private PluginForAC aGhostAC;



}
