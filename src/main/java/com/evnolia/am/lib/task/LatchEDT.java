/*
 * An event that, when dispatched, stores the dispatching thread in EventDispatchLock.kaTheEDT,
 * then wakes a thread waiting on this event.
 */
package com.evnolia.am.lib.task;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;

class LatchEDT  extends  AWTEvent  implements  ActiveEvent
{
  public LatchEDT()
  {
   // The id lies above AWT's reserved range.
   super(new Object(), AWTEvent.RESERVED_ID_MAX + 1);
  }

  public void dispatch()
  {

   synchronized (this)
     { EventDispatchLock.kaTheEDT  = Thread.currentThread(); }

   synchronized (this)
   {
    // notify wakes at most one waiter.
    try { notify(); }
    catch (Exception exc) { }
   }
  }

}
