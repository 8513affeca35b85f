package com.evnolia.am.data.vms.disk;

import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.disk.VMSDiskIDData;

/**
 *  VAX Implementation of VMSDiskIDData
 *  <br><br>
 *	@see com.evnolia.am.data.vms.disk.VMSVAXDiskManData
 *	@see com.evnolia.am.old_data.vms.disk.VMSDiskIDData
 **/
public class VMSVAXDiskIDData extends VMSDiskIDData {

	// constructor
	public VMSVAXDiskIDData ( VMSVAXNode fparentNode, VMSVAXDiskManData fdiskManData ) {
		// The parameter types keep a VAX node paired with VAX disk manager data.
		super ( fparentNode, fdiskManData ) ;
	}
}
