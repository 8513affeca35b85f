/*
 * VAX volume-summary data whose constructor only forwards the node and its disk-manager data to
 * the shared superclass.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.data.vms.disk.VMSVAXDiskManData;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.fs.VMSVolSumData;

public class VMSVAXVolSumData extends VMSVolSumData {

	public VMSVAXVolSumData(VMSVAXNode node, VMSVAXDiskManData diskManData) {
		super(node, diskManData);
		
	}

} // end class
