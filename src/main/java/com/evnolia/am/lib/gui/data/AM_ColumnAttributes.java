package com.evnolia.am.lib.gui.data;

/**
 * Per-column settings. When given, the table model reads widths and header tooltips from here.
 */
public interface AM_ColumnAttributes {
  // retrieve the data for populating a new column
  String getColumnName();
  String getHeaderToolTip();
  int getInitialWidth();
  Class getColumnClass();
  boolean isInitialSortAscending();

  boolean isStaticData();
}
