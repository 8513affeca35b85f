/*
 * Tree node holding a current and a pending data snapshot. Callers submit a pending snapshot, then
 * take it to make it current. The node's text shows the current snapshot, and subclasses must
 * define how a selection cascades.
 */
package com.evnolia.am.lib.gui.data;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract class AM_AsyncTreeNode extends DefaultMutableTreeNode 
      implements AM_AsyncDataNode {
  private AM_DataSnapshot aCurrentSnap;
  private AM_DataSnapshot aNextSnap;
  
  public AM_DataSnapshot getCurrentSnap() {
    return aCurrentSnap;
  }

  public AM_AsyncTreeNode() {
    // Both fields start on one shared new snapshot, so getCurrentSnap returns that empty snapshot
    // until a snapshot is submitted and taken.
    aCurrentSnap = aNextSnap = new AM_DataSnapshot();
  }
  
  public void takeNextSnap() {
    aCurrentSnap = aNextSnap;
  }
  
  // propagate a selection of this node
  public abstract void cascadeSelection();

  /**
   * This has no visible effect until takeNextSnap copies it into the current slot.
   */
  public void submitNextSnap(AM_DataSnapshot maNextSnap) {
    aNextSnap = maNextSnap;
  }
  
  // LATER: this is debug
  public String toString() {
    return aCurrentSnap.toString();
  }
}
