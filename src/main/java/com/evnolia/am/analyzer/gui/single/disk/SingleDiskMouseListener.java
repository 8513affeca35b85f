/*
 * Turns mouse presses on a disk-list table into actions on the disk row under the pointer.
 * mousePressed finds the hit row and model column, then checks that the table model, the row and
 * its current snapshot have the expected types. If any check fails, it returns and prints a note
 * only when the debug flag is on. setNodeExplorer must be called before the first press on a valid
 * row, or mousePressed throws an Error. A right-button press builds a DiskListActionListener popup
 * with two items. A double click with any other button builds the same listener and runs its
 * display action directly.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.node.DiskItemSnap;
import com.evnolia.am.analyzer.gui.node.DiskListActionListener;
import com.evnolia.am.analyzer.gui.node.ModelRowInDL;
import com.evnolia.am.analyzer.gui.node.ModelSetInDL;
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
* Mouse actions in the single-disk-perspective frame: a popup menu on the
* meta button, the display action on a double click.
*/

public class SingleDiskMouseListener extends MouseAdapter 
				     implements AnalyzerConstants  {

    /**
    * Icons for the cell-popup actions.
    */
    private static final AM_ImageIcon kaDisplayFlatIcon    = new AM_ImageIcon(DISPLAY_FLAT);
    private static final AM_ImageIcon kaDisplayDisabledIcon= new AM_ImageIcon(DISPLAY_DISABLED);
    private static final AM_ImageIcon kaCustomizeFlatIcon  = new AM_ImageIcon(CUSTOMIZE_FLAT);
    private static final AM_ImageIcon kaCustomizeDisabledIcon=new AM_ImageIcon(CUSTOMIZE_DISABLED);
    private static final AM_ImageIcon kaFixFlatIcon       = new AM_ImageIcon(FIX_FLAT);
    private static final AM_ImageIcon kaFixDisabledIcon   = new AM_ImageIcon(FIX_DISABLED);
    private static final AM_ImageIcon kaStopFlatIcon      = new AM_ImageIcon(STOP_FLAT);
    private static final AM_ImageIcon kaStopDisabledIcon  = new AM_ImageIcon(STOP_DISABLED);




    /**
     * This is the table whose presses are handled. Its model must be a ModelSetInDL, or every
     * press is ignored.
     */
    private AM_DataDrivenTable  aDiskList;
    private NodeExplorer        aParentExplorer;
    private AM_JFrame           aFrame;




    public void setNodeExplorer(NodeExplorer maPE) {

   	aParentExplorer = maPE;

    }




    public SingleDiskMouseListener(AM_DataDrivenTable maDiskList, AM_JFrame maFrame) {
	super();

	aDiskList = maDiskList;
	aFrame    = maFrame;
    }  //  SingleDiskMouseListener




    /**
    * {@inheritDoc}
    */
    @Override
    public void mousePressed(MouseEvent maE) {   //  bring up action menu

	Point faP = maE.getPoint();

	// rowAtPoint and columnAtPoint return -1 for a point outside any row or column, for example a
	// click below the last row.
	int fzHitRow      = aDiskList.rowAtPoint(faP);
	int fzDisplayC    = aDiskList.columnAtPoint(faP);
	
	if (fzHitRow < 0  ||  fzDisplayC < 0) {
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) 
		System.out.println("SingleDiskMouseListener.mP() -- r:c =  " 
		    + fzHitRow + ":" + fzDisplayC + "  [for point " + faP + "]" );
	    return;
	}

	// The view column is mapped to a model column, so the listener receives the same logical
	// column even after the user has dragged columns into another order.
	int fzHitColumn = aDiskList.convertColumnIndexToModel(fzDisplayC);

    if (! (aDiskList.getModel() instanceof ModelSetInDL) ) {

	    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) 
		System.out.println("SingleDiskMouseListener.mP() -- " + 
		    "unexpected model set: " + aDiskList.getModel().getClass().getName());
	    return;

	}


	ModelSetInDL faSet = (ModelSetInDL)aDiskList.getModel();
	AM_AsyncTableRow faRow_RAW = faSet.getRowAt(fzHitRow);

	// A null snapshot fails the instanceof test below, so a row with no data yet is reported as
	// unexpected and skipped.
	AM_DataSnapshot faCheckSnap = faRow_RAW.getCurrentSnap();


	if ( !(faRow_RAW instanceof ModelRowInDL)  
	    || !(faCheckSnap instanceof DiskItemSnap) ) {

	    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
		System.out.println("SingleDiskMouseListener.mP() -- " + 
		    "unexpected data row: " + faRow_RAW.getClass().getName() 
				    + "/" + (null == faCheckSnap ? "null" : faCheckSnap.getClass().getName()));

	    return;
	}


	DiskItemSnap faRowSnap = (DiskItemSnap)faCheckSnap;

	// Reaching this line means the row is valid but setNodeExplorer was never called. That is
	// treated as a setup error, not an ignorable press.
	if (null == aParentExplorer)
	    throw new Error("no node explorer for process: " + faRowSnap.aResourceName);

	// The right-button test comes first, so a right double click opens the popup and does not
	// run the display action.
	if (javax.swing.SwingUtilities.isRightMouseButton(maE)) {
						 //  bring up the popup menu
	    DiskListActionListener faNewPopup = new DiskListActionListener(
							    maE, faRowSnap, 
							    fzHitColumn,
							    aParentExplorer,
							    aFrame);

	    // The popup gets two entries, added in this order. Each entry has a normal icon and a
	    // disabled icon.
	    faNewPopup.addItemToMenu(DiskListActionListener.MenuItem.DISPLAY, "Display...", 
							    kaDisplayFlatIcon, kaDisplayDisabledIcon);

	    faNewPopup.addItemToMenu(DiskListActionListener.MenuItem.FIX_OPTIONS, "Fix Options...",  
							    kaFixFlatIcon, kaFixDisabledIcon);

	    faNewPopup.start();

	} else if (maE.getClickCount() >= 2) {	//  uses general-purpose menu code
						//  to create a "fake" and take the right action

	    DiskListActionListener faFakePopup = new DiskListActionListener(
							    maE, faRowSnap, 
							    fzHitColumn,
							    aParentExplorer,
							    aFrame);

	    // start() is not called here. The listener built for a double click serves only to run
	    // doDisplayAction on the clicked snapshot and column.
	    faFakePopup.doDisplayAction(0);

	}

    }  //  mousePressed

}
