package com.evnolia.am.lib.gui.jacket;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*
 *  listener to handle selection done by clicking on the column header cells;
 *  a change of a single column is passed on as a header click.
 */
class AM_ColumnCellListener implements ListSelectionListener {

  private AM_JTable aGoverningTable;

  public AM_ColumnCellListener(AM_JTable maGoverningTable) {
    aGoverningTable = maGoverningTable;
  }
  public void valueChanged(ListSelectionEvent e) {
    int fzFirstCol = e.getFirstIndex();
    int fzLastCol = e.getLastIndex();
    // Only a change covering a single column counts as a header click; ranges spanning several
    // columns are ignored. The view index is converted to the model index before it is handed on.
    if (fzFirstCol == fzLastCol) {
      aGoverningTable.handleClickOnHeader(
            aGoverningTable.convertColumnIndexToModel(fzFirstCol));
    }
  }
}
