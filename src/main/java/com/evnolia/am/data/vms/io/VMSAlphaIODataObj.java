/*
 * Subclasses VMSIODataObj without adding fields or behavior; the constructor only calls super.
 */
package com.evnolia.am.data.vms.io;

public class VMSAlphaIODataObj extends VMSIODataObj  {

	public VMSAlphaIODataObj() {
		super();
	}
}
