/*
 * Holds saved circuit state. calcRateValues subtracts the earlier snapshot's time and keeps
 * nothing.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

public class CircuitSaveDataObj extends VMSBaseSaveDataObj {

    public synchronized void calcRateValues(CircuitDataObj is, CircuitDataObj was) {
        long iElapsedTicks = is.getAbsTime() - was.getAbsTime();
    }

}
