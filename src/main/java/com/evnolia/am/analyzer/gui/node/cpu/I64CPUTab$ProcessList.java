package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.ModelRowInPL;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.proclist.ProcViewElementCPU;

import java.util.Vector;

/**
 * This class is the JTable list for the processes list data portion of this CPU
 * view.
 */
class I64CPUTab$ProcessList extends CPUTab$ProcessList
{
  /** User-readable Labels.  */
  private static final String[] kvI64ListHeaders =
  {
    "PID",
    "Process Name",
    "Priority",
    "State",

    "Rate",
    "Wait",
    "Time",
    "Home RAD"
  };

  /** Tooltips */
  private static final String kvI64ListToolTips[] =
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
    AM_JComponent.getHTMLTipPrefix() +
    "Percentage of time the process is in the COM or COMO state.",
    AM_JComponent.getHTMLTipPrefix() +
    "Amount of actual CPU time charged to the process.",
    AM_JComponent.getHTMLTipPrefix() +
    "Current home RAD for the process."
  };

  /** Column widths. */
  private static final int[] kvI64InitialColumnWidths =
  {
  	4 + 6,     /* PID  */
	5 + 12,    /* Process Name */
	2 + 6,     /* 'Base' Pri */
	5 + 3,     /* Process STATE */

	5 + 3,     /* cpu rate (0..100%) */
	5 + 3,     /* MWAIT Rate (0..100%) */
	10 + 7,    /* Execution Time Hr:Min:Sec.Hun */
	5 + 3      /* home RAD */
  };

  /**
   * This constructor instantiates a new list pane with the I64 sorter,
   * column headers, tool tips, and initial column widths.
   *
   * @param maParentExplorer  the database editing this table
   * @param maFrame  the parent window for dialog boxes
   */
  public I64CPUTab$ProcessList(NodeExplorer maParentExplorer, AM_JFrame maFrame)
  {
    // The I64 sorter lets the added Home RAD column (model column 7) sort. The base constructor
    // still gives it the initial descending CPU rate sort.
    super(maParentExplorer, maFrame, new I64Sorter$ProcessList(),
     kvI64ListHeaders, kvI64ListToolTips, kvI64InitialColumnWidths);

    // The base sub-type constructor sets no header tool tips, so they must be set here.
    setupHeaderToolTips(kvI64ListToolTips);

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
    Vector faTableRows = new Vector(maEditList.size());
	
    for (int i = 0; i < maEditList.size(); ++i)
    {
      ProcViewElementCPU faItem = (ProcViewElementCPU)maEditList.elementAt(i);

      // The I64 snap formats natural column 8, the home RAD, which the base snap's columns do not
      // cover.
      I64CPU$ProcessItemSnap faItemSnap = new I64CPU$ProcessItemSnap(faItem);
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
