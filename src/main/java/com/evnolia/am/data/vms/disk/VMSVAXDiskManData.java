/*
 * Ties the disk manager data of a VAX node to VAX disk manager data objects through an overridden
 * factory method.
 */
package com.evnolia.am.data.vms.disk;

import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;

/**
 *  VAX Implementation of VMSDiskManData
 *  <br><br>
 *	@see com.evnolia.am.old_data.vms.VMSVAXNode
 *	@see com.evnolia.am.old_data.vms.disk.VMSDiskManData
 **/
public class VMSVAXDiskManData extends VMSDiskManData {

	// constructor
	public VMSVAXDiskManData( VMSVAXNode fparentNode ) {
		super ( fparentNode ) ;
	}


	/**
	 * Final, so no subclass can change the object type made for VAX nodes.
	 */
	@Override
	protected final VMSDiskManDataObj newVMSDiskManDataObj() {
		return new VMSVAXDiskManDataObj() ;
	}
}
