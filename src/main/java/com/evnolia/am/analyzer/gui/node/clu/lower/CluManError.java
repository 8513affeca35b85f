package com.evnolia.am.analyzer.gui.node.clu.lower;

/**
 * Queued with invokeLater by handleContentChange to show a cluster summary error.
 */
class CluManError implements Runnable {
  VMSClusterTreeModel model;
  int errorCode;

  public CluManError(VMSClusterTreeModel model, int errorCode) {
    this.model = model;
    this.errorCode = errorCode;
  }

  @Override
  public void run() {
    model.notifyCluManError(errorCode);
  }
}
