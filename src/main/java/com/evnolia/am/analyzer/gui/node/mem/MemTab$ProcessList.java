/*
 * Process table for the memory tab, with seven columns defined by parallel header, tooltip and
 * width arrays. The constructor builds the model from those arrays, installs the sorter with Count
 * as the default column and makes Size, Extent, Rate and I/O start descending. embedDataSet wraps
 * each process-list memory element in a Mem$ProcessItemSnap and a model row for display.
 * sortMonolithic sorts a burst's data list by the current dominant column and hands it back.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.ModelRowInPL;
import com.evnolia.am.analyzer.gui.node.ModelSetInPL;
import com.evnolia.am.analyzer.gui.node.ProcessListMouseListener;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.proclist.ProcViewBurst;
import com.evnolia.am.relay.proclist.ProcViewElementMem;

import java.awt.event.MouseListener;
import java.util.Vector;

class MemTab$ProcessList extends FilteredTable {

    /**
     * Headers, tooltips and widths are indexed by column and must keep the same length and order.
     */
    private static final String[] kvListHeaders = {
        "PID",                 //0
            "Process Name",    //1
            "Count",           //2
            "Size",            //3
            "Extent",          //4
            "Rate",            //5
            "I/O"};            //6

    private static final String[] kvListToolTips;

    static {

        String HTMLtip = AM_JComponent.getHTMLTipPrefix();
        kvListToolTips = new String[] {
            HTMLtip + "Process IDentifier, a 32-bit value that uniquely identifies a process.  ",
                HTMLtip + "Name of the process.",
                HTMLtip + "Number of physical pages or pagelets of memory that the process is using for the working set count.",
                HTMLtip + "Number of pages or pagelets of memory" +
                " the process is allowed to use for the" +
                " working set size. The operating system" +
                " periodically adjusts this value based on" +
                " an analysis of page faults relative to" +
                " CPU time used.",
                HTMLtip + "Number of pages or pagelets of memory in" +
                " the process's working set extent (WSEXTENT)" +
                " quota as defined in the user authorization" +
                " file (UAF). Number of pages or pagelets" +
                " cannot exceed the value of the system" +
                " parameter WSMAX.",
                HTMLtip + "Number of page faults per second for the process.",
                HTMLtip + "Rate of I/O read attempts necessary to" +
                " satisfy page faults (also known as page" +
                " read I/O or the hard fault rate)."};
        }

    private static final int[] kvInitialColumnWidths = {10, 17, 10, 10, 10, 10, 10};

    private NodeExplorer aParentExplorer;


    /**
     * This field has no initializer, so the value stored by createMouseListener during the
     * superclass constructor survives; adding "= null" here would reset it after super returns and
     * break the setNodeExplorer call in the constructor.
     */
    private ProcessListMouseListener aMouseListener;


    /**
     * Stores the listener in the field as well as returning it, because the constructor uses the
     * field right after super returns.
     */
    protected MouseListener createMouseListener(FilteredTable maTable) {

        aMouseListener = new ProcessListMouseListener(maTable, aFrame);
        return aMouseListener;
    }


    public MemTab$ProcessList(NodeExplorer maParentExplorer, AM_JFrame maFrame) {

        super(new ModelSetInPL(kvListHeaders, kvInitialColumnWidths, kvListToolTips), maFrame);

        aParentExplorer = maParentExplorer;
        // Relies on createMouseListener having already set aMouseListener while the FilteredTable
        // constructor ran.
        aMouseListener.setNodeExplorer(maParentExplorer);

        // In kvListHeaders, the default sort column 2 is Count, and columns 3 to 6 set below are
        // Size, Extent, Rate and I/O.
        setColumnWidthsAndRowHeight((AM_AsyncTableModel)getModel(), kvInitialColumnWidths);

        // Setup rules manager, default sort column 2
        setSorterForTable(new Sorter$ProcessList(), 2, false);

        // Add tool tips for column labels.
        setupHeaderToolTips(kvListToolTips);

        // Reverse sort direction for columns 3 to 6.
        vSortIsAscending[3] = false;
        vSortIsAscending[4] = false;
        vSortIsAscending[5] = false;
        vSortIsAscending[6] = false;
    }



    /**
     * Takes the burst's list, applies the table's sort rules using the current dominant column,
     * and stores that same list object back as the burst's sorted data.
     */
    void sortMonolithic(ProcViewBurst maEdit) {

        // <take list from edit>
        Vector faDataList = maEdit.getDataList();

        // <sort out the list>
        aSorterForTable.applyRulesToData(faDataList, zDominantColumn);

        // <return the list>
        maEdit.setSortedData(faDataList);
    }

    /**
     * 
     * Embed raw data and related GUI info (property rows) into TableRow data objects.
     * 
     * @param   maEditList - list of process list memory elements
     * @return  list of data-and-view data adapters, can be used to fill AM table
     */
    public Vector embedDataSet(Vector maEditList) {

        // Capacity matches the input, and an empty input yields an empty vector; every element
        // must be a ProcViewElementMem, or the cast below throws ClassCastException.
        Vector  faTableRows = new Vector(maEditList.size());

        for (int i=0; i < maEditList.size(); i++) {

            // get raw data item
            ProcViewElementMem  faItem = (ProcViewElementMem) maEditList.elementAt(i);

            // make data-and-view data adapters, to be used by AM table
            Mem$ProcessItemSnap faItemSnap = new Mem$ProcessItemSnap(faItem);
            ModelRowInPL    faRow = new ModelRowInPL(faItemSnap, faItemSnap.aResourceName);

            faRow.takeNextSnap();
            faTableRows.addElement(faRow);
        }

        return faTableRows;
    }
}
