package com.evnolia.am.old_data.vms.cpu;

import static org.junit.Assert.assertEquals;

import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.cpu.VMSCPUManDataObj;
import com.evnolia.am.data.vms.cpu.VMSCPUModesDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;

import org.junit.Test;

/**
 * CPU modes detail of the CPU tab (program 3: an 88-byte header, then a
 * 45-byte record a CPU): per-CPU mode percentages between two samples, with
 * the idle ticks taken out of user mode, the RAD slot not counted as ticks,
 * and an inactive CPU showing no time.
 */
public class VMSCPUModesDataTest {

  private static final int MAC = 0x000b01;

  @Test
  public void twoSamplesGivePerCPUModePercentages() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC, "MODENODE");
    VMSCPUModesData modes = (VMSCPUModesData) node.pickDataHandler_NotGUI(VMSProgram.ORIG_CPU_MODES);

    s.console.processNonHelloPacket(sample(s, new long[] {100, 0, 0, 0, 500, 1, 0, 300}));
    s.console.processNonHelloPacket(sample(s, new long[] {120, 0, 0, 0, 580, 1, 0, 350}));

    assertEquals(2, modes.vCPUs.size());
    VMSCPUManDataObj cpu0 = (VMSCPUManDataObj) modes.vCPUs.elementAt(0);
    assertEquals(1, ((VMSCPUModesDataObj) cpu0.vIsWasData.elementAt(0)).iRAD);
    long[] pct = cpu0.saveCPUModesDataObj.lModeArr;      // hundredths of a percent
    assertEquals(2000, pct[0]);                           // kernel 20 of 100 ticks
    assertEquals(3000, pct[4]);                           // user 80 less 50 idle
    assertEquals(5000, pct[7]);                           // idle
    VMSCPUManDataObj cpu1 = (VMSCPUManDataObj) modes.vCPUs.elementAt(1);
    assertEquals(-1, cpu1.saveCPUModesDataObj.lModeArr[0]);  // no ticks counted: not yet calculated
  }

  /** CPU 0 active with the given mode counters, CPU 1 stopped. */
  private static Packet sample(DiscoveryTest.Session s, long[] cpu0Modes) {
    Packet p = s.reply(MAC, VMSProgram.ORIG_CPU_MODES);
    p.putInt(46, 2);                              // max CPUs
    p.putLong(106, 3L);                           // configured
    p.putLong(114, 3L);                           // potential
    p.putLong(122, 1L);                           // active
    int at = 130;
    for (int cpu = 0; cpu < 2; cpu++) {
      p.putShort(at, (short) cpu);
      p.put(at + 4, (byte) (cpu == 0 ? 2 : 0));   // state: 2 is running
      for (int k = 0; k < 8; k++) {
        p.putInt(at + 13 + 4 * k, cpu == 0 ? (int) cpu0Modes[k] : 7);
      }
      at += 45;
    }
    p.putInt(at, 0);                              // return register: done
    p.putShort(40, (short) (at + 4 - 40));
    return p;
  }
}
