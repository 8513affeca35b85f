/*
 * STAND-IN part: the managed-object requests (program AM_MO) of one simulated OpenVMS node of
 * the collector stand-in (stubs.collector.CollectorMain): the registration database. The
 * request and reply layouts are those of data/vms_prog/PrgCode.buildPacket(IMOData) and
 * data/vms/VMSCoreMOData / VMSBaseMOData of the main code.
 */
package stubs.collector;

import java.util.ArrayList;
import java.util.List;

/** Managed objects of a VMS node: the request parser, the registration and their replies. */
final class VmsManagedObjects {

  /** Registration: action code of data/vms/rmdriver/RegistrationData, handle 1. */
  static final int ACTION_REGISTRATION = 21;

  /** One registered object: name, handle, type, version. */
  static final class Registered {
    final String name;
    final int handle;
    final int type;
    final int major;
    final int minor;

    Registered(String name, int handle, int type, int major, int minor) {
      this.name = name;
      this.handle = handle;
      this.type = type;
      this.major = major;
      this.minor = minor;
    }
  }

  /** One management request of a request packet. */
  static final class Request {
    int at;          // offset of its 24-byte header
    int flags;
    int function;
    int paramLen;
    int dest;
    int source;
    int action;
    int context;
    int params;      // offset of its parameters
    int contAt = -1; // offset of the echoed continuation (MH + data), if any
  }

  final VmsNode node;
  final List<Registered> registered = new ArrayList<>();

  VmsManagedObjects(VmsNode node) {
    this.node = node;
    registered.add(new Registered("RMDRIVER", 1, 1, 1, 1));
    registered.add(new Registered("SYS$RMDRIVER_STATS", 2, 1, 1, 1));
    if (!node.cfg.list("lan.ports").isEmpty() || !node.cfg.records("lan").isEmpty()) {
      int h = 0x100;
      for (String port : portNames()) {
        registered.add(new Registered(port, h++, 2, 1, 2));
      }
    }
  }

  List<String> portNames() {
    List<String> ports = node.cfg.list("lan.ports");
    if (ports.isEmpty()) {
      ports = new ArrayList<>();
      ports.add("PEA");
    }
    return ports;
  }

  /**
   * Finds the requests: the program image ends with a 4-byte signature whose first two bytes the
   * analyzer overwrites with the total length of the requests and whose third byte is the
   * distance to the first request; the requests then run up to the two trailer bytes.
   */
  static List<Request> parse(byte[] req, int len) {
    int end = 20 + Frame.i32(req, 12);
    if (end > len || end < 54) {
      end = len;
    }
    for (int p = 50; p + 4 <= end; p++) {
      if ((req[p + 3] & 0xff) != 0x89) {
        continue;
      }
      int off = req[p + 2] & 0xff;
      int total = Frame.u16(req, p);
      if (off < 3 || p + off + total != end - 2) {
        continue;
      }
      List<Request> out = new ArrayList<>();
      int q = p + off;
      while (q + 24 <= p + off + total) {
        Request r = new Request();
        r.at = q;
        r.flags = req[q + 1] & 0xff;
        r.function = req[q + 4] & 0xff;
        r.paramLen = Frame.u16(req, q + 6);
        r.dest = Frame.i32(req, q + 8);
        r.source = Frame.i32(req, q + 12);
        r.action = req[q + 16] & 0xff;
        r.context = Frame.i32(req, q + 20);
        r.params = q + 24;
        q += 24 + r.paramLen;
        if ((r.flags & 4) != 0) {
          r.contAt = q;
          q += (req[q] & 0xff) + Frame.u16(req, q + 6);
        }
        out.add(r);
      }
      return out;
    }
    return new ArrayList<>();
  }

  /** One management reply: header fields and the data written after the 24-byte header. */
  static final class Answer {
    int status = 1;
    int records;
    int major = 1;
    int minor = 1;
    boolean more;          // a continuation follows (flag 4)
    final Frame data = new Frame();
  }

  byte[] answer(byte[] req, int len) {
    List<Request> rs = parse(req, len);
    Frame f = node.reply(req);
    f.at(42).u32(Frame.i32(req, 46));         // RH user context: the requesting handler
    f.u32(System.currentTimeMillis() / 1000); // absolute time
    int rh = 50;
    f.at(rh + 8);
    for (int i = 0; i < rs.size(); i++) {
      Request r = rs.get(i);
      Answer a = answer(req, r);
      int mh = f.pos;
      int dlen = a.data.pos;
      if (mh + 24 + dlen + 8 > Frame.MAX) {
        break;
      }
      f.u8(24);
      f.u8(1 | (i < rs.size() - 1 ? 2 : 0) | (a.more ? 4 : 0));
      f.u8(1).u8(1).u8(r.function).u8(a.status).u16(dlen);
      f.u32(r.dest).u32(r.source);
      f.u8(r.action).u8(a.records).u8(a.minor).u8(a.major);
      f.u32(r.context);
      System.arraycopy(a.data.b, 0, f.b, f.pos, dlen);
      f.pos += dlen;
    }
    Frame.put16(f.b, rh, f.pos - (rh + 8));  // RH length
    f.b[rh + 2] = 8;                         // offset of the first MH
    f.b[rh + 3] = 0;                         // padding
    Frame.put32(f.b, rh + 4, 1);             // RH status
    Frame.put16(f.b, 40, 0);
    return f.finish(Math.max(f.pos, 64));
  }

  Answer answer(byte[] req, Request r) {
    Answer a = new Answer();
    if (r.action == ACTION_REGISTRATION && r.dest == 1) {
      for (Registered o : registered) {
        int b = a.data.pos;
        a.data.text(o.name, 32).u32(o.handle).u16(o.type).u8(1).u8(1).u8(o.minor).u8(o.major);
        a.data.at(b + 48);
        a.records++;
      }
      return a;
    }
    a.status = 14;  // action code not implemented
    return a;
  }
}
