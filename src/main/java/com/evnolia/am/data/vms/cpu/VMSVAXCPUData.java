package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.vms.proc.VMSVAXPIDManData;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.cpu.VMSCPUData;

/**
 * Manages data about a specified DEC VMS VAX system.
 *
 */
public class VMSVAXCPUData extends VMSCPUData {

    /**
    * Creates a new VMSVAXCPUData instance.
    */
    public VMSVAXCPUData(VMSVAXNode aVMSVAXNode, VMSVAXPIDManData aVMSVAXPIDManData) {
        // CPU number mask for VMS VAX
        super(aVMSVAXNode, aVMSVAXPIDManData, (byte) 31);
        // VAX uses mask 31, five bits, where Alpha and I64 use 63, six bits. The state counter is
        // set after super() so the VAX type is used.
        aProcStateDataObj = new VMSVAXProcStateDataObj();
    }

}
