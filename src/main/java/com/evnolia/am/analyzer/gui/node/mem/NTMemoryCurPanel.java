/*
 * Shows the current memory figures as one text column of six values, each a number formatted to
 * two decimals followed by the unit string. The constructor lays out a heading, placeholder fields
 * and blank rows that line up with the label column and canvas rows in NTMemoryCanvasPanel, then
 * fills them through curUpdate. Later refreshes call curUpdate again.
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
 * Displays the current values on memory in some text areas
 *
 */

class NTMemoryCurPanel extends AM_JPanel implements AnalyzerConstants {
	private static final double LIMIT = 32.0;

	private AM_JTextField tAvailableBytes;
	private	AM_JTextField tCacheBytes;
	private	AM_JTextField tPoolPagedBytes;
	private	AM_JTextField tPoolNonPagedBytes; 
	private	AM_JTextField tCommittedBytes;
	private	AM_JTextField tCommitLimit;
	private FormatDecimal fmtDec = null;
	private FormatInteger fmtInt = null;


public
	NTMemoryCurPanel(double dAvailableBytes,
	                 double dCacheBytes,
	                 double dPoolPagedBytes,
	                 double dPoolNonPagedBytes,
	                 double dCommittedBytes,
	                 double dCommitLimit,
	                 String sUnit) {
		// The left inset of 10 separates this column from the canvas.
		PartInTab.applyColumnBoxAppearance(this, new Insets(0, 10, 0, 0));
		add(ItemInBox.makeLabel("Current", 4));
		// Placeholders show until curUpdate runs at the end of the constructor.
		add(tAvailableBytes = ItemInBox.makeValue(  "   ?.??" + sUnit));
		add(tCacheBytes = ItemInBox.makeValue(      "   ?.??" + sUnit));
		add(tPoolPagedBytes = ItemInBox.makeValue(  "   ?.??" + sUnit));
		add(tPoolNonPagedBytes = ItemInBox.makeValue("   ?.??" + sUnit));
		// This blank row keeps Committed Bytes on the same row as its label and its canvas bar.
		add(ItemInBox.makeValue(""));
		add(tCommittedBytes = ItemInBox.makeValue("   ?.??"+ sUnit));
		add(ItemInBox.makeValue(""));
		add(tCommitLimit = ItemInBox.makeValue("   ?.??"   + sUnit));
		// Sets a minimum value width from sample text that is four integer digits, two decimals
		// and a two-letter unit wide.
		ItemInBox.setMinimumValueWidth(this, "NNNN.NN XB");
		// fmtDec must exist before the curUpdate call below, which uses it.
		fmtDec = new FormatDecimal();
		fmtInt = new FormatInteger();
		curUpdate(dAvailableBytes,
		          dCacheBytes,
		          dPoolPagedBytes,
		          dPoolNonPagedBytes,
		          dCommittedBytes,
		          dCommitLimit,
		          sUnit);
		
	}


/**
 * Overwrites all six fields from values already converted to the unit in sUnit. It does no
 * scaling; it only formats each value with FormatDecimal.format(value, 4, 2) and appends sUnit.
 */
public void
	curUpdate(double dAvailableBytes,
	          double dCacheBytes,
	          double dPoolPagedBytes,
	          double dPoolNonPagedBytes,
	          double dCommittedBytes,
	          double dCommitLimit,
	          String sUnit) {
		tAvailableBytes  .setText(new StringBuilder().append(fmtDec.format(dAvailableBytes,  4, 2)).append(sUnit).toString());
		tCacheBytes      .setText(new StringBuilder().append(fmtDec.format(dCacheBytes,      4, 2)).append(sUnit).toString());
		tPoolPagedBytes  .setText(new StringBuilder().append(fmtDec.format(dPoolPagedBytes,  4, 2)).append(sUnit).toString());
		tPoolNonPagedBytes.setText(new StringBuilder().append(fmtDec.format(dPoolNonPagedBytes,4, 2)).append(sUnit).toString());
		tCommittedBytes  .setText(new StringBuilder().append(fmtDec.format(dCommittedBytes,  4, 2)).append(sUnit).toString());
		tCommitLimit     .setText(new StringBuilder().append(fmtDec.format(dCommitLimit,     4, 2)).append(sUnit).toString());
	}

}
