/*
 * Per-instance logical-disk record created by NTAlphaLogicalDiskData; it adds nothing to its
 * parent.
 */
package com.evnolia.am.data.nt.ldisk;

public class NTAlphaLogicalDiskDataObj extends NTLogicalDiskDataObj {

    public NTAlphaLogicalDiskDataObj(String instanceName)
    {
        super(instanceName);
    }
}
