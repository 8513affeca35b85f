/*
 * Binds the cluster membership data handler to Alpha nodes by overriding its record factory to
 * build Alpha record objects.
 */
package com.evnolia.am.data.vms.clu;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.clu.VMSCluManData;

public class VMSAlphaCluManData extends VMSCluManData
{
	public VMSAlphaCluManData(VMSAlphaNode node, VMSAlphaClusterTransitionData cluTranData)
	{
		super(node, cluTranData);
	}

	@Override
	protected VMSCluManDataObj newVMSCluManDataObj(VMSNode node)
	{
		// The cast throws ClassCastException when handed a node that is not a VMSAlphaNode.
		return new VMSAlphaCluManDataObj((VMSAlphaNode)node);
	}
}
