package com.evnolia.am.lib.gui.custom;

import javax.swing.table.TableModel;

/**
 * AM_ISortableTableModel.java
 * This interface is for table models that have the ability to sort
 * its data.
 *
 */
public interface AM_ISortableTableModel extends TableModel {

   /** Implement to determine whether the column's data can be sorted by the sort algorithm
    * implemented in compareLessThan.  Some columns have data that cannot be programmatically
    * sorted (e.g. strings that have no hidden binary sort key).
    */
   public boolean isStaticColumnData( int columnIndex );

   /** Implement to determine if two rows 'pRow', and 'qRow' where pRow != qRow
    * are such that pRow has a lesser value for that column than qRow, for the
    * column number 'columnIndex'.
    *
    * The value at both rows must belong to the same column.
    */
   public boolean compareLessThan(int pRow, int qRow, int columnIndex, boolean isInitial_AscendingFlg);

   /** Implement to provide the initial sort order for the column 'columnIndex'.
    * Return 'true' to use the ascending sort order.
    * Return 'false' to use the descending sort order.
    */
   public boolean isInitialSortAscending (int columnIndex);

   /** Implement to provide the row data (as an Object) so that the table can
    * cache the object for this row (if needed).
    */
   public Object getObjectAtRow (int rowIndex);

} // end of public interface AM_ISortableTableModel
