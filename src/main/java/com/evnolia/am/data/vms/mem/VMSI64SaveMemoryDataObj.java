/*
 * Adds no fields or methods; all behavior comes from VMSSaveMemoryDataObj.
 */
package com.evnolia.am.data.vms.mem;

public class VMSI64SaveMemoryDataObj
   extends VMSSaveMemoryDataObj
{
}
