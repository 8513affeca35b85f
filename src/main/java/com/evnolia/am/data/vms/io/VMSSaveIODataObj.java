package com.evnolia.am.data.vms.io;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

public class VMSSaveIODataObj
extends VMSBaseSaveDataObj
{
    // Defines for all values we save
    public long	iDIORt;				// Direct i/o rate
    public long	iBIORt;				// Buffered i/o rate
    public long	iPIORt;				// Page i/o rate
    public int		iFilCt;				// Current number of open files
    public long	zCollectionCycle;

    /**
     * The elapsed ticks are the difference in uptime between the two records. calcVal also
     * receives the previous rate. The open file count comes from the current record only, for
     * example a limit of 100 with 60 remaining gives 40.
     */
    public synchronized void calcRateValues(VMSIODataObj pCurrObj, VMSIODataObj pLastObj)
    {
        // Calculate the rate for each of the stat items
        long iElapsedTicks = pCurrObj.iUptime - pLastObj.iUptime;

        iDIORt = calcVal(iElapsedTicks, iDIORt, pCurrObj.iDIOCt, pLastObj.iDIOCt);
        iBIORt = calcVal(iElapsedTicks, iBIORt, pCurrObj.iBIOCt, pLastObj.iBIOCt);
        iPIORt = calcVal(iElapsedTicks, iPIORt, pCurrObj.iPIOCt, pLastObj.iPIOCt);
        // Calculate files open
        iFilCt = pCurrObj.iFilLm - pCurrObj.iFilRem;
    }
}
