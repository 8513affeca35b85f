/*
 * Feeds samples into the tally classes and checks, by event key, which events the console's
 * distributor holds; the console's events log is also read. The session comes from
 * EventDistributorTest.startSession. A console stub of its own is activated so it has a
 * distributor and an events log. The VMS node TALLY1 is found after a hand-built hello has been
 * processed by the stub's database. Each test binds its tallies or data objects to that node and
 * that distributor. Tests that change shared configuration or node state restore it in finally.
 */
package com.evnolia.am.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.AvailManDB;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.fs.VMSPageFileDataObj;
import com.evnolia.am.data.vms.mem.VMSMemoryDataObj;
import com.evnolia.am.data.vms.mem.VMSSaveMemoryDataObj;
import com.evnolia.am.data.vms.other.VMSConfig;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.other.VMSSaveSummaryData;
import com.evnolia.am.data.vms.other.VMSSummary;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.data.fix.FixObjectType;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixProcessObj;
import com.evnolia.am.data.fix.VMSFixReport;
import com.evnolia.am.event.bundle.TalliesForAnyProcess;
import com.evnolia.am.event.bundle.TalliesForOneNode;
import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.content.stub.ConnectionInfo;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.old_data.vms.fs.VMSFIDData;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;
import com.evnolia.am.old_data.vms.mem.VMSMemoryData;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Iterator;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Node summary samples against the thresholds of the configuration: an event is raised when a
 * value stays past its threshold for the configured number of samples, and ended when it falls
 * back. The node comes from a hello through the console's own database.
 */
public class TalliesForOneNodeTest {

  /**
   * Set once by discoverNode and shared by every test of the class.
   */
  static ConsoleStub stub;
  static VMSNode node;

  @BeforeClass
  public static void discoverNode() throws Exception {
    // Returns at once when another test class has already built the session.
    EventDistributorTest.startSession();
    SessionHooks sessionHooks = new SessionHooks();
    sessionHooks.setUI(EventDistributorTest.hooks);
    sessionHooks.setINI(EventDistributorTest.hooks);
    stub = ConsoleStub.makeConsoleStub(sessionHooks, new ConnectionInfo("localhost:1", null, true));
    assertTrue(stub.activateStub());   // the console's distributor and its events log

    AvailManDB db = stub.getResources();
    db.declareSessionLiftoff();
    Packet hello = new Packet("hello", 0);
    byte[] mac = {0x08, 0x00, 0x2b, 0x11, 0x22, 0x33};
    // The six MAC bytes are written from offset 6.
    for (int i = 0; i < 6; i++) {
      hello.put(6 + i, mac[i]);
    }
    hello.put(20, (byte) 1);
    putString(hello, 44, "VMSAXP");
    putString(hello, 52, "V8.4    ");
    putString(hello, 60, "TALLY1");
    putString(hello, 76, "AlphaServer");
    hello.putLong(108, 1025L);
    putString(hello, 116, "CLU1");
    putString(hello, 132, "TALLYGROUP");
    hello.putLong(168, 8192L);        // page size and, over it, the disk block size below
    hello.putLong(172, 512L);
    hello.putLong(176, 9L);
    hello.setPacketLength(200);
    hello.decomposeHelloPacket();
    db.processHelloPacket(hello);
    // The node is looked up by the name written at offset 60. It must be found, or no test can
    // run.
    node = (VMSNode) db.getNodeByAmbiguousName("TALLY1");
    assertNotNull(node);
  }

  private static void putString(Packet p, int at, String s) {
    // Only the string's ASCII bytes are written, with no terminator; the bytes after it keep the
    // values the packet already had.
    byte[] b = s.getBytes(StandardCharsets.US_ASCII);
    for (int i = 0; i < b.length; i++) {
      p.put(at + i, b[i]);
    }
  }

  private static File eventsLog() {
    // Logs from earlier runs with the same console ID may also be present, so the newest by
    // modification time is chosen. At least one must exist; activateStub opens it.
    File[] logs = new File(".").listFiles((dir, name) ->
      name.startsWith("AnalyzerEvents_Conn" + stub.getConsoleID() + "_"));
    File newest = logs[0];
    for (File f : logs) {
      newest = (f.lastModified() > newest.lastModified()) ? f : newest;
    }
    return newest;
  }

  private static String eventsLogText() throws Exception {
    return new String(Files.readAllBytes(eventsLog().toPath()), StandardCharsets.ISO_8859_1);
  }

  private static TalliesForOneNode tallies(final EventDistributor distributor) {
    // The instance initializer points the tallies at the given distributor, so raised and ended
    // events land where the test looks.
    return new TalliesForOneNode(node) {
      { aPerConsoleEvents = distributor; }
    };
  }

  /** A summary whose samples the test sets, not collected. */
  private static VMSSummary summary() {
    // A fresh save object lets the test set lModePCT directly, and the empty processData keeps
    // anything from overwriting it.
    return new VMSSummary(node) {
      { save = new VMSSaveSummaryData(); }
      public void processData(Packet packet) { }
    };
  }

  @Test
  public void highInterruptTimeIsRaisedAfterItsOccurrenceCountAndEndedWhenItFallsBack()
      throws Exception {
    final EventDistributor distributor = stub.getDistributor();
    ConfigurationEventDataObj hinter = EventDistributorTest.hooks.vms.getEventDataObj(node, VMSEvent.HINTER);
    int occurrence = hinter.getOccurrence();
    // An occurrence count of 3 means a value must stay past its threshold for three samples. The
    // original count is restored in finally because the configuration is shared.
    hinter.setOccurrence(3);
    try {
      TalliesForOneNode tallies = tallies(distributor);
      VMSSummary summary = summary();
      VMSConfigData config = new VMSConfigData();
      // Events are found by originator key, instance and type; the summary uses instance 0.
      Object key = WrappedTE.createTestKey(tallies.getOriginatorKey(), 0L, VMSEvent.HINTER);

      summary.getSaveDataObj().lModePCT[4] = 5000;    // 50 percent, past the threshold of 10
      tallies.SUMMARY_testEvents(config, summary);
      // After two samples past the threshold the count is not yet reached, so no event is held.
      tallies.SUMMARY_testEvents(config, summary);
      assertNull(distributor.findMatchForKey(key));
      tallies.SUMMARY_testEvents(config, summary);
      assertNotNull(distributor.findMatchForKey(key));
      assertTrue(tallies.bEventFlg);
      // A fourth sample past the threshold keeps the event; no second BEGIN is expected.
      tallies.SUMMARY_testEvents(config, summary);

      summary.getSaveDataObj().lModePCT[4] = 500;     // back under the threshold
      tallies.SUMMARY_testEvents(config, summary);
      // One sample under the threshold ends the event at once.
      assertNull(distributor.findMatchForKey(key));

      // a new run has to reach the count again
      summary.getSaveDataObj().lModePCT[4] = 5000;
      tallies.SUMMARY_testEvents(config, summary);
      tallies.SUMMARY_testEvents(config, summary);
      // Two samples past the threshold again do not raise it. The count restarted from zero after
      // the fall, so it needs three samples again.
      assertNull(distributor.findMatchForKey(key));

      String log = eventsLogText();
      String line = "TALLY1";
      int begins = 0;
      int ends = 0;
      for (String l : log.split("\n")) {
        if (l.contains(line) && l.contains("HINTER")) {
          // The spaces around BEGIN and END keep other words in the line from matching.
          begins += l.contains(" BEGIN ") ? 1 : 0;
          ends += l.contains(" END ") ? 1 : 0;
        }
      }
      assertEquals(1, begins);
      assertEquals(1, ends);
    } finally {
      hinter.setOccurrence(occurrence);
    }
  }

  @Test
  public void eventStillPastItsThresholdIsRaisedAgainAfterThePurgeOfPathLost() throws Exception {
    final EventDistributor distributor = stub.getDistributor();
    TalliesForOneNode tallies = tallies(distributor);
    VMSSummary summary = summary();
    Object key = WrappedTE.createTestKey(tallies.getOriginatorKey(), 0L, VMSEvent.HMPSYN);
    // With the default occurrence, six samples past the threshold are enough to raise HMPSYN.
    summary.getSaveDataObj().lModePCT[6] = 5000;
    for (int i = 0; i < 6; i++) {
      tallies.SUMMARY_testEvents(new VMSConfigData(), summary);
    }
    assertNotNull(distributor.findMatchForKey(key));
    tallies.purgeEvents(summary.createBundleSpec(), stub);   // as the node's path is lost
    assertNull(distributor.findMatchForKey(key));
    for (int i = 0; i < 6; i++) {
      tallies.SUMMARY_testEvents(new VMSConfigData(), summary);
    }
    // The purge also cleared the tally state, so the value, still past its threshold, has to build
    // up again and raise a new event.
    assertNotNull(distributor.findMatchForKey(key));
  }

  @Test
  public void lowWorkingSetQuotaNeedsAFaultRatePastItsThreshold() throws Exception {
    final VMSPIDManDataObj process = new VMSPIDManDataObj();
    process.iEPID = 0x21;
    process.sPrcNam = "FAULTER";
    VMSMemoryDataObj is = new VMSMemoryDataObj();
    is.iWSSize = 2000;                                  // 200 percent of its quota, past 150
    is.iWSQuota = 1000;
    process.vIsWasMemory.add(is);
    process.saveMemoryDataObj = new VMSSaveMemoryDataObj();
    process.saveMemoryDataObj.iTotalRt = 200;           // 2 faults/s, under the 50 of the threshold
    VMSMemoryData memory = new VMSMemoryData(node, new VMSPIDManData(node) {
      // Overridden so the memory data sees only the one test process.
      protected VMSPIDManDataObj newVMSPIDManDataObj() { return null; }
      public Iterator<VMSPIDManDataObj> getPIDMan() { return Collections.singleton(process).iterator(); }
    });
    memory.bFirstTimeFlg = false;
    BundleSelector spec = memory.createBundleSpec();
    TalliesForAnyProcess tallies = new TalliesForAnyProcess(node, spec);
    // Process events are keyed by the process's EPID, here 0x21.
    Object key = WrappedTE.createTestKey(tallies.getOriginatorKey(), 0x21, VMSEvent.LOWSQU);
    for (int i = 0; i < 6; i++) {
      tallies.updateEvents(spec, stub);
    }
    // A working set at 200 percent of its quota does not raise LOWSQU while the fault rate is
    // under its threshold.
    assertNull(stub.getDistributor().findMatchForKey(key));
    process.saveMemoryDataObj.iTotalRt = 30000;         // 300 faults/s, past PRPGFL's 200 too
    for (int i = 0; i < 6; i++) {
      tallies.updateEvents(spec, stub);
    }
    assertNotNull(stub.getDistributor().findMatchForKey(key));
    assertNotNull(stub.getDistributor().findMatchForKey(
      WrappedTE.createTestKey(tallies.getOriginatorKey(), 0x21, VMSEvent.PRPGFL)));
  }

  @Test
  public void swapFileWithFewerFreePagesThanItsThresholdIsRaised() throws Exception {
    VMSPageFileData files = new VMSPageFileData(node, null) {
      protected VMSPageFileDataObj makeLeafDataObj() { return null; }
      protected VMSFIDData makeLeafFIDData(VMSNode maNode, VMSPageFileData maData) { return null; }
      public void processData(Packet packet) { }
    };
    VMSConfigData conf = new VMSConfigData();
    conf.iSwpFilCnt = 1;                                // index 0 is a swap file
    // The node's private config field is set through reflection, so testEvents sees one swap file.
    // It is set back to null in finally.
    Field config = VMSNode.class.getDeclaredField("config");
    config.setAccessible(true);
    config.set(node, new VMSConfig(node, conf));
    try {
      VMSPageFileDataObj swap = new VMSPageFileDataObj();
      swap.aVMSFIDDataObj.sFileName = "SWAPFILE.SYS";
      swap.iBlocksPerPage = 16;
      swap.iTotal = 1000 * 16;                          // 1000 pages, in blocks
      swap.iFree = 400 * 16;                            // 400 free (40%), under the 500 pages of LOSWSP
      // 400 free pages out of 1000 is fewer than the 500 of LOSWSP, so the event is raised under
      // instance 0.
      files.testEvents(swap);
      assertNotNull(stub.getDistributor().findMatchForKey(
        WrappedTE.createTestKey(files.getOriginatorKey(), 0L, VMSEvent.LOSWSP)));
    } finally {
      config.set(node, null);
    }
  }

  @Test
  public void decrementWorkingSetFixEventNamesTheProcessNodeAndNewSize() throws Exception {
    VMSFixProcessObj fix = new VMSFixProcessObj(FixObjectType.ACCESSIBLE, FixType.ADJUST_WS, 0x2B1, -16000, 48000, 0);
    fix.setFixPrimaryStatus(1);
    fix.setFixSecondaryStatus(1);
    // A return value of 32000 is the new size that is expected to appear in the log text.
    fix.setReturnValue(32000);
    assertEquals("Decrement Process Working Set Size Fix successful",
      new VMSFixReport(stub.getDistributor(), node).reportStatus(fix));
    // 2B1 is the process ID 0x2B1 written in hexadecimal.
    String text = "lowering the size for process 2B1 on node TALLY1 to 32000";
    // The events log is written asynchronously, so the test polls up to 100 times, 50 ms apart,
    // before asserting.
    for (int i = 0; i < 100 && !eventsLogText().contains(text); i++) {
      Thread.sleep(50);
    }
    assertTrue(eventsLogText().contains(text));
  }
}
