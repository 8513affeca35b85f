package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.vms.proc.VMSI64PIDManData;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.cpu.VMSCPUData;

/**
 * Manages data about a specified DEC VMS I64 system.
 *
 */
public class VMSI64CPUData extends VMSCPUData  {
    /**
    * Creates a new VMSI64CPUData instance.
    */
    public VMSI64CPUData(VMSI64Node aVMSI64Node, VMSI64PIDManData aVMSI64PIDManData) {
        // CPU number mask for VMS I64
        super(aVMSI64Node, aVMSI64PIDManData, (byte) 63);
        // Assigned after super() returns, so this I64 state counter replaces any object the base
        // constructor may have set.
        aProcStateDataObj = new VMSI64ProcStateDataObj();
    }
}
