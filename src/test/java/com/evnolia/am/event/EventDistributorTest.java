/*
 * Drives an EventDistributor by hand and checks the results of each posted event. The event list
 * sees it through a relay on the shared table, and the events log file is read as text.
 * startSession builds one session for the whole run, and TalliesForOneNodeTest reuses it. It
 * creates the configuration store, the persist table, the VMS configuration, a console stub and a
 * group. It also builds a first distributor, zero, whose shared table feeds ListEditor. Each test
 * gets a new distributor with its own numbered log and node. postOrphan and period stand in for
 * the node's posts and the distributor's periodic task. Escalation to the agent is seen through
 * OpcAgentMessages.log in the working directory.
 */
package com.evnolia.am.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.config.ConfigurationFactoryAM;
import com.evnolia.am.config.ConfigurationDataObj;
import com.evnolia.am.config.NTConfigurationData;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.config.escalation.ConfigurationEscalationDataObj;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.ConfigurationEventObj;
import com.evnolia.am.config.event.EventActions;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.persist.PersistDBData;
import com.evnolia.am.lib.persist.SessionINI_Hooks;
import com.evnolia.am.lib.content.stub.ConnectionInfo;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.task.ResponseCommandThread;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.eventlist.AvailEventFilter;

import java.awt.Frame;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Events posted by a node on its console's EventDistributor: the event list relay, the events
 * log, expiry, suppression and retention, and escalation to the management-console agent.
 * The configuration is the program's own, created as on a first run in the working directory.
 */
public class EventDistributorTest {

  /** Session services the program's classes ask for; alerts are kept for the tests. */
  static final class Hooks implements SessionUI_Hooks, SessionINI_Hooks {
    /**
     * Kept so that tests can assert on the alerts the program raises.
     */
    final List<String> alerts = new ArrayList<String>();
    /**
     * Both fields stay null until startSession sets them, so the getters below return null before
     * the session is built.
     */
    PersistDBData persist;
    VMSConfigurationData vms;
    public void postStatus(String msg) { }
    public void issueSessionAlert(String msg) { alerts.add(msg); }
    public void issueSessionMessage(String msg) { }
    /**
     * Any confirmation the code asks for is answered yes.
     */
    public boolean getUserConfirm(Frame parent, String message) { return true; }
    public Frame getMasterFrame() { return null; }
    public String getInfoFullName() { return "test"; }
    public boolean isNTNode() { return false; }
    public boolean isOtherNode() { return true; }
    public boolean isVMSNode() { return false; }
    public boolean isCrippledNode() { return false; }
    public VMSConfigurationData getVMSConfigurationData() { return vms; }
    public NTConfigurationData getNTConfigurationData() { return null; }
    public PersistDBData getPersistConfig() { return persist; }
  }

  /** A node of a VMS group, posting on the distributor of the test. */
  static final class TestNode extends Node {
    private final String name;
    private final Group group;
    private final VMSConfigurationEventObj events;
    EventDistributor distributor;

    TestNode(ConsoleStub console, String name, Group group) {
      super(console);
      this.name = name;
      this.group = group;
      // The event configuration is read from hooks.vms, so startSession must have run before any
      // node is built.
      events = new VMSConfigurationEventObj(hooks.vms, this);
    }
    public void postConstructorTasks() { }
    public void processData(Packet packet) { }
    public void formatNodeStatusTooltip(StringBuffer sb) { }
    @Override public String getNodeName() { return name; }
    @Override public Group getGroup() { return group; }
    @Override public VMSConfigurationData getConfigurationData() { return hooks.vms; }
    @Override public ConfigurationEventObj getEventData() { return events; }
    /**
     * A new hooks object is returned on each call, and it reads the distributor field at call
     * time. This way a distributor assigned after construction, as newConsole does, is used.
     */
    @Override public SessionAE_Hooks getAE_Hooks() {
      return new SessionAE_Hooks() {
        public EventDistributor getDistributor() { return distributor; }
      };
    }
  }

  /** Keeps the last event list update the relay hands to the event list. */
  static final class ListEditor implements ModelEditor {
    /**
     * Written by the thread that delivers the edit and read by the test after period has flushed
     * the Swing queue.
     */
    volatile Vector<AvailEventElement> last;
    @SuppressWarnings("unchecked")
    public void performEdit(EditAction edit) {
      RelayBurst burst = (RelayBurst) edit;
      // Only monolithic updates carry the whole list, so other edit codes are ignored and last
      // always holds a complete list.
      if (RelayBurst.MONOLITHIC_UPDATE == burst.getEditCode()) {
        last = burst.getDataList();
      }
    }
  }

  static Hooks hooks;
  static ConsoleStub console;
  static Group group;
  static ListEditor editor = new ListEditor();
  /**
   * Numbers each test's log file and node name, so tests never share a log or a node.
   */
  static int logCount = 0;
  /**
   * The first distributor built. period calls its checkLocalEventTableDepot because the event list
   * is fed from its table.
   */
  static EventDistributor zero;

  TestNode node;
  EventDistributor distributor;
  File log;

  @BeforeClass
  public static synchronized void startSession() throws Exception {
    if (null != hooks) {
      return;                           // one session for every test class of the run
    }
    // keep the periodic task out of the way; the tests call run() and checkQueue() themselves
    EventTimers.EVENT_DISTRIBUTOR_PERIOD = 3600000;
    // the session the program's icons come from, with blank images
    AnalyzerSession session = new AnalyzerSession(false, false);
    // The session's private image set is replaced with blank images, so icon lookups find an image
    // without loading any files.
    Field images = AnalyzerSession.class.getDeclaredField("vImageSet");
    images.setAccessible(true);
    Image[] blank = new Image[51];
    Arrays.fill(blank, new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
    images.set(session, blank);
    new EventDispatchLock();            // installed by the session before anything is built
    hooks = new Hooks();
    // The order matters: the factory is registered over the store, the persist table is created
    // and read, and only then is the configuration loaded. A result of 0 from
    // loadConfigurationData is expected, and VMSConfigurationData is built over the loaded store.
    ConfigurationDataObj store = new ConfigurationDataObj(hooks, hooks);
    ConfigurationFactoryAM.createAndRegister(store);
    hooks.persist = new PersistDBData(hooks);
    assertTrue(hooks.persist.createPersistHashTable());
    assertTrue(hooks.persist.readPersistHashTable("test"));
    assertEquals(0, store.loadConfigurationData());
    hooks.vms = new VMSConfigurationData("test", store);

    SessionHooks sessionHooks = new SessionHooks();
    sessionHooks.setUI(hooks);
    sessionHooks.setINI(hooks);
    // The stub is built over the same hooks as the configuration, so the program's classes find
    // this configuration through it.
    console = ConsoleStub.makeConsoleStub(sessionHooks, new ConnectionInfo("localhost:9819", null, true));
    group = new Group("VMS" + "TESTGROUP", console);

    // the first distributor owns the shared event table that the event list listens to
    zero = new EventDistributor(hooks);
    // The relay is attached to the shared event content and passes each update to editor, where
    // period reads it.
    AvailEventFilter relay = new AvailEventFilter(editor, null);
    ContentBroker.findAttachableContent(null, 2, null)
      .attachListener(null, relay, "com.evnolia.am.lib.content.ContentRelay");

    // events expire after a whole tick; let two pass
    SessionTimebase.thisCallSetsTimebase();
    Thread.sleep(2100);
    ResponseCommandThread.getMillisSinceReady();
  }

  @Before
  public void newConsole() {
    // A new distributor per test keeps events from one test out of the next. Opening its log must
    // succeed, because logText reads that file.
    distributor = new EventDistributor(hooks);
    log = new File("AnalyzerEvents_Test" + (++logCount) + ".log");
    assertTrue(distributor.openEventsLog(log.getName()));
    node = new TestNode(console, "NODE" + logCount, group);
    node.distributor = distributor;
    // Agent escalation is switched off for every test. The agent tests switch it on and then off
    // again in their finally blocks.
    escalation().setDoOv(false);
  }

  private ConfigurationEscalationDataObj escalation() {
    return hooks.vms.getEscalationDataObj(node);
  }

  private String logText() throws Exception {
    // ISO-8859-1 maps every byte to a character, so reading the log never fails on its contents.
    return new String(Files.readAllBytes(log.toPath()), StandardCharsets.ISO_8859_1);
  }

  /** Post an orphan event the way Node.postOrphanEvent does, with a chosen expiry. */
  private WrappedTE postOrphan(VMSEvent type, int expireDelta, long tag) {
    ThresholdEvent te = new ThresholdEvent(node, null, type, node.getNodeName());
    // The key combines the tag and the event type. A null ticket means nothing is posted and null
    // is returned; the suppression test expects this when tag 4 with HINTER is posted a second
    // time while its event is still held.
    Object ticket = distributor.updateExpiration(WrappedTE.createTestKey(0L, tag, type), expireDelta);
    if (null == ticket) {
      return null;
    }
    WrappedTE wrap = new WrappedTE(te, expireDelta, node, tag);
    distributor.postEvent(wrap, ticket);
    return wrap;
  }

  /** One period of the distributor, then what the event list was given. */
  private Vector<AvailEventElement> period() throws Exception {
    ResponseCommandThread.getMillisSinceReady();
    // Cleared first, so a period that produces no monolithic update returns null instead of the
    // previous list.
    editor.last = null;
    distributor.checkQueue();
    // the event list is fed from the shared table of the first distributor
    zero.checkLocalEventTableDepot();
    // An empty task is run and waited for on the Swing thread, so edits queued before it are
    // delivered before last is read.
    SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
    return editor.last;
  }

  /**
   * The list is shared by every test of the run, so it is filtered by node name to keep only this
   * test's events.
   */
  private static List<AvailEventElement> forNode(Vector<AvailEventElement> list, String nodeName) {
    List<AvailEventElement> found = new ArrayList<AvailEventElement>();
    for (AvailEventElement e : list) {
      if (nodeName.equals(e.aNodeName)) {
        found.add(e);
      }
    }
    return found;
  }

  @Test
  public void postedEventReachesEventListAndLog() throws Exception {
    node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.HINTER, node.getNodeName()));
    // posting the same event again renews it instead of adding another
    node.postOrphanEvent(new ThresholdEvent(node, null, VMSEvent.HINTER, node.getNodeName()));

    List<AvailEventElement> shown = forNode(period(), node.getNodeName());
    assertEquals(1, shown.size());
    assertEquals(VMSEvent.HINTER, shown.get(0).getEvent());
    assertEquals(AvailEventElement.WTE_NEUTRAL_KIND, shown.get(0).zKind);
    assertEquals(node.getNodeName() + " interrupt mode time is high", shown.get(0).aDescription);

    String text = logText();
    assertTrue(text.contains("Log opened at"));
    // A single BEGIN shows that the second post renewed the first event instead of logging a new
    // one.
    assertEquals(1, count(text, "BEGIN"));
    assertTrue(text.contains(node.getNodeName()));
  }

  @Test
  public void canceledDurableEventLeavesListAndIsLogged() throws Exception {
    // The returned wrapper is used later to look the event up with findMatch.
    WrappedTE wrap = node.postEventWithWrapper(
      new ThresholdEvent(node, null, VMSEvent.HINTER, node.getNodeName()));
    assertNotNull(wrap);
    assertEquals(1, forNode(period(), node.getNodeName()).size());

    // Removing by event code cancels the held event. It leaves the distributor and the list, and a
    // CANCELD line is written.
    node.removeEventForCode(VMSEvent.HINTER);
    assertNull(distributor.findMatch(wrap));
    assertEquals(0, forNode(period(), node.getNodeName()).size());
    assertTrue(logText().contains("CANCELD"));
  }

  @Test
  public void cancelingAnImpostorDropsTheListedEvent() throws Exception {
    WrappedTE listed = node.postEventWithWrapper(
      new ThresholdEvent(node, null, VMSEvent.HINTER, node.getNodeName()));
    // another wrap under the same key, never posted
    WrappedTE impostor = new WrappedTE(
      new ThresholdEvent(node, null, VMSEvent.HINTER, node.getNodeName()), 900, node, node);
    // The test expects that canceling through an equal key drops the listed wrapper, with no
    // CANCELD line in the log.
    distributor.markCanceled(impostor);
    assertNull(distributor.findMatch(listed));
    assertEquals(0, count(logText(), "CANCELD"));
  }

  @Test
  public void expiredEventIsRemovedUnlessRetained() throws Exception {
    // An expiry delta of -100000 is already past, while 3600 keeps an event alive. Tags 1, 2 and 3
    // give three separate keys.
    WrappedTE expiring = postOrphan(VMSEvent.HINTER, -100000, 1L);
    WrappedTE retained = postOrphan(VMSEvent.HIPINT, -100000, 2L);
    WrappedTE lasting = postOrphan(VMSEvent.HMPSYN, 3600, 3L);
    period();                           // reported once, so it can be acted on
    distributor.retain(retained.getSequenceNum());

    // The second period expires both past events. The unretained one is dropped, and the retained
    // one stays in state EXPIRED. The list therefore shows 2 events for this node (retained and
    // lasting), and the log has one EXPIRED line for each expired event.
    Vector<AvailEventElement> shown = period();
    assertNull(distributor.findMatch(expiring));
    assertNotNull(distributor.findMatch(lasting));
    assertNotNull(distributor.findMatch(retained));
    assertEquals(WrappedTE.SILO_STATE_EXPIRED, retained.getSiloState());
    List<AvailEventElement> mine = forNode(shown, node.getNodeName());
    assertEquals(2, mine.size());
    assertEquals(2, count(logText(), "EXPIRED"));

    // releasing an expired retained event drops it
    distributor.release(retained.getSequenceNum());
    assertNull(distributor.findMatch(retained));
  }

  @Test
  public void suppressedEventStaysSilencedWhileItIsRenewed() throws Exception {
    WrappedTE wrap = postOrphan(VMSEvent.HINTER, 3600, 4L);
    assertEquals(1, forNode(period(), node.getNodeName()).size());
    distributor.suppress(wrap.getSequenceNum());
    // A suppressed event is taken off the list but is still held by the distributor.
    assertEquals(0, forNode(period(), node.getNodeName()).size());
    // the condition goes on: the post renews the silenced event instead of raising it again
    assertNull(postOrphan(VMSEvent.HINTER, 3600, 4L));
    assertEquals(0, forNode(period(), node.getNodeName()).size());
    assertNotNull(distributor.findMatch(wrap));
    assertEquals(1, count(logText(), "BEGIN"));
  }

  @Test
  public void agentEscalationHonoursSeverityThreshold() throws Exception {
    // Deleted first, so the file can exist afterwards only if this test's message was written.
    File agentLog = new File("OpcAgentMessages.log");
    agentLog.delete();
    ConfigurationEscalationDataObj esc = escalation();
    esc.setDoOv(true);
    // The threshold is 50 and the severities are 49 and 50. Only HINTER reaches the threshold,
    // which shows that a severity equal to the threshold is escalated. With an escalation time of
    // 1, the 1100 ms sleep lets the second period send it.
    esc.setOvSeverityThreshold(50);
    esc.setOvEscalationTime(1);
    ConfigurationEventDataObj low = hooks.vms.getEventDataObj(node, VMSEvent.HIPINT);
    ConfigurationEventDataObj high = hooks.vms.getEventDataObj(node, VMSEvent.HINTER);
    int lowSeverity = low.getSeverity();
    int highSeverity = high.getSeverity();
    low.setAction(EventActions.OPENVIEW, true);
    high.setAction(EventActions.OPENVIEW, true);
    low.setSeverity(49);
    high.setSeverity(50);
    // The configuration is shared by every test, so the actions and original severities are
    // restored in finally.
    try {
      postOrphan(VMSEvent.HIPINT, 3600, 5L);
      postOrphan(VMSEvent.HINTER, 3600, 6L);
      period();
      Thread.sleep(1100);
      period();
      // The agent writes asynchronously. The test waits up to 5 seconds for the file to appear,
      // then 200 ms more so the write can finish.
      long deadline = System.currentTimeMillis() + 5000;
      while (!agentLog.exists() && System.currentTimeMillis() < deadline) {
        Thread.sleep(50);
      }
      Thread.sleep(200);
      String sent = new String(Files.readAllBytes(agentLog.toPath()), StandardCharsets.ISO_8859_1);
      // Each message contains application= once, so this counts the messages sent: one.
      assertEquals(1, count(sent, "application="));
      assertTrue(sent.contains("object=HINTER"));
      // A severity of 50 is expected to be sent as minor.
      assertTrue(sent.contains("severity=minor"));
      assertFalse(sent.contains("HIPINT"));
    } finally {
      low.setAction(EventActions.OPENVIEW, false);
      high.setAction(EventActions.OPENVIEW, false);
      low.setSeverity(lowSeverity);
      high.setSeverity(highSeverity);
      esc.setDoOv(false);
    }
  }

  @Test
  public void agentSendFailureLeavesLaterEventsSent() throws Exception {
    File agentLog = new File("OpcAgentMessages.log");
    agentLog.delete();
    // A directory takes the place of the file, so the agent cannot write the first message there.
    assertTrue(agentLog.mkdir());       // the agent can't record the first message
    ConfigurationEscalationDataObj esc = escalation();
    esc.setDoOv(true);
    esc.setOvSeverityThreshold(0);
    esc.setOvEscalationTime(1);
    ConfigurationEventDataObj hinter = hooks.vms.getEventDataObj(node, VMSEvent.HINTER);
    hinter.setAction(EventActions.OPENVIEW, true);
    try {
      postOrphan(VMSEvent.HINTER, 3600, 7L);
      period();
      Thread.sleep(1100);
      boolean failed = false;
      // The test polls up to 100 periods, 50 ms apart, for the OVOERR event to appear in the list.
      for (int i = 0; i < 100 && !failed; i++) {
        for (AvailEventElement e : forNode(period(), node.getNodeName())) {
          failed |= VMSEvent.OVOERR == e.getEvent();
        }
        Thread.sleep(50);
      }
      assertTrue(failed);
      // Once the directory is removed, the agent can write again. Tag 8 gives a new event that
      // must still be sent after the earlier failure.
      agentLog.delete();
      postOrphan(VMSEvent.HINTER, 3600, 8L);
      period();
      Thread.sleep(1100);
      period();
      for (int i = 0; i < 100 && !agentLog.isFile(); i++) {
        Thread.sleep(50);
      }
      assertTrue(agentLog.isFile());
    } finally {
      hinter.setAction(EventActions.OPENVIEW, false);
      esc.setDoOv(false);
      agentLog.delete();
    }
  }

  private static int count(String text, String word) {
    int n = 0;
    // The search resumes one character after each match, so overlapping occurrences are counted
    // too.
    for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + 1)) {
      n++;
    }
    return n;
  }
}
