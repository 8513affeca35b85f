package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.custom.AM_SortingFilteredTableModel;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

/**
 * This class provides mouse listener events for the VMS nodeTable on the GUI.
 */
public class NodeListMouseListener
	extends MouseAdapter
	implements AnalyzerConstants
{
	/**
	 * These icons are shared by every popup this listener builds, and each popup gets an enabled
	 * and a disabled icon per item.
	 */
	static AM_ImageIcon kaDisplayFlatIcon = new AM_ImageIcon(DISPLAY_FLAT);
	static AM_ImageIcon kaDisplayDisabledIcon = new AM_ImageIcon(DISPLAY_DISABLED);
	static AM_ImageIcon kaCustomizeFlatIcon = new AM_ImageIcon(CUSTOMIZE_FLAT);
	static AM_ImageIcon kaCustomizeDisabledIcon = new AM_ImageIcon(CUSTOMIZE_DISABLED);
	static AM_ImageIcon kaFixFlatIcon = new AM_ImageIcon(FIX_FLAT);
	static AM_ImageIcon kaFixDisabledIcon = new AM_ImageIcon(FIX_DISABLED);
	static AM_ImageIcon kaStopFlatIcon = new AM_ImageIcon(STOP_FLAT);
	static AM_ImageIcon kaStopDisabledIcon = new AM_ImageIcon(STOP_DISABLED);

/** the table these events are about */
	private AM_DataDrivenTable aNodeList;
/** the host frame in which this table is contained */
	private AM_JFrame aFrame;
	private boolean bShowDebugItems;

/**
 * -ctor for NodeListMouseListener - save our NodeList and frame pointers
 */
public NodeListMouseListener(AM_DataDrivenTable maNodeList, AM_JFrame maFrame)
{
		aNodeList = maNodeList;
		aFrame = maFrame;
		// The file is checked once per listener, relative to the working directory. Creating it
		// later has no effect on existing tables.
		bShowDebugItems = new File( "am_inspector.txt" ).exists();
}

/**
 * mousePressed() method - handle the button events here.  note that the
 *    MouseEvent passes our point in terms of the top left corner of the
 *    table as delivered, NOT with respect to the display window
 */
public void mousePressed(MouseEvent maE)
{
	Point faP = maE.getPoint();
	int fzHitRow = aNodeList.rowAtPoint(faP);
	int fzDisplayC = aNodeList.columnAtPoint(faP);

	// A press below the last row or beside the columns gives -1 and is ignored.
	if (fzHitRow < 0) {
	  return;
	}
	if (fzDisplayC < 0) {
	  return;
	}

	// Converting to the model index keeps the tab mapping right after the user reorders columns.
	int fzHitColumn = aNodeList.convertColumnIndexToModel(fzDisplayC);
	
	AM_SortingFilteredTableModel faTSet = (AM_SortingFilteredTableModel)
	  aNodeList.getModel();
	NodeListTableModel faSet = (NodeListTableModel) faTSet.getModel();

	AM_AsyncTableRow faRowObj = (AM_AsyncTableRow) faTSet.getObjectAtRow(fzHitRow);
	AM_DataSnapshot faCheckSnap = faRowObj.getCurrentSnap();
	// Rows that aren't node rows are ignored quietly. A node row without an explorer throws an
	// Error instead.
	if (!(faRowObj instanceof ModelRowInNL)) {
		return;
	}
	if (!(faCheckSnap instanceof NodeItemSnap)) {
		return;
	}

	ModelRowInNL faRow = (ModelRowInNL) faRowObj;
	NodeItemSnap faRowSnap = (NodeItemSnap) faCheckSnap;

	if (null == faRow.aResourceExplorer) {
		throw new Error("no resource explorer for row: " + faRowSnap.aNodeName);
	}
	
		// The right mouse button shows the popup menu
		if (javax.swing.SwingUtilities.isRightMouseButton(maE)) {
			// Show up the popup menu list for the node selected
			NodeListActionListener faNewPopup = 
				new NodeListActionListener(maE, faRowSnap, fzHitColumn,
				faSet.getContextTreeNode().getProxyForItem(),
				faRow.getResourceExplorer(), aFrame);
			// AWT sets the meta flag for right-button presses. Menu order follows the order of
			// these calls, and each kind may be added only once per popup.
			faNewPopup.addItemToMenu(NodeListActionListener.NLML_DISPLAY_ITEM,
				"Display ...", kaDisplayFlatIcon, kaDisplayDisabledIcon );
			faNewPopup.addItemToMenu(NodeListActionListener.NLML_CUSTOMIZE_ITEM,
				"Customize ...", kaCustomizeFlatIcon, kaCustomizeDisabledIcon );
			faNewPopup.addItemToMenu(NodeListActionListener.NLML_FIX_OPTIONS_ITEM,
				"Fix Options ...",  kaFixFlatIcon, kaFixDisabledIcon);
			// Show Statistics menu option only if am_inspector.txt file exists
			if (bShowDebugItems) {
				faNewPopup.addItemToMenu(NodeListActionListener.NLML_STATISTICS_ITEM,"Statistics...",
				  kaDisplayFlatIcon, kaDisplayDisabledIcon);
			}
			faNewPopup.start();
		} // end of checking for the Meta key down in the event
		else {
			// Determine if the doubleclick is made on the table or a node
			// and take appropriate action
			if (maE.getClickCount() >= 2) 
			{
				// Synthesize an action listener that will open a new frame
				NodeListActionListener faFakePopup = 
					new NodeListActionListener(maE, faRowSnap, fzHitColumn, 
					faSet.getContextTreeNode().getProxyForItem(),
					faRow.getResourceExplorer(), aFrame);
				// No menu items are added here and the menu is never shown, so only the node's
				// configured state decides. Every press with a click count of 2 or more opens
				// another frame, so a triple-click opens two.
				faFakePopup.doDisplayAction(fzHitColumn);
			}
		} // end of double-click handling
	
	return;
} // end of mousePressed() method


	private Node getNode( MouseEvent evt ) {
		String sGroupName = null;
		return null;
	}

} // end of class NodeListMouseListener

// end of file NodeListMouseListener.java
