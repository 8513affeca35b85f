/*
 * Intel and Alpha subclasses differ only in the node type they accept and the per-disk object type
 * they create. For the Alpha node, the constructor builds every database that NTPhysicalDiskData
 * fills, rotates and reads, and the factory supplies Alpha per-disk objects. processNTCounters
 * dereferences these fields, so they are assigned here, apart from the save reference that
 * setDataDB fills later.
 */
package com.evnolia.am.data.nt.pdisk;

import com.evnolia.am.data.nt.NTCounterMultiDataDB;
import com.evnolia.am.data.nt.NTSaveDataDB;
import com.evnolia.am.data.nt.NTSaveDataSortableDB;
import com.evnolia.am.old_data.nt.NTAlphaNode;

public class NTAlphaPhysicalDiskData extends NTPhysicalDiskData {
	
	public NTAlphaPhysicalDiskData( NTAlphaNode node ) {
		super(node);


		// The value database and the six save databases get the same size argument; the base
		// database gets a smaller one.
		ntPhysicalDiskDB = new NTCounterMultiDataDB( 19, "PHYSICAL DISK VALUE" );
		ntPhysicalDiskDBBase =
				new NTCounterMultiDataDB( 6, "PHYSICAL DISK BASE" );
		ntPhysicalDiskDBSorted = new NTSaveDataSortableDB( "PHYSICAL DISK SORTED" );
		workingPhysicalDiskDB = new NTSaveDataDB(19, "PHYSICAL DISK SAVE 1");
		activePhysicalDiskDB = new NTSaveDataDB(19, "PHYSICAL DISK SAVE 2");
		pendingPhysicalDiskDB = new NTSaveDataDB(19, "PHYSICAL DISK SAVE 3");
		pending2PhysicalDiskDB = new NTSaveDataDB(19, "PHYSICAL DISK SAVE 4");
		oldPhysicalDiskDB = new NTSaveDataDB(19, "PHYSICAL DISK SAVE 5");
		prevPhysicalDiskDB = new NTSaveDataDB(19, "PHYSICAL DISK PREV");

	}

	/**
	 * The base class calls this when an instance has no object yet in the old or previous-counter
	 * database.
	 */
	public NTPhysicalDiskDataObj createPhysicalDiskDataObj( String maInstanceName ) {
		return new NTAlphaPhysicalDiskDataObj( maInstanceName );
	}

}
