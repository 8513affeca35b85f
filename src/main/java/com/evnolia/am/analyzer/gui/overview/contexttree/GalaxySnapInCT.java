/*
 * Holds a name and four integer counts for one context-tree entry, shown with the kaDefaultIcon
 * field.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

public class GalaxySnapInCT extends ContextItemSnap {

    public String aGalaxyNameProper;

    public int zPathlost;
    public int zOverThreshold;
    public int zGoodCondition;
    public int zUnconfigured;

    public String getItemName() {
        // The label embeds this object's own toString result after a fixed marker.
        return " ??? galaxy snap = " + this;
    }
    
    public AM_ImageIcon getItemIcon() {
        return kaDefaultIcon;
    }
    
}
