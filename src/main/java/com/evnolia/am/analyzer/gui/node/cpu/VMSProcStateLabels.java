package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Insets;

/**
 * Creates title labels for each column in the panel.  One or more parameters can be
 * added to this table.  Each parameter shall reserve one row, and therefore there is
 * a limit of 12 parameters.  If this limit is exceeded, the rest of the parameters shall
 * be ignored.
 *
 */
public class VMSProcStateLabels extends AM_JPanel implements AnalyzerConstants {

	public VMSProcStateLabels(String[] maStateLabels, String[] maToolTips) {
		PartInTab.applyColumnBoxAppearance(this, new Insets(0, 0, 0, 10));

		updateLabels(maStateLabels, maToolTips);
	}

	private void updateLabels(String[] maStateLabels, String[] maToolTips) {
		// Rows are capped at 12, and any labels past index 11 are dropped. maToolTips needs at
		// least this many non-null entries; extra tooltips are ignored.
		int                 fzNumLabels = ((maStateLabels.length <= 12)
				? maStateLabels.length
						: 12);
		AM_JTextField       faTextField;

		for (int i = 0; i < fzNumLabels; i++) {
			faTextField = ItemInBox.makeLabel(maStateLabels[i], 2);
			// An empty string means the row gets no tooltip.
			if (!maToolTips[i].equals("")) {
				faTextField.setToolTipText(maToolTips[i]);
			}

			add(faTextField);

		}

		// fill the remaining rows with blank labels
		for (int i = fzNumLabels; i < 12; i++) {
			// Padding keeps every label column at exactly 12 rows, so rows line up with the 12
			// fields of the value panel beside it.
			add(ItemInBox.makeLabel(" ", 2));
		}

	}
}
