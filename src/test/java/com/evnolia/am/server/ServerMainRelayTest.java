/*
 * Runs a real Data Server as a child JVM through the Windows-host launcher and drives it from both
 * sides: socket clients made with DataChannel on one side, and the am1 end of the LAN pair on the
 * other. startServer prepares a temporary working directory (an AMNATDC1.DLL file and a fresh
 * keystore) and picks a free port. It then waits until the server's output reports that the port
 * is connected to am0, and only after that opens am1. A spare directory lets further servers be
 * started just to check what they print. stopServer ends the server and removes both directories.
 */
package com.evnolia.am.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.io.channel.LanPair;
import com.evnolia.am.lib.io.channel.TransferContext;
import com.evnolia.am.lib.security.SecureConnection;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Data Server started through the Windows-host launcher (stubs.host.WindowsHost) in its own
 * JVM, relaying between socket clients (the analyzer's SocketDataChannel) and am0, with the
 * nodes played on am1 through the native library.
 */
public class ServerMainRelayTest {

  /**
   * Source MAC of the played node; its first byte has the locally administered bit set.
   */
  private static final byte[] NODE_MAC = {0x02, 0x00, 0x00, 0x00, 0x00, 0x09};
  /**
   * Destination of the hellos; the low bit of its first byte is set, so it is a multicast address.
   */
  private static final byte[] HELLO_MAC = {0x09, 0x00, 0x2b, 0x00, 0x00, 0x01};

  private static Process server;
  private static int port;
  private static DataChannel lan;
  private static File dir;
  private static File spare;
  private static final String BIN = System.getProperty("java.home") + File.separator + "bin" + File.separator;

  @BeforeClass
  public static void startServer() throws Exception {
    LanPair.setUp();
    dir = Files.createTempDirectory("amserver").toFile();
    new File(dir, "AMNATDC1.DLL").createNewFile();
    Process keytool = new ProcessBuilder(BIN + "keytool", "-genkeypair", "-alias", "amserver", "-keyalg", "RSA",
        "-dname", "CN=AM Data Server", "-keystore", "AM$KeyStore.jks", "-storepass", "KEYSTORE_PASSWORD",
        "-keypass", "KEYSTORE_PASSWORD").directory(dir).inheritIO().start();
    // A failed keytool run stops the whole class here, before any server is started.
    assertEquals(0, keytool.waitFor());
    spare = new File(dir, "spare");
    spare.mkdir();
    new File(spare, "AMNATDC1.DLL").createNewFile();
    // The spare directory gets the same file and keystore, so a second server can start from it
    // without touching the first's directory.
    Files.copy(new File(dir, "AM$KeyStore.jks").toPath(), new File(spare, "AM$KeyStore.jks").toPath());
    // Binding port 0 and closing the socket at once yields a port number that is free at this
    // moment.
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    File log = new File(dir, "server.out");
    server = start(dir, log, "-unsec", "-port", Integer.toString(port));
    if (!await(server, log, "Port " + port + " connected to am0")) {
      fail("Data Server did not start on am0:\n" + new String(Files.readAllBytes(log.toPath())));
    }
    lan = LanPair.open("am1");
  }

  private static Process start(File wd, File out, String... options) throws IOException {
    List<String> command = new ArrayList<>(Arrays.asList(BIN + "java", "-Djava.library.path="
        + System.getProperty("java.library.path"), "-cp", System.getProperty("java.class.path"),
        "stubs.host.WindowsHost", "server"));
    command.addAll(Arrays.asList(options));
    // Standard error is merged into the file that await polls.
    return new ProcessBuilder(command).directory(wd).redirectErrorStream(true).redirectOutput(out).start();
  }

  /** Waits up to 30 s for the text in the output; false when the process ended without it. */
  private static boolean await(Process p, File out, String text) throws Exception {
    long deadline = System.currentTimeMillis() + 30000;
    while (!new String(Files.readAllBytes(out.toPath())).contains(text)) {
      if (System.currentTimeMillis() > deadline || !p.isAlive()) {
        // One last read after the deadline or the exit, so text written just before the process
        // ended still counts.
        return new String(Files.readAllBytes(out.toPath())).contains(text);
      }
      Thread.sleep(100);
    }
    return true;
  }

  /** A second Data Server, in its own directory (am0 is held by the first): does it get to the text? */
  private static void assertSpareServerShows(String text, String... options) throws Exception {
    File out = new File(spare, "server.out");
    Process p = start(spare, out, options);
    try {
      boolean shown = await(p, out, text);
      assertTrue(new String(Files.readAllBytes(out.toPath())), shown);
    } finally {
      p.destroy();
      // Waiting for the end of the process means its output file is no longer being written when
      // the next test or the cleanup runs.
      p.waitFor();
    }
  }

  @AfterClass
  public static void stopServer() throws Exception {
    if (lan != null) {
      lan.quench();
    }
    if (server != null) {
      server.destroy();
      server.waitFor();
    }
    if (dir != null) {
      if (spare != null) {
        // The spare directory is emptied first, because it is also an entry of dir and File.delete
        // removes a directory only when it is empty.
        for (File f : spare.listFiles()) {
          f.delete();
        }
      }
      for (File f : dir.listFiles()) {
        f.delete();
      }
      dir.delete();
    }
  }

  private static DataChannel connect(int consoleId) throws IOException {
    // Security is off, to match the -unsec option the server runs with.
    SecureConnection.setSecurityMode(false);
    Socket socket = SecureConnection.createSocket(InetAddress.getByName("localhost"), port);
    // Socket reads give up after 10 s, so a packet that never comes does not block the test
    // forever.
    socket.setSoTimeout(10000);
    return DataChannel.makeChannelForSocket(socket, consoleId);
  }

  /** Reads raw packets from the server until one of the given type (byte 20) from the test's node. */
  private static Packet readFromServer(DataChannel dc, TransferContext tc, int type) throws IOException {
    while (true) {
      Packet p = new Packet("client", 0);
      dc.readPacket(p, tc);
      // Byte 20 holds the packet type and bytes 6 to 11 the source MAC; every other packet is read
      // and skipped.
      if (p.isAMDSPacket() && p.getBuffer()[20] == type
          && Arrays.equals(NODE_MAC, Arrays.copyOfRange(p.getBuffer(), 6, 12))) {
        return p;
      }
    }
  }

  private static void sendHello() throws IOException {
    Packet hello = LanPair.packet(200, 1, HELLO_MAC, NODE_MAC);
    // The node name sits at byte 60 of the hello; the assertion on the client side reads it back
    // from there.
    System.arraycopy("NODE9".getBytes(), 0, hello.getBuffer(), 60, 5);
    assertTrue(lan.writePacket(hello) > 0);
  }

  @Test
  public void relaysHellosRequestsAndReplies() throws Exception {
    TransferContext lanIn = lan.acquireTransferContext(DataChannel.TRANSFER_IN);
    DataChannel asker = connect(1);
    DataChannel other = connect(2);
    TransferContext askerIn = asker.acquireTransferContext(DataChannel.TRANSFER_IN);
    TransferContext otherIn = other.acquireTransferContext(DataChannel.TRANSFER_IN);

    // every client gets the hellos
    sendHello();
    Packet hello = readFromServer(asker, askerIn, 1);
    assertEquals("NODE9", new String(hello.getBuffer(), 60, 5));
    readFromServer(other, otherIn, 1);

    // a request reaches the LAN from am0, byte 26 stamped with the client id (the first is 0)
    Packet request = LanPair.packet(90, 3, NODE_MAC, new byte[6]);
    // A nonzero value, so the check below can show that the server overwrote it.
    request.getBuffer()[26] = 0x55;
    assertEquals(90, asker.writePacket(request));
    Packet onLan = LanPair.read(lan, lanIn, 3, LanPair.mac("am0"));
    assertEquals(90, onLan.getBufferLength());
    assertArrayEquals(NODE_MAC, Arrays.copyOfRange(onLan.getBuffer(), 0, 6));
    assertArrayEquals(LanPair.mac("am0"), Arrays.copyOfRange(onLan.getBuffer(), 6, 12));
    assertEquals(0, onLan.getBuffer()[26]);
    assertArrayEquals(Arrays.copyOfRange(request.getBuffer(), 27, 90), Arrays.copyOfRange(onLan.getBuffer(), 27, 90));

    // the reply goes to the client that asked, and only to it
    Packet reply = LanPair.packet(70, 4, LanPair.mac("am0"), NODE_MAC);
    // Bytes 24 to 27 of the request as it appeared on the LAN are copied into the reply, including
    // the client id the server stamped at byte 26.
    System.arraycopy(onLan.getBuffer(), 24, reply.getBuffer(), 24, 4);
    assertTrue(lan.writePacket(reply) > 0);
    Packet answered = readFromServer(asker, askerIn, 4);
    // Only bytes 20 onward are compared, because the address bytes in front of them are rewritten
    // on the way.
    assertArrayEquals(Arrays.copyOfRange(reply.getBuffer(), 20, 70), Arrays.copyOfRange(answered.getBuffer(), 20, 70));
    sendHello();
    Packet p;
    do {
      p = new Packet("other", 0);
      other.readPacket(p, otherIn);
    } while (!p.isAMDSPacket() || !Arrays.equals(NODE_MAC, Arrays.copyOfRange(p.getBuffer(), 6, 12)));
    // The first packet from the node that the other client gets after the reply is the new hello
    // (type 1), so it never received the type-4 reply.
    assertEquals(1, p.getBuffer()[20]);
  }

  @Test
  public void portOptionWithoutValueLeavesDefaultPort() throws Exception {
    // With no value after -port, the server still starts and reports its unsecure mode.
    assertSpareServerShows("[9819] Server mode is UNSECURE.", "-unsec", "-port");
  }

  @Test
  public void zeroPoolMaximumInConfigFileKeepsDefault() throws Exception {
    File ini = new File(spare, "AM_ConfigServerValues.ini");
    Files.write(ini.toPath(), "SERVER_PACKET_POOL_MAXIMUM_CAPACITY 0\n".getBytes());
    try {
      // With the maximum set to 0 in the file, the server reports an initial pool of 100 packets.
      assertSpareServerShows("LanPacketPool - initial pool size is 100 packets.", "-unsec", "-port", "0");
    } finally {
      ini.delete();
    }
  }
}
