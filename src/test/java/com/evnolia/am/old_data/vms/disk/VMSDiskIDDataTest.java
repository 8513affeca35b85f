/*
 * Checks the VMS disk handlers by feeding hand-built replies through a DiscoveryTest session's
 * console and reading back what the handlers keep. Disk list records are 56 bytes each, written by
 * disk(). Disk status records are 21 bytes, with the UCB at offset 0 and a flag word at offset 17,
 * and they are matched to list entries by UCB. Each test makes its own session and a node with its
 * own MAC.
 */
package com.evnolia.am.old_data.vms.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;

import org.junit.Test;

/**
 * Disks of a VMS node: the disk list (program 5, VMSDiskManData) and the disk
 * status (program 4, VMSDiskIDData) in the collector's layouts give the device
 * names the Disk tab shows, and drop disks that are no longer reported; the
 * disk status handler asks for fewer disks after a CPU-time stop.
 */
public class VMSDiskIDDataTest {

  /**
   * One MAC per test: the CPU-time test uses this one, the list test MAC2 and the dead-node test
   * MAC3.
   */
  private static final int MAC = 0x000601;
  private static final int MAC2 = 0x000602;
  private static final int MAC3 = 0x000603;

  @Test
  public void diskListAndStatusGiveDeviceNamesAndDroppedDisksGo() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC2, "DISKNODE2");
    VMSDiskManData disks = (VMSDiskManData) node.pickDataHandler_NotGUI(VMSProgram.ORIG_DISKMAN);

    Packet list = s.reply(MAC2, VMSProgram.ORIG_DISKMAN);
    int at = 42;
    at = disk(list, at, 0x100, "DKA", 1, 100, "", "USER1");
    at = disk(list, at, 0x200, "DKB", 0, 0, "NODEA", "PAGESWAP");
    // The length word at offset 40 covers the records from offset 42 plus 14 more bytes: two
    // 56-byte records end at 154, giving 154 + 12 - 42 + 2 = 126.
    list.putShort(40, (short) (at + 12 - 42 + 2));
    s.console.processNonHelloPacket(list);

    Packet status = s.reply(MAC2, VMSProgram.ORIG_DISK_ID);
    at = 42;
    for (int ucb : new int[] {0x100, 0x200}) {
      status.putInt(at, ucb);
      // Only the UCB and this flag word are set; the rest of each 21-byte status record stays
      // zero.
      status.putInt(at + 17, 0x800);             // name with its allocation class or node
      at += 21;
    }
    status.putShort(40, (short) (at + 12 - 42 + 2));
    s.console.processNonHelloPacket(status);

    // The name is built from the list fields: allocation class 1, no path and unit 100 give $1$
    // before DKA100, while class 0 with path NODEA gives NODEA$ before DKB0.
    assertEquals("$1$DKA100", disks.findDataObjByUCB(0x100).diskIDDataObj.sDeviceName);
    assertEquals("NODEA$DKB0", disks.findDataObjByUCB(0x200).diskIDDataObj.sDeviceName);
    // The second disk, whose volume label is PAGESWAP, is expected to be flagged as a secondary
    // page/swap disk.
    assertTrue(disks.findDataObjByUCB(0x200).isaSecPageSwapDisk);

    list = s.reply(MAC2, VMSProgram.ORIG_DISKMAN);
    // A later list that holds only UCB 0x100 must drop UCB 0x200 from the handler.
    at = disk(list, 42, 0x100, "DKA", 1, 100, "", "USER1");
    list.putShort(40, (short) (at + 12 - 42 + 2));
    s.console.processNonHelloPacket(list);
    assertNotNull(disks.findDataObjByUCB(0x100));
    assertNull(disks.findDataObjByUCB(0x200));
  }

  /** One 56-byte disk list record. */
  private static int disk(Packet p, int at, int ucb, String name, int allocls, int unit,
                          String path, String volume) {
    p.putInt(at, ucb);
    p.put(at + 4, (byte) name.length());
    DiscoveryTest.Session.putString(p, at + 5, name, 15);
    p.putInt(at + 20, allocls);
    p.putShort(at + 24, (short) unit);
    p.put(at + 28, (byte) path.length());
    DiscoveryTest.Session.putString(p, at + 29, path, 15);
    DiscoveryTest.Session.putString(p, at + 44, volume, 12);
    return at + 56;
  }

  @Test
  public void deadClusterNodeTakesBackItsMountsPastANamelessDisk() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC3, "DISKNODE3", 0x10003);
    VMSDiskIDData handler = (VMSDiskIDData) node.pickDataHandler_NotGUI(VMSProgram.ORIG_DISK_ID);

    Packet list = s.reply(MAC3, VMSProgram.ORIG_DISKMAN);
    int at = disk(list, 42, 1, "DKA", 1, 100, "", "USER1");   // no status yet, so no name
    at = disk(list, at, 2, "DKB", 1, 200, "", "USER2");
    list.putShort(40, (short) (at + 12 - 42 + 2));
    s.console.processNonHelloPacket(list);

    Packet status = s.reply(MAC3, VMSProgram.ORIG_DISK_ID);
    status.putInt(42, 2);
    status.putInt(42 + 17, 0x3803);                  // mounted, name with its allocation class
    // A single 21-byte status record, for UCB 2 only: 21 + 12 + 2 = 35.
    status.putShort(40, (short) (21 + 12 + 2));
    s.console.processNonHelloPacket(status);         // names the disk
    s.console.processNonHelloPacket(status);         // counts the named disk's mount
    // Name $1$DKB200 comes from class 1 and unit 200; the mount is counted against DISKNODE3.
    assertEquals(1, node.getGroup().setMountCount("$1$DKB200", 0, "DISKNODE3"));

    handler.handleContentChange(3004, null);          // the node has gone away
    // After the content change the count for the same disk and node is back to 0, while disk 1
    // stays without a name.
    assertEquals(0, node.getGroup().setMountCount("$1$DKB200", 0, "DISKNODE3"));
  }

  @Test
  public void cpuTimeExpiredCutsTheUCBLimitOfTheNextRequest() throws Exception {
    DiscoveryTest.Session s = DiscoveryTest.session();
    VMSNode node = s.configuredVMSNode(MAC, "DISKNODE");
    VMSDiskIDData handler = (VMSDiskIDData) node.pickDataHandler_NotGUI(VMSProgram.ORIG_DISK_ID);

    Packet request = new Packet("request", 0);
    // Offset 76 of a request holds the UCB limit; before any error, modifyPacket leaves 1500 as it
    // is.
    request.putInt(76, 1500);
    handler.modifyPacket(request);
    assertEquals(1500, request.getInt(76));

    Packet error = s.reply(MAC, VMSProgram.ORIG_DISK_ID);
    // The length word with its top bit set carries error code 8364, which this test uses as the
    // CPU-time stop.
    error.putShort(40, (short) (0x8000 | 8364));
    s.console.processNonHelloPacket(error);

    request = new Packet("request", 1);
    handler.modifyPacket(request);
    // After that error the next request's limit drops to 1000, and the word at offset 1000 stays
    // zero.
    assertEquals(1000, request.getInt(76));
    assertEquals(0, request.getInt(1000));
  }
}
