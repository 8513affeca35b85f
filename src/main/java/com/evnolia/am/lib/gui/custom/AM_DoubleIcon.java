/*
 * Paints two icons side by side as one icon, with a gap between them that defaults to 6 pixels.
 * The shorter icon is shifted down by half the height difference so both share a vertical centre,
 * and the reported size is both widths plus the gap, by the taller height.
 */
package com.evnolia.am.lib.gui.custom;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
* <TITLE>Two Composited Icons</TITLE>
*/

public class AM_DoubleIcon implements Icon
{

	private Icon leftIcon;
	private Icon rightIcon;

	private int iconGap;

	public AM_DoubleIcon(Icon left, Icon right)
	{
		this(left, right, 6);
		return;
	}

	public AM_DoubleIcon(Icon left, Icon right, int gap)
	{
		leftIcon = left;
		rightIcon = right;
		iconGap = gap;
		return;
	}

	public void paintIcon(Component component, Graphics g, int x, int y)
	{
		// Ensure icons are centered vertically.
		int leftY = y;
		int rightY = y;

		int leftH = leftIcon.getIconHeight();
		int rightH = rightIcon.getIconHeight();
		int leftW = leftIcon.getIconWidth();

		if (leftH > rightH)
		{
			// For heights 16 and 10 the right icon moves down by 3.
			rightY += (leftH - rightH) / 2;
		} else if (rightH > leftH)
		{
			leftY += (rightH - leftH) / 2;
		}

		leftIcon.paintIcon(component, g, x, leftY);
		rightIcon.paintIcon(component, g, x + iconGap + leftW, rightY);
		return;
	}

	public int getIconWidth()
	{
		return leftIcon.getIconWidth() + rightIcon.getIconWidth() + iconGap;
	}

	public int getIconHeight()
	{
		return Math.max(leftIcon.getIconHeight(), rightIcon.getIconHeight());
	}

} // AM_DoubleIcon
