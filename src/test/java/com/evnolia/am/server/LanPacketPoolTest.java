package com.evnolia.am.server;

import static org.junit.Assert.assertEquals;

import com.evnolia.am.lib.io.channel.LanDevice;
import com.evnolia.am.lib.util.StatusLogger;

import org.junit.Test;

/** The Data Server's packet pool, on a ServerMain made on this host (it gets no LAN channel here). */
public class LanPacketPoolTest {

  @Test
  public void emptyPoolGrowsOnlyUpToMaximum() {
    StatusLogger.createLog("Server");
    ServerMain server = new ServerMain(false, new LanDevice("am0", "am0", LanDevice.DEVICE_ETHERNET), 0);
    LanPacketPool pool = new LanPacketPool(server, 1, 4, 2, 1498);
    for (int i = 0; i < 3; i++) {
      pool.get();
    }
    assertEquals(2, pool.getCurrentCapacity());
    assertEquals(1, pool.getPoolUnderflows());
  }
}
