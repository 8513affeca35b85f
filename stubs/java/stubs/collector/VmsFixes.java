/*
 * STAND-IN part: the fixes (programs ORIG_TRAP and ORIG_DTRAP, polled with ORIG_FETCH) of one
 * simulated OpenVMS node of the collector stand-in (stubs.collector.CollectorMain). They change
 * the node's model; the request and reply layouts are those of data/fix/VMSFix of the main code.
 */
package stubs.collector;

import com.evnolia.am.data.vms_prog.VMSProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Carries out the fixes of one request on the model and builds the fix reply. */
final class VmsFixes {

  /** One fix of a request: the values loaded into registers 0, 1, ... before its program. */
  static final class Fix {
    int id;
    final List<Integer> regs = new ArrayList<>();

    int reg(int k) {
      return k < regs.size() ? regs.get(k) : 0;
    }
  }

  /**
   * Process fixes that run in the target process (as an AST): the first answer is a receipt, the
   * fix is carried out when the analyzer polls for it (FETCH) after AST_DELAY_MS, while the
   * process is not suspended; until then the poll is answered "pending" (724).
   */
  static final int[] AST_FIXES = {19, 25, 1, 40, 41, 42};
  static final long AST_DELAY_MS = 1000;
  static final int PENDING = 724;

  /** A fix waiting in its target process, by its receipt. */
  static final class Queued {
    final Fix fix;
    final long readyAt;

    Queued(Fix fix, long readyAt) {
      this.fix = fix;
      this.readyAt = readyAt;
    }
  }

  private final VmsNode node;
  private final Map<Integer, Queued> queued = new HashMap<>();
  private int nextReceipt = 0x80000101;

  VmsFixes(VmsNode node) {
    this.node = node;
  }

  /**
   * The request from 44: the context (function type, count, fix IDs, each loaded and written
   * through register 0) ended by 4; then for each fix its register loads, its program image and
   * 4; then 1.
   */
  static List<Fix> parse(byte[] req, int len, int[] functionType, Set<Integer> receipts) {
    List<Fix> out = new ArrayList<>();
    int p = 44;
    List<Integer> ctx = new ArrayList<>();
    while (p + 8 <= len && (req[p] & 0xff) == 0x2D && (req[p + 6] & 0xff) == 17) {
      ctx.add(Frame.i32(req, p + 2));
      p += 8;
    }
    if (ctx.size() < 2 || (req[p] & 0xff) != 4) {
      return out;
    }
    functionType[0] = ctx.get(0);
    int n = ctx.get(1);
    p++;
    for (int i = 0; i < n && i + 2 < ctx.size(); i++) {
      Fix f = new Fix();
      f.id = ctx.get(i + 2);
      if (i > 0) {
        // skip the previous fix's program image up to its end marker and the next register 0
        int q = p;
        while (q + 8 < len && !((req[q] & 0xff) == 4 && (req[q + 1] & 0xff) == 0x2D
            && req[q + 2] == 0 && (Frame.i32(req, q + 3) >= 0 && Frame.i32(req, q + 3) <= 64
            || receipts.contains(Frame.i32(req, q + 3))))) {
          q++;
        }
        p = q + 1;
      }
      while (p + 6 <= len && (req[p] & 0xff) == 0x2D && (req[p + 1] & 0xff) == f.regs.size()) {
        f.regs.add(Frame.i32(req, p + 2));
        p += 6;
      }
      out.add(f);
    }
    return out;
  }

  byte[] answer(byte[] req, int len) {
    int[] fn = new int[1];
    List<Fix> fixes = parse(req, len, fn, queued.keySet());
    if (fixes.isEmpty()) {
      return null;
    }
    Frame f = node.reply(req);
    f.at(40).u16(10 + 4 * fixes.size()).u32(fn[0]).u32(fixes.size());
    for (Fix x : fixes) {
      f.u32(x.id);
    }
    boolean trap = (req[24] & 0xff) == VMSProgram.ORIG_TRAP.ordinal();
    for (Fix x : fixes) {
      if (x.reg(0) < 0) {
        poll(x.reg(0), f);
      } else if (trap && isAstFix(x.reg(0))) {
        int receipt = nextReceipt++;
        queued.put(receipt, new Queued(x, System.currentTimeMillis() + AST_DELAY_MS));
        f.u16(6).u32(receipt);
      } else {
        apply(x, f);
      }
    }
    f.u16(0);
    return f.finish(Math.max(f.pos + 2, 64));
  }

  static boolean isAstFix(int code) {
    for (int c : AST_FIXES) {
      if (c == code) {
        return true;
      }
    }
    return false;
  }

  /** A poll (FETCH) of a fix answered with a receipt: its output once carried out, or pending. */
  private void poll(int receipt, Frame f) {
    Queued q = queued.get(receipt);
    if (q == null) {
      status(f, 0x8000 | 20); // SS$_BADPARAM: no such receipt
      return;
    }
    VmsModel.Proc p = node.m.procByIpid(q.fix.reg(1));
    if (System.currentTimeMillis() < q.readyAt || p != null && p.stoppedAt >= 0) {
      f.u16(4).u16(PENDING);
      return;
    }
    queued.remove(receipt);
    apply(q.fix, f);
  }

  /** Carries out one fix and writes its output record. */
  private void apply(Fix x, Frame f) {
    VmsModel m = node.m;
    int code = x.reg(0);
    switch (code) {
      case 39: // crash node: the node goes silent, then boots again
        node.crash();
        f.u16(2);
        return;
      case 38: // adjust quorum to the votes present
        node.adjustQuorum();
        f.u16(2);
        return;
      case 0: { // FID to file name
        String name = node.fileNameOfFid(x.reg(3));
        f.u16(6 + 2 + name.length()).u16(1).u16(2 + name.length()).u16(0)
            .text(name, name.length());
        return;
      }
      default:
        break;
    }
    if (code == 43 || code == 44) { // cancel mount verification (UCB in register 1)
      VmsModel.Disk d = m.diskByUcb(x.reg(1));
      if (d == null) {
        status(f, 0x8000 | 2);
        return;
      }
      d.status = code == 44 ? VmsNode.diskStatus("OFFLINE") : VmsNode.diskStatus("MOUNTED");
      ok(f);
      return;
    }
    VmsModel.Proc p = m.procByIpid(x.reg(1));
    if (p == null) {
      status(f, 0x8000 | 2280);  // SS$_NONEXPR
      return;
    }
    int value = x.reg(2);
    switch (code) {
      case 13: // delete
        p.deleted = true;
        ok(f);
        return;
      case 19: // exit image
        p.image = "";
        p.state = VmsModel.stateCode("LEF");
        p.cpuPct = Math.min(p.cpuPct, 0.5);
        ok(f);
        return;
      case 34: // suspend
        if (p.stoppedAt < 0) {
          p.stoppedAt = m.t();
        }
        p.state = VmsModel.stateCode("SUSP");
        ok(f);
        return;
      case 26: // resume
        if (p.stoppedAt >= 0) {
          p.cpuOffset -= (long) (p.cpuPct * (m.t() - p.stoppedAt));
          p.stoppedAt = -1;
        }
        p.state = p.cpuPct > 10 ? VmsModel.stateCode("COM") : VmsModel.stateCode("LEF");
        ok(f);
        return;
      case 30: { // priority: returns the old one
        int old = p.pri;
        p.pri = value;
        data4(f, old);
        return;
      }
      case 25: // purge working set
        p.wsSize = Math.max(p.wsSize / 4, 50);
        ok(f);
        return;
      case 1: // adjust working set by a change in 512-byte units: returns the new size in them
        p.wsSize += value / (node.pageSize / 512);
        p.wsQuota = p.wsSize;
        data4(f, (int) p.wsSize * (node.pageSize / 512));
        return;
      case 40: // quota limits, kind in register 3
        switch (x.reg(3)) {
          case 1: p.dioLm = value; break;
          case 2: p.bioLm = value; break;
          case 4: p.filLm = value; break;
          case 5: p.enqLm = value; break;
          case 6: p.tqLm = value; break;
          case 7: p.prcLm = value; break;
          case 8: p.bytLm = value; break;
          case 9: p.pgFlQuota = value; break;
          default: break;
        }
        ok(f);
        return;
      case 41: { // image name (counted, 72 bytes)
        String img = p.image.isEmpty() ? "" : p.image.toUpperCase(Locale.ROOT);
        if (img.isEmpty()) {
          f.u16(10).u16(1).u16(4).u32(2); // no image currently executing
          return;
        }
        f.u16(6 + 72).u16(1).u16(72).counted(img, 72);
        return;
      }
      case 42: // process RAD memory counters: one RAD
        f.u16(6 + 16).u16(1).u16(16).u16(1).u16(0);
        f.u32(p.wsSize - p.wsSize / 3).u32(p.wsSize / 6).u32(p.wsSize / 6);
        return;
      default:
        status(f, 0x8000 | 20); // SS$_BADPARAM
        return;
    }
  }

  private static void ok(Frame f) {
    f.u16(4).u16(1);
  }

  private static void data4(Frame f, int v) {
    f.u16(10).u16(1).u16(4).u32(v);
  }

  /** An error status, then the length of the record. */
  private static void status(Frame f, int st) {
    f.u16(st).u16(0).u16(6);
  }
}
