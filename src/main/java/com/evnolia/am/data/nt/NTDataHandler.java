/*
 * Provides placeholder versions of BaseDataHandler's event and naming hooks, so that NT handlers
 * take no part in events. getOriginatorKey and getTransitionGateLocal throw an Error, so any event
 * path that reaches them fails. The durable-event calls do nothing, and notifyExpired only prints
 * a line when exception debugging is on. getAC returns a PluginForAC created with this handler
 * when the handler is constructed.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.data.BaseDataHandler;
import com.evnolia.am.data.Packet;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventResource;
import com.evnolia.am.event.WrappedTE;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;

/**
 * Base data handler for NT data; it raises no events and exposes a
 * ghost attachable content.
 */
public abstract class NTDataHandler extends BaseDataHandler {
    public AttachableContent getAC() { return aGhostAC; }

    protected String getNodeName() { return "???"; }
    
    protected EventResource getFirstContext() { return null; }

    protected EventDistributor getCentralEventsList() {
        return null;
    }
    
    public int getOriginatorKey() { throw new Error("no events for NTDataHandler"); }
    public Object getTransitionGateLocal() { throw new Error("no events for NTDataHandler"); }
    
    public void addDurableEvent(WrappedTE ignore) {}
    public void removeDurableEvent(WrappedTE ignore) {}

    public void notifyExpired(WrappedTE ignore) {
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            System.out.println("NTDataHandler.nE() -- unexpected call:  " + ignore);
        }
    }
    
    /**
     * Field initializers run before any subclass constructor body, so getAC never returns null
     * once construction has finished.
     */
    private PluginForAC aGhostAC = new PluginForAC( false, this );
    
    /**
     * Does nothing here; NTBaseData overrides this method to forward the packet to processData.
     */
    public void cascadeProcessData(Packet maPacket) {
    }
}
