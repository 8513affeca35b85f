/*
 * Subclass of VMSCDTObj that declares no fields or methods of its own.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSVAXCDTObj extends com.evnolia.am.data.vms.clu.hw.VMSCDTObj
{
    public VMSVAXCDTObj()
    {
    }

}
