/*
 * Builds a Windows NT node frame for Alpha hardware by passing "Alpha" to NTNodeFrame, which
 * stores it for the status prefix. addTabsToPane supplies four tabs in the order Node Summary,
 * CPU, Memory and Disk. This order matches NT_NODE_SUMMARY_TAB through NT_DISK_TAB, and each tab
 * is built on the explorer's node proxy and this frame.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.node.cpu.NTAlphaCPUTab;
import com.evnolia.am.analyzer.gui.node.disk.NTAlphaDiskTab;
import com.evnolia.am.analyzer.gui.node.mem.NTAlphaMemoryTab;
import com.evnolia.am.analyzer.gui.node.other.NTAlphaNodeSummaryTab;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;

import java.awt.Point;

/**
 * Per-node resource display frame for an Alpha node running the Windows NT
 * operating system.
 *
 */

public class NTAlphaNodeFrame extends NTNodeFrame
    implements AnalyzerConstants
{

    public NTAlphaNodeFrame ( NodeExplorer nodeExplorer, Point location,
                              String sNodeName, int iTab )
    {
        super ( nodeExplorer, location, sNodeName, iTab, "Alpha" );
    }

    /**
     * Runs inside the base constructor's commonInitialization, before a tab is selected or the
     * frame is shown. The add order fixes the index that iTab picks, so iTab 3 opens Disk.
     */
    protected void addTabsToPane ( AM_JTabbedPane pane, NodeExplorer nodeExplorer ) {
        ContentProxy nodeProxy = nodeExplorer.getNodeRef();
        pane.addTab ( "Node Summary", new NTAlphaNodeSummaryTab ( nodeProxy, this ) );
        pane.addTab ( "CPU", new NTAlphaCPUTab ( nodeProxy, this ) );
        pane.addTab ( "Memory", new NTAlphaMemoryTab ( nodeProxy, this ) );
        pane.addTab ( "Disk", new NTAlphaDiskTab ( nodeProxy, this ) );
    }

    /**
     * Adds nothing to the base teardown.
     */
    public void removeFrame () 
    {
        super.removeFrame();
    }
}
