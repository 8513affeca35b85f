package com.evnolia.am.data.vms.disk;

/* VMSVAXDiskIDDataObj.java
 * Data object for disk device data.
 */
public class VMSVAXDiskIDDataObj extends VMSDiskIDDataObj
{
	/**
	 * VAX type for disk ID objects; it adds nothing to its parent.
	 */
	public VMSVAXDiskIDDataObj()
	{
		super();
	}
}
