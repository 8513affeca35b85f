package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.Insets;

/**

	Creates a panel of the current CPU modes values for an NT CPU. Part of the NTCPUModesCanvasPanel
  meant to be embedded in a FlowLayout.
*/
class NTCPUModesCurPanel extends AM_JPanel implements AnalyzerConstants {
		// Margins and layout parameters.
	private static final double LIMIT = 12.0;
	private AM_JTextField tCurU;
	private AM_JTextField tCurP;
	private AM_JTextField tCurN;
  private AM_JTextField tCurTotalDPC;
  private AM_JTextField tCurTotalInterrupt;
	private FormatDecimal fmtDec;

  /**
		Constructor.
		@param dCurU The user time.
		@param dCurP Privileged time.
		@param dCurN Null time.
    @param dCurTotalDPC DPC queue rate.
    @param dCurTotalInterrupt Total interrupt rate.
	*/
	public NTCPUModesCurPanel(double dCurU, double dCurP, double dCurN, double dCurTotalDPC,
    double dCurTotalInterrupt) {

		PartInTab.applyColumnBoxAppearance(this, new Insets(0,10,0,0));
		add(ItemInBox.makeLabel("Current", 4));
		// After the header, rows follow the mode labels: user, privileged, null. The empty value
		// separates these from the DPC and interrupt rows. The "?.??" text is replaced right away
		// by curUpdate.
		add(tCurU = ItemInBox.makeValue("   ?.??"));
		add(tCurP = ItemInBox.makeValue("   ?.??"));
		add(tCurN = ItemInBox.makeValue("   ?.??"));
    add(ItemInBox.makeValue(""));
    add(tCurTotalDPC = ItemInBox.makeValue("   ?.??"));
    add(tCurTotalInterrupt = ItemInBox.makeValue("   ?.??"));
		// Makes the columns wide enough for values of up to four integer digits and two decimals.
		ItemInBox.setMinimumValueWidth(this,"NNNN.NN");

		tCurU.setHTMLToolTipText("Current percentage of CPU time spent in user mode.");
		tCurP.setHTMLToolTipText("Current percentage of CPU time spent in a privileged mode.");
		tCurN.setHTMLToolTipText("Current percentage of CPU time idle (null).");
    tCurTotalDPC.setHTMLToolTipText("Current reading of the number of DPCs being queued per second");
    tCurTotalInterrupt.setHTMLToolTipText("Current reading of the number of interrupts occurring per second");

		// fmtDec has to exist before curUpdate runs on the next line, because curUpdate formats
		// with it.
		fmtDec = new FormatDecimal();
		curUpdate(dCurU,dCurP,dCurN,dCurTotalDPC,dCurTotalInterrupt);
	}

	public void curUpdate(double dCurU, double dCurP, double dCurN,
    double dCurTotalDPC, double dCurTotalInterrupt) {
		// Adding 0.005, half a unit in the second decimal, makes a truncating two-decimal format
		// round half up: 12.346 becomes 12.351 and shows as 12.35.
		tCurU.setText(fmtDec.format(dCurU + 0.005,4,2));
		tCurP.setText(fmtDec.format(dCurP + 0.005,4,2));
		tCurN.setText(fmtDec.format(dCurN + 0.005,4,2));
    tCurTotalDPC.setText(fmtDec.format(dCurTotalDPC + 0.005,4,2));
    tCurTotalInterrupt.setText(fmtDec.format(dCurTotalInterrupt + 0.005,4,2));
	}
}
