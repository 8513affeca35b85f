/*
 * STAND-IN part: the performance counter records of a simulated Windows NT node (played by the
 * collector stand-in, stubs.collector.CollectorMain, through NTCollectorNode). It lays out counter
 * records and instance blocks the way the analyzer's NT parsers read them (data/nt/NTBaseData and
 * the handlers in data/nt/** of the main code) and packs one object's records into as many reply
 * frames as they need.
 */
package stubs.collector;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The records of one performance object: counters, optionally grouped by instance. */
final class NTCounters {

  // Counter type words. The analyzer decodes three fields of them: size (0x300: 0 a 4-byte
  // value, 0x100 an 8-byte value, 0x300 variable length), kind (0xc00: 0 number, 0x400 counter,
  // 0x800 text) and subtype (0xf0000: 0x30000 a base counter, 0x10000 ASCII text).
  /** 4-byte number shown as it is. */
  static final int RAW = 0x00010000;
  /** 8-byte number shown as it is. */
  static final int LARGE_RAW = 0x00010100;
  /** 4-byte event count (the analyzer takes its rate). */
  static final int COUNT = 0x10410400;
  /** 8-byte count (the analyzer takes its rate). */
  static final int BULK = 0x10410500;
  /** 8-byte time in 100 ns units. */
  static final int TIMER = 0x20510500;
  /** 8-byte time in 100 ns units of the complement (idle time). */
  static final int TIMER_INV = 0x21510500;
  /** 8-byte sum of queue length times 100 ns. */
  static final int QUEUE = 0x00550500;
  /** 8-byte start time (100 ns units) of an elapsed time. */
  static final int ELAPSED = 0x30240500;
  /** 4-byte numerator of a fraction. */
  static final int FRACTION = 0x20020400;
  /** 4-byte denominator of a fraction (stored in the analyzer's base table). */
  static final int BASE = 0x40030403;
  /** ASCII text of variable length (the text follows the 32-byte record). */
  static final int TEXT = 0x00010b00;

  /** Detail level written in each record (the analyzer keeps it, nothing reads it). */
  static final int LEVEL = 100;

  /** One counter record. */
  static final class Rec {
    final int id;
    final int type;
    final long value;
    final String text;

    Rec(int id, int type, long value) {
      this.id = id;
      this.type = type;
      this.value = value;
      this.text = null;
    }

    Rec(int id, String text) {
      this.id = id;
      this.type = TEXT;
      this.value = 0;
      this.text = text;
    }

    /** 32 bytes, then the text with its NUL for a text counter. */
    int length() {
      return 32 + (text == null ? 0 : text.length() + 1);
    }
  }

  /** The counters of one instance (name null: an object without instances). */
  static final class Block {
    final String name;
    final List<Rec> recs = new ArrayList<>();

    Block(String name) {
      this.name = name;
    }

    Block add(int id, int type, long value) {
      recs.add(new Rec(id, type, value));
      return this;
    }

    Block text(int id, String text) {
      recs.add(new Rec(id, text));
      return this;
    }
  }

  final int objectId;
  /**
   * Instance names as 8-bit text (the processor, cache and objects handlers read them with
   * getTrimmedString) rather than NUL-terminated UTF-16LE (NTBaseData reads them with
   * get2ByteUnicodeString).
   */
  final boolean asciiNames;
  final List<Block> blocks = new ArrayList<>();

  NTCounters(int objectId, boolean asciiNames) {
    this.objectId = objectId;
    this.asciiNames = asciiNames;
  }

  Block block(String name) {
    Block b = new Block(name);
    blocks.add(b);
    return b;
  }

  int instances() {
    int n = 0;
    for (Block b : blocks) {
      n += b.name == null ? 0 : 1;
    }
    return n;
  }

  /** The instance name field: NUL-terminated, padded to a multiple of 4 bytes. */
  byte[] nameBytes(String name) {
    byte[] t = name.getBytes(asciiNames ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16LE);
    int nul = asciiNames ? 1 : 2;
    byte[] out = new byte[(t.length + nul + 3) & ~3];
    System.arraycopy(t, 0, out, 0, t.length);
    return out;
  }

  int length(Block b) {
    int n = b.name == null ? 0 : 8 + nameBytes(b.name).length;
    for (Rec r : b.recs) {
      n += r.length();
    }
    return n;
  }

  /** Writes one block at f.pos. */
  void write(Frame f, Block b) {
    if (b.name != null) {
      byte[] nb = nameBytes(b.name);
      f.u32(-1).u32(nb.length);
      System.arraycopy(nb, 0, f.b, f.pos, nb.length);
      f.skip(nb.length);
    }
    for (Rec r : b.recs) {
      int at = f.pos;
      boolean large = (r.type & 0x300) == 0x100;
      int size = r.text != null ? r.text.length() + 1 : large ? 8 : 4;
      f.u32(r.id).u32(r.type).u32(LEVEL).u32(size);
      if (r.text == null) {
        if (large) {
          f.u64(r.value);
        } else {
          f.u32(r.value);
        }
      }
      f.at(at + 32);
      if (r.text != null) {
        f.text(r.text, size);
      }
    }
  }

  /**
   * Splits the blocks over frames whose data area holds room bytes; an instance never spans two
   * frames (each frame's parse starts without an instance name).
   */
  List<List<Block>> split(int room) {
    List<List<Block>> out = new ArrayList<>();
    List<Block> cur = new ArrayList<>();
    int used = 0;
    for (Block b : blocks) {
      int n = length(b);
      if (!cur.isEmpty() && used + n > room) {
        out.add(cur);
        cur = new ArrayList<>();
        used = 0;
      }
      cur.add(b);
      used += n;
    }
    out.add(cur);
    return out;
  }

  int counters() {
    return blocks.isEmpty() ? 0 : blocks.get(0).recs.size();
  }
}
