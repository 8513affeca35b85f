/*
 * VAX variant of the saved CPU data object, built only by the parent constructor.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSVAXSaveCPUDataObj extends VMSSaveCPUDataObj
{
	/**
	 * Constructor for VMSVAXSaveCPUDataObj.
	 */
	public VMSVAXSaveCPUDataObj()
	{
		super();
	}

}
