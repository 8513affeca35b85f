package com.evnolia.am.analyzer.fix;

import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;

import java.awt.Dimension;

	/*
	 * The VMSFixTestScrollViewer is an AM_JScrollPane.
	 * Its preferred size is set when the object is created.
	 */

class VMSFixTestScrollViewer extends AM_JScrollPane {

	// Other variables
	private Dimension scrollViewerPreferredSize;

	/**
	 * Width loses 2*inset and height loses 2*inset+5, matching the box's taller top inset. 290x130
	 * with inset 5 gives 280x115.
	 */
	public VMSFixTestScrollViewer(int iPrefWidth, int iPrefHeight, int iBorderInset) {

		// Set specified width and height.
		// Note that this viewport must be sized a few pixels within the surrounding scrollBox.
		this.scrollViewerPreferredSize = new Dimension(iPrefWidth - (2 *  iBorderInset),
				iPrefHeight - (2 * iBorderInset + 5));
	}

	public Dimension getPreferredSize() {
		return scrollViewerPreferredSize;
	}
}
