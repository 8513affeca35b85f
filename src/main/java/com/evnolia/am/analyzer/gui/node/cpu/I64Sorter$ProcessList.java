package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.relay.proclist.ProcViewElementCPU;

/**
 * This class provides sorting rules for the Process List view of the
 * Per-CPU tab, including the home RAD column.
 */
class I64Sorter$ProcessList extends Sorter$ProcessList
  implements I64CPU$LayoutConstants
{
  /**
   * Default constructor.
   */
  public I64Sorter$ProcessList() { return; }

  /**
   * This method compares two process view entries: the fields which they
   * sort by are numbered by the model columns in which they are displayed.
   *
   * @param maP  the first entry; must not be null
   * @param maQ  the second entry; must not be null
   * @param mzModelCol  the model index of the column to sort
   * @return a negative value if  A < B 
   */
  @Override
  protected int comparePVE(
	ProcViewElementCPU maP, ProcViewElementCPU maQ, int mzModelCol)
  {
    // Model columns are 0-based. An unknown column compares as equal and falls through to the PID
    // tie-break.
    int fzPrimaryComp = 0; /* assume equal */

    switch (mzModelCol)
    {
      case CP_MODEL_PID_COLUMN: /* PID */
      {
	fzPrimaryComp = compareLong(maP.zEPID, maQ.zEPID, zSortIsAscending);

	break;
      }
      case CP_MODEL_PROCESS_NAME_COLUMN: /* process name */
      {
	fzPrimaryComp = compareString(maP.aProcessName, maQ.aProcessName,
	  zSortIsAscending);

	break;
      }
      case CP_MODEL_PRIORITY_COLUMN: /* priority */
      {
	fzPrimaryComp = compareLong(maP.zPriority, maQ.zPriority,
	  zSortIsAscending);

	break;
      }
      case CP_MODEL_STATE_COLUMN: /* state */
      {
	fzPrimaryComp = compareString(maP.aState, maQ.aState,
	  zSortIsAscending);

	break;
      }
      case CP_MODEL_RATE_COLUMN: /* CPU rate */
      {
	fzPrimaryComp = compareLong(maP.zRate, maQ.zRate, zSortIsAscending);

	break;
      }
      case CP_MODEL_WAIT_COLUMN: /* MWAIT rate */
      {
	fzPrimaryComp = compareLong(maP.zWait, maQ.zWait, zSortIsAscending);

	break;
      }
      case CP_MODEL_TIME_COLUMN: /* execution time */
      {
	fzPrimaryComp = compareLong(maP.zTime, maQ.zTime, zSortIsAscending);

	break;
      }
      case CP_MODEL_HOME_RAD_COLUMN: /* home RAD */
      {
        fzPrimaryComp = compareLong(maP.zHomeRAD, maQ.zHomeRAD, zSortIsAscending);

        break;
      }
      default:
      {
        break;
      }
    }

    /* If the stuff that the user asked to sort on was not equal,
     * return the result.
     */
    if (0 != fzPrimaryComp)
    {
      return fzPrimaryComp;
    }

    /* For any column other than the PID, break ties on the PID,
     * always ascending.
     */
    if (CP_MODEL_PID_COLUMN != mzModelCol)
    {
      // Ties on any other column are ordered by PID, ascending whatever the chosen direction, so
      // equal rows keep the same order between refreshes.
      return compareLong(maP.zEPID, maQ.zEPID, true);
    }

    // On the PID column itself, equal PIDs compare as 0.
    return 0;
  }
}
