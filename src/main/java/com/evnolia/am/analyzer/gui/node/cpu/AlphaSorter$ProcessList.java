/*
 * Compares two ProcViewElementCPU entries for the Alpha process table by one chosen model column,
 * with home RAD among the columns it can sort on. comparePVE uses the inherited compareLong and
 * compareString helpers with the current direction from zSortIsAscending. It then falls back to
 * PID, so rows with equal keys keep a fixed order.
 */
package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.relay.proclist.ProcViewElementCPU;

class AlphaSorter$ProcessList
    extends Sorter$ProcessList
    implements AlphaCPU$LayoutConstants
{
    //
    // METHODS - LIFECYCLE
    //

    public AlphaSorter$ProcessList()
    {
    } // ProcessList()

    //
    // METHODS - 
    //

    @Override
    protected int comparePVE ( ProcViewElementCPU maP
                             , ProcViewElementCPU maQ
                             , int mzModelCol
                             )
    {
        // Stays 0 for a column the switch does not list, which sends the comparison straight to
        // the PID tie-break.
        int fzPrimaryComp = 0;
        switch (mzModelCol)
         {
          // Numeric columns go through compareLong and the name and state columns through
          // compareString, each following the current sort direction.
          case CP_MODEL_PID_COLUMN:             fzPrimaryComp = compareLong 
                                                   (maP.zEPID, maQ.zEPID
                                                   , zSortIsAscending
                                                   );
                                                        break;
          case CP_MODEL_PROCESS_NAME_COLUMN:             fzPrimaryComp = compareString 
                                                   (maP.aProcessName, maQ.aProcessName
                                                   , zSortIsAscending
                                                   );
                                                        break;
          case CP_MODEL_PRIORITY_COLUMN:             fzPrimaryComp = compareLong 
                                                   (maP.zPriority, maQ.zPriority
                                                   , zSortIsAscending
                                                   );
                                                        break;
          case CP_MODEL_STATE_COLUMN:             fzPrimaryComp = compareString 
                                                   (maP.aState,maQ.aState
                                                   ,zSortIsAscending
                                                   );
                                                        break;
          case CP_MODEL_RATE_COLUMN:             fzPrimaryComp = compareLong 
                                                 (maP.zRate,maQ.zRate
                                                 ,zSortIsAscending
                                                 );
                                                        break;
         case CP_MODEL_WAIT_COLUMN:              fzPrimaryComp = compareLong 
                                                   (maP.zWait,maQ.zWait
                                                   ,zSortIsAscending
                                                   );
                                                        break;
         case CP_MODEL_TIME_COLUMN:              fzPrimaryComp = compareLong 
                                                   (maP.zTime,maQ.zTime
                                                   ,zSortIsAscending
                                                   );
                                                        break;
         // Home RAD is the Alpha-only sort key.
         case CP_MODEL_HOME_RAD_COLUMN: 
                              fzPrimaryComp = compareLong 
                                                   (maP.zHomeRAD, maQ.zHomeRAD
                                                   ,zSortIsAscending);  break;
        } //switch
        if ( 0 != fzPrimaryComp )
            return ( fzPrimaryComp );
        // else 
        //
        // keep the ranking stable for columns
        // by automatically appealing to the PID value as the tie breaker
        // unless PID was the comparison

        if ( CP_MODEL_PID_COLUMN != mzModelCol )
          {
           // The tie-break passes true, so PIDs are ordered ascending whichever direction was
           // chosen. For example, two processes both at rate 500 with PIDs 32 and 16 put PID 16
           // first whether rate is sorted up or down.
           return ( compareLong (maP.zEPID, maQ.zEPID, true) );
          }

        // This is reached only when PID itself was the column and the two PIDs compare equal.
        return ( 0 );

    } // comparePVE()

} // AlphaSorter$ProcessList
