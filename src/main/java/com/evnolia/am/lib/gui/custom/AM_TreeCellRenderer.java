package com.evnolia.am.lib.gui.custom;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Adds nothing, so it behaves exactly like DefaultTreeCellRenderer.
 */
public class AM_TreeCellRenderer extends DefaultTreeCellRenderer // of javax.swing
{
  
} // end class AM_TreeCellRenderer
