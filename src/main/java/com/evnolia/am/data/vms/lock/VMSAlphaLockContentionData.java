/*
 * Alpha flavour of the lock contention data, built on an Alpha node; two overrides supply the
 * Alpha statistics object and the class name handed to the handler.
 */
package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.lock.VMSLockContentionData;

public class VMSAlphaLockContentionData
        extends VMSLockContentionData
{

    /**
     * Constructor
     * @param pNode pointer to the VMSAlphaNode
     */
    public VMSAlphaLockContentionData(VMSAlphaNode pNode)
    {
        super(pNode);
    }


    protected VMSLockContentionDataObj newVMSLockContentionDataObj(VMSNode pNode)
    {
        // The cast throws ClassCastException unless pNode is a VMSAlphaNode.
        return (new VMSAlphaLockContentionDataObj((VMSAlphaNode)pNode));
    }

    protected String getLeafClassForHandler()
    {
        return "VMSAlphaLockContentionData";
    }

}
