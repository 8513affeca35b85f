package com.evnolia.am.lib.io.channel;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.data.Packet;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: the veth pair am0/am1 (made when missing; tests run as root), the marker file
 * AMNATDC1.DLL that lets DataChannel load the native library (libAMNATDC1.so from
 * java.library.path), the analyzer's session (its status log and the identity that
 * SocketDataChannel sends), and bounded reads on a native channel.
 */
public final class LanPair {

  private static boolean bMarkerMade;

  private LanPair() {
  }

  /** Makes the pair, the marker file and the analyzer's session when missing. */
  public static synchronized void setUp() throws Exception {
    if (!new File("/sys/class/net/am0").exists()) {
      run("ip", "link", "add", "am0", "type", "veth", "peer", "name", "am1");
    }
    run("ip", "link", "set", "am0", "up");
    run("ip", "link", "set", "am1", "up");
    File marker = new File("AMNATDC1.DLL");
    if (!marker.exists()) {
      bMarkerMade = marker.createNewFile();
      marker.deleteOnExit();
    }
    if (AnalyzerSession.getSession() == null) {
      new AnalyzerSession(false, false);
    }
  }

  private static void run(String... command) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(command).inheritIO().start();
    if (p.waitFor() != 0) {
      throw new IOException("failed: " + String.join(" ", command));
    }
  }

  /** The interface's own MAC address. */
  public static byte[] mac(String sInterface) throws IOException {
    String[] parts = new String(Files.readAllBytes(new File("/sys/class/net/" + sInterface + "/address").toPath()))
        .trim().split(":");
    byte[] mac = new byte[6];
    for (int i = 0; i < 6; i++) {
      mac[i] = (byte) Integer.parseInt(parts[i], 16);
    }
    return mac;
  }

  /** A channel on the interface, made as the programs make theirs. */
  public static DataChannel open(String sInterface) throws IOException {
    return DataChannel.makeChannelForWNT(new LanDevice(sInterface, sInterface, LanDevice.DEVICE_ETHERNET));
  }

  /** A packet of the given size and type (byte 20), destination and source, payload i at 21 + i. */
  public static Packet packet(int size, int type, byte[] dst, byte[] src) {
    Packet p = new Packet("test", 0);
    byte[] b = p.getBuffer();
    System.arraycopy(dst, 0, b, 0, 6);
    System.arraycopy(src, 0, b, 6, 6);
    b[12] = (byte) (size - 20);
    b[13] = (byte) ((size - 20) >> 8);
    b[20] = (byte) type;
    for (int i = 21; i < size; i++) {
      b[i] = (byte) (i * 7);
    }
    p.setBufferLength(size);
    return p;
  }

  /**
   * Reads on the channel until a packet of the given type (byte 20) from the given source MAC
   * comes, failing after 10 s; other traffic on the pair is passed over.
   */
  public static Packet read(DataChannel dc, TransferContext tc, int type, byte[] src) throws Exception {
    ExecutorService ex = Executors.newSingleThreadExecutor();
    try {
      Future<Packet> f = ex.submit(() -> {
        while (true) {
          Packet p = new Packet("read", 0);
          if (dc.readPacket(p, tc) == 0) {
            return null;
          }
          if (p.getBuffer()[20] == type && Arrays.equals(src, Arrays.copyOfRange(p.getBuffer(), 6, 12))) {
            return p;
          }
        }
      });
      try {
        return f.get(10, TimeUnit.SECONDS);
      } catch (java.util.concurrent.TimeoutException te) {
        dc.cancelAllReads();
        throw new AssertionError("no packet of type " + type + " within 10 s");
      }
    } finally {
      ex.shutdown();
    }
  }
}
