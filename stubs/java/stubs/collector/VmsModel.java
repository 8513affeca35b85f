/*
 * STAND-IN part: the model of one simulated OpenVMS node of the collector stand-in
 * (stubs.collector.CollectorMain), built from the input file. Counters are derived from the
 * input file's rates and the time since the stand-in started, so they advance between samples;
 * fixes change the model.
 */
package stubs.collector;

import java.util.ArrayList;
import java.util.List;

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
