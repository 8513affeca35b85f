package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * The swing renderer needs an object uniquely identifying
 * a rendering context
 */
class TIICT$JLabel extends AM_JLabel {
    /**
     * Package-visible state recording what this label last drew and whether it was selected.
     */
    ContextItemSnap aLastRendered;
    boolean zSelected;
    Color aSelHighlight;

    DefaultTreeCellRenderer selectionHighlight =
                new DefaultTreeCellRenderer();

    public TIICT$JLabel() {
    }
};
