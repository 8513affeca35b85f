/*
 * Subclasses VMSSaveVolSumDataObj unchanged; its only constructor just runs the parent's
 * no-argument constructor.
 */
package com.evnolia.am.data.vms.fs;

public class VMSVAXSaveVolSumDataObj extends VMSSaveVolSumDataObj {
	public VMSVAXSaveVolSumDataObj()
	{
		super();
	}
}
