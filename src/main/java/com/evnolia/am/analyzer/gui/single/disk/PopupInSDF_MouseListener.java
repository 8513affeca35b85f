/*
 * Listens for presses on the disk table and turns them into node actions. A press resolves the hit
 * cell to a ModelRowInSDF and its SnapInSDF_NodeItem and finds the node's explorer. A right-button
 * press then builds a PopupInSDF_ActionListener with Display and Customize items and shows it. A
 * second or later left click instead builds one without showing a menu and calls its display
 * action directly.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.util.TableSorter;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 *   Pop up the PopupInSDF menu if the right mouse button is
 * clicked; a double click opens the display directly
 */

public class PopupInSDF_MouseListener extends MouseAdapter implements AnalyzerConstants
	{
	//--------------------------------------------------------------------------------
	//  STATIC FIELDS
	//--------------------------------------------------------------------------------

	private static final AM_ImageIcon kaDisplayFlatIcon = new AM_ImageIcon(DISPLAY_FLAT);
	/**
	 * The icons are static, so they are built once and shared by all instances.
	 */
	private static final AM_ImageIcon kaDisplayDisabledIcon = new AM_ImageIcon(DISPLAY_DISABLED);

	private static final AM_ImageIcon kaCustomizeFlatIcon = new AM_ImageIcon(CUSTOMIZE_FLAT);
	private static final AM_ImageIcon kaCustomizeDisabledIcon = new AM_ImageIcon(CUSTOMIZE_DISABLED);

	private static final AM_ImageIcon kaFixFlatIcon = new AM_ImageIcon(FIX_FLAT);
	private static final AM_ImageIcon kaFixDisabledIcon = new AM_ImageIcon(FIX_DISABLED);

	private static final AM_ImageIcon kaStopFlatIcon = new AM_ImageIcon(STOP_FLAT);
	private static final AM_ImageIcon kaStopDisabledIcon = new AM_ImageIcon(STOP_DISABLED);

	//--------------------------------------------------------------------------------
	//  INSTANCE FIELDS
	//--------------------------------------------------------------------------------

	private AM_DataDrivenTable aNodeList;
	private AM_JFrame aFrame;

	//================================================================================
	//  METHOD: "constructor"
	//================================================================================

	public PopupInSDF_MouseListener (AM_DataDrivenTable maNodeList, AM_JFrame maFrame)
		{
		super();

		aNodeList = maNodeList;

		aFrame = maFrame;

		return;
		} // END-METHOD // "constructor"

	//--------------------------------------------------------------------------------
	//  MOUSE EVENT METHODS
	//--------------------------------------------------------------------------------

	public void mousePressed (MouseEvent maE)
		{
		Point faP = maE.getPoint();

		// rowAtPoint and columnAtPoint return -1 outside the table's cells, so presses on empty
		// space do nothing.
		int fzHitRow = aNodeList.rowAtPoint(faP);
		int fzDisplayC = aNodeList.columnAtPoint(faP);

		if (fzHitRow < 0 || fzDisplayC < 0)
			{
			return;
			}

		//--------------------------------------------------------------------
		//  handle cases where mouse down implies possible popup menu
		//--------------------------------------------------------------------

		int fzHitColumn = aNodeList.convertColumnIndexToModel(fzDisplayC);

		// The table's model must be a TableSorter wrapping a ModelSetInSDF; any other arrangement
		// fails these casts with ClassCastException.
		TableSorter ATModel = (TableSorter) aNodeList.getModel();
		
		ModelSetInSDF faSet = (ModelSetInSDF) ATModel.getModel();

		AM_AsyncTableRow faRow_raw = ATModel.getRowAt(fzHitRow);

		AM_DataSnapshot faCheckSnap = faRow_raw.getCurrentSnap();

		// Rows of another class, or with a snapshot of another type, are skipped silently.
		if ((!(faRow_raw instanceof ModelRowInSDF)) || (!(faCheckSnap instanceof SnapInSDF_NodeItem)))
			{ // get out of here
			return;
			}

		//--------------------------------------------------------------------
		//  real action starts here
		//--------------------------------------------------------------------

		ModelRowInSDF faRow = (ModelRowInSDF) faRow_raw;

		SnapInSDF_NodeItem faRowSnap = (SnapInSDF_NodeItem) faCheckSnap;

		// The explorer stored on the row is used first; otherwise it is looked up by the survey
		// element's node key, passing true.
		NodeExplorer faNodeExplorer = faRow.getResourceExplorer();

		if (null == faNodeExplorer)
			{
			faNodeExplorer =
					NodeExplorer.getExplorerForNode(
						faRowSnap.aItemVals.zNodeKey,
						true);
			} // end if need explorer to be looked up

		// Without an explorer no action can run, so this stops with an Error naming the node.
		if (null == faNodeExplorer)
			throw new Error("no resource explorer for row: "
					+ faRowSnap.aNodeName);

		// A right-button press opens the menu.
		if (javax.swing.SwingUtilities.isRightMouseButton(maE))
			{ // meta down are for popup menu

			// Each right press builds a fresh menu. Fix Options is never added here, so only
			// Display and Customize appear under the title.
			PopupInSDF_ActionListener faNewPopup = new PopupInSDF_ActionListener(
					maE,
					faRowSnap,
					fzHitColumn,
					faSet.aCollectionRef,
					faNodeExplorer,
					aFrame);

			faNewPopup.addItemToMenu(
					PopupInSDF_ActionListener.SDFML_DISPLAY_ITEM,
					"Display ...",
					kaDisplayFlatIcon,
					kaDisplayDisabledIcon);

			faNewPopup.addItemToMenu(
					PopupInSDF_ActionListener.SDFML_CUSTOMIZE_ITEM,
					"Customize ...",
					kaCustomizeFlatIcon,
					kaCustomizeDisabledIcon);

			// start shows the menu at the press point and updates the frame placement point to the
			// menu's screen location.
			faNewPopup.start();
			} // end if meta down
		else
			if (maE.getClickCount() >= 2)
				{ // double click shortcut for display

			// No items are added, so doDisplayAction sees an empty Display slot and opens the
			// frame as long as the node counts as configured, which the listener's constructor
			// sets true.
			PopupInSDF_ActionListener faFakePopup = new PopupInSDF_ActionListener(
					maE,
					faRowSnap,
					fzHitColumn,
					faSet.aCollectionRef,
					faNodeExplorer,
					aFrame);

			faFakePopup.doDisplayAction(fzHitColumn);
				} // end if click is for double click

		return;
		} // END-METHOD // mousePressed

	private Node getNode(MouseEvent e)
	{
		String sGroupName = null;
		return null;
	}

	} // END-CLASS // PopupInSDF_MouseListener
