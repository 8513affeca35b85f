package com.evnolia.am.lib.gui.jacket;

import javax.swing.JScrollBar;

/**
 * class AM_JScrollBar is a plain scroll bar of the given orientation
 * (JScrollBar.HORIZONTAL or JScrollBar.VERTICAL).
 */
public class AM_JScrollBar extends JScrollBar implements AM_JComponentTag {

	public AM_JScrollBar(int orientation) {
		super(orientation);
	}
}
