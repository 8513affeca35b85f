package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.gui.custom.AM_TitledPanel;

import java.awt.Dimension;
import java.awt.Insets;

/*
 * The VMSFixTestScrollBox contains a VMSFixTestScrollViewer which in turn contains a
 * VMSFixTestTextBox. This VMSFixTestScrollBox extends AM_TitledPanel to allow the insets
 * to be tightly managed.
 * See the VMSFixTestScrollViewer and VMSFixTestTextBox comments for the reasons needed to
 * manage the size internal to the object.
 */
class VMSFixTestScrollBox extends AM_TitledPanel {

	// Components
	private VMSFixTestScrollViewer	testScrollViewer;
	private VMSFixTestTextBox		testTextBox;
	// Other variables
	private Dimension				scrollBoxPreferredSize;
	private Insets					scrollBoxInsets;

	public VMSFixTestScrollBox(	String sTitle,
			String sDebugTitle,
			int iPrefWidth,
			int iPrefHeight,
			int iBorderInset,
			int iBorderType) {
		super(sTitle);
		this.setTitleFont(VMSFixParameters.getVMSFixFont());
		this.setTitleColor(VMSFixGUIConstantsPrivate.FIX_FOREGROUND_COLOR);

		// In debug display mode the debug title replaces sTitle.
		if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG()) {
			this.setTitle(sDebugTitle);
		}

		this.scrollBoxPreferredSize = new Dimension(iPrefWidth, iPrefHeight);
		// The top inset is 5 pixels larger than the others. The viewer subtracts the same extra 5,
		// so with inset 5 the top is 10 and the other sides are 5.
		this.scrollBoxInsets = new Insets(iBorderInset + 5, iBorderInset, iBorderInset, iBorderInset);

		// Set the border
		this.setBorderType(iBorderType);

		// The viewer gets the same size and inset so that its preferred size fits within these
		// insets.
		this.testScrollViewer = new VMSFixTestScrollViewer(iPrefWidth, iPrefHeight, iBorderInset);

		this.testTextBox = new VMSFixTestTextBox();

		// Set the view of the scroller to the text box
		this.testScrollViewer.setViewportView(testTextBox);

		// Add the scroll viewer to this panel
		this.add(testScrollViewer);

	}

	/*
	 * Set the value of the text box to the specified text string.
	 */
	public void setValueText(String sTextString) {
		this.testTextBox.setText(sTextString);
	}

	/**
	 * Returns the same Insets object on every call, so a caller that changes it changes this box's
	 * insets.
	 */
	public Insets getInsets() {
		return scrollBoxInsets;
	}

	/**
	 * The size is fixed by the constructor; the text content never changes it.
	 */
	public Dimension getPreferredSize() {
		return scrollBoxPreferredSize;
	}
}
