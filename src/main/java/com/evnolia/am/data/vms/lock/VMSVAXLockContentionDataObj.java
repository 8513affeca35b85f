package com.evnolia.am.data.vms.lock;

import com.evnolia.am.old_data.vms.VMSVAXNode;

/**
 * <p>
 * Lock contention data obj for OpenVMS VAX nodes.
 * </p>
 * 
 */

class VMSVAXLockContentionDataObj
		extends
			VMSLockContentionDataObj {

	public VMSVAXNode node;

	public VMSVAXLockContentionDataObj(VMSVAXNode aVAXNode) {
		super(aVAXNode);

		// This field hides the base class field node; both refer to the same VAX node.
		node = (VMSVAXNode) aVAXNode;
	}
}
