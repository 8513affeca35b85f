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
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.task.PeriodicTasks;
import com.evnolia.am.lib.util.FormatDateTime;

import java.util.Date;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

/**
 * VMSFixTest defines a handler that will accept a ContentProxy request. If the
 * return value of this proxy is the correct handler, then we can call the
 * createFix method which will build a fix test object and return it.
 * 
 */

public class VMSFixTest extends VMSDataHandler implements Runnable {

    /** Availman text status code normal completion. */
    private static final int AVAILMAN_SUCCESS = 0;

    /** Availman text status code abnormal completion. */
    private static final int AVAILMAN_FAILURE = 1;

    private VMSNode aNode;

    /**
     * Fixes stay here from queueFix until cleanupFixObjVector sees them COMPLETED. run stops the
     * timer once this is empty.
     */
    private Vector fixBaseObjVector;

    /** Fix timeout milliseconds, interval after sending after which to return on non-receipt of packet */
    private int fixObjTimeout = 12000;

    /** Fix check status (restart timer) milliseconds */
    private int fixObjUpdateInt = 2000;

    private VMSFixReport fixReport;

    private VMSFixTestPluginForAC fixTestGhostAC;

    /**
     * Read and written under the lock on this in queueFix and run, so the periodic task is started
     * only once.
     */
    private boolean bTimerIsRunning;

    /**
     * Drained by run through processFixPackets, last in first out. Order does not decide which fix
     * a packet completes, because matching is by context.
     */
    private Stack packetStack;

    private static int PKT_CXT_LENGTH = 40;
    /**
     * Offsets read from the received packet in processData: the fix type is a byte at 42, the
     * modifier a byte at 43 and the context an int at 46.
     */
    private static int PKT_CXT_FIX = 42;
    private static int PKT_CXT_SUBFIX = 43;
    private static int PKT_CXT_CONTEXT = 46;

    /**
     * DataHandler method
     * 
     * @return the name of the node this handler serves
     */
    @Override
    protected String getNodeName() {
        return aNode.getNodeName();
    }

    /**
     * DataHandler method 
     * 
     * @return the event distributor of the node
     */
    @Override
    protected EventDistributor getCentralEventsList() {
        return aNode.getAE_Hooks().getDistributor();
    }

    /** VMSFixTest constructor
     */
    public VMSFixTest(VMSNode iNode) {
        this.aNode = iNode;
        // Initial capacity 3, growing by one element at a time.
        fixBaseObjVector = new Vector(3, 1);
        // aNode must already be set, because getCentralEventsList reads it.
        fixReport = new VMSFixReport(getCentralEventsList(), iNode);
        packetStack = new Stack();
        // The same plugin is kept as the inherited ghost AC and as a typed field, so setFixBaseObj
        // can be called on it.
        this.aGhostAC = fixTestGhostAC = new VMSFixTestPluginForAC(true, this, iNode);
    }

    /**
     * This method creates a fix base object and creates and returns a proxy to this object
     * 
     * @param fixTestProxy the proxy that resolved to this data handler.
     * @param fixType the type (category) of fix.
     * @param iFixContext the context of calling request.
     * @param iFixArgs arguments to be used as possible needed for specific instance of fixType.
     * @return the attachable content proxy for this fix base object, or null on failure.
     */
    public ContentProxy createFixBaseObjProxy(ContentProxy fixTestProxy, FixType fixType, int iFixContext,
            int iFixArgs[]) {

        ContentProxy contentProxy = null;
        VMSFixTestObj fixTestObj = null;
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTest.createFixBaseObjProxy for node " + aNode.getNodeName()
                    + " - fixType & iFixContext = " + fixType + " " + Integer.toHexString(iFixContext).toUpperCase());

        //check for valid proxy
        if ((Object) this != ContentBroker.getRawLocal(fixTestProxy)) {
            if (VMSFixParameters.get_FIX_DEBUG_FLG())
                System.out.println("VMSFixTest.createFixBaseObjProxy - VMSFixTest proxy is invalid");
            return null;
        }

        //create fix base object
        fixTestObj = createFix(fixType, iFixContext, iFixArgs);
        if (fixTestObj == null)
            return null;

        // The plugin holds one fix at a time. Setting it and looking it up under one lock keeps
        // another create from replacing it before the proxy is found.
        synchronized (this) {
            //set fix base object to ghost AC
            fixTestGhostAC.setFixBaseObj(fixTestObj);

            //return proxy to fix base object
            int iContentKey = fixTestObj.getContentKey();
            // The lookup key is the new fix's content key, which is what the plugin's
            // findAttachableContent compares against.
            contentProxy = ContentBroker.findAttachableContent(fixTestProxy, iContentKey, "");
        }

        return contentProxy;

    }

    /**
     * This is the main fix method. It creates the proper object base on the specific fixType received
     * and returns the object to the caller.
     * 
     * @param fixType the fix type
     * @param iFixContext the context with which this call was generated.
     * @param iFixArgs an array of arguments specific to this type.
     * @return the VMSFixTestObj instance for the fixType requested.
     */
    public VMSFixTestObj createFix(FixType fixType, int iFixContext, int iFixArgs[]) {
        VMSFixTestObj fixTestObj = null;

        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTest.createFix for node " + aNode.getNodeName() + " - fixType & iFixContext = "
                    + fixType + " " + Integer.toHexString(iFixContext).toUpperCase());

        //select method for Fix case specific processing based on fix type
        switch (fixType) {

        // TEST_PROGRAM is the only type built. Any other type returns null, so
        // createFixBaseObjProxy also returns null.
        case TEST_PROGRAM:
            fixTestObj = new VMSFixTestObj(FixObjectType.ACCESSIBLE, FixType.TEST_PROGRAM, iFixContext, iFixArgs);
            break;

        default:
            if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
                System.out.println("VMSFixTest.createFix - fixType out of bounds, fixType = " + fixType);
            break;
        }

        return fixTestObj;
    }

    /**
     * This method is called to initiate a fix accessible only by proxy (ghost AC).
     * 
     * @param fixTestObj the fix base object type to be initiated.
     * @return zero on success, one on failure.
     */
    public int initiateFix(VMSFixTestObj fixTestObj) {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTest.initiateFix(fix obj) for node " + aNode.getNodeName()
                    + " - fixType & iFixContext = " + fixTestObj.getFixType() + " "
                    + Integer.toHexString(fixTestObj.getFixContext()).toUpperCase());

        return queueFix(fixTestObj);

    }

    /**
     * This method queues a fix base object for processing.
     * 
     * @param fixBaseObj the fix base object to be queued.
     * @return the zero on success, one on failure.
     */
    private int queueFix(VMSFixBaseObj fixBaseObj) {

        int iStatus = AVAILMAN_SUCCESS;

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixTest.queueFix for node " + aNode.getNodeName() + " - fixType & iFixContext = "
                    + fixBaseObj.getFixType() + " "
                    + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase() + " "
                    + fixBaseObj.getFixState());
        }

        //must be in CREATED fix state to be queued
        if (fixBaseObj.isNotInState(FixState.CREATED))
            return AVAILMAN_FAILURE;

        //set state to QUEUED
        fixBaseObj.setFixState(FixState.QUEUED);

        //add element to fix list ready for execution
        if (fixBaseObj.isFixQueued() == false) {
            fixBaseObjVector.addElement(fixBaseObj);
            fixBaseObj.setFixQueued(true);
        }

        synchronized (this) {
            //start polling this data handler for fix objects to process
            if (bTimerIsRunning == false) {
                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                    System.out.println("VMSFixTest.queueFix - timer not started, starting timer");

                PeriodicTasks.startPeriodicTask(this, fixObjUpdateInt);
                bTimerIsRunning = true;
            } else {
                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                    System.out.println("VMSFixTest.queueFix - timer is started");
            }
        }

        return iStatus;
    }

    /**
     * This method builds and sends the packet for a VMSFixTestObj.
     * 
     * @param fixTestObj the fix base object to be sent. This method will check the fix type in
     *            fixTestObj and build the packet for that fix type.
     * @return zero on success, one on failure.
     */
    private int sendFix(VMSFixTestObj fixTestObj) {

        int iStatus = AVAILMAN_FAILURE;

        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTest.sendFix(fixTestObj) for node " + aNode.getNodeName()
                    + " - fixType & iFixContext = " + fixTestObj.getFixType() + " "
                    + Integer.toHexString(fixTestObj.getFixContext()).toUpperCase());

        // Taken once, so the send time and any write-error return time are the same instant.
        Date curDate = new Date();

        FixType fixType = fixTestObj.getFixType();
        int iFixContext = fixTestObj.getFixContext();

        //select method for Fix case specific processing based on fix type
        switch (fixType) {

        case TEST_PROGRAM:
            // The enum ordinal is sent as program info, so reordering FixType changes the value in
            // the packet.
            int iPrgInfo = FixType.TEST_PROGRAM.ordinal();
            // Grows by six per argument: no arguments gives 42 and three arguments give 60.
            int iPrgOffset = 42 + (fixTestObj.getFixArgCount()) * 6;

            Packet packet = aNode.buildPacket(fixTestObj.getRMProgram(), 0, iPrgOffset);

            // A null packet leaves iStatus at failure, so the fix goes down the write-error path.
            if (packet != null) {
                //build packet
                iPrgOffset = loadFixPacketContext(packet, iPrgInfo, iFixContext);
                // Arguments are appended after the context descriptor, with argument i loaded into
                // register i.
                for (int i = 0; i < fixTestObj.getFixArgCount(); i++) {
                    iPrgOffset = loadRegArg(packet, i, fixTestObj.getFixArg(i), iPrgOffset);
                }

                //set statistics, make duplicate packet for listeners and send packet
                fixTestObj.setPacketTimeSent(curDate.getTime());
                // The copy is taken before queuePacket hands the packet over. After that the local
                // reference is dropped.
                fixTestObj.setSentPacket(packet);
                fixTestObj.notifyListenersOfSentPacket();
                int iStat = aNode.queuePacket(packet);
                packet = null;
                // Any nonzero queue status counts as failure.
                iStatus = (iStat == 0) ? AVAILMAN_SUCCESS : AVAILMAN_FAILURE;
            }
            //handle write status
            if (iStatus == AVAILMAN_SUCCESS) {
                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                    System.out.println("VMSFixTest.sendFix - FIX packet sent");

                fixTestObj.setFixState(FixState.SENT);
            } else {
                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                    System.out.println("VMSFixTest.sendFix - FIX packet write error");

                // Hidden fixes are disposed without a completion. Visible ones finish as WRTERROR
                // with status 44 and a message.
                if (fixTestObj.isHidden()) {
                    fixTestObj.dispose();
                } else {
                    fixTestObj.setFixReturnTime(curDate.getTime());
                    fixTestObj.setFixPrimaryStatus(44);
                    fixTestObj.setFixReturnStatusMsg("Write error while sending test program");
                    fixTestObj.completeFixTest(FixState.WRTERROR, fixType + " failed - state WRTERROR");
                }

            }
            break;

        default:
            if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
                System.out.println("VMSFixTest.sendFix - iFix out of bounds, fixType = " + fixType);
            iStatus = AVAILMAN_FAILURE;
            break;
        }

        return iStatus;
    }

    /**
     * Called when the data handler receives a packet; the packet is handed
     * straight to processData.
     * 
     * @param packet the incoming data packet from the slave.
     * @return VMSEvent.NULLEV
     */
    @Override
    public AmEvent cascadeHandleErrorValue(Packet packet, int errorValue, int mzErrorOutputLength,
            VMSProgram programType) {

        // Every received packet is matched straight away here, rather than waiting for the timer.
        processData(packet);

        //return async event code
        return VMSEvent.NULLEV;
    }

    @Override
    public void cascadeRunPrgCode(DataCollectionConfigSnap configSnap) {
    }

    /**
     * This method is the most important concept behind a fix base object. A fix
     * packet is built on a sending side node and returned. On this return side,
     * this method will exercise the correct instance (context) of the correct
     * fix type object, and the fix will be completed.
     * 
     * @param packet the incoming fix packet. The received packet will be attached
     * to fix base object internal data record.
     */
    @Override
    public void processData(Packet packet) {

        Date curDate = new Date();
        long lCurrentTime = curDate.getTime();

        // The fix type from the packet is only used in the completion text, as a number.
        int fixType = packet.get(PKT_CXT_FIX);
        int iFixModifier = packet.get(PKT_CXT_SUBFIX);
        int iFixContext = packet.getInt(PKT_CXT_CONTEXT);

        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTest.processData for node " + aNode.getNodeName()
                    + " - iFixContext = " + Integer.toHexString(iFixContext).toUpperCase());

        //extract fix object from list and finish processing the fix
        Enumeration fixList = fixBaseObjVector.elements();
        VMSFixBaseObj fixBaseObj = null;
        // Stops at the first fix whose context matches, so with duplicate contexts the earliest
        // queued fix wins. State is not checked.
        while (fixList.hasMoreElements() && fixBaseObj == null) {

            //get fix object from fixBaseObjVector
            fixBaseObj = (VMSFixBaseObj) fixList.nextElement();

            if (VMSFixParameters.get_FIX_DEBUG_FLG())
                System.out.println("VMSFixTest.processData - fixBaseObj{RMProgram,fix,context,state} = "
                        + fixBaseObj.getRMProgram() + " " + fixBaseObj.getFixType() + " "
                        + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase() + " "
                        + fixBaseObj.getFixState());

            if (fixBaseObj.getFixContext() != iFixContext) {
                fixBaseObj = null;
                continue;
            } else {
                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                    System.out.println("VMSFixTest.processData - matching fixBaseObj found for incoming packet, context = "
                            + Integer.toHexString(iFixContext).toUpperCase());
                break;
            }
        }
        // A packet with no matching context is dropped without effect.
        if (fixBaseObj == null) {
            if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSFixTest.processData - could not find object, context = "
                        + Integer.toHexString(iFixContext).toUpperCase());
            }
            return;
        }

        FixObjectType fixObjType = fixBaseObj.getFixObjType();
        FixState fixState = fixBaseObj.getFixState();
        fixBaseObj.setFixReturnTime(lCurrentTime);
        // Every queued object is taken to be a VMSFixTestObj. Any other subtype would throw
        // ClassCastException here.
        VMSFixTestObj fixTestObj = (VMSFixTestObj) fixBaseObj;
        fixTestObj.setReceivedPacket(packet);
        fixTestObj.completeFixTest(FixState.EXECUTED, fixType + " succeeded");
        return;
    }

    /**
     * Loads the program info and the fix context into registers 0 and 1 of the
     * packet, then appends the context descriptor bytes.
     * 
     * @return the packet position after the loaded data.
     */
    private int loadFixPacketContext(Packet packet, int iProgInfo, int iFixContext) {

        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTest.loadFixPacketContext - (hex)(iProgInfo & iFixContext) = "
                    + Integer.toHexString(iProgInfo).toUpperCase() + " " + Integer.toHexString(iFixContext).toUpperCase());

        // With a four-byte int, each register load takes six bytes. Registers 0 and 1 go at 44 and
        // 50, and the descriptor starts at 56, so 62 is returned.
        int iPrgOffset = 44;
        iPrgOffset = loadRegArg(packet, 0, iProgInfo, iPrgOffset);
        iPrgOffset = loadRegArg(packet, 1, iFixContext, iPrgOffset);

        //Context extended two data bytes of context descriptor
        packet.position(iPrgOffset);

        packet.put(PrgCodeConstantsPublic.AM_WRITER_R_OPCODE);
        packet.put((byte) 0);
        packet.put(PrgCodeConstantsPublic.AM_WRITER_R_OPCODE);
        packet.put((byte) 1);
        packet.put(PrgCodeConstantsPublic.AM_MARK_OPCODE);
        packet.put(PrgCodeConstantsPublic.AM_MARK_OPCODE);

        return packet.position();
    }

    /** 
     * This utility method loads register values onto packet. 
     */
    private int loadRegArg(Packet packet, int iLoadReg, int iLoadValue, int iPrgOffset) {

        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTest.loadRegArg - iLloadReg & iLloadValue = "
                    + Integer.toHexString(iLoadReg).toUpperCase() + " " + Integer.toHexString(iLoadValue).toUpperCase());

        // The position is absolute, so the layout depends entirely on the offset the caller passes
        // in.
        packet.position(iPrgOffset);
        packet.put(PrgCodeConstantsPublic.AM_LOADA_RB_OPCODE);
        // The register number is truncated to a byte.
        packet.put((byte) iLoadReg);
        packet.putInt(iLoadValue);

        return packet.position();
    }

    /**
     * Periodic task run from the timer: sends queued fixes, processes stacked
     * packets, times out and cleans up fixes, and stops the timer when no
     * fixes remain.
     */
    public void run() {

        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTest.run - entry");

        // The return values are ignored. Each step returns success in every path.
        if (sendQueuedFixObjs(fixBaseObjVector) != 0) {
        }

        if (processFixPackets(packetStack) != 0) {
        }

        // Timeouts run after sending and packet processing, so a fix answered in this tick is
        // already completed and is skipped.
        if (timeoutFixObj(fixBaseObjVector) != 0) {
        }

        // Cleanup runs last so it sees the states set earlier in the same tick.
        if (cleanupFixObjVector(fixBaseObjVector) != 0) {
        }

        //if no fix objects, suspend timer
        // The list is checked, the flag cleared and the task stopped under one lock, so the next
        // queueFix starts the timer again.
        synchronized (this) {
            if (fixBaseObjVector.isEmpty()) {
                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                    System.out.println("VMSFixTest.timeTriggered - no fixes, suspending timer");
                bTimerIsRunning = false;
                PeriodicTasks.stopPeriodicTask(this);
            }
        }

        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTest.run - exit");
    }

    private int processFixPackets(Stack packetStack) {

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixTest.processFixPackets - entry");
        }

        while (packetStack.isEmpty() == false) {
            if (VMSFixParameters.get_FIX_DEBUG_FLG())
                System.out.println("VMSFixTest.processFixPackets - processing a packet");

            processData((Packet) packetStack.pop());
        }

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixTest.processFixPackets - exit");
        }

        return AVAILMAN_SUCCESS;
    }

    private int sendQueuedFixObjs(Vector fixBaseObjVector) {

        int iStatus = AVAILMAN_SUCCESS;

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixTest.sendQueuedFixObjs - entry");
        }

        //iterate fixBaseObjVector and send any fix objects in QUEUED state
        Enumeration fixList = fixBaseObjVector.elements();
        VMSFixBaseObj fixBaseObj = null;
        while (fixList.hasMoreElements()) {
            //get fix object from fixBaseObjVector
            fixBaseObj = (VMSFixBaseObj) fixList.nextElement();

            if (VMSFixParameters.get_FIX_DEBUG_FLG())
                System.out.println("VMSFixTest.sendQueuedFixObjs - fixBaseObj{RMProgram,fix,context,state} = "
                        + fixBaseObj.getRMProgram() + " " + fixBaseObj.getFixType() + " "
                        + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase() + " "
                        + fixBaseObj.getFixState());

            //member is queued and ready for execution
            if (fixBaseObj.confirmInState(FixState.QUEUED) == true) {
                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                    System.out.println("VMSFixTest.sendQueuedFixObjs - sending fix");

                //send queued objects according to object type
                if (fixBaseObj instanceof VMSFixTestObj)
                    sendFix((VMSFixTestObj) fixBaseObj);

            }
        }

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixTest.sendQueuedFixObjs - exit");
        }

        return iStatus;
    }

    /** 
     * This method checks that all fixes return in a given time period. If the timeout period
     * is exceeded, the method will set the completion status as a time out.
     * 
     * @param fixBaseObjVector the vector of all queued fix base objects.
     * @return zero.
     */
    public int timeoutFixObj(Vector fixBaseObjVector) {

        int iStatus = AVAILMAN_SUCCESS;

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixTest.timeoutFixObj - entry");
        }

        Date curDate = new Date();
        long lCurrentTime = curDate.getTime();

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixTest.timeoutFixObj - current time = "
                    + Long.toHexString(lCurrentTime).toUpperCase());
        }

        //iterate fixBaseObjVector, and timeout unfinished fix objects
        Enumeration fixList = fixBaseObjVector.elements();
        // Every queued object is taken to be a VMSFixTestObj.
        VMSFixTestObj fixTestObj = null;
        while (fixList.hasMoreElements()) {
            //get fix object from fixBaseObjVector
            fixTestObj = (VMSFixTestObj) fixList.nextElement();

            if (VMSFixParameters.get_FIX_DEBUG_FLG())
                System.out.println("VMSFixTest.timeoutFixObj - fixObj{RMProgram,fix,context,state} = "
                        + fixTestObj.getRMProgram() + " " + fixTestObj.getFixType() + " "
                        + Integer.toHexString(fixTestObj.getFixContext()).toUpperCase() + " "
                        + fixTestObj.getFixState() + " "
                        + Long.toHexString(fixTestObj.getPacketTimeSent()).toUpperCase());

            //skip fixes that have completed or whose timeout period has not yet passed
            if ((fixTestObj.fixCompleted() == true)
                    || (lCurrentTime < ((fixTestObj.getPacketTimeSent()) + fixObjTimeout)))
                continue;

            if (VMSFixParameters.get_FIX_DEBUG_FLG())
                System.out.println("VMSFixTest.timeoutFixObj - packet timeout");

            fixTestObj.setFixPrimaryStatus(556);
            fixTestObj.setFixReturnTime(lCurrentTime);
            // The report text is built after the status and return time are set, so it can include
            // them.
            String timeoutMsg = fixReport.reportStatus(fixTestObj);
            fixTestObj.setFixReturnStatusMsg(timeoutMsg);

            // As in sendFix, hidden fixes are disposed instead of completed.
            if (fixTestObj.isHidden()) {
                fixTestObj.dispose();
            } else {
                fixTestObj.completeFixTest(FixState.TMOERROR, fixTestObj.getFixType() + " failed - state TMOERROR");
            }
        }

        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTest.timeoutFixObj - exit");

        return iStatus;

    }

    /** 
     * This method disposes fix base objects that are ready and removes completed
     * ones from the fixBaseObjVector.
     * 
     * @param fixBaseObjVector the vector of all queued fix base objects.
     * @return zero.
     */
    public int cleanupFixObjVector(Vector fixBaseObjVector) {

        int iStatus = AVAILMAN_SUCCESS;

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixTest.cleanupFixObjVector - entry");
        }

        //iterate a copy of fixBaseObjVector, and remove finished fix objects
        Enumeration fixList = ((Vector) fixBaseObjVector.clone()).elements();
        VMSFixBaseObj fixBaseObj = null;
        while (fixList.hasMoreElements()) {
            //get fix object from fixBaseObjVector
            fixBaseObj = (VMSFixBaseObj) fixList.nextElement();

            if (VMSFixParameters.get_FIX_DEBUG_FLG())
                System.out.println("VMSFixTest.cleanupFixObjVector - fixObj{RMProgram,fix,context,state} = "
                        + fixBaseObj.getRMProgram() + " " + fixBaseObj.getFixType() + " "
                        + Integer.toHexString(fixBaseObj.getFixContext()).toUpperCase() + " "
                        + fixBaseObj.getFixState());

            // Disposal and removal are separate checks. A fix can be disposed here and removed in
            // the same pass if it is also COMPLETED.
            if (fixBaseObj.fixReady() == true) {
                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                    System.out.println("VMSFixTest.cleanupFixObjVector - executing fixBaseObj.dispose()");

                fixBaseObj.dispose();
            }

            //remove objects in COMPLETED state.
            if (fixBaseObj.confirmInState(FixState.COMPLETED) == true) {
                if (VMSFixParameters.get_FIX_DEBUG_FLG())
                    System.out.println("VMSFixTest.cleanupFixObjVector - removing fixBaseObj");

                fixBaseObjVector.removeElement(fixBaseObj);
                // Clearing the flag lets the object be queued again later.
                fixBaseObj.setFixQueued(false);
            }
        }

        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixTest.cleanupFixObjVector - exit");
        }

        return iStatus;
    }

    private void writePrgLog(String sNodeName, String sPrgName) {
        aNode.getLog_Hooks().logPerformanceReport(sNodeName + " " + FormatDateTime.getFullTimestamp() + " " + sPrgName);
    }

    //finalize method ensures timer is stopped
    @Override
    protected void finalize() throws Throwable {
        // Stops the periodic task if the flag says it is still registered.
        if (bTimerIsRunning == true)
            PeriodicTasks.stopPeriodicTask(this);
        super.finalize();
    }
}
