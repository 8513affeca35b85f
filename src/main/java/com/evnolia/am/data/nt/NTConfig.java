/*
 * buildPacket asks the stored node for a packet with message type 0. Subclasses parse replies and
 * report status and total physical memory.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.data.Packet;

/**
 * Provides an interface to the NT Config object.
 */
public abstract class NTConfig {

    private NTNode node;

    public NTConfig(NTNode node) { this.node = node; }

    public synchronized Packet buildPacket() {
        return(node.buildPacket(0));
    }

    public abstract void processData(Packet packet);

    public abstract long getStatus();

    public abstract long getTotalPhysicalMemory();
}
