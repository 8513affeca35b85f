/*
 * Builds a Windows NT node frame for Intel hardware by passing "Intel" to NTNodeFrame, which
 * stores it for the status prefix. addTabsToPane supplies four tabs in the order Node Summary,
 * CPU, Memory and Disk. This order matches NT_NODE_SUMMARY_TAB through NT_DISK_TAB, and each tab
 * is built on the explorer's node proxy and this frame.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.node.cpu.NTIntelCPUTab;
import com.evnolia.am.analyzer.gui.node.disk.NTIntelDiskTab;
import com.evnolia.am.analyzer.gui.node.mem.NTIntelMemoryTab;
import com.evnolia.am.analyzer.gui.node.other.NTIntelNodeSummaryTab;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;

import java.awt.Point;

/**
 * Per-node resource display frame for an Intel node running the Windows NT
 * operating system.
 *
 */

public class NTIntelNodeFrame extends NTNodeFrame
    implements AnalyzerConstants
{

    public NTIntelNodeFrame ( NodeExplorer nodeExplorer, Point location,
                              String sNodeName, int iTab )
    {
        super ( nodeExplorer, location, sNodeName, iTab, "Intel" );
    }

    /**
     * Runs inside the base constructor's commonInitialization, before a tab is selected or the
     * frame is shown. The add order fixes the index that iTab picks, so iTab 1 opens CPU.
     */
    protected void addTabsToPane ( AM_JTabbedPane pane, NodeExplorer nodeExplorer ) {
        ContentProxy nodeProxy = nodeExplorer.getNodeRef();
        pane.addTab ( "Node Summary", new NTIntelNodeSummaryTab ( nodeProxy, this ) );
        pane.addTab ( "CPU", new NTIntelCPUTab ( nodeProxy, this ) );
        pane.addTab ( "Memory", new NTIntelMemoryTab ( nodeProxy, this ) );
        pane.addTab ( "Disk", new NTIntelDiskTab ( nodeProxy, this ) );
    }

    /**
     * Adds nothing to the base teardown.
     */
    public void removeFrame () 
    {
        super.removeFrame();
    }
}
