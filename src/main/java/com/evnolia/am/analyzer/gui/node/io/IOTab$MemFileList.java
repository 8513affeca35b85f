package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.filelist.MemFileBurst;
import com.evnolia.am.relay.filelist.MemFileElement;

import java.util.Vector;

/**
 * Class to control GUI and function of displaying and sorting a list of
 * page and swap files.
 */

class IOTab$MemFileList extends FilteredTable
{

    /**
     * Headers, widths and tooltips are matched by position. All three arrays must keep six entries
     * in the same order as the cases in IO$MemFileItemSnap.
     */
    private static final String[] kvListHeaders
    = { "Host Node"
      , "File Name"
      , "Used"
      , "% Used"
      , "Total"
      , "Reservable"
      };
      /** Initial widths, in characters, of the table's columns **/
    private static final int[] kvInitialColumnWidths
    = { 8      //node name
      , 15 +1 +25      //file name
      , 10      //used blocks
      , 7      //% used
      , 10      //total size in blocks
      , 10      //reservable blocks (might be positive or negative)
      };
    /**
     * The file-name width above is 15+1+25 = 41 characters.
     */
    private static final String kvListToolTips[]
    = { AM_JComponent.getHTMLTipPrefix() +
        "Name of the node on which the page or swap" +
        " file resides."
      , AM_JComponent.getHTMLTipPrefix() +
        "Name of the page or swap file. For secondary" +
        " page or swap files, the file name is obtained" +
        " by a special AST to the job controller on the" +
        " remote node. The Availability Manager makes one" +
        " attempt to retrieve the file name."
      , AM_JComponent.getHTMLTipPrefix() +
        "Number of used blocks in the file."
      , AM_JComponent.getHTMLTipPrefix() +
        "Of the available blocks in each file, the percentage" +
        " that has been used."
      , AM_JComponent.getHTMLTipPrefix() +
        "Total number of blocks in the file."
      , AM_JComponent.getHTMLTipPrefix() +
        "The number of reservable blocks in each page or swap" +
        " file currently installed. Reservable blocks are" +
        " blocks that might be logially claimed by a process" +
        " for future physical allocation. A negative value" +
        " indicates that the file might be overcommitted." +
        " Although a negative value is not an immediate concern," +
        " it indicates that the file might become overcommitted" +
        " if physical memory becomes scarce."
      };

    private NodeExplorer aParentExplorer;

    public IOTab$MemFileList
       ( NodeExplorer     maParentExplorer
       , AM_JFrame   maFrame
       )
    {
        // ModelSetInMF_List takes tooltips before widths. ModelSetInPL in IOTab$ProcessList takes
        // widths before tooltips.
        super( new ModelSetInMF_List
                            (kvListHeaders
                            ,kvListToolTips
                            ,kvInitialColumnWidths
                            )
             , maFrame
             );
        aParentExplorer = maParentExplorer;

        // Uses the same width array that was passed to the model.
        setColumnWidthsAndRowHeight( (AM_AsyncTableModel) getModel(), kvInitialColumnWidths);
        setupHeaderToolTips( kvListToolTips);
    }

    /** Use Sorter and visit all items in the passed 'maEdit' and order them based upon the current sort rules.
     *** The sorted data is stored back into 'maEdit'.
     ***** If no sort is needed (no Sorter provided), just put the list in the 'sorted' spot.
     **/
    void sortMonolithic( MemFileBurst maEdit)
    {
        // With no sorter, the list is stored as sorted in its received order.
        if (null != aSorterForTable)
        {
                Vector faDataList = maEdit.getDataList();
                aSorterForTable.applyRulesToData( faDataList,  zDominantColumn);
                maEdit.setSortedData( faDataList);
        }
        else    maEdit.setSortedData( maEdit.getDataList());
    }

    /** Given an unsorted list of MemFileElement items, embed them in a list of IO$MemFileItemSnap along with some Model stuff.
     * Returned data will be appropriate for placing in the JTable.
     *
     * @param  maEditList  Vector of MemFileElement
     * @return            Vector that is suitable for feeding into an AM_AsyncTableModel.
     */
    @Override
    public Vector embedDataSet( Vector maEditList)
    {
        // An empty input gives an empty result. Every element must be a MemFileElement or the cast
        // throws ClassCastException.
        Vector faTableRows = new Vector( maEditList.size());
        for (int i=0;  i < maEditList.size();  i++)
        {
            MemFileElement faItem= (MemFileElement) maEditList.elementAt( i);
            IO$MemFileItemSnap faItemSnap = new IO$MemFileItemSnap( faItem);
            ModelRowInMF_List faRow = new ModelRowInMF_List( faItemSnap, faItemSnap.aResourceName);
            // Called before the row is added, so no row enters the returned list without this
            // call.
            faRow.takeNextSnap();
            faTableRows.addElement( faRow);
        }
        return faTableRows;
    }
}
