package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;

	/*
	 * This class defines the read-only VMSFixTestTextBox text area, which is shown
	 * within a VMSFixTestScrollViewer.
	 *
	 * Text is added to the viewer by specifying:
	 * VMSFixTestTextBox status_tb = new VMSFixTestTextBox();
	 * status_tb.setText(sStatusMessage);
	 */

class VMSFixTestTextBox extends AM_JTextArea {

	/**
	 * Read-only area with 2-pixel empty margins left and right. The fixed font keeps dump columns
	 * aligned.
	 */
	public VMSFixTestTextBox() {

		this.setBorder(AM_BorderFactory.createEmptyBorder(0, 2, 0, 2));
		this.setFont(VMSFixParameters.getVMSFixFixedFont());
		this.setBackground(VMSFixGUIConstantsPrivate.FIX_BACKGROUND_TEXT_COLOR);
		this.setEditable(false);
	}
}
