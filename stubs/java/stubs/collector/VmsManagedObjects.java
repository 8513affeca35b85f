/*
 * STAND-IN part: the managed-object requests (program AM_MO) of one simulated OpenVMS node of
 * the collector stand-in (stubs.collector.CollectorMain): the registration database, the LAN
 * data and the LAN/SCA setting fixes (data/fix/VMSFixLAN). The request and reply layouts are
 * those of data/vms_prog/PrgCode.buildPacket(IMOData) and data/vms/VMSCoreMOData /
 * VMSBaseMOData of the main code.
 */
package stubs.collector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Managed objects of a VMS node: the request parser, the registration and their replies. */
final class VmsManagedObjects {

  /** Registration: action code of data/vms/rmdriver/RegistrationData, handle 1. */
  static final int ACTION_REGISTRATION = 21;
  /** Driver statistics: action code of data/vms/rmdriver/RmStatisticsData, handle 1. */
  static final int ACTION_STATISTICS = 25;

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
    List<String> lan = node.cfg.list("lan.devices");
    if (lan.isEmpty()) {
      lan.add("EWA");
    }
    for (String name : lan) {
      addDevice(name, false);
    }
    for (String name : node.cfg.list("lan.ip")) {
      addDevice(name, true);
    }
  }

  private void addDevice(String name, boolean ip) {
    VmsModel.LanDevice d = new VmsModel.LanDevice();
    d.name = name;
    d.ip = ip;
    d.mgtBufSize = DEVICE_BUFFER;
    node.m.lanDevices.add(d);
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
   * analyzer overwrites with the total length of the requests and whose third byte with the
   * distance to the first request (which may overwrite the fourth); the requests, each starting
   * with its header length 24, then run up to the two trailer bytes.
   */
  static List<Request> parse(byte[] req, int len) {
    int end = 20 + Frame.i32(req, 12);
    if (end > len || end < 54) {
      end = len;
    }
    for (int p = 50; p + 4 <= end; p++) {
      int off = req[p + 2] & 0xff;
      int total = Frame.u16(req, p);
      if (off < 3 || total < 24 || p + off + total != end - 2 || req[p + off] != 24) {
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
    f.u32(node.uptimeTicks());                // absolute time, in 10 ms ticks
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
    if (r.action == ACTION_STATISTICS && r.dest == 1) {
      a.data.at(536); // driver statistics: the stand-in drops no packets, every counter is 0
      a.records = 1;
      return a;
    }
    switch (r.action) {
      case ACTION_VC_SUMMARY:
        vcSummary(req, r, a);
        return a;
      case ACTION_CHANNEL_SUMMARY:
        channelSummary(req, r, a);
        return a;
      case ACTION_ADAPTER_SUMMARY:
        adapterSummary(a);
        return a;
      case ACTION_PORTS:
        ports(a);
        return a;
      case ACTION_CIRCUITS:
        circuits(a);
        return a;
      case ACTION_VC_DETAILS:
        vcDetails(req, r, a);
        return a;
      case ACTION_CHANNEL_DETAILS:
        channelDetails(req, r, a);
        return a;
      case ACTION_LAN_DETAILS:
      case ACTION_IP_DETAILS:
        adapterDetails(req, r, a);
        return a;
      default:
        if (LAN_FIXES.indexOf(r.action) >= 0) {
          lanFix(req, r, a);
          return a;
        }
        a.status = 14;  // action code not implemented
        return a;
    }
  }

  // ------------------------------------------------------------------ LAN (port emulator)

  /** Action codes of the LAN data handlers (old_data/vms/clu/hw). */
  static final int ACTION_VC_SUMMARY = 2;
  static final int ACTION_CHANNEL_SUMMARY = 8;
  static final int ACTION_ADAPTER_SUMMARY = 15;
  static final int ACTION_PORTS = 65;
  static final int ACTION_CIRCUITS = 66;
  static final int ACTION_VC_DETAILS = 3;
  static final int ACTION_CHANNEL_DETAILS = 9;
  static final int ACTION_LAN_DETAILS = 0x10;
  static final int ACTION_IP_DETAILS = 0x20;
  /** Action codes of the LAN/SCA setting fixes (data/fix/VMSFixLAN). */
  static final List<Integer> LAN_FIXES =
      Arrays.asList(4, 5, 6, 7, 31, 10, 11, 12, 17, 18, 19, 20, 34, 35, 36, 37, 67, 68);
  /** PE statuses: name (VC, channel, device) not found; parameter change rejected. */
  static final int PE_NOT_FOUND = 136;
  static final int PE_REJECTED = 138;
  /** Buffer size of a LAN device; a cluster packet on it is LAN_OVERHEAD bytes smaller. */
  static final int DEVICE_BUFFER = 1500;
  static final int LAN_OVERHEAD = 74;

  /** The counted name at a parameter offset. */
  static String counted(byte[] req, int at) {
    int n = req[at] & 0xff;
    return new String(req, at + 1, Math.min(n, 15), java.nio.charset.StandardCharsets.ISO_8859_1);
  }

  VmsNode.Member remote(String name) {
    for (VmsNode.Member mb : node.remotes()) {
      if (mb.name.equalsIgnoreCase(name.trim())) {
        return mb;
      }
    }
    return null;
  }

  /**
   * The device at the remote end of a channel from a local device: the remote member's first
   * device of the same kind (LAN or IP) in the input file, or null when it has none.
   */
  String remoteDevice(VmsNode.Member mb, VmsModel.LanDevice d) {
    InputFile v = node.cfg.node(mb.name);
    List<String> devs = d.ip ? v.list("lan.ip") : v.list("lan.devices");
    if (devs.isEmpty() && !d.ip) {
      return "EWA";
    }
    return devs.isEmpty() ? null : devs.get(0);
  }

  /** The local devices with a channel to a remote member. */
  List<VmsModel.LanDevice> channelDevices(VmsNode.Member mb) {
    List<VmsModel.LanDevice> out = new ArrayList<>();
    for (VmsModel.LanDevice d : node.m.lanDevices) {
      if (remoteDevice(mb, d) != null) {
        out.add(d);
      }
    }
    return out;
  }

  int openChannels(VmsNode.Member mb) {
    int n = 0;
    for (VmsModel.LanDevice d : channelDevices(mb)) {
      n += d.running() ? 1 : 0;
    }
    return n;
  }

  /** Largest packet of a channel: the device's, the remote's and the management cap. */
  int channelBuffer(VmsNode.Member mb, VmsModel.LanDevice d) {
    int size = Math.min(d.mgtBufSize, DEVICE_BUFFER) - LAN_OVERHEAD;
    int cap = node.m.channel(mb.name, d.name).mgtBufSize;
    return cap > 0 ? Math.min(size, cap) : size;
  }

  /** The VC's packet size: the largest of its open channels. */
  int vcBuffer(VmsNode.Member mb) {
    int size = 0;
    for (VmsModel.LanDevice d : channelDevices(mb)) {
      if (d.running()) {
        size = Math.max(size, channelBuffer(mb, d));
      }
    }
    return size;
  }

  static int srv(VmsModel.Vc vc) {
    return 0x10 | 1 | (vc.checksum ? 2 : 0) | (vc.compression ? 4 : 0);
  }

  /** Status bits of a device: Run (while started), Online; IP interfaces carry bit 0x4000. */
  static int deviceStatus(VmsModel.LanDevice d) {
    return (d.running() ? 1 : 0) | 2 | (d.ip ? 0x4000 : 0);
  }

  static int channelHint(VmsNode.Member mb, int i) {
    return mb.pb + 0x40 + i;
  }

  /**
   * Carries out one LAN/SCA setting fix of data/fix/VMSFixLAN on the model: the parameters hold
   * an 8-byte header with the value at 4, then the names of the object. A good fix is answered
   * with status 1 and no data; an unknown object or a value out of range with a PE status.
   */
  void lanFix(byte[] req, Request r, Answer a) {
    VmsModel m = node.m;
    int value = Frame.i32(req, r.params + 4);
    int p = r.params + 8;
    int act = r.action;
    if (act <= 7 || act == 31) {                                   // virtual circuit
      VmsNode.Member mb = remote(counted(req, p));
      if (mb == null) {
        a.status = PE_NOT_FOUND;
        return;
      }
      VmsModel.Vc vc = m.vc(mb.name);
      if ((act == 4 || act == 5) && (value < 8 || value > 255)
          || (act == 6 || act == 7) && (value < 0 || value > 1)
          || act == 31 && (value < 0 || value > 3000000)) {
        a.status = PE_REJECTED;
        return;
      }
      switch (act) {
        case 4: vc.maxXmtWin = value; break;
        case 5: vc.maxRcvWin = value; break;
        case 6: vc.checksum = value != 0; break;
        case 7: vc.compression = value != 0; break;
        default: vc.ecsMaxDelay = value; break;
      }
    } else if (act <= 12) {                                        // channel
      VmsNode.Member mb = remote(counted(req, p));
      VmsModel.LanDevice d = m.lanDevice(counted(req, p + 32));
      if (mb == null || d == null || remoteDevice(mb, d) == null) {
        a.status = PE_NOT_FOUND;
        return;
      }
      if (act == 10 && (value < -128 || value > 127) || act == 11 && (value < 2 || value > 255)
          || act == 12 && (value < 576 || value > 9180)) {
        a.status = PE_REJECTED;
        return;
      }
      VmsModel.Channel ch = m.channel(mb.name, d.name);
      switch (act) {
        case 10: ch.mgtPriority = value; break;
        case 11: ch.mgtHops = value; break;
        default: ch.mgtBufSize = value; break;
      }
    } else if (act <= 37) {                                        // LAN device, IP interface
      VmsModel.LanDevice d = m.lanDevice(counted(req, p));
      boolean ip = act >= 34;
      if (d == null || d.ip != ip) {
        a.status = PE_NOT_FOUND;
        return;
      }
      int k = act - (ip ? 34 : 17);
      if (k == 0 && (value < -128 || value > 127) || k == 1 && (value < 576 || value > 9180)) {
        a.status = PE_REJECTED;
        return;
      }
      switch (k) {
        case 0:
          d.mgtPriority = value;
          break;
        case 1:
          d.mgtBufSize = value;
          break;
        case 2:                                                    // start
          if (!d.running()) {
            d.stoppedFor += m.t() - d.stoppedAt;
            d.stoppedAt = -1;
          }
          break;
        default:                                                   // stop
          if (d.running()) {
            d.stoppedAt = m.t();
          }
          break;
      }
    } else if (act == 67) {                                        // port
      String port = counted(req, p);
      if (!portNames().contains(port) || value < -128 || value > 127) {
        a.status = portNames().contains(port) ? PE_REJECTED : 129; // no such port
        return;
      }
      m.portPriority.put(port, value);
    } else {                                                       // circuit
      VmsNode.Member mb = remote(counted(req, p));
      String port = counted(req, p + 16);
      if (mb == null || !portNames().contains(port.replaceAll("[0-9]+$", ""))) {
        a.status = PE_NOT_FOUND;
        return;
      }
      if (value < -128 || value > 127) {
        a.status = PE_REJECTED;
        return;
      }
      m.circuitPriority.put(port + "/" + mb.name, value);
    }
  }

  /** The member named in VCNAM, with the answer's minor version set; "not found" when none. */
  VmsNode.Member vcMember(byte[] req, Request r, Answer a, int minor) {
    VmsNode.Member mb = remote(counted(req, r.params + 8));
    a.minor = minor;
    if (mb == null) a.status = PE_NOT_FOUND;
    return mb;
  }

  /** VC summary (version 1.3, 252 bytes) of the virtual circuit to the node named in VCNAM. */
  void vcSummary(byte[] req, Request r, Answer a) {
    VmsNode.Member mb = vcMember(req, r, a, 3);
    if (mb == null) return;
    VmsModel m = node.m;
    VmsModel.Vc vc = m.vc(mb.name);
    int open = openChannels(mb);
    Frame f = a.data;
    double rate = 40;
    int b = f.pos;
    f.counted(mb.name, 16).skip(4).u32(mb.pb);                 // name, hint
    f.u16(open > 0 ? 5 : 0).skip(6);                           // OPEN, PATH (or closed)
    f.u64(VmsNode.vmsTime(node.transitionMillis)).u64(0);      // open, close time
    f.u32(vc.maxXmtWin).u32(vc.maxXmtWin);                     // pipe quotas
    f.u32(vcBuffer(mb)).u32(vc.maxRcvWin);                     // buffer, cache
    f.u32(open).u32(channelDevices(mb).size() - open).u32(open); // open, dead, ECS channels
    f.at(b + 84).u32(1000);                                    // expected delay
    f.at(b + 96).u32(2);                                       // ECS priority
    f.at(b + 112).u32(m.count(500000, rate));
    f.at(b + 120).u32(m.count(400000, rate * 0.9));
    f.at(b + 140).u32(m.count(500000, rate));
    f.at(b + 168).u32(0).u32(0);
    f.at(b + 180).u32(0).u32(0);
    f.at(b + 220).u32(srv(vc)).u32(m.count(10, 0.01));
    f.at(b + 240).u32(0);
    f.at(b + 248).u32(vc.ecsMaxDelay);
    f.at(b + 252);
    a.records = 1;
  }

  /** Channel summaries (version 1.2, 196 bytes): one per local device to the named node. */
  void channelSummary(byte[] req, Request r, Answer a) {
    VmsNode.Member mb = vcMember(req, r, a, 2);
    if (mb == null) return;
    VmsModel m = node.m;
    Frame f = a.data;
    int i = 0;
    for (VmsModel.LanDevice dev : channelDevices(mb)) {
      VmsModel.Channel ch = m.channel(mb.name, dev.name);
      double rate = 20.0 / (i + 1);
      int b = f.pos;
      f.counted(mb.name, 16).skip(4).u32(mb.pb);               // node, VC hint
      f.counted(remoteDevice(mb, dev), 8).counted(dev.name, 12); // remote, local device
      f.u32(channelHint(mb, i));                               // channel hint
      f.u16(dev.running() ? 4 : 0).u8(0x60).skip(5);           // Open; Tight, Peer, Fast
      f.u32(900 + 100 * i).u8(ch.mgtHops > 0 ? ch.mgtHops : 1).skip(3);  // round trip, hops
      f.u16(ch.mgtHops).skip(2);
      f.u32(dev.mgtPriority + ch.mgtPriority).u32(ch.mgtPriority);   // priority, management's
      f.u32(0).u32(0).u32(0);                                  // load class, losses, capacity
      f.u64(VmsNode.vmsTime(node.transitionMillis)).u64(0);
      f.u32(m.count(300000, rate, dev)).u32(m.count(90000000, rate * 600, dev));
      f.u32(m.count(9000, 1, dev)).u32(m.count(900000, 60, dev));
      f.u32(m.count(300000, rate, dev)).u32(m.count(80000000, rate * 500, dev));
      f.u32(m.count(1000, 0.2, dev)).u32(m.count(100000, 20, dev));
      f.u32(m.count(9000, 1, dev)).u32(m.count(900000, 60, dev));
      f.u32(0).u32(0).u32(0);                                  // penalties, path restarts
      f.at(b + 180).u16(DEVICE_BUFFER - LAN_OVERHEAD)          // remote, local, cap, negotiated
          .u16(Math.min(dev.mgtBufSize, DEVICE_BUFFER) - LAN_OVERHEAD)
          .u16(ch.mgtBufSize).u16(channelBuffer(mb, dev));
      f.at(b + 192).u32(dev.ip ? 0x4000 : 0);                  // IP channel
      f.at(b + 196);
      a.records++;
      i++;
    }
  }

  /** LAN device summaries (104 bytes each). */
  void adapterSummary(Answer a) {
    VmsModel m = node.m;
    Frame f = a.data;
    int i = 0;
    for (VmsModel.LanDevice dev : m.lanDevices) {
      double rate = 200.0 / (i + 1);
      int b = f.pos;
      f.counted(dev.name, 12).u32(0x200 + i);                  // device, hint
      f.u32(deviceStatus(dev)).u8(dev.ip ? 0 : 0x1C).u8(64).u16(DEVICE_BUFFER); // type, ring
      f.u32(dev.mgtBufSize).u32(0).u32(dev.mgtPriority);       // buffer cap, load class, priority
      f.u32(m.count(900000, rate, dev)).u32(m.count(300000000, rate * 700, dev));
      f.u32(m.count(900000, rate, dev)).u32(m.count(280000000, rate * 650, dev));
      f.u32(0).u64(0);                                         // last event, time
      f.u16(1).u16(0).u16(0).u16(0);
      f.u64(0).u32(0).u32(0).u32(0);                           // last error, counts
      byte[] hw = deviceAddress(node.getMac(), i, dev.ip);
      System.arraycopy(hw, 0, f.b, b + 92, 6);
      System.arraycopy(hw, 0, f.b, b + 98, 6);
      f.at(b + 104);
      a.records++;
      i++;
    }
  }

  /** The LAN address of the i-th device of a node with the given address. */
  static byte[] deviceMac(byte[] mac, int i) {
    byte[] hw = mac.clone();
    hw[5] = (byte) (hw[5] + 0x10 * (i + 1));
    return hw;
  }

  /** The address of that device; an IP interface's is an IP address, 10. and the last three bytes. */
  static byte[] deviceAddress(byte[] mac, int i, boolean ip) {
    byte[] hw = deviceMac(mac, i);
    return ip ? new byte[] {10, hw[3], hw[4], hw[5], 0, 0} : hw;
  }

  /** VC details (version 1.3, 440 bytes) of the virtual circuit to the node named in VCNAM. */
  void vcDetails(byte[] req, Request r, Answer a) {
    VmsNode.Member mb = vcMember(req, r, a, 3);
    if (mb == null) return;
    VmsModel m = node.m;
    VmsModel.Vc vc = m.vc(mb.name);
    int open = openChannels(mb);
    Frame f = a.data;
    double rate = 40;
    int b = f.pos;
    f.counted(mb.name, 16).skip(4).u32(mb.pb).u16(open > 0 ? 5 : 0).skip(2).u32(vcBuffer(mb));
    f.at(b + 52).u32(2).u32(1).u32(800);                       // ECS priority, hops, min RTT
    f.at(b + 96).u32(vc.maxXmtWin).u32(vc.maxXmtWin).u32(vc.maxXmtWin).u32(4); // pipe quotas
    f.at(b + 120).u32(vc.maxRcvWin).u32(vc.maxRcvWin).u32(open).skip(4).u32(open);
    f.at(b + 160).u32(900).u32(50).u32(1000);                  // round trip, deviation, delay
    f.at(b + 188).u32(m.count(500000, rate)).u32(m.count(1000, 1))
        .u32(m.count(400000, rate * 0.9)).u32(m.count(300000, rate * 0.7))
        .u32(m.count(10, 0.01)).u32(m.count(90000000, rate * 600)).u32(0);
    f.u32(m.count(500000, rate)).u32(m.count(1000, 1)).u32(m.count(400000, rate * 0.9))
        .u32(m.count(300000, rate * 0.7)).u32(m.count(5, 0.005))
        .u32(m.count(80000000, rate * 500)).u32(m.count(100, 0.1)).u32(0);
    f.at(b + 304).u16(0).skip(2).u32(0).u32(0);
    f.at(b + 326).u16(8);
    f.at(b + 340).u8(2).u8(1).u16(0);                          // version 1.2, ECO
    f.at(b + 352).u32(srv(vc)).u32(m.count(10, 0.01)).u32(m.count(10, 0.01));
    f.at(b + 396).u32(0);                                      // transmit wait timeouts
    f.at(b + 436).u32(vc.ecsMaxDelay);
    f.at(b + 440);
    a.records = 1;
  }

  /** Channel details (version 1.3, 356 bytes) of the channel named in CHNAM. */
  void channelDetails(byte[] req, Request r, Answer a) {
    VmsNode.Member mb = remote(counted(req, r.params + 8));
    VmsModel.LanDevice dev = node.m.lanDevice(counted(req, r.params + 8 + 32));
    a.minor = 3;
    if (mb == null || dev == null || remoteDevice(mb, dev) == null) {
      a.status = PE_NOT_FOUND;
      return;
    }
    int i = channelDevices(mb).indexOf(dev);
    VmsModel m = node.m;
    VmsModel.Channel ch = m.channel(mb.name, dev.name);
    Frame f = a.data;
    double rate = 20.0 / (i + 1);
    int b = f.pos;
    f.counted(mb.name, 16).skip(4).u32(mb.pb).counted(remoteDevice(mb, dev), 8)
        .counted(dev.name, 12).u32(channelHint(mb, i));
    f.u16(dev.running() ? 4 : 0).u8(0x60).u8(0x1C).u32(900 + 100 * i).u16(0).u8(64).u8(0x1C)
        .u32(0);
    System.arraycopy(deviceAddress(node.getMac(), m.lanDevices.indexOf(dev), dev.ip), 0, f.b, b + 64, 6);
    f.at(b + 70).u8(ch.mgtHops > 0 ? ch.mgtHops : 1).skip(1).u16(ch.mgtHops).skip(2)
        .u32(dev.mgtPriority + ch.mgtPriority).u32(ch.mgtPriority).u32(0).u32(0).u32(0);
    f.u16(1).u16(1).u64(VmsNode.vmsTime(node.transitionMillis)); // sequence numbers, open time
    f.at(b + 148).u32(1);
    f.u32(m.count(300000, rate, dev)).u32(m.count(90000000, rate * 600, dev));
    f.u32(m.count(9000, 1, dev)).u32(m.count(900000, 60, dev));
    f.u32(m.count(300000, rate, dev)).u32(m.count(80000000, rate * 500, dev));
    f.u32(m.count(1000, 0.2, dev)).u32(m.count(100000, 20, dev));
    f.u32(m.count(9000, 1, dev)).u32(m.count(900000, 60, dev));
    f.at(b + 228).u16(DEVICE_BUFFER - LAN_OVERHEAD)
        .u16(Math.min(dev.mgtBufSize, DEVICE_BUFFER) - LAN_OVERHEAD)
        .u32(0x0F).counted(remoteDevice(mb, dev), 16);
    InputFile v = node.cfg.node(mb.name);                      // remote device's address:
    int rd = dev.ip ? Math.max(v.list("lan.devices").size(), 1) : 0;  // as its adapterSummary
    System.arraycopy(deviceAddress(mb.mac, rd, dev.ip), 0, f.b, b + 252, 6);
    String os = v.get("os");                                   // hardware type, version 1.1
    f.at(b + 258).u8(os.equals("VMSVAX") ? 0 : os.equals("VMSI64") ? 3 : 1).u8(1).u8(1);
    f.at(b + 268).u16(ch.mgtBufSize).u16(channelBuffer(mb, dev));
    f.at(b + 352).u32(dev.ip ? 0x4000 : 0);                    // IP channel
    f.at(b + 356);
    a.records = 1;
  }

  /** LAN or IP device details (version 1.1, 144 bytes) of the device named in BUSNAM. */
  void adapterDetails(byte[] req, Request r, Answer a) {
    VmsModel m = node.m;
    VmsModel.LanDevice dev = m.lanDevice(counted(req, r.params + 8));
    a.minor = 1;
    if (dev == null) {
      a.status = PE_NOT_FOUND;
      return;
    }
    int i = m.lanDevices.indexOf(dev);
    Frame f = a.data;
    double rate = 200.0 / (i + 1);
    int b = f.pos;
    f.counted(dev.name, 12).u32(0x200 + i).u32(deviceStatus(dev)); // device, hint, status
    if (r.action == ACTION_IP_DETAILS) {
      f.u8(100).skip(3);                                       // line speed
    }
    f.u8(dev.ip ? 0 : 0x1C).u8(64).u16(DEVICE_BUFFER).u32(dev.mgtBufSize).u32(0)
        .u32(dev.mgtPriority);
    f.u32(m.count(900000, rate, dev)).u32(m.count(300000000, rate * 700, dev));
    f.u32(m.count(40000, 1, dev)).u32(m.count(4000000, 100, dev)).u16(0).skip(2);
    f.u32(m.count(900000, rate, dev)).u32(m.count(280000000, rate * 650, dev));
    f.u32(m.count(40000, 1, dev)).u32(m.count(4000000, 100, dev));
    f.at(b + 88).u16(1).u16(0).u16(0).u16(0);
    byte[] hw = deviceAddress(node.getMac(), i, dev.ip);     // default, current address
    System.arraycopy(hw, 0, f.b, b + 132, 6);
    System.arraycopy(hw, 0, f.b, b + 138, 6);
    f.at(b + 144);
    a.records = 1;
  }

  /** Ports (72 bytes each). */
  void ports(Answer a) {
    VmsModel m = node.m;
    Frame f = a.data;
    int i = 0;
    for (String port : portNames()) {
      int b = f.pos;
      f.counted(port, 16).u32(m.portPriority.getOrDefault(port, 0)); // name (handle), priority
      f.u32(m.count(5000, 1)).u32(m.count(5000, 1));           // datagrams
      f.u32(m.count(900000, 60)).u32(m.count(900000, 60));     // messages
      f.u32(m.count(20000, 3)).u32(m.count(90000000, 30000));  // maps, bytes mapped
      f.u32(0x80A00000 + i).u32(64).u32(64).u32(4096).u32(4096).u32(65536);
      f.u16(0);
      f.at(b + 72);
      a.records++;
      i++;
    }
  }

  /** Circuits (64 bytes each): one per remote member and port (see VmsNode.scaSum). */
  void circuits(Answer a) {
    VmsModel m = node.m;
    Frame f = a.data;
    for (String port : portNames()) {
      int station = 0;
      for (VmsNode.Member mb : node.remotes()) {
        int mgt = m.circuitPriority.getOrDefault(port + "0/" + mb.name, 0);
        int b = f.pos;
        f.counted(mb.name, 16).counted(port + "0", 16);
        station++;                                             // remote station, as the SCA
        f.b[b + 36] = (byte) (station >> 8);                   // summary numbers it (6 bytes,
        f.b[b + 37] = (byte) station;                          // most significant first)
        f.at(b + 40).u16(3).skip(2).u32(8);                    // OPEN, remote type LAN
        f.u32(m.portPriority.getOrDefault(port, 0) + mgt).u32(mgt).u32(0).u8(1);
        f.at(b + 64);
        a.records++;
      }
    }
  }
}
