/*
 * Subclasses VMSIODataObj without adding fields or behavior; the constructor only calls super.
 */
package com.evnolia.am.data.vms.io;

public class VMSVAXIODataObj extends VMSIODataObj 
{

	public VMSVAXIODataObj() {
		super();
	}
}
