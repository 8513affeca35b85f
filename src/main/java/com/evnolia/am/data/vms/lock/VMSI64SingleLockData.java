package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.lock.VMSLockContentionData;
import com.evnolia.am.old_data.vms.lock.VMSSingleLockData;

public class VMSI64SingleLockData
        extends VMSSingleLockData
{
    /**
     * Constructor
     * @param pNode VMSI64Node
     * @param pLockTable VMSI64LockContentionData
     * @param pStats VMSLockContentionDataObj
     * @param pRSB long
     */
    public VMSI64SingleLockData(VMSI64Node pNode,
                                VMSI64LockContentionData pLockTable,
                                VMSLockContentionDataObj pStats,
                                long pRSB)
    {
        super(pNode,pLockTable, pStats, pRSB);
    }

    /**
     * Overridden method from VMSSingleLockData. This wrapper returns the appropriate VMSI64 leaf class
     * for this instance.
     *
     * @param pLockTable the lock table
     * @param pRSB the RSB, must not be 0
     * @return the new VMSI64SingleLockData
     */
    protected VMSSingleLockData createNonCoreSingleLockData(VMSNode pNode, VMSLockContentionData pLockTable, VMSLockContentionDataObj pStats, long pRSB)
    {
        // A zero RSB is rejected here. The casts require an I64 node and an I64 lock table, or
        // they throw ClassCastException.
        if (0 != pRSB)  {
            return (new VMSI64SingleLockData((VMSI64Node)pNode, (VMSI64LockContentionData) pLockTable, pStats, pRSB));
        }
        // This throws an Error rather than an Exception, so handlers that catch Exception will not
        // stop it.
        throw new Error("a non-core SingleLockData instance must have RSB != 0");
    }


    /**
     * Overridden method from VMSSingleLockData. This wrapper returns the appropriate VMSI64 leaf class
     * for this class within the hierarchy.
     *
     * @return the new VMSI64SingleLockDataObj
     */
    protected VMSSingleLockDataObj newVMSSingleLockDataObj()
    {
        // node is the inherited node field, passed on so the data object is bound to the same
        // node.
        return(new VMSI64SingleLockDataObj(node));

    }
}
