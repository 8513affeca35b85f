/*
 * Checks that a Timer made with a 50 ms period and false as its last argument calls its listener
 * only once after start.
 */
package com.evnolia.am.lib.old_timer;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** The timer that calls its listener on its own thread. */
public class TimerTest {

  @Test
  public void oneShotStartFiresOnce() throws Exception {
    final AtomicInteger events = new AtomicInteger();
    Timer timer = new Timer(new TimerListener() {
      public void timeTriggered(TimerEvent objEvent) { events.incrementAndGet(); }
    }, 50, false);
    timer.start();
    // One second is twenty periods of 50 ms, so a repeating timer would count well past one.
    Thread.sleep(1000);
    assertEquals(1, events.get());
  }
}
