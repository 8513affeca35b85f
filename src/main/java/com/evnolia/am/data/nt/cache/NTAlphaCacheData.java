package com.evnolia.am.data.nt.cache;

import com.evnolia.am.data.nt.NTCounterDataConstants;
import com.evnolia.am.data.nt.NTCounterDataDB;
import com.evnolia.am.old_data.nt.NTAlphaNode;

/*******************************************************************************
*
* <p>NTAlphaCacheData: Handle Cache Data from Alpha NT nodes
*    <b>NOTE:</b>  See docs for <b>NTCounterDataDB</b> &
*    <b>NTCounterData</b> to understand data store of data</p>
**************************************************************/
public class NTAlphaCacheData extends NTCacheData implements NTCounterDataConstants {
	/**************************************************************************
	* <b>NTAlphaCacheData(Node)</b> - Create a NTAlphaCacheData object
	**************************************************************/
	public NTAlphaCacheData (NTAlphaNode node) {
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
