/*
 * Alpha variant of the processor-state data holder; it adds no members to its parent.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSAlphaProcStateDataObj extends VMSProcStateDataObj
{
    public VMSAlphaProcStateDataObj ()
    {
        super();
    } // VMSAlphaProcStateDataObj
} // VMSAlphaProcStateDataObj
