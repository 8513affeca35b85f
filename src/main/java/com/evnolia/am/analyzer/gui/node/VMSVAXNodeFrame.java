/*
 * Builds the tab set of a node frame for a VMS node on VAX. The constructor passes the explorer,
 * screen position, node name and default tab index to VMSNodeFrame, together with the fixed text
 * "VAX". addTabsToPane overrides VMSNodeFrame's method to fill the pane. It adds six tabs in a
 * fixed order and adds a seventh, Cluster Summary, only when the node's lCSID is non-zero.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.gui.node.clu.VMSVAXClusterTransitionTab;
import com.evnolia.am.analyzer.gui.node.cpu.VMSVAXCPUTab;
import com.evnolia.am.analyzer.gui.node.disk.VMSVAXDiskTab;
import com.evnolia.am.analyzer.gui.node.io.VMSVAXIOTab;
import com.evnolia.am.analyzer.gui.node.lock.VMSVAXLockContentionTab;
import com.evnolia.am.analyzer.gui.node.mem.VMSVAXMemoryTab;
import com.evnolia.am.analyzer.gui.node.other.VMSVAXNodeSummaryTab;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;

import java.awt.Point;

/**
 * Node frame for VMS VAX nodes.
 *
 */
public class VMSVAXNodeFrame extends VMSNodeFrame {
    
    /** ctor **/
    public VMSVAXNodeFrame(NodeExplorer maNodeExplorer,
        java.awt.Point aScreenSite, String maNodeName, int miDefaultTab) {
        super(maNodeExplorer, aScreenSite, maNodeName, miDefaultTab, "VAX");
    } // ctor
    
    
    //
    // overrides/implements VMSNodeFrame
    //
    
    /** addTabsToPane **/
    protected void addTabsToPane(AM_JTabbedPane aPaneToAddTo,
        NodeExplorer maNodeExplorer) {
        // query node ref
        ContentProxy i_aNodeRef = null;
        i_aNodeRef = maNodeExplorer.getNodeRef();
        
        // fetch raw ref
        VMSNode iaRawNodeObject = null;
        // The raw object behind the explorer's node reference must be a VMSNode, or this cast
        // throws ClassCastException. It is read only for the lCSID test below.
        iaRawNodeObject = (VMSNode) ContentBroker.getRawLocal(i_aNodeRef);
        
        aPaneToAddTo.addTab("Node Summary", new
            VMSVAXNodeSummaryTab(maNodeExplorer, this));
		aPaneToAddTo.addTab("CPU",new VMSVAXCPUTab(maNodeExplorer, this)); 
        aPaneToAddTo.addTab("Memory", new
            VMSVAXMemoryTab(maNodeExplorer, this));
        aPaneToAddTo.addTab("I/O", new VMSVAXIOTab(maNodeExplorer, this));
        aPaneToAddTo.addTab("Disk", new VMSVAXDiskTab(maNodeExplorer, this));
		aPaneToAddTo.addTab("Lock Contention", new VMSVAXLockContentionTab(maNodeExplorer, this));
        // A node whose lCSID is 0 gets no Cluster Summary tab, so its pane ends at Lock Contention
        // with six tabs instead of seven.
        if (iaRawNodeObject.lCSID != 0) {
            aPaneToAddTo.addTab("Cluster Summary", new
                VMSVAXClusterTransitionTab(maNodeExplorer, this));
		}
    } // addTabsToPane
    
    
} // class VMSVAXNodeFrame
