/*
 * Ties SCA summary data to an Alpha node and makes newVMSSCASumDataObj build VMSAlphaSCASumDataObj
 * instances.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.clu.hw.VMSSCASumData;

public class VMSAlphaSCASumData extends VMSSCASumData {

	public VMSAlphaSCASumData(VMSAlphaNode vec) {
		 super(vec);
	}
	
	protected VMSSCASumDataObj newVMSSCASumDataObj() {
		return new VMSAlphaSCASumDataObj();
	}
	
}
