/*
 * STAND-IN for the data collectors on the monitored nodes.
 *
 * The real collectors are a kernel driver on each OpenVMS node (it runs the analyzer's driver
 * programs) and a service on each Windows NT node; this project has neither machine. This plain
 * Java program plays the nodes described in an input file on one LAN interface: it sends each
 * node's hello, and answers the analyzer's requests (configuration, registration, data programs,
 * fixes) in the formats that the analyzer's own parsers read, from the input file's values with
 * counters advancing over time.
 *
 * It talks to the LAN through the program's own lib/io/channel classes (NativeDataChannel), that
 * is through the LAN library stand-in (stubs/native, libAMNATDC1.so on java.library.path, and a
 * file AMNATDC1.DLL in the working directory), on the collector end of the veth pair:
 *
 *   java -Djava.library.path=target/native -cp <classes> stubs.collector.CollectorMain \
 *        stubs/collector/nodes.properties am1
 *
 * (-Dcollector.trace=true logs each request and reply; with -Dcollector.dump=N too, the bytes of
 * the requests and replies of program N.)
 */
package stubs.collector;

import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.io.channel.IByteBuffer;
import com.evnolia.am.lib.io.channel.LanDevice;
import com.evnolia.am.lib.io.channel.TransferContext;
import com.evnolia.am.lib.util.StatusLogger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts the simulated nodes of an input file on a LAN interface. */
public final class CollectorMain {

  /** With -Dcollector.trace=true each request and its reply are logged on standard output. */
  static final boolean TRACE = Boolean.getBoolean("collector.trace");

  private final List<SimulatedNode> nodes;
  private final DataChannel channel;

  private CollectorMain(List<SimulatedNode> nodes, DataChannel channel) {
    this.nodes = nodes;
    this.channel = channel;
  }

  public static void main(String[] args) throws Exception {
    if (args.length != 2) {
      System.err.println("usage: CollectorMain <input-file> <interface>");
      System.exit(2);
    }
    InputFile in = InputFile.load(args[0]);
    StatusLogger.createLog("AM_Collector"); // the channel classes report through it
    List<SimulatedNode> nodes = new ArrayList<>();
    for (String name : in.list("nodes")) {
      nodes.add(createNode(name, in.node(name)));
    }
    if (nodes.isEmpty()) {
      throw new IllegalArgumentException("no nodes listed under 'nodes' in " + args[0]);
    }
    DataChannel dc = DataChannel.makeChannelForWNT(
        new LanDevice(args[1], args[1], LanDevice.DEVICE_ETHERNET));
    if (dc == null) {
      throw new IOException("LAN library not loaded (is AMNATDC1.DLL in the working directory "
          + "and libAMNATDC1.so on java.library.path?)");
    }
    CollectorMain m = new CollectorMain(nodes, dc);
    for (SimulatedNode n : nodes) {
      System.out.println("collector: playing " + n.getName() + " at " + Frame.mac(n.getMac(), 0)
          + " on " + args[1]);
    }
    long interval = in.num("hello.interval", 5) * 1000L;
    Thread hello = new Thread(() -> m.helloLoop(interval), "hello");
    hello.setDaemon(true);
    hello.start();
    m.readLoop();
  }

  /**
   * Picks the node class by the node's OS type.
   */
  static SimulatedNode createNode(String name, InputFile cfg) {
    String os = cfg.get("os");
    switch (os) {
      case "VMSAXP":
      case "VMSVAX":
      case "VMSI64":
        return new VmsNode(name, cfg);
      case "WNTAXP":
      case "WNTINT":
        return new NTCollectorNode(name, cfg);
      default:
        throw new IllegalArgumentException("node " + name + ": unknown os " + os);
    }
  }

  private void helloLoop(long interval) {
    while (true) {
      for (SimulatedNode n : nodes) {
        Buf b = new Buf();
        b.len = n.fillHello(b.data);
        if (b.len > 0) {
          send(b);
        }
      }
      try {
        Thread.sleep(interval);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  private void readLoop() throws IOException {
    TransferContext in = channel.acquireTransferContext(DataChannel.TRANSFER_IN);
    if (in == null) {
      throw new IOException("no input context on the LAN channel");
    }
    Buf b = new Buf();
    while (true) {
      Arrays.fill(b.data, (byte) 0);
      int n = channel.readPacket(b, in);
      if (n < 21 || b.data[20] == 1 || b.data[20] == 4) {
        continue; // nothing, a hello or a reply (other collectors)
      }
      for (SimulatedNode node : nodes) {
        if (Arrays.equals(node.getMac(), Arrays.copyOfRange(b.data, 0, 6))) {
          List<byte[]> replies;
          try {
            replies = node.answer(b.data, n);
          } catch (RuntimeException e) {
            System.err.println("collector: " + node.getName() + " failed on program "
                + (b.data[24] & 0xff) + ": " + e);
            e.printStackTrace();
            continue;
          }
          if (TRACE) {
            System.out.println("collector: " + node.getName() + " program " + (b.data[24] & 0xff)
                + " (" + n + " bytes) -> " + replies.size() + " repl"
                + (replies.isEmpty() ? "ies" : "y of " + replies.get(0).length + " bytes"));
            if ((b.data[24] & 0xff) == Integer.getInteger("collector.dump", -1)) {
              dump("request", b.data, n);
              for (byte[] r : replies) {
                dump("reply", r, r.length);
              }
            }
          }
          for (byte[] r : replies) {
            // reply to whoever asked
            System.arraycopy(b.data, 6, r, 0, 6);
            Buf out = new Buf();
            System.arraycopy(r, 0, out.data, 0, r.length);
            out.len = r.length;
            send(out);
          }
        }
      }
    }
  }

  private static void dump(String what, byte[] a, int len) {
    StringBuilder sb = new StringBuilder("collector: " + what);
    for (int i = 0; i < len; i++) {
      sb.append(i % 32 == 0 ? String.format("%n  %04d:", i) : "").append(String.format(" %02x", a[i] & 0xff));
    }
    System.out.println(sb);
  }

  private synchronized void send(Buf b) {
    try {
      if (channel.writePacket(b) <= 0) {
        System.err.println("collector: frame not sent");
      }
    } catch (IOException e) {
      System.err.println("collector: send failed: " + e);
    }
  }

  /** The byte buffer handed to the channel. */
  static final class Buf implements IByteBuffer {
    final byte[] data = new byte[Frame.MAX];
    int len;

    public int getBufferLength() {
      return len;
    }

    public byte[] getBuffer() {
      return data;
    }

    public ByteBuffer getByteBuffer() {
      return ByteBuffer.wrap(data, 0, len);
    }

    public void setBufferLength(int size) {
      len = size;
    }
  }
}
