/*
 * Subclass of VMSSCASumDataObj whose constructor only calls the parent constructor.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSVAXSCASumDataObj extends com.evnolia.am.data.vms.clu.hw.VMSSCASumDataObj
{

	 public VMSVAXSCASumDataObj()
	 {
	   super();
	 }
}
