/*
 * VAX variant of the saved CPU modes data object, built only by the parent constructor.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSVAXSaveCPUModesDataObj extends VMSSaveCPUModesDataObj
{
	/**
	 * Constructor for VMSVAXSaveCPUModesDataObj.
	 */
	public VMSVAXSaveCPUModesDataObj()
	{
		super();
	}

}
