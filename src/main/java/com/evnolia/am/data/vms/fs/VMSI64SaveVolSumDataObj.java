package com.evnolia.am.data.vms.fs;

/**
 * Adds no state. The -1 defaults come from VMSSaveVolSumDataObj.
 */
public class VMSI64SaveVolSumDataObj extends VMSSaveVolSumDataObj {
	
	
	/**
	 * Class constructor.
	 */
	public VMSI64SaveVolSumDataObj() {

		
	// Inherits all methods from the super class
	}
	
	
	// Inherit everything from the super class

}
