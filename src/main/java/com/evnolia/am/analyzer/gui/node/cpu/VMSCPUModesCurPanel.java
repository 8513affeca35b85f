/*
 * Builds one column of the CPU modes display holding the current values: a "Current" heading, one
 * text field per mode, a blank spacer field, then the COM and WAIT counts. The constructor creates
 * and lays out the fields, then fills them through curUpdate, and later calls to curUpdate refresh
 * the same fields in place.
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
 * The column panel that shows the latest CPU mode value set.
 */
public class VMSCPUModesCurPanel extends AM_JPanel 
									implements AnalyzerConstants {
	/**
	 * One field per mode, sized by the constructor's initialValues; curUpdate indexes into it, so
	 * its array must be no longer than this.
	 */
	private AM_JTextField[] tCurValues;
	private AM_JTextField tCurCOM;
	private AM_JTextField tCurWAIT;

	public VMSCPUModesCurPanel(String[] tips, long[] initialValues, long lCurCOM, long lCurWAIT) {
		tCurValues = new AM_JTextField[initialValues.length];
		
		PartInTab.applyColumnBoxAppearance(this, new Insets(0,10,0,0));
		this.add(ItemInBox.makeLabel("Current", 4));
		for (int i = 0; i<initialValues.length; i++) {
			tCurValues[i] = ItemInBox.makeValue("  ?.??");
			tCurValues[i].setHTMLToolTipText(tips[i]);
			this.add(tCurValues[i]);
		}
		this.add(ItemInBox.makeValue(""));
		this.add(tCurCOM = ItemInBox.makeValue("  ???"));
		this.add(tCurWAIT = ItemInBox.makeValue("  ???"));
		ItemInBox.setMinimumValueWidth(this,"NNN.NN");
		tCurCOM.setHTMLToolTipText(tips[tips.length - 2]);
		tCurWAIT.setHTMLToolTipText(tips[tips.length - 1]);
		
		this.curUpdate(initialValues, lCurCOM, lCurWAIT);
	}//VMSCPUModesCurPanel
	
	public void curUpdate(long[] currentValues, long lCurCOM, long lCurWAIT) {
		for (int i=0; i<currentValues.length; i++) {
			// Mode values arrive in hundredths: 1234 becomes 12.34 before it is formatted.
			tCurValues[i].setText(FormatDecimal.format((double)currentValues[i]/100, 3, 2));
		}
		tCurCOM.setText((Long.toString(lCurCOM)));
		tCurWAIT.setText((Long.toString(lCurWAIT)));
	}//curUpdate
	
}//class VMSCPUModesCurPanel
