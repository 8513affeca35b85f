/*
 * Adds nothing to VMSDiskTab; the constructor forwards both arguments, so both disk views and
 * their relays come from the superclass.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

public
class VMSAlphaDiskTab extends VMSDiskTab
{
 public
 VMSAlphaDiskTab
   (NodeExplorer nodeExplorer, VMSNodeFrame nodeFrame)
 {
  super(nodeExplorer, nodeFrame);
 }
}
