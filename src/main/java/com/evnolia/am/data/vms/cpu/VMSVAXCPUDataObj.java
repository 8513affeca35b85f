/*
 * VAX variant of the CPU data object, with no behaviour beyond its parent's default construction.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSVAXCPUDataObj extends VMSCPUDataObj
{
	public VMSVAXCPUDataObj()
	{
		super();
	}
}
