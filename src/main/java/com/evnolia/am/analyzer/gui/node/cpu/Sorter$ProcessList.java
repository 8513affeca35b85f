package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.CPULayoutConstants;
import com.evnolia.am.relay.proclist.ProcViewElementCPU;
import com.evnolia.am.relay.sortrules.ColumnSorterInFT;

/** 
 *  The sorter for the CPU process list (extends base).
 * 
 */
   class Sorter$ProcessList extends ColumnSorterInFT implements CPULayoutConstants {
   
/** The constructor.
 * @see com.evnolia.am.relay.sortrules.ColumnSorterInFT#ColumnSorterInFT
 */
   public Sorter$ProcessList() {
      super();
   }
   
/** Gets the primary comparator result.
 * @param p one of the objects to compare
 * @param q the other object to compare
 * @param c the column of the object value
 */
   protected int compareForPrimary
      (Object p, Object q, int c)
   {
      // Both elements must be ProcViewElementCPU; anything else makes the cast throw
      // ClassCastException.
      return comparePVE
         ((ProcViewElementCPU)p, (ProcViewElementCPU)q, c);
   }
   
/** Compares two process view elements by the given column.
 *
 *  @param  maP the object to compare
 *  @param  maQ the other object to compare
 *  @param  mzModelCol the model column to compare by
 *  @return the comparison result
 */   

   protected int comparePVE
      (ProcViewElementCPU maP, ProcViewElementCPU maQ, int mzModelCol)
   {
      int fzPrimaryComp = 0;

      // Cases follow the process header order PID, Process Name, Priority, State, Rate, Wait,
      // Time; any other column leaves 0, so only the PID tie-break applies.
      switch (mzModelCol) {
         case  CP_MODEL_PID_COLUMN      :
            fzPrimaryComp = compareLong(maP.zEPID, maQ.zEPID, zSortIsAscending);
            break;
         case  CP_MODEL_PROCESS_NAME_COLUMN :
            fzPrimaryComp = compareString(maP.aProcessName, maQ.aProcessName, zSortIsAscending);
            break;
         case  CP_MODEL_PRIORITY_COLUMN :
            fzPrimaryComp = compareLong(maP.zPriority, maQ.zPriority, zSortIsAscending);
            break;
         case  CP_MODEL_STATE_COLUMN    :
            fzPrimaryComp = compareString(maP.aState, maQ.aState, zSortIsAscending);
            break;
         case  CP_MODEL_RATE_COLUMN     :
            fzPrimaryComp = compareLong(maP.zRate, maQ.zRate, zSortIsAscending);
            break;
         case  CP_MODEL_WAIT_COLUMN     :
            fzPrimaryComp = compareLong(maP.zWait, maQ.zWait, zSortIsAscending);
            break;
         case  CP_MODEL_TIME_COLUMN     :
            fzPrimaryComp = compareLong(maP.zTime, maQ.zTime, zSortIsAscending);
            break;
      }

      if (0 != fzPrimaryComp) {
         return fzPrimaryComp;
      }

      // Sort ties by process ID (always ascending).
      if (CP_MODEL_PID_COLUMN != mzModelCol)
         return compareLong(maP.zEPID, maQ.zEPID, true);
   
      // Reached only when sorting by PID and both PIDs are equal, so the elements rank equal.
      return 0;
   }
}
