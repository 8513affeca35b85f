/*
 * Inherits every disk view, relay and menu from VMSDiskTab; the constructor just hands its
 * explorer and frame to the superclass.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

public
class VMSVAXDiskTab extends VMSDiskTab
{
 public
 VMSVAXDiskTab
   (NodeExplorer nodeExplorer, VMSNodeFrame nodeFrame)
 {
  super(nodeExplorer, nodeFrame);
 }
}
