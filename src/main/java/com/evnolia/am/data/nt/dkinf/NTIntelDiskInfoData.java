/*
 * Builds the disk-info stores for an NTIntelNode and supplies NTIntelDiskInfoDataObj as the
 * per-instance record that the inherited processNTCounters fills.
 */
package com.evnolia.am.data.nt.dkinf;

import com.evnolia.am.data.nt.NTCounterMultiDataDB;
import com.evnolia.am.data.nt.NTSaveDataDB;
import com.evnolia.am.old_data.nt.NTIntelNode;

public class NTIntelDiskInfoData extends NTDiskInfoData implements NTDiskInfoConstants {
    public NTIntelDiskInfoData(NTIntelNode node)
    {
        super(node);
        ntDiskInfoDB = new NTCounterMultiDataDB(6, "DISKINFO VALUE");
        ntDiskInfoDBBase = new NTCounterMultiDataDB(1, "DISKINFO BASE");
        ntDiskInfoDBSave = new NTSaveDataDB(10, "DISKINFO SAVE");
        // Runs only after all three stores exist, so non-null value and base stores are handed
        // over; the save store is used only by this class family.
        setNTCounterDBs(ntDiskInfoDB, ntDiskInfoDBBase);
    }

    public NTDiskInfoDataObj createDiskInfoDataObj(String maInstanceName)
    {
        return new NTIntelDiskInfoDataObj(maInstanceName);
    }
}
