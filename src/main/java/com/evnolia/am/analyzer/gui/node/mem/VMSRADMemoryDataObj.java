package com.evnolia.am.analyzer.gui.node.mem;

/**
 * Holds one reply: 145 values indexed by the constants below. RAD lists begin at index 17 and are
 * addressed by offsets 0 to 3.
 */
public class VMSRADMemoryDataObj
{

	public static final int DATA_ARRAY_LENGTH = 145;						// length of array within object
	/**
	 * Must not exceed DATA_ARRAY_LENGTH, or loadFromPacket writes past the end of aData.
	 */
	public static final int WORDS_TO_COPY_FROM_PACKET = 145;				// number of items copied from the packet

	// indices into aData[] for commonly accessed values
	public static final int MACHINE_UPTIME = 0;
	public static final int TOTAL_PHYSICAL_MEMORY_PAGE_COUNT = 1;
	public static final int PHYSICAL_MEMORY_PAGES_AVAILABLE_TO_PROCESS = 2;
	public static final int FREE_LIST_SIZE = 3;
	public static final int MODIFIED_LIST_SIZE = 4;
	public static final int RESIDENT_CODE_IMAGE_SIZE = 5;
	public static final int RESERVED_PAGE_COUNT = 6;
	public static final int SUCCESSFUL_POOL_EXPANSIONS = 7;					// successful nonpaged pool expansions
	public static final int FAILED_POOL_EXPANSIONS = 8;						// failed nonpaged pool expansions
	public static final int MAX_RADS = 9;
	public static final int SYSTEM_SPACE_REPLICATION_ENABLED  = 10;
	public static final int USED_GALACTIC_SHARED_PAGES = 11;
	public static final int UNUSED_GALACTIC_SHARED_PAGES = 12;
	public static final int READONLY_GLOBAL_PAGES = 13;
	public static final int UNUSED1 = 14;
	public static final int UNUSED2 = 15;
	public static final int UNUSED3 = 16;
	public static final int START_RAD_LIST = 17;							// start of first RAD list
	public static final int RAD_FREE_LIST = 0;								// offsets within a RAD list
	public static final int RAD_MODIFIED_LIST = 1;
	public static final int RAD_NONPAGED_POOL = 2;
	public static final int RAD_FREE_NONPAGED_POOL = 3;

	/**
	 * long leaves room for a full unsigned 32-bit value, up to 4294967295.
	 */
	public long[] aData = new long[DATA_ARRAY_LENGTH];
	public boolean bDataAvailable = false;
	com.evnolia.am.lib.util.BufferConvert bC = new com.evnolia.am.lib.util.BufferConvert();

	/**
	 * RADMemData constructor. Clears the data array.
	 */
	public VMSRADMemoryDataObj()
	{
		for (int ii = 0; ii < DATA_ARRAY_LENGTH; ii++)
			aData[ii] = 0;
	}

	/**
	 * loadFromPacket() method is called by the process data method in VMSRADMemoryData to load the data objects from the packets.
	 */
	public int	loadFromPacket(com.evnolia.am.data.Packet aPacket, int iStartOffset)
	{
		// Reads 145 * 4 = 580 bytes; starting at offset 42, the buffer must hold at least 622
		// bytes.
		int iOffset = iStartOffset;
		for (int ii = 0; ii < WORDS_TO_COPY_FROM_PACKET; ii++)
		{
			aData[ii] = bC.getUnsignedInt(aPacket.buffer, iOffset);
			iOffset += 4;
		}
		// The flag is never cleared here, so once set it stays true. The return value is always 0.
		bDataAvailable = true;
		return 0;
	}
}
