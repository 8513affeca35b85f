/*
 * VAX variant of the CPU modes data object; construction is left entirely to the parent.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSVAXCPUModesDataObj extends VMSCPUModesDataObj
{
	public VMSVAXCPUModesDataObj()
	{
		super();
	}
}
