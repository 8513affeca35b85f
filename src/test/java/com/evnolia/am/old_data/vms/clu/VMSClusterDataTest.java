package com.evnolia.am.old_data.vms.clu;

import static org.junit.Assert.assertEquals;

import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.VMSCluManDataObj;
import com.evnolia.am.data.vms.clu.VMSClusterTransitionDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;

import java.util.Vector;

import org.junit.Test;

/**
 * Cluster Summary data of a VMS node: the cluster transition record
 * (program 2) and the member records (program 1, 40 bytes each) in the
 * collector's layout; a member seen again is updated in place, not added.
 */
public class VMSClusterDataTest {

  private static final int MAC = 0x000a01;

  @Test
  public void transitionAndMembersAreKeptPerSystemId() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC, "CLUNODE");
    VMSClusterTransitionData tran =
        (VMSClusterTransitionData) node.pickDataHandler_NotGUI(VMSProgram.ORIG_CLUTRAN);

    Packet p = s.reply(MAC, VMSProgram.ORIG_CLUTRAN);
    p.putShort(40, (short) 54);
    p.putInt(42, 0x401);                          // SCS id
    p.putInt(46, 0x10001);                        // CSID
    p.putShort(56, (short) 2);                    // cluster quorum
    p.putShort(62, (short) 2);                    // nodes
    s.console.processNonHelloPacket(p);
    VMSClusterTransitionDataObj t = tran.getTranDataObj();
    assertEquals(0x10001L, t.lCSID);
    assertEquals(2, t.iCluQuorum);
    assertEquals(2, t.iNodes);

    s.console.processNonHelloPacket(members(s, new int[][] {{0x401, 1, 2}, {0x402, 1, 10}}));
    s.console.processNonHelloPacket(members(s, new int[][] {{0x402, 2, 2}, {0x401, 1, 2}}));

    Vector all = t.getCluManData();
    assertEquals(2, all.size());
    assertEquals(2, t.iNumNodes);
    VMSCluManDataObj second = (VMSCluManDataObj) all.elementAt(1);
    assertEquals(0x402, second.getSystemID());
    assertEquals(2, second.iVotes);
    assertEquals("MEMBER", second.getStatusString());
    assertEquals("NODE402", second.sSCSName);
  }

  /** A CLUMAN reply: {system id, votes, status} records, then one return register. */
  private static Packet members(DiscoveryTest.Session s, int[][] members) {
    Packet p = s.reply(MAC, VMSProgram.ORIG_CLUMAN);
    int at = 42;
    for (int[] m : members) {
      p.putShort(at, (short) m[0]);
      p.putShort(at + 2, (short) m[1]);
      p.putShort(at + 6, (short) 2);              // quorum
      p.putInt(at + 8, 0x10000 | m[0]);           // CSID
      p.putShort(at + 12, (short) m[2]);
      String name = "NODE" + Integer.toHexString(m[0]);
      p.put(at + 24, (byte) name.length());
      DiscoveryTest.Session.putString(p, at + 25, name, 15);
      at += 40;
    }
    p.putInt(at, 0);
    p.putShort(40, (short) (at + 4 - 40));
    return p;
  }
}
