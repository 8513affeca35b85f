/*
 * Table model for the group overview: each row is a ModelGroupInCT from the supplied vector, and
 * the columns follow the order of the GroupOverviewColumn constants. getValueAt hands the renderer
 * the row's current GroupSnapInCT snapshot, while getRealValueAt derives a plain Integer or String
 * per column for sorting, mirroring the renderer's averages. compareLessThan compares those values
 * and falls back to an ascending group-name comparison on ties.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.gui.custom.AM_ISortableTableModel;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;

import java.util.Vector;

public class GroupOverviewTableModel
  extends AM_AsyncTableModel
  implements AM_ISortableTableModel
{
  /**
   * Model column index i always means the i-th GroupOverviewColumn constant.
   */
  private static final GroupOverviewColumn[] tableColumns = GroupOverviewColumn.values ();
  public static final GroupOverviewColumn groupOverviewColumnForColumn (int col)
  {
    return tableColumns[col];
  }
  public boolean isInitialSortAscending (int col)
  {
    return tableColumns[col].isInitialSortAscending ();
  }
  public boolean isStaticColumnData(int col)
  {
    return tableColumns[col].isStaticData();
  }

  //AsynchTableModel overrides.
  public Object getObjectAtRow (int row)
  {
    return groups.elementAt (row);
  }

  /**
   * Shares the caller's vector rather than copying it, so changes to it show up as rows.
   */
  private Vector groups; // of ModelGroupInCT

  public GroupOverviewTableModel(Vector g) {
    super (tableColumns);
    groups = g;
  }

  public Class getColumnClass(int columnIndex) {
    return tableColumns[columnIndex].getColumnClass();
  }

  public int getRowCount() {
    // A null vector yields an empty table instead of an exception.
    if (groups==null) return 0;
    return groups.size();
  }

  public int getColumnCount() {
    return tableColumns.length;
  }

  public Object getValueAt(int row, int column) {
    // Returns the whole snapshot, not a column value; the renderer derives each cell's display
    // from it.
    ModelGroupInCT groupTreeNode = (ModelGroupInCT) groups.elementAt(row);
    return groupTreeNode.getCurrentSnap();
  }

  public boolean compareLessThan(int i, int j, int iSortingColumn, boolean bAscending)
  {
    GroupOverviewColumn sortOn = tableColumns[iSortingColumn];
    return compareLessThan (i, j, sortOn, bAscending);
  }

  public boolean compareLessThan(int i, int j, GroupOverviewColumn column, boolean bAscending)
  {
    Object objI = getRealValueAt(i, column);
    Object objJ = getRealValueAt(j, column);

    int objCompare = 0;

    // Only Integer and String values are compared; any other type leaves objCompare at 0 and falls
    // through to the name tie-break.
    if (objI instanceof Integer) {
      objCompare = ((Integer)objI).compareTo((Integer)objJ);
    }

    if (objI instanceof String) {
      objCompare = ((String)objI).compareToIgnoreCase((String)objJ);
    }

    // Returns true when row i should come first in the requested direction, so descending inverts
    // the result.
    if (objCompare < 0) return bAscending;
    if (objCompare > 0) return !bAscending;

    //secondary sort on group name
    if (column == GroupOverviewColumn.GROUP_NAME) return false;
    // Ties are broken by name ascending, whatever the main direction; the GROUP_NAME check above
    // ends the recursion.
    return compareLessThan(i, j, GroupOverviewColumn.GROUP_NAME, true);
  }

  public Object getRealValueAt(int row, int col)
  {
    return getRealValueAt (row, tableColumns[col]);
  }

  public Object getRealValueAt(int row, GroupOverviewColumn column) {
    ModelGroupInCT groupTreeNode = (ModelGroupInCT) groups.elementAt(row);
    GroupSnapInCT snap = (GroupSnapInCT) groupTreeNode.getCurrentSnap();
    switch (column) {
      case GROUP_NAME:
        return snap.getItemName();
      case MEMBERS:
        return new Integer(snap.getTotalCounters());
      case COUNTERS:
        // The COUNTERS column sorts by counter 1 only.
        return new Integer(snap.getCounter(1));
      default:
        // Gather total number of live nodes to be used for averaging
        int numLiveNodes = snap.getCounter(2) + snap.getCounter(1);
        // With no live nodes every metric column sorts as -1, below any real average, which is
        // never negative for non-negative totals.
        if (numLiveNodes == 0) return new Integer(-1);
        switch (column) {
          case ACTIVE_CPUS:     return new Integer(snap.getGroupTotal(22));
          case CPU:             return new Integer(snap.getGroupTotal(0)/numLiveNodes);
          case MEM:             return new Integer(snap.getGroupTotal(1)/numLiveNodes);
          case PFLTS:           return new Integer(snap.getGroupTotal(2)/numLiveNodes);
          case PFWCOM:          return new Integer(snap.getGroupTotal(12) + snap.getGroupTotal(13));
          case BIO:             return new Integer(snap.getGroupTotal(10)/numLiveNodes);
          case DIO:             return new Integer(snap.getGroupTotal(11)/numLiveNodes);
          case CPUQS:           return new Integer(snap.getGroupTotal(18));
          case EVENTS:          return new Integer(snap.getGroupTotal(19));
          case PROC_CT:
            if (0 == snap.getGroupTotal(21)) {
              return new Integer(0);
            }
            // Rounded percentage, for example 1 of 3 gives (100 + 1) / 3 = 33, the same as the
            // renderer's bar value.
            return new Integer(
              (100 * snap.getGroupTotal(20) + snap.getGroupTotal(21) / 2) /
               snap.getGroupTotal(21)
            );
          default: return null;
        }
    }
  }
}
