package com.evnolia.am.analyzer.gui.node.clu.lower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.node.NodeFixture;

import java.awt.Component;

import javax.swing.table.JTableHeader;

import org.junit.Test;

/** The cluster summary tree: its error row and the header that the tab puts above it. */
public class ClusterTreeTest
{
    @Test(timeout = 60000)
    public void clusterSummaryErrorReplacesTheMessageRowWithTheCodeInHex() throws Exception
    {
        NodeFixture.start();
        VMSClusterTreeModel model = new VMSClusterTreeModel(null, 0, null);

        model.handleContentChange(5006, new Object[] {null, Integer.valueOf(255)});
        NodeFixture.flushEvents();
        model.handleContentChange(5006, new Object[] {null, Integer.valueOf(0x8036)});
        NodeFixture.flushEvents();

        javax.swing.tree.TreeNode root = (javax.swing.tree.TreeNode) model.getRoot();
        assertEquals(1, root.getChildCount());
        TreeRowAsLabel row = (TreeRowAsLabel) root.getChildAt(0);
        assertTrue(row.getLabel().getText(), row.getLabel().getText().endsWith("Error code = 8036"));
    }

    @Test(timeout = 60000)
    public void clusterHeaderComponentIsTheTableHeaderWithOneColumnPerField() throws Exception
    {
        NodeFixture.start();
        VMSClusterTreeHeader header = new VMSClusterTreeHeader(new VMSClusterTreeModel(null, 0, null));

        Component c = header.getComponent();
        assertTrue(c instanceof JTableHeader);
        JTableHeader th = (JTableHeader) c;
        assertEquals(10, th.getColumnModel().getColumnCount());
        assertEquals("SCS Name", th.getColumnModel().getColumn(1).getHeaderValue());
        assertEquals("Transition Time", th.getColumnModel().getColumn(9).getHeaderValue());
    }
}
