package com.evnolia.am.lib.gui.jacket;

import javax.swing.border.SoftBevelBorder;

/**
 * A raised or lowered bevel border with softened corners (BevelBorder.RAISED or LOWERED).
 */
public class AM_SoftBevelBorder extends SoftBevelBorder implements AM_Border {

	public AM_SoftBevelBorder(int bevelType) {
		super(bevelType);
	}
}
