package com.evnolia.am.lib.gui.custom.treetable;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * Shows a TreeTableModel as a table: one table row per visible row of the tree. Expanding or
 * collapsing the tree and changes in the model reach the table once the tree has taken them in.
 */
public class TreeTableModelAdapter extends AbstractTableModel {
    private final TreeTableModel treeTableModel;
    private final JTree tree;

    public TreeTableModelAdapter(TreeTableModel maModel, JTree maTree) {
        treeTableModel = maModel;
        tree = maTree;

        tree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent e) { rowsChangedLater(); }
            public void treeCollapsed(TreeExpansionEvent e) { rowsChangedLater(); }
        });

        treeTableModel.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) { valuesChangedLater(); }
            public void treeNodesInserted(TreeModelEvent e) { rowsChangedLater(); }
            public void treeNodesRemoved(TreeModelEvent e) { rowsChangedLater(); }
            public void treeStructureChanged(TreeModelEvent e) { rowsChangedLater(); }
        });
    }

    /** The tree table model under this table model. */
    public TreeTableModel getModel() {
        return treeTableModel;
    }

    public int getColumnCount() {
        return treeTableModel.getColumnCount();
    }

    public String getColumnName(int column) {
        return treeTableModel.getColumnName(column);
    }

    public Class<?> getColumnClass(int column) {
        return treeTableModel.getColumnClass(column);
    }

    public int getRowCount() {
        return tree.getRowCount();
    }

    /** The tree node shown in a table row, or null past the last row. */
    public Object nodeForRow(int row) {
        TreePath path = tree.getPathForRow(row);
        return (path == null) ? null : path.getLastPathComponent();
    }

    public Object getValueAt(int row, int column) {
        Object node = nodeForRow(row);
        return (node == null) ? null : treeTableModel.getValueAt(node, column);
    }

    // The tree hears of a change after this adapter does, so the table is told afterwards.
    private void rowsChangedLater() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() { fireTableDataChanged(); }
        });
    }

    private void valuesChangedLater() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                int rows = getRowCount();
                if (rows > 0) fireTableRowsUpdated(0, rows - 1);
            }
        });
    }
}
