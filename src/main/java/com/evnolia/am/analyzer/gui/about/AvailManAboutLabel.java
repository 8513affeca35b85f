/*
 * Label for the About dialogs, centered horizontally in a vertical box and drawn in black.
 */
package com.evnolia.am.analyzer.gui.about;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;

class AvailManAboutLabel
    extends  AM_JLabel
{


    public AvailManAboutLabel(String text)
    {
        super(text);
        setAlignmentX(0.5f);
        setForeground(Color.black);
    }
}
