/*
 * Table for the volume view of a disk tab. The constructor picks the full eleven-column layout or
 * the short nine-column layout from the node's OS version and architecture kind. It then sets
 * column widths, a sorter starting on Volume Name, header tool tips and descending first sorts for
 * the numeric columns. embedDataSet wraps each volume record in a Disk$VolumeItemSnap inside a row
 * model. sortMonolithic orders a burst's data list by the dominant column and stores it back on
 * the burst.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.DiskListMouseListener;
import com.evnolia.am.analyzer.gui.node.ModelSetInDL;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.disklist.DiskSurveyBurst;
import com.evnolia.am.relay.disklist.DiskVolumeElement;

import java.awt.event.MouseListener;
import java.util.Vector;

    class DiskTab$VolumeList extends FilteredTable {    
    
    //layout constants
    private static final String[] kvListHeaders = {
        /*by 0*/ "Device Name",
        /*by 1*/ "Host Path",
        /*by 2*/ "Volume Name",
        /*by 3*/ "Used",
        /*by 4*/ "% Used",
        /*by 5*/ "Free",
        /*by 6*/ "Queue",
        /*by 7*/ "OpRate",
        /*by 8*/ "Physical Size",
        /*by 9*/ "Volume Size",
        /*by 10*/ "Volume Limit"
    };//kvListHeaders
    
    /**
     * The short layout drops Volume Size and Volume Limit and keeps indexes 0 to 8 in the same
     * order as the full list.
     */
    private static final String[] kvListHeadersShort = {
        /*by 0*/ "Device Name",
        /*by 1*/ "Host Path",
        /*by 2*/ "Volume Name",
        /*by 3*/ "Used",
        /*by 4*/ "% Used",
        /*by 5*/ "Free",
        /*by 6*/ "Queue",
        /*by 7*/ "OpRate",
        /*by 8*/ "Physical Size"
    };//kvListHeadersShort
    
    /**
     * Widths pair with the headers by index, so each width array must stay the same length as its
     * header array.
     */
    private static final int[] kvInitialColumnWidths = {
        /*by 0*/ 16,
        /*by 1*/ 8,
        /*by 2*/ 14,
        /*by 3*/ 11,
        /*by 4*/ 11,
        /*by 5*/ 11,
        /*by 6*/ 9,
        /*by 7*/ 9,
        /*by 8*/ 11,
        /*by 9*/ 11,
        /*by 10*/ 11
    };//kvInitialColumnWidths
    
    private static final int[] kvInitialColumnWidthsShort = {
        /*by 0*/ 16,
        /*by 1*/ 8,
        /*by 2*/ 14,
        /*by 3*/ 11,
        /*by 4*/ 11,
        /*by 5*/ 11,
        /*by 6*/ 9,
        /*by 7*/ 9,
        /*by 8*/ 11
    };//kvInitialColumnWidthsShort
   
    /**
     * There is one tip array of eleven entries, and it is passed with both the full and the short
     * layout.
     */
    private static
    final String[] kvListToolTips;
    
    static {
        // The same HTML prefix is prepended to every tip.
        String HTMLtip = AM_JComponent.getHTMLTipPrefix(); 
        kvListToolTips = new String[] {
            /*by 0*/ HTMLtip + 
                     "Standard OpenVMS device name that" +
                     " indicates where the device is located," +
                     " as well as a controller or unit designation.",
            /*by 1*/ HTMLtip + 
                     "Primary path (node) from which the device " + 
                     "receives commands.",
            /*by 2*/ HTMLtip + "Name of the mounted media.",
            /*by 3*/ HTMLtip + "Number of blocks on volume in use.",
            /*by 4*/ HTMLtip + 
                    "Percentage of the number of volume blocks in" +
                    " use in relation to the total volume blocks" + 
                    " available.",
            /*by 5*/ HTMLtip + 
                    "Number of blocks of volume space available" +
                    " for new data.",
            /*by 6*/ HTMLtip + 
                    "Average number of I/O operations pending for the" +
                    " volume (an indicator of performance; less than" +
                    " 1.00 is optimal).",
            /*by 7*/ HTMLtip + 
                    "Operation rate for the most recent sampling interval." +
                    " The rate measures the amount of activity on a" +
                    " volume. The optimal load is device specific.",
            /*by 8*/ HTMLtip + 
                    "The number of blocks on the current physical disk.",
            /*by 9*/ HTMLtip + 
                    "The current number of blocks on the volume. See $ SET VOLUME/SIZE",
            /*by 10*/ HTMLtip + 
                    "The maximum number of blocks the volume can be expanded to. See $ SET VOLUME/LIMIT"
        };//kvListToolTips
    }//static-init    
  
    //ctor
    public DiskTab$VolumeList(VMSNode maNode, NodeExplorer maParentExplorer, AM_JFrame maFrame) {
        // The version test compares strings. "V7.3-2" compares equal and so qualifies, while
        // "V7.3-1" is lower and does not. The full layout also needs an arch kind above 1. The
        // same test is repeated for the widths below and must stay identical, or the headers and
        // widths would differ in length.
        super(new ModelSetInDL(
            //full layout for OS version V7.3-2 or later on arch kind above 1
            0 <= maParentExplorer.getOS_Version().compareTo("V7.3-2") && maParentExplorer.getOS_ArchKind() > 1
                ? kvListHeaders
                : kvListHeadersShort,
            0 <= maParentExplorer.getOS_Version().compareTo("V7.3-2") && maParentExplorer.getOS_ArchKind() > 1
                ? kvInitialColumnWidths 
                : kvInitialColumnWidthsShort,
            kvListToolTips
        ),maFrame);
        aNode = maNode;
        // aNode is assigned twice with the same value. The second assignment has no further
        // effect.
        aNode = maNode;
        aParentExplorer = maParentExplorer;
        // aMouseListener is set only in createMouseListener. It has no initializer, so a value
        // assigned while the superclass was being built is not reset before this line.
        aMouseListener.setNode(aNode);
        aMouseListener.setNodeExplorer(maParentExplorer);

        setColumnWidthsAndRowHeight(
            (AM_AsyncTableModel)getModel(), 
            0 <= maParentExplorer.getOS_Version().compareTo("V7.3-2") && maParentExplorer.getOS_ArchKind() > 1
                ? kvInitialColumnWidths 
                : kvInitialColumnWidthsShort
        );
        // The table starts sorted on column 2, Volume Name.
        setSorterForTable(new Sorter$VolumeList(), 2, true);    
        setupHeaderToolTips( kvListToolTips );
        
        // Used, % Used, Free, Queue and OpRate (columns 3 to 7) are set to start descending.
        vSortIsAscending[4] = false;
        vSortIsAscending[5] = false;
        vSortIsAscending[3] = false;
        vSortIsAscending[6] = false;
        vSortIsAscending[7] = false;
    }//ctor()  
    
    protected MouseListener createMouseListener(FilteredTable maTable) {
        // The listener is kept in the field so the constructor can give it the node and the
        // explorer afterwards.
        aMouseListener = new DiskListMouseListener(maTable, aFrame);
        return aMouseListener;
    }//createMouseListener(..)
    
    private DiskListMouseListener aMouseListener;
    
    void sortMonolithic(DiskSurveyBurst maEdit) {
        Vector faDataList = maEdit.getDataList();
        
        // The burst's own Vector is handed to the sorter with the current dominant column. The
        // same Vector is then stored back as the sorted data.
        aSorterForTable.applyRulesToData(faDataList, zDominantColumn);
        
        maEdit.setSortedData(faDataList);
    }//sortMonolithic(..)
    
    public Vector embedDataSet(Vector maEditList) {
        // Capacity is preset to the input size. Rows are produced one per element in input order.
        Vector faTableRows = new Vector(maEditList.size());

        for (int i = 0; i < maEditList.size(); ++i) {
            // Every element must be a DiskVolumeElement, otherwise the cast throws
            // ClassCastException.
            DiskVolumeElement faItem = (DiskVolumeElement)maEditList.elementAt(i);
            Disk$VolumeItemSnap faItemSnap = new Disk$VolumeItemSnap(faItem);
            // Each row is named by the snap's resource name.
            ModelRowInVolumeList faRow = new ModelRowInVolumeList(faItemSnap, faItemSnap.aResourceName);
            // Each row takes its first snap before it is added to the result.
            faRow.takeNextSnap();
            faTableRows.addElement(faRow);
        }//ENDfor
        
        return faTableRows;
    }//embedDataSet(..)
    
    //fields
    private VMSNode aNode;
    private NodeExplorer aParentExplorer;
}//class Volume
