package com.evnolia.am.data.vms.disk;

/* VMSAlphaDiskIDDataObj.java
 * Data object for disk device data.
 */
public class VMSAlphaDiskIDDataObj extends VMSDiskIDDataObj
{
	/**
	 * Alpha type for disk ID objects; it adds nothing to its parent.
	 */
	public VMSAlphaDiskIDDataObj()
	{
		super();
	}
}
