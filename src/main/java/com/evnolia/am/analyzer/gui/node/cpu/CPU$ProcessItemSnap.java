/*
 * Holds the common values of one process row in the CPU tab (priority, state, rate, wait and time)
 * on top of the PID and name kept by ProcessItemSnap, and turns each into text for its column.
 * Both constructors store the same five fields; one takes them one by one, the other copies them
 * from a ProcViewElementCPU. formatValueInCol picks the right-aligned string label or the numeric
 * label, sets its text and returns it, or stops with an Error for any other column.
 */
package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.CPULayoutConstants;
import com.evnolia.am.analyzer.gui.node.ProcessItemSnap;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.lib.util.UtilCalc;
import com.evnolia.am.relay.proclist.ProcViewElementCPU;

class CPU$ProcessItemSnap 
  extends ProcessItemSnap
  implements CPULayoutConstants
{
    /**
     * Two priorities are packed into one int: the quotient by 100 gives the first part and the
     * remainder the second.
     */
    public int     zPriority;
    public String  aState;
    /**
     * Rate and wait are stored as 100 times the shown value; the formatter divides them by 100.
     */
    public int     zRate;
    public int     zWait;
    public long    zTime;

    public CPU$ProcessItemSnap ( int mzEPID
                               , String maProcName
                               , int    mzPriority
                               , String maState
                               , int    mzRate
                               , int    mzWait
                               , long   mzTime
                               )
     {
        super (mzEPID,maProcName);
        zPriority  = mzPriority;
        aState     = maState;
        zRate      = mzRate;
        zWait      = mzWait;
        zTime      = mzTime;

     } // ProcessItemSnap()

    public CPU$ProcessItemSnap ( ProcViewElementCPU maItem )
    {
        super (maItem.zEPID,maItem.aProcessName);

        zPriority  = maItem.zPriority;
        aState     = maItem.aState;
        zRate      = maItem.zRate;
        zWait      = maItem.zWait;
        zTime      = maItem.zTime;
    } // ProcessItemSnap()

   //
   // METHODS -- 
   //

  @Override
  protected AM_JLabel formatValueInCol( 
                                      int mzNaturalCol, 
                                      AM_JLabel maNumericField, 
                                      AM_JLabel maStringRightField 
                                      )
   {
    AM_JLabel faOutputField = null;

    switch ( mzNaturalCol )
     {
     // A priority of 408 splits into 408/100 = 4 and 408%100 = 8. Each part is passed to
     // FormatInteger.format with 2, and the two are joined with a slash.
     case CP_NATURAL_PRIORITY_COLUMN : faOutputField = maStringRightField;
                          // priority shown as xx/yy
                          faOutputField.setText
                           ( FormatInteger.format(zPriority/100, 2)
                           + "/"
                           + FormatInteger.format(zPriority%100, 2)
                           );
                                                                        break;
     case CP_NATURAL_STATE_COLUMN : faOutputField = maStringRightField;
                          faOutputField.setText(aState);
                                                                        break;
     // A rate of 1234 becomes 12.34 before FormatDecimal formats it into the numeric label; wait
     // below works the same way.
     case CP_NATURAL_RATE_COLUMN : faOutputField = maNumericField;
                          faOutputField.setText (FormatDecimal.format
                           (
                            (double)zRate/100.0
                           ,1
                           ,2
                           ));
                                                                        break;
     case CP_NATURAL_WAIT_COLUMN : faOutputField = maNumericField;
                          faOutputField.setText (FormatDecimal.format
                           (
                            (double)zWait/100.0
                           ,1
                           ,2
                           ));
                                                                        break;
     // CPU time is passed to UtilCalc.formatTicks and shown in the right-aligned string label.
     case CP_NATURAL_TIME_COLUMN : faOutputField = maStringRightField;
                          faOutputField.setText (UtilCalc.formatTicks
                                          (zTime));
                                                                        break;
     // Any other column leaves the label null and so reaches the Error below.
     default            :
                                                                        break;
     } // switch

    if ( null == faOutputField )
     throw new Error ("unexpected index");
   return ( faOutputField );

  } // formatValueInCol()

} // class CPU$ProcessItemSnap
