/*
 * Drives the cluster summary tree model, the port branch and the cluster tree header directly,
 * without a node window. Content changes are fed to the model as a code plus an argument array.
 * The port branch is updated and sent an error on the event thread. The header's component is read
 * as a JTableHeader whose columns and header renderers are checked. Every model here is built with
 * null and 0 arguments.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.node.NodeFixture;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSBaseSaveDataObj;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.PortDataObj;
import com.evnolia.am.data.vms.clu.hw.PortSaveDataObj;
import com.evnolia.am.old_data.vms.clu.hw.PortData;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.junit.Test;

/** The cluster summary tree: its error row and the header that the tab puts above it. */
public class ClusterTreeTest
{
    @Test(timeout = 60000)
    public void clusterSummaryErrorReplacesTheMessageRowWithTheCodeInHex() throws Exception
    {
        NodeFixture.start();
        VMSClusterTreeModel model = new VMSClusterTreeModel(null, 0, null);

        // Two errors arrive under the same content code 5006, with the error code as the second
        // array element; flushing after each one lets the model finish handling it before the next
        // arrives.
        model.handleContentChange(5006, new Object[] {null, Integer.valueOf(255)});
        NodeFixture.flushEvents();
        model.handleContentChange(5006, new Object[] {null, Integer.valueOf(0x8036)});
        NodeFixture.flushEvents();

        javax.swing.tree.TreeNode root = (javax.swing.tree.TreeNode) model.getRoot();
        // One child after two errors: the second error row replaced the first instead of being
        // added beside it.
        assertEquals(1, root.getChildCount());
        TreeRowAsLabel row = (TreeRowAsLabel) root.getChildAt(0);
        // 0x8036 is shown as its hex digits, so the label ends in 8036; its decimal form, 32822,
        // would not match.
        assertTrue(row.getLabel().getText(), row.getLabel().getText().endsWith("Error code = 8036"));
    }

    @Test(timeout = 60000)
    public void portRowsComeBackWithTheNextPortDataAfterAPortError() throws Exception
    {
        VMSNode node = (VMSNode) NodeFixture.vmsNode("VMSAXP", "PORTE1", 0);
        PortBranchTitle title = PortTreeNode.createPortTree(new VMSClusterTreeModel(null, 0, null));
        PortData data = new PortData(node, "PORTS", 0x100);
        PortDataObj port = new PortDataObj();
        NodeFixture.set(port, "sPortName", "PEA0");
        Vector<Object> ports = new Vector<>();
        // Is and was return the same port object and the swap does nothing, so the update sees one
        // unchanged port named PEA0.
        ports.add(new IIsWasSave() {
            public VMSBaseDataObj getIs() { return port; }
            public VMSBaseDataObj getWas() { return port; }
            public VMSBaseSaveDataObj getSave() { return new PortSaveDataObj(); }
            public void swapIsAndWas() { }
        });

        // The update, the error and the second update run in a single event-thread task, in this
        // order, so no other event runs between them.
        EventQueue.invokeAndWait(() -> {
            title.updatePortnode(new Object[] {data, ports});
            title.notifyPortError(data, 0x14);
            title.updatePortnode(new Object[] {data, ports});
        });
        // the error row gives way to the header and the port row again
        assertEquals(2, title.getChildCount());
        // Order matters: child 0 must be the header and child 1 the port row.
        assertTrue(title.getChildAt(0) instanceof PortHeader);
        assertTrue(title.getChildAt(1) instanceof PortTreeNode);
    }

    @Test(timeout = 60000)
    public void clusterHeaderComponentIsTheTableHeaderWithOneColumnPerField() throws Exception
    {
        NodeFixture.start();
        VMSClusterTreeHeader header = new VMSClusterTreeHeader(new VMSClusterTreeModel(null, 0, null));

        Component c = header.getComponent();
        assertTrue(c instanceof JTableHeader);
        JTableHeader th = (JTableHeader) c;
        // Ten columns: index 0 is the icon column checked in the next test, 1 is SCS Name and 9 is
        // Transition Time.
        assertEquals(10, th.getColumnModel().getColumnCount());
        assertEquals("SCS Name", th.getColumnModel().getColumn(1).getHeaderValue());
        assertEquals("Transition Time", th.getColumnModel().getColumn(9).getHeaderValue());
    }

    @Test(timeout = 60000)
    public void clusterHeaderShowsTheClusterIconAndAColumnTip() throws Exception
    {
        NodeFixture.start();
        JTableHeader th = (JTableHeader) new VMSClusterTreeHeader(new VMSClusterTreeModel(null, 0, null)).getComponent();

        JLabel icon = (JLabel) render(th, 0);
        // The name column must draw an icon, not only text.
        assertTrue("no icon on the name column", null != icon.getIcon());
        JLabel scsName = (JLabel) render(th, 1);
        assertTrue(scsName.getToolTipText(), scsName.getToolTipText().endsWith("(system parameter <tt>SCSNODE</tt>)."));
    }

    /** What the header draws for column col. */
    private static Component render(JTableHeader th, int col)
    {
        TableColumn tc = th.getColumnModel().getColumn(col);
        // A column's own header renderer takes precedence, and the header's default renderer is
        // used otherwise, which is how JTableHeader itself chooses.
        TableCellRenderer r = null != tc.getHeaderRenderer() ? tc.getHeaderRenderer() : th.getDefaultRenderer();
        // Row -1, with false for selected and for focus, asks for the header cell in its plain
        // state.
        return r.getTableCellRendererComponent(th.getTable(), tc.getHeaderValue(), false, false, -1, col);
    }
}
