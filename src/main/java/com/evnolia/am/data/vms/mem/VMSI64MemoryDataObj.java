/*
 * Adds no fields or methods; all behavior comes from VMSMemoryDataObj.
 */
package com.evnolia.am.data.vms.mem;

public class VMSI64MemoryDataObj
	extends VMSMemoryDataObj
{
}
