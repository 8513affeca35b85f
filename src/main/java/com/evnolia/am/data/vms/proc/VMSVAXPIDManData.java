package com.evnolia.am.data.vms.proc;

import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;

public class VMSVAXPIDManData extends VMSPIDManData {
    /** Constructor with reference to node instance that owns this object.
     */
    public VMSVAXPIDManData(VMSVAXNode maNode) {
        super (maNode);
    }


    /**
     * Makes this handler's per-process-ID objects VAX objects, so the VAX packet layout is used
     * for them.
     */
    @Override
    protected final VMSPIDManDataObj newVMSPIDManDataObj() {
        return new VMSVAXPIDManDataObj();
    }

}
