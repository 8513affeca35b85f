/*
 * Shows the peak memory figures as a text column headed Extreme, built and refreshed the same way
 * as the current column. The constructor lays out placeholder fields and then calls peakUpdate,
 * and later refreshes call peakUpdate again. It has no Commit Limit row, so it ends one row before
 * the label column.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;

import java.awt.Insets;

/**
 * Displays the peaks on memory in some text areas
 *
 */

class NTMemoryPeakPanel extends AM_JPanel implements AnalyzerConstants {
	private AM_JTextField tPeakAvailableBytes;
	private	AM_JTextField tPeakCacheBytes;
	private	AM_JTextField tPeakPoolPagedBytes;
	private	AM_JTextField tPeakPoolNonPagedBytes;
	private	AM_JTextField tPeakCommittedBytes;
	private String        sUnit;
	private FormatDecimal fmtDec = null;
	private FormatInteger fmtInt = null;


public
	NTMemoryPeakPanel(double dPeakAvailableBytes,
	                  double dPeakCacheBytes,
	                  double dPeakPoolPagedBytes,
	                  double dPeakPoolNonPagedBytes,
	                  double dPeakCommittedBytes,
	                  String sUnit){
		PartInTab.applyColumnBoxAppearance(this, new Insets(0, 10, 0, 0));
		add(ItemInBox.makeLabel("Extreme", 4));
		// Placeholders show until peakUpdate runs at the end of the constructor.
		add(tPeakAvailableBytes     = ItemInBox.makeValue("   ?.??" + sUnit));
		add(tPeakCacheBytes         = ItemInBox.makeValue("   ?.??" + sUnit));
		add(tPeakPoolPagedBytes     = ItemInBox.makeValue("   ?.??" + sUnit));
		add(tPeakPoolNonPagedBytes  = ItemInBox.makeValue("   ?.??" + sUnit));
		// This blank row keeps Committed Bytes aligned with its label and its canvas bar.
		add(ItemInBox.makeValue(""));
		add(tPeakCommittedBytes     = ItemInBox.makeValue("   ?.??" + sUnit));

		ItemInBox.setMinimumValueWidth(this, "NNNN.NN XB");
		// Created before the peakUpdate call below, which would otherwise fail on a null
		// formatter.
		fmtDec = new FormatDecimal();
		fmtInt = new FormatInteger();
		peakUpdate(dPeakAvailableBytes,
		           dPeakCacheBytes,
		           dPeakPoolPagedBytes,
		           dPeakPoolNonPagedBytes,
		           dPeakCommittedBytes,
		           sUnit);			
	}


/**
 * Writes five fields from peak values already in megabytes. Unlike the current values they carry
 * no 0.005 offset, so this only formats each with FormatDecimal.format(value, 4, 2) and appends
 * sUnit.
 */
public void
	peakUpdate(double dPeakAvailableBytes,
	           double dPeakCacheBytes,
	           double dPeakPoolPagedBytes,
	           double dPeakPoolNonPagedBytes,
	           double dPeakCommittedBytes,
	           String sUnit) {
		tPeakAvailableBytes   .setText(new StringBuilder().append(fmtDec.format(dPeakAvailableBytes,  4, 2)).append(sUnit).toString());
		tPeakCacheBytes       .setText(new StringBuilder().append(fmtDec.format(dPeakCacheBytes,      4, 2)).append(sUnit).toString());
		tPeakPoolPagedBytes   .setText(new StringBuilder().append(fmtDec.format(dPeakPoolPagedBytes,  4, 2)).append(sUnit).toString());
		tPeakPoolNonPagedBytes.setText(new StringBuilder().append(fmtDec.format(dPeakPoolNonPagedBytes,4, 2)).append(sUnit).toString());
		tPeakCommittedBytes   .setText(new StringBuilder().append(fmtDec.format(dPeakCommittedBytes,  4, 2)).append(sUnit).toString());
	}

}
