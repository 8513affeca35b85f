package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.cpu.VMSProcStateDataObj;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * This panel displays the process state totals of the VMS node.
 *
 */
class VMSProcStatesCanvasPanel extends AM_JPanel implements IDataConstants
{

	/** label panel for the first column */
	private VMSProcStateLabels aProcStateLabels1 = null;

	/** label panel for the second column */
	private VMSProcStateLabels aProcStateLabels2 = null;

	/** label panel for the third column */
	private VMSProcStateLabels aProcStateLabels3 = null;

	/** label panel for the fourth column */
	private VMSProcStateLabels aProcStateLabels4 = null;

	/** value panel for the first column */
	private VMSProcStateValues aProcStateValues1 = null;

	/** value panel for the second column */
	private VMSProcStateValues aProcStateValues2 = null;

	/** value panel for the third column */
	private VMSProcStateValues aProcStateValues3 = null;

	/** value panel for the fourth column */
	private VMSProcStateValues aProcStateValues4 = null;

	/** initial values for the first column */
	private static int[]  faInitValues1 = {0, 0, 0, 0, 0, 0, 0, (-1), (-1), 0, (-1), 0};

	/** fetched values for the first column */
	private int[]       faValues1 = new int[faInitValues1.length];

	/** labels for the first column */
	private String[]    faLabels1 = {vProcessStateDisplay[5],
	                                 vProcessStateDisplay[7],
	                                 vProcessStateDisplay[12],
	                                 vProcessStateDisplay[9],
	                                 vProcessStateDisplay[14],
	                                 vProcessStateDisplay[4],
	                                 vProcessStateDisplay[1],
	                                 " ",
	                                 " ",
	                                 vProcessStateDisplay[2],
	                                 " ",
	                                 "Total"};
	/** tooltips for the first column */
	private static final String[]  faToolTips1 = {"Local event flag wait",
	                                  "Hibernate",
	                                  "Computable",
	                                  "Suspended",
	                                  "Currently executing",
	                                  "Page fault wait",
	                                  "Collided page wait",
	                                  "",
	                                  "",
	                                  "Total of all states in right 2 columns",
	                                  "",
	                                  "Total processes on node"
	                                 };

	/** initial values for the second column */
	private static int[]  faInitValues2 = {0, 0, 0, 0, 0, 0};

	/** fetched values for the second column */
	private int[]       faValues2 = new int[faInitValues2.length];

	/** labels for the second column */
	private String[]    faLabels2 = {vProcessStateDisplay[6],
	                                 vProcessStateDisplay[8],
	                                 vProcessStateDisplay[13],
	                                 vProcessStateDisplay[10],
	                                 vProcessStateDisplay[3],
	                                 vProcessStateDisplay[11]
	                                };
	/** tooltips for the second column */
	private static final String[]  faToolTips2 = {"Local event flag (outswapped)",
	                                  "Hibernate (outswapped)",
	                                  "Computable (outswapped)",
	                                  "Suspended (outswapped)",
	                                  "Common event flag wait",
	                                  "Free page wait"
	                                 };

	/** initial values for the third column */
	private static int[]  faInitValues3 = {0, 0, 0, 0, 0, 0, 0, 0, 0};

	/** fetched values for the third column */
	private int[]       faValues3 = new int[faInitValues3.length];

	/** labels for the third column */
	private String[]	faLabels3 = {vProcessStateDisplay[17],
	                                 vProcessStateDisplay[28],
	                                 vProcessStateDisplay[29],
	                                 vProcessStateDisplay[19],
	                                 vProcessStateDisplay[21],
	                                 vProcessStateDisplay[32],
	                                 vProcessStateDisplay[37],
	                                 vProcessStateDisplay[39],
	                                 vProcessStateDisplay[38]
	                                };

	/** tooltips for the third column */
	private static final String[]    faToolTips3 = {"Waiting for AST",
	                                    "Modified page writer is busy",
	                                    "Distributed lock manager wait",
	                                    "Nonpaged dynamic memory wait",
	                                    "Paged dynamic memory wait",
	                                    "Waiting for VMScluster server process",
	                                    "Buffered I/O byte count wait",
	                                    "Job quota wait",
	                                    "Timer queue entry count wait",
	                                    "Image activation lock",
	                                    "Lock identifier wait"
	                                   };

	/** initial values for the fourth column */
	private static int[]  faInitValues4 = {0, 0, 0, 0, 0, 0, 0, 0};

	/** fetched values for the fourth column */
	private int[]       faValues4 = new int[faInitValues4.length];

	/** labels for the fourth column */
	private String[]	faLabels4 = {vProcessStateDisplay[18],
	                                 vProcessStateDisplay[27],
	                                 vProcessStateDisplay[31],
	                                 vProcessStateDisplay[30],
	                                 vProcessStateDisplay[20],
	                                 vProcessStateDisplay[35],
	                                 vProcessStateDisplay[36],
	                                 vProcessStateDisplay[34]
	                                };

	/** tooltips for the fourth column */
	private static final String[]    faToolTips4 = {"Mailbox full wait",
	                                    "Modified page writer empty signal wait",
	                                    "CPU capability wait",
	                                    "VMScluster transition wait",
	                                    "Page file full",
	                                    "Inner-mode semaphore wait for kernel threads",
	                                    "Exit handler wait for kernel thread",
	                                    "POSIX fork lock synch",
	                                    "Breakthrough wait",
	                                    "Job pooled quota wait",
	                                    "Swap file full",
	                                    "Snapshot wait"
	                                   };

	/**
	 * Class constructor.  Builds the label and value columns and sets the
	 * border supplied by the parent tab.
	 *
	 * @param   vmsNode The node being displayed
	 * @param   maTab   The parent VMSCPUTab where this panel will exist
	 *
	 */

	public VMSProcStatesCanvasPanel(VMSNode vmsNode, VMSCPUTab maTab) {
		setLayout(new FlowLayout());

		// Line spacing is set through a static ItemInBox call, so the current value is saved here
		// and put back at the end. Otherwise the 18 set below would stay in effect for any later
		// caller.
		int fzSaveLineSpacing = ItemInBox.getDesiredLineSpacing();

		AM_JPanel faGroup = PartInTab.makeOutlineGroup("Process States");

		AM_JPanel faRowBox = PartInTab.makeRowBox(new Insets(5, 5, 5, 5));

		// This must be set before the eight column panels are constructed, and it is only reset
		// after the last of them is built.
		ItemInBox.setDesiredLineSpacing(18);

		// Each column is a label panel followed by its value panel. Index i of faLabelsN must name
		// the same state that updateCascade stores at index i of faValuesN. For example,
		// faLabels1[2] is vProcessStateDisplay[12] and faValues1[2] is getProcStateTotal(12).
		// Reordering one side without the other mislabels the counts.
		aProcStateLabels1 = new VMSProcStateLabels(faLabels1, faToolTips1);
		faRowBox.add(aProcStateLabels1);

		// faValues1 is still all zeros here, from the new int[] default. So every row, including
		// the three blank-label rows, shows a gray 0 until clearValues sets those rows to -1;
		// updateCascade never writes indices 7, 8 or 10.
		aProcStateValues1 = new VMSProcStateValues(faValues1);
		faRowBox.add(aProcStateValues1);

		// Column 2 has six labels, and VMSProcStateLabels pads the other six rows with blanks.
		aProcStateLabels2 = new VMSProcStateLabels(faLabels2, faToolTips2);
		faRowBox.add(aProcStateLabels2);

		// Only the first six of the 12 value fields are ever written, so rows 7 to 12 keep " ".
		aProcStateValues2 = new VMSProcStateValues(faValues2);
		faRowBox.add(aProcStateValues2);

		// faToolTips3 holds eleven entries for nine labels. Only the first nine are used.
		aProcStateLabels3 = new VMSProcStateLabels(faLabels3, faToolTips3);
		faRowBox.add(aProcStateLabels3);

		aProcStateValues3 = new VMSProcStateValues(faValues3);
		faRowBox.add(aProcStateValues3);

		// faToolTips4 holds twelve entries for eight labels. The last four are never shown.
		aProcStateLabels4 = new VMSProcStateLabels(faLabels4, faToolTips4);
		faRowBox.add(aProcStateLabels4);

		aProcStateValues4 = new VMSProcStateValues(faValues4);
		faRowBox.add(aProcStateValues4);

		faGroup.add(faRowBox);
		add(faGroup);
		// The border is taken from maTab, and the tab itself is not kept by this panel.
		setBorder(maTab.makeCanvasPanelBorder());

		// Restores the spacing saved above.
		ItemInBox.setDesiredLineSpacing(fzSaveLineSpacing);

	}

	/**
	 * Resets all values to their initial values
	 *
	 */
	public void clearValues()   {
		// Set Values to default initial values

		for (int i = 0; i < faInitValues1.length; i++)
			faValues1[i] = faInitValues1[i];

		// Copying element by element leaves the static faInitValues arrays, which all instances
		// share, untouched. Assigning them directly would let updateCascade overwrite the defaults
		// for every panel.
		for (int i = 0; i < faInitValues2.length; i++)
			faValues2[i] = faInitValues2[i];

		for (int i = 0; i < faInitValues3.length; i++)
			faValues3[i] = faInitValues3[i];

		for (int i = 0; i < faInitValues4.length; i++)
			faValues4[i] = faInitValues4[i];

		// After the reset, column 1 shows a gray 0 in most rows and blanks at indices 7, 8 and 10
		// (init value -1). Columns 2 to 4 show gray zeros only.
		updatePanels(faValues1, faValues2, faValues3, faValues4);
	}

	/**
	 * Updates the displayed values from the given process state data
	 *
	 * @param   procStateDataObj    The data sent from the measurement subsystem
	 *
	 */
	public void updateCascade(VMSProcStateDataObj procStateDataObj)   {
		// Update value associated with the label #1
		faValues1[0] = procStateDataObj.getProcStateTotal(5);

		// Update value associated with the label #2
		faValues1[1] = procStateDataObj.getProcStateTotal(7);

		// Update value associated with the label #3
		faValues1[2] = procStateDataObj.getProcStateTotal(12);

		// Update value associated with the label #4
		faValues1[3] = procStateDataObj.getProcStateTotal(9);

		// Update value associated with the label #5
		faValues1[4] = procStateDataObj.getProcStateTotal(14);

		// Update value associated with the label #6
		faValues1[5] = procStateDataObj.getProcStateTotal(4);

		// Update value associated with the label #7
		faValues1[6] = procStateDataObj.getProcStateTotal(1);

		// Update value associated with the label #10
		faValues1[9] = procStateDataObj.getMWaitStatesTotal();

		// Update value associated with the label #12 [TOTAL]
		faValues1[11] = procStateDataObj.getTotalProcesses();

		// Update value associated with the label #1
		faValues2[0] = procStateDataObj.getProcStateTotal(6);

		// Update value associated with the label #2
		faValues2[1] = procStateDataObj.getProcStateTotal(8);

		// Update value associated with the label #3
		faValues2[2] = procStateDataObj.getProcStateTotal(13);

		// Update value associated with the label #4
		faValues2[3] = procStateDataObj.getProcStateTotal(10);

		// Update value associated with the label #5
		faValues2[4] = procStateDataObj.getProcStateTotal(3);

		// Update value associated with the label #6
		faValues2[5] = procStateDataObj.getProcStateTotal(11);

		// Update value associated with the label #1
		faValues3[0] = procStateDataObj.getProcStateTotal(17);

		// Update value associated with the label #2
		faValues3[1] = procStateDataObj.getProcStateTotal(28);

		// Update value associated with the label #3
		faValues3[2] = procStateDataObj.getProcStateTotal(29);

		// Update value associated with the label #4
		faValues3[3] = procStateDataObj.getProcStateTotal(19);

		// Update value associated with the label #5
		faValues3[4] = procStateDataObj.getProcStateTotal(21);

		// Update value associated with the label #6
		faValues3[5] = procStateDataObj.getProcStateTotal(32);

		// Update value associated with the label #7
		faValues3[6] = procStateDataObj.getProcStateTotal(37);

		// Update value associated with the label #8
		faValues3[7] = procStateDataObj.getProcStateTotal(39);

		// Update value associated with the label #9
		faValues3[8] = procStateDataObj.getProcStateTotal(38);

		// Update value associated with the label #1
		faValues4[0] = procStateDataObj.getProcStateTotal(18);

		// Update value associated with the label #2
		faValues4[1] = procStateDataObj.getProcStateTotal(27);

		// Update value associated with the label #3
		faValues4[2] = procStateDataObj.getProcStateTotal(31);

		// Update value associated with the label #4
		faValues4[3] = procStateDataObj.getProcStateTotal(30);

		// Update value associated with the label #5
		faValues4[4] = procStateDataObj.getProcStateTotal(20);

		// Update value associated with the label #6
		faValues4[5] = procStateDataObj.getProcStateTotal(35);

		// Update value associated with the label #7
		faValues4[6] = procStateDataObj.getProcStateTotal(36);

		// Update value associated with the label #8
		faValues4[7] = procStateDataObj.getProcStateTotal(34);


		// updates the values to be displayed in the table
		updatePanels(faValues1, faValues2, faValues3, faValues4);

	}

	/**
	 * Passes the new Values to each individual value panel
	 * that makes up this Canvas.
	 *
	 * @param   maValues1   first column's values
	 * @param   maValues2   second column's values
	 * @param   maValues3   third column's values
	 * @param   maValues4   fourth column's values
	 */
	public void updatePanels(int[] maValues1, int[] maValues2, int[] maValues3, int[] maValues4) {
		// Each value panel writes at most 12 rows and only as many as its array holds. Any
		// remaining fields keep their earlier text.
		aProcStateValues1.updateValues(maValues1);
		aProcStateValues2.updateValues(maValues2);
		aProcStateValues3.updateValues(maValues3);
		aProcStateValues4.updateValues(maValues4);
	}
}
