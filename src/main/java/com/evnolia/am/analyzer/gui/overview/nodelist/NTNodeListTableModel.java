package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.gui.overview.contexttree.ModelBaseItemInCT;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

/**
 * class NTNodeListTableModel
 *
 * Provides the bridge between the data items and the GUI table that shows them
 *
 */

public class NTNodeListTableModel extends NodeListTableModel {
  
  /* Static members *****************************************************/
  
  //maps a column index to its NTNodeListColumn by ordinal
  //we keep it static so it is not associated with a particular table instance
  private static final NTNodeListColumn[] tableColumns = NTNodeListColumn.values();
  /**
   * An index outside 0..11 throws here. Nothing catches it.
   */
  public static final NTNodeListColumn ntNodeListColumnForColumn (int col) {return tableColumns[col];}
  
  /* Instance space *****************************************************/
  
  public NTNodeListTableModel (ModelBaseItemInCT maModelContext) {super(maModelContext, tableColumns);}
  public Object getRealValueAt (int miRow, int miColumn) { return getRealValueAt (miRow, tableColumns[miColumn]); }  //always use real value for compares!
  public Object getRealValueAt (int miRow, NTNodeListColumn mcColumn) {
    try {
      // The whole row object is read from column 0, so any column index reaches the same snapshot.
      AM_AsyncTableRow asyncTableRow = (AM_AsyncTableRow) super.getValueAt (miRow, 0);
      NT_SnapInNL snap = (NT_SnapInNL) asyncTableRow.getCurrentSnap();
      switch (mcColumn) {
        case NODE_NAME: return snap.aNodeName;
        // Slots 0 to 8 of iNumericValues hold CPU through SECTIONS in column order. They are boxed
        // as Integer, which the Integer branch of compareLessThan relies on.
        case CPU: return new Integer(snap.iNumericValues[0]);
        case MEM: return new Integer(snap.iNumericValues[1]);
        case DIO: return new Integer(snap.iNumericValues[2]);
        case PROCESSES: return new Integer(snap.iNumericValues[3]);
        case THREADS: return new Integer(snap.iNumericValues[4]);
        case EVENTS: return new Integer(snap.iNumericValues[5]);
        case SEMAPHORES: return new Integer(snap.iNumericValues[6]);
        case MUTEXES: return new Integer(snap.iNumericValues[7]);
        case SECTIONS: return new Integer(snap.iNumericValues[8]);
        case OS_VERSION: return snap.aOS_Version;
        case HW_MODEL: return snap.aHW_Model;
        default: return null;
      }
    } catch (ArrayIndexOutOfBoundsException aioobe) {
      return null;
    } catch (ClassCastException cce) {
      return null;
    }
  }

  //returns true if row i sorts before row j in the given column and direction
  public boolean compareLessThan(int i, int j, int iSortingColumn, boolean bAscending) {
    return compareLessThan(i,j,tableColumns[iSortingColumn],bAscending);  //always use real value for compares
  }
  public boolean compareLessThan (int i, int j, NTNodeListColumn column, boolean bAscending) {
    Object objI = getRealValueAt(i, column);
    Object objJ = getRealValueAt(j, column);
    int objCompare = 0;
    // Unless both values are Integer or both String, objCompare stays 0 and the rows fall through
    // to the name tie-break.
    if (objI instanceof Integer && objJ instanceof Integer) objCompare = ((Integer)objI).compareTo((Integer)objJ);
    if (objI instanceof String && objJ instanceof String) objCompare = ((String)objI).compareTo((String)objJ);
    // For example, an ascending sort with 5 against 9 gives true, and a descending one gives
    // false.
    if (objCompare<0) return bAscending;
    if (objCompare>0) return !bAscending;
    // Equal names stop here with false. Without this the tie-break would recurse forever.
    if (column==NTNodeListColumn.NODE_NAME) return false;  //if they're equal, and the column is item name... don't do anything!
    // Ties are always broken by ascending name, whatever the requested direction.
    return compareLessThan (i,j, NTNodeListColumn.NODE_NAME, true);  //if they're equal, sort by ascending item name
  }
  
}
