/*
 * Builds the I64 variant of the OpenVMS node frame by passing "I64" as the architecture name and
 * supplying the I64-specific tab classes. addTabsToPane adds six tabs in the order of the
 * VMSNodeFrame tab index constants, from Node Summary at 0 to Lock Contention at 5. It adds
 * Cluster Summary at index 6 only for a node whose lCSID is nonzero.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.gui.node.clu.VMSI64ClusterTransitionTab;
import com.evnolia.am.analyzer.gui.node.cpu.VMSI64CPUTab;
import com.evnolia.am.analyzer.gui.node.disk.VMSI64DiskTab;
import com.evnolia.am.analyzer.gui.node.io.VMSI64IOTab;
import com.evnolia.am.analyzer.gui.node.lock.VMSI64LockContentionTab;
import com.evnolia.am.analyzer.gui.node.mem.VMSI64MemoryTab;
import com.evnolia.am.analyzer.gui.node.other.VMSI64NodeSummaryTab;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;

import java.awt.Point;

public class VMSI64NodeFrame
    extends VMSNodeFrame
{
    public VMSI64NodeFrame (NodeExplorer nodeExplorer, Point location, String sNodeName, int zEnabledMenusFlg)
    {
        super (nodeExplorer, location, sNodeName, zEnabledMenusFlg, "I64");
    }
    
    protected void addTabsToPane (AM_JTabbedPane pane, NodeExplorer nodeExplorer)
    {
        ContentProxy nodeProxy = nodeExplorer.getNodeRef ();
        // The raw node is read only for the cluster check, and it must be present locally because
        // lCSID is read without a null check.
        VMSNode rawNodeObject = (VMSNode)ContentBroker.getRawLocal (nodeProxy);
        pane.addTab ("Node Summary", new VMSI64NodeSummaryTab (nodeExplorer, this));
        pane.addTab ("CPU", new VMSI64CPUTab (nodeExplorer, this));
        pane.addTab ("Memory", new VMSI64MemoryTab (nodeExplorer, this));
        pane.addTab ("I/O", new VMSI64IOTab (nodeExplorer, this));
        pane.addTab ("Disk", new VMSI64DiskTab (nodeExplorer, this));
        pane.addTab ("Lock Contention", new VMSI64LockContentionTab (nodeExplorer, this));
       // only clustered nodes get the cluster tab
        if (rawNodeObject.lCSID != 0)
            pane.addTab ("Cluster Summary", new VMSI64ClusterTransitionTab (nodeExplorer, this));
    }
}
