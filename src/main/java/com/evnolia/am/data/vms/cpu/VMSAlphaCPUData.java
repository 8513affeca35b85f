package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.vms.proc.VMSAlphaPIDManData;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.cpu.VMSCPUData;

/**
 * Manages data about a specified DEC VMS Alpha system.
 *
 */
public class VMSAlphaCPUData extends VMSCPUData  {
    /**
    * Creates a new VMSAlphaCPUData instance.
    */
    public VMSAlphaCPUData(VMSAlphaNode aVMSAlphaNode, VMSAlphaPIDManData aVMSAlphaPIDManData) {
        // CPU number mask for VMS Alpha
        super(aVMSAlphaNode, aVMSAlphaPIDManData, (byte) 63);
        // Assigned after super() returns, so this Alpha state counter replaces any object the base
        // constructor may have set.
        aProcStateDataObj = new VMSAlphaProcStateDataObj();
    }
}
