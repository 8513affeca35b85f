/*
 * Subclass of VMSSaveMemoryDataObj that declares no members, so it behaves exactly like its
 * parent.
 */
package com.evnolia.am.data.vms.mem;

public class VMSAlphaSaveMemoryDataObj extends VMSSaveMemoryDataObj
{
}
