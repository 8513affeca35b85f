package com.evnolia.am.lib.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.lib.content.stub.ConsoleStub;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * The session time that node timers compare with their last response
 * (path lost after 60 silent ticks) runs on its own once packet handling
 * is set up, not only when a packet or an OpenVMS node timer reads it.
 */
public class SessionTimebaseTest {

  @Test
  public void sessionTimeRunsWithoutPackets() throws Exception {
    DiscoveryTest.session();                      // one console, as the analyzer has
    ConsoleStub.setupPacketHandlingThreads();
    int start = SessionTimebase.getTicksSinceReady();
    Thread.sleep(2300);
    assertTrue(SessionTimebase.getTicksSinceReady() >= start + 2);
  }

  /** A node or window stops its periodic run by handing the same task back. */
  @Test
  public void stopPeriodicTaskEndsTheRuns() throws Exception {
    final AtomicInteger runs = new AtomicInteger();
    Runnable task = new Runnable() { public void run() { runs.incrementAndGet(); } };
    PeriodicTasks.startPeriodicTask(task, 0L, 20L);
    Thread.sleep(200);
    assertTrue(PeriodicTasks.stopPeriodicTask(task));
    Thread.sleep(50);
    int stopped = runs.get();
    Thread.sleep(200);
    assertEquals(stopped, runs.get());
  }
}
