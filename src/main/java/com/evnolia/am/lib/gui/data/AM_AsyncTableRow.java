package com.evnolia.am.lib.gui.data;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/** A table row holding the current and next data snapshots.
 * The row also carries a tree node whose user object is the row itself.
 */
public class AM_AsyncTableRow extends Vector implements AM_AsyncDataNode {
  /**
   * Shared by all cells of the row and set by the table model just before each cell renders.
   */
  protected int zFieldToRender; // the column to render
  private AM_DataSnapshot aCurrentSnap;
  private AM_DataSnapshot aNextSnap;

  // embed ourself in every tree node
  private DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode();

  public DefaultMutableTreeNode getTreeNode() {
    return treeNode;
  }

  public AM_DataSnapshot getCurrentSnap() {
    return aCurrentSnap;
  }

  public void setFieldToRender(int mzFieldToRender) {
    zFieldToRender = mzFieldToRender;
  }

  public int getFieldToRender() {
    return zFieldToRender;
  }

  /**
   * Current and next start as the same empty snapshot. The tree node points back at this row.
   */
  public AM_AsyncTableRow() {
    aCurrentSnap = aNextSnap = new AM_DataSnapshot();
    treeNode.setUserObject(this);
  }


  /**
   * The next snapshot stays the same object until another one is submitted.
   */
  public void takeNextSnap() {
    aCurrentSnap = aNextSnap;
  }

  public void submitNextSnap(AM_DataSnapshot maNextSnap) {
    aNextSnap = maNextSnap;
  }
}
