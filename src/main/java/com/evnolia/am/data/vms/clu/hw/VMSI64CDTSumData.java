/*
 * Ties CDT summary data to an I64 node and makes newVMSCDTObj build VMSI64CDTObj instances.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.clu.hw.VMSCDTSumData;

public class VMSI64CDTSumData extends VMSCDTSumData {

	public VMSI64CDTSumData(VMSI64Node p) {
		super(p);
	}
	
	protected VMSCDTObj newVMSCDTObj() {
		return new VMSI64CDTObj();
	}	
}
