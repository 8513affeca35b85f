package com.evnolia.am.data.vms.lock;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.lock.VMSLockContentionData;
import com.evnolia.am.old_data.vms.lock.VMSSingleLockData;

public class VMSAlphaSingleLockData
        extends VMSSingleLockData
{
    /**
     * Constructor
     * @param pNode VMSAlphaNode
     * @param pLockTable VMSAlphaLockContentionData
     * @param pStats VMSLockContentionDataObj
     * @param pRSB long
     */
    public VMSAlphaSingleLockData(VMSAlphaNode pNode,
                                  VMSAlphaLockContentionData pLockTable,
                                  VMSLockContentionDataObj pStats,
                                  long pRSB)
    {
        super(pNode,pLockTable, pStats, pRSB);
    }

    /**
     * Overridden method from VMSSingleLockData. This wrapper returns the appropriate VMSAlpha leaf class 
     * for this instance.
     *
     * @param pLockTable the lock table
     * @param pRSB the RSB, must not be 0
     * @return the new VMSAlphaSingleLockData
     */
    protected VMSSingleLockData createNonCoreSingleLockData(VMSNode pNode, VMSLockContentionData pLockTable, VMSLockContentionDataObj pStats, long pRSB)
    {
        // A zero RSB is rejected here. The casts require an Alpha node and an Alpha lock table, or
        // they throw ClassCastException.
        if (0 != pRSB)  {
            return (new VMSAlphaSingleLockData((VMSAlphaNode)pNode, (VMSAlphaLockContentionData) pLockTable, pStats, pRSB));
        }
        // This throws an Error rather than an Exception, so handlers that catch Exception will not
        // stop it.
        throw new Error("a non-core SingleLockData instance must have RSB != 0");
    }


    /**
     * Overridden method from VMSSingleLockData. This wrapper returns the appropriate VMSAlpha leaf class
     * for this class within the hierarchy.
     *
     * @return the new VMSAlphaSingleLockDataObj
     */
    protected VMSSingleLockDataObj newVMSSingleLockDataObj()
    {
        // node is the inherited node field, passed on so the data object is bound to the same
        // node.
        return(new VMSAlphaSingleLockDataObj(node));

    }
}
