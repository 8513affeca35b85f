package com.evnolia.am.data.nt.cache;

import com.evnolia.am.data.nt.NTCounterDataConstants;
import com.evnolia.am.data.nt.NTCounterDataDB;
import com.evnolia.am.old_data.nt.NTIntelNode;

/*******************************************************************************
*
* <p>NTIntelCacheData: Handle Cache Data from Intel NT nodes
*    <b>NOTE:</b>  See docs for <b>NTCounterDataDB</b> &
*    <b>NTCounterData</b> to understand data store of data</p>
**************************************************************/
public class NTIntelCacheData extends NTCacheData implements NTCounterDataConstants {
	/**************************************************************************
	* <b>NTIntelCacheData(Node)</b> - Create a NTIntelCacheData object
	**************************************************************/
	public NTIntelCacheData (NTIntelNode node) {
		// The base constructor only stores the node. The two tables must still be created here
		// before processData runs.
		super(node);
		// processData puts counters whose type has both 0x30000 bits into ntCacheDBBase and all
		// others into ntCacheDB.
		ntCacheDB = new NTCounterDataDB(27, "CACHE VALUE");
		ntCacheDBBase = new NTCounterDataDB(5, "CACHE BASE");
	}

	/**************************************************************************
	* <b>testEvents()</b> - test for events against real data
	**************************************************************/
	public void testEvents () {
	}

}
