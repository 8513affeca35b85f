/*
 * Binds the cluster membership data handler to I64 nodes by overriding its record factory to build
 * I64 record objects.
 */
package com.evnolia.am.data.vms.clu;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.clu.VMSCluManData;

public class VMSI64CluManData extends VMSCluManData
{
	public VMSI64CluManData(VMSI64Node node, VMSI64ClusterTransitionData cluTranData)
	{
		super(node, cluTranData);
	}

	@Override
	protected VMSCluManDataObj newVMSCluManDataObj(VMSNode node)
	{
		// The cast throws ClassCastException when handed a node that is not a VMSI64Node.
		return new VMSI64CluManDataObj((VMSI64Node)node);
	}
}
