package com.evnolia.am.lib.gui.custom.treetable;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * A tree table model over TreeNodes: the tree part and its change notices are those of
 * DefaultTreeModel, subclasses add the columns. The first column shows the tree by default.
 */
public abstract class AbstractTreeTableModel extends DefaultTreeModel implements TreeTableModel {

    public AbstractTreeTableModel(TreeNode root) {
        super(root);
    }

    public Class<?> getColumnClass(int column) {
        return (column == 0) ? TreeTableModel.class : Object.class;
    }
}
