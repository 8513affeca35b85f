/*
 * I64 leaf of the single lock statistics object, passing its node to the superclass.
 */
package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.vms.VMSNode;

public class VMSI64SingleLockDataObj
        extends VMSSingleLockDataObj
{
    public VMSI64SingleLockDataObj(VMSNode pTouchNode)
    {
        super(pTouchNode);
    }
}
