/*
 * Builds the Alpha variant of the OpenVMS node frame by passing "Alpha" as the architecture name
 * and supplying the Alpha-specific tab classes. addTabsToPane adds six tabs in the order of the
 * VMSNodeFrame tab index constants, from Node Summary at 0 to Lock Contention at 5. It adds
 * Cluster Summary at index 6 only for a node whose lCSID is nonzero.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.gui.node.clu.VMSAlphaClusterTransitionTab;
import com.evnolia.am.analyzer.gui.node.cpu.VMSAlphaCPUTab;
import com.evnolia.am.analyzer.gui.node.disk.VMSAlphaDiskTab;
import com.evnolia.am.analyzer.gui.node.io.VMSAlphaIOTab;
import com.evnolia.am.analyzer.gui.node.lock.VMSAlphaLockContentionTab;
import com.evnolia.am.analyzer.gui.node.mem.VMSAlphaMemoryTab;
import com.evnolia.am.analyzer.gui.node.other.VMSAlphaNodeSummaryTab;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;

import java.awt.Point;

public class VMSAlphaNodeFrame
    extends VMSNodeFrame
{
    public VMSAlphaNodeFrame (NodeExplorer nodeExplorer, Point location, String sNodeName, int zEnabledMenusFlg)
    {
        super (nodeExplorer, location, sNodeName, zEnabledMenusFlg, "Alpha");
    }
    
    protected void addTabsToPane (AM_JTabbedPane pane, NodeExplorer nodeExplorer)
    {
        ContentProxy nodeProxy = nodeExplorer.getNodeRef ();
        // The raw node is read only for the cluster check, and it must be present locally because
        // lCSID is read without a null check.
        VMSNode rawNodeObject = (VMSNode)ContentBroker.getRawLocal (nodeProxy);
        pane.addTab ("Node Summary", new VMSAlphaNodeSummaryTab (nodeExplorer, this));
        pane.addTab ("CPU", new VMSAlphaCPUTab (nodeExplorer, this));
        pane.addTab ("Memory", new VMSAlphaMemoryTab (nodeExplorer, this));
        pane.addTab ("I/O", new VMSAlphaIOTab (nodeExplorer, this));
        pane.addTab ("Disk", new VMSAlphaDiskTab (nodeExplorer, this));
        pane.addTab ("Lock Contention", new VMSAlphaLockContentionTab (nodeExplorer, this));
       // only clustered nodes get the cluster tab
        if (rawNodeObject.lCSID != 0)
            pane.addTab ("Cluster Summary", new VMSAlphaClusterTransitionTab (nodeExplorer, this));
    }
}
