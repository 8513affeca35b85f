package com.evnolia.am.lib.task;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.PacketPoolQueue;
import com.evnolia.am.lib.LibParameters;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A thread pool of non-Hello packet processors.
 * 
 * The pool size is configurable. Queue statistics are logged when
 * DATA_CONNECTION_DEBUG_DETAIL exceeds 7, once every
 * NONHELLO_PROCESSOR_LOGGING_INTERVAL queued packets.
 */
public class NonHelloPacketProcessor extends Thread {
  private static int  NUM_WORKER_THREADS = LibParameters.get_NONHELLO_PROCESSOR_THREAD_COUNT();
  
  /**
   * Null means the processors are stopped: submitPacket then returns packets to the pool, and each
   * worker leaves its loop when it next checks.
   */
  private static Thread[] vThreadPool = null;
  private static BlockingQueue<Packet> workQueue = new LinkedBlockingQueue<Packet>();

  private static int loggingInterval = LibParameters.get_NONHELLO_PROCESSOR_LOGGING_INTERVAL();
  private static int loggingThreshold = loggingInterval;
  private static AtomicLong packetsQueued = new AtomicLong(0);
  private static AtomicInteger workQueueLenSum = new AtomicInteger(0);
  private static AtomicLong workQueueLenSamples = new AtomicLong(0);
  /**
   * Max starts at MIN_VALUE and min at MAX_VALUE so the first queue size sampled replaces both.
   */
  private static AtomicInteger workQueueLenMax= new AtomicInteger(Integer.MIN_VALUE);
  private static AtomicInteger workQueueLenMin= new AtomicInteger(Integer.MAX_VALUE);
    
  private NonHelloPacketProcessor(int threadID) {
    super("Non-hello packet processor #" + threadID);
    return;
  }
  
  /**
   * Only the first call while stopped creates workers; the pool size is read once when the class
   * loads.
   */
  public static synchronized void startNonHelloPacketProcessors() {
    if (vThreadPool == null) {
      vThreadPool = new Thread[NUM_WORKER_THREADS];
      for (int i = 0 ; i < vThreadPool.length ; ++i ) {
        NonHelloPacketProcessor nhpp = new NonHelloPacketProcessor(i);
        nhpp.setDaemon(true);
        nhpp.setPriority(Thread.NORM_PRIORITY);
        nhpp.start();
        vThreadPool[i] = nhpp;
      }
    }
    
    return;
  }
  
  public static synchronized void stopNonHelloPacketProcessors() {
    if (vThreadPool != null) {
      Thread[] pool = vThreadPool;
      // Cleared before interrupting so a worker woken from take() finds the pool stopped, and
      // later submissions go straight back to the pool.
      vThreadPool = null;
      for (Thread t : pool) {
        t.interrupt();
      }
    }
  }
  
  /**
   * add a non-hello packet into the queue for processing
   * @param packet the packet to queue
   * @return true if packet is queued for processing, false if packet is returned to the pool without being processed.
   *   in the latter case, it also means the processors are already stopped or the submit was interrupted.
   */
  public static boolean submitPacket(Packet packet) {
    // The packet is handed over here: either a worker returns it to the pool after processing, or
    // it is returned now.
    if (vThreadPool == null) {
      PacketPoolQueue.returnPacket(packet);
      return false;
    }
    
    try {
      workQueue.put(packet);
    }
    catch ( InterruptedException ex) {
      System.out.println("NonHelloPacketProcessor.submitPacket()" +
          " - failed to submit hello packet "  +
          packet);
      PacketPoolQueue.returnPacket(packet);
      return false;
    }
    
    if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7) {
      // queue length statistics for tracing
      int workQueueSize = workQueue.size();
      workQueueLenSum.getAndAdd(workQueueSize);
      workQueueLenSamples.incrementAndGet();
      int iTemp = workQueueLenMax.get();
      if (workQueueSize > iTemp) workQueueLenMax.compareAndSet(iTemp, workQueueSize);
      iTemp = workQueueLenMin.get();
      if (workQueueSize < iTemp) workQueueLenMin.compareAndSet(iTemp, workQueueSize);
      
      // getAndIncrement yields the count before this packet; with an interval of 100 the first
      // line prints on the 101st packet and the threshold moves to 200.
      if (packetsQueued.getAndIncrement() >= loggingThreshold) {
        loggingThreshold += loggingInterval;
        System.out.println("NonHelloPacketProcessor.submitHelloPacket()" +
            " - packets queued, queue (ave, min, max) =  " +
            packetsQueued.get() +
            " (" +
            workQueueLenSum.get() / Math.max(1, workQueueLenSamples.get()) +
            ", " +
            workQueueLenMin.get() +
            ", " +
            workQueueLenMax.get() +
            ")");
        workQueueLenSum.set(0);
        workQueueLenSamples.set(0);
        workQueueLenMin.set(Integer.MAX_VALUE);
        workQueueLenMax.set(Integer.MIN_VALUE);
      }
    }
    
    return true;
  }

  @Override
  public void run() {
    try {
      while (vThreadPool != null) {
        Packet packet = workQueue.take();
        try {
          packet.getConsole().processNonHelloPacket(packet);
        }
        catch ( RuntimeException ex ) {
          System.out.println(this.getName() + ".run - exception processing packet " + packet + ": " + ex);
        }
        // Reached whether processing returns normally or throws a runtime exception.
        PacketPoolQueue.returnPacket(packet);
      }
    }
    catch ( InterruptedException ex ) {
      System.out.println(this.getName() +".run - interrupted - exiting..");
    }
    /* thread dies here if an unexpected Error occurs **/
  }
}
