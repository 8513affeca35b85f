package com.evnolia.am.data.vms.lock;

import com.evnolia.am.old_data.vms.VMSAlphaNode;

/**
 * <p>
 * Lock contention data obj for OpenVMS Alpha nodes.
 * </p>
 * 
 */

class VMSAlphaLockContentionDataObj
		extends
			VMSLockContentionDataObj {

	public VMSAlphaNode node;

	public VMSAlphaLockContentionDataObj(VMSAlphaNode aAlphaNode) {
		super(aAlphaNode);

		// This field hides the base class field node; both refer to the same Alpha node.
		node = (VMSAlphaNode) aAlphaNode;
	}
}
