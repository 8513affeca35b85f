/*
 * Builds node windows on the event thread over nodes and explorers made by NodeFixture, then
 * checks them through their Swing components: the tab count and titles, the text on the summary
 * tab, which tab is current, and that every View menu item swaps the active view. Each test keeps
 * its frame in a one-element array so that the lambda run by invokeAndWait can assign it. It calls
 * NodeFixture.flushEvents after each change so that queued work has run before the assertions. It
 * removes the frame in a finally block so that a failed assertion does not leave the window open.
 */
package com.evnolia.am.analyzer.gui.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.nodestats.NodeStatisticsFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/** The VMS and NT node windows, opened as the node list opens them, on nodes fed by packets. */
public class NodeWindowTest
{
    @Test(timeout = 120000)
    public void vmsNodeWindowShowsEveryTabAndTheConfiguredNode() throws Exception
    {
        // The nonzero last argument is the CSID that these tests tie to the Cluster Summary tab;
        // the standalone I64 node in the next test passes 0 and gets one tab fewer.
        Node node = NodeFixture.vmsNode("VMSAXP", "ALPHA1", 0x10001);
        NodeFixture.configure(node, 262144, 2, 0x10001);
        NodeExplorer explorer = NodeFixture.explorer(node, 2);

        NodeFrame[] frame = new NodeFrame[1];
        // Frames are built on the event dispatch thread, as Swing components must be; the last
        // argument is the index of the tab the frame opens on, here 0.
        EventQueue.invokeAndWait(() -> frame[0] = new VMSAlphaNodeFrame(explorer, new Point(0, 0), "ALPHA1", 0));
        explorer.registerNodeFrame(frame[0]);
        NodeFixture.flushEvents();
        try {
            // a cluster member (CSID from its hello) gets the Cluster Summary tab as the seventh
            assertEquals(7, tabs(frame[0]).getTabCount());
            assertEquals("Cluster Summary", tabs(frame[0]).getTitleAt(VMSNodeFrame.CLUSTER_TRANSITION_TAB));
            List<String> texts = texts(tabs(frame[0]).getComponentAt(VMSNodeFrame.NODE_SUMMARY_TAB));
            assertTrue(texts.toString(), texts.contains("OpenVMS V8.4"));
            // 262144 pages of 8192 bytes from the RMCONFIG reply
            assertTrue(texts.toString(), texts.contains("2.00 GB"));
            for (int i = 0; i < tabs(frame[0]).getTabCount(); i++) {
                // The loop variable is copied into a final local because the lambda cannot capture
                // i, which changes.
                final int tab = i;
                JTabbedPane pane = tabs(frame[0]);
                EventQueue.invokeAndWait(() -> pane.setSelectedIndex(tab));
                NodeFixture.flushEvents();
                // The == tests identity: the frame's current tab must be the very component that
                // the pane holds at that index.
                assertTrue(frame[0].getCurrentTab() == pane.getComponentAt(tab));
                // This runs for every tab, so each tab's View menu entries must all lead to
                // distinct views.
                assertEachViewItemSwitchesTheView(frame[0], pane.getComponentAt(tab));
            }
        } finally {
            EventQueue.invokeAndWait(() -> frame[0].removeFrame());
        }
    }

    @Test(timeout = 120000)
    public void standaloneI64AndClusteredVaxNodesGetTheirOwnTabs() throws Exception
    {
        Node i64 = NodeFixture.vmsNode("VMSI64", "ITAN1", 0);
        NodeFixture.configure(i64, 131072, 4, 0);
        // VAX1 carries a CSID, so unlike ITAN1 it keeps the seventh tab that is counted below.
        Node vax = NodeFixture.vmsNode("VMSVAX", "VAX1", 0x40001);
        NodeFixture.configure(vax, 16384, 1, 0x40001);
        NodeExplorer ei = NodeFixture.explorer(i64, 5);
        NodeExplorer ev = NodeFixture.explorer(vax, 1);

        NodeFrame[] frame = new NodeFrame[2];
        EventQueue.invokeAndWait(() -> {
            // The fourth argument picks the starting tab for each frame, which the two identity
            // assertions below check.
            frame[0] = new VMSI64NodeFrame(ei, new Point(0, 0), "ITAN1", VMSNodeFrame.CPU_TAB);
            frame[1] = new VMSVAXNodeFrame(ev, new Point(0, 0), "VAX1", VMSNodeFrame.IO_TAB);
        });
        NodeFixture.flushEvents();
        try {
            // no CSID: no Cluster Summary tab
            assertEquals(6, tabs(frame[0]).getTabCount());
            assertEquals("Lock Contention", tabs(frame[0]).getTitleAt(VMSNodeFrame.LOCK_CONTENTION_TAB));
            assertEquals(7, tabs(frame[1]).getTabCount());
            // each frame starts on the tab it was asked for
            assertTrue(frame[0].getCurrentTab() == tabs(frame[0]).getComponentAt(VMSNodeFrame.CPU_TAB));
            assertTrue(frame[1].getCurrentTab() == tabs(frame[1]).getComponentAt(VMSNodeFrame.IO_TAB));
        } finally {
            EventQueue.invokeAndWait(() -> { frame[0].removeFrame(); frame[1].removeFrame(); });
        }
    }

    @Test(timeout = 120000)
    public void ntNodeWindowShowsItsFourTabsAndTheNodeFromItsHello() throws Exception
    {
        Node node = NodeFixture.ntNode("WNTINT", "WINTEL1");
        NodeExplorer explorer = NodeFixture.explorer(node, 3);

        NodeFrame[] frame = new NodeFrame[1];
        EventQueue.invokeAndWait(() -> frame[0] = new NTIntelNodeFrame(explorer, new Point(0, 0), "WINTEL1", 0));
        NodeFixture.flushEvents();
        try {
            assertEquals(4, tabs(frame[0]).getTabCount());
            assertEquals("Disk", tabs(frame[0]).getTitleAt(NTNodeFrame.NT_DISK_TAB));
            // The summary text is found by walking the tab's whole component tree, so the
            // assertion does not depend on which label holds it.
            List<String> texts = texts(tabs(frame[0]).getComponentAt(NTNodeFrame.NT_NODE_SUMMARY_TAB));
            assertTrue(texts.toString(), texts.contains("Windows NT 5.0 Server"));
        } finally {
            EventQueue.invokeAndWait(() -> frame[0].removeFrame());
        }
    }

    @Test(timeout = 120000)
    public void nodeStatisticsWindowShowsTheNodesStatistics() throws Exception
    {
        Node node = NodeFixture.vmsNode("VMSAXP", "STAT1", 0);
        NodeExplorer explorer = NodeFixture.explorer(node, 2);

        NodeStatisticsFrame[] frame = new NodeStatisticsFrame[1];
        // No flush comes between construction and the text check, so the title line must already
        // be present when the constructor returns.
        EventQueue.invokeAndWait(() -> frame[0] = new NodeStatisticsFrame(explorer));
        try {
            List<String> texts = texts(frame[0].getContentPane());
            // Only a prefix is matched; whatever follows the node name on that line is not
            // checked.
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Stats for VMS node STAT1")));
        } finally {
            // Closing goes through a WINDOW_CLOSING event instead of dispose, so the frame's own
            // close handling runs.
            EventQueue.invokeAndWait(() -> frame[0].dispatchEvent(
                    new java.awt.event.WindowEvent(frame[0], java.awt.event.WindowEvent.WINDOW_CLOSING)));
        }
    }

    /** Every item of the View menu that the tab fills shows a view of its own. */
    static void assertEachViewItemSwitchesTheView(NodeFrame frame, Component tab) throws Exception
    {
        javax.swing.JMenu view = (javax.swing.JMenu) NodeFixture.get(frame, "viewMenu");
        java.util.Set<Object> shown = new java.util.HashSet<>();
        for (int i = 0; i < view.getItemCount(); i++) {
            javax.swing.JMenuItem item = view.getItem(i);
            // getItem returns null for entries that are not menu items, such as separators. They
            // are skipped here, but getItemCount still counts them, so the assertion below needs
            // every entry to be an item with its own view.
            if (null == item) continue;
            EventQueue.invokeAndWait(item::doClick);
            // The view is read after each click has finished on the event thread, so it reflects
            // that item.
            shown.add(NodeFixture.get(tab, "zActiveView"));
        }
        // Distinct views are collected in a set, so two items that leave the same zActiveView make
        // the set smaller than the item count; the message names the tab's class.
        assertEquals(tab.getClass().getSimpleName(), view.getItemCount(), shown.size());
    }

    static JTabbedPane tabs(NodeFrame f) throws Exception
    {
        return (JTabbedPane) NodeFixture.get(f, "tabPane");
    }

    static List<String> texts(Component c)
    {
        List<String> out = new ArrayList<>();
        collect(c, out);
        return out;
    }

    /**
     * Walks depth first, a component before its children. JLabel and text components are
     * containers too, so their children are visited as well. Label text is added as it is,
     * possibly null, while text component text is trimmed so that surrounding whitespace does not
     * spoil a contains match.
     */
    private static void collect(Component c, List<String> out)
    {
        if (c instanceof JLabel) out.add(((JLabel) c).getText());
        if (c instanceof JTextComponent) out.add(((JTextComponent) c).getText().trim());
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) collect(child, out);
    }
}
