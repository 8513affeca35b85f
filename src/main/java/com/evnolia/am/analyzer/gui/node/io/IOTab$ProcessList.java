package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.ModelRowInPL;
import com.evnolia.am.analyzer.gui.node.ModelSetInPL;
import com.evnolia.am.analyzer.gui.node.ProcessListMouseListener;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.proclist.ProcViewBurst;
import com.evnolia.am.relay.proclist.ProcViewElementIO;

import java.awt.event.MouseListener;
import java.util.Vector;

/**
 * Class to control GUI and function of displaying and sorting a list of
 * processes with their I/O data.
 */

class IOTab$ProcessList extends FilteredTable
{

    /**
     * Headers, widths and tooltips are matched by position. All ten entries must stay in the order
     * of the IO$ProcessItemSnap columns and the Sorter$ProcessList cases.
     */
    private static final String[] kvListHeaders
    = { "PID"
      , "Process Name"
      , "DIO Rate"
      , "BIO Rate"
      , "PIO Rate"
      , "Open Files"
      , "DIO Avail"
      , "BIO Avail"
      , "BYTLM Avail"
      , "Files Avail"
      };

      /** Initial widths, in characters, of the table's columns **/
    private static final int[] kvInitialColumnWidths
    = { 10      //EPID
      , 17      //process name
      , 9      // DIO (Direct IO) rate
      , 9      // BIO (Buffered IO) rate
      , 9      // PIO (Page IO) rate
      , 9      //# open files
      , 9      // remaining DIO ops available before quota
      , 9      // remaining BIO ops available before quota
      , 10      // remaining buffered IO bytes available before quota
      , 9      // remaining files available before quota
      };
    private static final  String kvListToolTips[]
    = { AM_JComponent.getHTMLTipPrefix() + "Process IDentifier, a 32-bit value that uniquely identifies a process.  "
      , AM_JComponent.getHTMLTipPrefix() + "Name of the current process."
      , AM_JComponent.getHTMLTipPrefix() +
        "Direct I/O rate. The rate at which I/O" +
        " transfers occur between the system" +
        " devices and the pages or pagelets that" +
        " contain the process buffer that the" +
        " system locks in physical memory."
      , AM_JComponent.getHTMLTipPrefix() +
        "Buffered I/O rate. The rate at which I/O" +
        " transfers occur between the process" +
        " buffer and an intermediate buffer from" +
        " the system buffer pool."
      , AM_JComponent.getHTMLTipPrefix() +
        "Paging I/O rate. The rate of read attempts" +
        " necessary to satisfy page faults (also" +
        " known as page read I/O or the hard fault rate)."
      , AM_JComponent.getHTMLTipPrefix() + "Number of open files."
      , AM_JComponent.getHTMLTipPrefix() +
        "Direct I/O limit remaining. The number of" +
        " remaining direct I/O limit operations" +
        " available before the process reaches its" +
        " quota. DIOLM quota is the maximum number" +
        " of direct I/O operations a process can have" +
        " outstanding at one time."
      , AM_JComponent.getHTMLTipPrefix() +
        "Buffered I/O limit remaining. The number of" +
        " remaining buffered I/O operations available" +
        " before the process reaches its quota. BIOLM" +
        " quota is the maximum number of buffered I/O" +
        " operations a process can have outstanding at" +
        " one time"
      , AM_JComponent.getHTMLTipPrefix() +
        "The number of buffered I/O bytes available" +
        " before the process reaches its quota. BYTLM" +
        " is the maximum number of bytes of nonpaged" +
        " system dynamic memory that a process can claim" +
        " at one time."
      , AM_JComponent.getHTMLTipPrefix() +
        "Open file limit remaining. The number of" +
        " additional files the process can open before" +
        " reaching its quota. The FILLM quota is the" +
        " maximum number of files that can be opened" +
        " simultaneously by the process, including active" +
        " network logical links."
      };

    /**
     * Explorer of the node whose processes are listed.
     */
    private NodeExplorer aParentExplorer;
    /**
     * Assigned only in createMouseListener. The field has no initializer, so a value set during
     * the superclass constructor is not reset afterwards.
     */
    private ProcessListMouseListener aMouseListener;

    public IOTab$ProcessList
       ( NodeExplorer     maParentExplorer
       , AM_JFrame   maFrame
       )
    {
        // ModelSetInPL takes widths before tooltips, which is the reverse of ModelSetInMF_List.
        super( new ModelSetInPL
                            (kvListHeaders
                            ,kvInitialColumnWidths
                            ,kvListToolTips
                            )
             , maFrame
             );
        aParentExplorer = maParentExplorer;
        // Relies on createMouseListener having already run. Otherwise aMouseListener is null here
        // and this line throws NullPointerException.
        aMouseListener.setNodeExplorer( maParentExplorer);

        setColumnWidthsAndRowHeight( (AM_AsyncTableModel) getModel(), kvInitialColumnWidths);
        // The sorter set here is the one sortMonolithic uses without a null check.
        setSorterForTable( new Sorter$ProcessList(), 3, false);
        setupHeaderToolTips( kvListToolTips);

        // In the sorter's 0-based numbering, 2, 4 and 5 are DIO rate, PIO rate and open files.
        // Their first sort is descending.
        vSortIsAscending[ 2 ] = false;   //Most-busy guys first
        vSortIsAscending[ 4 ] = false;
        vSortIsAscending[ 5 ] = false;
    }

    /**
     * override method from superclass to attach our own createMouseListener
     * @param maTable table widget we wish to associate this mouse listener with
    */
    @Override
    protected MouseListener createMouseListener( FilteredTable maTable)
    {
        // aFrame must already be set when this runs, since it is passed to the listener.
        aMouseListener = new ProcessListMouseListener( maTable, aFrame);
        return aMouseListener;
    }

    /** Use Sorter and visit all items in the passed 'maEdit' and order them based upon the current sort rules.
     *** The sorted data is stored back into 'maEdit'.
     **/
    void sortMonolithic( ProcViewBurst maEdit)
    {
        // No null check is made. The sorter always comes from setSorterForTable in the
        // constructor.
        Vector faDataList = maEdit.getDataList();
        aSorterForTable.applyRulesToData( faDataList,  zDominantColumn);
        maEdit.setSortedData( faDataList);
    }

    /** Given an unsorted list of ProcViewElementIO items, embed them in a list of IO$ProcessItemSnap along with some Model stuff.
     * Returned data will be appropriate for placing in the JTable.
     *
     * @param  maEditList  Vector of ProcViewElementIO
     * @return            Vector that is suitable for feeding into an AM_AsyncTableModel.
     */
    @Override
    public Vector embedDataSet( Vector maEditList)
    {
        // An empty input gives an empty result. Every element must be a ProcViewElementIO or the
        // cast throws ClassCastException.
        Vector faTableRows = new Vector( maEditList.size());
        for (int i=0;  i < maEditList.size();  i++)
        {
            ProcViewElementIO faItem= (ProcViewElementIO) maEditList.elementAt( i);
            IO$ProcessItemSnap faItemSnap = new IO$ProcessItemSnap( faItem);
            ModelRowInPL faRow = new ModelRowInPL( faItemSnap, faItemSnap.aResourceName);
            // Called before the row is added, so no row enters the returned list without this
            // call.
            faRow.takeNextSnap();
            faTableRows.addElement( faRow);
        }
        return faTableRows;
    }
}
