/*
 * Builds the logical-disk stores for an NTIntelNode and supplies NTIntelLogicalDiskDataObj as the
 * record type for each instance name through createLogicalDiskDataObj.
 */
package com.evnolia.am.data.nt.ldisk;

import com.evnolia.am.data.nt.NTCounterMultiDataDB;
import com.evnolia.am.data.nt.NTSaveDataDB;
import com.evnolia.am.data.nt.NTSaveDataSortableDB;
import com.evnolia.am.old_data.nt.NTIntelNode;

public class NTIntelLogicalDiskData extends NTLogicalDiskData {
    public NTIntelLogicalDiskData(NTIntelNode node)
    {
        super(node);
        ntLogicalDiskDB = new NTCounterMultiDataDB(21, "LOGICAL DISK VALUE");
        ntLogicalDiskDBBase = new NTCounterMultiDataDB(7, "LOGICAL DISK BASE");
        // The sorted store takes no size; the six save stores that follow are all created with the
        // same size, 21, as the value store, and each is its own NTSaveDataDB instance.
        ntLogicalDiskDBSorted = new NTSaveDataSortableDB("LOGICAL DISK SORTED");
        workingLogicalDiskDB = new NTSaveDataDB(21, "LOGICAL DISK OBJ 1");
        activeLogicalDiskDB = new NTSaveDataDB(21, "LOGICAL DISK OBJ 2");
        pendingLogicalDiskDB = new NTSaveDataDB(21, "LOGICAL DISK OBJ 3");
        pending2LogicalDiskDB = new NTSaveDataDB(21, "LOGICAL DISK OBJ 4");
        oldLogicalDiskDB = new NTSaveDataDB(21, "LOGICAL DISK OBJ 5");
        prevLogicalDiskDB = new NTSaveDataDB(21, "LOGICAL DISK PREV");
    }

    public NTLogicalDiskDataObj createLogicalDiskDataObj(String maInstanceName)
    {
        return new NTIntelLogicalDiskDataObj(maInstanceName);
    }
}
