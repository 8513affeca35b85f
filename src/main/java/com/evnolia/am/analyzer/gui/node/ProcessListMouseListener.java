/*
 * Turns mouse presses on the process table into actions on the process in the pressed row.
 * mousePressed maps the point to a row and a model column and takes that row's current snapshot as
 * a ProcessItemSnap. It hands the snapshot, the column, the node explorer and the frame to a new
 * ProcessListActionListener: a right click builds and starts a two-item popup, and a double click
 * calls its display action directly. setNodeExplorer must be called before the first press on a
 * row, or that press throws an Error.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Monitors mouse presses on the process list table: a right click opens a popup menu,
 * a double click displays the selected process.
 */
public class ProcessListMouseListener
    extends MouseAdapter
    implements AnalyzerConstants
{
    /**
     * Icons are created once per class and shared by every listener; each menu item gets a flat
     * and a disabled variant.
     */
    private static final AM_ImageIcon displayFlatIcon = new AM_ImageIcon (DISPLAY_FLAT);
    private static final AM_ImageIcon displayDisabledIcon = new AM_ImageIcon (DISPLAY_DISABLED);
    private static final AM_ImageIcon customizeFlatIcon = new AM_ImageIcon (CUSTOMIZE_FLAT);
    private static final AM_ImageIcon customizeDisabledIcon = new AM_ImageIcon (CUSTOMIZE_DISABLED);
    private static final AM_ImageIcon fixFlatIcon = new AM_ImageIcon (FIX_FLAT);
    private static final AM_ImageIcon fixDisabledIcon = new AM_ImageIcon (FIX_DISABLED);
    private static final AM_ImageIcon stopFlatIcon = new AM_ImageIcon (STOP_FLAT);
    private static final AM_ImageIcon stopDisabledIcon = new AM_ImageIcon (STOP_DISABLED);

    private AM_JFrame frame;
    private AM_DataDrivenTable processList;
    /**
     * Null until setNodeExplorer is called, and mousePressed treats a null value as fatal.
     */
    private NodeExplorer parentExplorer;
    
    public void setNodeExplorer(NodeExplorer explorer)
    {
       parentExplorer = explorer;
    }
    
    public ProcessListMouseListener (AM_DataDrivenTable table, AM_JFrame frame)
    {
        this.processList = table;
        this.frame = frame;
    }

    /**
     * Only presses on a cell act; rowAtPoint and columnAtPoint return -1 outside the table's rows
     * or columns, and such presses are at most logged.
     */
    public void mousePressed (MouseEvent me)
    {
        Point pt = me.getPoint ();
        int row = processList.rowAtPoint (pt);
        int pos = processList.columnAtPoint (pt);
        if (row >= 0  &&  pos >= 0) {
            int column = processList.convertColumnIndexToModel (pos);        // translate view column to data column
            // The model must be a ModelSetInPL and the row's current snapshot a ProcessItemSnap,
            // or these casts throw ClassCastException.
            ModelSetInPL mymodel = (ModelSetInPL)processList.getModel ();
            AM_AsyncTableRow myrow = mymodel.getRowAt (row);
            AM_DataSnapshot checkSnap = myrow.getCurrentSnap ();
            ProcessItemSnap rowSnap = (ProcessItemSnap)checkSnap;
            // The check comes after the snapshot is read so that the error message can name the
            // process.
            if (null == parentExplorer)
                throw new Error ("no node explorer for process: " + rowSnap.aResourceName);
            String sPrompt;
            if ( javax.swing.SwingUtilities.isRightMouseButton(me) ) // a right click shows the popup menu
            {  // Do the popup menu for the right mouse button clicked !
               // Items 1 and 2 are added with their labels and icon pairs, and start() is called
               // only once both are in place.
               ProcessListActionListener popm = new ProcessListActionListener(me, rowSnap, column, parentExplorer, frame);
               sPrompt = "Display ...";
               popm.addItemToMenu(1, sPrompt,
                                      displayFlatIcon,displayDisabledIcon);
               sPrompt = "Fix Options ...";
               popm.addItemToMenu(2, sPrompt,
                                      fixFlatIcon, fixDisabledIcon);
               popm.start();
            }
            else if (me.getClickCount() >= 2)  // double click
            {   // display the current process
                // A double click skips the menu and calls the display action with argument 0 on a
                // new listener built from the same row data.
                ProcessListActionListener popm = new ProcessListActionListener(me, rowSnap, column, parentExplorer, frame);
                popm.doDisplayAction(0);
            }
        }
        else {
            // Logged only under the debug flag, with both indexes and the point, so that missed
            // presses can be traced.
            if (LibParameters.get_EXCEPTION_DEBUG_FLG ())
                System.out.println ("ProcessListMouseListener.mP() -- r:c =  " + row + ":" + pos +
                                    "  [for point " + pt + "]");
        }
    }
}
