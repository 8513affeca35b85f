/*
 * Orders rows of the memory process list for a sortable table. The primary comparison casts both
 * rows to ProcViewElementMem and compares them on the field behind the selected column, following
 * the current sort direction.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.relay.proclist.ProcViewElementMem;
import com.evnolia.am.relay.sortrules.ColumnSorterInFT;

class Sorter$ProcessList extends ColumnSorterInFT implements Mem$LayoutConstants {

  public Sorter$ProcessList() {
  }

  protected int compareForPrimary(Object p, Object q, int c) {
    return (comparePVE(((ProcViewElementMem) p), ((ProcViewElementMem) q), c));
  }

  protected int comparePVE(ProcViewElementMem first, ProcViewElementMem second, int column) {
    int primaryComp = 0;  // compare secondary if they're equal
    // A column not listed here leaves primaryComp at 0, so those rows go straight to the PID
    // tie-break.
    switch(column) {
    case MP_MODEL_PID_COLUMN:
      primaryComp = compareLong(first.zEPID, second.zEPID, zSortIsAscending);
      break;
    case MP_MODEL_PROCESS_NAME_COLUMN:
      primaryComp = compareString(first.aProcessName, second.aProcessName, zSortIsAscending);
      break;
    case MP_MODEL_WSCOUNT_COLUMN:
      primaryComp = compareLong(first.zWSCount, second.zWSCount, zSortIsAscending);
      break;
    case MP_MODEL_WSSIZE_COLUMN:
      primaryComp = compareLong(first.zWSSize, second.zWSSize, zSortIsAscending);
      break;
    case MP_MODEL_WSEXTENT_COLUMN:
      primaryComp = compareLong(first.zWSExtent, second.zWSExtent, zSortIsAscending);
      break;
    case MP_MODEL_TOTAL_RATE_COLUMN:
      primaryComp = compareLong(first.zTotalRate, second.zTotalRate, zSortIsAscending);
      break;
    case MP_MODEL_HARD_RATE_COLUMN:
      primaryComp = compareLong(first.zHardRate, second.zHardRate, zSortIsAscending);
      break;
    }
    if (0 != primaryComp) {
      return (primaryComp);
    }
    else if (MP_MODEL_PID_COLUMN != column) {
      return (compareLong(first.zEPID, second.zEPID, true));
    }
    return (0);
  }

}
