package com.evnolia.am.lib.old_timer;

/**
 * Called on the timer's own thread, so implementations that share state with other threads need
 * their own synchronization.
 */
public interface TimerListener
{
   /**
    * Called by the timer when it performs its timeout.
    *
    * @param TimerEvent objEvent
    */
   public void timeTriggered(TimerEvent objEvent);
}
