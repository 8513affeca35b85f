/*
 * VAX variant of VMSCDTSumData that overrides its factory method to supply VMSVAXCDTObj instances.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.clu.hw.VMSCDTSumData;

public class VMSVAXCDTSumData extends VMSCDTSumData
{
	public VMSVAXCDTSumData(VMSVAXNode node)
	{
		super(node);
	}

	@Override
	protected VMSCDTObj newVMSCDTObj()
	{
		return new VMSVAXCDTObj();
	}
}
