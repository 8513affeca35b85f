package com.evnolia.am.data.nt;

import com.evnolia.am.data.Packet;

/**
 * Interface definition for methods required of an NT node.
 */
public interface INTNode {

    public String getNodeName();

    public int getPacketVersion();

    public String getSPLevel();

    public String getBuildNumber();

    /**
     * Every NT node builds outgoing packets from a message type, optionally with an object list.
     */
    public Packet buildPacket(int messageType);

    public Packet buildPacket(int messageType, int[] objects);
}
