/*
 * Builds one column of the CPU modes display holding peak values under an "Extreme" heading: one
 * text field per mode, a blank spacer field, then the COM and WAIT counts. The constructor creates
 * the fields, applies their tooltips, and fills them by calling peakUpdate, and later calls to
 * peakUpdate overwrite the same fields.
 */
package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.Insets;

/**
 * The column panel that shows the peak CPU mode value set.
 */
public class VMSCPUModesPeakPanel extends AM_JPanel 
									implements AnalyzerConstants {
	private AM_JTextField[] tPeakValues;
	private AM_JTextField tPeakCOM;
	private AM_JTextField tPeakWAIT;

	public VMSCPUModesPeakPanel(String[] tips, long[] initialValues, long lPeakCOM, long lPeakWAIT) {
		tPeakValues = new AM_JTextField[initialValues.length];

		PartInTab.applyColumnBoxAppearance(this, new Insets(0,10,0,0));
		this.add(ItemInBox.makeLabel("Extreme", 4));
		for (int i = 0; i<initialValues.length; i++) {
			tPeakValues[i] = ItemInBox.makeValue("  ?.??");
			tPeakValues[i].setHTMLToolTipText(tips[i]);
			this.add(tPeakValues[i]);
		}
		this.add(ItemInBox.makeValue(""));
		this.add(tPeakCOM = ItemInBox.makeValue("  ???"));
		this.add(tPeakWAIT = ItemInBox.makeValue("  ???"));
		// The COM and WAIT tooltips come from the last two tips entries, while the mode fields
		// take tips by index, so tips must cover both.
		ItemInBox.setMinimumValueWidth(this,"NNN.NN");
		tPeakCOM.setHTMLToolTipText(tips[tips.length - 2]);
		tPeakWAIT.setHTMLToolTipText(tips[tips.length - 1]);
		
		this.peakUpdate(initialValues, lPeakCOM, lPeakWAIT);
	}//VMSCPUModesPeakPanel
	
	public void peakUpdate(long[] peakValues, long lPeakCOM, long lPeakWAIT) {
		for (int i=0; i<peakValues.length; i++) {
			// Peak values are in hundredths, so 250 shows as 2.50. A peakValues array longer than
			// tPeakValues would run past the field array.
			tPeakValues[i].setText(FormatDecimal.format((double)peakValues[i]/100, 3, 2));
		}
		tPeakCOM.setText((Long.toString(lPeakCOM)));
		tPeakWAIT.setText((Long.toString(lPeakWAIT)));
	}//peakUpdate
	
}//class VMSCPUModesPeakPanel
