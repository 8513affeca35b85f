/*
 * STAND-IN part: little-endian writer/reader over a LAN buffer, used by the collector stand-in
 * (stubs.collector.CollectorMain) to build the replies of its simulated nodes.
 */
package stubs.collector;

import java.nio.charset.StandardCharsets;

/** A LAN buffer (at most 1498 bytes) with little-endian accessors and a write position. */
final class Frame {

  static final int MAX = 1498;

  final byte[] b = new byte[MAX];
  int pos;

  Frame() {
  }

  Frame at(int p) {
    pos = p;
    return this;
  }

  Frame u8(int v) {
    b[pos++] = (byte) v;
    return this;
  }

  Frame u16(int v) {
    put16(b, pos, v);
    pos += 2;
    return this;
  }

  Frame u32(long v) {
    put32(b, pos, (int) v);
    pos += 4;
    return this;
  }

  Frame u64(long v) {
    put64(b, pos, v);
    pos += 8;
    return this;
  }

  /** Text in a fixed field, padded with NULs (or cut). */
  Frame text(String s, int width) {
    byte[] t = s.getBytes(StandardCharsets.ISO_8859_1);
    for (int i = 0; i < width; i++) {
      b[pos + i] = i < t.length ? t[i] : 0;
    }
    pos += width;
    return this;
  }

  /** Text in a fixed field, padded with blanks (or cut). */
  Frame blankText(String s, int width) {
    byte[] t = s.getBytes(StandardCharsets.ISO_8859_1);
    for (int i = 0; i < width; i++) {
      b[pos + i] = i < t.length ? t[i] : (byte) ' ';
    }
    pos += width;
    return this;
  }

  /** Counted text (length byte, then the characters) in a field of the given total width. */
  Frame counted(String s, int width) {
    int n = Math.min(s.length(), width - 1);
    b[pos] = (byte) n;
    pos++;
    return text(s.substring(0, n), width - 1);
  }

  Frame skip(int n) {
    pos += n;
    return this;
  }

  /** A copy of the first len bytes, the count at 12 set to len - 20. */
  byte[] finish(int len) {
    put32(b, 12, len - 20);
    byte[] out = new byte[len];
    System.arraycopy(b, 0, out, 0, len);
    return out;
  }

  static void put16(byte[] a, int p, int v) {
    a[p] = (byte) v;
    a[p + 1] = (byte) (v >> 8);
  }

  static void put32(byte[] a, int p, int v) {
    for (int i = 0; i < 4; i++) {
      a[p + i] = (byte) (v >> (8 * i));
    }
  }

  static void put64(byte[] a, int p, long v) {
    for (int i = 0; i < 8; i++) {
      a[p + i] = (byte) (v >> (8 * i));
    }
  }

  static int u8(byte[] a, int p) {
    return a[p] & 0xff;
  }

  static int u16(byte[] a, int p) {
    return (a[p] & 0xff) | (a[p + 1] & 0xff) << 8;
  }

  static int i32(byte[] a, int p) {
    return (a[p] & 0xff) | (a[p + 1] & 0xff) << 8 | (a[p + 2] & 0xff) << 16 | (a[p + 3] & 0xff) << 24;
  }

  static String mac(byte[] a, int p) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < 6; i++) {
      if (i > 0) {
        sb.append('-');
      }
      sb.append(String.format("%02X", a[p + i] & 0xff));
    }
    return sb.toString();
  }
}
