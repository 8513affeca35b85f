package com.evnolia.am.lib.io.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evnolia.am.data.Packet;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Frames through the native LAN library (stubs/native/AMNATDC1.c) on the veth pair am0/am1, as
 * NativeDataChannel reads and writes them. Needs libAMNATDC1.so on java.library.path and root.
 */
public class NativeDataChannelTest {

  private static final byte[] NODE_MAC = {0x02, 0x00, 0x00, 0x00, 0x00, 0x07};
  private static final byte[] NO_MAC = new byte[6];

  private static DataChannel am0;
  private static DataChannel am1;

  @BeforeClass
  public static void openPair() throws Exception {
    LanPair.setUp();
    am0 = LanPair.open("am0");
    am1 = LanPair.open("am1");
  }

  @AfterClass
  public static void closePair() {
    if (am0 != null) {
      am0.quench();
    }
    if (am1 != null) {
      am1.quench();
    }
  }

  @Test
  public void framesCrossThePairInJavaLayout() throws Exception {
    TransferContext in0 = am0.acquireTransferContext(DataChannel.TRANSFER_IN);
    TransferContext in1 = am1.acquireTransferContext(DataChannel.TRANSFER_IN);
    try {
      // am0 -> am1: the library stamps am0's own MAC when bytes 6-11 are zero
      Packet sent = LanPair.packet(120, 3, NODE_MAC, NO_MAC);
      assertEquals(120, am0.writePacket(sent));
      Packet got = LanPair.read(am1, in1, 3, LanPair.mac("am0"));
      assertEquals(120, got.getBufferLength());
      assertArrayEquals(NODE_MAC, Arrays.copyOfRange(got.getBuffer(), 0, 6));
      assertArrayEquals(LanPair.mac("am0"), Arrays.copyOfRange(got.getBuffer(), 6, 12));
      assertEquals(100, got.getInt(12));
      assertArrayEquals(Arrays.copyOfRange(sent.getBuffer(), 20, 120), Arrays.copyOfRange(got.getBuffer(), 20, 120));

      // am1 -> am0 with a node's own source MAC; then am0 answers, and am1 reads the answer,
      // not its own frame, at its own length
      Packet reply = LanPair.packet(64, 4, LanPair.mac("am0"), NODE_MAC);
      assertEquals(64, am1.writePacket(reply));
      got = LanPair.read(am0, in0, 4, NODE_MAC);
      assertEquals(64, got.getBufferLength());
      am0.writePacket(LanPair.packet(30, 2, NODE_MAC, NO_MAC));
      Packet next;
      byte[] src;
      do {
        next = new Packet("next", 0);
        am1.readPacket(next, in1);
        src = Arrays.copyOfRange(next.getBuffer(), 6, 12);
      } while (!Arrays.equals(src, NODE_MAC) && !Arrays.equals(src, LanPair.mac("am0")));
      assertEquals(2, next.getBuffer()[20]);
      assertEquals(30, next.getBufferLength()); // short frames are padded on the wire
    } finally {
      am0.releaseTransferContext(in0);
      am1.releaseTransferContext(in1);
    }
  }

  @Test
  public void cancelAllReadsWakesABlockedRead() throws Exception {
    TransferContext in = am0.acquireTransferContext(DataChannel.TRANSFER_IN);
    ExecutorService ex = Executors.newSingleThreadExecutor();
    try {
      Future<Integer> read = ex.submit(() -> am0.readPacket(new Packet("blocked", 0), in));
      Thread.sleep(300);
      assertEquals(1, am0.cancelAllReads());
      assertEquals(0, (int) read.get(2, TimeUnit.SECONDS));
    } finally {
      ex.shutdownNow();
      am0.releaseTransferContext(in);
    }
  }

  @Test
  public void quenchGivesTheDeviceBackSoTheChannelCanBeMadeAgain() throws Exception {
    // a reconnection makes a new channel and quenches the old one; the library has 64 device
    // handles, so the loop fails if quench does not close its device
    for (int i = 0; i < 64; i++) {
      LanPair.open("am0").quench();
    }
  }
}
