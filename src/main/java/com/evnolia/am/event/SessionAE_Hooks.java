/*
 * Lets a session expose the event distributor it uses.
 */
package com.evnolia.am.event;

public interface SessionAE_Hooks
{
   public EventDistributor getDistributor();

}//interface SessionAE_Hooks
