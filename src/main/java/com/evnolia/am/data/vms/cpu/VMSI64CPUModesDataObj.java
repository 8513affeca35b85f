/*
 * I64 variant of the CPU-modes data holder; it adds no members to its parent.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSI64CPUModesDataObj extends VMSCPUModesDataObj {

    public VMSI64CPUModesDataObj() {
        super();
    }

} // VMSI64CPUModesDataObj
