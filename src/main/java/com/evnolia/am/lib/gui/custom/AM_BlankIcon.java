/*
 * Square icon of a fixed size that outlines itself one pixel wide in its color, or paints nothing
 * when the color is null, as the default 11-pixel icon does.
 */
package com.evnolia.am.lib.gui.custom;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class AM_BlankIcon implements Icon
{

    private Color fillColor;
    private int size;

    public AM_BlankIcon()
    {
        this(null, 11);
    }

    public AM_BlankIcon(Color color, int size)
    {
        fillColor = color;
        this.size = size;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        if (null != fillColor)
        {
            g.setColor(fillColor);
            // drawRect covers width plus one pixels, so size - 1 keeps the outline inside the
            // size-by-size icon area.
            g.drawRect(x, y, size - 1, size - 1);
        }
    }

    public int getIconWidth()
    {
        return size;
    }

    public int getIconHeight()
    {
        return size;
    }

}
