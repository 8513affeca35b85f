/*
 * Gives cluster transition data for an I64 node an I64-specific record object.
 */
package com.evnolia.am.data.vms.clu;

import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.clu.VMSClusterTransitionData;

public class VMSI64ClusterTransitionData extends VMSClusterTransitionData
{
	public VMSI64ClusterTransitionData(VMSI64Node node)
	{
		super(node);
		// Set after super(node) returns, replacing whatever the inherited field held.
		cluTranDataObj = new VMSI64ClusterTransitionDataObj();
	}
}
