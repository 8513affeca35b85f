package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.NTIntelNodeFrame;
import com.evnolia.am.lib.content.ContentProxy;

/**
 * The Intel NT 4.0 CPU tab.
 * See superclass for a description of the layout.
 * 
 * @see NTCPUTab
 */
public class NTIntelCPUTab extends NTCPUTab {

/**
 * The constructor for this class.
 * All of the work is done by the parent constructor.
 */
   public NTIntelCPUTab(ContentProxy nodeProxy, NTIntelNodeFrame ntIntelNodeFrame) {
      // Make the CPU modes tab.
      super(nodeProxy, ntIntelNodeFrame);
   }

}
