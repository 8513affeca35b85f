package com.evnolia.am.data.vms.fs;

/**
 * Package-private, so only code in this package can create one.
 */
class VMSI64PageFileDataObj extends VMSPageFileDataObj {	
	
	
	
	public VMSI64PageFileDataObj() {
		super();
	}
	
	
	// Inherit everything from the super class
	
}
