/*
 * Holds one RAD memory sample as 145 values read back to back from a packet. The index constants
 * name the first 17 system-wide slots and START_RAD_LIST, and the RAD_* constants supply four
 * indexes, 0 to 3, for per-RAD values.
 */
package com.evnolia.am.old_data.vms.mem;

import com.evnolia.am.data.Packet;

public class VMSRADMemoryDataObj {
    public static final int DATA_ARRAY_LENGTH = 145;
    public static final int WORDS_TO_COPY_FROM_PACKET = 145;

    public static final int MACHINE_UPTIME = 0;
    public static final int TOTAL_PHYSICAL_MEMORY_PAGE_COUNT = 1;
    public static final int PHYSICAL_MEMORY_PAGES_AVAILABLE_TO_PROCESS = 2;
    public static final int FREE_LIST_SIZE = 3;
    public static final int MODIFIED_LIST_SIZE = 4;
    public static final int RESIDENT_CODE_IMAGE_SIZE = 5;
    public static final int RESERVED_PAGE_COUNT = 6;
    public static final int SUCCESSFUL_POOL_EXPANSIONS = 7;
    public static final int FAILED_POOL_EXPANSIONS = 8;
    public static final int MAX_RADS = 9;
    public static final int SYSTEM_SPACE_REPLICATION_ENABLED = 10;
    public static final int USED_GALACTIC_SHARED_PAGES = 11;
    public static final int UNUSED_GALACTIC_SHARED_PAGES = 12;
    public static final int READONLY_GLOBAL_PAGES = 13;
    public static final int UNUSED1 = 14;
    public static final int UNUSED2 = 15;
    public static final int UNUSED3 = 16;
    public static final int START_RAD_LIST = 17;

    public static final int RAD_FREE_LIST = 0;
    public static final int RAD_MODIFIED_LIST = 1;
    public static final int RAD_NONPAGED_POOL = 2;
    public static final int RAD_FREE_NONPAGED_POOL = 3;


    /**
     * Entries 0 to 16 follow the named constants; entries from START_RAD_LIST onward hold the RAD
     * list.
     */
    public long[] aData;
    
    // set once data has been loaded from a packet
    public boolean bDataAvailable;
    {
        aData = new long[DATA_ARRAY_LENGTH];
        bDataAvailable = false;
    }

    public int loadFromPacket(Packet packet, int iOffset) {
        int i;

        // Reading starts at the given absolute position and takes the values in order, filling all
        // 145 entries.
        packet.position(iOffset);
        for(i=0; i<WORDS_TO_COPY_FROM_PACKET; i++) {
            aData[i] = packet.getUnsignedInt();
        }
        bDataAvailable = true;

        // Always returns 0.
        return 0;
    }

}
