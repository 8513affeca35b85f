package com.evnolia.am.lib.gui.jacket;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/*
 *  listener to handle mouse click on the table header leading to columns
 *  sort;
 */
class AM_HeaderListener extends MouseAdapter {

  private AM_JTable aGoverningTable;

  public AM_HeaderListener(AM_JTable maGoverningTable) {
    aGoverningTable = maGoverningTable;
  }

  public void mouseClicked(MouseEvent e) {

    // find the clicked column and hand it to the table
    JTableHeader faTH = aGoverningTable.getTableHeader();
    TableColumnModel faCM = faTH.getColumnModel();
    Point faP = e.getPoint();
    // Columns can be reordered, so the view index under the click is converted to a model index
    // before the table handles it.
    int fzCol = faCM.getColumnIndexAtX(faP.x);
    if (fzCol < 0) return;
    int fzModelColumn = aGoverningTable.convertColumnIndexToModel(fzCol);

    aGoverningTable.handleClickOnHeader(fzModelColumn);
  }

}
