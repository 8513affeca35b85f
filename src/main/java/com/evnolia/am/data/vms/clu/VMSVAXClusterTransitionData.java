/*
 * Gives cluster transition data for a VAX node a VAX-specific record object.
 */
package com.evnolia.am.data.vms.clu;

import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.clu.VMSClusterTransitionData;

public class VMSVAXClusterTransitionData extends VMSClusterTransitionData
{
	public VMSVAXClusterTransitionData(VMSVAXNode node)
	{
		super(node);
		// Set after super(node) returns, replacing whatever the inherited field held.
		cluTranDataObj = new VMSVAXClusterTransitionDataObj();
	}
}
