/*
 * Per-instance disk-info record created by NTAlphaDiskInfoData; it adds nothing to its parent.
 */
package com.evnolia.am.data.nt.dkinf;

public class NTAlphaDiskInfoDataObj extends NTDiskInfoDataObj {

    public NTAlphaDiskInfoDataObj(String instanceName)
    {
        super(instanceName);
    }
}
