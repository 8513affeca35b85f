package com.evnolia.am.lib.gui.custom;

/**
* ISortingTableModel  <-- Interface.
* This interface adds a columnSort tag to the TableModel.  This allows the GUI to specify
* the column that a sorting TableModel layer should use to sort the data, without knowing
* what sort of TableModel it is displaying.
*/
public interface AM_ISortingTableModel {
	public int getSortColumn();
	public boolean isSortAscending();
	/**
	 * The argument is the new ascending flag: true sorts in increasing order, false in decreasing
	 * order.
	 */
	public void setSortAscending(boolean load);
	public void setSortColumn(int column);
  
     /**
     * This method returns the critical object(s) that is (are) tied to a specific
     * row in the table.  A call to this method will typically preceed a sequence
     * of calls to getValueAt(nRow, nCol) so that a context is preserved - the
     * subsequent getValueAt() calls return values for the same object that was
     * returned by this method.
     */
	public Object getObjectAtRow(int nRow);

}
