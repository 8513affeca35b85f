/*
 * Shows the RAD memory bar chart in the lower region. Raw counters are copied into a 145-slot
 * array, and run then pushes them into every entry of the shared button vector, resizes the panel
 * to the chart height, updates the special panel and repaints. The same vector elements are cast
 * to VMSRADMemoryOptions in run and to AM_BarChartEntry in setLogarithm, so each must be both.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.lib.gui.custom.AM_BarChart;
import com.evnolia.am.lib.gui.custom.AM_BarChartEntry;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JComponentTag;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

class VMSRADMemoryCanvasLowerPanel extends AM_JPanel implements Runnable,AM_JComponentTag {

	public long[] aData = new long[145];
	private AM_BarChart aBarChart;
	private static final int RAD_FREE_LIST = 0;
	private static final int RAD_MODIFIED_LIST = 1;
	private static final int RAD_NONPAGED_POOL = 2;
	private static final int RAD_FREE_NONPAGED_POOL = 3;

	private static final int MAX_RADS = 32;
	private static final int USABLE_ENTRIES = 139;
	private Vector vEntries = new Vector(USABLE_ENTRIES);
	private Vector vRadioButtons;
	private boolean bPercent;
	private int iPageSize = 8192;
	private Dimension dCurrentSize;
	private VMSRADMemoryCanvasPanel specialPanel;



	private static final int BOTTOM_PANEL_WIDTH = 760;

	public VMSRADMemoryCanvasLowerPanel(Vector radioButtons, VMSRADMemoryCanvasPanel special) {
		specialPanel = special;
		setLayout(new FlowLayout());


		AM_JPanel ourPanel = new AM_JPanel();
        add(ourPanel);
		// The inner panel and the empty border (bottom 2000, right 760) give the panel a large
		// initial size. run later replaces the bottom inset with the chart's real height.
		ourPanel.setBounds(0, 0, BOTTOM_PANEL_WIDTH, 2000);

		setBorder(AM_BorderFactory.createEmptyBorder(0, 0, 2000, BOTTOM_PANEL_WIDTH));

		vRadioButtons = radioButtons;
		aBarChart = new AM_BarChart(ourPanel, vRadioButtons);
		dCurrentSize = getSize();
	}

	public void run() {

		Enumeration rButtons = vRadioButtons.elements();
		VMSRADMemoryOptions tempEntry;
		int i = 0;
		while (rButtons.hasMoreElements()) {
			tempEntry = (VMSRADMemoryOptions) rButtons.nextElement();
			tempEntry.setData(aData);
			i++;
		}

		i = aBarChart.getGraphHeight();
		setBorder(AM_BorderFactory.createEmptyBorder(0, 0, i, BOTTOM_PANEL_WIDTH));
		dCurrentSize = getSize();
		setSpecialDisplay();
		repaint();
	}


	/**
	 * Once the chart exists, the area of the last recorded size is cleared and the chart is drawn
	 * directly instead of painting the child components.
	 */
	public void paint(Graphics g) {

		if (null == aBarChart) {
			super.paint(g);
			return;
		}

		g.clearRect(0, 0, dCurrentSize.width, dCurrentSize.height);
		aBarChart.paint(g, 0);

	}

	/**
	 * Copies exactly 145 values, so the source must hold at least that many.
	 */
	public void copyData(long[] data) {
		for ( int i = 0; i < 145; i++) {
			aData[i] = data[i];
		}
	}

	public void setPercent(boolean percent) {
		bPercent = percent;
		aBarChart.setPercent(bPercent);
		dCurrentSize = getSize();
		repaint();
	}

	public void setLogarithm(boolean bLogarithm) {
		Enumeration rEntries = vRadioButtons.elements();
		AM_BarChartEntry tempEntry;
		int i = 0;
		while (rEntries.hasMoreElements()) {
			tempEntry = (AM_BarChartEntry) rEntries.nextElement();
			tempEntry.setLogarithm(bLogarithm);
			i++;
		}
		aBarChart.setLogarithm(bLogarithm);
		repaint();
	}

	/**
	 * The page size is used only for the chart caption; for example, 8192 gives "Memory measured
	 * in 8192 byte pages".
	 */
	public void setPageSize(int pagesize) {
		iPageSize = pagesize;
		String sTemp = "Memory measured in " + String.valueOf(iPageSize) + " byte pages";
		aBarChart.setGraphLabel(sTemp);
	}

	private void setSpecialDisplay() {
		long lTemp;

		lTemp = aData[7]; //Successful write attempts.
		specialPanel.setSuccessful(lTemp);

		lTemp = aData[8]; //Unsuccessful write attempts.
		specialPanel.setFailure(lTemp);

		String sTemp;
		// A zero in slot 10 reads as disabled, and any other value as enabled.
		if (0 == aData[10]) {
			sTemp = "disabled";
		} else {
			sTemp = "enabled";
		}
		specialPanel.setSpaceText(sTemp);
	}

}
