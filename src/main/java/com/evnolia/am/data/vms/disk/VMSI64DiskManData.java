/*
 * Ties the disk manager data of an I64 node to I64 disk manager data objects through an overridden
 * factory method.
 */
package com.evnolia.am.data.vms.disk;

import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;

/**
 *  I64 Implementation of VMSDiskManData
 *  <br><br>
 *	@see com.evnolia.am.old_data.vms.VMSI64Node
 *	@see com.evnolia.am.old_data.vms.disk.VMSDiskManData
 **/
public class VMSI64DiskManData extends VMSDiskManData {

	// constructor
	public VMSI64DiskManData( VMSI64Node fparentNode ) {
		super ( fparentNode ) ;
	}


	/**
	 * Final, so no subclass can change the object type made for I64 nodes.
	 */
	@Override
	protected final VMSDiskManDataObj newVMSDiskManDataObj() {
		return new VMSI64DiskManDataObj() ;
	}
}
