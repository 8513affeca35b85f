package com.evnolia.am.analyzer.gui.node.clu.lower;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * used for tree rows with fixed headers.
 *
 * needs more than MouseListener, so extends MouseInputAdapter
 * and does not have to be explicit about the unimplemented ones.
 *
 */
class TreeMouseListener extends MouseInputAdapter {

  private VMSClusterTree aCluTranTree;       // call to get associated TreePaths.
  private VMSClusterTreeModel aCluTranTreeModel; // call to get Components for TreePaths.

  /**
   * Set only by a press that lands on a header, and cleared after each release. While it is true,
   * every event goes to the header cached at the press, even after the pointer leaves that row.
   */
  private boolean inDrag = false;            // set by press, reset by release.

  /**
   * The header and row bounds from the last lookup that found a header. During a drag these two
   * must still match, or the translated coordinates point into the wrong row.
   */
  private Component aCachedHeader;           // returned by getHeaderForPath
  private Rectangle aRect;                   // returned by getPathBounds


  /**
   * @param maCluTranTree tree whose rows receive the events
   * @param maCluTranTreeModel model giving the header for a path
   */
  public TreeMouseListener(
      VMSClusterTree maCluTranTree,
      VMSClusterTreeModel maCluTranTreeModel
  ) {
    super();
    aCluTranTree = maCluTranTree;
    aCluTranTreeModel = maCluTranTreeModel;
  }

  /**
   * required for tree.
   *
   * @param e MouseEvent
   * @see #mouseClicked
   * @see #mouseEntered
   * @see #mouseExited
   * @see #mousePressed
   * @see #mouseReleased
   * @see #mouseDragged
   */
  public void mouseMoved(MouseEvent e) {
    checkForHeaderEvent("moved",e,false);
  }
  public void mouseDragged(MouseEvent e) {
    checkForHeaderEvent("dragged",e,false);
  }
  public void mouseClicked(MouseEvent e) {
    // The tree node gets the event first and the header second. The same order applies for press
    // and release.
    checkForMouseEvent(e);
    checkForHeaderEvent("clicked",e,false);
  }
  public void mouseEntered(MouseEvent e) {
    checkForHeaderEvent("entered",e,false);
  }
  public void mouseExited(MouseEvent e) {
    checkForHeaderEvent("exited",e,false);
  }

  /**
   * for drop-down menus & sorts.
   */
  public void mousePressed(MouseEvent e) {
    checkForMouseEvent(e);
    checkForHeaderEvent("pressed",e,false);
  }
  public void mouseReleased(MouseEvent e) {
    checkForMouseEvent(e);
    checkForHeaderEvent("released",e,true);
    // Cleared only after dispatch, so the release itself still reaches the header that got the
    // press.
    inDrag = false;
  }

  /**
   * find the row/header and send the event to it.
   * while dragging, the header found at the press gets the events.
   *
   * @param action name of the event
   * @param e Event coming in
   * @param repaint if want to repaint row
   * @see #mouseClicked
   * @see #mouseEntered
   * @see #mouseExited
   * @see #mousePressed
   * @see #mouseReleased
   */
  private void checkForHeaderEvent(String action, MouseEvent e, boolean repaint) {
    int eventID = e.getID();
    Component faHeader;
    // During a drag, both the header and aRect from the press are reused. Coordinates stay
    // relative to the pressed row even outside it.
    if (inDrag)
      faHeader = aCachedHeader;
    else {
      TreePath faPath = aCluTranTree.getPathForLocation(e.getX(), e.getY());
      faHeader = aCluTranTreeModel.getHeaderForPath(faPath);
      // Outside a header row nothing is dispatched and no drag starts. aRect and aCachedHeader
      // keep their old values.
      if (faHeader == null) return;     // no path, no Header

      // Only a press starts a drag. A click or move over a header just refreshes the cache.
      if (eventID == MouseEvent.MOUSE_PRESSED)
        inDrag = true;
      // Kept in step with aCachedHeader for the offset below. For example, a pointer at (130,45)
      // over a row at (20,40) gives (110,5).
      aRect = aCluTranTree.getPathBounds(faPath);
      aCachedHeader = faHeader;
    }
    // translate coords
    Point offset = new Point(e.getX() - aRect.x,
                             e.getY() - aRect.y);
    // new event and send
    faHeader.dispatchEvent(
        new MouseEvent(faHeader, 
          eventID,
          e.getWhen(), e.getModifiers(),
          offset.x, offset.y,
          e.getClickCount(),
          e.isPopupTrigger()
        )
    );
  }

  /**
   * Expect to be called to handle click,release,press
   *   must be the actual event the node got.        
   *
   * @param e Event coming in
   */
  private void checkForMouseEvent(MouseEvent e) {

    TreePath path = aCluTranTree.getPathForLocation(e.getX(), e.getY());
    // Null when the pointer is over no row at all.
    if (path == null) return;

    TreeNode node = (TreeNode) path.getLastPathComponent();
    if (node == null) return;

    // only nodes that handle mouse events get a translated copy
    if (node instanceof ITreeMouseEvent) {
      // Same translation as for headers: the coordinates become relative to the row's top-left
      // corner.
      Rectangle rect = aCluTranTree.getPathBounds(path);

      Point offset = new Point(e.getX() - rect.x,
                               e.getY() - rect.y);
      ITreeMouseEvent eventNode = (ITreeMouseEvent) node;
      // The node gets both the translated copy and the untouched original event.
      eventNode.handleTreeMouseEvent(
        new MouseEvent(
          /* source      */ eventNode.getComponent(),
          /* type        */ e.getID(),
          /* when        */ e.getWhen(),
          /* modifiers   */ e.getModifiers(),
          /* x           */ offset.x,
          /* y           */ offset.y,
          /* clickCount  */ e.getClickCount(),
          /* popupTrigger*/ e.isPopupTrigger()
        ),
        e
      );
    } // *is* a node
  }  // for everything but a Header

} // TreeMouseListener
