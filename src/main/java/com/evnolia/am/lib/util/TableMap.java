package com.evnolia.am.lib.util;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A table model that passes every request through to a wrapped model and listens to it.
 * Subclasses map rows (sort, filter) by overriding the row-based calls and tableChanged.
 */
public class TableMap extends AbstractTableModel implements TableModelListener {
  protected TableModel model;

  public TableModel getModel() {
    return model;
  }

  /** Stops listening to the old model, if any, and listens to the new one. */
  public void setModel(TableModel maModel) {
    if (model != null) model.removeTableModelListener(this);
    model = maModel;
    if (model != null) model.addTableModelListener(this);
  }

  public Object getValueAt(int mzRow, int mzColumn) {
    return model.getValueAt(mzRow, mzColumn);
  }

  public void setValueAt(Object maValue, int mzRow, int mzColumn) {
    model.setValueAt(maValue, mzRow, mzColumn);
  }

  public int getRowCount() {
    return (model == null) ? 0 : model.getRowCount();
  }

  public int getColumnCount() {
    return (model == null) ? 0 : model.getColumnCount();
  }

  public String getColumnName(int mzColumn) {
    return model.getColumnName(mzColumn);
  }

  public Class getColumnClass(int mzColumn) {
    return model.getColumnClass(mzColumn);
  }

  public boolean isCellEditable(int mzRow, int mzColumn) {
    return model.isCellEditable(mzRow, mzColumn);
  }

  /** Passes the wrapped model's event on to this model's listeners. */
  public void tableChanged(TableModelEvent maEvent) {
    fireTableChanged(maEvent);
  }
}
