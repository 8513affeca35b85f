package com.evnolia.am.lib.old_task;

import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;

// -----------------------  ExtensionToRCT Class  ---------------------------
// ExtensionToRCT defines methods that create a packet processing RCT Task
//   that is self-contained.   Each packet processing routine may define one
//   or more tasks.
//
//   Extensions to CoreRCT may begin either doing noop actions, or they may
//   immediately jump in with task requests, or they may merely wait for
//   incoming requests to run a task.
//
public interface ExtensionToRCT {
    // define task identity constants
    static final int NULL_TASK              = 0;   // not a task identifier, special marker value
    /**
     * Valid task indices run from 1 to LAST_TASK_NAME_P1 - 1. RCT_PacketContext turns any other
     * index into NULL_TASK.
     */
    static final int VMS_NODESTATE_BASIC    = 1;
    static final int NT_NODESTATE_BASIC     = 2;
    static final int HOME_NODE_DOHELLO      = 3;
    static final int CENTER_PANEL_UPDATE    = 4;
    static final int NODEFRAME_TAB_UPDATE   = 5;   // for optional tabbed display only
    static final int TOOLTIP_KICKOFF        = 6;   // timed loop
    static final int TOOLTIP_EXPIRE         = 7;   // special behavior - queues & runs in own thread
    static final int EVENT_DISTRIBUTOR_BURST= 8;   // modes are active_fix server & AMP server
    /**
     * A task added after this one needs LAST_TASK_NAME_P1 raised as well, or its index is rejected
     * as out of range.
     */
    static final int ACTIVE_FIX_UPDATE      = 9;   // requires getFixFile task context
    
    // special task marker
    static final int LAST_TASK_NAME_P1      = 10;  // one more than the last task index


// -----------------------  getExtensionIndex -----------------------------
//   returns the task index of this extension, NULL_TASK indicates no task
//
public int getExtensionIndex();


/**
 *   Perform any of the VMS, CoreRCT  panel 
 *   update tasks requested during main update
 *   to ensure one task at a time runs per-Node.
 *
 *   For new VMS tasks, scan the task codedef for additional work.
 *   For generic tasks ( zTaskIndex < LAST_TASK_NAME_P1)
 *   check the task index identity then forward the request
 *   for processing.   Each subclass extension MUST at least know how
 *   to identify and schedule its own inter-locked tasks.
 *
 */
public void doPacketTask_INTERLOCKED(Node aQueueNode, Packet aDataPacket);


}
