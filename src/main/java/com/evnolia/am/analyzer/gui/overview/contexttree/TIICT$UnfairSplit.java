package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.gui.custom.AM_UnfairSplit;

import java.awt.Container;
import java.awt.Dimension;

/**
 * The swing renderer needs an object unique identifying
 * a rendering context
 */
class TIICT$UnfairSplit extends AM_UnfairSplit {

    ContextItemSnap aLastRendered;
    boolean zSelected;

    public TIICT$UnfairSplit(int orientation, Container left, Container right){
        super(orientation, left, right);
    }; 

    /**
     * Widens the preferred width of the split tenfold.
     */
    public Dimension getPreferredSize() {
        Dimension suggestion = super.getPreferredSize();
        // Changes only the width, tenfold: a suggested 40 by 20 becomes 400 by 20.
        suggestion.width *= 10;
        return suggestion;
    }
};
