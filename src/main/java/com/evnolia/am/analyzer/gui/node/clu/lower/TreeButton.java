/*
 * Creates a compact tree button fixed at 60 by 14 pixels, with a small font and narrow margins.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.jacket.AM_JButton;

import java.awt.Dimension;
import java.awt.Insets;

class TreeButton extends AM_JButton
{
	public TreeButton(String caption)
	{
		super(caption);
		// Used as both the preferred and the maximum size, so layouts cannot make the button
		// larger.
		Dimension buttonSize = new Dimension(60, 14);
		
		setPreferredSize(buttonSize);
		setMaximumSize(buttonSize);
		setFont(AnalyzerFonts.kaSmallFont);
		setMargin(new Insets(1,2,1,2));  // top, left, bottom, right	
	}
}
