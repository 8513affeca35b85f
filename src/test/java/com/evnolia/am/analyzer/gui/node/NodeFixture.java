package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.overview.AvailManFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.content.stub.ConnectionInfo;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.persist.PersistDBData;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.task.SessionTimebase;

import java.awt.EventQueue;
import java.awt.Point;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: one analyzer session (its overview window never shown) with one console whose
 * database takes packets laid out as the data collectors send them (see stubs/collector). Hellos
 * go through the console's database, replies through the console's own packet dispatch, as the
 * packet reader threads hand them on.
 */
public final class NodeFixture
{
    public static AnalyzerSession session;
    public static ConsoleStub console;
    private static int nextMac = 0x10;
    private static final java.util.Map<Node, byte[]> MACS = new java.util.HashMap<>();

    private NodeFixture() {}

    /** Builds the session the way AnalyzerSession.setupAfterShow does, without the dialogs. */
    public static synchronized void start() throws Exception
    {
        if (null != console) return;
        // another test may have made the session already, with or without these parts
        session = AnalyzerSession.getSession();
        if (null == session) session = new AnalyzerSession(false, false);
        new EventDispatchLock();
        SessionTimebase.thisCallSetsTimebase();
        if (!(session.getSessionFrame() instanceof AvailManFrame)) {
            AvailManFrame frame = new AvailManFrame(session);
            set(frame, "aStatusBox", new AM_JLabel("session status"));
            session.setSessionFrame(frame);
        }
        if (null == session.getImageByIndex(0)) call(session, "setupIconTable");
        if (null == session.getPersistConfig()) {
            PersistDBData persist = new PersistDBData(session);
            if (!persist.findPersistHashTable()) persist.createPersistHashTable();
            call(session, "setupPersistDB");
        }
        // the analyzer reads its driver program library from the working directory
        java.io.File libraryFile = new java.io.File("VMSDriverProgramLibrary.zip");
        if (!libraryFile.exists()) {
            try (java.io.InputStream in = NodeFixture.class.getResourceAsStream("/VMSDriverProgramLibrary.zip")) {
                if (null != in) java.nio.file.Files.copy(in, libraryFile.toPath());
            }
        }
        if (null == session.getVMSConfigurationData()) call(session, "setupRuntimeDatabases");
        if (null == session.getVMSConfigurationData() || null == session.getVMSProgramLibraryData())
            throw new IllegalStateException("session setup failed");

        SessionHooks hooks = new SessionHooks();
        hooks.setUI(session);
        hooks.setLog(session);
        hooks.setPrg(session);
        hooks.setINI(session);
        console = ConsoleStub.makeConsoleStub(hooks, new ConnectionInfo("localhost", "9819", true));
        // activateStub without its connection manager: hello and event subsystems, then the grant
        Method setup = ConsoleStub.class.getDeclaredMethod("setupHelloSubsystem_And_EventSubsystem");
        setup.setAccessible(true);
        if (!(Boolean) setup.invoke(console)) throw new IllegalStateException("console subsystems");
        Method grant = ConsoleStub.class.getDeclaredMethod("grantStubForActiveConsole", ConsoleStub.class);
        grant.setAccessible(true);
        grant.invoke(null, console);
        console.getResources().declareSessionLiftoff();
    }

    /**
     * A VMS hello: osType VMSAXP, VMSI64 or VMSVAX; csid 0 means no cluster. Members whose CSIDs
     * share the high 16 bits are of one cluster and group.
     */
    public static Node vmsNode(String osType, String nodeName, long csid) throws Exception
    {
        start();
        Packet hello = packet(nextMac++, 1);
        ByteBuffer b = le(hello);
        ascii(b, 44, osType, 6);
        ascii(b, 52, "VMSVAX".equals(osType) ? "V7.3" : "V8.4", 8);
        ascii(b, 60, nodeName, 16);
        ascii(b, 76, "AlphaServer ES45", 32);
        b.putLong(108, 0x401L + nextMac);
        ascii(b, 116, csid == 0 ? "" : "CLU" + (csid >> 16), 16);
        ascii(b, 132, "GRP" + (csid >> 16), 16);   // one group per cluster keeps tests apart
        b.putLong(148, csid >> 16);
        b.putInt(156, (int) csid);
        b.putLong(160, 2000L);
        b.putInt(168, 8192);
        b.putInt(172, 512);
        b.putInt(176, 9);
        ascii(b, 180, "", 16);
        hello.setPacketLength(196);
        hello.decomposeHelloPacket();
        if (!console.getResources().processHelloPacket(hello))
            throw new IllegalStateException("hello refused for " + nodeName);
        return nodeFor(hello);
    }

    /** An NT hello, packet version 1: osType WNTINT or WNTAXP. */
    public static Node ntNode(String osType, String nodeName) throws Exception
    {
        start();
        Packet hello = packet(nextMac++, 1);
        ByteBuffer b = le(hello);
        ascii(b, 44, osType, 6);
        b.put(50, (byte) 'S');
        ascii(b, 52, "5.0", 8);
        ascii(b, 60, nodeName, 16);
        ascii(b, 76, "x86 Family 6", 32);
        b.putInt(108, 1);
        b.putInt(112, 0);
        ascii(b, 116, "GRP", 16);
        ascii(b, 132, "SP4", 16);
        ascii(b, 148, "2195", 8);
        hello.setPacketLength(156);
        hello.decomposeHelloPacket();
        if (!console.getResources().processHelloPacket(hello))
            throw new IllegalStateException("hello refused for " + nodeName);
        return nodeFor(hello);
    }

    /**
     * Answers the node's RMCONFIG request: physical pages, CPU count and CSID at the offsets that
     * VMSConfigData reads. The request itself is left to the node's run loop, so the sent flag
     * that loop would set is set here.
     */
    public static void configure(Node node, long physPages, int cpus, long csid) throws Exception
    {
        Method sent = Node.class.getDeclaredMethod("declareConfigSent");
        sent.setAccessible(true);
        sent.invoke(node);
        Packet reply = reply(node, VMSProgram.ORIG_RMCONFIG);
        ByteBuffer b = le(reply);
        b.putShort(40, (short) 0);
        b.putInt(42, 360000);           // uptime
        b.putInt(54, 512);              // max processes
        b.putInt(58, 9);                // PIX width
        b.putInt(66, (int) physPages);
        ascii(b, 75, "17-DEC-2026 00:00", 39);
        b.putShort(122, (short) 0);
        b.putShort(124, (short) 1);
        b.putLong(126, (1L << cpus) - 1);
        b.putShort(134, (short) cpus);
        b.putInt(148, (int) csid);
        b.putShort(152, (short) (csid == 0 ? 0 : 1));
        reply.setPacketLength(196);
        console.processNonHelloPacket(reply);
    }

    /**
     * Answers a PIDMAN request with one process record (VMSPIDManDataObj layout, 70 bytes at 42)
     * and a zero return register, so no continuation is asked for.
     */
    public static void process(Node node, int pid, int epid, String name) throws Exception
    {
        Packet reply = reply(node, VMSProgram.ORIG_PIDMAN);
        ByteBuffer b = le(reply);
        b.putShort(40, (short) (2 + 70 + 4));
        int r = 42;
        b.putInt(r, pid);
        b.putInt(r + 0x04, epid);
        b.putInt(r + 0x08, 0x00010004);   // UIC
        b.putShort(r + 0x0C, (short) 150);
        b.putShort(r + 0x0E, (short) 150);
        b.put(r + 0x10, (byte) name.length());
        ascii(b, r + 0x11, name, 15);
        b.putInt(r + 0x20, 100000);
        b.putShort(r + 0x24, (short) 300);
        b.putShort(r + 0x26, (short) 300);
        b.putInt(r + 0x28, 500000);
        b.putShort(r + 0x2C, (short) 10);
        b.putInt(r + 0x2E, 4000);
        ascii(b, r + 0x32, "SYSTEM", 12);
        ascii(b, r + 0x3E, "SYSTEM", 8);
        b.putInt(r + 70, 0);
        reply.setPacketLength(r + 74);
        console.processNonHelloPacket(reply);
    }

    /**
     * Answers the node's registration request (managed-object program): one management header
     * holding a 48-byte record per managed object (RegistrationDataObj layout), under the user
     * context the request carried, which is the registration handler's identity.
     */
    public static void register(Node node, String... objects) throws Exception
    {
        Object registration = get(node, "registrationData");
        Packet reply = reply(node, VMSProgram.AM_MO);
        ByteBuffer b = le(reply);
        int mh = 58;
        int data = 48 * objects.length;
        b.putShort(40, (short) 0);
        b.putInt(42, System.identityHashCode(registration));
        b.putInt(46, 1000);                       // absolute time
        b.putShort(50, (short) (8 + 24 + data));  // request header length
        b.put(52, (byte) (mh - 50));              // offset to the first management header
        b.putInt(54, 1);                          // request header status
        b.put(mh, (byte) 24);                     // management header length
        b.put(mh + 1, (byte) 1);                  // valid, no more headers
        b.put(mh + 5, (byte) 1);                  // status
        b.putShort(mh + 6, (short) data);
        b.put(mh + 17, (byte) objects.length);
        b.put(mh + 18, (byte) 1);                 // parameter version 1.1
        b.put(mh + 19, (byte) 1);
        b.putInt(mh + 20, System.identityHashCode(registration));
        for (int i = 0; i < objects.length; i++) {
            int r = mh + 24 + 48 * i;
            ascii(b, r, objects[i], 32);
            b.putInt(r + 32, 0x100 + i);          // handle
            b.putShort(r + 36, (short) 1);
            b.put(r + 38, (byte) 1);
            b.put(r + 39, (byte) 1);
            b.put(r + 40, (byte) 1);
            b.put(r + 41, (byte) 1);
        }
        reply.setPacketLength(mh + 24 + data);
        console.processNonHelloPacket(reply);
    }

    /** Takes the requests queued for the collectors, oldest first, and keeps those to the node. */
    public static java.util.List<Packet> sentRequests(Node node) throws Exception
    {
        @SuppressWarnings("unchecked")
        java.util.Queue<Packet> queue = (java.util.Queue<Packet>) get(console, "writeQueue");
        java.util.List<Packet> out = new java.util.ArrayList<>();
        for (Packet p; null != (p = queue.poll()); )
            if (java.util.Arrays.equals(macOf(node), java.util.Arrays.copyOfRange(p.buffer, 0, 6))) out.add(p);
        return out;
    }

    /** A reply packet from the node for the given program: type 4, program at 24, its MAC at 6. */
    public static Packet reply(Node node, VMSProgram program)
    {
        Packet p = new Packet("test", 0);
        byte[] mac = macOf(node);
        System.arraycopy(mac, 0, p.buffer, 6, 6);
        p.buffer[20] = 4;
        p.buffer[24] = (byte) program.ordinal();
        p.setPacketLength(p.buffer.length);
        return p;
    }

    /** The node's proxy as the node list finds it (group, then member), and its explorer. */
    public static NodeExplorer explorer(Node node, int archKind)
    {
        ContentProxy proxy = proxy(node);
        NodeExplorer explorer = NodeExplorer.getExplorerForNode(node.getContentKey(), false);
        if (null == explorer) {
            explorer = new NodeExplorer(proxy, archKind);
            NodeExplorer.putNodeExplorerToDB(explorer, node.getContentKey());
            // as the context tree does on its configuration notice: group kind 1 VMS, 2 NT
            boolean vms = archKind == 1 || archKind == 2 || archKind == 5;
            explorer.captureConfigAttrs(vms ? 1 : 2, node.getResourceNodeSummaryData().sOSVersion,
                    node.getResourceNodeSummaryData().sHWModel, vms ? 9 : 0);
        }
        return explorer;
    }

    /** A configured Alpha node's window, open on the given tab as the node list opens it. */
    public static NodeFrame openAlpha(Node node, String name, int tab, long csid) throws Exception
    {
        configure(node, 262144, 2, csid);
        NodeExplorer explorer = explorer(node, 2);
        NodeFrame[] frame = new NodeFrame[1];
        EventQueue.invokeAndWait(() -> frame[0] = new VMSAlphaNodeFrame(explorer, new Point(0, 0), name, tab));
        explorer.registerNodeFrame(frame[0]);
        flushEvents();
        return frame[0];
    }

    private static ContentProxy proxy(Node node)
    {
        ContentProxy root = ContentBroker.findAttachableContent(null, 1, console.getName());
        ContentProxy proxy = ContentBroker.findAttachableContentDeep(root,
                1, node.getGroup().getGroupName(), 1, node.getNodeName(), 0, null, 0, null);
        if (null == proxy) throw new IllegalStateException("no proxy for " + node.getNodeName());
        return proxy;
    }

    /** Waits until the event queue has run what was posted before this call. */
    /** The text of each visible row of the tree, as its renderer draws it. */
    public static java.util.List<String> rows(javax.swing.JTree tree) throws Exception
    {
        java.util.List<String> out = new java.util.ArrayList<>();
        EventQueue.invokeAndWait(() -> {
            for (int i = 0; i < tree.getRowCount(); i++) {
                Object last = tree.getPathForRow(i).getLastPathComponent();
                java.awt.Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree, last, false, tree.isExpanded(i), false, i, false);
                java.util.List<String> texts = NodeWindowTest.texts(c);
                out.add(texts.isEmpty() ? "" : String.join(" ", texts).trim());
            }
        });
        return out;
    }

    public static void flushEvents() throws Exception
    {
        for (int i = 0; i < 3; i++) EventQueue.invokeAndWait(() -> { });
    }

    public static ByteBuffer le(Packet p)
    {
        return ByteBuffer.wrap(p.buffer).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static void ascii(ByteBuffer b, int at, String s, int width)
    {
        byte[] v = s.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < width; i++) b.put(at + i, i < v.length ? v[i] : 0);
    }

    private static Packet packet(int macLast, int type)
    {
        Packet p = new Packet("test", 0);
        byte[] mac = {(byte) 0xAA, 0, 4, 0, 0x12, (byte) macLast};
        System.arraycopy(mac, 0, p.buffer, 6, 6);
        p.buffer[20] = (byte) type;
        return p;
    }

    private static Node nodeFor(Packet hello)
    {
        Node node = console.getResources().getFieldNode(hello.convertEthernetAddrToHexString(6));
        if (null == node) throw new IllegalStateException("no node for this hello");
        MACS.put(node, java.util.Arrays.copyOfRange(hello.buffer, 6, 12));
        proxy(node);   // the node lists look up every node that says hello
        return node;
    }

    private static byte[] macOf(Node node)
    {
        byte[] mac = MACS.get(node);
        if (null == mac) throw new IllegalStateException("no MAC for " + node.getNodeName());
        return mac;
    }

    public static Object get(Object o, String name) throws Exception
    {
        Field f = field(o.getClass(), name);
        return f.get(o);
    }

    public static void set(Object o, String name, Object value) throws Exception
    {
        field(o.getClass(), name).set(o, value);
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException
    {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) { /* look in the superclass */ }
        }
        throw new NoSuchFieldException(name);
    }

    private static void call(Object o, String name) throws Exception
    {
        Method m = o.getClass().getDeclaredMethod(name);
        m.setAccessible(true);
        m.invoke(o);
    }
}
