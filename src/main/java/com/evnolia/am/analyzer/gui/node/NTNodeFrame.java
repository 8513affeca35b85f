/*
 * Sets the Windows NT operating-system name and the architecture label used in the status prefix,
 * then runs the shared frame setup. Because of this order, both names are in place before any tab
 * is built or the frame is shown. Periodic updates are moved onto the Swing event thread.
 * Customize opens the Windows NT node dialog.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.analyzer.scope.SessionExplorer;
import com.evnolia.am.lib.gui.jacket.AM_JMenuItem;

import java.awt.Point;

import javax.swing.SwingUtilities;

/**
 * Per-node resource display frame for a node running on WinNT operation
 * system.
 *
 */

public abstract class NTNodeFrame extends NodeFrame
{
    /**
     * Sits outside the valid tab indexes.
     */
    public static final int NT_NF_ILLEGAL_TAB = -1;

    /**
     * These indexes follow the order in which the subclasses add their tabs.
     */
    public static final int NT_NODE_SUMMARY_TAB = 0;
    public static final int NT_CPU_TAB = 1;
    public static final int NT_MEMORY_TAB = 2;
    public static final int NT_DISK_TAB = 3;

    public static final int NT_LOGICAL_DISK_VIEW = 1;
    public static final int NT_PHYSICAL_DISK_VIEW = 2;

    public boolean bViewCPUModeSummary = true;
    public AM_JMenuItem cpuView = null;

    public boolean bViewIOSummary = true;
    public AM_JMenuItem ioView = null;

    public boolean bViewLogicalDiskSummary = true;
    public AM_JMenuItem diskView = null;

    private long lCPUNodeSummaryUpdateTabTime;
    private long lCPUModesUpdateTabTime;
    private long lCPUProcessUpdateTabTime;
    private long lLogicalDiskUpdateTabTime;
    private long lPhysicalDiskUpdateTabTime;

    private boolean bCPUNodeSummaryDisplayFlg = true;
    private boolean bCPUModesDisplayFlg = true;
    private boolean bCPUProcessDisplayFlg = true;
    private boolean bMemoryNodeSummaryDisplayFlg = true;
    private boolean bMemoryDisplayFlg = true;
    private boolean bLogicalDiskDisplayFlg = true;
    private boolean bPhysicalDiskDisplayFlg = true;

    public NTNodeFrame(NodeExplorer nodeExplorer, Point location,
                       String sNodeName, int iTab, String sArchName)
    {
        // sOSName and sArchName must be assigned before commonInitialization, which builds the
        // tabs and shows the frame.
        super ( nodeExplorer, sNodeName );

        sOSName = "Windows NT";
        this.sArchName = sArchName;
        commonInitialization(location, iTab);
    }

    public void updateStatusBar ( String sText )
    {
        // For node N1 on Intel, the text "busy" produces " Windows NT Intel node N1 - busy".
        setStatusLine ( " " + getStatusPrefix() + sText );
    }

    protected void updateSelectedTab() {
        // zFrameIsDying is checked again when the posted task runs, because removeFrame may run
        // between posting and execution.
        SwingUtilities.invokeLater ( new Runnable () {
                public void run () { if ( !zFrameIsDying ) currentTab.periodicUpdate (); }
            }
        );
    }


    public void removeFrame () 
    {
        super.removeFrame();
    }

    protected void doCustomizeAction()
    {
        // Passes the explorer along with this frame, so the dialog is tied to this node only.
        SessionExplorer.launchCustomizeWNTNodeDialog ( nodeExplorer, this );
    }
}
