package com.evnolia.am.lib.gui.custom.treetable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A table that shows a tree in its column of class TreeTableModel. The tree is the renderer of
 * that column: it is painted a row at a time, mouse presses in the column reach it (expand,
 * collapse, select), and its selection is the table's row selection. An optional ColumnSpanMap
 * lets a row's cell cover several columns.
 */
public class JTreeTable extends JTable {
    protected TreeTableCellRenderer tree;
    private ColumnSpanMap aSpanMap;
    private boolean bSyncingSelection = false;

    public JTreeTable(TreeTableModel treeTableModel, ColumnSpanMap map) {
        super();
        tree = new TreeTableCellRenderer(treeTableModel);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        super.setModel(new TreeTableModelAdapter(treeTableModel, tree));
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // the tree's selection and the table's row selection follow each other
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) { selectRowsOfTree(); }
        });
        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (bSyncingSelection || e.getValueIsAdjusting()) return;
                bSyncingSelection = true;
                try { tree.setSelectionRows(getSelectedRows()); }
                finally { bSyncingSelection = false; }
            }
        });

        setDefaultRenderer(TreeTableModel.class, tree);
        setShowGrid(false);
        setIntercellSpacing(new Dimension(0, 0));
        setRowHeight(tree.getRowHeight() > 0 ? tree.getRowHeight() : 18);

        aSpanMap = map;
        if (aSpanMap != null) setUI(new SpanningTableUI());
    }

    /** A new look and feel reaches the tree too, and the span painting stays. */
    public void updateUI() {
        super.updateUI();
        if (tree != null) tree.updateUI();
        if (aSpanMap != null) setUI(new SpanningTableUI());
    }

    /** The tree drawn in the tree column. */
    public JTree getTree() {
        return tree;
    }

    public void setRootVisible(boolean rootVisible) {
        tree.setRootVisible(rootVisible);
        ((TreeTableModelAdapter) getModel()).fireTableDataChanged();
    }

    public void setShowsRootHandles(boolean showsHandles) {
        tree.setShowsRootHandles(showsHandles);
    }

    public void putTreeClientProperty(Object key, Object value) {
        tree.putClientProperty(key, value);
    }

    /** Expands the tree so that the node and its ancestors are open. */
    public void expandThroughNode(TreeNode node) {
        ArrayList<TreeNode> path = new ArrayList<TreeNode>();
        for (TreeNode n = node; n != null; n = n.getParent()) path.add(n);
        Collections.reverse(path);
        tree.expandPath(new TreePath(path.toArray()));
    }

    public void setRowHeight(int rowHeight) {
        super.setRowHeight(rowHeight);
        if (tree != null && tree.getRowHeight() != rowHeight) tree.setRowHeight(rowHeight);
    }

    /** A table change drops the table's selection: it is taken again from the tree. */
    public void tableChanged(TableModelEvent e) {
        super.tableChanged(e);
        if (tree != null) selectRowsOfTree();
    }

    private void selectRowsOfTree() {
        if (bSyncingSelection) return;
        bSyncingSelection = true;
        try {
            clearSelection();
            int[] rows = tree.getSelectionRows();
            if (rows != null) {
                for (int row : rows) {
                    if (row >= 0 && row < getRowCount()) addRowSelectionInterval(row, row);
                }
            }
        } finally {
            bSyncingSelection = false;
        }
    }

    /** Presses, releases and clicks in the tree column are handed to the tree first. */
    protected void processMouseEvent(MouseEvent e) {
        int id = e.getID();
        if (id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_RELEASED
                || id == MouseEvent.MOUSE_CLICKED) {
            int column = columnAtPoint(e.getPoint());
            int row = rowAtPoint(e.getPoint());
            if (column >= 0 && row >= 0 && getColumnClass(column) == TreeTableModel.class) {
                Rectangle cell = getCellRect(row, column, true);
                tree.dispatchEvent(new MouseEvent(tree, id, e.getWhen(), e.getModifiersEx(),
                        e.getX() - cell.x, e.getY(), e.getClickCount(), e.isPopupTrigger(),
                        e.getButton()));
            }
        }
        super.processMouseEvent(e);
    }

    /** With a span map, a cell covered by a span answers with the rectangle of the whole span. */
    public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
        if (aSpanMap == null || row < 0 || column < 0
                || row >= getRowCount() || column >= getColumnCount())
            return super.getCellRect(row, column, includeSpacing);
        int visible = aSpanMap.visibleCell(row, column);
        int span = aSpanMap.columnsSpanned(row, visible);
        Rectangle rect = super.getCellRect(row, visible, includeSpacing);
        for (int i = 1; i < span && visible + i < getColumnCount(); i++)
            rect = rect.union(super.getCellRect(row, visible + i, includeSpacing));
        return rect;
    }

    public int columnAtPoint(Point point) {
        int column = super.columnAtPoint(point);
        int row = super.rowAtPoint(point);
        if (aSpanMap == null || column < 0 || row < 0) return column;
        return aSpanMap.visibleCell(row, column);
    }

    /** Paints each row's visible cells only, each over the span it covers. */
    private class SpanningTableUI extends BasicTableUI {
        public void paint(Graphics g, JComponent c) {
            Rectangle clip = g.getClipBounds();
            int rows = table.getRowCount();
            int columns = table.getColumnCount();
            if (rows == 0 || columns == 0) return;
            int first = table.rowAtPoint(new Point(0, clip.y));
            int last = table.rowAtPoint(new Point(0, clip.y + clip.height - 1));
            if (first < 0) first = 0;
            if (last < 0) last = rows - 1;
            for (int row = first; row <= last; row++) {
                for (int column = 0; column < columns; column++) {
                    if (aSpanMap.visibleCell(row, column) != column) continue;
                    Rectangle cell = table.getCellRect(row, column, true);
                    if (!cell.intersects(clip)) continue;
                    TableCellRenderer renderer = table.getCellRenderer(row, column);
                    Component comp = table.prepareRenderer(renderer, row, column);
                    rendererPane.paintComponent(g, comp, table, cell.x, cell.y,
                            cell.width, cell.height, true);
                    if (table.getShowHorizontalLines() || table.getShowVerticalLines()) {
                        g.setColor(table.getGridColor());
                        int right = cell.x + cell.width - 1;
                        int bottom = cell.y + cell.height - 1;
                        if (table.getShowVerticalLines()) g.drawLine(right, cell.y, right, bottom);
                        if (table.getShowHorizontalLines()) g.drawLine(cell.x, bottom, right, bottom);
                    }
                }
            }
            rendererPane.removeAll();
        }
    }

    /**
     * The tree as a cell renderer: it stands as high as the table and is shifted so that the
     * row being painted shows in the cell.
     */
    public class TreeTableCellRenderer extends JTree implements TableCellRenderer {
        private int visibleRow;
        private boolean bConverting = false;

        public TreeTableCellRenderer(TreeTableModel model) {
            super(model);
        }

        public void setRowHeight(int rowHeight) {
            if (rowHeight <= 0) return;
            super.setRowHeight(rowHeight);
            if (JTreeTable.this.getRowHeight() != rowHeight) JTreeTable.this.setRowHeight(rowHeight);
        }

        public void setBounds(int x, int y, int w, int h) {
            super.setBounds(x, 0, w, JTreeTable.this.getHeight());
        }

        public void paint(Graphics g) {
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        /** Node text comes from the table, which may name its nodes its own way. */
        public String convertValueToText(Object value, boolean selected, boolean expanded,
                boolean leaf, int row, boolean hasFocus) {
            if (bConverting)
                return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
            bConverting = true;
            try {
                return JTreeTable.this.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
            } finally {
                bConverting = false;
            }
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            visibleRow = row;
            return this;
        }
    }

    /** The text of a tree node; subclasses may name nodes their own way. */
    public String convertValueToText(Object value, boolean selected, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
        return tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
    }
}
