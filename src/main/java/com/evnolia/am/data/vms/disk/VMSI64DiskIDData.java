package com.evnolia.am.data.vms.disk;

import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.disk.VMSDiskIDData;

/**
 *  I64 Implementation of VMSDiskIDData
 *  <br><br>
 *	@see com.evnolia.am.data.vms.disk.VMSI64DiskManData
 *	@see com.evnolia.am.old_data.vms.disk.VMSDiskIDData
 **/
public class VMSI64DiskIDData extends VMSDiskIDData {

	// constructor
	public VMSI64DiskIDData ( VMSI64Node fparentNode, VMSI64DiskManData fdiskManData ) {
		// The parameter types keep an I64 node paired with I64 disk manager data.
		super ( fparentNode, fdiskManData ) ;
	}


}
