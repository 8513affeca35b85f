package com.evnolia.am.lib.gui.jacket;

import javax.swing.border.BevelBorder;

/**
 * A raised or lowered bevel border (BevelBorder.RAISED or BevelBorder.LOWERED).
 */
public class AM_BevelBorder extends BevelBorder implements AM_Border {

	public AM_BevelBorder(int bevelType) {
		super(bevelType);
	}
}
