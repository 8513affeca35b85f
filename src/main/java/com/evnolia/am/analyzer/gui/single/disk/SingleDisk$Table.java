/*
 * Builds the sortable node table for the single-disk frame, with eight columns whose headers,
 * initial widths and HTML header tips sit in parallel static arrays matched by index. The
 * constructor wraps the unsorted model zModel in a TableSorter and installs the sorter as the
 * table's model. It then sizes the columns from the unsorted model and hooks header clicks to the
 * sorter. getRealModel hands back the model that sits behind the sorter.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.util.TableSorter;

import javax.swing.table.TableModel;

/**
* The table in the single-disk-perspective frame, showing each node's perspective
* on this disk.
*/

class SingleDisk$Table extends FilteredTable {
    private static final String[] fvActiveHeaders = {
	"Node", "Status", "Errors", "Trans",
	"RWait", "Free", "QLen", "OpRate",
    };

    /**
     * Assigned in the static block at the end of the class. Class initialization runs before any
     * instance exists, so the array is filled before the zModel initializer or the constructor
     * reads it.
     */
    private static final String[] fvActiveTips;  // static initialization follows
    
    /**
    * Initial table column widths.
    */
    private static final int[] fvInitialWidths = {
	8,   22,    6,	 //  Node, Status, Errors,
 	6,   6, 	       //  Trans, RWait,
	10,  8,  8	      //  Free, QLen, OpRate
    };


    private NodeExplorer  aParentExplorer;
    private SingleDiskMouseListener aMouseListener;

    public  TableSorter  sorterModel;

    /**
     * Instance field initializers run after the super constructor returns, so zModel already
     * exists when the constructor wraps it in the sorter.
     */
    private ModelSetInSDF zModel = new ModelSetInSDF(fvActiveHeaders, fvInitialWidths, fvActiveTips, null);




    public SingleDisk$Table(NodeExplorer maParentExplorer, AM_JFrame maFrame) {
	super(new ModelSetInSDF(fvActiveHeaders, fvInitialWidths, fvActiveTips, null), maFrame,
	      new TemplateItemInSDF());

	// The sorter holds zModel, not the model passed to super, so sorted views and getRealModel
	// both refer to zModel.
	sorterModel = new TableSorter(zModel);
	
	super.setModel(sorterModel);

	aParentExplorer = maParentExplorer;

	setColumnWidthsAndRowHeight((AM_AsyncTableModel)getRealModel(), fvInitialWidths);

	setupHeaderToolTips(fvActiveTips);

	// This comes last, after the sorter has been installed as the table's model, so header clicks
	// reach the sorter that now feeds the table.
	sorterModel.addMouseListenerToHeaderInTable(this);

    } //  SingleDisk$Table



    public TableModel getRealModel() {	 //  the unsorted model behind the sorter
	return zModel;
    }



    static {  // static initialization of the header tool tips
	String HTMLtip = AM_JComponent.getHTMLTipPrefix();
	fvActiveTips = new String[] {
	    HTMLtip + "The node whose perspective appears on this row",
	    HTMLtip + "Device status (or '** no data **' if waiting for first data)",
	    HTMLtip + "Device error count",
	    HTMLtip + "Device transaction count",
	    HTMLtip + "Resource waits for this device",
	    HTMLtip + "Free blocks on volume (or '-1' if not mounted)",
	    HTMLtip + "Volume queue length",  
	    HTMLtip + "Volume operation rate",
	};

     }  //   static

} //  Table
