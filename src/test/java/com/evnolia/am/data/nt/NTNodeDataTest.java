/*
 * Each test sends an NT hello through a fresh discovery session to create an NTNode, then feeds
 * hand-built collector replies through the console and checks the node's status, configuration and
 * summary. The reply helper builds a single-packet reply. It puts the object number at byte 24 and
 * a fixed transmit header, then appends one 32-byte record per {id, type, value} counter.
 * Configuration replies (object 0) must come before the memory reply (object 4), because memory in
 * use is a share of the configured physical memory. Each test uses its own MAC offset and node
 * name.
 */
package com.evnolia.am.data.nt;

import static org.junit.Assert.assertEquals;

import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.data.NodeStatus;
import com.evnolia.am.data.Packet;

import org.junit.Test;

/**
 * Windows NT node data: replies of the NT collector (transmit header of
 * packet version 1, then 32-byte counter records, NTBaseData.processData)
 * configure the node and give the memory in use of its summary.
 */
public class NTNodeDataTest {

  /**
   * Base address; the tests add offsets 1 to 6 to it so that each one uses a different node
   * address.
   */
  private static final int MAC = 0x000901;
  /**
   * 1024 * MB is 2^30, which still fits the int counter value, so the (int) casts below do not
   * change it.
   */
  private static final long MB = 1024L * 1024L;

  @Test
  public void configurationThenMemoryCountersGiveMemoryInUse() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    Packet hello = s.ntHello("WNTINT", MAC, "NTMEM", "GROUPN");
    s.homeNode.considerHelloPacket(hello);
    NTNode node = (NTNode) s.resources().getFieldNode(hello.getSourceAddress());

    // configuration (object 0): counter 1 is the physical memory
    s.console.processNonHelloPacket(reply(s, MAC, 0, new int[][] {{1, 0x100, (int) (1024 * MB)}}));
    // A configuration reply that carries the physical memory counter takes the node to good
    // condition.
    assertEquals(NodeStatus.NODE_STATUS_GOOD_CONDITION_STATE, node.aNodeStatus.getNodeStatus());
    assertEquals(1024 * MB, node.getNodeConfig().getTotalPhysicalMemory());

    // memory (object 4): counter 24, available bytes, a 32-bit value
    s.console.processNonHelloPacket(reply(s, MAC, 4, new int[][] {{24, 0, (int) (256 * MB)}}));
    // Memory in use is (1024 MB total - 256 MB available) / 1024 MB = 768 / 1024 = 75%.
    assertEquals(75, node.getResourceNodeSummaryData().iMEM);
  }

  @Test
  public void repeatedConfigurationRepliesCountTheNodeOnceInItsGroup() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    Packet hello = s.ntHello("WNTINT", MAC + 2, "NTTWICE", "GROUPT");
    s.homeNode.considerHelloPacket(hello);
    NTNode node = (NTNode) s.resources().getFieldNode(hello.getSourceAddress());
    Packet answer = reply(s, MAC + 2, 0, new int[][] {{1, 0x100, (int) (1024 * MB)}});
    // The identical configuration packet is processed twice, and the group's active count must
    // stay at 1.
    s.console.processNonHelloPacket(answer);
    s.console.processNonHelloPacket(answer);
    assertEquals(1, node.getGroup().getNumActiveNodes());
  }

  @Test
  public void noDataReplyAfterPathLostGivesBackTheStatusOfBefore() throws Exception {
    configurationReplyAfterPathLostGivesBackTheStatusOfBefore(1);      // no data
  }

  @Test
  public void noPrivilegeReplyAfterPathLostGivesBackTheStatusOfBefore() throws Exception {
    configurationReplyAfterPathLostGivesBackTheStatusOfBefore(106);    // no privilege
  }

  /**
   * A configuration reply that carries only a status counter leaves the node unconfigured. After
   * pathLostCleanUp sets path lost, the same reply must bring it back to unconfigured rather than
   * leave it path lost.
   */
  private void configurationReplyAfterPathLostGivesBackTheStatusOfBefore(int status)
      throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    Packet hello = s.ntHello("WNTINT", MAC + 1, "NTCONF", "GROUPN");
    s.homeNode.considerHelloPacket(hello);
    NTNode node = (NTNode) s.resources().getFieldNode(hello.getSourceAddress());
    // configuration (object 0): counter 0 is the status
    Packet answer = reply(s, MAC + 1, 0, new int[][] {{0, 0x100, status}});
    s.console.processNonHelloPacket(answer);
    assertEquals(NodeStatus.NODE_STATUS_UNCONFIGURED_STATE, node.aNodeStatus.getNodeStatus());
    node.pathLostCleanUp();
    assertEquals(NodeStatus.NODE_STATUS_PATHLOST_STATE, node.aNodeStatus.getNodeStatus());
    s.console.processNonHelloPacket(answer);
    assertEquals(NodeStatus.NODE_STATUS_UNCONFIGURED_STATE, node.aNodeStatus.getNodeStatus());
  }

  @Test
  public void intelNodeKeepsItsMemoryAfterANoDataConfigurationReply() throws Exception {
    // The Intel (WNTINT) and Alpha (WNTAXP) variants run the same sequence, so both OS strings are
    // checked.
    memoryKeptAfterANoDataConfigurationReply("WNTINT", MAC + 3, "NTINTMEM");
  }

  @Test
  public void alphaNodeKeepsItsMemoryAfterANoDataConfigurationReply() throws Exception {
    memoryKeptAfterANoDataConfigurationReply("WNTAXP", MAC + 4, "NTAXPMEM");
  }

  private void memoryKeptAfterANoDataConfigurationReply(String os, int mac, String name)
      throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    Packet hello = s.ntHello(os, mac, name, "GROUPN");
    s.homeNode.considerHelloPacket(hello);
    NTNode node = (NTNode) s.resources().getFieldNode(hello.getSourceAddress());
    s.console.processNonHelloPacket(reply(s, mac, 0, new int[][] {{1, 0x100, (int) (1024 * MB)}}));
    // This status-only reply (no data, 1) sets the stored status to 1, but the total memory taken
    // from the previous reply must stay.
    s.console.processNonHelloPacket(reply(s, mac, 0, new int[][] {{0, 0x100, 1}}));
    assertEquals(1, node.getNodeConfig().getStatus());
    assertEquals(1024 * MB, node.getNodeConfig().getTotalPhysicalMemory());
  }

  @Test
  public void configurationWithMemoryAfterNoPrivilegeConfiguresTheNode() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    Packet hello = s.ntHello("WNTINT", MAC + 6, "NTRETRY", "GROUPN");
    s.homeNode.considerHelloPacket(hello);
    NTNode node = (NTNode) s.resources().getFieldNode(hello.getSourceAddress());
    s.console.processNonHelloPacket(reply(s, MAC + 6, 0, new int[][] {{0, 0x100, 106}}));
    assertEquals(NodeStatus.NODE_STATUS_UNCONFIGURED_STATE, node.aNodeStatus.getNodeStatus());
    // The retry carries only the memory counter. It configures the node, and the stored status
    // reads 0 afterwards.
    s.console.processNonHelloPacket(reply(s, MAC + 6, 0, new int[][] {{1, 0x100, (int) (1024 * MB)}}));
    assertEquals(NodeStatus.NODE_STATUS_GOOD_CONDITION_STATE, node.aNodeStatus.getNodeStatus());
    assertEquals(0, node.getNodeConfig().getStatus());
  }

  @Test
  public void commandFailureStatusIsTheLow12BitsOfItsCounter() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    Packet hello = s.ntHello("WNTAXP", MAC + 5, "NTAXPFAIL", "GROUPN");
    s.homeNode.considerHelloPacket(hello);
    NTNode node = (NTNode) s.resources().getFieldNode(hello.getSourceAddress());
    // command failure (object 3): counter 0 is the status, here no data (1) below bit 12
    s.console.processNonHelloPacket(reply(s, MAC + 5, 3, new int[][] {{0, 0x100, 0x1001}}));
    // The counter value 0x1001 masked to its low 12 bits is 1, so the command failure status is 1
    // and the node state is no data.
    assertEquals(1, node.cmdFail.getStatus());
    assertEquals(NTNode.NT_NODATA_STATE, node.state);
  }

  /** One whole reply for the object: header, then {id, type, value} counters. */
  private static Packet reply(DiscoveryTest.Session s, int mac, int object, int[][] counters) {
    Packet p = s.frame(mac, 4);
    p.putInt(24, object);
    p.putInt(40, 1);                              // packet version
    p.putShort(88, (short) 1);                    // packet 1
    p.putShort(90, (short) 1);                    // of 1
    p.putInt(92, 84 + 32 * counters.length);      // size after the 20-byte frame head
    p.putInt(96, counters.length);
    p.putInt(100, 0);                             // no instances
    // Records start at byte 104, after the 20-byte frame head and the 84-byte transmit header;
    // with one counter the record ends at byte 136.
    int at = 20 + 84;
    for (int[] c : counters) {
      p.putInt(at, c[0]);
      p.putInt(at + 4, c[1]);
      p.putInt(at + 8, 0);
      p.putInt(at + 12, 8);
      // The value is masked to unsigned before it is widened to 8 bytes, so an int with its top
      // bit set is not sign-extended.
      p.putLong(at + 16, c[2] & 0xffffffffL);
      at += 32;
    }
    // The packet length ends exactly at the last record, which keeps it matched to the size
    // written at byte 92.
    p.setPacketLength(at);
    return p;
  }
}
