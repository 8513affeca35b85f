/*
 * Binds VMSPIDManData to Alpha nodes, and its record factory newVMSPIDManDataObj returns
 * VMSAlphaPIDManDataObj, so records carry Alpha-specific sub-objects.
 */
package com.evnolia.am.data.vms.proc;

import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;

public class VMSAlphaPIDManData extends VMSPIDManData {

	public VMSAlphaPIDManData(VMSAlphaNode node) {
		super(node);
	}

	protected final VMSPIDManDataObj newVMSPIDManDataObj()	{
		return new VMSAlphaPIDManDataObj();
	}
}
