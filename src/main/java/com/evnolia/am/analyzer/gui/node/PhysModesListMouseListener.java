/*
 * Turns mouse presses on the CPU mode table into actions for the row under the pointer.
 * mousePressed maps the point to a row and a model column, then checks that the model is a
 * ModelSetInPM_List whose row is a ModelRowInPM_List holding a PhysModesItemSnap. If any check
 * fails, it logs when debugging and returns. setNodeExplorer must be called before a press reaches
 * a valid row, since a null explorer raises an Error. A right click builds a
 * PhysModesListActionListener with display and fix items and shows it; a double click builds one
 * and runs its display action at once.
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

public class PhysModesListMouseListener
extends MouseAdapter
implements AnalyzerConstants {
  /**
   * The icons are created once at class load and shared by all listeners; each pair gives the
   * enabled and disabled look that addItemToMenu chooses between.
   */
  private static final AM_ImageIcon	kaDisplayFlatIcon =
		new AM_ImageIcon(DISPLAY_FLAT);
  private static final AM_ImageIcon	kaDisplayDisabledIcon =
		new AM_ImageIcon(DISPLAY_DISABLED);

  private static final AM_ImageIcon	kaCustomizeFlatIcon =
		new AM_ImageIcon(CUSTOMIZE_FLAT);
  private static final AM_ImageIcon	kaCustomizeDisabledIcon =
		new AM_ImageIcon(CUSTOMIZE_DISABLED);
  
  private static final AM_ImageIcon	kaFixFlatIcon =
		new AM_ImageIcon(FIX_FLAT);
  private static final AM_ImageIcon	kaFixDisabledIcon =
		new AM_ImageIcon(FIX_DISABLED);
  
  private static final AM_ImageIcon	kaStopFlatIcon =
		new AM_ImageIcon(STOP_FLAT);
  private static final AM_ImageIcon	kaStopDisabledIcon =
		new AM_ImageIcon(STOP_DISABLED);
  
  /**
   * Table whose point, model and rows are resolved on each press.
   */
  private AM_DataDrivenTable aProcessList;
  private NodeExplorer aParentExplorer;
  private AM_JFrame        aFrame;
  
	    /**
	     * Set after construction; until it is set, a press on a valid row throws an Error.
	     */
	    public void setNodeExplorer(NodeExplorer maPE) {
	      aParentExplorer = maPE;
	    }
	    
  public PhysModesListMouseListener(AM_DataDrivenTable maProcessList,
                                    AM_JFrame          maFrame) {
    aProcessList = maProcessList;
    aFrame         = maFrame;
  }


	public void mousePressed(MouseEvent maE) {
  Point faP = maE.getPoint();
  int    fzHitRow, fzDisplayC, fzHitColumn;

	    	fzHitRow= aProcessList.rowAtPoint(faP);
	    	int	fzHitCol = aProcessList.columnAtPoint(faP);
	    	// rowAtPoint and columnAtPoint return -1 when the point is in no cell, such as blank
	    	// space below the last row, so the press is ignored.
	    	if (fzHitRow < 0 || fzHitCol < 0) {
	    		if (LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println(
			    "PhysModesListMouseListener.mP() -- r:c =  "+fzHitRow+":"+fzHitCol+
	    			"  [for point "+faP+"]");
	    		return;
	    	}

	    	fzDisplayC = fzHitCol;
		// The model index keeps the hit column right after the user reorders columns; the action
		// listener compares it with model column constants.
		fzHitColumn= aProcessList.convertColumnIndexToModel(fzDisplayC);

    ModelSetInPM_List      faSet_RAW;  // primitive member of model set
	    	if (!(aProcessList.getModel()instanceof ModelSetInPM_List)) {
	    	    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println(
	    		"PhysModesListMouseListener.mP() -- unexpected model set: "+
	    		aProcessList.getModel().getClass().getName());
	    	    return;
	    	}
		else
		    faSet_RAW = (ModelSetInPM_List)(aProcessList.getModel());
	    	// The row and snapshot types are checked before the cast, and a null snapshot is
	    	// printed as "null".
	    	AM_AsyncTableRow faRow_RAW = faSet_RAW.getRowAt(fzHitRow);
	    	AM_DataSnapshot faCheckSnap= faRow_RAW.getCurrentSnap();
	    	if (!(faRow_RAW instanceof ModelRowInPM_List) ||
		    				     !(faCheckSnap instanceof PhysModesItemSnap)) {
	    	    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println(
	    		"PhysModesListMouseListener.mP() -- unexpected data row: "+
	    		faRow_RAW.getClass().getName()+
	    		"/"+(null == faCheckSnap ? "null" : faCheckSnap.getClass().getName()));
	    	    return;
	    	}
	    	PhysModesItemSnap faRowSnap = (PhysModesItemSnap)faCheckSnap;
    PhysModesListActionListener 
                           faNewPopup;

	    	if (null == aParentExplorer) {  // unexpected error
	    		throw new Error("no node explorer for process: "+faRowSnap.aResourceName);
	    	}
	    	// a right click shows the popup menu; a double click displays directly
	    	if(javax.swing.SwingUtilities.isRightMouseButton(maE)){		   
		    	faNewPopup =
		    		new PhysModesListActionListener(maE, faRowSnap, fzHitColumn, 
		    										aParentExplorer,
		    										aFrame);
	    
	    
		    	faNewPopup.addItemToMenu(PhysModesListActionListener.PLML_DISPLAY_ITEM,
					"Display ...", kaDisplayFlatIcon, kaDisplayDisabledIcon);
	    
	    
		    	faNewPopup.addItemToMenu(PhysModesListActionListener.PLML_FIX_OPTIONS_ITEM,
					"Fix Options ...", kaFixFlatIcon, kaFixDisabledIcon);
	    
		    	faNewPopup.start();
	    	}
	    	else if(maE.getClickCount() >= 2){
	    		faNewPopup =
		    		new PhysModesListActionListener(maE, faRowSnap, fzHitColumn, 
		    										aParentExplorer,
		    										aFrame);
	    		// doDisplayAction ignores its argument. The hit column given to the constructor
	    		// decides, so a double click opens a frame only on the PID or process name column
	    		// and only when the EPID is above 0.
	    		faNewPopup.doDisplayAction(0);
	    	}
	}  // end mousePressed()

	
	// end class PhysModesListMouseListener
}
