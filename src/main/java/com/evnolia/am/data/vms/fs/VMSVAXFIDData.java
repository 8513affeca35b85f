/*
 * VAX file-identifier data holder that hands its node and owning page-file data unchanged to the
 * shared superclass constructor.
 */
package com.evnolia.am.data.vms.fs;

import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.fs.VMSFIDData;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;

public class VMSVAXFIDData extends VMSFIDData {

	public VMSVAXFIDData(
		VMSVAXNode maNode,
		VMSPageFileData maPageFileData) {
			super (maNode, maPageFileData);
	}
	
} // end class
