/*
 * Subclasses parse a failure packet and report the status it yields.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.data.Packet;

/**
 * Command failure object.
 */
public abstract class NTCmdFail {

    public abstract void processData(Packet packet);

    public abstract long getStatus();
}
