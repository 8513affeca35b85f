/*
 * Subclasses VMSSaveIODataObj without adding fields or behavior; the constructor only calls super.
 */
package com.evnolia.am.data.vms.io;

public class VMSVAXSaveIODataObj extends VMSSaveIODataObj
{
		
	public VMSVAXSaveIODataObj()  {
		super();
	}
}
