/*
 * Drives periodic packet-task requests for one node and extension target: a Swing Timer calls
 * actionPerformed every zWakeupPeriod milliseconds, which asks ReadCompletedThread to queue a task
 * for the pair. The timer exists only when both node and target are non-null, so otherwise
 * enableWakeupCalls, disableWakeupCalls and setTaskIsBusy do nothing. While the busy flag is set,
 * ticks are skipped, so callers set it while a task is outstanding and clear it afterwards.
 */
package com.evnolia.am.lib.old_task;

import com.evnolia.am.data.Node;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.task.SessionTimebase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class ExtensionTimer implements ActionListener {

    // public static variables

    public static int ET_HOME_NODE_PANEL_UPDATE_PERIOD = 5000;
    public static int ET_TOOL_TIP_PERIOD               = 5000;
    public static int ET_NODE_PRGCODE_PERIOD           = 5000;
    public static int ET_NODE_DISPLAY_PERIOD           = 5000;
    public static int ET_PROCESS_DISPLAY_PERIOD        = 5000;
    public static int ET_EVENT_DISTRIBUTOR_PERIOD      = 3000;
    public static int ET_FIX_SERVER_PERIOD             = 2000;

    // fields

    private Timer aSwingTimer;
    Node aTaskNode;
    ExtensionToRCT aTaskTarget;
    int zWakeupPeriod;
    boolean zTaskIsBusy;

    // constructor

    public ExtensionTimer(Node aTaskNodeInp, ExtensionToRCT aTaskTargetInp, int zWakeupPeriodInp) {
        aSwingTimer = null;
        aTaskNode = aTaskNodeInp;
        aTaskTarget = aTaskTargetInp;
        zWakeupPeriod = zWakeupPeriodInp;
        zTaskIsBusy = false;

        // no timer is created without both a node and a target
        if ((null != aTaskNode) && (null != aTaskTarget)) {
              aSwingTimer = new Timer(zWakeupPeriod, this);
        }

    } // constructor

    // public methods

    public void enableWakeupCalls() {
        // Starting the timer is what makes ticks flow, since the constructor only creates it.
        if (null != aSwingTimer)
            aSwingTimer.start();
    }

    public void disableWakeupCalls() {
        if (null != aSwingTimer)
            aSwingTimer.stop();
    }

    /**
     * The flag is stored only when a timer exists, so for a timer-less instance it stays false.
     */
    public void setTaskIsBusy(boolean zStateInp) {
        if (null != aSwingTimer)
            zTaskIsBusy = zStateInp;
    }

    // public methods, implements ActionListener

    public void actionPerformed(ActionEvent aEvent) {
        // Only events from this instance's own timer trigger a request.
        if (aEvent.getSource() == aSwingTimer){
            requestPacketTask();
        }
    }

    /**
     * Can also be called directly for an off-schedule request; it obeys the same busy check as a
     * tick.
     */
    public void requestPacketTask() {
        if (!zTaskIsBusy) { // task is not busy, queue a new request
            boolean queueTaskResponse = ReadCompletedThread.queuePacketTaskForNode(aTaskNode
                                                                                 , aTaskTarget
                                                                                 , null);
            if (LibParameters.get_SCHEDULER_DEBUG_DETAIL() > 2) {
                // A refused request is only reported when the scheduler debug detail is above 2;
                // otherwise the tick is dropped silently.
                if (!queueTaskResponse) {
                    System.out.println("* "    +SessionTimebase.getTicksSinceReady()
                                     +"  timer ignored: " +" "
                                     +aTaskNode.getNodeName()+" "
                                     +aTaskTarget.getExtensionIndex());
               }
            }
        }
    }

} // ExtensionTimer
