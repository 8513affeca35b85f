/*
 * Sets up the Intel node's processor handler with its own stores: a value database, a base
 * database, a save database and a sortable view. It also supplies Intel-typed per-instance data
 * objects. The constructor fills these inherited fields only after super(node) returns, so they
 * are still unset while the superclass constructor runs.
 */
package com.evnolia.am.data.nt.cpu;

import com.evnolia.am.data.nt.NTCounterDataConstants;
import com.evnolia.am.data.nt.NTCounterMultiDataDB;
import com.evnolia.am.data.nt.NTSaveDataDB;
import com.evnolia.am.data.nt.NTSaveDataSortableDB;
import com.evnolia.am.old_data.nt.NTIntelNode;

/*******************************************************************************
*
* <p>NTIntelProcessorData: Handle Processor Data from Intel NT nodes
*    <b>NOTE:</b>  See docs for <b>NTCounterDataDB</b> &
*    <b>NTCounterData</b> to understand data store of data</p>
**************************************************************/
public class NTIntelProcessorData extends NTProcessorData implements NTCounterDataConstants {
	/**************************************************************************
	* <b>NTIntelProcessorData(Node)</b> - Create a NTIntelProcessorData object
	**************************************************************/
	public NTIntelProcessorData (NTIntelNode node) {
		super(node);
		ntProcessorDB = new NTCounterMultiDataDB(10, "PROCESSOR VALUE");
		ntProcessorDBBase = new NTCounterMultiDataDB(1, "PROCESSOR BASE");
		ntProcessorDBSave = new NTSaveDataDB(10, "PROCESSOR SAVE");
		// The sorted view starts empty and reports 0 instances until loadDB is given a save
		// database.
		ntProcessorDBSorted = new NTSaveDataSortableDB("PROCESSOR SORTED");
	}

	@Override
	public NTProcessorDataObj createProcessorDataObj(String maInstanceName) {
		return new NTIntelProcessorDataObj(maInstanceName);
	}

}
