package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.Insets;

/**

	Creates a panel of the peak CPU modes values for an NT CPU. Part of the NTCPUModesCanvasPanel
  meant to be embedded in a FlowLayout.
*/
class NTCPUModesPeakPanel extends AM_JPanel implements AnalyzerConstants {
		// Margins and layout parameters.
	private static final double LIMIT = 12.0;
	private AM_JTextField tPeakU;
	private AM_JTextField tPeakP;
	private AM_JTextField tLeastN;
  private AM_JTextField tPeakTotalDPC;
  private AM_JTextField tPeakTotalInterrupt;
	private FormatDecimal fmtDec;

  /**
		Constructor.
		@param dPeakU The user time.
		@param dPeakP Privileged time.
		@param dLeastN Null time.
    @param dPeakTotalDPC DPC queue rate.
    @param dPeakTotalInterrupt Total interrupt rate.
	*/
	public NTCPUModesPeakPanel(double dPeakU, double dPeakP, double dLeastN,
    double dPeakTotalDPC, double dPeakTotalInterrupt){

		PartInTab.applyColumnBoxAppearance(this, new Insets(0,10,0,0));
		// The header reads "Extreme" because the null row shows the lowest idle time, not a peak.
		add(ItemInBox.makeLabel("Extreme", 4));
		// Row order matches the current panel: user, privileged, least null, a spacer, then DPC
		// and interrupt peaks. The placeholders are overwritten right away.
		add(tPeakU = ItemInBox.makeValue("   ?.??"));
		add(tPeakP = ItemInBox.makeValue("   ?.??"));
		add(tLeastN = ItemInBox.makeValue("   ?.??"));
    add(ItemInBox.makeValue(""));
    add(tPeakTotalDPC = ItemInBox.makeValue("   ?.??"));
    add(tPeakTotalInterrupt = ItemInBox.makeValue("   ?.??"));
		ItemInBox.setMinimumValueWidth(this,"NNNN.NN");

		tPeakU.setHTMLToolTipText("Peak percentage of CPU time spent in user mode.");
		tPeakP.setHTMLToolTipText("Peak percentage of CPU time spent in a privileged mode.");
		tLeastN.setHTMLToolTipText("Lowest percentage of CPU time idle (null).");
    tPeakTotalDPC.setHTMLToolTipText("Peak number of DPCs being queued per second");
    tPeakTotalInterrupt.setHTMLToolTipText("Peak number of interrupts occurring per second");

		// Created before peakUpdate is called on the next line, because that method formats with
		// it.
		fmtDec = new FormatDecimal();
		peakUpdate(dPeakU,dPeakP,dLeastN,dPeakTotalDPC,dPeakTotalInterrupt);
	}

	public void peakUpdate(double dPeakU, double dPeakP, double dLeastN, double dPeakTotalDPC,
    double dPeakTotalInterrupt) {
		// The added 0.005 is half a unit in the second decimal, so a truncating format rounds half
		// up: 7.995 becomes 8.000 and shows as 8.00.
		tPeakU.setText(fmtDec.format(dPeakU + 0.005,4,2));
		tPeakP.setText(fmtDec.format(dPeakP + 0.005,4,2));
		tLeastN.setText(fmtDec.format(dLeastN + 0.005,4,2));
    tPeakTotalDPC.setText(fmtDec.format(dPeakTotalDPC + 0.005,4,2));
    tPeakTotalInterrupt.setText(fmtDec.format(dPeakTotalInterrupt + 0.005,4,2));
	}
}
