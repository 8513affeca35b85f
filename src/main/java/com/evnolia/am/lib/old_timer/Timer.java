package com.evnolia.am.lib.old_timer;

/**
 * The core timer class. This is a public API class, and all methods are
 * publically visible.
 */

public class Timer
{
   /** The thread which manages the updating */
   private TimerThread         timerThread;

   /** Debug flag */
   private boolean             bDebugTrace;


   /**
    * Constructs a timer object and its managing thread.
    *
    * @param TimerListener timedObject
    * @param int iUpdateInterval
    * @param boolean bRepeating
    */
   public Timer(TimerListener timedObject, int iUpdateInterval, boolean bRepeating)
   {
      //  Create the timed event thread.
      timerThread = new TimerThread(timedObject, iUpdateInterval, bRepeating, this);
      // Tracing starts off. enableDebugTrace switches it on here and in the thread.
      bDebugTrace = false;
   }

   public void disableDebugTrace()
   {
      bDebugTrace = false;

      // These messages print regardless of the flag, since they sit outside any bDebugTrace check.
      System.out.println("Timer.disableDebugTrace() - Entering");

      timerThread.disableDebugTrace();

      System.out.println("Timer.disableDebugTrace() - Exiting");
   }

   public void enableDebugTrace()
   {
      bDebugTrace = true;

      System.out.println("Timer.enableDebugTrace() - Entering");

      timerThread.enableDebugTrace();

      System.out.println("Timer.enableDebugTrace() - Exiting");
   }

   /**
    * Determines if the update thread is running
    *
    * @return boolean - true of the update thread is running; false otherwise
    */
   public boolean isRunning()
   {
      if (bDebugTrace)
      {
         System.out.println("Timer.isRunning()");
      }

      // isRunning and isSuspended read the thread state without taking this lock.
      return (timerThread.isRunning());
   }

   /**
    * Determines if the update thread is suspended
    *
    * @return boolean - true of the update thread is suspended; false otherwise
    */
   public boolean isSuspended()
   {
      if (bDebugTrace)
      {
         System.out.println("Timer.isSuspended() - Entering");
      }

      return (timerThread.isSuspended());
   }

   /**
    * Start the timer
    */
   public void start()
   {
      // Locking on this Timer keeps callers from interleaving start, stop, suspend and resume. The
      // run loop changes state without this lock.
      synchronized (this)
      {
         if (bDebugTrace)
         {
            System.out.println("Timer.start() - Entering");
         }

         // This has effect only when stopped. A start while running, suspended or stopping is
         // ignored.
         timerThread.start();

         if (bDebugTrace)
         {
            System.out.println("Timer.start() - Exiting");
         }
      } // End of synchronization
   }

   /**
    *  Start the timer, and execute this Timer's timerListener immediately
    */
   public void startImmediate()
   {
      synchronized (this)
      {
         if (bDebugTrace)
         {
            System.out.println("Timer.startImmediate() - Entering");
         }

         // Same as start, except the listener is called once before the first interval.
         timerThread.startImmediate();

         if (bDebugTrace)
         {
            System.out.println("Timer.startImmediate() - Exiting");
         }
      } // End of synchronization
   }

   /**
    * Stop the timer
    */
   public void stop()
   {
      synchronized (this)
      {
         if (bDebugTrace)
         {
            System.out.println("Timer.stop() - Entering");
         }

         // Stopping is asynchronous, and the thread leaves its loop after the current sleep. A
         // start before it reaches STOPPED is ignored.
         timerThread.stop();

         if (bDebugTrace)
         {
            System.out.println("Timer.stop() - Exiting");
         }
      } // End of synchronization
   }

   /**
    * Resume this timer
    */
   public void resume()
   {
      synchronized (this)
      {
         if (bDebugTrace)
         {
            System.out.println("Timer.resume() - Entering");
         }

         timerThread.resume();

         if (bDebugTrace)
         {
            System.out.println("Timer.resume() - Exiting");
         }
      } // End of synchronization
   }

   /**
    * Suspend the timer.
    */
   public void suspend()
   {
      synchronized (this)
      {
         if (bDebugTrace)
         {
            System.out.println("Timer.suspend() - Entering");
         }

         // The suspension takes hold only after the current sleep. From then until resume, the
         // listener is not called.
         timerThread.suspend();

         if (bDebugTrace)
         {
            System.out.println("Timer.suspend() - Exiting");
         }
      } // End of synchronization
   }
}
