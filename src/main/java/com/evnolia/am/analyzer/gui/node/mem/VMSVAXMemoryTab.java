package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.gui.node.VMSVAXNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

/**
 * Memory tab for VAX nodes.
 */

public class VMSVAXMemoryTab extends VMSMemoryTab
{
	/**
	 * Constructor.
	 * @param maExplorer the node explorer this tab belongs to
	 * @param vmsVAXNodeFrame the VAX node frame holding this tab
	 */

	public VMSVAXMemoryTab( NodeExplorer maExplorer, VMSVAXNodeFrame vmsVAXNodeFrame )
	{
		// Both arguments pass unchanged to VMSMemoryTab; this class adds no members.
		super( maExplorer, vmsVAXNodeFrame );
	}
}
