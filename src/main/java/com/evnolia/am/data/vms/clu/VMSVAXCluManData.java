/*
 * Binds the cluster membership data handler to VAX nodes by overriding its record factory to build
 * VAX record objects.
 */
package com.evnolia.am.data.vms.clu;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.clu.VMSCluManData;

public class VMSVAXCluManData extends VMSCluManData
{
	public VMSVAXCluManData(VMSVAXNode node, VMSVAXClusterTransitionData cluTranData)
	{
		super(node, cluTranData);
	}

	@Override
	protected VMSCluManDataObj newVMSCluManDataObj(VMSNode node)
	{
		// The cast throws ClassCastException when handed a node that is not a VMSVAXNode.
		return new VMSVAXCluManDataObj((VMSVAXNode)node);
	}
}
