/*
 * I64 file-identifier data holder that passes its node and owning page-file data unchanged to the
 * shared superclass constructor.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.fs.VMSFIDData;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;

public class VMSI64FIDData extends VMSFIDData {

	public VMSI64FIDData(
		VMSI64Node maNode,
		VMSPageFileData maPageFileData) {
			super (maNode, maPageFileData);
	}


} // end class
