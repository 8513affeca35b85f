package com.evnolia.am.lib.task;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.PacketPoolQueue;
import com.evnolia.am.lib.LibParameters;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Single daemon thread for queued hello packets. Each packet goes back to PacketPoolQueue, either
 * on a failed submit, after processing, or when the processor stops.
 */
public final class HelloPacketProcessor
   extends Thread
{
private static volatile Thread hpp = null;
private static BlockingQueue<Packet>workQueue = new LinkedBlockingQueue<Packet>();

/**
 * Read once at class load.
 */
private static int loggingInterval = LibParameters.get_HELLO_PROCESSOR_LOGGING_INTERVAL();
private static int loggingThreshold = loggingInterval;
private static AtomicLong packetsQueued = new AtomicLong(0);   // Used only for debug info.
private static AtomicInteger workQueueLenSum = new AtomicInteger(0);   // Used only for debug info.
private static AtomicInteger workQueueLenCount = new AtomicInteger(0);   // Used only for debug info.
private static AtomicInteger workQueueLenMax = new AtomicInteger(Integer.MIN_VALUE);   // Used for debug info only
private static AtomicInteger workQueueLenMin = new AtomicInteger(Integer.MAX_VALUE);   // Used for debug info only


private HelloPacketProcessor ()
   {
   super ("Hello packet processor");
   }  /* end of constructor HelloPacketProcessor() */

public static synchronized void startHelloPacketProcessor ()
   {
   if (hpp == null)
      {
      hpp = new HelloPacketProcessor();
      hpp.setDaemon(true);
      hpp.setPriority(Thread.NORM_PRIORITY + 1);
      hpp.start();
      }
   }  /* end of method startHelloPacketProcessor() */

public static synchronized void stopHelloPacketProcessor()
   {
   if (hpp != null)
      {
      Thread t = hpp;
      // Cleared before the interrupt so run's loop test fails and later submits return their
      // packet at once.
      hpp = null;
      t.interrupt();
      }
   }

public static boolean submitHelloPacket (Packet hp)
   {
   if (hpp == null)
      {
      PacketPoolQueue.returnPacket(hp);   // Return the hello packet to the pool, since the processor is not running.
      return false;
      }
   try
      {
      // The queue has no capacity bound, so put never waits for space. It throws only if the
      // caller's thread is interrupted.
      workQueue.put(hp);
      }
   catch (InterruptedException ex)
      {
      System.out.println("HelloPacketProcessor.submitHelloPacket() - failed to submit hello packet " + hp);
      PacketPoolQueue.returnPacket(hp);
      return false;
      }
   if (hpp == null && workQueue.remove(hp))
      {
      PacketPoolQueue.returnPacket(hp);
      return false;
      }
   if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7)   // Normally inactive.  Used for debug only.
      {
      int workQueueSize = workQueue.size();
      workQueueLenSum.getAndAdd(workQueueSize);
      workQueueLenCount.getAndIncrement();
      int temp = workQueueLenMax.get();
      if (workQueueSize > temp)
         workQueueLenMax.compareAndSet(temp, workQueueSize);
      temp = workQueueLenMin.get();
      if (workQueueSize < temp)
         workQueueLenMin.compareAndSet(temp, workQueueSize);

      // getAndIncrement yields the count before this packet. With an interval of 1000, lines print
      // on packets 1001, 2001 and so on.
      if (packetsQueued.getAndIncrement() >= loggingThreshold)
         {
         loggingThreshold += loggingInterval;
         System.out.println("HelloPacketProcessor.submitHelloPacket() - packets queued, queue (ave, min, max) =  " + packetsQueued.get() + " (" + workQueueLenSum.get() / Math.max(1, workQueueLenCount.get()) + ", " + workQueueLenMin.get() + ", " + workQueueLenMax.get() + ")");
         workQueueLenSum.set(0);
         workQueueLenCount.set(0);
         // Reset to sentinels so the next submission's size replaces both.
         workQueueLenMin.set(Integer.MAX_VALUE);
         workQueueLenMax.set(Integer.MIN_VALUE);
         }
      }
   return true;
   }

public void run()
   {
   try
      {
      while (hpp != null)
         {
         Packet hp = workQueue.take();
         // Processing runs on this one thread, so a slow packet delays all later ones.
         try
            {
            hp.getConsole().processHelloPacket(hp);
            }
         catch (RuntimeException ex)
            {
            System.out.println(this.getName() + ".run - failed to process hello packet " + hp + " - " + ex);
            }
         PacketPoolQueue.returnPacket(hp);   // Return the hello packet to the pool.
         }
      }
   catch (InterruptedException ex)
      {
      System.out.println(this.getName() + ".run - interrupted - exiting..");
      }
   synchronized (HelloPacketProcessor.class)
      {
      if (hpp == null)
         {
         Packet hp;
         while ((hp = workQueue.poll()) != null)
            PacketPoolQueue.returnPacket(hp);
         }
      }
   }


}
