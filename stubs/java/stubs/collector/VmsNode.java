/*
 * STAND-IN for the data collector of one OpenVMS node (a kernel driver that runs the analyzer's
 * driver programs), played by the collector stand-in (stubs.collector.CollectorMain). It does
 * not run the program images the analyzer sends: it answers each request by its program number
 * (byte 24) from the node's model (VmsModel), in the layouts the analyzer's parsers read
 * (data/vms/** and old_data/vms/** of the main code).
 */
package stubs.collector;

import com.evnolia.am.data.vms_prog.VMSProgram;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** One simulated OpenVMS node (Alpha, I64 or VAX). */
final class VmsNode implements SimulatedNode {

  /** Data collector capability version reported in the hello (9: every screen and disk fixes). */
  static final int CAPABILITY_VERSION = 9;
  /** Offset between the VMS epoch (17-Nov-1858) and the Unix epoch, in 100 ns units. */
  static final long VMS_EPOCH_OFFSET = 35067168000000000L;
  /** SS$_NOPRIV with the error bit: the answer to a wrong password. */
  static final int NOPRIV = 0x8000 | 36;

  final String name;
  final String os;
  final boolean vax;
  final byte[] mac;
  final InputFile cfg;
  final VmsModel m = new VmsModel();

  final String version;
  final String cpuType;
  final String cluster;
  final String group;
  final String password;
  final long scsId;
  final int csid;
  long bootMillis;
  final long clusterFormedMillis;
  /** One formation time per cluster name, so that every member sends the same. */
  static final java.util.Map<String, Long> FORMED = new java.util.concurrent.ConcurrentHashMap<>();
  final int pageSize;
  final int cpus;
  final int maxPix;
  final long memPages;
  final int clusterNodes;
  /** Percent of each CPU spent in kernel, exec, super, user, interrupt, (5 unused), compat. */
  final double[] modePct = new double[8];
  final double freePct;
  final double faultRate;
  final double dioRate;
  final double bioRate;
  final int archBits;

  final VmsManagedObjects mo;
  final VmsFixes fixes = new VmsFixes(this);
  /** While crashed (by a fix), the node neither says hello nor answers, until this time. */
  long downUntil;

  /** One member of this node's cluster (this node included), from the input file. */
  static final class Member {
    String name;
    long scsId;
    int csid;
    byte[] mac;
    int votes;
    int pb;          // the SCA path block of this node to that member
  }

  final List<Member> members = new ArrayList<>();
  int quorum;
  int expectedVotes;
  long transitionMillis;
  int transitions;

  VmsNode(String name, InputFile cfg) {
    this.name = name;
    this.cfg = cfg;
    os = cfg.get("os");
    vax = os.equals("VMSVAX");
    mac = InputFile.mac(cfg.get("mac"));
    version = cfg.get("version");
    cpuType = cfg.get("cpu", vax ? "VAX 4000-600" : os.equals("VMSI64") ? "HP rx2660" : "AlphaServer ES45");
    cluster = cfg.get("cluster", "");
    group = cfg.get("group", "DEFAULT");
    password = cfg.get("password", "1DECAMDS");
    scsId = cfg.num("scsid", 1024);
    csid = (int) cfg.num("csid", 0x10001);
    bootMillis = System.currentTimeMillis() - cfg.num("uptime.hours", 48) * 3600_000L;
    clusterFormedMillis = FORMED.computeIfAbsent(cluster,
        c -> System.currentTimeMillis() - cfg.num("cluster.formed.hours", 240) * 3600_000L);
    pageSize = vax ? 512 : 8192;
    cpus = (int) cfg.num("cpus", 1);
    maxPix = (int) cfg.num("maxprocesses", 256);
    memPages = cfg.num("memory.mb", 1024) * 1024L * 1024L / pageSize;
    clusterNodes = (int) cfg.num("cluster.nodes", 1);
    String[] modes = cfg.get("cpu.modes", "5,2,0,20,3").split(",");
    int[] slot = {0, 1, 2, 3, 4};
    for (int i = 0; i < modes.length && i < slot.length; i++) {
      modePct[slot[i]] = Double.parseDouble(modes[i].trim());
    }
    freePct = cfg.num("memory.free.percent", 40);
    faultRate = cfg.num("faults.rate", 100);
    dioRate = cfg.num("dio.rate", 50);
    bioRate = cfg.num("bio.rate", 30);
    archBits = vax ? 31 : 63;
    loadModel();
    loadCluster();
    mo = new VmsManagedObjects(this);
  }

  // ------------------------------------------------------------------ model from the input file

  private void loadModel() {
    int i = 0;
    for (String[] f : cfg.records("process")) {
      // epid, name, user, state, priority, cpu%, ws pages, faults/s, dio/s, bio/s [, image]
      VmsModel.Proc p = new VmsModel.Proc();
      p.epid = (int) InputFile.parse(f[0]);
      p.ipid = 0x00010000 + (++i);
      p.name = f[1];
      p.user = f[2];
      String st = f[3].toUpperCase(Locale.ROOT);
      int rw = VmsModel.rwCode(st);
      if (rw > 0) {
        p.state = 2;
        p.rwState = rw;
      } else {
        p.state = VmsModel.stateCode(st);
      }
      p.pri = Integer.parseInt(f[4]);
      p.basePri = Math.min(p.pri, 4);
      p.cpuPct = Double.parseDouble(f[5]);
      p.wsSize = Long.parseLong(f[6]);
      p.faultRate = Double.parseDouble(f[7]);
      p.dioRate = Double.parseDouble(f[8]);
      p.bioRate = Double.parseDouble(f[9]);
      p.image = f.length > 10 ? f[10] : "";
      p.wsDefault = Math.max(p.wsSize / 2, 256);
      p.wsQuota = Math.max(p.wsSize, 512);
      p.wsExtent = p.wsQuota * 4;
      p.uic = p.user.equals("SYSTEM") ? 0x00010004 : 0x00200010 + i;
      p.account = p.user.length() > 8 ? p.user.substring(0, 8) : p.user;
      p.baseCpu = 1000L * i;
      m.procs.add(p);
    }
    int u = 0;
    for (String[] f : cfg.records("disk")) {
      // device, label, total blocks, free blocks, ops/s, queue, state [, serving node]
      VmsModel.Disk d = new VmsModel.Disk();
      d.ucb = 0x81000000 + 0x100 * (++u);
      parseDevice(d, f[0]);
      d.label = f[1];
      d.total = Long.parseLong(f[2]);
      d.free = Long.parseLong(f[3]);
      d.opsRate = Double.parseDouble(f[4]);
      d.qlen = Integer.parseInt(f[5]);
      d.status = diskStatus(f[6]);
      d.path = f.length > 7 && !f[7].isEmpty() ? f[7] : name;
      m.disks.add(d);
    }
    int a = 0;
    for (String[] f : cfg.records("pagefile")) {
      // file name, device, total pages, free pages, page|swap
      VmsModel.PageFile pf = new VmsModel.PageFile();
      pf.addr = 0x82000000 + 0x40 * (++a);
      pf.name = f[0];
      for (VmsModel.Disk d : m.disks) {
        if (deviceName(d).equalsIgnoreCase(f[1].replace(":", ""))) {
          pf.disk = d;
        }
      }
      pf.total = Long.parseLong(f[2]);
      pf.free = Long.parseLong(f[3]);
      pf.swap = f[4].equalsIgnoreCase("swap");
      m.pageFiles.add(pf);
    }
    // swap files come first (RMCONFIG counts them first)
    m.pageFiles.sort((x, y) -> Boolean.compare(!x.swap, !y.swap));
    int l = 0;
    for (String[] f : cfg.records("lock")) {
      // resource name, granted mode, waiters, blocking process (epid), waiting process (epid)
      VmsModel.Lock k = new VmsModel.Lock();
      k.lkid = 0x01000000 + (++l);
      k.resource = f[0];
      k.grantMode = modeCode(f[1]);
      k.waiters = Integer.parseInt(f[2]);
      k.blockerPid = (int) InputFile.parse(f[3]);
      k.waiterPid = (int) InputFile.parse(f[4]);
      m.locks.add(k);
    }
  }

  private void loadCluster() {
    int k = 0;
    for (String n : cfg.list("nodes")) {
      InputFile v = cfg.node(n);
      if (!n.equals(name) && (cluster.isEmpty() || !cluster.equals(v.get("cluster", "")))) {
        continue;
      }
      Member mb = new Member();
      mb.name = n;
      mb.scsId = v.num("scsid", 1024);
      mb.csid = (int) v.num("csid", 0x10001);
      mb.mac = InputFile.mac(v.get("mac"));
      mb.votes = (int) v.num("votes", 1);
      mb.pb = 0x83000000 + 0x100 * (++k);
      members.add(mb);
    }
    for (Member mb : members) {
      expectedVotes += mb.votes;
    }
    quorum = (int) cfg.num("quorum", (expectedVotes + 2) / 2);
    transitionMillis = clusterFormedMillis + 60_000;
    transitions = (int) cfg.num("cluster.transitions", members.size());
  }

  /** The members other than this node (the remote ends of its SCA paths). */
  List<Member> remotes() {
    List<Member> out = new ArrayList<>();
    for (Member mb : members) {
      if (!mb.name.equals(name)) {
        out.add(mb);
      }
    }
    return out;
  }

  static int modeCode(String s) {
    String[] modes = {"NL", "CR", "CW", "PR", "PW", "EX"};
    for (int i = 0; i < modes.length; i++) {
      if (modes[i].equalsIgnoreCase(s)) {
        return i;
      }
    }
    return 5;
  }

  /** "$1$DGA100:" gives allocation class 1, name DGA, unit 100; "DKA0:" class 0. */
  static void parseDevice(VmsModel.Disk d, String dev) {
    String s = dev.replace(":", "");
    if (s.startsWith("$")) {
      int e = s.indexOf('$', 1);
      d.allocls = Integer.parseInt(s.substring(1, e));
      s = s.substring(e + 1);
    }
    int k = s.length();
    while (k > 0 && Character.isDigit(s.charAt(k - 1))) {
      k--;
    }
    d.name = s.substring(0, k);
    d.unit = k < s.length() ? Integer.parseInt(s.substring(k)) : 0;
  }

  static String deviceName(VmsModel.Disk d) {
    return (d.allocls > 0 ? "$" + d.allocls + "$" : "") + d.name + d.unit;
  }

  /** UCB status bits for a state name (as the analyzer's DiskID status mapping reads them). */
  static int diskStatus(String s) {
    switch (s.toUpperCase(Locale.ROOT)) {
      case "OFFLINE":
        return 0;
      case "ONLINE":
        return 0x1801;
      case "MNTVERIFY":
        return 0x5803;
      case "SHADOW":
        return 0x3C03;
      default:
        return 0x3803; // MOUNTED (online, valid, ...)
    }
  }

  // ------------------------------------------------------------------ SimulatedNode

  public byte[] getMac() {
    return mac;
  }

  public String getName() {
    return name;
  }

  static long vmsTime(long millis) {
    return millis * 10000L + VMS_EPOCH_OFFSET;
  }

  /** Uptime in hundredths of a second. */
  long uptimeTicks() {
    return (System.currentTimeMillis() - bootMillis) / 10;
  }

  public int fillHello(byte[] buf) {
    if (isDown()) {
      return 0;
    }
    Frame f = new Frame();
    for (int i = 0; i < 6; i++) {
      f.b[i] = (byte) 0xff;
    }
    System.arraycopy(mac, 0, f.b, 6, 6);
    f.b[20] = 1; // HELLO
    f.at(44).text(os, 6);
    f.at(52).blankText(version, 8);
    f.text(name, 16);
    f.text(cpuType, 32);
    f.u64(scsId);
    f.text(cluster, 16);
    f.text(group, 16);
    f.u64(vmsTime(clusterFormedMillis));
    f.u32(csid);
    f.u64(vmsTime(bootMillis));
    f.u32(pageSize);
    f.u32(512);
    f.u32(CAPABILITY_VERSION);
    f.text(cfg.get("galaxy", ""), 16);
    byte[] out = f.finish(f.pos);
    System.arraycopy(out, 0, buf, 0, out.length);
    return out.length;
  }

  public synchronized List<byte[]> answer(byte[] req, int len) {
    int prg = req[24] & 0xff;
    if (isDown()) {
      return Collections.emptyList();
    }
    if (!passwordOk(req)) {
      return Collections.singletonList(error(req, NOPRIV));
    }
    VMSProgram p = prg < VMSProgram.values().length ? VMSProgram.values()[prg] : null;
    if (p == null) {
      return Collections.emptyList();
    }
    byte[] r;
    switch (p) {
      case ORIG_RMCONFIG:
        r = config(req);
        break;
      case ORIG_NODE_SUMMARY:
        r = summary(req);
        break;
      case ORIG_PIDMAN:
        r = list(req, 70, 1, m.live().size(), this::pidman);
        break;
      case ORIG_PROC_CPU:
        r = list(req, 24, 1, m.live().size(), this::procCpu);
        break;
      case ORIG_PROC_MEM:
        r = list(req, 36, 1, m.live().size(), this::procMem);
        break;
      case ORIG_PROC_IO:
        r = list(req, 32, 1, m.live().size(), this::procIo);
        break;
      case ORIG_CPU_MODES:
        r = cpuModes(req);
        break;
      case ORIG_DISKMAN:
        r = list(req, 56, 3, m.disks.size(), this::diskMan);
        break;
      case ORIG_DISK_ID:
        r = list(req, 21, 3, m.disks.size(), this::diskId);
        break;
      case ORIG_VOL_SUMMARY:
        r = list(req, 36, 3, m.disks.size(), this::volSum);
        break;
      case ORIG_PAGEFILE:
        r = list(req, 62, 3, m.pageFiles.size(), this::pageFile);
        break;
      case AM_MO:
        r = mo.answer(req, len);
        break;
      case ORIG_CLUMAN:
        r = list(req, 40, 1, members.size(), this::cluMan);
        break;
      case ORIG_CLUTRAN:
        r = cluTran(req);
        break;
      case ORIG_SCA_SUMMARY:
        r = list(req, 18, 1, remotes().size(), this::scaSum);
        break;
      case ORIG_CDT_SUMMARY:
        r = list(req, 88, 3, remotes().size() * CDT_NAMES.length, this::cdtSum);
        break;
      case ORIG_NISCA:
        r = nisca(req);
        break;
      case ORIG_LOCK_FULL:
        r = list(req, 116, 7, m.locks.size(), this::lockFull);
        break;
      case ORIG_LOCK_SING:
        r = singleLock(req);
        break;
      case ORIG_SINGLE_PROCESS:
        r = singleProcess(req);
        break;
      case ORIG_TRAP:
      case ORIG_DTRAP:
      case ORIG_FETCH:
        r = fixes.answer(req, len);
        break;
      case AM_RADMEM:
        r = radMem(req);
        break;
      case AM_PROCWATCH:
        r = procWatch(req, len);
        break;
      default:
        r = null; // not played (yet)
        break;
    }
    return r == null ? Collections.<byte[]>emptyList() : Collections.singletonList(r);
  }

  // ------------------------------------------------------------------ request helpers

  private boolean passwordOk(byte[] req) {
    String got = new String(req, 32, 8, java.nio.charset.StandardCharsets.ISO_8859_1)
        .replace('\0', ' ').trim();
    return got.equalsIgnoreCase(password.trim());
  }

  /**
   * Argument register k of the request prologue: entries "2D k value" for k = 0, 1, 2, ... from
   * 44 for most programs (from 61 for the single lock, after a block that loads the RSB).
   */
  static int reg(byte[] req, int k) {
    int first = -1;
    for (int p = 44; p < 100; p++) {
      if ((req[p] & 0xff) == 0x2D && req[p + 1] == 0 && (req[p + 6] & 0xff) == 0x2D
          && req[p + 7] == 1) {
        if ((req[p + 12] & 0xff) == 0x2D && req[p + 13] == 2) {
          first = p;
          break;
        }
        if (first < 0) {
          first = p;
        }
      }
    }
    if (first < 0) {
      return 0;
    }
    int q = first + 6 * k;
    if ((req[q] & 0xff) != 0x2D || (req[q + 1] & 0xff) != k) {
      return 0;
    }
    return Frame.i32(req, q + 2);
  }

  /** A reply frame with the request's header echoed (program, sub-program, bytes 26-27). */
  Frame reply(byte[] req) {
    Frame f = new Frame();
    System.arraycopy(mac, 0, f.b, 6, 6);
    f.b[20] = 4; // CRESPONSE
    f.b[21] = req[21];
    Frame.put16(f.b, 22, 0x4000); // no CPU cycle sample
    System.arraycopy(req, 24, f.b, 24, 4);
    return f;
  }

  /** An error status where the analyzer looks for it for this program. */
  byte[] error(byte[] req, int status) {
    Frame f = reply(req);
    int prg = req[24] & 0xff;
    int at = 40;
    if (prg == VMSProgram.ORIG_SINGLE_PROCESS.ordinal() || prg == VMSProgram.ORIG_NISCA.ordinal()
        || prg == VMSProgram.AM_VC_LAN_SUM.ordinal() || prg == VMSProgram.AM_VC_LAN_DAT.ordinal()) {
      at = 46;
    } else if (prg == VMSProgram.ORIG_LOCK_SING.ordinal()) {
      at = 50;
    }
    Frame.put16(f.b, at, status);
    return f.finish(64);
  }

  interface RecordWriter {
    void write(Frame f, int index);
  }

  /**
   * A list reply: at 40 the length (2 + records + 4 per return register), records from 42, then
   * the return registers. Register 0 is the index of the next record plus one when more records
   * remain (the analyzer sends it back as argument register 2), else 0.
   */
  byte[] list(byte[] req, int recLen, int regs, int count, RecordWriter w) {
    return list(req, 0, null, recLen, regs, count, w);
  }

  byte[] list(byte[] req, int hdrLen, RecordWriter hdr, int recLen, int regs, int count,
      RecordWriter w) {
    int start = Math.max(0, reg(req, 2) - 1);
    if (start > count) {
      start = 0;
    }
    int fit = (Frame.MAX - 42 - hdrLen - 4 * regs - 16) / recLen;
    int asked = reg(req, 1) + 1;
    int n = Math.min(count - start, Math.max(1, Math.min(fit, asked > 0 ? asked : fit)));
    Frame f = reply(req);
    if (hdr != null) {
      f.at(42);
      hdr.write(f, 0);
    }
    for (int i = 0; i < n; i++) {
      f.at(42 + hdrLen + i * recLen);
      w.write(f, start + i);
    }
    f.at(42 + hdrLen + n * recLen);
    boolean more = start + n < count;
    f.u32(more ? start + n + 1 : 0);
    for (int i = 1; i < regs; i++) {
      f.u32(0);
    }
    Frame.put16(f.b, 40, 2 + hdrLen + n * recLen + 4 * regs);
    return f.finish(Math.max(f.pos, 64));
  }

  // ------------------------------------------------------------------ RMCONFIG

  byte[] config(byte[] req) {
    Frame f = reply(req);
    f.at(42).u32(uptimeTicks());
    f.u32(vax ? 0x1A4 : 0x7D3);             // hardware model
    f.u32(4096);                            // hash table size
    f.u32(maxPix);
    f.u32(16);                              // PIX width
    f.u32(memPages);                        // PFN count
    f.u32(memPages);                        // physical page count
    f.u32(0);                               // bad pages
    f.at(75).text(new SimpleDateFormat("d-MMM-yyyy HH:mm:ss.SS", Locale.ENGLISH)
        .format(new Date(bootMillis)).toUpperCase(Locale.ROOT), 39);
    f.at(114).u32(memPages / 4);            // WSMAX
    f.u32(20);                              // minimum WS count
    int swap = 0;
    for (VmsModel.PageFile pf : m.pageFiles) {
      swap += pf.swap ? 1 : 0;
    }
    f.u16(swap);
    f.u16(m.pageFiles.size() - swap);
    f.u64(cpuMask());                       // potential CPUs
    f.u16(maxPix);                          // MAXPROCESSCNT (the analyzer's process slots)
    if (vax) {
      f.u32(100).u32(3);                    // TENUSEC, UBDELAY
    } else {
      f.u64(1_000_000_000L);                // cycle counter frequency
    }
    f.at(144).u32(cluster.isEmpty() ? 0 : 1);
    f.u32(csid);
    f.u16(clusterNodes);
    f.at(156).u32(vax ? 0 : 1);             // max RADs
    f.u32(0);                               // RAD support
    f.u64(cfg.num("serial", 0x4556_0000_0000L + csid)).u64(0);  // serial: 16-byte number
    f.text(cfg.get("galaxy", ""), 16);
    Frame.put16(f.b, 40, 196 - 40);
    return f.finish(200);
  }

  long cpuMask() {
    return cpus >= 64 ? -1L : (1L << cpus) - 1;
  }

  // ------------------------------------------------------------------ node summary

  byte[] summary(byte[] req) {
    Frame f = reply(req);
    long ticks = uptimeTicks();
    double t = m.t();
    List<VmsModel.Proc> live = m.live();
    long free = (long) (memPages * freePct / 100);
    f.at(42).u32(ticks / 100);
    f.u32(ticks);
    f.u64(memPages);
    f.u32(free);
    f.u32(memPages / 50);                               // modified list
    long faults = m.count(100000, faultRate);
    f.u32(faults);
    f.u32(m.count(20000, faultRate / 5));               // page read faults
    f.u32(m.count(8000, faultRate / 10));               // page read I/Os
    f.u32(m.count(3000, faultRate / 20));               // page write faults
    f.u32(m.count(1000, faultRate / 40));               // page write I/Os
    f.u32(m.count(30000, faultRate / 4));               // demand zero
    f.u32(m.count(10000, faultRate / 8));               // global valid
    f.u32(m.count(25000, faultRate / 4));               // free list
    f.u32(m.count(5000, faultRate / 16));               // modified list
    f.u32(0);                                           // bad list
    f.u32(0);                                           // release pending
    f.u32(0);                                           // read error
    f.u32(m.count(100, 0.2));                           // write in progress
    f.u32(m.count(100, 0.2));                           // read in progress
    f.u32(m.count(4000, faultRate / 25));               // system faults
    double align = cfg.num("alignfaults.rate", 0);
    f.u64(m.count(0, align / 4));                       // kernel alignment faults
    f.u64(m.count(0, align / 4));
    f.u64(m.count(0, align / 4));
    f.u64(m.count(0, align / 4));
    f.u32(m.count(5000, 3));                            // mailbox reads
    f.u32(m.count(5000, 3));                            // mailbox writes
    f.u32(m.count(90000, 40));                          // logical name translations
    f.u32(m.count(200000, dioRate));
    f.u32(m.count(150000, bioRate));
    f.u32(m.count(700, 0.5));                           // window turns
    int com = 0, como = 0, cur = 0, mwait = 0, colpg = 0, pfw = 0, fpg = 0;
    for (VmsModel.Proc p : live) {
      switch (p.state) {
        case 12: com++; break;
        case 13: como++; break;
        case 14: cur++; break;
        case 2: mwait++; break;
        case 1: colpg++; break;
        case 4: pfw++; break;
        case 11: fpg++; break;
        default: break;
      }
    }
    f.u64(com);                                         // CPU COM summary
    f.u64(como);
    f.u64(cur);
    f.u32(live.size());
    f.u32(com).u32(como).u32(mwait).u32(colpg).u32(pfw).u32(fpg);
    f.u32(cfg.num("crashed", 0) != 0 ? 4 : 0);          // SMP flags (4 = crash)
    f.u64(cpuMask()).u64(cpuMask()).u64(cpuMask());    // configured, active, potential
    f.u16(cpus);
    f.u16(3);                                           // CPU record type: 7 quadwords
    f.u32(0).u32(0).u64(0).u64(0);                      // lock manager
    for (int c = 0; c < cpus; c++) {
      f.u16(c);
      f.u16(c == 0 ? 2 | 4 : 2);                        // individual (and primary) record
      long[] modes = modeTicks(ticks, c);
      for (int k = 0; k < 8; k++) {
        if (k != 5) {
          f.u64(modes[k]);
        }
      }
    }
    f.u16(0xFFFF).u16(0xFFFF);
    int len = f.pos;
    Frame.put16(f.b, 40, len - 40);
    return f.finish(len);
  }

  /**
   * Cumulative ticks per mode of one CPU: kernel, exec, super, user, interrupt (including idle,
   * as the analyzer subtracts idle from it), unused, compat, idle.
   */
  long[] modeTicks(long ticks, int cpu) {
    long[] out = new long[8];
    double busy = 0;
    for (int k = 0; k < 5; k++) {
      out[k] = (long) (ticks * modePct[k] / 100);
      busy += modePct[k];
    }
    out[7] = (long) (ticks * Math.max(0, 100 - busy) / 100);
    out[4] += out[7];
    return out;
  }

  // ------------------------------------------------------------------ processes

  void pidman(Frame f, int i) {
    VmsModel.Proc p = m.live().get(i);
    int b = f.pos;
    f.u32(p.ipid).u32(p.epid).u32(p.uic);
    f.u16(p.bioLm).u16(p.dioLm);
    f.counted(p.name, 16);
    f.at(b + 0x20).u32(p.bytLm).u16(p.filLm).u16(p.tqLm).u32(p.pgFlQuota).u16(p.prcLm)
        .u32(p.enqLm);
    f.at(b + 0x32).blankText(p.user, 12).blankText(p.account, 8);
  }

  void procCpu(Frame f, int i) {
    VmsModel.Proc p = m.live().get(i);
    f.u32(p.ipid);
    f.u8(archBits - p.pri).u8(archBits - p.basePri);
    f.u8(p.state).u8(p.state == 2 ? p.rwState : 0);
    f.u32(m.cpuTicks(p));
    f.u32(uptimeTicks());
    if (!vax) {
      f.u32(0).u32(cpuMask()); // home RAD, affinity
    }
  }

  void procMem(Frame f, int i) {
    VmsModel.Proc p = m.live().get(i);
    f.u32(p.ipid).u32(p.wsDefault).u32(p.wsQuota).u32(p.wsExtent);
    f.u32(p.wsSize).u32(p.wsSize + p.wsSize / 8);
    f.u32(m.count(p.wsDefault * 6, p.faultRate));
    f.u32(m.count(p.wsDefault, p.faultRate / 10));
    f.u32(uptimeTicks());
  }

  void procIo(Frame f, int i) {
    VmsModel.Proc p = m.live().get(i);
    f.u32(p.ipid);
    f.u32(m.count(500 + 37L * i, p.dioRate));
    f.u32(m.count(800 + 53L * i, p.bioRate));
    f.u32(m.count(40, p.faultRate / 10));              // page I/O
    f.u16(p.dioLm - 2).u16(p.bioLm - 3);
    f.u32(p.bytLm - 4096);
    f.u16(p.filLm - 12).u16(p.filLm);
    f.u32(uptimeTicks());
  }

  // ------------------------------------------------------------------ CPU modes

  byte[] cpuModes(byte[] req) {
    long ticks = uptimeTicks();
    RecordWriter hdr = (f, unused) -> {
      f.u32(ticks).u32(cpus);
      f.u64(0).u64(0);                      // idle, cothread masks
      f.u32(0).u64(0).u32(0);               // fast path
      f.u32(0).u32(0).u64(0).u64(0);        // lock manager
      f.u64(cpuMask()).u64(cpuMask()).u64(cpuMask()); // configured, potential, active
    };
    return list(req, 88, hdr, 45, 1, cpus, (f, c) -> {
      f.u16(c).u16(c == 0 ? 1 | 8 | 4 : 8 | 4);
      f.u8(2);                              // RUN
      f.u32(0);
      List<VmsModel.Proc> live = m.live();
      f.u32(live.isEmpty() ? 0 : live.get(c % live.size()).ipid);
      long[] modes = modeTicks(ticks, c);
      modes[5] = 0;                         // RAD (Alpha/I64), unused on VAX
      for (int k = 0; k < 8; k++) {
        f.u32(modes[k]);
      }
    });
  }

  // ------------------------------------------------------------------ disks and page files

  void diskMan(Frame f, int i) {
    VmsModel.Disk d = m.disks.get(i);
    int b = f.pos;
    f.u32(d.ucb);
    f.u8(d.name.length()).text(d.name, 15);
    f.u32(d.allocls).u16(d.unit).u16((d.status & 0x800) != 0 ? 0x40 : 0); // name prefix bit
    f.u8(d.path.length()).text(d.path, 15);
    f.at(b + 44).blankText(d.label, 12);
  }

  void diskId(Frame f, int i) {
    VmsModel.Disk d = m.disks.get(i);
    f.u32(d.ucb);
    f.u16(d.unit);                          // unit
    f.u8(0).u8(d.status == 0 ? 0 : 1).u8(0);  // device type, ACP type (F11), fill
    f.u16(d.errors).u16(d.qlen).u16(d.status == 0 ? 0 : 1);   // errors, waiters, mount count
    f.u16(d.status == 0 ? 0 : 5 + (int) Math.min(500, d.opsRate / 2)); // open files
    f.u32(d.status);
  }

  void volSum(Frame f, int i) {
    VmsModel.Disk d = m.disks.get(i);
    f.u32(d.ucb);
    f.u32(d.total).u32(d.total).u32(0);     // max block, volume size, expansion size
    f.u32(m.count(10000, d.opsRate));
    f.u16(d.qlen).u16(d.unit);
    f.u32(d.free);
    f.u32(0);                               // master CSID (0: free space is current)
    f.u32(uptimeTicks());
  }

  void pageFile(Frame f, int i) {
    VmsModel.PageFile pf = m.pageFiles.get(i);
    int b = f.pos;
    f.u32(pf.addr).u32(pf.free).u32(pf.total / 8).u32(pf.free / 2);  // total: bitmap bytes
    f.u32(i);                               // page file index
    f.u32(pf.disk == null ? 0 : pf.disk.ucb).u32(pf.addr + 0x10);
    f.u16(100 + i).u16(1).u16(0);           // file ID
    String file = pf.name.substring(Math.max(pf.name.lastIndexOf(']'), pf.name.lastIndexOf(':')) + 1);
    f.blankText(file, 12);
    f.at(b + 46).counted(name, 16);
  }

  // ------------------------------------------------------------------ cluster

  void cluMan(Frame f, int i) {
    Member mb = members.get(i);
    f.u16((int) (mb.scsId & 0xffff)).u16(mb.votes).u16(expectedVotes).u16(quorum);
    f.u32(mb.csid).u16(2).u16(1);                        // MEMBER, lock directory weight
    f.u64(vmsTime(transitionMillis));
    f.counted(mb.name, 16);
  }

  byte[] cluTran(byte[] req) {
    Frame f = reply(req);
    int votes = 0;
    for (Member mb : members) {
      votes += mb.votes;
    }
    f.at(42).u32(scsId).u32(csid).u32(0);
    f.u16(0).u16(quorum).u16(votes).u16(expectedVotes);  // quorum disk votes, cluster quorum, ...
    f.u16(members.size()).u16(members.get(0).votes).u16(quorum).u16(expectedVotes);
    f.u64(vmsTime(clusterFormedMillis)).u64(vmsTime(transitionMillis));
    f.u32(0).u32(transitions);
    Frame.put16(f.b, 40, 2 + 52);
    return f.finish(f.pos + 4);
  }

  void scaSum(Frame f, int i) {
    Member mb = remotes().get(i);
    f.u32(mb.pb).u16((int) (mb.scsId & 0xffff)).u16(3);  // OPEN
    f.u32(8).text("PEA0", 4).u16(i + 1);                  // port type LAN, port name, station
  }

  static final String[][] CDT_NAMES = {
      {"VMS$VAXcluster", "VMS$VAXcluster"}, {"MSCP$DISK", "VMS$DISK_CL_DRVR"},
      {"SCS$DIRECTORY", "SCS$DIR_LOOKUP"}};

  void cdtSum(Frame f, int i) {
    Member mb = remotes().get(i / CDT_NAMES.length);
    int c = i % CDT_NAMES.length;
    double rate = 20.0 / (c + 1);
    f.u32(mb.pb).u32(mb.pb + 0x10 + c).u16(2).u16(0);     // OPEN, block state
    f.blankText(CDT_NAMES[c][0], 16).blankText(CDT_NAMES[c][1], 16);
    f.u32(m.count(100000, rate)).u32(m.count(100000, rate));
    f.u32(m.count(3000, rate / 10)).u32(m.count(3000, rate / 10));
    f.u32(m.count(900000, rate * 512)).u32(m.count(800000, rate * 300))
        .u32(m.count(700000, rate * 280));
    f.u32(m.count(100, 0.1)).u32(m.count(100, 0.1));
    f.u16(0).u16(0).u32(uptimeTicks());
  }

  byte[] nisca(byte[] req) {
    int pb = Frame.i32(req, 46);
    Member mb = null;
    for (Member r : remotes()) {
      if (r.pb == pb) {
        mb = r;
      }
    }
    if (mb == null && !remotes().isEmpty()) {
      mb = remotes().get(0);
    }
    Frame f = reply(req);
    f.at(42).u32(pb);                                     // echoed PB
    if (mb == null) {
      Frame.put16(f.b, 46, 0x8000 | 140); // no data
      return f.finish(64);
    }
    double r = 40;
    f.at(48).u32(uptimeTicks());
    f.u16(0x39).text("", 0);                              // local device type
    System.arraycopy(mac, 0, f.b, f.pos, 6);
    f.pos += 6;
    f.u16(0x39);
    System.arraycopy(mb.mac, 0, f.b, f.pos, 6);
    f.pos += 6;
    f.u32(1426).u32(8).u32(8).u32(4).u32(1).u32(m.count(10, 0.01));
    f.u32(900).u32(50).u32(1000).u32(0).u32(0);           // round trip, deviation, delay, ...
    f.u32(m.count(500000, r)).u32(m.count(1000, 1)).u32(m.count(400000, r * 0.9))
        .u32(m.count(300000, r * 0.7)).u32(m.count(10, 0.01)).u32(m.count(90000000, r * 600))
        .u32(0);
    f.u32(m.count(500000, r)).u32(m.count(1000, 1)).u32(m.count(400000, r * 0.9))
        .u32(m.count(300000, r * 0.7)).u32(m.count(5, 0.005)).u32(m.count(80000000, r * 500))
        .u32(m.count(100, 0.1)).u32(0);
    for (int k = 0; k < 9; k++) {
      f.u16(0);
    }
    f.u16(5);                                             // status: open, path
    f.u32(0).u32(m.count(10, 0.01)).u16(0).u16(8);
    f.u8(2).u8(1).u16(0).u32(0);                          // version 1.2, ECO, unacked
    Frame.put16(f.b, 46, 2 + 164);
    f.b[f.pos] = 0;                                       // register 0: done
    return f.finish(f.pos + 4);
  }

  byte[] singleProcess(byte[] req) {
    VmsModel.Proc p = m.procByIpid(Frame.i32(req, 46));
    Frame f = reply(req);
    if (p == null) {
      f.at(42).u32(Frame.i32(req, 46));
      Frame.put16(f.b, 46, 0x8000 | 2280); // SS$_NONEXPR
      return f.finish(64);
    }
    f.at(42).u32(p.epid);                                 // echoed EPID
    int b = 48;
    f.at(b).u32(uptimeTicks());
    f.u16(p.state).u8(archBits - p.pri).u8(archBits - p.basePri);
    f.u8(0).u8(0x0F).u16(0).u16(10);                     // AST active/enabled, mutexes, AST rem
    f.u16(p.bioLm - 3).u16(p.dioLm - 2);
    f.u32(p.epid).u32(0);                                 // owner
    f.u32(p.wsSize / 3).u32(p.wsSize - p.wsSize / 3);     // global, private pages
    f.counted(p.name, 16);
    f.at(b + 50).u32(p.state == 2 ? p.rwState : 0).u32(0x7fff0000);  // EFWM, JIB
    f.u32(p.bytLm - 4096).u16(p.filLm - 12).u16(p.tqLm - 2);
    f.u32(p.pgFlQuota - p.wsSize * 2).u16(0).u32(p.enqLm - 20);
    f.at(b + 80).u32(m.cpuTicks(p));
    f.at(b + 86).u16(10).u32(0).u32(1);                   // AST limit, CPU limit, images
    f.u32(0x80001234).u32(0x1F);                          // PC, PSL
    f.u32(m.count(500, p.dioRate)).u32(m.count(800, p.bioRate)).u32(m.count(40, p.faultRate / 10));
    f.u32(m.count(p.wsDefault * 6, p.faultRate));
    f.u32(p.wsSize).u32(p.wsExtent).u32(p.wsQuota).u32(p.wsDefault);
    Frame.put16(f.b, 46, 136 + 2);
    return f.finish(b + 136 + 8);
  }

  /** RAD memory counters: 17 node words, then 4 words per RAD (one RAD here). */
  byte[] radMem(byte[] req) {
    Frame f = reply(req);
    long free = (long) (memPages * freePct / 100);
    f.at(42).u32(uptimeTicks()).u32(memPages).u32(memPages - memPages / 20).u32(free)
        .u32(memPages / 50).u32(memPages / 100).u32(256).u32(m.count(40, 0.01)).u32(0);
    f.u32(1).u32(0).u32(0).u32(0).u32(memPages / 200).u32(0).u32(0).u32(0);
    f.u32(free).u32(memPages / 50).u32(memPages / 64 * pageSize).u32(memPages / 256 * pageSize);
    f.at(42 + 145 * 4);
    Frame.put16(f.b, 40, 2 + 145 * 4);
    return f.finish(f.pos);
  }

  /**
   * Process watch: the request carries the watched names (counted strings, 17 bytes apart); the
   * reply lists those of them that run on the node (counted, 21 bytes apart from 46).
   */
  byte[] procWatch(byte[] req, int len) {
    Frame f = reply(req);
    f.at(46);
    int n = 0;
    for (VmsModel.Proc p : m.live()) {
      byte[] want = new byte[p.name.length() + 1];
      want[0] = (byte) p.name.length();
      System.arraycopy(p.name.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 0, want, 1,
          p.name.length());
      if (n < 8 && indexOf(req, len, want) >= 0) {
        int b = f.pos;
        f.counted(p.name, 17);
        f.at(b + 21);
        n++;
      }
    }
    Frame.put16(f.b, 40, f.pos - 40);
    return f.finish(Math.max(f.pos + 1, 64));
  }

  static int indexOf(byte[] a, int len, byte[] x) {
    outer:
    for (int i = 44; i + x.length <= len; i++) {
      for (int j = 0; j < x.length; j++) {
        if (a[i + j] != x[j] && !(j > 0 && Character.toUpperCase((char) a[i + j]) == x[j])) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }

  // ------------------------------------------------------------------ fixes on the node

  synchronized boolean isDown() {
    if (downUntil != 0 && System.currentTimeMillis() >= downUntil) {
      downUntil = 0;
      bootMillis = System.currentTimeMillis(); // booted again
    }
    return downUntil != 0;
  }

  /** The crash fix: silent for the reboot time of the input file (default 90 s), then boots. */
  void crash() {
    downUntil = System.currentTimeMillis() + cfg.num("reboot.seconds", 90) * 1000L;
  }

  /** The adjust-quorum fix: quorum from the votes of the members. */
  void adjustQuorum() {
    int votes = 0;
    for (Member mb : members) {
      votes += mb.votes;
    }
    quorum = (votes + 2) / 2;
    transitionMillis = System.currentTimeMillis();
    transitions++;
  }

  /** The file name of a file ID (page files are numbered from 100). */
  String fileNameOfFid(int fid) {
    int i = fid - 100;
    if (i >= 0 && i < m.pageFiles.size()) {
      String n = m.pageFiles.get(i).name;
      return "[SYSEXE]" + n.substring(n.lastIndexOf(':') + 1);
    }
    return "[000000]FILE" + fid + ".DAT";
  }

  // ------------------------------------------------------------------ locks

  static long rsb(VmsModel.Lock k) {
    return 0xFFFFFFFF81230000L + 0x80L * k.lkid;
  }

  void lockFull(Frame f, int i) {
    VmsModel.Lock k = m.locks.get(i);
    int b = f.pos;
    f.u64(rsb(k)).u8(k.grantMode).u8(k.grantMode).u16(1);  // DIRENTRY, valid
    f.counted(k.resource, 32);
    f.u32(m.count(0, 1)).u32(0).u32(0).u32(0);              // value block
    f.u64(0);                                               // no parent
    f.at(b + 116);
  }

  byte[] singleLock(byte[] req) {
    long key = (reg(req, 2) & 0xffffffffL) | ((long) reg(req, 3) << 32);
    VmsModel.Lock k = null;
    for (VmsModel.Lock x : m.locks) {
      if (rsb(x) == key) {
        k = x;
      }
    }
    Frame f = reply(req);
    f.at(42).u64(key);
    if (k == null) {
      Frame.put16(f.b, 50, 0x8000 | 8356); // no such object
      return f.finish(64);
    }
    f.at(52);
    int n = 0;
    n += lkb(f, k.lkid, k.grantMode, k.grantMode, 1, k.blockerPid);
    for (int w = 0; w < k.waiters; w++) {
      n += lkb(f, k.lkid + 0x10000 * (w + 1), 5, 0, -1, k.waiterPid);
    }
    for (int r = 0; r < 6; r++) {
      f.u32(0);
    }
    Frame.put16(f.b, 40, f.pos - 42);
    Frame.put16(f.b, 50, 2 + 24 + 32 * n);
    return f.finish(f.pos);
  }

  private int lkb(Frame f, int lkid, int rq, int gr, int state, int epid) {
    VmsModel.Proc p = m.procByIpid(epid);
    f.u32(lkid).u8(rq).u8(gr).u8(state).u8(0).u16(0).u16(1);
    f.u32(0).u32(0).u32(-1);                                // remote LKID, granted range
    f.u32(p == null ? epid : p.ipid).u32(0);                // local process, CSID 0 = this node
    return 1;
  }

}
