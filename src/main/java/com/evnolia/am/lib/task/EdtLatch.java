/*
 * Records the thread that dispatches this event in EventDispatchLock.theEDT, then wakes one thread
 * waiting on the event.
 */
package com.evnolia.am.lib.task;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;

class EdtLatch extends AWTEvent implements ActiveEvent
{
  public EdtLatch()
  {
    // IDs above RESERVED_ID_MAX are outside the range AWT reserves for its own events.
    super(new Object(), AWTEvent.RESERVED_ID_MAX + 1);
  }

  public void dispatch()
  {
    synchronized (this)
    {
      EventDispatchLock.theEDT = Thread.currentThread();
    }
    synchronized (this)
    {
      try
      {
        notify();
      }
      catch (Exception ignore)
      {
      }
    }
  }

}
