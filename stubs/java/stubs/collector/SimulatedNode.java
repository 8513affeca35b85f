/*
 * STAND-IN for the data collectors on monitored nodes (part of the collector stand-in started by
 * stubs.collector.CollectorMain). One simulated node on the LAN: the real collectors (a VMS
 * kernel driver, a Windows NT service) run on machines this project does not have.
 */
package stubs.collector;

import java.util.List;

/**
 * One node played by the collector stand-in. CollectorMain picks the implementation by the OS
 * type given for the node in the input file, sends its hello periodically, and hands it every
 * request whose destination MAC is the node's own MAC.
 *
 * All buffers use the layout of the LAN library: bytes 0-5 destination MAC, 6-11 source MAC,
 * 12-15 u32 count of bytes after offset 20, 16-19 reserved, payload from 20.
 */
public interface SimulatedNode {

  /** The node's own LAN address (6 bytes): the source of its hellos and replies. */
  byte[] getMac();

  /** The node name, for log lines. */
  String getName();

  /**
   * Fills in the node's hello (destination, source, count and payload).
   *
   * @param buf buffer of 1498 bytes, zeroed by the caller
   * @return the total length (20 + payload)
   */
  int fillHello(byte[] buf);

  /**
   * Answers one request addressed to this node.
   *
   * @param req the request as read from the LAN (bytes 0-19 rebuilt by the library)
   * @param len its total length
   * @return the reply buffers to send, each exactly as long as its frame (possibly none)
   */
  List<byte[]> answer(byte[] req, int len);
}
