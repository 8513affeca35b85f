/*
 * Holds the values of one process row in the Alpha CPU tab and formats its cells, adding a home
 * RAD to the fields kept by CPU$ProcessItemSnap. A row can be built from separate values or copied
 * from a ProcViewElementCPU. formatValueInCol handles only the home RAD column and passes every
 * other column to the superclass formatter.
 */
package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.relay.proclist.ProcViewElementCPU;

/**
 * zHomeRAD is set once by either constructor and is afterwards only read by the formatter here.
 */
class AlphaCPU$ProcessItemSnap  
    extends CPU$ProcessItemSnap 
    implements AlphaCPU$LayoutConstants 
{
    //
    // FIELDS 
    //

    // specific to Alpha!
    public long zHomeRAD;
   
    //
    // METHODS - LIFECYCLE
    //

    public AlphaCPU$ProcessItemSnap ( 
                             int mzEPID, 
                             String maProcName,
                             int    mzPriority,
                             String maState,
                             int    mzRate,
                             int    mzWait,
                             long   mzTime,
                             // specific
                             long   mzHomeRAD
                           )
    {
        // The shared process fields go to the superclass; only the home RAD is stored in this
        // class.
        super (mzEPID
              ,maProcName
              ,mzPriority
              ,maState
              ,mzRate
              ,mzWait
              ,mzTime
              );
        // specific
        zHomeRAD = mzHomeRAD;
    }

    public AlphaCPU$ProcessItemSnap ( ProcViewElementCPU maItem )
    {
        // The superclass copies PID, name, priority, state, rate, wait and time from the same
        // element.
        super  (maItem);

        // specific
        zHomeRAD = maItem.zHomeRAD;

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

        // Columns other than home RAD return the superclass result directly, so an error for an
        // unknown column comes from there.
        switch ( mzNaturalCol )
         {
          // --------------- along the way, the Rad:
          case CP_NATURAL_HOME_RAD_COLUMN
                         : faOutputField = maStringRightField;
                           // The home RAD goes in the right-aligned string label, formatted by
                           // FormatInteger with the same second argument, 2, that the base class
                           // uses for each half of a priority.
                           faOutputField.setText 
                            ( FormatInteger.format
                              (zHomeRAD,2)
                            );
                                                                           break;

          // -------------- everything else:
          default        : return super.formatValueInCol 
                                              (mzNaturalCol
                                              ,maNumericField
                                              ,maStringRightField
                                              );
         } // switch
        if ( null == faOutputField )
         throw new Error ("unexpected index");

       return ( faOutputField );
       
  } // formatValueInCol()

} // class AlphaCPU$ProcessItemSnap
