/*
 * Gives cluster transition data for an Alpha node an Alpha-specific record object.
 */
package com.evnolia.am.data.vms.clu;

import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.clu.VMSClusterTransitionData;

public class VMSAlphaClusterTransitionData extends VMSClusterTransitionData
{
	public VMSAlphaClusterTransitionData(VMSAlphaNode node)
	{
		super(node);
		// Assigned after super(node) returns, so the inherited field holds the Alpha object once
		// construction ends.
		cluTranDataObj = new VMSAlphaClusterTransitionDataObj();
	}
}
