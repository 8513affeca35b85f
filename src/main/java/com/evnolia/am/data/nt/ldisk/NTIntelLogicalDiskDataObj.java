/*
 * Per-instance logical-disk record created by NTIntelLogicalDiskData; it adds nothing to its
 * parent.
 */
package com.evnolia.am.data.nt.ldisk;

public class NTIntelLogicalDiskDataObj extends NTLogicalDiskDataObj {
    public NTIntelLogicalDiskDataObj(String instanceName)
    {
        super(instanceName);
    }
}
