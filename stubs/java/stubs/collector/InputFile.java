/*
 * STAND-IN part: reads the input file of the collector stand-in (stubs.collector.CollectorMain),
 * a properties file that describes the simulated nodes (see stubs/collector/nodes.properties).
 */
package stubs.collector;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** The values of one node ("node.NAME.key"), falling back on file-wide keys ("key"). */
final class InputFile {

  private final Properties props;
  private final String prefix;

  private InputFile(Properties props, String prefix) {
    this.props = props;
    this.prefix = prefix;
  }

  static InputFile load(String path) throws IOException {
    Properties p = new Properties();
    try (InputStream in = new FileInputStream(path)) {
      p.load(in);
    }
    return new InputFile(p, "");
  }

  /** The view of one node. */
  InputFile node(String name) {
    return new InputFile(props, "node." + name + ".");
  }

  String get(String key, String dflt) {
    String v = props.getProperty(prefix + key);
    if (v == null) {
      v = props.getProperty(key);
    }
    return v == null ? dflt : v.trim();
  }

  String get(String key) {
    String v = get(key, null);
    if (v == null) {
      throw new IllegalArgumentException("missing " + prefix + key + " in the input file");
    }
    return v;
  }

  long num(String key, long dflt) {
    String v = get(key, null);
    return v == null ? dflt : parse(v);
  }

  static long parse(String v) {
    v = v.trim();
    if (v.startsWith("0x") || v.startsWith("0X")) {
      return Long.parseLong(v.substring(2), 16);
    }
    return Long.parseLong(v);
  }

  /** A comma-separated list; empty when the key is absent. */
  List<String> list(String key) {
    List<String> out = new ArrayList<>();
    String v = get(key, "");
    for (String s : v.split(",")) {
      if (!s.trim().isEmpty()) {
        out.add(s.trim());
      }
    }
    return out;
  }

  /** The comma-separated fields of key.1, key.2, ... up to the first missing number. */
  List<String[]> records(String key) {
    List<String[]> out = new ArrayList<>();
    for (int i = 1; ; i++) {
      String v = props.getProperty(prefix + key + "." + i);
      if (v == null) {
        return out;
      }
      String[] f = v.split(",", -1);
      for (int j = 0; j < f.length; j++) {
        f[j] = f[j].trim();
      }
      out.add(f);
    }
  }

  /** A MAC written as aa-bb-cc-dd-ee-ff or aa:bb:cc:dd:ee:ff. */
  static byte[] mac(String s) {
    String[] p = s.split("[-:]");
    if (p.length != 6) {
      throw new IllegalArgumentException("bad MAC " + s);
    }
    byte[] m = new byte[6];
    for (int i = 0; i < 6; i++) {
      m[i] = (byte) Integer.parseInt(p[i], 16);
    }
    return m;
  }
}
