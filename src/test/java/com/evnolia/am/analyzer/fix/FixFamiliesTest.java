/*
 * Checks three fix families end to end. The dialog's apply sends a request; the test picks it out
 * of the node's sent requests, forges the node's reply, feeds it to NodeFixture.console and waits
 * for the tab's return status text. Each test runs two rounds on one dialog, a success reply then
 * a failure reply, and clears the sent requests before each apply so the match comes from that
 * round. The node and disk fixes are trap requests answered through fixReply; the virtual circuit
 * fix is a managed-object request whose reply is built field by field against the header found by
 * actionHeader.
 */
package com.evnolia.am.analyzer.fix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.node.DiskItemSnap;
import com.evnolia.am.analyzer.gui.node.DiskListActionListener;
import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * The node, disk and LAN/SCA fix families: the dialog applied sends its request, and the node's
 * reply, success or failure, ends up in the tab's return status as the fix handlers word it.
 */
public class FixFamiliesTest
{
    @Test(timeout = 120000)
    public void adjustQuorumSendsTheSystemTrapAndShowsTheReplyStatus() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "FIXQ", 0);
        NodeFixture.configure(node, 65536, 1, 0);
        NodeExplorer explorer = NodeFixture.explorer(node, 2);
        AnalyzerSession session = AnalyzerSession.getSession();
        VMSFixDialog[] dialog = new VMSFixDialog[1];
        // The cast to AM_JFrame picks the constructor overload that opens on the node tab alone,
        // hence the single page.
        EventQueue.invokeAndWait(() -> dialog[0] = new VMSFixDialog(session, session.getAvailManInfoObj(),
                explorer, (AM_JFrame) null));
        try {
            assertEquals(1, dialog[0].getPageCount());
            // Round 0 replies with success and round 1 with an error status, each to a fresh apply
            // on the same dialog.
            for (int round = 0; round < 2; round++) {
                NodeFixture.sentRequests(node);
                // the node tab opens on Adjust Quorum, which asks for no confirmation
                EventQueue.invokeAndWait(() -> dialog[0].doApplyAction(null, null));
                // The Adjust Quorum request is told apart by the system trap program together with
                // a load of 38.
                Packet fix = await(node, p -> p.buffer[24] == VMSProgram.ORIG_DTRAP.ordinal()
                        && FixDialogTest.loadsValue(p, 38));
                // Built from this request, so the reply echoes the function type and fix ID the
                // request loaded.
                Packet reply = fixReply(node, VMSProgram.ORIG_DTRAP, fix);
                ByteBuffer b = NodeFixture.le(reply);
                if (round == 0) {
                    b.putShort(54, (short) 2);                 // a bare record: quorum adjusted
                } else {
                    b.putShort(54, (short) 6);                 // a record with its status
                    b.putShort(56, (short) 0x2C);
                }
                // Fed in as if it came from the node; the status then reaches the tab through the
                // fix handlers.
                NodeFixture.console.processNonHelloPacket(reply);
                String expected = round == 0 ? "Adjust Quorum Fix successful"
                        : "Unknown error status 0x2C returned for Adjust Quorum Fix";
                assertEquals(expected, awaitStatus(dialog[0].getPage(0), expected));
            }
        } finally {
            EventQueue.invokeAndWait(() -> { dialog[0].doCancelAction(null, null); dialog[0].dispose(); });
        }
    }

    @Test(timeout = 120000)
    public void cancelMountVerificationFromADiskRowNamesTheUcbAndReportsTheDiskStatus() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "FIXD", 0);
        NodeFixture.configure(node, 65536, 1, 0);
        NodeExplorer explorer = NodeFixture.explorer(node, 2);
        // 0x81234560 is above Integer.MAX_VALUE, so this int is negative. loadsValue compares it
        // with getInt, which reads the same 32 bits back, so the sign does not matter.
        int ucb = 0x81234560;
        MouseEvent press = new MouseEvent(new JLabel(), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, true);

        // The new fix dialog is the one window not in this set.
        Set<Window> before = new HashSet<>(Arrays.asList(Window.getWindows()));
        EventQueue.invokeAndWait(() -> {
            DiskListActionListener popup = new DiskListActionListener(press, new DiskItemSnap(ucb, "DKA100"),
                    0, explorer, null);
            // The item is added by hand, then fetched from the listener's vItems map by its
            // MenuItem key and clicked on the event thread.
            popup.addItemToMenu(DiskListActionListener.MenuItem.FIX_OPTIONS, "Fix Options...", null, null);
            try {
                @SuppressWarnings("unchecked")
                EnumMap<DiskListActionListener.MenuItem, AbstractButton> items =
                        (EnumMap<DiskListActionListener.MenuItem, AbstractButton>) NodeFixture.get(popup, "vItems");
                items.get(DiskListActionListener.MenuItem.FIX_OPTIONS).doClick();
            } catch (Exception e) { throw new AssertionError(e); }
        });
        VMSFixDialog dialog = null;
        for (Window w : Window.getWindows())
            if (w instanceof VMSFixDialog && !before.contains(w)) dialog = (VMSFixDialog) w;
        assertTrue("no fix dialog", null != dialog);
        VMSFixDialog shown = dialog;
        try {
            assertEquals(2, shown.getPageCount());   // node tab, then the disk tab it opens on
            for (int round = 0; round < 2; round++) {
                NodeFixture.sentRequests(node);
                EventQueue.invokeAndWait(() -> shown.doApplyAction(null, null));
                // cancel mount verification (fix code 43) on the row's UCB
                Packet fix = await(node, p -> p.buffer[24] == VMSProgram.ORIG_DTRAP.ordinal()
                        && FixDialogTest.loadsValue(p, 43) && FixDialogTest.loadsValue(p, ucb));
                Packet reply = fixReply(node, VMSProgram.ORIG_DTRAP, fix);
                ByteBuffer b = NodeFixture.le(reply);
                b.putShort(54, (short) 4);
                // Round 1's status 9076 is 0x2374, which the expected message shows next to the
                // row's disk name DKA100.
                b.putShort(56, (short) (round == 0 ? 1 : 9076));
                NodeFixture.console.processNonHelloPacket(reply);
                String expected = round == 0 ? "Cancel Mount Verify successful"
                        : "Disk DKA100 is not in mount verification (0x2374) returned for Cancel Mount Verify";
                assertEquals(expected, awaitStatus(shown.getPage(1), expected));
            }
        } finally {
            EventQueue.invokeAndWait(() -> { shown.doCancelAction(null, null); shown.dispose(); });
        }
    }

    @Test(timeout = 120000)
    public void virtualCircuitFixIsAManagedObjectActionAnsweredByItsContext() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "FIXV", 0);
        NodeFixture.configure(node, 65536, 1, 0);
        // Registers PEA on the node; the request must address its handle, 0x100.
        NodeFixture.register(node, "PEA");
        NodeExplorer explorer = NodeFixture.explorer(node, 2);
        AnalyzerSession session = AnalyzerSession.getSession();
        VMSFixDialog[] dialog = new VMSFixDialog[1];
        // Opened on a VC info for peer PEER, so the dialog has the node tab plus the VC tab.
        EventQueue.invokeAndWait(() -> dialog[0] = new VMSFixDialog(session, session.getAvailManInfoObj(),
                explorer, new VMSFixLanVCInfo("VC: FIXV - PEER", "PEER", 7, VMSFixLanInfo.VC), null));
        try {
            assertEquals(2, dialog[0].getPageCount());
            // Each round also checks that the dialog drops the answered fix from its table.
            for (int round = 0; round < 2; round++) {
                NodeFixture.sentRequests(node);
                // the VC tab opens on checksumming (action 6)
                EventQueue.invokeAndWait(() -> dialog[0].doApplyAction(null, null));
                // A one-element array lets the predicate hand the header offset out of the lambda;
                // a miss gives -1 and fails the > 0 test.
                int[] mh = new int[1];
                Packet fix = await(node, p -> p.buffer[24] == VMSProgram.AM_MO.ordinal()
                        && (mh[0] = actionHeader(p, 6, "PEER")) > 0);
                ByteBuffer q = NodeFixture.le(fix);
                assertEquals(0x100, q.getInt(mh[0] + 8));      // to the PEA's handle

                Packet reply = NodeFixture.reply(node, VMSProgram.AM_MO);
                ByteBuffer b = NodeFixture.le(reply);
                b.putInt(42, q.getInt(46));                     // the handler named in the request
                // The length 8 + 24 = 32 at 50 matches the bytes 8 and 24 written at 52 and 58.
                b.putShort(50, (short) (8 + 24));
                b.put(52, (byte) 8);
                b.putInt(54, 1);
                b.put(58, (byte) 24);
                b.put(59, (byte) 1);
                b.put(63, (byte) (round == 0 ? 1 : 138));       // success, or parameter change rejected
                b.putInt(78, q.getInt(mh[0] + 20));            // the action's context
                NodeFixture.console.processNonHelloPacket(reply);
                String expected = round == 0 ? "Fix completed successfully" : "Parameter change rejected";
                assertEquals(expected, awaitStatus(dialog[0].getPage(1), expected));
                // the answered fix is complete: the dialog lets it go
                assertTrue(((Map<?, ?>) NodeFixture.get(dialog[0], "fixDialogFixObjTable")).isEmpty());
            }
            // every action is answered: the LAN fix task stops itself
            Object lanFix = ContentBroker.getRawLocal(
                    ContentBroker.findAttachableContent(explorer.getNodeRef(), VMSProgram.AM_LAN_FIX));
            // Reads the fixPeriodicTask field of the LAN fix content that ContentBroker finds for
            // this node.
            Object task = NodeFixture.get(lanFix, "fixPeriodicTask");
            Method enabled = task.getClass().getMethod("isEnabled");
            // setAccessible lets invoke succeed even if the task's class is not public, which
            // getMethod alone does not allow.
            enabled.setAccessible(true);
            // Polls up to 100 times, 50 ms apart, about 5 seconds, for the task to stop.
            for (int i = 0; i < 100 && (Boolean) enabled.invoke(task); i++) Thread.sleep(50);
            assertEquals(Boolean.FALSE, enabled.invoke(task));
        } finally {
            EventQueue.invokeAndWait(() -> { dialog[0].doCancelAction(null, null); dialog[0].dispose(); });
        }
    }

    /** Waits for a request to the node that matches. */
    static Packet await(Node node, Predicate<Packet> match) throws Exception
    {
        // Up to 200 polls, 50 ms apart, about 10 seconds; the first matching request in a batch is
        // returned.
        for (int i = 0; i < 200; i++) {
            for (Packet p : NodeFixture.sentRequests(node))
                if (match.test(p)) return p;
            Thread.sleep(50);
        }
        throw new AssertionError("no such request");
    }

    /**
     * A fix reply echoing the request's context (function type and fix IDs, loaded from 44 in
     * 8-byte load-and-write pairs); its first record starts at 54 and is left to the caller.
     */
    static Packet fixReply(Node node, VMSProgram program, Packet request)
    {
        // Each load pair's value sits two bytes in, as loadsValue reads it, so 46 holds the first
        // pair's value and 62 the third's.
        ByteBuffer q = NodeFixture.le(request);
        Packet reply = NodeFixture.reply(node, program);
        ByteBuffer b = NodeFixture.le(reply);
        b.putShort(40, (short) 14);
        b.putInt(42, q.getInt(46));      // function type
        b.putInt(46, 1);
        b.putInt(50, q.getInt(62));      // the one fix ID
        return reply;
    }

    /** The management header of the request with this action code and counted node name. */
    static int actionHeader(Packet p, int action, String nodeName)
    {
        // The bound keeps every byte read in range. For PEER the name ends at i + 36, so i + 37
        // must stay below the length.
        for (int i = 44; i + 24 + 8 + 1 + nodeName.length() < p.buffer.length; i++)
            if (p.buffer[i] == 0x18 && p.buffer[i + 16] == action && p.buffer[i + 24] == 8
                    && p.buffer[i + 32] == nodeName.length()
                    && new String(p.buffer, i + 33, nodeName.length()).equals(nodeName))
                return i;
        // -1 fails the callers' > 0 check; a real header can't give 0, since the scan starts at
        // 44.
        return -1;
    }

    /** The tab's return status message once it reads as expected (or what it reads at the end). */
    static String awaitStatus(Object page, String expected) throws Exception
    {
        String text = null;
        for (int i = 0; i < 200 && !expected.equals(text); i++) {
            // Pending event-thread work is flushed before each read, so the status set while
            // handling the reply is visible.
            NodeFixture.flushEvents();
            text = ((JTextComponent) NodeFixture.get(page, "fixReturnStatusMsgText")).getText();
            if (!expected.equals(text)) Thread.sleep(50);
        }
        // On timeout this is the last text read, not the expected one, so the caller's
        // assertEquals shows the actual message.
        return text;
    }
}
