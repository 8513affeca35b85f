/*
 * Swing tree model rooted at an async tree node; it judges a node to be a leaf by whether the node
 * allows children, not by its child count.
 */
package com.evnolia.am.lib.gui.data;

import javax.swing.tree.DefaultTreeModel;

public class AM_AsyncTreeModel extends DefaultTreeModel {
  public AM_AsyncTreeModel(AM_AsyncTreeNode maRootNode) {
    super(maRootNode, true);
  }
}
