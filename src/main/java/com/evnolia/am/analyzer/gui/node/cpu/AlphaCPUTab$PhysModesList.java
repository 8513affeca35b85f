/*
 * Sets up the Alpha version of the physical-modes table and converts relay data into its rows. The
 * three static arrays line up by index, one entry per column, seven in all, and go to the
 * superclass constructor together. embedDataSet wraps each PhysModesElement of an incoming list in
 * an AlphaCPU$PhysModesItemSnap. It then builds a ModelRowInPM_List around the snap and takes a
 * first snapshot before returning the rows.
 */
package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.ModelRowInPM_List;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.cpulist.PhysModesElement;

import java.util.Vector;

class AlphaCPUTab$PhysModesList
    extends CPUTab$PhysModesList
{
    //
    // CONSTANTS
    //

    private static final String[] kvAlphaListHeaders =
    {
         "CPU ID"
        ,"State"
        ,"Mode %"
        ,"PID"
        ,"Process Name"
        ,"Capabilities and CPU Flags"
        , "RAD"
    };

    /**
     * Widths follow the header order, so 24 belongs to the combined capabilities and flags column
     * and 6 to RAD.
     */
    private static final int[] kvAlphaInitialColumnWidths =
    {
        9, 9, 20, 10, 17, 24, 6
    };

    /**
     * The static block fetches the HTML prefix once into a local and puts it before each of the
     * seven tips, in header order.
     */
    private static final String[] kvAlphaListToolTips;
    static {
        String HTMLtip = AM_JComponent.getHTMLTipPrefix();
        kvAlphaListToolTips = new String[] {
            HTMLtip
            + "Decimal value representing the identity of a processor in a "
            + "multiprocessing system. On a uniprocessor, this value is "
            + "always <tt>CPU #000</tt>."
        ,
            HTMLtip
            + "One of the following CPU states: Boot, Booted, Init, "
            + "Rejected, Reserved, Run, Stopped, Stopping, or Timeout."
        ,
            HTMLtip
            + "Graphical representation of the percentage of active modes "
            + "on that CPU. The color displayed coincides with the mode color "
            + "on the graph on the top pane."
        ,
            HTMLtip
            + "Process IDentifier (PID) value of the process that is using "
            + "the CPU. If the PID is unknown, the internal PID (IPID) is "
            + "listed."
        ,
            HTMLtip
            + "Name of the process active on the CPU. If no active process "
            + "is found on the CPU, the name is listed as <tt>*** None ***</tt>."
        ,
            HTMLtip
            + "One or more of the following CPU capabilities: Primary, Quorum, "
            + "Run, or Vector, and CPU Flags: Idle, Lckmgr, Fastpath_CPU or "
            + "Fastpath_ports."
        , HTMLtip + "The RAD ID for this CPU"
        };
    }

    //
    // METHODS - LIFECYCLE
    //

    public AlphaCPUTab$PhysModesList ( NodeExplorer maParentExplorer,
                                       AM_JFrame maFrame
                                     )
    {
       // The tooltips go to the superclass here and are attached to the column headers by the
       // setupHeaderToolTips call that follows.
       super 
         (
            maParentExplorer
          , maFrame
          , kvAlphaListHeaders
          , kvAlphaListToolTips
          , kvAlphaInitialColumnWidths
         );
           
        //
        // assign tooltips to column headers
        //

        setupHeaderToolTips (kvAlphaListToolTips);
    } // PhysModesList()
 

    //
    // ---- METHODS
    //

    @Override
    public Vector embedDataSet ( Vector maEditList )
     {
        // Sized to the input so each element gets one row without the vector growing; an empty
        // list yields an empty vector.
        final Vector faTableRows = new Vector (maEditList.size());

       // transform the data from the Relay into
       // the datatype required by this Analyzer
       for ( int fi = 0; fi < maEditList.size(); fi++ )
        {
         // Every element must be a PhysModesElement; anything else fails the cast with a
         // ClassCastException.
         PhysModesElement faItem = 
              (com.evnolia.am.relay.cpulist.PhysModesElement)
               maEditList.elementAt (fi);
         AlphaCPU$PhysModesItemSnap faItemSnap = new AlphaCPU$PhysModesItemSnap ( faItem );
         // The row gets the snap together with the snap's inherited aResourceName.
         ModelRowInPM_List faRow = 
                  new ModelRowInPM_List 
                      ( faItemSnap, faItemSnap.aResourceName );
          // take the first snapshot of the row's values
          faRow.takeNextSnap();

         // Because the snapshot was taken just above, each returned row already holds its first
         // set of values.
         faTableRows.addElement ( faRow );
        } // for all items
 
          return ( faTableRows );

    } // embedDataSet()

} // AlphaCPUTab$PhysModesList
