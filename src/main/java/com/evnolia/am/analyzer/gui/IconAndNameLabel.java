/*
 * A table-cell label that keeps the last rendered snapshot and selection state, takes the tree
 * selection color when built, and reports its normal preferred size, except for one statically
 * marked instance, which logs its default and reports a fixed 50 by 18.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_UIManager;

import java.awt.Color;
import java.awt.Dimension;

class IconAndNameLabel
    extends AM_JLabel
{
    /**
     * Only the instance stored here gets the forced size; while it is null, the identity check
     * never matches and every label keeps its default.
     */
    public static IconAndNameLabel kaEnableHacks_TIIFT = null;

    FilteredItemSnap       aLastRendered;
    boolean                zSelected; // current cell status, seen at rendering time

    Color                  aSelHighlight;

    public IconAndNameLabel() {
        aSelHighlight = AM_UIManager.getColor("Tree.backgroundSelectionColor");
    } 

    @Override
    public Dimension getPreferredSize() {
        Dimension faDefaultSize = super.getPreferredSize();

        if (this == kaEnableHacks_TIIFT) {
            System.out.println("TIIFT_label " + this + ".gPS() =  " + faDefaultSize);

            return new Dimension(50,18); // <-- forced smaller size for the marked label
        } else {
            return faDefaultSize;
        }
    }

}
