package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.nt.sys.NTSystemData;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.CPUModeColor;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.SwingConstants;

/**

	Creates a panel of the CPU Modes: Current, Peak & Least NullTime for an NT CPU.
*/
class NTCPUModesCanvasPanel extends AM_JPanel implements NTCPUModesConstants {
		// Data members.
	private NTSystemData systemData;
	private NTCPUModesCanvas canvas = null;
	private NTCPUModesCurPanel curPanel = null;
	private NTCPUModesPeakPanel peakPanel = null;
	private double _dCurU; // Percentage of CPU Time in User mode.
	private double _dCurP; // Percentage of CPU Time in Privileged mode.
	private double _dCurN; // Percentage of CPU Time in Null mode.
	private double _dPeakU; // Percentage of CPU Time in User mode.
	private double _dPeakP; // Percentage of CPU Time in Privileged mode.
	private double _dLeastN; // Percentage of CPU Time in Null mode.
	private double _dCurTotalDPC;
	private double _dCurTotalInterrupt;
	private double _dPeakTotalDPC;
	private double _dPeakTotalInterrupt;
		/**
		Constructor.
		@param systemData The panel data.  May not be null.
	*/
	public NTCPUModesCanvasPanel(NTSystemData systemData) {

		this.systemData = systemData;

		//Make the mode instances
		final int NUM_MODE_INSTANCES = 3;
		int [] iModePCT = new int [NUM_MODE_INSTANCES];
		int [] iPeakModePCT = new int [NUM_MODE_INSTANCES];

		double dPctTotalUserTime, dPctTotalPrivilegedTime, dPctTotalNullTime, dPeakPctTotalUserTime,
			dPeakPctTotalPrivilegedTime, dLeastPctTotalNullTime, dTotalInterrupt, dTotalDPC,
			dPeakTotalInterrupt, dPeakTotalDPC;
		dPctTotalUserTime = systemData.getPctTotalUserTime();
		dPctTotalPrivilegedTime = systemData.getPctTotalPrivilegedTime();
		dPctTotalNullTime = systemData.getPctTotalNullTime();
		dPeakPctTotalUserTime = systemData.getPeakPctTotalUserTime();
		dPeakPctTotalPrivilegedTime = systemData.getPeakPctTotalPrivilegedTime();
		dLeastPctTotalNullTime = systemData.getLeastPctTotalNullTime();
		dTotalDPC = systemData.getTotalDPCsQueuedPerSec();
		dPeakTotalDPC = systemData.getPeakTotalDPCsQueuedPerSec();
		dTotalInterrupt = systemData.getTotalInterruptsPerSec();
		dPeakTotalInterrupt = systemData.getPeakTotalInterruptsPerSec();

		// The canvas gets these truncated ints (37.9 becomes 37), while the current and extreme
		// panels get the unrounded doubles.
		iModePCT[0] = (int) dPctTotalUserTime;
		iModePCT[1] = (int) dPctTotalPrivilegedTime;
		iModePCT[2] = (int) dPctTotalNullTime;
		iPeakModePCT[0] = (int) dPeakPctTotalUserTime;
		iPeakModePCT[1] = (int) dPeakPctTotalPrivilegedTime;
		iPeakModePCT[2] = (int) dLeastPctTotalNullTime;

			// Make this panel's layout manager.
		this.setLayout(new FlowLayout());

			// Save original spacing in pixels between components in a column.
		int fzSaveLineSpacing = ItemInBox.getDesiredLineSpacing();

			// Make the outline group and it's inner layout.
		AM_JPanel faGroup = PartInTab.makeOutlineGroup("CPU Modes");
		AM_JPanel faRowBox = PartInTab.makeRowBox(new Insets(5, 5, 5, 5));
		// The spacing is set through a static call, so the previous value is saved above and put
		// back at the end of the constructor. Everything built in between, including the current
		// and extreme panels, is made with 18, the same as the canvas bar pitch.
		ItemInBox.setDesiredLineSpacing(18);

		CPUModeColor cpuModeColor = new CPUModeColor();

			// Make the columns: labels, canvas, & stats (cur & peak).
	 	AM_JPanel faLabelsPane = PartInTab.makeColumnBox(new Insets(0, 0, 0, 20));
		faLabelsPane.add(ItemInBox.makeValue(" ",2));
		// The order User, Privileged, Null matches the order in which the canvas draws its bars
		// from top to bottom. The blank values above and below pad the column.
		faLabelsPane.add(makeModeLabel("User",cpuModeColor.getColor(NT_UMODE_COLOR),
			"User mode"));
		faLabelsPane.add(makeModeLabel("Privileged",
			cpuModeColor.getColor(NT_PMODE_COLOR),"Privileged mode"));
		faLabelsPane.add(makeModeLabel("Null",cpuModeColor.getColor(NT_NMODE_COLOR),
			"Null (idle) time"));
		faLabelsPane.add(ItemInBox.makeValue(" ",2));
		AM_JPanel faModesPanel = new AM_JPanel();
		PartInTab.applyColumnBoxAppearance(faModesPanel, new Insets(0,0,0,0));

			// Make the canvas of graphs, which will be rebuilt periodically as the program
			// runs.
		canvas = new NTCPUModesCanvas(iModePCT[0],iModePCT[1],iModePCT[2]);
		canvas.setHTMLToolTipText("Percentage of CPU time spent in a given mode.  Values " +
			"that exceed thresholds are displayed in red.");
		faModesPanel.add(canvas);

			// Make the labels at the bottom of the canvas graph.
		AM_JTextField label;
		label = ItemInBox.makeBigLabel("DPCs Queued/sec");
		label.setHTMLToolTipText("Number of Deferred Procedure Calls (DPCs) queued per second.");
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		faModesPanel.add(label);
		label = ItemInBox.makeBigLabel("Interrupts/sec");
		label.setHTMLToolTipText("Number of interrupts occurring per second.");
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		faModesPanel.add(label);

			// Make the Current and Peak percentage value panels.
		curPanel = new NTCPUModesCurPanel(dPctTotalUserTime, dPctTotalPrivilegedTime,
			dPctTotalNullTime, dTotalDPC, dTotalInterrupt);
		peakPanel = new NTCPUModesPeakPanel(dPeakPctTotalUserTime, dPeakPctTotalPrivilegedTime,
			dLeastPctTotalNullTime, dPeakTotalDPC, dPeakTotalInterrupt);

		// Columns from left to right: mode labels, the canvas with its rate labels, current
		// values, extreme values.
		faRowBox.add(faLabelsPane);
		faRowBox.add(faModesPanel);
		faRowBox.add(curPanel);
		faRowBox.add(peakPanel);

		faGroup.add(faRowBox);
		add(faGroup);

		setBorder(PartInTab.makeCanvasPanelBorder());

			// Restore original spacing in pixels between components in a
			// column.
		ItemInBox.setDesiredLineSpacing(fzSaveLineSpacing);
	}

	/**
		Creates a label with a fixed color, and with a tool tip that
		displays a given message if the mouse hovers over it.

		@param  maText      Text of the label.
		@param  maForeColor Color of the label text.
		@param  maTip       Tool Tip message of tip.
		@return             A new label.
	*/
	private AM_JTextField makeModeLabel (String maText, Color maForeColor, String maTip) {
		AM_JTextField label=ItemInBox.makeBigColoredLabel(maText,maForeColor);
		// The mask drops the alpha byte so only the RGB part is written; opaque red 0xFFFF0000
		// becomes "ff0000".
		String fgcolor = Integer.toHexString(maForeColor.getRGB() & 0x00ffffff);
		String bgcolor = Integer.toHexString(label.getBackground().getRGB() & 0x00ffffff);

		// The tip's background and text colors repeat the label's own colors, so the tip looks
		// like the label.
		label.setToolTipText(
			"<html><body bgcolor=#" + bgcolor + "><table border=0 bgcolor=#" +
				bgcolor + " text=#" + fgcolor + ">" +
			"<td><b>" + maTip + "</b></td>");

		return label;
	}

	/**
	 * Stores all ten values. The current ones go to the canvas and the current panel, and the peak
	 * and least ones go to the extreme panel.
	 */
	public void updateCascade(double dCurU, double dCurP, double dCurN,
		double dPeakU, double dPeakP, double dLeastN, double dCurTotalDPC,
		double dCurTotalInterrupt, double dPeakTotalDPC, double dPeakTotalInterrupt) {

		_dCurU = dCurU;
		_dCurP = dCurP;
		_dCurN = dCurN;
		_dPeakU = dPeakU;
		_dPeakP = dPeakP;
		_dLeastN = dLeastN;
		_dCurTotalDPC = dCurTotalDPC;
		_dCurTotalInterrupt = dCurTotalInterrupt;
		_dPeakTotalDPC = dPeakTotalDPC;
		_dPeakTotalInterrupt = dPeakTotalInterrupt;

		// Here the canvas gets the unrounded values, and this call does not repaint it.
		canvas.updateValues(_dCurU,_dCurP,_dCurN);

		curPanel.curUpdate(_dCurU,_dCurP,_dCurN,_dCurTotalDPC,_dCurTotalInterrupt);
		peakPanel.peakUpdate(_dPeakU,_dPeakP,_dLeastN,_dPeakTotalDPC,_dPeakTotalInterrupt);
	}
}
