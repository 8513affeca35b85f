/*
 * Handles mouse presses on the event table. A press is mapped to a row and a model column and
 * checked: the table model must be a ModelSetInEL, and the row must be a ModelRowInEL whose
 * current snapshot is an EventItemSnap. It then finds the NodeExplorer for that row's node and
 * passes the press, the snapshot, the column, the explorer, the frame and the command relay to a
 * new EventListActionListener. That listener either pops up a menu on a right-click or runs the
 * display action on a double-click.
 */
package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.relay.eventlist.AvailEventElement;
import com.evnolia.am.relay.eventlist.AvailEventFilter;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* ========================================================================
 Class:       EventListMouseListener

 Purpose:     This class represents the mouse listener on the EventList.
 It is responsible for raising the popup menu when the mouse is right-clicked
 on a row.

 It is also responsible for the display action when the mouse is double-
 clicked on a row.
======================================================================== */
public class EventListMouseListener extends MouseAdapter implements AnalyzerConstants {

  /**
   * The icons are created once for the class and shared by every popup; each addItemToMenu call
   * below takes one flat icon and one disabled icon.
   */
  private static final AM_ImageIcon kaDisplayFlatIcon = new AM_ImageIcon(DISPLAY_FLAT);
  private static final AM_ImageIcon kaDisplayDisabledIcon = new AM_ImageIcon(DISPLAY_DISABLED);

  private static final AM_ImageIcon kaCustomizeFlatIcon = new AM_ImageIcon(CUSTOMIZE_FLAT);
  private static final AM_ImageIcon kaCustomizeDisabledIcon = new AM_ImageIcon(CUSTOMIZE_DISABLED);

  private static final AM_ImageIcon kaFixFlatIcon = new AM_ImageIcon(FIX_FLAT);
  private static final AM_ImageIcon kaFixDisabledIcon = new AM_ImageIcon(FIX_DISABLED);

  private static final AM_ImageIcon kaStopFlatIcon = new AM_ImageIcon(STOP_FLAT);
  private static final AM_ImageIcon kaStopDisabledIcon = new AM_ImageIcon(STOP_DISABLED);

  private static final AM_ImageIcon kaRemoveFlatIcon = new AM_ImageIcon(REMOVE_FLAT);
  private static final AM_ImageIcon kaRemoveDisabledIcon = new AM_ImageIcon(REMOVE_DISABLED);

  private static final AM_ImageIcon kaFreezeUnfreezeFlatIcon = new AM_ImageIcon(FREEZE_UNFREEZE_FLAT);
  private static final AM_ImageIcon kaFreezeUnfreezeDisabledIcon = new AM_ImageIcon(FREEZE_UNFREEZE_DISABLED);

  /**
   * The freeze item uses one of these two icons, chosen by the row's kind, while sharing
   * kaFreezeUnfreezeDisabledIcon in both cases.
   */
  private static final AM_ImageIcon kaFreezeIcon = new AM_ImageIcon(FROZEN);
  private static final AM_ImageIcon kaUnfreezeIcon = new AM_ImageIcon(UNFREEZE);

  private AM_DataDrivenTable aEventList;
  private AM_JFrame aParentFrame;
  /**
   * Null until setCommandRelay is called; whatever it holds at press time is handed to each
   * EventListActionListener built here.
   */
  private AvailEventFilter aCommandRelay;

 /**
  --  set command relay link
  */
  public void setCommandRelay (AvailEventFilter maCommandRelay) {
    aCommandRelay = maCommandRelay;	
  }

  /**
  -- class constructor sets internals.
  */
  public EventListMouseListener (AM_DataDrivenTable maEventList, AM_JFrame maParentFrame) {
    aEventList = maEventList;
    aParentFrame = maParentFrame;
  }

  /**
  -- on press, look for an event row under the cursor;  if we find one, popup the menu or run the display action
  */
  public void mousePressed (MouseEvent maE) {

    Point faP = maE.getPoint ();
    // A negative row or column means the press hit no cell, and the check below then skips all
    // handling except debug logging.
    int fzHitRow = aEventList.rowAtPoint (faP);
    int fzDisplayC = aEventList.columnAtPoint (faP);

    if ((fzHitRow >= 0) && (fzDisplayC >= 0)) {                       // bail if either value is < 0

      // The column is converted from its display position to the model index, so the action gets
      // the same column even if the user has moved columns.
      int fzHitColumn = aEventList.convertColumnIndexToModel (fzDisplayC);

      // Any other model type ends the handling here, with a message only when the exception debug
      // flag is set.
      if (!(aEventList.getModel() instanceof ModelSetInEL)) {
      	if(LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println ("EventListMouseListener.mP() -- unexpected model set: "+aEventList.getModel().getClass().getName());
        return;
      }

      ModelSetInEL faSet = (ModelSetInEL)aEventList.getModel();                        // we know that the model is ModelSet subclass

      AM_AsyncTableRow faRow_RAW = faSet.getRowAt (fzHitRow);
      AM_DataSnapshot faCheckSnap = faRow_RAW.getCurrentSnap();

      if ((faRow_RAW instanceof ModelRowInEL) && (faCheckSnap instanceof EventItemSnap)) {
        EventItemSnap faRowSnap = (EventItemSnap)faCheckSnap;

        NodeExplorer faNodeExplorer = null;

        if (null == faNodeExplorer ) {
          // The explorer is looked up by the node key carried in the row's snapshot values.
          faNodeExplorer = NodeExplorer.getExplorerForNode (faRowSnap.aItemValues.zNodeKey,true);
        }

        // A missing explorer is thrown as an Error rather than logged, so it propagates out of the
        // mouse handler.
        if (null == faNodeExplorer ) throw new Error ("no resource explorer for row: "+faRowSnap.aResourceName+" "+faRowSnap.aItemValues.aEventAcronym);

        // The right-button check comes first, so a right-click shows the menu even when it is a
        // double-click.
        if (javax.swing.SwingUtilities.isRightMouseButton(maE)) {
          EventListActionListener faNewPopup = new EventListActionListener (maE, faRowSnap, fzHitColumn, faNodeExplorer,aParentFrame,aCommandRelay);
          faNewPopup.addItemToMenu (EventListActionListener.ELML_DISPLAY_ITEM, "Display ...", kaDisplayFlatIcon, kaDisplayDisabledIcon);
          faNewPopup.addItemToMenu (EventListActionListener.ELML_CUSTOMIZE_ITEM, "Customize ...", kaCustomizeFlatIcon, kaCustomizeDisabledIcon);
          faNewPopup.addItemToMenu (EventListActionListener.ELML_REMOVE_ITEM, "Remove", kaRemoveFlatIcon, kaRemoveDisabledIcon);

          // Rows of WTE_RETAINED_KIND count as frozen and get "Unfreeze"; all other kinds get
          // "Freeze", with the same item id either way.
          if (faRowSnap.aItemValues.zKind == AvailEventElement.WTE_RETAINED_KIND) {		// frozen event
            faNewPopup.addItemToMenu (EventListActionListener.ELML_FREEZE_UNFREEZE_ITEM, "Unfreeze", kaUnfreezeIcon, kaFreezeUnfreezeDisabledIcon);
          } else {
            faNewPopup.addItemToMenu (EventListActionListener.ELML_FREEZE_UNFREEZE_ITEM, "Freeze", kaFreezeIcon, kaFreezeUnfreezeDisabledIcon);
          }

          // start() is called only after every item has been added.
          faNewPopup.start();

        } else if (maE.getClickCount () >= 2)  {
          // Reached only for a non-right button with a click count of 2 or more; no menu items are
          // added, and the display action runs directly. A single left click does nothing.
          EventListActionListener faFakePopup = new EventListActionListener (maE, faRowSnap, fzHitColumn, faNodeExplorer,aParentFrame,aCommandRelay);
          faFakePopup.doDisplayAction (0);
        }
      } else {
      	if(LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println ("EventListMouseListener.mP() -- unexpected data row: "+faRow_RAW.getClass().getName()+"/"+(null == faCheckSnap ? "null" : faCheckSnap.getClass().getName()));
      }
    } else {
    // Logs the row:column pair and the point, for example -1:3, when the press fell outside any
    // cell.
    if(LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println ("EventListMouseListener.mP() -- r:c =  "+fzHitRow+":"+fzDisplayC+"  [for point "+faP+"]");
    }
  }

}	// end of class EventListMouseListener
