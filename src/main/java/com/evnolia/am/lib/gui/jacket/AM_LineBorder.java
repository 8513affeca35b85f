package com.evnolia.am.lib.gui.jacket;

import java.awt.Color;

import javax.swing.border.LineBorder;

/**
 * class AM_LineBorder support the most simple kind of line border
 */
public class AM_LineBorder extends LineBorder implements AM_Border {

	/**
	 * @param lineColor
	 */
	public AM_LineBorder(Color lineColor) {
		// LineBorder's default thickness of one pixel applies here; the class only adds the
		// AM_Border type.
		super(lineColor);
	}

	/**
	 * @param lineColor
	 * @param thickness
	 */
	public AM_LineBorder(Color lineColor, int thickness) {
		super(lineColor, thickness);
	}


}
