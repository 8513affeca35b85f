package com.evnolia.am.lib.gui.jacket;

import java.awt.Component;
import java.awt.Graphics;

/**
 * This border has the size effect of an AM_EmptyBorder, but also has the behavior
 * of filling in, on "paint", an area outside the inner component's bounds
 * to be of the same color as the inner component background.
 */
class CompensatingBorder extends AM_EmptyBorder {

	public CompensatingBorder(int top, int left, int bottom, int right) {
		super(top, left, bottom, right);
	}

	/**
	 * Reports opaque because paintBorder fills its whole rectangle.
	 */
	public boolean isBorderOpaque() { return true; }

	/**
	 * Fill the whole border area
	 *  with the color of the inner component's background.
	 */
	public void paintBorder(Component innerComponent, Graphics g, int x, int y, int width, int height){
	       // Fills the full given area, not only the inset edges, with the background of the
	       // component the border is on.
	       g.setColor(innerComponent.getBackground());
	       g.fillRect(x, y, width, height);
	}
}
