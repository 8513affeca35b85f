/*
 * Per-instance disk-info record created by NTIntelDiskInfoData; it adds nothing to its parent.
 */
package com.evnolia.am.data.nt.dkinf;

public class NTIntelDiskInfoDataObj extends NTDiskInfoDataObj {

    public NTIntelDiskInfoDataObj(String instanceName)
    {
        super(instanceName);
    }
}
