/*
 * Alpha variant of the CPU-modes data holder; it adds no members to its parent.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSAlphaCPUModesDataObj extends VMSCPUModesDataObj
{

    public VMSAlphaCPUModesDataObj()
    { super(); }

} // VMSAlphaCPUModesDataObj
