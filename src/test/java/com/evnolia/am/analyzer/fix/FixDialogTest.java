/*
 * Drives the VMS fix dialogs and checks what they put on the wire. Three tests build a fixture
 * node and open a dialog, either directly or through the Fix Options item of a CPU row's popup.
 * They do all Swing work on the event thread through invokeAndWait, so page choice, fix choice and
 * apply happen in that order. Requests are read back from NodeFixture.sentRequests and picked out
 * with loadsValue; FixFamiliesTest reuses loadsValue and choose. The fourth test binds a fix
 * process editor with no node and waits for the refusal edit.
 */
package com.evnolia.am.analyzer.fix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.node.PhysModesItemSnap;
import com.evnolia.am.analyzer.gui.node.PhysModesListActionListener;
import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.cpulist.PhysModesElement;
import com.evnolia.am.relay.demand.DemandDataMessage;
import com.evnolia.am.relay.demand.FIXPR_DataMessage;
import com.evnolia.am.relay.demand.FixProcessRelay;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.Test;

/** The fix dialogs and the requests their fixes send to the node. */
public class FixDialogTest
{
    @Test(timeout = 120000)
    public void suspendProcessFixSendsAFixRequestNamingTheProcess() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "FIXA", 0);
        NodeFixture.configure(node, 65536, 1, 0);
        // The EPID 0x2A7 given to the process is what the dialog is opened on, as the eight-digit
        // hex text 000002A7, and what the fix request must load.
        NodeFixture.process(node, 0x10007, 0x2A7, "BATCH_7");
        NodeExplorer explorer = NodeFixture.explorer(node, 2);
        AnalyzerSession session = AnalyzerSession.getSession();

        // A one-element array lets the lambda run on the event thread hand the dialog back to the
        // test thread.
        VMSFixDialog[] dialog = new VMSFixDialog[1];
        EventQueue.invokeAndWait(() -> dialog[0] = new VMSFixDialog(session, session.getAvailManInfoObj(),
                explorer, "000002A7", null));
        try {
            // node tab, then the process General, Memory and Limits tabs
            assertEquals(4, dialog[0].getPageCount());
            // Calling it before the apply means the search below only sees requests the apply
            // caused.
            NodeFixture.sentRequests(node);   // drop what was asked for so far
            // Page selection, fix choice and apply run in one event-thread task, so the apply sees
            // Suspend Process chosen on page 1, the first process tab after the node tab.
            EventQueue.invokeAndWait(() -> {
                dialog[0].selectPage(1);
                choose(dialog[0].getPage(1), FixTab.Fix.SUSPEND_PROC);
                dialog[0].doApplyAction(null, null);
            });

            // a fix request (trap program) to the node, loading the process's EPID
            Packet fix = null;
            // Polls up to 100 times, 100 ms apart, about 10 seconds. Either trap program is
            // accepted, but the request must also carry 0x2A7 in a load entry.
            for (int i = 0; i < 100 && null == fix; i++) {
                for (Packet p : NodeFixture.sentRequests(node))
                    if ((p.buffer[24] == VMSProgram.ORIG_DTRAP.ordinal() || p.buffer[24] == VMSProgram.ORIG_TRAP.ordinal())
                            && loadsValue(p, 0x2A7))
                        fix = p;
                if (null == fix) Thread.sleep(100);
            }
            assertTrue("no fix request for the process", null != fix);
            assertEquals(3, fix.buffer[20]);   // a request
        } finally {
            // Cancel and dispose run even when an assertion failed, so no dialog stays open for
            // later tests.
            EventQueue.invokeAndWait(() -> { dialog[0].doCancelAction(null, null); dialog[0].dispose(); });
        }
    }

    @Test(timeout = 120000)
    public void fixOptionsOnACpuRowOpensTheFixesOfTheProcessOnThatCpu() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "FIXB", 0);
        NodeFixture.configure(node, 65536, 2, 0);
        NodeFixture.process(node, 0x10009, 0x2A9, "HOG_9");
        // The CPU row carries the same 0x10009 and 0x2A9 as the process registered above; four
        // pages show that the dialog resolved the row to that process.
        VMSFixDialog shown = fixOptions(NodeFixture.explorer(node, 2),
                new PhysModesElement(1, 0, "", "", new long[8], 0x10009, 0x2A9, "HOG_9"));
        assertTrue("no fix dialog", null != shown);
        try {
            // the process tabs are there: the dialog found the process running on the CPU
            assertEquals(4, shown.getPageCount());
        } finally {
            EventQueue.invokeAndWait(() -> { shown.doCancelAction(null, null); shown.dispose(); });
        }
    }

    @Test(timeout = 120000)
    public void fixOptionsOnACpuRowWithNoProcessOpensNoFixDialog() throws Exception
    {
        // No process is registered on this node, and the row carries -1 and
        // NEVER_VALID_PID_OR_EPID where the process identifiers go.
        Node node = NodeFixture.vmsNode("VMSAXP", "FIXC", 0);
        NodeFixture.configure(node, 65536, 2, 0);
        // an idle CPU names no process: a beep, as for Display, and no fix dialog
        assertTrue("fix dialog for no process", null == fixOptions(NodeFixture.explorer(node, 2),
                new PhysModesElement(1, 0, "", "", new long[8], -1, PhysModesElement.NEVER_VALID_PID_OR_EPID, "")));
    }

    @Test(timeout = 60000)
    public void refusedProcessFeedReachesTheFixEditorAsTrouble() throws Exception
    {
        NodeFixture.start();
        BlockingQueue<Object> edits = new LinkedBlockingQueue<>();
        // The editor only queues each edit it is handed, so the test thread can wait for one with
        // a timeout.
        ModelEditor editor = edits::add;
        // no node to ask: the process feed is refused
        FixProcessRelay.bindFixProcessEditor(null, 0x2A7, editor);
        try {
            // Waits up to 10 seconds; null means no edit came.
            FIXPR_DataMessage edit = (FIXPR_DataMessage) edits.poll(10, TimeUnit.SECONDS);
            assertTrue("no edit for the refusal", null != edit);
            assertEquals(4, edit.getEditCode());
            assertEquals(DemandDataMessage.DDM_PREPARE_REJECTED, edit.getDemandChangeCode());
        } finally {
            // Unbinding in finally removes this editor even when an assertion failed.
            FixProcessRelay.unbindFixProcessEditor(editor);
        }
    }

    /** Clicks Fix Options ... in the popup of the CPU row; gives the fix dialog it opened, or null. */
    private static VMSFixDialog fixOptions(NodeExplorer explorer, PhysModesElement cpu) throws Exception
    {
        PhysModesItemSnap row = new PhysModesItemSnap(cpu);
        // A popup-trigger press at (1, 1) on a throwaway label, with one click and no modifiers,
        // stands in for the right-click on the row.
        MouseEvent press = new MouseEvent(new JLabel(), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, true);

        // The windows open before the click, so a fix dialog left over from another test is not
        // taken for the new one.
        java.util.Set<java.awt.Window> before = new java.util.HashSet<>(java.util.Arrays.asList(java.awt.Window.getWindows()));
        EventQueue.invokeAndWait(() -> {
            // The listener is built and its Fix Options item added by hand. The item is then read
            // from the listener's vItems array at its constant and clicked.
            PhysModesListActionListener popup = new PhysModesListActionListener(press, row, 3, explorer, null);
            popup.addItemToMenu(PhysModesListActionListener.PLML_FIX_OPTIONS_ITEM, "Fix Options ...", null, null);
            try {
                ((AbstractButton) ((Object[]) NodeFixture.get(popup, "vItems"))
                        [PhysModesListActionListener.PLML_FIX_OPTIONS_ITEM]).doClick();
            } catch (Exception e) { throw new AssertionError(e); }
        });
        // Checked right after the event-thread task returns, so only a dialog opened during the
        // click itself is found; null means none opened, as for an idle CPU.
        for (java.awt.Window w : java.awt.Window.getWindows())
            if (w instanceof VMSFixDialog && !before.contains(w)) return (VMSFixDialog) w;
        return null;
    }

    /** Picks the fix in the tab's fix choice menu, as the user does. */
    static void choose(Component page, FixTab.Fix fix)
    {
        // Every combo box under the page is tried in tree order. The first item holding a FixInfo
        // for the fix is selected, which fires the box's listeners as a user's pick would.
        for (JComboBox<?> box : boxes(page, new ArrayList<>()))
            for (int i = 0; i < box.getItemCount(); i++)
                if (box.getItemAt(i) instanceof VMSFixBaseTab.FixInfo
                        && ((VMSFixBaseTab.FixInfo) box.getItemAt(i)).getFix() == fix) {
                    box.setSelectedIndex(i);
                    return;
                }
        // Reached when no box offers the fix, so a missing choice fails here rather than at the
        // apply.
        throw new AssertionError("no choice " + fix);
    }

    private static List<JComboBox<?>> boxes(Component c, List<JComboBox<?>> out)
    {
        // Depth-first: a box is added before its own children are walked, and one list collects
        // every level.
        if (c instanceof JComboBox) out.add((JComboBox<?>) c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) boxes(child, out);
        return out;
    }

    /** True if the request's argument prologue loads the value (entries 0x2D, register, i32). */
    static boolean loadsValue(Packet p, int value)
    {
        java.nio.ByteBuffer b = NodeFixture.le(p);
        // Starts at byte 44 and stops while six bytes still remain, so the four-byte value read at
        // i + 2 always fits. For 0x2A7 it matches a 0x2D byte whose int one byte further on is
        // 0x2A7.
        for (int i = 44; i + 6 <= p.buffer.length; i++)
            if (p.buffer[i] == 0x2D && b.getInt(i + 2) == value) return true;
        return false;
    }
}
