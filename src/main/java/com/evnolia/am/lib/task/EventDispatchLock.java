/*
 * Lets a worker thread hold the AWT event dispatch thread and act in its place. An instance is
 * posted as an event, and its dispatch runs on the EDT and parks it in a wait loop. After
 * beginInterlock returns, the posting thread counts as quasiEDT for the assert methods. Both sides
 * step a shared handshake counter under the instance monitor: 0 idle, 1 posted, 2 EDT arrived, 3
 * worker released, 4 EDT parked, 5 released, -1 failed. The first construction records the EDT,
 * and a single proxy lock lets code already on the EDT pass the same checks.
 */
package com.evnolia.am.lib.task;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Toolkit;

public class EventDispatchLock extends AWTEvent
   implements ActiveEvent
{
/**
 * Set once by the first construction. Since the asserts and currentIsAnyEDT compare against
 * theEDT_Class, any thread of the same class as the EDT passes as an EDT.
 */
static Thread theEDT = null;
static Class  theEDT_Class = null;
static Toolkit toolkit = null;
static final Object dummySource = new Object();
static EventDispatchLock proxyLock = null;
/**
 * Names the worker from the end of beginInterlock to the start of endInterlock. It is one static
 * field, so it names one thread at a time.
 */
static Thread quasiEDT = null;

Thread lockingThread;
int handshake;

public EventDispatchLock ()
   {
   super(dummySource, 2001);  /* event id above the AWT reserved range */
   if (null == theEDT)
      {
      // The second null check inside the lock means only one thread posts the latch. Other threads
      // wait on dummySource and then find theEDT already set.
      synchronized (dummySource)
         {
         if (null == theEDT)
            {
            toolkit = Toolkit.getDefaultToolkit();
            EdtLatch latch = new EdtLatch();
            int waitCount = 0;
            toolkit.getSystemEventQueue().postEvent(latch);
            // Waits on the latch at most three times for theEDT to become non-null. A count above
            // 1 is logged when the debug flag is on, and if theEDT is still null the Error below
            // ends construction.
            while (  (null == theEDT)
                   && waitCount < 3)
               {
               synchronized (latch)
                  {
                  ++waitCount;
                  try {
                     if (null == theEDT)
                        latch.wait();
                  } catch (Exception exc) { }
                  }
               }
            if (  waitCount > 1
                && LibParameters.get_EXCEPTION_DEBUG_FLG())
               StatusLogger.postStatus(
                   "EventDispatchLock.<init>() -- fzWaitCount was "
                   + waitCount);
            }
         }
      if (null == theEDT)
         throw new Error("EventDispatchLock.<init>() -- [null == kaTheEDT]");
      theEDT_Class = theEDT.getClass();
      if (LibParameters.get_SCHEDULER_DEBUG_DETAIL() > 0)
         StatusLogger.postStatus(new String[]
         {
         "Event Dispatch Thread is .. " + theEDT,
         "Class of EDT instance is .. " + theEDT_Class.getName(),
         });
      }
   lockingThread = null;
   handshake = 0;
   return;
   }

/**
*  Runs on the EDT; holds the EDT waiting until the locking thread
*  releases the interlock (handshake reaches 5).
**/
public void dispatch ()
   {
   // Each pass re-reads handshake. At 1 it moves to 2 and wakes beginInterlock; at 3 it moves to 4
   // and parks; the loop ends at 5. Trace: begin posts (0→1), dispatch 1→2, begin 2→3, dispatch
   // 3→4, end 4→5 and notify.
   int rVal = 0;
   while ( 0 <= rVal
           && 5 != rVal)
      {
      synchronized (this)
         {
         try {
            if (1 == handshake)
               {
               ++handshake;
               notify();
               wait();
               }
            else if (3 == handshake)
               {
               ++handshake;
               wait();
               }
         } catch (Exception exc) {
               // A failed wait marks -1. The locking thread is then interrupted so it stops
               // waiting, and the Error below is thrown on the EDT.
               handshake = -1;
            }
         rVal = handshake;
         }
      }
   if (rVal < 0)
      {
      lockingThread.interrupt();
      throw new Error("EventDispatchLock.dispatch() -- notify ends abnormally");
      }
   return;
   }

public static boolean currentIsTheEDT ()
   {
   Thread currentThread = Thread.currentThread();
   return (currentThread == theEDT);
   }

public static boolean currentIsAnyEDT ()
   {
   Thread currentThread = Thread.currentThread();
   // Compares classes, not identity, so another thread of the EDT's class also counts.
   return (currentThread.getClass() == theEDT_Class);
   }

public static Thread assertCurrentThreadIsNotEDT ()
   {
   Thread currentThread = Thread.currentThread();
   if (null == theEDT)
      {
      // Throwing and catching in line posts a stack trace to the status log when the exception
      // debug flag is on. The Error that follows then stops the caller.
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
         try {
            throw new Exception(
                  "EventDispatchLock needs earlier setup");
         } catch (Exception exc) {
            StatusLogger.postStatus("EventDispatchLock:  " +exc.getMessage(), exc);
            }
         }
      throw new Error("EventDispatchLock needs earlier setup");
      }
   // A thread already holding an interlock counts as the EDT here, so it cannot start a second
   // interlock.
   if (  (currentThread == quasiEDT)
       || (currentThread.getClass() == theEDT_Class))
      {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
         try {
            throw new Exception(
                  "assert [faCT != kaTheEDT] fails");
         } catch (Exception exc) {
            StatusLogger.postStatus("EventDispatchLock:  " +exc.getMessage(), exc);
            }
         }
      throw new Error("EventDispatchLock, assert [faCT != kaTheEDT] fails");
      }
   return currentThread;
   }

public static Thread assertCurrentThreadIsEDT ()
   {
   Thread currentThread = Thread.currentThread();
   if (null == theEDT)
      {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
         try {
            throw new Exception(
                  "EventDispatchLock needs earlier setup");
         } catch (Exception exc) {
            StatusLogger.postStatus("EventDispatchLock:  " +exc.getMessage(), exc);
            }
         }
      throw new Error("EventDispatchLock needs earlier setup");
      }
   // The quasiEDT passes, as does any thread of the EDT's class.
   if (  (currentThread == quasiEDT)
       || (currentThread.getClass() == theEDT_Class))
      { }
   else
      {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
         try {
            throw new Exception(
                  "assert [faCT == kaTheEDT] fails");
         } catch (Exception exc) {
            StatusLogger.postStatus("EventDispatchLock:  " +exc.getMessage(), exc);
            }
         }
      throw new Error("EventDispatchLock, assert [faCT == kaTheEDT] fails");
      }
   return currentThread;
   }

/**
*  Obtain a proxy lock for use with methods which may be called
*  either by the EDT, or by some other thread which is not the EDT
*  but wishes to act as if it were the EDT.
*  <P>
*  It is required that the calling thread must currently BE the EDT.  The
*  return value is a lock which counts as already holding the interlock;
*  calling beginInterlock() or endInterlock() on it throws an Error.
*
**/
public static EventDispatchLock getProxyLockForEDT ()
   {
   if (null == proxyLock)
      {
      // Requires theEDT_Class to be set by an earlier construction, because it is the monitor
      // here. The new lock is made to look mid-interlock, with the EDT as locking thread and
      // handshake 4, so assertInterlockContinues passes on it.
      synchronized (theEDT_Class)
         {
         if (null == proxyLock)
            {
            proxyLock = new EventDispatchLock();
            proxyLock.lockingThread = theEDT;  /* interlock already established during construction */
            proxyLock.handshake = 4;
            }
         }
      }
   // The check runs on every call, not only at creation, so a caller that is not on the EDT gets
   // the Error even once the proxy exists.
   assertCurrentThreadIsEDT();  /* this call is required for use of proxy lock */
   return proxyLock;
   }   /* end of method getProxyLockForEDT() */

public void assertInterlockContinues ()
   {
   // Passes only while handshake is 3 or 4, that is, from the end of beginInterlock until
   // endInterlock moves it to 5. The proxy lock stays at 4.
   if (  (null != lockingThread)
       && (handshake >= 3)
       && (4 >= handshake))
      {
      return;
      }
   /* throw the exception and then catch it in-line */
   if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      {
      try {
         throw new Exception(
               "assert [interlock continues] fails");
      } catch (Exception exc) {
         StatusLogger.postStatus("EventDispatchLock:  " +exc.getMessage(), exc);
         }
      }
   throw new Error("EventDispatchLock, assert [interlock continues] fails");
   }   /* end of method assertInterlockContinues() */

public void beginInterlock ()
/**
*  Must not be called by the EDT nor on the proxy lock.  Causes a handshake
*  dialog with the EDT, and only upon conclusion does the calling thread
*  become quasiEDT.
**/
   {
   // The proxy has no posted event parked on the EDT to release, so both interlock methods refuse
   // it.
   if (this == proxyLock)
      {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
         try {
            throw new Exception(
                "[this == kaProxyLock]");
         } catch (Exception exc) {
            StatusLogger.postStatus("EventDispatchLockbeginInterlock() -- " +exc.getMessage(), exc);
            }
         }
      throw new Error("EventDispatchLock.beginInterlock() -- [this == kaProxyLock]");
      }
   lockingThread = assertCurrentThreadIsNotEDT();
   if (LibParameters.get_SCHEDULER_DEBUG_DETAIL() > 3)
      StatusLogger.postStatus("* " +SessionTimebase.getTicksSinceReady() + "  EventDispatchLock, thread " +lockingThread.getName() + " requesting lock against EDT");

   int rVal = 0;
   while ( 0 <= rVal
           && 3 != rVal)
      {
      synchronized (this)
         {
         try {
            if (0 == handshake)
               {
               // Posting and moving to 1 happen under the monitor before wait releases it, so
               // dispatch cannot take its turn before this thread is waiting. At 2 this thread
               // moves to 3 and wakes dispatch, and the loop ends at 3.
               toolkit.getSystemEventQueue().postEvent(this);
               ++handshake;
               wait();
               }
            else if (2 == handshake)
               {
               ++handshake;
               notify();
               }
         } catch (Exception exc) {
               handshake = -1;
            }
         rVal = handshake;
         }
      }

   if (rVal < 0)
      throw new Error("EventDispatchLock.beginInterlock() -- handshake ends abnormally");
   if (LibParameters.get_SCHEDULER_DEBUG_DETAIL() > 3)
      StatusLogger.postStatus("* " +SessionTimebase.getTicksSinceReady() + "  EventDispatchLock, thread " +lockingThread.getName() + " has lock against EDT");
   // Set only after the handshake reaches 3, so the worker counts as the EDT only while the real
   // EDT is held in dispatch.
   quasiEDT = lockingThread;
   return;
   }   /* end of method beginInterlock() */

public void endInterlock ()
   {
   if (this == proxyLock)
      {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
         try {
            throw new Exception(
                "[this == kaProxyLock]");
         } catch (Exception exc) {
            StatusLogger.postStatus("EventDispatchLock.endInterlock() -- " +exc.getMessage(), exc);
            }
         }
      throw new Error("EventDispatchLock.endInterlock() -- [this == kaProxyLock]");
      }
   if (null == lockingThread)
      {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
         try {
            throw new Exception(
                "[null == aLockingThread]");
         } catch (Exception exc) {
            StatusLogger.postStatus("EventDispatchLock.endInterlock() -- " +exc.getMessage(), exc);
            }
         }
      throw new Error("EventDispatchLock.endInterlock() -- [null == aLockingThread]");
      }
   if (lockingThread != Thread.currentThread())
      {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
         try {
            throw new Exception(
                "[CT != aLockingThread]");
         } catch (Exception exc) {
            StatusLogger.postStatus("EventDispatchLock.endInterlock() -- " +exc.getMessage(), exc);
            }
         }
      throw new Error("EventDispatchLock.endInterlock() -- [CT != aLockingThread]");
      }
   // Cleared before the EDT is released, so the worker never counts as the EDT while the real EDT
   // runs again.
   quasiEDT = null;
   if (LibParameters.get_SCHEDULER_DEBUG_DETAIL() > 3)
      StatusLogger.postStatus("* " +SessionTimebase.getTicksSinceReady() + "  EventDispatchLock, thread " +lockingThread.getName() + " is giving up lock against EDT");

   int rVal = 0;
   while ( 0 <= rVal
           && 5 != rVal)
      {
      synchronized (this)
         {
         try {
            // If dispatch has not yet moved 3 to 4, jumping straight to 5 ends its loop without
            // parking. At 4 dispatch is parked and needs the notify.
            if (3 == handshake)
               {
               handshake = 5;
               }
            else if (4 == handshake)
               {
               ++handshake;
               notify();
               }
         } catch (Exception exc) {
               handshake = -1;
            }
         rVal = handshake;
         }
      }
   lockingThread = null;
   return;
   }   /* end of method endInterlock() */

}  /* end of class EventDispatchLock */
