/*
 * Alpha volume-summary data whose constructor only forwards the node and its disk-manager data to
 * the shared superclass.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.data.vms.disk.VMSAlphaDiskManData;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.fs.VMSVolSumData;

public class VMSAlphaVolSumData extends VMSVolSumData {
	
	public VMSAlphaVolSumData(VMSAlphaNode node, VMSAlphaDiskManData diskManData) {
		super(node, diskManData);

	}

} // end class
