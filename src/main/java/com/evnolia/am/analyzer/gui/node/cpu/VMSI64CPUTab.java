package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;

/**
 * This tab shows all the information collected about the CPU status of a
 * VMS I64 Node.
 */
public class VMSI64CPUTab extends VMSCPUTab {
    /**
     * @param maNodeExplorer        the NodeExplorer
     * @param vmsI64NodeFrame       the VMS I64 Node Frame
     */
    public VMSI64CPUTab(NodeExplorer maNodeExplorer,
                        VMSNodeFrame vmsI64NodeFrame) {
        super(maNodeExplorer, vmsI64NodeFrame);
    }

    /**
     *  Creates the active and waiting scroller views for the physical modes
     *  and the CPU process list.
     *  @return Object[] <br>
     *     [0] = the first view to show (the physical modes waiting view) <br>
     *     [1] = an Integer parameter for that view
     */
    @Override
    protected Object[] createAllScrollerViews() {
        // The active views reuse the I64CPUTab$PhysModesList and I64CPUTab$ProcessList classes.
        // Only the two waiting stubs below are built specifically for this tab.
        aPhysicalModesActive = new I64CPUTab$PhysModesList(
                aNodeFrame.getNodeExplorer(), aNodeFrame);
        aCPUProcessActive = new I64CPUTab$ProcessList(
                aNodeFrame.getNodeExplorer(), aNodeFrame);

        String[] fvStubHeaders = {"waiting", "for", "phys_modes", "data"};
        // Create Physical Mode detail waiting data Scroller View
        aPhysicalModesWaiting = new FilteredTable(new
                AM_AsyncTableModel(fvStubHeaders),
                aNodeFrame);

        // The physical modes column view starts out pointing at the waiting stub, not at the
        // active list.
        aPhysicalModesColVw = aPhysicalModesWaiting;

        // Only the third header differs between the two stubs, so the array is edited in place
        // after the first stub has been built.
        fvStubHeaders[2] = "proc_list";
        // Create CPU Process List detail waiting data Scroller View
        aCPUProcessWaiting = new FilteredTable(new
                AM_AsyncTableModel(fvStubHeaders),
                aNodeFrame);

        // Likewise, the process column view starts out as its waiting stub.
        aCPUProcessColVw = aCPUProcessWaiting;

        // first view to show and its parameter
        Object[] fvFirstViewParams = new Object[2];

        fvFirstViewParams[0] = aPhysicalModesWaiting;
        fvFirstViewParams[1] = new Integer(1);
        return fvFirstViewParams;
    }

}
