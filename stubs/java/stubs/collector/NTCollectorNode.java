/*
 * STAND-IN for the performance data collector service of one Windows NT node (Alpha or Intel),
 * played by the collector stand-in (stubs.collector.CollectorMain). It sends the NT hello and
 * answers the analyzer's configuration and performance object requests from the node's values in
 * the input file, with counters that advance with the clock, in the layouts the analyzer reads:
 * data/Packet.decomposeHelloPacket (hello), data/vms_prog/PrgCode (requests), data/NTXMITHeader,
 * data/nt/NTNode, NT*Config, NT*CmdFail and the handlers in data/nt/** (replies) of the main code.
 */
package stubs.collector;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * One simulated Windows NT node.
 *
 * Input file keys (node.NAME.key): os (WNTAXP or WNTINT), mac, password (analyzer default
 * AvailMan), group, version (e.g. 4.0), product (Server or Workstation), servicepack, build,
 * cpu (model text), packet.version (0 or 1, default 1; the analyzer refuses a higher one),
 * cpus, uptime.hours, cpu.modes (user and privileged percent of each CPU), interrupts.rate,
 * dpc.rate (per second, whole node), memory.mb, memory.available.mb, memory.committed.mb,
 * memory.commitlimit.mb, memory.cache.mb, pool.paged.kb, pool.nonpaged.kb, objects (processes,
 * threads, events, semaphores, mutexes, sections), volume.N (drive, physical disk number,
 * label, file system, size MB, free MB, transfers/s, KB per transfer, busy percent, read percent
 * of the busy time, queue length) and nodata (true: the collector reports that it has no
 * performance data).
 */
final class NTCollectorNode implements SimulatedNode {

  /** Configuration reply and command failure statuses (data/nt/NTNode.processTransitions). */
  static final int STATUS_NODATA = 1;
  static final int STATUS_NOPRIV = 106;

  /** Object ids: replies without a handler (data/nt/NTNode.processTransitions). */
  static final int OBJ_CONFIG = 0;
  static final int OBJ_CMDFAIL = 3;
  /** Object ids of the handlers (data/DataHandlerFactory). */
  static final int OBJ_SYSTEM = 2;
  static final int OBJ_MEMORY = 4;
  static final int OBJ_CACHE = 86;
  static final int OBJ_PHYSICAL_DISK = 234;
  static final int OBJ_DISK_INFO = 235;
  static final int OBJ_LOGICAL_DISK = 236;
  static final int OBJ_PROCESSOR = 238;
  static final int OBJ_OBJECTS = 260;

  /** 100 ns units between 1-Jan-1601 and 1-Jan-1970. */
  static final long FILETIME_EPOCH_OFFSET = 116444736000000000L;
  /** Performance counter frequency reported in the reply header (100 ns ticks). */
  static final long PERF_FREQ = 10_000_000L;
  /** Reply header size after byte 20, by packet version (data/DataConstants.ntXMITHeaderSize). */
  static final int[] HEADER_SIZE = {44, 84};

  final String name;
  final String os;
  final byte[] mac;
  final String password;
  final String group;
  final String version;
  final String product;
  final String servicePack;
  final String build;
  final String cpuType;
  final int packetVersion;
  final boolean noData;

  final long bootMillis;
  final int cpus;
  final double userPct;
  final double privPct;
  final double intrRate;
  final double dpcRate;
  final long memBytes;
  final long availBytes;
  final long committedBytes;
  final long commitLimitBytes;
  final long cacheBytes;
  final long pagedPoolBytes;
  final long nonPagedPoolBytes;
  final int[] objects = new int[6];

  /** One logical volume and its share of a physical disk. */
  static final class Volume {
    String drive;
    int disk;
    String label;
    String fileSystem;
    long sizeMb;
    long freeMb;
    double transferRate;
    double kbPerTransfer;
    double busyPct;
    double readPct;
    int queue;
    // counters since boot
    double transfers;
    double bytes;
    double busyTime;
    double readTime;
    double queueTime;
  }

  final List<Volume> volumes = new ArrayList<>();
  /** Busy and read time since boot (100 ns) of each physical disk, by disk number. */
  final TreeMap<Integer, double[]> diskTimes = new TreeMap<>();

  // counters since boot, per CPU, in 100 ns units (times) or events
  final double[] userTime;
  final double[] privTime;
  final double[] idleTime;
  final double[] interrupts;
  final double[] dpcs;
  final double[] dpcBypasses;
  final double[] apcBypasses;
  /** Busy percent of each CPU over the last interval ("% Processor Time" is sent as it is). */
  final double[] busyNow;
  long availNow;
  long committedNow;
  long cacheNow;
  long cachePeak;
  int threadsNow;

  final Random rnd;
  long lastMillis;

  NTCollectorNode(String name, InputFile cfg) {
    this.name = name;
    os = cfg.get("os");
    mac = InputFile.mac(cfg.get("mac"));
    password = cfg.get("password", "AvailMan");
    group = cfg.get("group", "DEFAULT");
    version = cfg.get("version", "4.0");
    product = cfg.get("product", "Server");
    servicePack = cfg.get("servicepack", "Service Pack 6");
    build = cfg.get("build", "1381");
    cpuType = cfg.get("cpu", os.equals("WNTAXP") ? "Alpha 21164A" : "x86 Family 6 Model 8");
    packetVersion = (int) cfg.num("packet.version", 1);
    if (packetVersion < 0) {
      throw new IllegalArgumentException("node " + name + ": packet.version must be 0 or more");
    }
    noData = Boolean.parseBoolean(cfg.get("nodata", "false"));
    long now = System.currentTimeMillis();
    bootMillis = now - (cfg.num("uptime.hours", 48) * 3600_000L);
    cpus = Math.max(1, (int) cfg.num("cpus", 1));
    String[] modes = cfg.get("cpu.modes", "30, 10").split(",");
    userPct = Double.parseDouble(modes[0].trim());
    privPct = modes.length > 1 ? Double.parseDouble(modes[1].trim()) : 0;
    intrRate = cfg.num("interrupts.rate", 500);
    dpcRate = cfg.num("dpc.rate", 50);
    long mb = 1024L * 1024L;
    memBytes = cfg.num("memory.mb", 256) * mb;
    availBytes = cfg.num("memory.available.mb", memBytes / mb / 4) * mb;
    committedBytes = cfg.num("memory.committed.mb", memBytes / mb / 2) * mb;
    commitLimitBytes = cfg.num("memory.commitlimit.mb", memBytes / mb * 3 / 2) * mb;
    cacheBytes = cfg.num("memory.cache.mb", memBytes / mb / 10) * mb;
    pagedPoolBytes = cfg.num("pool.paged.kb", 8192) * 1024L;
    nonPagedPoolBytes = cfg.num("pool.nonpaged.kb", 2048) * 1024L;
    String[] o = cfg.get("objects", "40, 300, 800, 120, 50, 250").split(",");
    for (int i = 0; i < objects.length && i < o.length; i++) {
      objects[i] = Integer.parseInt(o[i].trim());
    }
    for (String[] f : cfg.records("volume")) {
      // drive, disk, label, file system, size MB, free MB, transfers/s, KB per transfer,
      // busy %, read %, queue length
      Volume v = new Volume();
      v.drive = f[0];
      v.disk = Integer.parseInt(f[1]);
      v.label = f[2];
      v.fileSystem = f[3];
      v.sizeMb = Long.parseLong(f[4]);
      v.freeMb = Long.parseLong(f[5]);
      v.transferRate = Double.parseDouble(f[6]);
      v.kbPerTransfer = Double.parseDouble(f[7]);
      v.busyPct = Double.parseDouble(f[8]);
      v.readPct = Double.parseDouble(f[9]);
      v.queue = Integer.parseInt(f[10]);
      volumes.add(v);
    }
    rnd = new Random(name.hashCode());
    userTime = new double[cpus];
    privTime = new double[cpus];
    idleTime = new double[cpus];
    interrupts = new double[cpus];
    dpcs = new double[cpus];
    dpcBypasses = new double[cpus];
    apcBypasses = new double[cpus];
    busyNow = new double[cpus];
    // the counters start at what the rates give since boot
    lastMillis = bootMillis;
    advance(now, false);
  }

  public byte[] getMac() {
    return mac;
  }

  public String getName() {
    return name;
  }

  // ------------------------------------------------------------------ model

  /** A factor around 1 (plus or minus 15 percent) so that samples differ. */
  private double jitter(boolean vary) {
    return vary ? 1.0 + 0.3 * (rnd.nextDouble() - 0.5) : 1.0;
  }

  /** Moves every counter on to the given time at the input file's rates. */
  synchronized void advance(long now, boolean vary) {
    long ms = now - lastMillis;
    if (ms <= 0) {
      return;
    }
    lastMillis = now;
    double ticks = ms * 10_000.0;   // 100 ns units
    double secs = ms / 1000.0;
    for (int c = 0; c < cpus; c++) {
      double u = userPct * jitter(vary) / 100.0;
      double p = privPct * jitter(vary) / 100.0;
      if (u + p > 0.995) {
        double k = 0.995 / (u + p);
        u *= k;
        p *= k;
      }
      userTime[c] += u * ticks;
      privTime[c] += p * ticks;
      idleTime[c] += (1.0 - u - p) * ticks;
      busyNow[c] = 100.0 * (u + p);
      interrupts[c] += intrRate / cpus * jitter(vary) * secs;
      dpcs[c] += dpcRate / cpus * jitter(vary) * secs;
      dpcBypasses[c] += dpcRate / cpus / 4 * jitter(vary) * secs;
      apcBypasses[c] += dpcRate / cpus / 8 * jitter(vary) * secs;
    }
    Map<Integer, double[]> step = new TreeMap<>();
    for (Volume v : volumes) {
      double n = v.transferRate * jitter(vary) * secs;
      v.transfers += n;
      v.bytes += n * v.kbPerTransfer * 1024.0;
      double busy = Math.min(1.0, v.busyPct * jitter(vary) / 100.0) * ticks;
      v.busyTime += busy;
      v.readTime += busy * v.readPct / 100.0;
      v.queueTime += v.queue * ticks;
      double[] d = step.computeIfAbsent(v.disk, k -> new double[2]);
      d[0] += busy;
      d[1] += busy * v.readPct / 100.0;
    }
    // a physical disk is busy at most all the time, whatever its volumes add up to
    for (Map.Entry<Integer, double[]> e : step.entrySet()) {
      double[] d = e.getValue();
      double k = d[0] > ticks ? ticks / d[0] : 1.0;
      double[] t = diskTimes.computeIfAbsent(e.getKey(), x -> new double[2]);
      t[0] += d[0] * k;
      t[1] += d[1] * k;
    }
    availNow = (long) (availBytes * jitter(vary));
    committedNow = Math.min(commitLimitBytes, (long) (committedBytes * jitter(vary)));
    cacheNow = (long) (cacheBytes * jitter(vary));
    cachePeak = Math.max(cachePeak, cacheNow);
    threadsNow = (int) (objects[1] * jitter(vary));
  }

  /** A 4-byte counter value (the analyzer narrows these to int). */
  static long dword(double v) {
    return (long) v & 0xffffffffL;
  }

  static long clampInt(long v) {
    return Math.min(v, Integer.MAX_VALUE);
  }

  static long fileTime(long millis) {
    return millis * 10_000L + FILETIME_EPOCH_OFFSET;
  }

  // ------------------------------------------------------------------ hello

  public int fillHello(byte[] buf) {
    Frame f = new Frame();
    for (int i = 0; i < 6; i++) {
      f.b[i] = (byte) 0xff;
    }
    System.arraycopy(mac, 0, f.b, 6, 6);
    f.b[20] = 1; // HELLO
    f.at(44).text(os, 6);
    f.u8(product.toUpperCase(Locale.ROOT).startsWith("W") ? 'W' : 'S');
    f.at(52).text(version, 8);
    f.text(name, 16);
    f.text(cpuType, 32);
    f.u32(packetVersion);     // 108
    f.u32(0);                 // 112
    if (packetVersion == 0) {
      // version 0 reads a 16-byte cluster field from 108 (the two words above, then blanks)
      f.at(124);
    }
    f.text(group, 16);
    f.text(servicePack, 16);
    f.text(build, 8);
    byte[] out = f.finish(f.pos);
    System.arraycopy(out, 0, buf, 0, out.length);
    return out.length;
  }

  // ------------------------------------------------------------------ requests

  /**
   * A request (data/vms_prog/PrgCode.buildPacket for NT): 24 the request (0 configuration, 1
   * performance objects; the Data Server stamps its client id in byte 26, so only bytes 24-25
   * are read), 32 the password, then the object count and the object ids at version-dependent
   * places.
   */
  public synchronized List<byte[]> answer(byte[] req, int len) {
    int request = Frame.u16(req, 24);
    if (packetVersion >= HEADER_SIZE.length || (request != 0 && request != 1)) {
      return Collections.emptyList();
    }
    int status = !passwordOk(req) ? STATUS_NOPRIV : noData ? STATUS_NODATA : 0;
    if (request == 0) {
      NTCounters c = new NTCounters(OBJ_CONFIG, false);
      if (status != 0) {
        c.block(null).add(0, NTCounters.LARGE_RAW, status);
      } else {
        c.block(null).add(1, NTCounters.LARGE_RAW, memBytes);
      }
      return frames(req, c, System.currentTimeMillis());
    }
    if (status != 0) {
      NTCounters c = new NTCounters(OBJ_CMDFAIL, false);
      c.block(null).add(0, NTCounters.LARGE_RAW, status);
      return frames(req, c, System.currentTimeMillis());
    }
    int hdr = HEADER_SIZE[packetVersion];
    int count = Frame.i32(req, packetVersion == 0 ? 56 : 96);
    count = Math.max(0, Math.min(count, (len - 20 - hdr) / 4));
    long now = System.currentTimeMillis();
    advance(now, true);
    List<byte[]> out = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      NTCounters c = object(Frame.i32(req, 20 + hdr + 4 * i));
      if (c != null) {
        out.addAll(frames(req, c, now));
      }
    }
    return out;
  }

  private boolean passwordOk(byte[] req) {
    String got = new String(req, 32, 8, StandardCharsets.ISO_8859_1).replace('\0', ' ').trim();
    return got.equalsIgnoreCase(password.trim());
  }

  /**
   * The reply frames of one object (data/NTXMITHeader): 20 type 4, 24 the object id in bytes
   * 24-25 with the request's bytes 26-27 echoed (the Data Server routes the reply by byte 26),
   * then by version: 1 - 40 version 1, 48 timestamp, 56 system perf time and frequency, 72
   * object perf time and frequency, 88 packet number and count, 92 size after byte 20, 96
   * counters, 100 instances, data from 104; 0 - 40 timestamp, 48 packet number and count, 52
   * size, 56 counters, 60 instances, data from 64.
   */
  List<byte[]> frames(byte[] req, NTCounters c, long now) {
    int hdr = HEADER_SIZE[packetVersion];
    List<List<NTCounters.Block>> parts = c.split(Frame.MAX - 20 - hdr);
    List<byte[]> out = new ArrayList<>();
    long stamp = fileTime(now);
    long perfTime = (now - bootMillis) * 10_000L;
    for (int k = 0; k < parts.size(); k++) {
      Frame f = new Frame();
      System.arraycopy(mac, 0, f.b, 6, 6);
      f.b[20] = 4; // CRESPONSE
      Frame.put16(f.b, 24, c.objectId);
      f.b[26] = req[26];
      f.b[27] = req[27];
      f.at(20 + hdr);
      for (NTCounters.Block b : parts.get(k)) {
        c.write(f, b);
      }
      int end = f.pos;
      if (packetVersion == 1) {
        f.at(40).u32(1);
        f.at(48).u64(stamp);
        f.u64(perfTime).u64(PERF_FREQ);
        f.u64(stamp).u64(PERF_FREQ);
        f.at(88);
      } else {
        f.at(40).u64(stamp);
      }
      f.u16(k + 1).u16(parts.size());
      f.u32(end - 20);
      f.u32(c.counters());
      f.u32(c.instances());
      out.add(f.finish(Math.max(end, 64)));
    }
    return out;
  }

  /** The records of one performance object, or null for an object this node does not have. */
  NTCounters object(int id) {
    switch (id) {
      case OBJ_SYSTEM:
        return system();
      case OBJ_PROCESSOR:
        return processor();
      case OBJ_MEMORY:
        return memory();
      case OBJ_CACHE:
        return cache();
      case OBJ_PHYSICAL_DISK:
        return physicalDisk();
      case OBJ_LOGICAL_DISK:
        return logicalDisk();
      case OBJ_DISK_INFO:
        return diskInfo();
      case OBJ_OBJECTS:
        return objectCounts();
      default:
        return null;
    }
  }

  // ------------------------------------------------------------------ objects

  static double sum(double[] a) {
    double s = 0;
    for (double v : a) {
      s += v;
    }
    return s;
  }

  /** data/nt/sys/NTSystemData: times are averages over the CPUs, events are node totals. */
  NTCounters system() {
    NTCounters c = new NTCounters(OBJ_SYSTEM, false);
    c.block(null)
        .add(240, NTCounters.TIMER_INV, (long) (sum(idleTime) / cpus))  // % Total Processor Time
        .add(242, NTCounters.TIMER, (long) (sum(userTime) / cpus))      // % Total User Time
        .add(244, NTCounters.TIMER, (long) (sum(privTime) / cpus))      // % Total Privileged Time
        .add(246, NTCounters.COUNT, dword(sum(interrupts)))             // Total Interrupts/sec
        .add(1342, NTCounters.COUNT, dword(sum(dpcs)))                  // Total DPCs Queued/sec
        .add(674, NTCounters.ELAPSED, fileTime(bootMillis));            // System Up Time
    return c;
  }

  /** data/nt/cpu/NTProcessorData: one instance per CPU, named by its number. */
  NTCounters processor() {
    NTCounters c = new NTCounters(OBJ_PROCESSOR, true);
    for (int i = 0; i < cpus; i++) {
      double busy = busyNow[i];
      double priv = busy * privPct / Math.max(1, userPct + privPct);
      c.block(Integer.toString(i))
          .add(6, NTCounters.RAW, Math.round(busy))                     // % Processor Time
          .add(142, NTCounters.TIMER, (long) userTime[i])               // % User Time
          .add(144, NTCounters.TIMER, (long) privTime[i])               // % Privileged Time
          .add(148, NTCounters.COUNT, dword(interrupts[i]))             // Interrupts/sec
          .add(696, NTCounters.RAW, Math.round(priv / 10))              // % DPC Time
          .add(698, NTCounters.RAW, Math.round(priv / 6))               // % Interrupt Time
          .add(1334, NTCounters.COUNT, dword(dpcs[i]))                  // DPCs Queued/sec
          .add(1336, NTCounters.RAW, Math.round(dpcRate / cpus / 10))   // DPC Rate
          .add(1338, NTCounters.COUNT, dword(dpcBypasses[i]))           // DPC Bypasses/sec
          .add(1340, NTCounters.COUNT, dword(apcBypasses[i]));          // APC Bypasses/sec
    }
    return c;
  }

  /** data/nt/mem/NTMemoryData: byte counts the analyzer narrows to int. */
  NTCounters memory() {
    NTCounters c = new NTCounters(OBJ_MEMORY, false);
    c.block(null)
        .add(24, NTCounters.RAW, clampInt(availNow))                    // Available Bytes
        .add(26, NTCounters.RAW, clampInt(committedNow))                // Committed Bytes
        .add(30, NTCounters.RAW, clampInt(commitLimitBytes))            // Commit Limit
        .add(56, NTCounters.RAW, clampInt(pagedPoolBytes))              // Pool Paged Bytes
        .add(58, NTCounters.RAW, clampInt(nonPagedPoolBytes))           // Pool Nonpaged Bytes
        .add(818, NTCounters.RAW, clampInt(cacheNow))                   // System Cache Resident
        .add(820, NTCounters.RAW, clampInt(cachePeak))                  // ... peak
        .add(1406, NTCounters.FRACTION, committedNow / 1024)            // % Committed in use
        .add(1406, NTCounters.BASE, commitLimitBytes / 1024);
    return c;
  }

  /**
   * data/nt/cache/NTCacheData keeps the cache counters but reads none of them: these ids and
   * their meanings are the stand-in's own (copies, copy hits, lazy writes, data flushes).
   */
  NTCounters cache() {
    NTCounters c = new NTCounters(OBJ_CACHE, false);
    double io = 0;
    for (Volume v : volumes) {
      io += v.transfers;
    }
    c.block(null)
        .add(88, NTCounters.COUNT, dword(io * 2))
        .add(90, NTCounters.FRACTION, 90)
        .add(90, NTCounters.BASE, 100)
        .add(92, NTCounters.COUNT, dword(io / 8))
        .add(94, NTCounters.COUNT, dword(io / 4));
    return c;
  }

  /** The physical disks: the volumes summed by disk number, plus _Total. */
  NTCounters physicalDisk() {
    NTCounters c = new NTCounters(OBJ_PHYSICAL_DISK, false);
    double busy = 0;
    double read = 0;
    for (Map.Entry<Integer, double[]> e : diskTimes.entrySet()) {
      List<Volume> on = new ArrayList<>();
      for (Volume v : volumes) {
        if (v.disk == e.getKey()) {
          on.add(v);
        }
      }
      double[] t = e.getValue();
      diskCounters(c.block(Integer.toString(e.getKey())), on, t[0], t[1]);
      busy += t[0];
      read += t[1];
    }
    int n = Math.max(1, diskTimes.size());
    diskCounters(c.block("_Total"), volumes, busy / n, read / n);
    return c;
  }

  /** The logical disks: one instance per volume, plus _Total. */
  NTCounters logicalDisk() {
    NTCounters c = new NTCounters(OBJ_LOGICAL_DISK, false);
    long size = 0;
    long free = 0;
    for (Volume v : volumes) {
      NTCounters.Block b = c.block(v.drive);
      diskCounters(b, Collections.singletonList(v), v.busyTime, v.readTime);
      spaceCounters(b, v.freeMb, v.sizeMb);
      size += v.sizeMb;
      free += v.freeMb;
    }
    NTCounters.Block t = c.block("_Total");
    double busy = 0;
    double read = 0;
    for (Volume v : volumes) {
      busy += v.busyTime;
      read += v.readTime;
    }
    int n = Math.max(1, volumes.size());
    diskCounters(t, volumes, busy / n, read / n);
    spaceCounters(t, free, size);
    return c;
  }

  /**
   * data/nt/pdisk/NTPhysicalDiskData and data/nt/ldisk/NTLogicalDiskData: busy and read times
   * (100 ns; for _Total the average over the disks), transfers, bytes and queue lengths summed
   * over the given volumes.
   */
  static void diskCounters(NTCounters.Block b, List<Volume> on, double busy, double read) {
    double transfers = 0;
    double bytes = 0;
    double queueTime = 0;
    int queue = 0;
    for (Volume v : on) {
      transfers += v.transfers;
      bytes += v.bytes;
      queueTime += v.queueTime;
      queue += v.queue;
    }
    b.add(198, NTCounters.RAW, queue)                                   // Current Disk Queue Length
        .add(200, NTCounters.TIMER, (long) busy)                        // % Disk Time
        .add(202, NTCounters.TIMER, (long) read)                        // % Disk Read Time
        .add(204, NTCounters.TIMER, (long) (busy - read))               // % Disk Write Time
        .add(1400, NTCounters.QUEUE, (long) queueTime)                  // Avg. Disk Queue Length
        .add(212, NTCounters.COUNT, dword(transfers))                   // Disk Transfers/sec
        .add(218, NTCounters.BULK, (long) bytes);                       // Disk Bytes/sec
  }

  static void spaceCounters(NTCounters.Block b, long freeMb, long sizeMb) {
    b.add(410, NTCounters.RAW, freeMb)                                  // Free Megabytes
        .add(408, NTCounters.FRACTION, freeMb)                          // % Free Space
        .add(408, NTCounters.BASE, Math.max(1, sizeMb));
  }

  /** data/nt/dkinf/NTDiskInfoData: one instance per volume, named like the logical disks. */
  NTCounters diskInfo() {
    NTCounters c = new NTCounters(OBJ_DISK_INFO, false);
    int k = 0;
    for (Volume v : volumes) {
      boolean ntfs = v.fileSystem.equalsIgnoreCase("NTFS");
      c.block(v.drive)
          .text(1, v.drive + "\\")                                      // path
          .text(3, v.label)                                             // volume name
          .text(5, v.fileSystem)                                        // file system
          .add(7, NTCounters.RAW, dword(0x1C2B0000L + 0x1111 * (++k)))  // serial number
          .add(9, NTCounters.RAW, 255)                                  // longest file name
          .add(11, NTCounters.RAW, ntfs ? 0x1F : 0x06);                 // file system flags
    }
    return c;
  }

  /** data/nt/objs/NTObjectsData. */
  NTCounters objectCounts() {
    NTCounters c = new NTCounters(OBJ_OBJECTS, true);
    c.block(null)
        .add(248, NTCounters.RAW, objects[0])                           // Processes
        .add(250, NTCounters.RAW, threadsNow)                           // Threads
        .add(252, NTCounters.RAW, objects[2])                           // Events
        .add(254, NTCounters.RAW, objects[3])                           // Semaphores
        .add(256, NTCounters.RAW, objects[4])                           // Mutexes
        .add(258, NTCounters.RAW, objects[5]);                          // Sections
    return c;
  }
}
