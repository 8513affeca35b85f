/*
 * Turns mouse presses on the disk table into actions for the row under the pointer. mousePressed
 * maps the point to a view row and a model column, then checks that the table model is a
 * ModelSetInDL and that the row is a ModelRowInDL holding a DiskItemSnap. When any of these checks
 * fails it returns quietly, printing a line only when exception debugging is on. A right press
 * builds a DiskListActionListener popup. A press with a click count of two or more runs the
 * display action with no menu. setNodeExplorer must be called before any press on a valid row, and
 * setNode before any right press.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.vms.VMSNode;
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
 * Event listener and popup menu launch handler for the physical disk display
 * in the node explorer.
 *
 */

public class DiskListMouseListener extends MouseAdapter implements AnalyzerConstants
{

// ImageIcons used in disk list:

    private static final AM_ImageIcon kaDisplayFlatIcon  =
                             new AM_ImageIcon ( DISPLAY_FLAT );
    /**
     * Each menu item takes a pair of icons, flat for the enabled state and disabled for the greyed
     * state, passed together to addItemToMenu.
     */
    private static final AM_ImageIcon kaDisplayDisabledIcon  =
                             new AM_ImageIcon ( DISPLAY_DISABLED );

    private static final AM_ImageIcon kaCustomizeFlatIcon  =
                             new AM_ImageIcon ( CUSTOMIZE_FLAT );
    private static final AM_ImageIcon kaCustomizeDisabledIcon  =
                             new AM_ImageIcon ( CUSTOMIZE_DISABLED );

    private static final AM_ImageIcon kaFixFlatIcon  =
                             new AM_ImageIcon ( FIX_FLAT );
    private static final AM_ImageIcon kaFixDisabledIcon  =
                             new AM_ImageIcon ( FIX_DISABLED );

    private static final AM_ImageIcon kaStopFlatIcon  =
                             new AM_ImageIcon ( STOP_FLAT );
    private static final AM_ImageIcon kaStopDisabledIcon  =
                             new AM_ImageIcon ( STOP_DISABLED );


    /**
     * Table whose point-to-cell mapping and model are read on every press.
     */
    private AM_DataDrivenTable aDiskList;
    /**
     * Must be set before a press lands on a valid disk row, or mousePressed throws an Error.
     */
    private NodeExplorer aParentExplorer;
    private AM_JFrame aFrame;
    /**
     * Read only on a right press, to decide whether Fix Options is offered.
     */
    private VMSNode aNode;

    public void setNodeExplorer( NodeExplorer maPE ) { aParentExplorer = maPE; }
    public void setNode( VMSNode maNode ) { aNode = maNode; }

    public DiskListMouseListener ( AM_DataDrivenTable maDiskList, AM_JFrame maFrame )
    {
        aDiskList = maDiskList;
        aFrame = maFrame;
    }


    public void mousePressed ( MouseEvent maE )
    {
        Point faP = maE.getPoint();
        // rowAtPoint and columnAtPoint return -1 when the point is outside every cell, for example
        // in the empty area below the last row, and the press is then ignored.
        int fzHitRow = aDiskList.rowAtPoint( faP );
        int fzDisplayC = aDiskList.columnAtPoint( faP );

        if ( (fzHitRow < 0) || (fzDisplayC < 0)) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println ( "DiskListMouseListener.mP() -- r:c =  "
                                         + fzHitRow + ":" + fzDisplayC + "  [for point "
                                         + faP + "]" );
            }
            return;
        }

        // The user may reorder columns, so the display index is converted. If model column 2 is
        // dragged to display position 0, a press there gives 0 and converts to 2, so the action
        // listener sees the logical column.
        int fzHitColumn = aDiskList.convertColumnIndexToModel( fzDisplayC );

        if ( !(aDiskList.getModel() instanceof ModelSetInDL) ) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println ( "DiskListMouseListener.mP() -- unexpected model set: "
                                       + aDiskList.getModel().getClass().getName() );
            }
            return;
        }
        ModelSetInDL faSet = (ModelSetInDL) aDiskList.getModel();

        // The view row index is used directly as the index into the model set.
        AM_AsyncTableRow faRow_RAW = faSet.getRowAt( fzHitRow );
        // The snapshot may be null, and the debug line below then prints "null" instead of a class
        // name.
        AM_DataSnapshot faCheckSnap = faRow_RAW.getCurrentSnap();
        if ( !(faRow_RAW instanceof ModelRowInDL) || !(faCheckSnap instanceof DiskItemSnap) ) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println ( "DiskListMouseListener.mP() -- unexpected data row: "
                                       + faRow_RAW.getClass().getName()
                                       + "/" + (null == faCheckSnap ? "null" : faCheckSnap.getClass().getName()) );
            }
            return;
        }

        DiskItemSnap faRowSnap = (DiskItemSnap) faCheckSnap;
        // This is an unchecked Error rather than a debug message, so it leaves the listener and
        // reaches the event dispatch thread.
        if ( null == aParentExplorer ) {
            throw new Error ( "no node explorer for process: "
                              + faRowSnap.aResourceName );
        }

        if ( javax.swing.SwingUtilities.isRightMouseButton(maE) ) {
            DiskListActionListener faNewPopup =
                    new DiskListActionListener ( maE, faRowSnap, fzHitColumn, aParentExplorer, aFrame );
            faNewPopup.addItemToMenu( DiskListActionListener.MenuItem.DISPLAY, "Display...",
                                       kaDisplayFlatIcon, kaDisplayDisabledIcon );
            // Display is always added, but Fix Options appears only when the node's data collector
            // reports capability 11.
            if ( aNode.getDataCollectorCapabilities().hasCapability ( 11 ) ) {
                faNewPopup.addItemToMenu( DiskListActionListener.MenuItem.FIX_OPTIONS, "Fix Options...",
                                          kaFixFlatIcon, kaFixDisabledIcon );
            }
            // start is called only after every item has been added.
            faNewPopup.start();
        } else if ( maE.getClickCount() >= 2 ) {
            // create a DiskListActionListener with a hack
            // for the event that also allows control of popups

            DiskListActionListener faFakePopup =
                new DiskListActionListener ( maE, faRowSnap, fzHitColumn,
                                             aParentExplorer, aFrame );
            // A single left press falls through both branches and does nothing.
            faFakePopup.doDisplayAction ( 0 ) ;
        }
    }
}
