package com.evnolia.am.lib.old_timer;

/**
 * The timer event class.
 */


public class TimerEvent
{
   /** The timer associated with this event */
   private Timer               timer;

   /**
    * Constructor for an event instance.
    *
    * @param Timer timer
    */
   public TimerEvent(Timer timer)
   {
      // Carries the owning Timer, so one listener can tell several timers apart through getSource.
      this.timer = timer;
   }

   /**
    * Return the Timer associated with this event
    *
    * @return Timer - the timer which generated this event.
    */
   public Timer getSource()
   {
      return timer;
   }
}
