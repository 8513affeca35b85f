/*
 * I64 variant of the processor-state data holder; it adds no members to its parent.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSI64ProcStateDataObj extends VMSProcStateDataObj {
    public VMSI64ProcStateDataObj() {
        super();
    }

} // VMSI64ProcStateDataObj
