/*
 * Ties the disk manager data of an Alpha node to Alpha disk manager data objects through an
 * overridden factory method.
 */
package com.evnolia.am.data.vms.disk;

import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;

/**
 *  Alpha Implementation of VMSDiskManData
 *  <br><br>
 *	@see com.evnolia.am.old_data.vms.VMSAlphaNode
 *	@see com.evnolia.am.old_data.vms.disk.VMSDiskManData
 **/
public class VMSAlphaDiskManData extends VMSDiskManData {

	// constructor
	public VMSAlphaDiskManData( VMSAlphaNode fparentNode ) {
		super ( fparentNode ) ;
	}


	/**
	 * Final, so no subclass can swap in another object type for Alpha nodes.
	 */
	@Override
	protected final VMSDiskManDataObj newVMSDiskManDataObj() {
		return new VMSAlphaDiskManDataObj() ;
	}

}
