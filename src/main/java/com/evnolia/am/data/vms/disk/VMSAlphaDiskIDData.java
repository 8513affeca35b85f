package com.evnolia.am.data.vms.disk;

import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.disk.VMSDiskIDData;

/**
 *  Alpha Implementation of VMSDiskIDData
 *  <br><br>
 *	@see com.evnolia.am.data.vms.disk.VMSAlphaDiskManData
 *	@see com.evnolia.am.old_data.vms.disk.VMSDiskIDData
 **/
public class VMSAlphaDiskIDData extends VMSDiskIDData {

	// constructor
	public VMSAlphaDiskIDData ( VMSAlphaNode fparentNode, VMSAlphaDiskManData fdiskManData ) {
		// The parameter types keep an Alpha node paired with Alpha disk manager data.
		super ( fparentNode, fdiskManData ) ;
	}


}
