/*
 * Ties CDT summary data to an Alpha node and makes newVMSCDTObj build VMSAlphaCDTObj instances.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.clu.hw.VMSCDTSumData;

public class VMSAlphaCDTSumData extends VMSCDTSumData {

	public VMSAlphaCDTSumData(VMSAlphaNode p) {
		super(p);
	}
	
	protected VMSCDTObj newVMSCDTObj() {
		return new VMSAlphaCDTObj();
	}	
}
