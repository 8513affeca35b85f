/*
 * Holds wrapped durable events, receives expiry notices, and exposes an originator key and a gate
 * object.
 */
package com.evnolia.am.event;

public interface EventSilo
{
   public int getOriginatorKey();
   public Object getTransitionGateLocal();
   public void addDurableEvent(WrappedTE durableWrapper);
   public void removeDurableEvent(WrappedTE durableWrapper);
   public void notifyExpired(WrappedTE expiredWrapper);

}//interface EventSilo
