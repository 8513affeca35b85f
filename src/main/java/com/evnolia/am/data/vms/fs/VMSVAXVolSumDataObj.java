/*
 * Subclasses VMSVolSumDataObj unchanged; its only constructor just runs the parent's no-argument
 * constructor.
 */
package com.evnolia.am.data.vms.fs;

public class VMSVAXVolSumDataObj extends VMSVolSumDataObj {

	public VMSVAXVolSumDataObj() {
		super();
	}

}
