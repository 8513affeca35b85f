package com.evnolia.am.lib.gui.custom.treetable;

/**
 * Tells the renderer how many UI cells each real column covers in a row, so a row can merge or
 * drop columns.
 */
public interface ColumnSpanMap {

    /** return number of UI cells in the row, 
     * corresponding to the given real column.
     * This happens to be the number of columns that will
     * be covered.
     * returns 1 if there is no span.
     * returns 0 if there should be no column for this row.
     */
    int columnsSpanned(int row, int column);
    /** return the visible cell used to render 
     * the given real row and column.
     */
    int visibleCell(int row, int column);
}
