package com.evnolia.am.old_data.vms.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.lock.VMSLockContentionDataObj;
import com.evnolia.am.data.vms.lock.VMSLockResourceDecoderObj;
import com.evnolia.am.data.vms_prog.VMSProgram;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Lock Contention tab data (program 9, 116-byte resource records): resources
 * are kept per RSB across cycles, and those named with a filtered prefix (the
 * console's own AMDS$CONS_COMM lock is always one) are hidden.
 */
public class VMSLockContentionDataTest {

  private static final int MAC = 0x000c01;

  @Test
  public void resourcesAreKeptPerRSBAndFilteredByPrefix() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC, "LOCKNODE");
    VMSLockContentionData locks =
        (VMSLockContentionData) node.pickDataHandler_NotGUI(VMSProgram.ORIG_LOCK_FULL);

    s.console.processNonHelloPacket(cycle(s));
    s.console.processNonHelloPacket(cycle(s));

    Vector<VMSLockContentionDataObj> rsbs = locks.getRSB_List();
    assertEquals(2, rsbs.size());
    VMSLockContentionDataObj app = rsbs.elementAt(0);
    assertEquals(0x1000L, app.lRSB);
    assertEquals("MYAPP_LOCK", app.sResName);
    assertEquals(2, app.zSeenState);                       // seen in both cycles
    assertTrue(app.getIsInteresting());
    VMSLockContentionDataObj console = rsbs.elementAt(1);
    assertFalse(console.getIsInteresting());
  }

  @Test
  public void rdbNamesUnderARootResourceDecode() throws Exception {
    VMSLockContentionDataObj lock = new VMSLockContentionDataObj(null);
    lock.bParResName = new byte[32];
    lock.bParResName[0] = 16;                     // Rdb root: 0xDD 0x00 prefix
    lock.bParResName[1] = (byte) 0xDD;
    lock.sParResName = "";
    VMSLockResourceDecoderObj decoder = new VMSLockResourceDecoderObj();

    lock.bResName = new byte[] {4, 'u', 0, 0, 0};
    lock.sResName = "u";
    assertEquals(VMSLockResourceDecoderObj.DECODE_TYPE_RDB_UTILITY_LOCK, decoder.decodeResourceName(lock));
    lock.bResName = Arrays.copyOf(new byte[] {6, 's', 0, 0, 0, 7, 0, 'L', 'K'}, 32); // name, then what follows it
    assertEquals(VMSLockResourceDecoderObj.DECODE_TYPE_RDB_GLOBAL_BPT_SLOT_LOCK, decoder.decodeResourceName(lock));
    assertEquals(7, decoder.getRdbParams()[0]);
  }

  /** One whole LOCK_FULL reply: two resources, then seven zero return registers. */
  private static Packet cycle(DiscoveryTest.Session s) {
    Packet p = s.reply(MAC, VMSProgram.ORIG_LOCK_FULL);
    int at = 42;
    at = resource(p, at, 0x1000L, "MYAPP_LOCK");
    at = resource(p, at, 0x2000L, "AMDS$CONS_COMM");
    for (int r = 0; r < 7; r++, at += 4) p.putInt(at, 0);
    p.putShort(40, (short) (at - 40));
    return p;
  }

  private static int resource(Packet p, int at, long rsb, String name) {
    p.putLong(at, rsb);
    p.put(at + 8, (byte) 5);                      // granted mode
    p.put(at + 9, (byte) 5);
    p.put(at + 12, (byte) name.length());         // resource name, counted
    DiscoveryTest.Session.putString(p, at + 13, name, 31);
    return at + 116;
  }
}
