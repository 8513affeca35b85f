package com.evnolia.am.old_data.vms.clu.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANSaveData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.relay.demand.SingleVCSumLAN_Relay;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * NISCA data of one port (program 11), which stands in for the LAN virtual circuit summary on a
 * node that registered no LAN managed object: the circuit's user gets a NISCA handler of its own,
 * the node's replies reach it by the port block at 42 (length at 46, one 164-byte record at 48),
 * and its rates come from two replies 100 ticks apart.
 */
public class VMSNISCADataTest {

  @Test(timeout = 60000)
  public void circuitSummaryWithoutLanObjectIsFedByNiscaRepliesToItsPort() throws Exception {
    Node node = NodeFixture.vmsNode("VMSAXP", "NISCA1", 0x60001);
    NodeFixture.configure(node, 65536, 1, 0x60001);
    BlockingQueue<Object[]> notices = new LinkedBlockingQueue<>();
    ContentListener user = (code, refs) -> notices.add(new Object[] {code, refs[0]});
    // as the cluster tree's virtual circuit branch asks for it
    SingleVCSumLAN_Relay.prepareVCSumLAN_AndAttach(NodeFixture.explorer(node, 2).getNodeRef(), 0x2000, "NISCA2", user);
    assertEquals(5002, next(notices)[0]);                       // feed accepted

    NodeFixture.console.processNonHelloPacket(reply(node, 0x2000, 1000, 100, 4096));
    Object[] first = next(notices);
    assertEquals(5004, first[0]);
    NodeFixture.console.processNonHelloPacket(reply(node, 0x2000, 1100, 300, 8192));
    Object[] second = next(notices);
    assertSame(first[1], second[1]);
    assertTrue(first[1] instanceof VMSNISCAData);
    IVCDatLANSaveData rates = (IVCDatLANSaveData) ((IIsWasSave) second[1]).getSave();
    assertEquals(20000, rates.getRCVMsgRate());                 // 200 a second, in hundredths
    assertEquals(409600, rates.getXMTBytesRate());
    SingleVCSumLAN_Relay.removeVCSumLAN_User(NodeFixture.explorer(node, 2).getNodeRef(), 0x2000, user);
  }


  @Test(timeout = 60000)
  public void replyWithoutRecordLeavesTheNextRateAgainstTheLastReading() throws Exception {
    Node node = NodeFixture.vmsNode("VMSAXP", "NISCA3", 0x70001);
    NodeFixture.configure(node, 65536, 1, 0x70001);
    BlockingQueue<Object[]> notices = new LinkedBlockingQueue<>();
    ContentListener user = (code, refs) -> notices.add(new Object[] {code, refs[0]});
    SingleVCSumLAN_Relay.prepareVCSumLAN_AndAttach(NodeFixture.explorer(node, 2).getNodeRef(), 0x3000, "NISCA4", user);
    assertEquals(5002, next(notices)[0]);

    NodeFixture.console.processNonHelloPacket(reply(node, 0x3000, 1000, 100, 4096));
    NodeFixture.console.processNonHelloPacket(reply(node, 0x3000, 1100, 300, 8192));
    Packet empty = NodeFixture.reply(node, VMSProgram.ORIG_NISCA);
    ByteBuffer b = NodeFixture.le(empty);
    b.putInt(42, 0x3000);
    b.putShort(46, (short) 2);                   // no record
    b.put(48, (byte) 0);                         // no more packets
    b.putShort(40, (short) (48 + 2 - 40));
    NodeFixture.console.processNonHelloPacket(empty);
    NodeFixture.console.processNonHelloPacket(reply(node, 0x3000, 1200, 700, 8192));
    Object[] last = null;
    for (int i = 0; i < 4; i++) last = next(notices);
    IVCDatLANSaveData rates = (IVCDatLANSaveData) ((IIsWasSave) last[1]).getSave();
    assertEquals(38000, rates.getRCVMsgRate());                 // 400 a second after 200
    SingleVCSumLAN_Relay.removeVCSumLAN_User(NodeFixture.explorer(node, 2).getNodeRef(), 0x3000, user);
  }

  private static Object[] next(BlockingQueue<Object[]> notices) throws InterruptedException {
    Object[] n = notices.poll(10, TimeUnit.SECONDS);
    if (null == n) throw new AssertionError("no notice");
    return n;
  }

  /** One NISCA reply for the port block: its time, messages received and bytes sent. */
  private static Packet reply(Node node, int pb, int ticks, int received, int bytesSent) {
    Packet p = NodeFixture.reply(node, VMSProgram.ORIG_NISCA);
    ByteBuffer b = NodeFixture.le(p);
    b.putInt(42, pb);
    b.putShort(46, (short) (164 + 2));
    int r = 48;
    b.putInt(r, ticks);
    b.putInt(r + 84, bytesSent);                 // after the addresses, 11 longwords and 5 counts
    b.putInt(r + 92, received);
    b.put(r + 164, (byte) 0);                    // no more packets
    b.putShort(40, (short) (r + 166 - 40));
    return p;
  }
}
