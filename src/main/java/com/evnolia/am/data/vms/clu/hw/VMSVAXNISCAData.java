/*
 * VAX variant of VMSNISCAData whose factory overrides supply VAX-specific circuit data and save
 * objects. Non-core circuits are built as this same VAX class.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.clu.hw.VMSNISCAData;

public class VMSVAXNISCAData extends VMSNISCAData
{
	public VMSVAXNISCAData(VMSVAXNode node, String sStNodName, int iPB)
	{
		super(node, sStNodName, iPB);
	}

	@Override
	protected VMSNISCADataObj newVMSNISCADataObj()
	{
		return new VMSVAXNISCADataObj();
	}

	@Override
	protected VMSSaveNISCADataObj newVMSSaveNISCADataObj()
	{
		return new VMSVAXSaveNISCADataObj();
	}

	/** Creates a non-core VMSVAXNISCAData for non-core node VMSNode */
	@Override
	protected VMSNISCAData createNonCoreNISCAData(VMSNode nonCoreNode, int PB)
	{
		// The cast requires the non-core node to be a VMSVAXNode, or a ClassCastException is
		// thrown. The station name is built from the bus, so PB 3 gives "non-core 3".
		return new VMSVAXNISCAData(
				(VMSVAXNode)nonCoreNode,
				"non-core " + PB,
				PB
		);
	}
}
