package com.evnolia.am.lib.task;

import com.evnolia.am.lib.LibParameters;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static holder of one shared scheduled executor; the private constructor prevents instances.
 */
public final class PeriodicTasks {
  
  private static final int PERIODIC_TASKS_THREAD_COUNT = LibParameters.get_PERIODIC_TASKS_THREAD_COUNT();

  /** 
   * An atomic integer that is used for keeping track of thread id's. 
   * 
   * This integer is never decremented once incremented. 
   */
  private static final AtomicInteger threadID = new AtomicInteger();

  /**
   * Define the periodic task executor
   */
  private static final ScheduledThreadPoolExecutor periodicTPE;

  /**
   * The future of each task started by startPeriodicTask, so stopPeriodicTask can cancel it by the
   * task itself; the executor queues only the futures.
   */
  private static final Map<Runnable, ScheduledFuture> periodicFutures =
    Collections.synchronizedMap(new IdentityHashMap<Runnable, ScheduledFuture>());

  static {
    // ScheduledThreadPoolExecutor keeps a fixed number of core threads with an unbounded queue, so
    // the configured count is the pool size.
    periodicTPE = new ScheduledThreadPoolExecutor(PERIODIC_TASKS_THREAD_COUNT, new ThreadFactory() {
      public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "Periodic task worker #" + threadID.getAndIncrement());
        thread.setPriority(Thread.NORM_PRIORITY);
        // Daemon threads, since no shutdown is called here and the workers must not keep the JVM
        // alive.
        thread.setDaemon(true);
        return thread;
      }
    });
  }
  
  /**
   * Submit periodic task, first run after one delay period (milliseconds).
   */
  public static ScheduledFuture startPeriodicTask(Runnable task, long delay) {
    if (LibParameters.get_PERIODIC_TASKS_DEBUG_BRIEF_FLG()) {
      System.out.println("PeriodicTasks.startPeriodTasks(t,d)"+
              " - scheduling task");
    }
    // Fixed delay: each run starts delay ms after the previous one finishes, e.g. delay 1000 and a
    // 300 ms run give starts 1300 ms apart. Delay must be positive, and a run that throws stops
    // all later runs.
    ScheduledFuture future = periodicTPE.scheduleWithFixedDelay(task, delay, delay, TimeUnit.MILLISECONDS);
    periodicFutures.put(task, future);
    return future;
  }
  
  /**
   * Submit periodic task with an initial delay (milliseconds).
   */
  public static ScheduledFuture startPeriodicTask(Runnable task, long initial, long delay) {
    if (LibParameters.get_PERIODIC_TASKS_DEBUG_BRIEF_FLG()) {
      System.out.println("PeriodicTasks.startPeriodTasks(t,i,d)"+
              " - scheduling task");
    }
    ScheduledFuture future = periodicTPE.scheduleWithFixedDelay(task, initial, delay, TimeUnit.MILLISECONDS);
    periodicFutures.put(task, future);
    return future;
  }
  
  /**
   * Cancel a scheduled task without interrupting a run in progress,
   * then purge cancelled tasks from the executor's queue.
   * 
   * @param task The scheduled task to cancel. 
   * @see ScheduledFuture#cancel 
   * @throws NullPointerException Null task. 
   * @return True if task was canceled, false otherwise.
   */
  public static boolean cancelPeriodicTask(ScheduledFuture task) {
    if (LibParameters.get_PERIODIC_TASKS_DEBUG_BRIEF_FLG()) {
      System.out.println("PeriodicTasks.cancelPeriodicTask(t)"+
              " - cancelling task");
    }
    // Passing false lets a run in progress finish; purge then drops cancelled entries that would
    // otherwise stay queued until their scheduled time. The entry in periodicFutures goes too.
    Boolean cancelStatus = task.cancel(false);
    periodicTPE.purge();
    periodicFutures.values().remove(task);
    return cancelStatus;
  }
  
  /**
   * Cancel a task started by startPeriodicTask, as cancelPeriodicTask does with its future; a run
   * in progress, such as the task's own run stopping itself, finishes.
   * 
   * @return True if task was cancelled, false otherwise.
   */
  public static boolean stopPeriodicTask(Runnable task) {
    if (LibParameters.get_PERIODIC_TASKS_DEBUG_BRIEF_FLG()) {
      System.out.println("PeriodicTasks.stopPeriodicTask(t)"+
              " - removing task");
    }
    ScheduledFuture future = periodicFutures.remove(task);
    return (future != null) && cancelPeriodicTask(future);
  }
  
  /**
   * Send a task for immediate execution.
   */
  public static Future submitTask(Runnable task) {
    if (LibParameters.get_PERIODIC_TASKS_DEBUG_BRIEF_FLG()) {
      System.out.println("PeriodicTasks.submitTask(t)"+
              " - submitting task for immediate execution");
    }
    // An exception thrown by the task is held in the returned Future, not reported.
    return periodicTPE.submit(task);
  }

  /**
   * Display pool statistics
   * @return statistic strings
   */
  public static String[] outputStatistics() {
     // Counts are read one after another and may not agree with each other while tasks run.
     String[] outputStats = new String[] {
                          "PeriodicTasks.outputStatistics() - statistics for thread pool executor",
                          "    Active task count         = "+periodicTPE.getActiveCount(),
                          "    Total task count          = "+periodicTPE.getTaskCount(),
                          "    Completed task count      = "+periodicTPE.getCompletedTaskCount(),
                          "    Task queue length         = "+periodicTPE.getQueue().size(),
                          "    Current thread pool size  = "+periodicTPE.getPoolSize(),
                          "    Largest thread pool size  = "+periodicTPE.getLargestPoolSize(),
                          "    Maximum thread pool size  = "+periodicTPE.getMaximumPoolSize()
                          };
     if (LibParameters.get_PERIODIC_TASKS_DEBUG_BRIEF_FLG()) {
       System.out.println("PeriodicTasks.outputStatistics()"+
              " - created output for pool statistics");
     }
     return outputStats;
   }  

  /**
   *  Private constructor to avoid instantiation.
   */
  private PeriodicTasks() {}
}
