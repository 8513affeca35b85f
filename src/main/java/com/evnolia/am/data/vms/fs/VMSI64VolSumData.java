/*
 * I64 volume-summary data whose constructor only forwards the node and its disk-manager data to
 * the shared superclass.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.data.vms.disk.VMSI64DiskManData;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.fs.VMSVolSumData;

public class VMSI64VolSumData extends VMSVolSumData {
	public VMSI64VolSumData(VMSI64Node node, VMSI64DiskManData diskManData) {
		super(node, diskManData);

	}

} // end class
