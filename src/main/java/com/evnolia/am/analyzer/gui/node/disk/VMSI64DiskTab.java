/*
 * Keeps all VMSDiskTab behavior unchanged; the constructor only passes the explorer and frame up,
 * where relays and views are built.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

public
class VMSI64DiskTab extends VMSDiskTab
{
 public
 VMSI64DiskTab
   (NodeExplorer nodeExplorer, VMSNodeFrame nodeFrame)
 {
  super(nodeExplorer, nodeFrame);
 }
}
