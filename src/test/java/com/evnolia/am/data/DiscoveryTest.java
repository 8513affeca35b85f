package com.evnolia.am.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.overview.AvailManFrame;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.content.stub.ConnectionInfo;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.persist.PersistDBData;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.old_data.HomeNode;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Node discovery: a hello handed to the console's home node (as the hello
 * processor does) makes a node of the right kind appear in AvailManDB, in its
 * group, keyed by its LAN address; a VMS node's answer to its configuration
 * request makes it configured, or rejected when it refuses the password.
 */
public class DiscoveryTest {

  private static Session session;

  /** The one session of this JVM (the program has one per console). */
  public static synchronized Session session() throws Exception {
    if (session == null) session = new Session();
    return session;
  }

  @BeforeClass
  public static void setUp() throws Exception {
    session();
  }

  @Test
  public void vmsHelloMakesNodeInItsGroupAndRepeatKeepsIt() {
    Packet hello = session.vmsHello("VMSAXP", 0x000101, "ALPHA1", "GROUPA", 0x4711L);
    session.homeNode.considerHelloPacket(hello);

    AvailManDB db = session.resources();
    Node node = db.getFieldNode(hello.getSourceAddress());
    assertNotNull("node for " + hello.getSourceAddress(), node);
    assertTrue(node instanceof VMSNode);
    assertEquals("ALPHA1", node.getNodeName());
    assertEquals("VMSGROUPA", node.getGroupName());
    Group group = db.getGroupByName("VMSGROUPA");
    assertNotNull(group);
    assertTrue(group.getNodeVector().contains(node));
    assertSame(node, db.getNodeByAmbiguousName("ALPHA1"));

    // The same node's next hello finds the node already known.
    Packet again = session.vmsHello("VMSAXP", 0x000101, "ALPHA1", "GROUPA", 0x4711L);
    session.homeNode.considerHelloPacket(again);
    assertSame(node, db.getFieldNode(again.getSourceAddress()));
    assertEquals(1, group.getNodeCount());
  }

  @Test
  public void vmsNodeThatAnswersItsConfigurationRequestIsConfigured() {
    VMSNode node = session.configuredVMSNode(0x000104, "ALPHA4");
    assertEquals(NodeStatus.NODE_STATUS_GOOD_CONDITION_STATE, node.aNodeStatus.getNodeStatus());
    assertEquals(2, node.getNodeConfig().getConfData().iMaxProcCt);
    assertNotNull(node.pickDataHandler_NotGUI(VMSProgram.ORIG_PROC_CPU));
    assertNotNull(node.pickDataHandler_NotGUI(VMSProgram.AM_PROCWATCH));
  }

  @Test
  public void vmsNodeThatRejectsThePasswordIsShownRejected() {
    Packet hello = session.vmsHello("VMSAXP", 0x000105, "ALPHA5", "GROUPR", 0x4715L);
    session.homeNode.considerHelloPacket(hello);
    VMSNode node = (VMSNode) session.resources().getFieldNode(hello.getSourceAddress());
    node.run();
    Packet reject = session.reply(0x000105, VMSProgram.ORIG_RMCONFIG);
    reject.putShort(40, (short) (0x8000 | 36));   // error 36 (no privilege): wrong password
    session.console.processNonHelloPacket(reject);
    assertEquals(NodeStatus.NODE_STATUS_REJECTED_STATE, node.aNodeStatus.getNodeStatus());
    assertEquals(NodeStatus.NODE_SUBSTATUS_PASSWORD_REJECT, node.aNodeStatus.getNodeSubstatus());
  }

  @Test
  public void vmsNodeWhoseExportLibraryIsUnreadableIsShownWithALibraryError() throws Exception {
    File export = new File("VMSDriverProgramExportLibraryAlphaV73.dlib");
    assertTrue(export.createNewFile());          // empty, so it can't be read
    try {
      Packet hello = session.vmsHello("VMSAXP", 0x000110, "ALPHA11", "GROUPE", 0x4720L);
      Session.putString(hello, 52, "V7.3    ", 8);
      session.homeNode.considerHelloPacket(hello);
      Node node = session.resources().getFieldNode(hello.getSourceAddress());
      assertEquals(NodeStatus.NODE_STATUS_REJECTED_STATE, node.aNodeStatus.getNodeStatus());
      assertEquals(NodeStatus.NODE_SUBSTATUS_LIBRARY_ERROR, node.aNodeStatus.getNodeSubstatus());
    } finally {
      export.delete();
    }
  }

  @Test
  public void vmsNodeOfAVersionWithNoLibraryIsShownUnsupported() {
    Packet hello = session.vmsHello("VMSAXP", 0x000111, "ALPHA12", "GROUPE", 0x4721L);
    Session.putString(hello, 52, "V5.5-2  ", 8);
    session.homeNode.considerHelloPacket(hello);
    Node node = session.resources().getFieldNode(hello.getSourceAddress());
    assertNotNull(node);
    assertEquals(NodeStatus.NODE_STATUS_REJECTED_STATE, node.aNodeStatus.getNodeStatus());
    assertEquals(NodeStatus.NODE_SUBSTATUS_UNSUPPORTED_CONFIGURATION, node.aNodeStatus.getNodeSubstatus());
  }

  @Test
  public void registeredVMSNodeSilentForAMinuteIsPathLost() {
    VMSNode node = session.configuredVMSNode(0x000106, "ALPHA6");
    node.run();                                   // registration request
    node.declareRegistrationOK();
    node.run();                                   // polling
    assertEquals(NodeStatus.NODE_STATUS_GOOD_CONDITION_STATE, node.aNodeStatus.getNodeStatus());
    node.zLastResponseTime -= 61;                 // last reply 61 seconds ago
    node.run();
    assertEquals(NodeStatus.NODE_STATUS_PATHLOST_STATE, node.aNodeStatus.getNodeStatus());
    assertFalse(node.isNodeActive());
  }

  @Test
  public void pathLostNodeHelloWithNewNameOrGroupRebuildsItThere() {
    lostVMSNode(0x000107, "ALPHA7");
    Packet renamed = session.vmsHello("VMSAXP", 0x000107, "ALPHA8", "GROUPC", 0x5107L);
    session.homeNode.considerHelloPacket(renamed);
    assertEquals("ALPHA8", session.resources().getFieldNode(renamed.getSourceAddress()).getNodeName());

    session.homeNode.considerHelloPacket(session.vmsHello("VMSAXP", 0x000109, "ALPHA9", "GROUPD", 1L));
    VMSNode moved = lostVMSNode(0x000108, "ALPHA10");
    Packet regrouped = session.vmsHello("VMSAXP", 0x000108, "ALPHA10", "GROUPD", 0x5108L);
    session.homeNode.considerHelloPacket(regrouped);
    assertFalse(session.resources().getGroupByName("VMSGROUPC").getNodeVector().contains(moved));
    assertTrue(session.resources().getGroupByName("VMSGROUPD").getNodeVector()
        .contains(session.resources().getFieldNode(regrouped.getSourceAddress())));
  }

  /** A configured, registered VMS node in group GROUPC that has been silent for a minute. */
  private static VMSNode lostVMSNode(int mac, String nodeName) {
    VMSNode node = session.configuredVMSNode(mac, nodeName);
    node.run();
    node.declareRegistrationOK();
    node.run();
    node.zLastResponseTime -= 61;
    node.run();
    assertFalse(node.isNodeActive());
    return node;
  }

  @Test
  public void ntHelloMakesNTNodeInWNTGroup() {
    Packet hello = session.ntHello("WNTINT", 0x000202, "WINBOX", "GROUPA");
    session.homeNode.considerHelloPacket(hello);

    Node node = session.resources().getFieldNode(hello.getSourceAddress());
    assertNotNull(node);
    assertTrue(node instanceof NTNode);
    assertEquals("WINBOX", node.getNodeName());
    assertEquals("WNTGROUPA", node.getGroupName());
  }

  @Test
  public void helloOfUnknownOSTypeMakesNoNode() {
    Packet hello = session.vmsHello("UNIXAA", 0x000303, "OTHER1", "GROUPB", 1L);
    session.homeNode.considerHelloPacket(hello);
    assertNull(session.resources().getFieldNode(hello.getSourceAddress()));
    assertNull(session.resources().getGroupByName("VMSGROUPB"));
  }

  /**
   * Test helper: the analyzer session set up as AnalyzerSession.setupAfterShow
   * does before the first hello (icon table, settings file, configuration,
   * program library, one console and its home node), without its dialogs and
   * with its overview window never shown; and packets built in the collectors'
   * format, as the collector stand-in writes them.
   */
  public static class Session {
    public AnalyzerSession analyzer;
    public ConsoleStub console;
    public HomeNode homeNode;

    public Session() throws Exception {
      analyzer = new AnalyzerSession(false, false);
      new EventDispatchLock();
      AvailManFrame frame = new AvailManFrame(analyzer);
      set(frame, "aStatusBox", new AM_JLabel("session status"));
      analyzer.setSessionFrame(frame);
      call(analyzer, "setupIconTable");
      PersistDBData persist = new PersistDBData(analyzer);
      if (!persist.findPersistHashTable()) persist.createPersistHashTable();
      call(analyzer, "setupPersistDB");
      File zip = new File("VMSDriverProgramLibrary.zip");
      if (!zip.exists()) {
        try (InputStream in = getClass().getResourceAsStream("/VMSDriverProgramLibrary.zip")) {
          if (in != null) Files.copy(in, zip.toPath());
        }
      }
      call(analyzer, "setupRuntimeDatabases");

      SessionHooks hooks = new SessionHooks();
      hooks.setUI(analyzer);
      hooks.setLog(analyzer);
      hooks.setPrg(analyzer);
      hooks.setINI(analyzer);
      console = ConsoleStub.makeConsoleStub(hooks, new ConnectionInfo("localhost", "9819", true));
      // activateStub without its connection manager: home node, events, known stubs
      call(console, "setupHelloSubsystem_And_EventSubsystem");
      Method grant = ConsoleStub.class.getDeclaredMethod("grantStubForActiveConsole", ConsoleStub.class);
      grant.setAccessible(true);
      grant.invoke(null, console);
      homeNode = console.getHomeNode();
      resources().declareSessionLiftoff();
    }

    public AvailManDB resources() {
      return console.getDB_Hooks().getResources();
    }

    /** A VMS hello (the collector stand-in's offsets) from the given MAC, as the reader hands it on. */
    public Packet vmsHello(String osType, int mac, String nodeName, String groupName, long scsId) {
      Packet p = frame(mac, 1);
      putString(p, 44, osType, 6);
      putString(p, 52, "V8.4    ", 8);
      putString(p, 60, nodeName, 16);
      putString(p, 76, "AlphaServer ES45", 32);
      p.putLong(108, scsId);
      putString(p, 116, "CLUSTER1", 16);
      putString(p, 132, groupName, 16);
      p.putLong(148, 0L);
      p.putInt(156, 1);
      p.putLong(160, 0L);
      p.putInt(168, 8192);
      p.putInt(172, 512);
      p.putInt(176, 9);
      putString(p, 180, "", 16);
      p.setPacketLength(196);
      p.putInt(12, 196 - 20);
      return p;
    }

    /** A version-1 NT hello from the given MAC. */
    public Packet ntHello(String osType, int mac, String nodeName, String groupName) {
      Packet p = frame(mac, 1);
      putString(p, 44, osType, 6);
      p.put(50, (byte) 'S');
      putString(p, 52, "5.0", 8);
      putString(p, 60, nodeName, 16);
      putString(p, 76, "x86 Family 6", 32);
      p.putInt(108, 1);
      p.putInt(112, 0);
      putString(p, 116, groupName, 16);
      putString(p, 132, "SP4", 16);
      putString(p, 148, "2195", 8);
      p.setPacketLength(156);
      p.putInt(12, 156 - 20);
      return p;
    }

    /**
     * A VMS Alpha node (two CPUs, 100000 physical pages, no cluster) that
     * has sent its hello, been asked for its configuration by its own run
     * loop and has answered it (RMCONFIG, VMSConfig's layout).
     */
    public VMSNode configuredVMSNode(int mac, String nodeName) {
      return configuredVMSNode(mac, nodeName, 0);
    }

    /** The same node as a cluster member when csid is not 0. */
    public VMSNode configuredVMSNode(int mac, String nodeName, int csid) {
      Packet hello = vmsHello("VMSAXP", mac, nodeName, "GROUPC", 0x5000L + mac);
      homeNode.considerHelloPacket(hello);
      VMSNode node = (VMSNode) resources().getFieldNode(hello.getSourceAddress());
      node.run();
      Packet p = reply(mac, VMSProgram.ORIG_RMCONFIG);
      p.putShort(40, (short) 0);
      p.putInt(42, 360000);
      p.putInt(54, 512);
      p.putInt(58, 9);
      p.putInt(66, 100000);
      putString(p, 75, "17-DEC-2026 00:00", 39);
      p.putShort(122, (short) 0);
      p.putShort(124, (short) 1);
      p.putLong(126, 3L);
      p.putShort(134, (short) 2);
      p.putInt(148, csid);
      p.putShort(152, (short) 0);
      console.processNonHelloPacket(p);
      return node;
    }

    /** A reply (type 4) from the given MAC for the given program. */
    public Packet reply(int mac, VMSProgram program) {
      Packet p = frame(mac, 4);
      p.put(24, (byte) program.ordinal());
      p.setPacketLength(p.getBuffer().length);
      return p;
    }

    /** An empty frame of the given packet type (byte 20) from the given MAC. */
    public Packet frame(int mac, int type) {
      Packet p = new Packet("test", 0);
      byte[] b = p.getBuffer();
      b[6] = 0x08; b[7] = 0x00; b[8] = 0x2b;
      b[9] = (byte) (mac >> 16); b[10] = (byte) (mac >> 8); b[11] = (byte) mac;
      p.put(20, (byte) type);
      p.setConsole(console);
      return p;
    }

    public static void putString(Packet p, int at, String s, int len) {
      for (int i = 0; i < len; i++) {
        p.put(at + i, (byte) (i < s.length() ? s.charAt(i) : 0));
      }
    }

    private static void set(Object o, String name, Object value) throws Exception {
      for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
        try {
          Field f = c.getDeclaredField(name);
          f.setAccessible(true);
          f.set(o, value);
          return;
        } catch (NoSuchFieldException e) { /* look in the superclass */ }
      }
      throw new NoSuchFieldException(name);
    }

    private static void call(Object o, String name) throws Exception {
      for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
        try {
          Method m = c.getDeclaredMethod(name);
          m.setAccessible(true);
          m.invoke(o);
          return;
        } catch (NoSuchMethodException e) { /* look in the superclass */ }
      }
      throw new NoSuchMethodException(name);
    }
  }
}
