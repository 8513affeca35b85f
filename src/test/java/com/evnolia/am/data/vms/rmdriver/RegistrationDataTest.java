package com.evnolia.am.data.vms.rmdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;

import org.junit.Test;

/**
 * Registration (managed-object program, VMSCoreMOData and RegistrationData):
 * after its configuration a node asks for the registered managed objects; the
 * reply, routed by its user context, fills the registration tables that the
 * cluster tree and the LAN windows look objects up in.
 */
public class RegistrationDataTest {

  private static final int MAC = 0x000801;

  @Test
  public void registrationReplyFillsTablesAndEndsRegistration() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC, "REGNODE");
    node.run();                                   // sends the registration request
    assertTrue(node.isRegistrationSent());
    RegistrationData reg = node.getNodeRegistrationData();

    Packet p = s.reply(MAC, VMSProgram.AM_MO);
    p.putShort(40, (short) 0);
    p.putInt(42, reg.hashCode());                 // request header: user context
    p.putInt(46, 1000);                           //   absolute time
    p.putShort(50, (short) (12 + 24 + 3 * 48));   //   length
    p.put(52, (byte) 12);                         //   offset to the first MH
    p.putInt(54, 1);                              //   status: success
    int mh = 62;
    p.put(mh, (byte) 24);                         // MH: header length
    p.put(mh + 1, (byte) 1);                      //   valid, last
    p.put(mh + 5, (byte) 1);                      //   status: success
    p.putShort(mh + 6, (short) (3 * 48));         //   data length
    p.put(mh + 17, (byte) 3);                     //   records
    p.put(mh + 18, (byte) 1);                     //   parameter version 1.1
    p.put(mh + 19, (byte) 1);
    int at = mh + 24;
    at = record(p, at, "PEA", 0x1001, 1, 2);
    at = record(p, at, "PEB", 0x1002, 1, 0);
    record(p, at, "SCACP", 0x1003, 2, 1);
    s.console.processNonHelloPacket(p);

    assertTrue(node.isRegistrationValid());
    assertFalse(node.isRegistrationSent());
    RegistrationDataObj pea = reg.findByName("PEA");
    assertEquals(0x1001, pea.getHandle());
    assertSame(pea, reg.findByHandle(0x1001));
    assertTrue(pea.checkMinVersion(1, 2));
    assertFalse(reg.findByName("PEB").checkMinVersion(1, 2));
    assertSame(pea, reg.findByName("LAN"));       // the LAN port is PEA
    assertEquals(2, reg.getPhandles().size());    // three-letter P names only
    assertNull(reg.findByName("PEC"));
  }

  /** One 48-byte registration record: name, handle, type, statuses, minor, major. */
  private static int record(Packet p, int at, String name, int handle, int major, int minor) {
    DiscoveryTest.Session.putString(p, at, name, 32);
    p.putInt(at + 32, handle);
    p.putShort(at + 36, (short) 1);
    p.put(at + 38, (byte) 1);
    p.put(at + 39, (byte) 1);
    p.put(at + 40, (byte) minor);
    p.put(at + 41, (byte) major);
    return at + 48;
  }
}
