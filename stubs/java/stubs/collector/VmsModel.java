/*
 * STAND-IN part: the model of one simulated OpenVMS node of the collector stand-in
 * (stubs.collector.CollectorMain), built from the input file. Counters are derived from the
 * input file's rates and the time since the stand-in started, so they advance between samples;
 * fixes change the model.
 */
package stubs.collector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Processes, disks, page files, locks and cluster data of one VMS node. */
final class VmsModel {

  static final String[] STATES = {"", "COLPG", "MWAIT", "CEF", "PFW", "LEF", "LEFO", "HIB", "HIBO",
      "SUSP", "SUSPO", "FPG", "COM", "COMO", "CUR"};
  static final String[] RW_STATES = {"RWAST", "RWMBX", "RWNPG", "RWPFF", "RWPAG", "RWBRK",
      "RWIMG", "RWQUO", "RWLCK", "RWSWP", "RWMPE", "RWMPB", "RWSCS", "RWCLU", "RWCAP", "RWCSV"};

  final long startMillis = System.currentTimeMillis();

  /** Seconds since the stand-in started. */
  double t() {
    return (System.currentTimeMillis() - startMillis) / 1000.0;
  }

  /** A counter that started at base and grows by rate per second. */
  long count(long base, double rate) {
    return base + (long) (rate * t());
  }

  /** One process. */
  static final class Proc {
    int ipid;
    int epid;
    String name;
    String user;
    String account = "SYSTEM";
    int uic;
    int state;       // raw basic state 1..14
    int rwState;     // raw resource wait (state 2)
    int pri;
    int basePri;
    double cpuPct;   // percent of one CPU
    long wsSize;     // pages
    long wsDefault;
    long wsQuota;
    long wsExtent;
    double faultRate;
    double dioRate;
    double bioRate;
    long baseCpu;    // 10 ms ticks at start
    long cpuOffset;  // stops advancing while suspended
    double stoppedAt = -1;
    String image = "";
    int prcLm = 10, bioLm = 100, dioLm = 100, filLm = 200, tqLm = 50;
    long bytLm = 200000, pgFlQuota = 500000, enqLm = 4000;
    boolean deleted;
  }

  /** One disk (device). */
  static final class Disk {
    int ucb;
    int allocls;
    String name;     // controller part, e.g. DGA
    int unit;
    String label;
    long total;      // blocks
    long free;
    double opsRate;
    int qlen;
    int status;      // UCB status
    String path;     // serving node
    int errors;
  }

  /** One page or swap file. */
  static final class PageFile {
    int addr;
    String name;
    Disk disk;
    long total;      // pages
    long free;
    boolean swap;
  }

  /** One contended lock resource. */
  static final class Lock {
    int lkid;
    String resource;
    int parentId;
    int grantMode;
    int waiters;
    int blockerPid;
    int waiterPid;
  }

  /** One local LAN device or IP interface of the cluster port; the LAN device fixes set it. */
  static final class LanDevice {
    String name;
    boolean ip;          // an IP interface (status bit 0x4000)
    int mgtPriority;
    int mgtBufSize;      // management buffer size cap
    double stoppedAt = -1;
    double stoppedFor;   // seconds spent stopped before stoppedAt

    boolean running() {
      return stoppedAt < 0;
    }
  }

  /** Management settings of the virtual circuit to one remote member (the VC fixes). */
  static final class Vc {
    int maxXmtWin = 8;   // maximum transmit window (pipe quota)
    int maxRcvWin = 31;  // maximum receive window (message cache)
    boolean checksum;
    boolean compression;
    int ecsMaxDelay;     // 0: no management delay
  }

  /** Management settings of one channel, a local device to a remote member (the channel fixes). */
  static final class Channel {
    int mgtPriority;
    int mgtHops;         // 0: hops as measured
    int mgtBufSize;      // 0: no management cap
  }

  final List<LanDevice> lanDevices = new ArrayList<>();
  /** By remote member name. */
  final Map<String, Vc> vcs = new HashMap<>();
  /** By remote member name and local device ("ITAN1/EWA"). */
  final Map<String, Channel> channels = new HashMap<>();
  /** Management priority by port name, and by circuit ("PEA0/ITAN1"). */
  final Map<String, Integer> portPriority = new HashMap<>();
  final Map<String, Integer> circuitPriority = new HashMap<>();

  LanDevice lanDevice(String name) {
    for (LanDevice d : lanDevices) {
      if (d.name.equalsIgnoreCase(name.trim())) {
        return d;
      }
    }
    return null;
  }

  Vc vc(String remote) {
    return vcs.computeIfAbsent(remote, k -> new Vc());
  }

  Channel channel(String remote, String device) {
    return channels.computeIfAbsent(remote + "/" + device, k -> new Channel());
  }

  /** Seconds a LAN device has carried traffic since the stand-in started. */
  double activeSecs(LanDevice d) {
    double now = t();
    return now - d.stoppedFor - (d.running() ? 0 : now - d.stoppedAt);
  }

  /** A counter of a LAN device: it stands still while the device is stopped. */
  long count(long base, double rate, LanDevice d) {
    return base + (long) (rate * activeSecs(d));
  }

  final List<Proc> procs = new ArrayList<>();
  final List<Disk> disks = new ArrayList<>();
  final List<PageFile> pageFiles = new ArrayList<>();
  final List<Lock> locks = new ArrayList<>();

  /** Live processes (not deleted by a fix). */
  List<Proc> live() {
    List<Proc> out = new ArrayList<>();
    for (Proc p : procs) {
      if (!p.deleted) {
        out.add(p);
      }
    }
    return out;
  }

  Proc procByIpid(int ipid) {
    for (Proc p : procs) {
      if (!p.deleted && (p.ipid == ipid || p.epid == ipid)) {
        return p;
      }
    }
    return null;
  }

  Disk diskByUcb(int ucb) {
    for (Disk d : disks) {
      if (d.ucb == ucb) {
        return d;
      }
    }
    return null;
  }

  /** CPU time of a process in 10 ms ticks. */
  long cpuTicks(Proc p) {
    double now = p.stoppedAt >= 0 ? p.stoppedAt : t();
    return p.baseCpu + p.cpuOffset + (long) (p.cpuPct * now);
  }

  static int stateCode(String s) {
    for (int i = 1; i < STATES.length; i++) {
      if (STATES[i].equalsIgnoreCase(s)) {
        return i;
      }
    }
    throw new IllegalArgumentException("unknown process state " + s);
  }

  static int rwCode(String s) {
    for (int i = 0; i < RW_STATES.length; i++) {
      if (RW_STATES[i].equalsIgnoreCase(s)) {
        return i + 1;
      }
    }
    return -1;
  }
}
