package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.VMSVAXNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

/**
 * This tab shows all the information collected about the CPU status of a
 * VMS VAX Node.
 */
public class VMSVAXCPUTab extends VMSCPUTab {
	/**
	 * @param maNodeExplorer  the NodeExplorer
	 * @param vmsVAXNodeFrame the VMS VAX Node Frame
	 */
	public VMSVAXCPUTab(NodeExplorer maNodeExplorer,
			VMSVAXNodeFrame vmsVAXNodeFrame) {
		// With no overrides here, VAX nodes use the views of VMSCPUTab unchanged.
		super(maNodeExplorer, vmsVAXNodeFrame);
	}

}
