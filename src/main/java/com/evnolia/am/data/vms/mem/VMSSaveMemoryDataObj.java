package com.evnolia.am.data.vms.mem;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

public
class VMSSaveMemoryDataObj extends VMSBaseSaveDataObj {

  // raw rate values
  public long iTotalRt  = -1;
  public long iHardRt   = -1;

  public long zCollectionCycle; // collection cycle size

  public
  VMSSaveMemoryDataObj() {
    super();
  }

    /**
     * Method: calcRateValues()
     * Calculates the fault rates from the current and previous records.
     */
    public synchronized
    void calcRateValues(VMSMemoryDataObj is, VMSMemoryDataObj was) {
      // Both fault rates share one elapsed-time delta, e.g. iPTime 1500 now and 1000 before gives
      // 500.
      long iPTimeDeltas = is.iPTime - was.iPTime;
      iTotalRt = calcVal(iPTimeDeltas, iTotalRt, is.iFaults,   was.iFaults);
      iHardRt = calcVal(iPTimeDeltas, iHardRt, is.iFaultIO,  was.iFaultIO);
    } // calcRateValues()

}
