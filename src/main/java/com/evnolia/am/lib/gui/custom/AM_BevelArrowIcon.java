package com.evnolia.am.lib.gui.custom;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * A small triangle drawn with bevelled edges, pointing up (direction 0) or down (direction 1).
 * A raised arrow has its light edge on the left, a lowered one on the right; a pressed arrow is
 * drawn with its edges swapped.
 */
public class AM_BevelArrowIcon implements Icon {
	public static final int UP = 0;
	public static final int DOWN = 1;

	private static final int DEFAULT_SIZE = 11;

	private final int direction;
	private final Color lightEdge;
	private final Color darkEdge;
	private int size = DEFAULT_SIZE;

	public AM_BevelArrowIcon(int direction, boolean isRaisedView, boolean isPressedView) {
		this.direction = direction;
		Color light = UIManager.getColor("controlLtHighlight");
		Color dark = UIManager.getColor("controlShadow");
		if (light == null) light = Color.white;
		if (dark == null) dark = Color.gray;
		// raised and not pressed, or lowered and pressed, light the left edge
		boolean lightLeft = (isRaisedView != isPressedView);
		lightEdge = lightLeft ? light : dark;
		darkEdge = lightLeft ? dark : light;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getIconWidth() {
		return size;
	}

	public int getIconHeight() {
		return size;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		int half = size / 2;
		int top = y;
		int bottom = y + size - 1;
		int mid = x + half;
		int left = x;
		int right = x + size - 1;
		if (direction == DOWN) {
			g.setColor(lightEdge);
			g.drawLine(left, top, mid, bottom);
			g.setColor(darkEdge);
			g.drawLine(right, top, mid, bottom);
			g.drawLine(left, top, right, top);
		} else {
			g.setColor(lightEdge);
			g.drawLine(mid, top, left, bottom);
			g.setColor(darkEdge);
			g.drawLine(mid, top, right, bottom);
			g.drawLine(left, bottom, right, bottom);
		}
	}
}
