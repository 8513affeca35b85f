package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.ModelRowInPM_List;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.cpulist.PhysModesElement;

import java.util.Vector;

/**
 * This class is the JTable list for the modes list data portion of this CPU
 * view.
 */
class I64CPUTab$PhysModesList extends CPUTab$PhysModesList
{
  /** Labels.  */
  private static final String[] kvI64ListHeaders =
  {
    "CPU ID",
    "State",
    "Mode %",
    "PID",
    "Process Name",
    "Capabilities and CPU Flags",
    "RAD",
  };

  /** Column widths in characters.  */
  private static final int[] kvI64InitialColumnWidths =
  {
    5 + 4,      /* 1 to 3 digits CPU ID */
    5 + 4,      /* 4 states max */
    15 + 5,     /* bar without any text, typical */
    5 + 5,      /* 5 numeric digits */
    12 + 5,     /* typical process name */
    24,         /* capabilities and flags */
	2 + 4       /* RAD value */
  };

  /** Tooltips.  */
  private static final String[] kvI64ListToolTips =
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
	"Run, or Vector, and CPU Flags: Idle, Low_power, Lckmgr, Fastpath_CPU, " + 
    "Fastpath_ports or Cothread_of_n.",

    /* HTML */
    AM_JComponent.getHTMLTipPrefix() +

	"The RAD ID for this CPU."
  };

  /**
   * This constructor instantiates a new list pane with the I64 column
   * headers, tool tips, and initial column widths.
   *
   * @param maParentExplorer  the database editing this table
   * @param maFrame  the parent window for dialog boxes
   */
  public I64CPUTab$PhysModesList(NodeExplorer maParentExplorer, AM_JFrame maFrame)
  {
    // The I64 arrays add a seventh column, RAD, which I64CPU$PhysModesItemSnap fills as natural
    // column 7. All three arrays must stay the same length.
    super(maParentExplorer, maFrame, kvI64ListHeaders, kvI64ListToolTips,
      kvI64InitialColumnWidths);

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
    // One row per element, and each element must be a PhysModesElement, or the cast throws.
    Vector faTableRows = new Vector(maEditList.size());
	
    for (int i = 0; i < maEditList.size(); ++i)
    {
      PhysModesElement faItem = (PhysModesElement)maEditList.elementAt(i);

      // The I64 snap is what formats the capabilities-and-flags text and the RAD column.
      I64CPU$PhysModesItemSnap faItemSnap = new I64CPU$PhysModesItemSnap(faItem);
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
