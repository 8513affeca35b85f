/*
 * Ties SCA summary data to an I64 node and makes newVMSSCASumDataObj build VMSI64SCASumDataObj
 * instances.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.clu.hw.VMSSCASumData;

public class VMSI64SCASumData extends VMSSCASumData {

	public VMSI64SCASumData(VMSI64Node vec) {
		 super(vec);
	}
	
	protected VMSSCASumDataObj newVMSSCASumDataObj() {
		return new VMSI64SCASumDataObj();
	}
	
}
