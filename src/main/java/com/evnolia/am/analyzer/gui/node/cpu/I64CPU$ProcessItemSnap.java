package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.lib.util.UtilCalc;
import com.evnolia.am.relay.proclist.ProcViewElementCPU;

/**
 * This class prints each field of an individual process item in the right
 * text format or width for the process list of the CPU frame.
 */
class I64CPU$ProcessItemSnap extends CPU$ProcessItemSnap
  implements I64CPU$LayoutConstants
{
  /** RAD for the current process.  */
  public long zHomeRAD;

  public I64CPU$ProcessItemSnap(int mzEPID, String maProcName, int mzPriority,
     String maState, int mzRate, int mzWait, long mzTime,
     long mzHomeRAD)
  {
    super(mzEPID, maProcName, mzPriority, maState, mzRate, mzWait, mzTime);
    zHomeRAD = mzHomeRAD;

	return;
  }

  /** This constructor can be called with a reference to the whole process view
   * element structure.
   *
   * @param maItem  represents the data to be displayed by this item
   */
  public I64CPU$ProcessItemSnap(ProcViewElementCPU maItem)
  {
    super(maItem);

    zHomeRAD = maItem.zHomeRAD;

    return;
  };
  
  @Override
  protected AM_JLabel formatValueInCol(int mzNaturalCol,
     AM_JLabel maNumericField, AM_JLabel maStringRightField)
  {
    // Natural columns are 1-based, one more than the sorter's model columns: priority is 3 here
    // and 2 there. Only 3 to 8 are handled; any other index leaves the label null and throws
    // Error.
    AM_JLabel faOutputField = null;

    switch (mzNaturalCol)
    {
      case CP_NATURAL_PRIORITY_COLUMN: /* priority */
      {
        // zPriority holds both values as xx * 100 + yy; for example, 1204 splits into 12 and 4,
        // each formatted to width 2.
        faOutputField = maStringRightField;

        /* Print the priority as two fixed-length numbers, xx/yy. */
        faOutputField.setText(FormatInteger.format(zPriority / 100, 2)
          + "/" + FormatInteger.format(zPriority % 100, 2));

        break;
      }
      case CP_NATURAL_STATE_COLUMN: /* process state */
      {
        faOutputField = maStringRightField;
        faOutputField.setText(aState);

        break;
      }
      case CP_NATURAL_RATE_COLUMN: /* CPU rate */
      {
        // zRate is in hundredths of a percent, so 4567 is shown as 45.67.
        faOutputField = maNumericField;
        /* Store CPU% in BP, Format for percent with one integer and two
         * fraction digits, and no prefix/suffix.
         */
        faOutputField.setText(FormatDecimal.format(zRate / 100d, 1, 2));

        break;
      }
      case CP_NATURAL_WAIT_COLUMN: /* MWAIT rate */
      {
        // Same scaling as the CPU rate: a zWait of 250 is shown as 2.50.
        faOutputField = maNumericField;
        /* Store % in BP, Format for percent with one integer and two
         * fraction digits, and no prefix/suffix.
         */
        faOutputField.setText(FormatDecimal.format(zWait / 100d, 1, 2));

        break;
      }
      case CP_NATURAL_TIME_COLUMN: /* execution time */
      {
        faOutputField = maStringRightField;
        faOutputField.setText(UtilCalc.formatTicks(zTime));

        break;
      }
      case CP_NATURAL_HOME_RAD_COLUMN: /* home RAD */
      {
        faOutputField = maStringRightField;
        // The home RAD is formatted to width 2, the same as each half of the priority.
        faOutputField.setText(FormatInteger.format(zHomeRAD, 2));

        break;
      }
      default:
      {
      }
    }

    if (null == faOutputField)
      throw new Error("unexpected index");

    return faOutputField;
  }
};
