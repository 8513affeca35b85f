/*
 * Memory tab for a VMSI64NodeFrame, passing the explorer and frame unchanged to VMSMemoryTab.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.gui.node.VMSI64NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

public class VMSI64MemoryTab extends VMSMemoryTab {

   public VMSI64MemoryTab(NodeExplorer explorer, VMSI64NodeFrame vmsI64NodeFrame) {
      super(explorer, vmsI64NodeFrame);
   }
}
