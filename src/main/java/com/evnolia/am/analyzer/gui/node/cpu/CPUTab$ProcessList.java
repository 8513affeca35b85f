package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.ModelRowInPL;
import com.evnolia.am.analyzer.gui.node.ModelSetInPL;
import com.evnolia.am.analyzer.gui.node.ProcessListMouseListener;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.proclist.ProcViewBurst;
import com.evnolia.am.relay.proclist.ProcViewElementCPU;

import java.awt.event.MouseListener;
import java.util.Vector;

/**
 * This class is the JTable list for the processes list data portion of this CPU
 * view.
 */
class CPUTab$ProcessList extends FilteredTable
{
  /** Labels.  */
  private static final String[] kvListHeaders =
  {
    "PID",
    "Process Name",
    "Priority",
    "State",

    "Rate",
    "Wait",
    "Time",
  };

  /** Tooltips.  */
  private static final String[] kvListToolTips =
  {
    /* HTML */
    AM_JComponent.getHTMLTipPrefix() +
	"Process IDentifier, a 32-bit value that uniquely identifies a process.  ",
    AM_JComponent.getHTMLTipPrefix() + "Name of the process active on the CPU.",
    AM_JComponent.getHTMLTipPrefix() + "Computable (xx) and base (yy) process priority in the format xx/yy.",
    AM_JComponent.getHTMLTipPrefix() + "One of the process states listed in Appendix A.",
    AM_JComponent.getHTMLTipPrefix() +
		"Percentage of CPU time used by this process. This is the ratio of CPU " +
	"time to elapsed time. The CPU rate is also displayed in the bar graph.",
    AM_JComponent.getHTMLTipPrefix() + "Percentage of time the process is in the COM or COMO state.",
    AM_JComponent.getHTMLTipPrefix() + "Amount of actual CPU time charged to the process.",
  };

  /** Column widths in characters. */
  private static final int[] kvInitialColumnWidths =
  {
  	4 + 6,     /* PID  */
	5 + 12,    /* Process Name */
	2 + 6,     /* 'Base' Pri */
	5 + 3,     /* Process STATE */

	5 + 3,     /* cpu rate (0..100%) */
	5 + 3,     /* MWAIT Rate (0..100%) */
	10 + 7,    /* Execution Time Hr:Min:Sec.Hun */
  };

  /** Where the data comes from.  */
  private NodeExplorer aParentExplorer;

  /** Handles mouse clicks for this table.  */
  private ProcessListMouseListener aMouseListener;

  /**
   * This constructor instantiates a new list pane with a new table model
   * built from the default column headers, widths and tool tips.
   *
   * @param maParentExplorer  the database editing this table
   * @param maFrame  the parent window for dialog boxes
   */
  public CPUTab$ProcessList(NodeExplorer maParentExplorer, AM_JFrame maFrame)
  {
    // Seven parallel columns; their positions 0 to 6 are also the model columns the sorter and
    // vSortIsAscending use.
    super(new ModelSetInPL(kvListHeaders, kvInitialColumnWidths,
	  kvListToolTips), maFrame);

    // As in the modes list, aMouseListener keeps the listener set during super() only because the
    // field has no initializer.
    aParentExplorer = maParentExplorer;
    aFrame = maFrame;

    /* aMouseListener is set by createMouseListener(). */
    aMouseListener.setNodeExplorer(maParentExplorer);
    setColumnWidthsAndRowHeight((AM_AsyncTableModel)getModel(),
	kvInitialColumnWidths);

    /* Initial sort on column 4 (CPU rate); columns 5 and 6 start
     * descending.
     */
    Sorter$ProcessList faSPL = new Sorter$ProcessList();
    // Column 4 is the CPU rate. false makes it start descending, the same as columns 5 and 6
    // below.
    setSorterForTable(faSPL, 4, false);
    // vSortIsAscending is indexed by model column, so it needs at least seven entries.
    vSortIsAscending[5] = false;
    vSortIsAscending[6] = false;

    setupHeaderToolTips(kvListToolTips);

    return;
  }

  /** For sub-types.
    * This constructor instantiates a new list pane. It's different from
    * the main constructor only in that it allows the specification of a
    * sorter, a new list of column headers, tool tips, and initial column widths.
    *
    * @param maParentExplorer  the database editing this table
    * @param maFrame  the parent window for dialog boxes
    * @param maSPL  the sorter for this table
    * @param mkvListHeaders  the column labels
    * @param mkvListToolTips  the ToolTips for each colum header
    * @param mkvInitialColumnWidths  the suggested width of each column (chars)
    */
  public CPUTab$ProcessList(NodeExplorer maParentExplorer, AM_JFrame maFrame, Sorter$ProcessList maSPL,
     String[] mkvListHeaders, String[] mkvListToolTips, int[] mkvInitialColumnWidths
  )
  {
    // The sorter is passed in. The arrays must be parallel. No header tool tips are set here, so
    // sub-types must set them.
    super(new ModelSetInPL(mkvListHeaders, mkvInitialColumnWidths, mkvListToolTips), maFrame);

    aParentExplorer = maParentExplorer;
    aFrame = maFrame;

    /* aMouseListener is set by createMouseListener(). */
    aMouseListener.setNodeExplorer(maParentExplorer);
    setColumnWidthsAndRowHeight((AM_AsyncTableModel)getModel(),
	mkvInitialColumnWidths);

    /* Initial sort on column 4 (CPU rate); columns 5 and 6 start
     * descending.
     */
    setSorterForTable(maSPL, 4, false);
    // Indices 5 and 6 assume that wait and time keep these positions in any sub-type's column
    // order.
    vSortIsAscending[5] = false;
    vSortIsAscending[6] = false;

    return;
  }

  /**
   * Creates the mouse listener for this table and keeps a reference to it.
   */
  @Override
  protected MouseListener createMouseListener(FilteredTable maTable)
  {
    // Kept in a field so that the constructors can give it the node explorer once super() returns.
    aMouseListener = new ProcessListMouseListener(maTable, aFrame);
    return aMouseListener;
  }

  /**
   * Sorts one burst of process data and stores the result as the
   * sorted data of the burst.
   *
   * @param maEdit  what has to be sorted
   */
  void sortMonolithic(ProcViewBurst maEdit)
  {
    // A sorter must be set before this is called; the main constructor always installs one. The
    // list is sorted in place.
    Vector faDataList = maEdit.getDataList();

    aSorterForTable.applyRulesToData(faDataList, zDominantColumn);

    maEdit.setSortedData(faDataList);

    return;
  }

  /**
   * This method creates the row objects and inserts them in
   * a vector for the caller. It's used to build the model during surfacing.
   *
   * The returned vector is never null,
   * but it can be empty if the input vector is empty.
   *
   * @param maEditList  the data used to build the output vector
   */
  @Override
  public Vector embedDataSet(Vector maEditList)
  {
    // One row per element, and each element must be a ProcViewElementCPU. Sub-types override this
    // method so that their own snap class is used.
    Vector faTableRows = new Vector(maEditList.size());
	
    for (int i = 0; i < maEditList.size(); ++i)
    {
      ProcViewElementCPU faItem = (ProcViewElementCPU)maEditList.elementAt(i);

      CPU$ProcessItemSnap faItemSnap = new CPU$ProcessItemSnap(faItem);
      ModelRowInPL faRow = new ModelRowInPL(faItemSnap,
	faItemSnap.aResourceName);

      /* Give it its intial content. */
      faRow.takeNextSnap();

      /* Put the row in the table that is about to take these values. */
      faTableRows.addElement(faRow);
    }

    return faTableRows;
  }
}
