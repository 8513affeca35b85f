/*
 * Subclass of VMSSaveCPUModesDataObj with no members; its constructor only calls super().
 */
package com.evnolia.am.data.vms.cpu;

public class VMSAlphaSaveCPUModesDataObj extends VMSSaveCPUModesDataObj 
{
    public VMSAlphaSaveCPUModesDataObj()
    {
        super();
    }
}
