/*
 * Swing tree for context items that installs its own cell renderer and, for async tree nodes, uses
 * the item name from the node's current snapshot as the row text; other values get the default
 * Swing text.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.gui.custom.AM_DataDrivenTree;
import com.evnolia.am.lib.gui.data.AM_AsyncTreeModel;
import com.evnolia.am.lib.gui.data.AM_AsyncTreeNode;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;

/**
 * Tree for "management context" object hierarchy display.
 */
class ContextTree extends AM_DataDrivenTree {

    public ContextTree(AM_AsyncTreeModel aTreeMdlToDrive) {
        super(aTreeMdlToDrive);

        // substitute renderer
        setCellRenderer(new TemplateItemInCT());
    }

    /**
     * Better conversion, since we now have items whose name is drawn inside one large icon.
     */
    public String convertValueToText(Object someValue, boolean zIsSelected, boolean zIsExpanded, boolean zIsLeaf, int zRow, boolean zHasFocus) {
 
        // Only async tree nodes are resolved here; any other value falls through to the inherited
        // conversion.
        if (someValue instanceof AM_AsyncTreeNode) {
            AM_AsyncTreeNode aTreeNode = (AM_AsyncTreeNode)someValue;
            // takeNextSnap is called on every text conversion, before the current snapshot is
            // read.
            aTreeNode.takeNextSnap();
            AM_DataSnapshot aSnapIfc = aTreeNode.getCurrentSnap();
            // A snapshot of any other type, or a null snapshot (instanceof is false for null),
            // yields the placeholder text instead of a name.
            if (aSnapIfc instanceof ContextItemSnap) {
                ContextItemSnap aSnap = (ContextItemSnap)aSnapIfc;
                return aSnap.getItemName();
                }
            else
                return "???";
        }

        else
            return super.convertValueToText(someValue, zIsSelected, zIsExpanded, zIsLeaf, zRow, zHasFocus);
   }
}
