/*
 * Public fields for memory totals, percentages, current values, limits and unit labels; the
 * constructor ignores its node argument, so every field starts at its default.
 */
package com.evnolia.am.old_data.vms.mem;

import com.evnolia.am.data.vms.VMSNode;

public class VMSRADMemoryUpdateData {
    public long lMemory;

    public double dBadPgs;

    public double dPercentFree;
    public double dPercentUsed;
    public double dPercentModified;

    public double dIsFree;
    public double dIsInUse;
    public double dIsMfy;

    public double dLOFree;
    public double dHIInUse;
    public double dHIMfy;

    public String sUnit;
    public String sLongUnit;

    public VMSRADMemoryUpdateData( VMSNode vmsNode )
    {
    }
}
