package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Color;
import java.awt.Insets;

/**
 * Accepts multiple values that will be made into text fields and displayed into
 * individual rows within a JPanel.  Only one parameter will be inside each row.
 * This JPanel is part of a larger JPanel that acts as a column in the Process States Panel
 *
 */
public class VMSProcStateValues extends AM_JPanel implements AnalyzerConstants {

	@SuppressWarnings("unused")
	private AM_JTextField         tCurCOM;
	@SuppressWarnings("unused")
	private AM_JTextField         tCurWAIT;
	/**
	 * Fixed at 12 so each value row pairs with a row of VMSProcStateLabels.
	 */
	private AM_JTextField[]       tCurValues = new AM_JTextField[12];


	public VMSProcStateValues(int[] maStateValues) {
		PartInTab.applyColumnBoxAppearance(this, new Insets(0, 0, 0, 10));

		// All 12 fields are created up front. updateValues rewrites only as many as its array
		// holds, so the rest keep " ".
		for (int i = 0; i < 12; i++)
			add(tCurValues[i] = ItemInBox.makeValue(" "));

		ItemInBox.setMinimumValueWidth(this, "NNNNN");	// room for five digits
		updateValues(maStateValues);
	}

	public void updateValues(int[] maStateValues)   {
		// Values past index 11 are ignored. Rows beyond a shorter array are left as they were.
		int      fzNumValues = ((maStateValues.length <= 12)
				                ? maStateValues.length
				                 : 12);

		for (int i = 0; i < fzNumValues; i++) {

			// -1 marks a row that does not apply. It is shown as a blank, matching the -1 entries
			// in faInitValues1 under the blank labels.
			if (maStateValues[i] == (-1)) {
				// Value does not apply
				tCurValues[i].setText(" ");
				tCurValues[i].setForeground(Color.black);
			}
			else if (maStateValues[i] == 0) {
				// Value is zero (will show as gray text)
				tCurValues[i].setText(Integer.toString(maStateValues[i]));
				// A zero count is drawn light gray so that non-zero states stand out.
				tCurValues[i].setForeground(Color.lightGray);
			}
			else {
				// Value is non-zero
				tCurValues[i].setText(Integer.toString(maStateValues[i]));
				tCurValues[i].setForeground(Color.black);
			}

		}

	}
}
