package com.evnolia.am.data.vms.other;

import static org.junit.Assert.assertEquals;

import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.cpu.VMSPhyCPUModesDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;

import org.junit.Test;

/**
 * Node summary (program 12) of a VMS node, the data behind the node lists'
 * summary columns and the Node Summary tab: a configured node given two
 * samples in the collector's layout (VMSSummary.processData) keeps one entry
 * per CPU record and reports CPU busy and memory in use.
 */
public class VMSSummaryTest {

  private static final int MAC = 0x000501;

  @Test
  public void twoSamplesGiveCPURecordsCPUBusyAndMemoryInUse() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC, "SUMNODE");

    s.console.processNonHelloPacket(summary(s, 1000, new long[8]));
    long[] modes = new long[8];
    modes[0] = 25;        // kernel
    modes[4] = 75;        // user, which the collector reports with the idle ticks in it
    modes[7] = 75;        // idle
    s.console.processNonHelloPacket(summary(s, 1100, modes));

    VMSSummaryData is = node.getNodeSummary().getDataObj();
    assertEquals(2, is.vCPUs.size());
    assertEquals(0, ((VMSPhyCPUModesDataObj) is.vCPUs.elementAt(0)).iPhyCPUID);
    assertEquals(1, ((VMSPhyCPUModesDataObj) is.vCPUs.elementAt(1)).iPhyCPUID);
    // user less idle
    assertEquals(0L, ((VMSPhyCPUModesDataObj) is.vCPUs.elementAt(1)).lModesArr[4]);

    int[] values = node.getSummaryValues();
    // 75% idle in this interval, smoothed from the starting 100% idle: 0.1 * 100 + 0.9 * 75 = 77.5
    assertEquals(22, values[VMSNode.SUMMARY_CPU]);
    assertEquals(65, values[VMSNode.SUMMARY_MEM]);          // 100000 - 30000 free - 5000 modified
    assertEquals(2, values[VMSNode.SUMMARY_ACTIVE_SMP]);
  }

  @Test
  public void modeCountersPast2To31StayPositiveAndNoCPURecordsStillPost() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC, "SUMNODE");
    long[] modes = new long[8];
    modes[0] = 0x80000010L;   // kernel ticks of a long-running CPU
    s.console.processNonHelloPacket(summary(s, 1000, modes));
    VMSSummaryData is = node.getNodeSummary().getDataObj();
    assertEquals(0x80000010L, ((VMSPhyCPUModesDataObj) is.vCPUs.elementAt(0)).lModesArr[0]);

    node = s.configuredVMSNode(MAC + 1, "SUMNODE2");
    s.console.processNonHelloPacket(summary(s, MAC + 1, 1000, new long[8], 0));
    s.console.processNonHelloPacket(summary(s, MAC + 1, 1100, new long[8], 0));
    assertEquals(65, node.getSummaryValues()[VMSNode.SUMMARY_MEM]);
  }

  private static Packet summary(DiscoveryTest.Session s, long ticks, long[] modes) {
    return summary(s, MAC, ticks, modes, 2);
  }

  /** NODE_SUMMARY reply: the fixed part, then one type-1 record a CPU, then the end mark. */
  private static Packet summary(DiscoveryTest.Session s, int mac, long ticks, long[] modes, int cpus) {
    Packet p = s.reply(mac, VMSProgram.ORIG_NODE_SUMMARY);
    p.putInt(42, (int) (ticks / 100));     // uptime seconds
    p.putInt(46, (int) ticks);             // uptime ticks
    p.putLong(50, 100000L);                // total pages
    p.putInt(58, 30000);                   // free
    p.putInt(62, 5000);                    // modified
    p.putLong(238, 3L);                    // configured CPUs
    p.putLong(246, 3L);                    // active CPUs
    p.putLong(254, 3L);                    // potential CPUs
    p.putShort(262, (short) 2);            // max CPUs
    p.putShort(264, (short) 1);            // record type 1: 8 modes of 4 bytes
    int at = 290;
    for (int cpu = 0; cpu < cpus; cpu++) {
      p.putShort(at, (short) cpu);
      p.putShort(at + 2, (short) 2);       // an individual CPU
      at += 4;
      for (int k = 0; k < 8; k++, at += 4) p.putInt(at, (int) modes[k]);
    }
    p.putShort(at, (short) -1);
    p.putShort(at + 2, (short) -1);
    p.putShort(40, (short) (at + 4 - 40));
    return p;
  }
}
