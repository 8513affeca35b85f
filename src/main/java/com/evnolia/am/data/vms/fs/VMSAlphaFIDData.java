/*
 * Alpha file-identifier data holder that passes its node and owning page-file data straight to the
 * shared superclass constructor.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.fs.VMSFIDData;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;

public class VMSAlphaFIDData extends VMSFIDData {

	public VMSAlphaFIDData(
		VMSAlphaNode maNode,
		VMSPageFileData maPageFileData) {
			super (maNode, maPageFileData);
	}

} // end class
