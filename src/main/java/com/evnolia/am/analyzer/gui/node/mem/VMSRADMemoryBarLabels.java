/*
 * Builds a column of large labels for one RAD. It starts with a header naming the RAD number, then
 * adds the text of each selected radio button in the vector's order and skips unselected ones.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButton;

import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

public class VMSRADMemoryBarLabels extends AM_JPanel {

	public VMSRADMemoryBarLabels(Vector radioButtons, int iRADNum) {
        PartInTab.applyColumnBoxAppearance(this, new Insets(0,0,0,10));

		Enumeration rButtons = radioButtons.elements();
		int i = 0;
		AM_JRadioButton tempButton;

		//add a label over the bar labels
		add(ItemInBox.makeBigLabel("RAD" + iRADNum));

		while (rButtons.hasMoreElements()) {
			tempButton = (AM_JRadioButton) rButtons.nextElement();
			if(tempButton.isSelected()) {
				add(ItemInBox.makeBigLabel(tempButton.getText()));
			}
			i++;
		}

	}
}
