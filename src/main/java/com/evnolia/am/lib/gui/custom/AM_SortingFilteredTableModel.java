package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.util.TableMap;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Sorts a data table model by delegating information requests to the mapped model
 */
 
public class AM_SortingFilteredTableModel
       extends TableMap
       implements AM_ISortingTableModel, TableModelListener {

  /**
   * sortToModel[viewRow] gives the model row, and modelToSort[modelRow] gives the view row. Each
   * method that changes one array rebuilds the other so they stay inverse.
   */
  private AM_ISortableTableModel model;
  private int[] sortToModel = new int[0];
  private int[] modelToSort = new int[0];
  private int iSortColumn;
  private boolean[] vSortAscending;

  //
  // AM_ISortingTableModel interface
  //
  public int     getSortColumn ()        { return iSortColumn; }
  /**
   * Directions are remembered per column and indexed by the current sort column, which starts at
   * 0. A model with no columns therefore has no direction to read.
   */
  public boolean isSortAscending ()      { return vSortAscending[iSortColumn]; }
  public void    setSortAscending (boolean b) { vSortAscending[iSortColumn] = b; }
  /**
   * The row count comes from the sort mapping, not the model, so new model rows appear only after
   * the mapping is updated.
   */
  public int     getRowCount     ()         { return sortToModel.length; }

  //--------------------------------------------------------------------------
  //  AM_SortingFilteredTableModel
  //
  //  purpose:  constructor
  //
  //--------------------------------------------------------------------------
  public AM_SortingFilteredTableModel(AM_ISortableTableModel m) {
    model = m;
    vSortAscending = new boolean[m.getColumnCount()];

    //
    // set initial sort directions per columns
    //
    for (int col = 0; col < m.getColumnCount(); ++col) {
      vSortAscending[col] = m.isInitialSortAscending(col);
    }

    // setModel() must come before resortModel(), which reads the rows back through getModel().
    setModel(model);
    resortModel();
  }

  //--------------------------------------------------------------------------
  //  getObjectAtRow
  //
  //  purpose:  return the object in the identified row
  //
  //--------------------------------------------------------------------------
  public Object getObjectAtRow (int faRow) {
    AM_ISortableTableModel faM = (AM_ISortableTableModel) getModel();
    return faM.getObjectAtRow(sortToModel[faRow]);
  }

  //--------------------------------------------------------------------------
  //  setSortColumn
  //
  //  purpose:  turn on sort at that column location; toggles the
  //            ascending setting if already sorting in this column.
  //            Uses model column numbering, not view column numbering.
  //
  //--------------------------------------------------------------------------
  public void setSortColumn(int iModelColumn) {

    // Clicking the same column toggles its direction. A different column keeps the direction last
    // used for it.
    if (getSortColumn() == iModelColumn) {
      setSortAscending(!isSortAscending());

    } else {
      iSortColumn = iModelColumn;
    }

    resortModel();
  }

  //--------------------------------------------------------------------------
  //  resortModel
  //
  //  purpose:  resort the model
  //
  //--------------------------------------------------------------------------
  private void resortModel () {
    AM_ISortableTableModel faM = (AM_ISortableTableModel) getModel();

    int limit = faM.getRowCount();
    if (limit == 0) {
      this.sortToModel = new int[0];
      this.modelToSort = new int[0];
      fireTableDataChanged();
      return;
    }

    //
    // insertion sort
    //
    int[] faTemp = sortToModel;
    // The new array starts at all zeros, so slot 0 already holds model row 0. Each later row goes
    // before the first entry it is strictly less than, which keeps equal rows in model order.
    // Example, ascending values 5, 3, 4: after row 1 the array is [1,0], after row 2 it is
    // [1,2,0], and modelToSort is [2,0,1].
    this.sortToModel = new int[limit];
    int i;
    for (i=1; i<limit; i++) { // skip the 1st row, which is already in position 0

      boolean flFound = false;
      for (int j=0; j<i; j++) {

        // The shift loop moves entries from slot i downward; slot i is still unused, so nothing is
        // overwritten.
        if (faM.compareLessThan(i, sortToModel[j], getSortColumn(),
                                isSortAscending())) {
          // make room for insertion
          for (int k=i; k>j; k--)
            sortToModel[k] = sortToModel[k-1];

          // insert
          sortToModel[j] = i;

          flFound = true;
          break;
        }
      }

      if (flFound == false) { sortToModel[i] = i; }
    }

    this.modelToSort = new int[limit];
    for (i=0; i<limit; ++i)
      modelToSort[sortToModel[i]] = i;

    fireTableDataChanged();
  }

  //--------------------------------------------------------------------------
  //  updateRow
  //
  //  purpose:  assume a row's position changed in the sort order;
  //            leaves the order alone if sorting on static data
  //
  //--------------------------------------------------------------------------
  private void updateRow (int modelRow) {
    int sortRow = modelToSort[modelRow];
	int firstRow = sortRow;
    
    int m1, m2;

    // For static column data the row's value cannot change its place, so only a repaint is fired.
    if (!model.isStaticColumnData(getSortColumn())) {
      int limit = model.getRowCount();
      // while the data has a smaller value than the row above, swap
      while( sortRow != 0 &&
             model.compareLessThan(sortToModel[sortRow], sortToModel[sortRow-1],
                                   getSortColumn(),
                                   isSortAscending()) ) {
                                   
          m1 = sortToModel[sortRow-1];
          m2 = sortToModel[sortRow];
            
          // item one changes position
          sortToModel[sortRow]   = m1;
          sortToModel[sortRow-1] = m2;
          
          // update reverse mapping
          modelToSort[m1] = sortRow;
          modelToSort[m2] = sortRow-1;
          
          sortRow--;
      }
      // while data has a higher value than the row below, swap
      while( sortRow != limit-1 &&
             model.compareLessThan(sortToModel[sortRow+1], sortToModel[sortRow],
                                   getSortColumn(),
                                   isSortAscending()) ) {
              
          m1 = sortToModel[sortRow];
          m2 = sortToModel[sortRow+1];
            
          sortToModel[sortRow+1] = m1;
          sortToModel[sortRow]   = m2;
          
          // update reverse mapping
          modelToSort[m1] = sortRow+1;
          modelToSort[m2] = sortRow;
          
          sortRow++;
      }
    }
    fireTableRowsUpdated( Math.min( firstRow, sortRow ), Math.max( firstRow, sortRow ) );
  }

  //--------------------------------------------------------------------------
  //  insertRow
  //
  //  purpose:  insert a new row into the sort order
  //
  //--------------------------------------------------------------------------
  private void insertRow (int modelRow) {
    int i,j;

    //
    // adjust up the upper bound
    //
    for (j=0; j<sortToModel.length; ++j)
      if( sortToModel[j] >= modelRow)
        sortToModel[j]++;

    //
    // find new row's slot in the array
    //
    i = 0;
    int[] newSortToModel = new int[sortToModel.length + 1];
    // This is a linear scan to the first row that is not less than the new one, so new rows go
    // after equal rows.
    while (i<sortToModel.length &&
           model.compareLessThan(sortToModel[i], modelRow,
                                 getSortColumn(), isSortAscending())) {
      newSortToModel[i] = sortToModel[i];
      i++;
    }
    newSortToModel[i] = modelRow; // insert

    // make room for insertion
    if (i < sortToModel.length) {
      System.arraycopy(sortToModel, i,
                       newSortToModel, i+1,
		              sortToModel.length - i);
    }
    sortToModel = newSortToModel;

    // adjust modelToSort to reflect changes
    this.modelToSort = new int[sortToModel.length];
    for (j=0; j<modelToSort.length; ++j)
      modelToSort[sortToModel[j]] = j;

    fireTableRowsInserted(i, i);
  }

  //--------------------------------------------------------------------------
  //  deleteRow
  //
  //--------------------------------------------------------------------------
  private void deleteRow(int modelRow) {

    // The view position must be read before the indices are shifted. The entry equal to modelRow
    // is decremented too, but it is dropped below.
    int sortRow = modelToSort[modelRow];

    //
    // remove the deleted row and make room
    //
    int j;
    // Indices after the removed model row move down by one. Example: [3,0,2] with a delete of 2
    // becomes [2,0,1], then the view slot is removed.
    for (j=0; j<sortToModel.length; ++j)
      if( sortToModel[j] >= modelRow)
        sortToModel[j]--;

    int[] newSortToModel = new int[sortToModel.length - 1];

    if (sortRow > 0)
      System.arraycopy( sortToModel, 0,
                        newSortToModel, 0,
                        sortRow);

    if (sortRow < newSortToModel.length)
      System.arraycopy( sortToModel, sortRow+1,
                        newSortToModel, sortRow,
                        newSortToModel.length - sortRow);

    sortToModel = newSortToModel;

    this.modelToSort = new int[sortToModel.length];
    for (j=0; j<modelToSort.length; ++j)
      modelToSort[sortToModel[j]] = j;

    fireTableRowsDeleted(sortRow, sortRow);
  }

  //--------------------------------------------------------------------------
  //  getValueAt
  //
  //  purpose:  return the appropriate value (sorted)
  //
  //--------------------------------------------------------------------------
  public Object getValueAt(int row, int column) {
    // A row outside the mapping yields null instead of an exception.
    try {return model.getValueAt(sortToModel[row], column); }
    catch (ArrayIndexOutOfBoundsException aioobe) { return null; }
  }

  //--------------------------------------------------------------------------
  //  setValueAt
  //
  //  purpose:  set the row/column to value
  //
  //--------------------------------------------------------------------------
  public void setValueAt(Object aValue, int row, int column) {
    model.setValueAt(aValue, sortToModel[row], column);
  }

  //--------------------------------------------------------------------------
  //  isCellEditable
  //
  //  purpose:  tell them to look at the model
  //
  //--------------------------------------------------------------------------
  public boolean isCellEditable(int row, int column) {
    return model.isCellEditable(sortToModel[row], column);
  }


  //--------------------------------------------------------------------------
  //  tableChanged
  //
  //  purpose:  one or more rows just changed
  //
  //--------------------------------------------------------------------------
  public void tableChanged(TableModelEvent event) {
    event.getType();
    int first = event.getFirstRow();
    int last  = event.getLastRow();


    // Any event spanning more than one row gets a full resort. That includes the whole-table
    // change, whose last row is Integer.MAX_VALUE.
    if (first != last || first == TableModelEvent.HEADER_ROW) {


    	//
    	// more than one row changed; resort everything
    	//
        resortModel();
        return;
    }

		// do we update the row, delete it, or insert a new one?
		switch (event.getType()) {

    	case TableModelEvent.DELETE : deleteRow(first); break;

    	case TableModelEvent.UPDATE : updateRow(first); break;

    	case TableModelEvent.INSERT : insertRow(first); break;

		}
	}

  //--------------------------------------------------------------------------
  //  [debug] dumpSortIndices
  //
  //  purpose:  dumps the sortToModel and modelToSort arrays
  //
  //--------------------------------------------------------------------------
  private void dumpSortIndices() {
    int n;

    System.out.print("         sortToModel: ");
    for (n = 0; n<sortToModel.length; ++n)
       System.out.print(" " + sortToModel[n]);
    System.out.println();

    System.out.print("         modelToSort: ");
    for (n = 0; n<modelToSort.length; ++n)
       System.out.print(" " + modelToSort[n]);
    System.out.println();
  }

}
