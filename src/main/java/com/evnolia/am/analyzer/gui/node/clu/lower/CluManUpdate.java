/*
 * Defers a cluster tree update: running it passes the stored vector to the stored model's
 * updateCluManTree.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import java.util.Vector;

class CluManUpdate implements Runnable {
  VMSClusterTreeModel model;
  Vector vCluManData;

  public CluManUpdate(VMSClusterTreeModel model, Vector vCluManData) {
    this.model = model;
    this.vCluManData = vCluManData;
  }

  @Override
  public void run() {
    model.updateCluManTree(vCluManData);
  }
}
