/*
 * Binds VMSPIDManData to I64 nodes; its factory newVMSPIDManDataObj returns VMSI64PIDManDataObj,
 * so records carry I64-specific sub-objects.
 */
package com.evnolia.am.data.vms.proc;

import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;

public class VMSI64PIDManData extends VMSPIDManData {

	public VMSI64PIDManData(VMSI64Node node) {
		super(node);
	}

    protected final VMSPIDManDataObj newVMSPIDManDataObj() {
        return new VMSI64PIDManDataObj();
    }
}
