/*
 * Holds one statistics sample. loadFromPacket stamps it with the response's absolute time and
 * reads five unsigned counters at fixed offsets from the record start, each held in a long. The
 * getters feed RmStatisticsSaveDataObj.calcRateValues, which compares two such samples.
 */
package com.evnolia.am.data.vms.rmdriver;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.lib.MgtDef;
import com.evnolia.am.lib.RmMgtDef;

public class RmStatisticsDataObj extends VMSBaseDataObj
	implements MgtDef, RmMgtDef 
{
	// values from the packet
	// only a few fields of the record are read
	
	private long 	zAbsTime;
	
	/**
	 * The trailing numbers are byte offsets within the record, matching those used in
	 * loadFromPacket; the counters are four bytes apart.
	 */
	private long 	zDroppedLocalCLists1;           //  68
	private long 	zDroppedLocalCLists2;           //  72
	private long 	zDroppedNetworkCResps;          //  76
	private long 	zDroppedLocalHellos;            //  80
	private long 	zDroppedRemoteHellos;           //  84
	
	// accessors
	////////////
	
	public long getAbsTime() {
		return zAbsTime;
	}

	public long getDroppedLocalCLists1() {
		return zDroppedLocalCLists1;
	}

	public long getDroppedLocalCLists2() {
		return zDroppedLocalCLists2;
	}

	public long getDroppedNetworkCResps() {
		return zDroppedNetworkCResps;
	}

	public long getDroppedLocalHellos() {
		return zDroppedLocalHellos;
	}

	public long getDroppedRemoteHellos() {
		return zDroppedRemoteHellos;
	}

	// packet operations
	////////////////////
	

	public void
	loadFromPacket(
		Packet packet,
		int    iOffset,
		long   absTime )
	{
		// Every record in one response gets the same time, because processMOResponse passes its
		// iAbsTime unchanged for each record.
		zAbsTime =             absTime;

		zDroppedLocalCLists1 =   packet.getUnsignedInt ( iOffset+ 68   );
		zDroppedLocalCLists2 =   packet.getUnsignedInt ( iOffset+ 72   );
		zDroppedNetworkCResps =  packet.getUnsignedInt ( iOffset+ 76   );
		zDroppedLocalHellos =    packet.getUnsignedInt ( iOffset+ 80   );
		zDroppedRemoteHellos =   packet.getUnsignedInt ( iOffset+ 84   );
	}	
}
