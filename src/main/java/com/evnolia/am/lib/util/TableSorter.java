package com.evnolia.am.lib.util;

import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of the wrapped model sorted by one column, chosen by a click on the table header.
 * indexes[viewRow] gives the model row. An AM_AsyncTableModel returns the row shell from
 * getValueAt, so its values are compared through getRealValueAt.
 */
public class TableSorter extends TableMap {
  private int[] indexes = new int[0];
  private int zSortColumn = -1;   // model column; -1 keeps model order
  private boolean bAscending = true;

  public TableSorter(TableModel maModel) {
    setModel(maModel);
  }

  public void setModel(TableModel maModel) {
    super.setModel(maModel);
    reallocateIndexes();
  }

  /** The row shell at a view row; the wrapped model must be an AM_AsyncTableModel. */
  public AM_AsyncTableRow getRowAt(int mzRow) {
    return ((AM_AsyncTableModel) model).getRowAt(indexes[mzRow]);
  }

  public Object getValueAt(int mzRow, int mzColumn) {
    return model.getValueAt(indexes[mzRow], mzColumn);
  }

  public void setValueAt(Object maValue, int mzRow, int mzColumn) {
    model.setValueAt(maValue, indexes[mzRow], mzColumn);
  }

  public boolean isCellEditable(int mzRow, int mzColumn) {
    return model.isCellEditable(indexes[mzRow], mzColumn);
  }

  public int getRowCount() {
    return indexes.length;
  }

  /** Any change in the wrapped model rebuilds the mapping and sorts again. */
  public void tableChanged(TableModelEvent maEvent) {
    if (maEvent.getFirstRow() == TableModelEvent.HEADER_ROW) {
      reallocateIndexes();
      sort();
      fireTableStructureChanged();
    } else {
      resort();
    }
  }

  /** Sorts the current rows again by the current column. */
  public void resort() {
    reallocateIndexes();
    sort();
    fireTableDataChanged();
  }

  /** Sorts by the column; a second click on the same column reverses the order. */
  public void sortByColumn(int mzColumn) {
    if (mzColumn == zSortColumn) {
      bAscending = !bAscending;
    } else {
      zSortColumn = mzColumn;
      bAscending = true;
    }
    resort();
  }

  /** A click on a header cell sorts by that column (converted to the model's numbering). */
  public void addMouseListenerToHeaderInTable(JTable maTable) {
    final JTable faTable = maTable;
    faTable.setColumnSelectionAllowed(false);
    JTableHeader faHeader = faTable.getTableHeader();
    faHeader.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        TableColumnModel faColumns = faTable.getColumnModel();
        int fzViewColumn = faColumns.getColumnIndexAtX(e.getX());
        if (fzViewColumn < 0) return;
        sortByColumn(faTable.convertColumnIndexToModel(fzViewColumn));
      }
    });
  }

  private void reallocateIndexes() {
    int fzRows = (model == null) ? 0 : model.getRowCount();
    indexes = new int[fzRows];
    for (int i = 0; i < fzRows; i++) indexes[i] = i;
  }

  /** Stable insertion sort of the mapping, so equal rows keep model order. */
  private void sort() {
    if (zSortColumn < 0 || zSortColumn >= getColumnCount()) return;
    for (int i = 1; i < indexes.length; i++) {
      int fzRow = indexes[i];
      int j = i;
      while (j > 0 && compareRows(indexes[j - 1], fzRow) > 0) {
        indexes[j] = indexes[j - 1];
        j--;
      }
      indexes[j] = fzRow;
    }
  }

  private Object valueOf(int mzModelRow) {
    if (model instanceof AM_AsyncTableModel)
      return ((AM_AsyncTableModel) model).getRealValueAt(mzModelRow, zSortColumn);
    return model.getValueAt(mzModelRow, zSortColumn);
  }

  private int compareRows(int mzRow1, int mzRow2) {
    int fzResult = compareValues(valueOf(mzRow1), valueOf(mzRow2));
    return bAscending ? fzResult : -fzResult;
  }

  /** Nulls sort first; numbers by value, like types by their natural order, the rest by text. */
  private static int compareValues(Object ma1, Object ma2) {
    if (ma1 == null) return (ma2 == null) ? 0 : -1;
    if (ma2 == null) return 1;
    if (ma1 instanceof Number && ma2 instanceof Number)
      return Double.compare(((Number) ma1).doubleValue(), ((Number) ma2).doubleValue());
    if (ma1 instanceof Comparable && ma1.getClass() == ma2.getClass())
      return ((Comparable) ma1).compareTo(ma2);
    return ma1.toString().compareTo(ma2.toString());
  }
}
