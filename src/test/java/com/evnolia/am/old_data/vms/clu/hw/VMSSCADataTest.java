package com.evnolia.am.old_data.vms.clu.hw;

import static org.junit.Assert.assertEquals;

import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.VMSCDTObj;
import com.evnolia.am.data.vms.clu.hw.VMSSCASumDataObj;
import com.evnolia.am.data.vms.clu.hw.VMSSaveCDTSumDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;

import org.junit.Test;

/**
 * SCA summary (program 19, 18-byte port records) and CDT summary (program 0, 88-byte connection
 * records under their port) of the Cluster Summary tree: each connection's counters reach the
 * values the tree shows from the series that brought them, and the port sums its connections.
 */
public class VMSSCADataTest {

  private static final int MAC = 0x000d01;
  private static final int MAC2 = 0x000d02;

  @Test
  public void connectionCountersAreShownFromTheSeriesThatBroughtThem() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC, "SCANODE");

    VMSSCASumDataObj port = port(s, node, MAC);
    assertEquals("PEA0", port.sPortName);

    s.console.processNonHelloPacket(cdt(s, MAC, 500, 1000));
    s.console.processNonHelloPacket(cdt(s, MAC, 800, 1100));

    VMSCDTObj connection = (VMSCDTObj) port.getCDTSumData().elementAt(0);
    VMSSaveCDTSumDataObj shown = connection.saveCDTSumDataObj;
    assertEquals("VMS$DISK_CL_DRVR", shown.sLProcNam.trim());
    assertEquals(800, shown.iMsgSent);
    assertEquals(2, shown.iBytSent);                  // 2048 bytes shown in k-bytes
    assertEquals(800, port.iMsgSent);
  }

  @Test
  public void connectionMissingFromLaterSeriesKeepsItsKBytes() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC2, "SCANODE2");
    VMSSCASumDataObj port = port(s, node, MAC2);

    s.console.processNonHelloPacket(cdt(s, MAC2, 500, 1000));
    s.console.processNonHelloPacket(noCdt(s, MAC2));        // the connection is gone for a while
    s.console.processNonHelloPacket(noCdt(s, MAC2));

    VMSCDTObj connection = (VMSCDTObj) port.getCDTSumData().elementAt(0);
    assertEquals(2, connection.saveCDTSumDataObj.iBytSent); // 2048 bytes, still in k-bytes
    assertEquals(2, port.iBytSent);
  }

  /** One SCA series with port 0x1000 ("PEA0"); returns that port's summary. */
  private static VMSSCASumDataObj port(DiscoveryTest.Session s, VMSNode node, int mac) {
    Packet sca = s.reply(mac, VMSProgram.ORIG_SCA_SUMMARY);
    sca.putInt(42, 0x1000);                        // PB
    sca.putShort(46, (short) 0x401);               // SCS id
    sca.putShort(48, (short) 1);                   // state
    sca.putInt(50, 2);                             // type
    DiscoveryTest.Session.putString(sca, 54, "PEA0", 4);
    sca.putInt(60, 0);                             // return register: done
    sca.putShort(40, (short) (2 + 18 + 4));
    s.console.processNonHelloPacket(sca);
    return (VMSSCASumDataObj) ((VMSSCASumData)
        node.pickDataHandler_NotGUI(VMSProgram.ORIG_SCA_SUMMARY)).getSCASumVector().elementAt(0);
  }

  /** A CDT series without records. */
  private static Packet noCdt(DiscoveryTest.Session s, int mac) {
    Packet p = s.reply(mac, VMSProgram.ORIG_CDT_SUMMARY);
    for (int at = 42; at < 54; at += 4) p.putInt(at, 0);
    p.putShort(40, (short) (54 - 40));
    return p;
  }

  /** One CDT series: a connection on port 0x1000 with the given sent count at the given time. */
  private static Packet cdt(DiscoveryTest.Session s, int mac, int sent, int ticks) {
    Packet p = s.reply(mac, VMSProgram.ORIG_CDT_SUMMARY);
    int at = 42;
    p.putInt(at, 0x1000);
    p.putInt(at + 4, 0x2000);                      // CDT
    p.putShort(at + 8, (short) 1);
    DiscoveryTest.Session.putString(p, at + 12, "VMS$DISK_CL_DRVR", 16);
    DiscoveryTest.Session.putString(p, at + 28, "MSCP$DISK", 16);
    p.putInt(at + 44, sent);
    p.putInt(at + 48, sent / 2);
    p.putInt(at + 64, 2048);
    p.putInt(at + 84, ticks);
    at += 88;
    for (int r = 0; r < 3; r++, at += 4) p.putInt(at, 0);
    p.putShort(40, (short) (at - 40));
    return p;
  }
}
