/*
 * Alpha leaf of the single lock statistics object, passing its node straight to the superclass.
 */
package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.vms.VMSNode;

public class VMSAlphaSingleLockDataObj
        extends VMSSingleLockDataObj
{
    public VMSAlphaSingleLockDataObj(VMSNode pTouchNode)
    {
        super(pTouchNode);
    }
}
