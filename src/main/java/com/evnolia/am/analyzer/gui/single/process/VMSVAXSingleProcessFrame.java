/*
 * A VAX process details window that adds nothing to VMSSingleProcessFrame and passes every
 * constructor argument straight to it.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.analyzer.scope.NodeExplorer;

import java.awt.Point;

/**
 * VAX process details window.
 */
public class VMSVAXSingleProcessFrame extends VMSSingleProcessFrame {
  public VMSVAXSingleProcessFrame(NodeExplorer maNodeExplorer, boolean mzLocalRemoteFlg, int mzPID,
      Point desiredLoc) {
    super(maNodeExplorer, mzLocalRemoteFlg, mzPID, desiredLoc);
  }
}
