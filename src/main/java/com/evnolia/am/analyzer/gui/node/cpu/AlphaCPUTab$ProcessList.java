/*
 * Sets up the Alpha version of the CPU process table and converts relay process data into its
 * rows. Eight headers, tooltips and initial widths line up by column index. They go to the
 * superclass together with an AlphaSorter$ProcessList, which also sorts on the home RAD column.
 * embedDataSet wraps each ProcViewElementCPU in an AlphaCPU$ProcessItemSnap, puts it in a
 * ModelRowInPL and takes its first snapshot.
 */
package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.ModelRowInPL;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.proclist.ProcViewElementCPU;

import java.util.Vector;

class AlphaCPUTab$ProcessList
    extends CPUTab$ProcessList
{
    //
    // CONSTANTS
    //

    private static final String[] kvAlphaListHeaders =
    {
        "PID"
       ,"Process Name"
       ,"Priority"
       ,"State"
       ,"Rate"
       ,"Wait"
       ,"Time"
       ,"Home RAD"
    };

    /**
     * Each of the eight tips starts with the HTML prefix fetched once in the static block, and
     * they follow the same order as the headers.
     */
    private static final String[] kvAlphaListToolTips;
    static {
        final String HTMLtip = AM_JComponent.getHTMLTipPrefix();
        kvAlphaListToolTips = new String[] {
            HTMLtip + "Process IDentifier, a 32-bit value that uniquely identifies a process.  "
        ,
            HTMLtip + "Name of the process active on the CPU."
        ,
            HTMLtip + "Computable (xx) and base (yy) process priority in the format xx/yy."
        ,
            HTMLtip + "One of the process states listed in Appendix A."
        ,
            HTMLtip + "Percentage of CPU time used by this process. This is the ratio of "
            + "CPU time to elapsed time. The CPU rate is also displayed in the bar graph."
        ,
            HTMLtip + "Percentage of time the process is in the COM or COMO state."
        ,
            HTMLtip + "Amount of actual CPU time charged to the process."
        ,
            HTMLtip + "Current home RAD for the process."
        };
    }

    /**
     * Widths follow header order; the last 8 is the home RAD column.
     */
    private static final int[] kvAlphaInitialColumnWidths = 
    {
       10, 17, 8, 8, 8, 8, 17, 8
    };

    //
    // METHODS - LIFECYCLE
    //

    public AlphaCPUTab$ProcessList ( NodeExplorer maParentExplorer, AM_JFrame maFrame)
    {
        // A new sorter is created for each list, so every list has its own sorter instance.
        super (maParentExplorer
              , maFrame
              , new AlphaSorter$ProcessList()
              , kvAlphaListHeaders
              , kvAlphaListToolTips 
              , kvAlphaInitialColumnWidths
              );
        //
        // assign tooltips to column headers
        //

        setupHeaderToolTips (kvAlphaListToolTips);
    } // Process List()

    //
    // METHODS - 
    //

    @Override
    public Vector embedDataSet ( Vector maEditList )
    {
        // Holds one row per input element; an empty input gives an empty vector.
        final Vector faTableRows = new Vector (maEditList.size());

       // transform the data from the Relay into
       // the datatype required by this Analyzer
       for ( int fi = 0; fi < maEditList.size(); fi++ )
        {
         // Elements must be ProcViewElementCPU; any other type fails the cast.
         ProcViewElementCPU faItem = 
              (com.evnolia.am.relay.proclist.ProcViewElementCPU)
               maEditList.elementAt (fi);
        AlphaCPU$ProcessItemSnap faItemSnap = 
             new AlphaCPU$ProcessItemSnap (faItem);

         // Taking the first snapshot straight away means the returned rows already carry values.
         ModelRowInPL faRow =
             new ModelRowInPL 
                     ( faItemSnap, faItemSnap.aResourceName );
         // take the first snapshot of the row's values
         faRow.takeNextSnap();
         faTableRows.addElement ( faRow );
        }
        return ( faTableRows );
    }
} // AlphaCPUTab$ProcessList
