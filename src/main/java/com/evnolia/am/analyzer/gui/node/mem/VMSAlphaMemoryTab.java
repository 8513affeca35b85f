/*
 * Memory tab for a VMSAlphaNodeFrame; it adds nothing and passes the explorer and frame straight
 * to VMSMemoryTab.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.gui.node.VMSAlphaNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

public class VMSAlphaMemoryTab extends VMSMemoryTab {

   public VMSAlphaMemoryTab(NodeExplorer explorer, VMSAlphaNodeFrame vmsAlphaNodeFrame) {
      super(explorer, vmsAlphaNodeFrame);
   }
}
