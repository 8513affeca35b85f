/*
 * Defers an error report: running it calls notifySCAError on the stored node with the stored code.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

class SCASumError implements Runnable {
  CluManTreeNode treeNode;
  int errorCode;

  public SCASumError(CluManTreeNode treeNode, int errorCode) {
    this.treeNode = treeNode;
    this.errorCode = errorCode;
  }

  @Override
  public void run() {
    treeNode.notifySCAError(errorCode);
  }
}
