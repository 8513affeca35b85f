/*
 * A tree node that shows a fixed line of text as a LockLabel, with a font, foreground colour,
 * optional icon and optional background. toString returns the label's text representation, so a
 * default tree rendering shows the label. The setText methods change the text, and optionally the
 * colour, after construction.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A general label in the VMS lock tree.
 *
 */

class VMSLockLabel extends DefaultMutableTreeNode
      implements IVMSLockTreeCell, AnalyzerConstants {
    private LockLabel label;

    @Override
    public String toString() {
        return label.toString();
    }

    public VMSLockLabel(String sLabel, Color color, Color backColor, AM_ImageIcon icon) {
        label = new LockLabel(sLabel);
        label.setFont(AnalyzerFonts.kaSmallTreeFont);
        // Only the two constructors that take a background colour make the label opaque so the
        // background is painted; the others leave opacity unchanged.
        label.setOpaque(true);
        label.setForeground(color);
        label.setBackground(backColor);
        label.setIcon(icon);
    }

    public VMSLockLabel(String sLabel, Color color, Color backColor) {
        label = new LockLabel(sLabel);
        label.setFont(AnalyzerFonts.kaSmallTreeFont);
        label.setOpaque(true);
        label.setForeground(color);
        label.setBackground(backColor);
        label.setIcon(null);
    }

    public VMSLockLabel(String sLabel, Color color, AM_ImageIcon icon) {
        label = new LockLabel(sLabel);
        label.setFont(AnalyzerFonts.kaSmallTreeFont);
        label.setForeground(color);
        label.setIcon(icon);
    }

    public VMSLockLabel(String sLabel, Color color) {
        label = new LockLabel(sLabel);
        label.setFont(AnalyzerFonts.kaSmallTreeFont);
        label.setForeground(color);
        label.setIcon(null);
    }

    public AM_JLabel getLabel() {
        return label;
    }

    public void setText(String sLabel) {
        label.setText(sLabel);
    }

    /**
     * Changes the text and the foreground colour together; the background and icon stay as they
     * were.
     */
    public void setText(String sLabel, Color color) {
        label.setText(sLabel);
        label.setForeground(color);
    }
}
