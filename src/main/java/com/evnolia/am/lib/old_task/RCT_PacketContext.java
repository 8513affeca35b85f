/*
 * Holds either a data packet alone, marked by task index 0, or a task request for a node with an
 * index from 1 to 9. hasContextForData and hasContextForTask tell which kind is held.
 */
package com.evnolia.am.lib.old_task;

import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;

class RCT_PacketContext {

    public int    zTaskIndex;
    public Packet aDataPacket;
    public Node   aQueueNode;

    public RCT_PacketContext(Packet aPkt, Node aNode) {
        zTaskIndex = 0;
        aDataPacket = aPkt;
        aQueueNode = aNode;
    }

    public RCT_PacketContext(int zTask, Node aTaskNode, Packet aDataPkt) {
        // For example, zTask 10, zTask 0 or a null node clears all fields, so both has-methods
        // then return false.
        if ((0 < zTask) && (zTask < 10) && (null != aTaskNode)) { // condition is ok 0=data packet only
            zTaskIndex = zTask;
            aDataPacket = aDataPkt;
            aQueueNode = aTaskNode;
        }
        else { // invalid task context, clear all fields
            zTaskIndex = 0;
            aDataPacket = null;
            aQueueNode = null;
        }
    }

    public boolean hasContextForData() {
        if ((zTaskIndex == 0) && (null != aDataPacket))
            return true;
        else
            return false;
    }

    public boolean hasContextForTask() {
        if ((0 < zTaskIndex) && (null != aQueueNode))
            return true;
        else
            return false;
    }

}
