package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.relay.proclist.ProcViewElementMem;
import com.evnolia.am.relay.sortrules.ColumnSorterInFT;

class Sorter$ProcessList extends ColumnSorterInFT implements Mem$LayoutConstants {

  public Sorter$ProcessList() {
  }

  /**
   * Both items must be ProcViewElementMem, or the cast throws ClassCastException.
   */
  protected int compareForPrimary(Object p, Object q, int c) {
    return (comparePVE(((ProcViewElementMem) p), ((ProcViewElementMem) q), c));
  }

  protected int comparePVE(ProcViewElementMem first, ProcViewElementMem second, int column) {
    int primaryComp = 0;  // compare secondary if they're equal
    // Columns 0 to 6 map to these fields. Any other column leaves primaryComp at 0.
    switch(column) {
    case 0:
      primaryComp = compareLong(first.zEPID, second.zEPID, zSortIsAscending);
      break;
    case 1:
      primaryComp = compareString(first.aProcessName, second.aProcessName, zSortIsAscending);
      break;
    case 2:
      primaryComp = compareLong(first.zWSCount, second.zWSCount, zSortIsAscending);
      break;
    case 3:
      primaryComp = compareLong(first.zWSSize, second.zWSSize, zSortIsAscending);
      break;
    case 4:
      primaryComp = compareLong(first.zWSExtent, second.zWSExtent, zSortIsAscending);
      break;
    case 5:
      primaryComp = compareLong(first.zTotalRate, second.zTotalRate, zSortIsAscending);
      break;
    case 6:
      primaryComp = compareLong(first.zHardRate, second.zHardRate, zSortIsAscending);
      break;
    }
    if (0 != primaryComp) {
      return (primaryComp);
    }
    else if (0 != column) {
      return (compareLong(first.zEPID, second.zEPID, true));
    }
    return (0);
  }

}
