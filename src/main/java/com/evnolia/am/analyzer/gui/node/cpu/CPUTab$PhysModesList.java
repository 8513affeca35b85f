package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.ModelRowInPM_List;
import com.evnolia.am.analyzer.gui.node.ModelSetInPM_List;
import com.evnolia.am.analyzer.gui.node.PhysModesItemSnap;
import com.evnolia.am.analyzer.gui.node.PhysModesListMouseListener;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.cpulist.PhysModesBurst;
import com.evnolia.am.relay.cpulist.PhysModesElement;

import java.awt.event.MouseListener;
import java.util.Vector;

/**
 * This class is the JTable list for the modes list data portion of this CPU
 * view.
 */
class CPUTab$PhysModesList extends FilteredTable
{
  /** Labels.  */
  private static final String[] kvListHeaders =
  {
    "CPU ID",
    "State",
    "Mode %",
    "PID",
    "Process Name",
    "Capabilities"
  };

  /** Column widths in characters.  */
  private static final int[] kvInitialColumnWidths =
  {
    5 + 4,      /* 1 to 3 digits CPU ID */
    5 + 4,      /* 4 states max */
    15 + 5,     /* bar without any text, typical */
    5 + 5,      /* 5 numeric digits */
    12 + 5,     /* typical process name */
    24          /* all 6 capabilities */
  };

  /** Tooltips.  */
  private static final String[] kvListToolTips =
  {
    /* HTML */
    AM_JComponent.getHTMLTipPrefix() +

	"Decimal value representing the identity of a processor in a " +
	"multiprocessing system. " +

	"On a uniprocessor, this value is always <tt>CPU #000</tt>.",

    /* HTML */
    AM_JComponent.getHTMLTipPrefix() +

	"One of the following CPU states: Boot, Booted, Init, Rejected, " +
	"Reserved, Run, Stopped, Stopping, or Timeout.",

    /* HTML */
    AM_JComponent.getHTMLTipPrefix() +

	"Graphical representation of the percentage of active modes on that " +
	"CPU. The color displayed coincides with the mode color on the graph " +
	"on the top pane.",

    /* HTML */
    AM_JComponent.getHTMLTipPrefix() +

	"Process IDentifier (PID) value of the process that is using the " +
	"CPU. If the PID is unknown, the internal PID (IPID) is listed.",

    /* HTML */
    AM_JComponent.getHTMLTipPrefix() +

	"Name of the process active on the CPU. If no active process is " +
	"found on the CPU, the name is listed as <tt>*** None ***</tt>.",

    /* HTML */
    AM_JComponent.getHTMLTipPrefix() +

	"One or more of the following CPU capabilities: Primary, Quorum, " +
	"Run, or Vector."
  };

  /** Where the data comes from.  */
  private NodeExplorer aParentExplorer;

  /** Handles mouse clicks for this table. */
  private PhysModesListMouseListener aMouseListener;

  /**
   * This constructor instantiates a new list pane with a new table model
   * built from the default column headers, widths and tool tips.
   *
   * @param maParentExplorer  the database editing this table
   * @param maFrame  the parent window for dialog boxes
   */
  public CPUTab$PhysModesList(
	NodeExplorer maParentExplorer, AM_JFrame maFrame)
  {
    // The header, width and tool tip arrays are parallel, one entry per column, and must have the
    // same length.
    super(
	new ModelSetInPM_List(kvListHeaders, kvInitialColumnWidths,
	  kvListToolTips), maFrame);

    // aMouseListener is read right after super() returns and is not set in this constructor. It
    // keeps the value set during super() only because the field has no initializer; an "= null"
    // initializer would run after super() and leave it null here.
    aParentExplorer = maParentExplorer;
    /* aMouseListener is set by createMouseListener(). */
    aMouseListener.setNodeExplorer(maParentExplorer);

    setColumnWidthsAndRowHeight((AM_AsyncTableModel)getModel(),
	kvInitialColumnWidths);

    // Only this constructor sets the header tool tips; the sub-type constructor below leaves that
    // to the sub-type.
    setupHeaderToolTips(kvListToolTips);

    return;
  }

  /** For sub-types.
    * This constructor instantiates a new list pane. It's different from
    * the main constructor only in that it allows the specification of a new
    * list of column headers, tool tips, and initial column widths.
    *
    * @param maParentExplorer  the database editing this table
    * @param maFrame  the parent window for dialog boxes
    * @param mkvListHeaders  the column labels
    * @param mkvListToolTips  the ToolTips for each colum header
    * @param mkvInitialColumnWidths  the suggested width of each column (chars)
    */
  public CPUTab$PhysModesList(
	NodeExplorer maParentExplorer, AM_JFrame maFrame,
	String[] mkvListHeaders, String[] mkvListToolTips,
	int[] mkvInitialColumnWidths
  )
  {
    // Unlike the main constructor, this one does not call setupHeaderToolTips, so sub-types must
    // call it with their own tool tips.
    super(
	new ModelSetInPM_List(mkvListHeaders, mkvInitialColumnWidths,
	  mkvListToolTips), maFrame);

    aParentExplorer = maParentExplorer;
    /* aMouseListener is set by createMouseListener(). */
    aMouseListener.setNodeExplorer(maParentExplorer);

    setColumnWidthsAndRowHeight((AM_AsyncTableModel)getModel(),
	mkvInitialColumnWidths);

    return;
  }

  /**
   * Creates the mouse listener for this table and keeps a reference to it.
   */
  @Override
  protected MouseListener createMouseListener(FilteredTable maTable)
  {
    // Kept in a field so that the constructors can give it the node explorer once super() returns.
    aMouseListener = new PhysModesListMouseListener(maTable, aFrame);
    return aMouseListener;
  }

  /*
   * Sorts one burst of CPU data, if a sorter is set, and stores the
   * result as the sorted data of the burst.
   *
   * @param maEdit  what has to be sorted
   */
  void sortMonolithic(PhysModesBurst maEdit)
  {
    // A null sorter is allowed here, and the burst gets its sorted data either way.
    if (null != aSorterForTable)
    {
      // The sort is in place: the same Vector is reordered and then stored back as the sorted
      // data.
      Vector faDataList = maEdit.getDataList();

      aSorterForTable.applyRulesToData(faDataList, zDominantColumn);

      maEdit.setSortedData(faDataList);
    }

    /* Without a sorter, the unsorted data is set as "sorted", so the
     * next step, surfacing, accesses the attribute.
     */
    else
      maEdit.setSortedData(maEdit.getDataList());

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
    // One row per input element, so the capacity matches the input size. Every element must be a
    // PhysModesElement, or the cast throws ClassCastException.
    Vector faTableRows = new Vector(maEditList.size());
	
    for (int i = 0; i < maEditList.size(); ++i)
    {
      PhysModesElement faItem = (PhysModesElement)maEditList.elementAt(i);

      PhysModesItemSnap faItemSnap = new PhysModesItemSnap(faItem);
      ModelRowInPM_List faRow = new ModelRowInPM_List(faItemSnap,
	faItemSnap.aResourceName);

      /* Give it its intial content. */
      faRow.takeNextSnap();

      /* Put the model for this CPU in the vector for this blip's data. */
      faTableRows.addElement(faRow);
    }

    return faTableRows;
  }
}
