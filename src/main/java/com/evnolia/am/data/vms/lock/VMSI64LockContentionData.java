/*
 * I64 flavour of the lock contention data, built on an I64 node; two overrides supply the I64
 * statistics object and the class name handed to the handler.
 */
package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.lock.VMSLockContentionData;

public class VMSI64LockContentionData
        extends VMSLockContentionData
{

    /**
     * Constructor
     * @param pNode pointer to the VMSI64Node
     */
    public VMSI64LockContentionData(VMSI64Node pNode)
    {
        super(pNode);
    }


    protected VMSLockContentionDataObj newVMSLockContentionDataObj(VMSNode pNode)
    {
        // The cast throws ClassCastException unless pNode is a VMSI64Node.
        return (new VMSI64LockContentionDataObj((VMSI64Node)pNode));
    }

    protected String getLeafClassForHandler()
    {
        return "VMSI64LockContentionData";
    }

}
