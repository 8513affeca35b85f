/*
 * Runs one background thread that, every 100 ms until notifyShuttingDown is called, calls
 * ResponseCommandThread.getMillisSinceReady and drops the result.
 */
package com.evnolia.am.lib.task;

public class HeartbeatThread
   implements java.lang.Runnable
{
private static volatile boolean shuttingDown = false;
private static HeartbeatThread heartbeatThread = null;

static public void starHeartbeatThread ()
   {
   synchronized (HeartbeatThread.class)
      {
      // Creating the thread under the class lock gives only one heartbeat thread. After shutdown
      // the field stays set, so no new thread starts.
      if (heartbeatThread == null)
         {
         heartbeatThread = new HeartbeatThread();
         }
      }
   return;
   }

static public void notifyShuttingDown ()
   {
   shuttingDown = true;
   return;
   }

private HeartbeatThread ()
   {
   Thread hbt = new Thread(this, "Heartbeat Thread");
   hbt.start();
   return;
   }

public void run()
   {
   // The volatile flag lets this loop see shutdown and exit within about one sleep.
   while ( ! shuttingDown)
      {
      try {
           Thread.currentThread();
           Thread.sleep(100);
         } catch (Exception exc) { }
      ResponseCommandThread.getMillisSinceReady();
      }
   return;
   }  /* end of method run () */

}  /* end of class HeartbeatThread */
