/*
 * Builds the sortable table that shows one disk as each node sees it. Its eight columns take their
 * headers, HTML tool tips and starting widths from parallel static arrays. The constructor wraps a
 * ModelSetInSDF in a TableSorter, installs the sorter as the displayed model and lets header
 * clicks drive the sort. getRealModel returns the unsorted model beneath the sorter.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.util.TableSorter;

import javax.swing.table.TableModel;

/*
 *  Sortable table of per-node data for one disk.
 */

class SingleDiskTable extends  FilteredTable
{
    /**
     * The three arrays must keep the same length and order, because index i of each one describes
     * column i.
     */
    private static final String[] fvActiveHeaders = { "Node", "Status", "Errors", "Trans", "RWait","Free","QLen","OpRate"};
    private static final String[] fvActiveTips;
    private static final int[] fvInitialWidths;

    private NodeExplorer  aParentExplorer = null;

    private SingleDiskMouseListener aMouseListener = null;

    static
    {
        String aHTMLTipPrefix = AM_JComponent.getHTMLTipPrefix();       

        fvActiveTips = new String[]
        {
        aHTMLTipPrefix + "The node whose perspective appears on this row",
        aHTMLTipPrefix + "Device status (or '** no data **' if waiting for first data)",
        aHTMLTipPrefix + "Device error count",
        aHTMLTipPrefix + "Device transaction count",
        aHTMLTipPrefix + "Resource waits for this device",
        aHTMLTipPrefix + "Free blocks on volume (or '-1' if not mounted)",
        aHTMLTipPrefix + "Volume queue length",
        aHTMLTipPrefix + "Volume operation rate"
        };

        fvInitialWidths = new int[]
        { 8, 22, 6, 6, 6, 10, 8, 8};
    }

    private ModelSetInSDF zModel = null;
    public TableSorter sorterModel;
   
    public SingleDiskTable(NodeExplorer  aParentExplorer, AM_JFrame rPrimaryFrame)
    {
        super( new ModelSetInSDF( fvActiveHeaders, fvInitialWidths, fvActiveTips, null),
               rPrimaryFrame, 
               new TemplateItemInSDF());

        // This second ModelSetInSDF replaces the one passed to super, and the table displays it
        // through sorterModel.
        zModel = new ModelSetInSDF(fvActiveHeaders, fvInitialWidths, fvActiveTips, null);
        sorterModel = new TableSorter(zModel);
        super.setModel(sorterModel);
        this.aParentExplorer = aParentExplorer;
        // Widths are read from the unsorted model, which must be an AM_AsyncTableModel or the cast
        // throws ClassCastException.
        setColumnWidthsAndRowHeight( (AM_AsyncTableModel) getRealModel(), fvInitialWidths);  

        setupHeaderToolTips( fvActiveTips);
        // assign the header listener.
        sorterModel.addMouseListenerToHeaderInTable(this);
    }   


     /**
      * Returns zModel, the model beneath sorterModel, so the rows come without the sorter in
      * between.
      */
     public TableModel  getRealModel()
     {
         return zModel;
     }

}
