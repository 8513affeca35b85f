/*
 * Supplies each cell of the OpenVMS node list from the current snapshot held by the row's async
 * table row, mapping each column to a snapshot field or a value computed from it. A static array
 * of the column enum's constants, shared with the superclass, translates view column indexes into
 * those constants. getRealValueAt feeds compareLessThan, which orders two rows by one column and
 * breaks ties by node name.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.gui.overview.contexttree.ModelBaseItemInCT;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

/**
 * Table model for the node list view on OpenVMS.
 */
public class VMSNodeListTableModel extends NodeListTableModel
{
    /**
     * Index col of the view maps to the enum constant at that position in declaration order.
     */
    private static final VMSNodeListColumn[] tableColumns = VMSNodeListColumn.values();

  /**
   * An out-of-range col throws ArrayIndexOutOfBoundsException, since nothing here checks it.
   */
  public static final VMSNodeListColumn vmsNodeListColumnForColumn(int col) {
        return tableColumns[col];
  }
  
    public VMSNodeListTableModel( ModelBaseItemInCT modelContext)
  {
    super( modelContext, tableColumns);
  }

    public Object getRealValueAt( int row, int column) {
        return getRealValueAt(row, tableColumns[column]);
    }

  //Get the value of a cell
  public Object getRealValueAt( int row, VMSNodeListColumn column)
  {
    //get the real snap w/the data
    Object oReturn = null;
    try
    {
      //ask the superclass for this row object
      AM_AsyncTableRow asyncTableRow = (AM_AsyncTableRow)super.getValueAt(row, 0);
      // Column 0 of the superclass holds the whole row object, and its current snap carries every
      // value read below.
      VMS_SnapInNL snap = (VMS_SnapInNL)asyncTableRow.getCurrentSnap();

      // return the values
      switch( column)
      {
        case NODE_NAME:
            oReturn =  snap.aNodeName;
            break;
    
        case CPU:
            // Numeric columns read fixed slots of iNumericValues and are boxed as Integer so that
            // compareLessThan can order them.
            oReturn =  new Integer( snap.iNumericValues[0]);
            break;

        case ACTIVE_CPUS:
            oReturn =  new Integer( snap.iNumericValues[22]);
            break;

        case MEM:
            oReturn =  new Integer( snap.iNumericValues[1]);
            break;

        case PFLTS:
            oReturn =  new Integer( snap.iNumericValues[2]);
            break;

        case PFWCOM:
            // PFWCOM shows the sum of slots 12 and 13.
            oReturn =  new Integer(snap.iNumericValues[12] + snap.iNumericValues[13]);
            break;

        case BIO:
            oReturn =  new Integer( snap.iNumericValues[10]);
            break;

        case DIO:
            oReturn =  new Integer( snap.iNumericValues[11]);
            break;

        case CPUQS:
            oReturn =  new Integer( snap.iNumericValues[18]);
            break;

        case EVENTS:
            oReturn =  new Integer( snap.iNumericValues[19]);
            break;

        case PROC_CT:
            // A zero in slot 21 shows 0 instead of dividing by zero. Adding half the divisor
            // rounds the result: slots 20=1 and 21=3 give (100+1)/3=33, while 2 and 3 give
            // (200+1)/3=67.
            if ( 0 == snap.iNumericValues[21]) {
                oReturn = new Integer(0);
            } else {
                // percentage of value 20 relative to value 21, rounded to the nearest whole percent
                oReturn =  new Integer((100 *  snap.iNumericValues[20] + snap.iNumericValues[21] / 2) /  snap.iNumericValues[21]);
            }
            break;
      
        case OS_VERSION:
            oReturn = snap.aOS_Version;
            break;
      
        case HW_MODEL:
            oReturn = snap.aHW_Model;
            break;
      
        case ARCH:
            oReturn = snap.zArchitecture;
            break;
            
        case DC:
            oReturn = new Integer(snap.zDC_Cap);
            break;
      
      }

    }
    //a missing row or value yields null
    catch ( ArrayIndexOutOfBoundsException aioobe)
    {
        // When a slot index or a cast fails, the cell becomes null.
        oReturn =  null;
    }
    catch ( ClassCastException cce)
    {
        oReturn =  null;
    }
    return oReturn;
  }

    public boolean compareLessThan(int i, int j, int iSortingColumn, boolean bAscending )
    {
        return compareLessThan(i, j, tableColumns[iSortingColumn], bAscending);
    }

    public boolean compareLessThan(int i, int j, VMSNodeListColumn column, boolean bAscending)
    {
        //get the values of both rows
        Object objI = getRealValueAt( i, column);
        Object objJ = getRealValueAt( j, column);
        //do the comparison
        int objCompare = 0;          //in case objI is not Integer or not String
        // Nulls or mismatched types leave objCompare at 0, so the rows are treated as equal and go
        // to the tie-break.
        if ( objI instanceof Integer && objJ instanceof Integer) objCompare = ((Integer)objI).compareTo((Integer)objJ);
        if ( objI instanceof String && objJ instanceof String) objCompare = ((String)objI).compareTo((String)objJ);
        // Returns true when row i should precede row j: ascending wants the smaller value first,
        // descending the larger.
        if ( objCompare < 0) return bAscending;
        if ( objCompare > 0) return !bAscending;
        //when comparison is equal then compare node names
        if ( column == VMSNodeListColumn.NODE_NAME) return false;
        // Ties are broken by node name, always ascending whatever bAscending is. A tie on node
        // name itself returns false, which ends the recursion.
        return compareLessThan(i, j, VMSNodeListColumn.NODE_NAME, true);     //ascending
    }


}
