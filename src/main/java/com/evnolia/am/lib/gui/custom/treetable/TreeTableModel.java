package com.evnolia.am.lib.gui.custom.treetable;

import javax.swing.tree.TreeModel;

/**
 * A tree model whose nodes also have values in columns. The column of class TreeTableModel is
 * the one that shows the tree itself.
 */
public interface TreeTableModel extends TreeModel {
    int getColumnCount();

    String getColumnName(int column);

    Class<?> getColumnClass(int column);

    /** The value of a node in a column. */
    Object getValueAt(Object node, int column);
}
