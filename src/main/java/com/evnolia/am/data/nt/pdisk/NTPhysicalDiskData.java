/*
 * Converts cumulative NT physical-disk counters from packets into per-disk percentages, averages
 * and rates, and serves the results to readers. processData registers the value and base counter
 * databases with NTBaseData, runs its processing, then rotates the save databases.
 * processNTCounters fills the working database, taking deltas against per-disk raw values kept in
 * prevPhysicalDiskDB and against the perf time saved by the prior call. Readers first call
 * setDataDB, which points the save reference at the active database. loadDataDB then copies that
 * into the sorted database, which the sort, cursor and index getters read.
 */
package com.evnolia.am.data.nt.pdisk;

import com.evnolia.am.config.event.NTConfigurationEventObj;
import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.nt.NTBaseData;
import com.evnolia.am.data.nt.NTCounterData;
import com.evnolia.am.data.nt.NTCounterMultiDataDB;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.nt.NTSaveDataDB;
import com.evnolia.am.data.nt.NTSaveDataSortableDB;

import java.util.Enumeration;

public abstract class NTPhysicalDiskData extends NTBaseData {
	
	/**
	 * Header timestamp from the last processNTCounters call.
	 */
	protected long saveTimestamp;
	/**
	 * Perf time of the last processed packet; it starts at zero, so the first interval spans the
	 * whole perf time.
	 */
	protected long saveSystemPerfTime;

	/**
	 * Raw counter values per instance; processData registers them with the base class and
	 * processNTCounters iterates them.
	 */
	protected NTCounterMultiDataDB ntPhysicalDiskDB;
	/**
	 * Base counter values, registered alongside the value database in processData.
	 */
	protected NTCounterMultiDataDB ntPhysicalDiskDBBase;
	/**
	 * Snapshot that the readers use; it is null until setDataDB runs, so getInstances and the
	 * name-keyed getters throw NullPointerException before then.
	 */
	protected NTSaveDataDB ntPhysicalDiskDBSave;
	/**
	 * Sortable copy filled by loadDataDB; the cursor and index getters read it.
	 */
	protected NTSaveDataSortableDB ntPhysicalDiskDBSorted;

	/**
	 * Cursor object set by getNextInstanceName and read by the no-argument getters; it is null
	 * before the first call and after the cursor is exhausted.
	 */
	private NTPhysicalDiskDataObj diskDataObj;

	/**
	 * Five databases rotated by rotateDataDBs: processNTCounters fills working, readers take
	 * active, and objects from old are reused for the next fill.
	 */
	protected NTSaveDataDB workingPhysicalDiskDB;
	protected NTSaveDataDB activePhysicalDiskDB;
	protected NTSaveDataDB pendingPhysicalDiskDB;
	protected NTSaveDataDB pending2PhysicalDiskDB;
	protected NTSaveDataDB oldPhysicalDiskDB;
	/**
	 * Raw counter values from the previous packet for each disk, used as the delta baseline;
	 * rotateDataDBs never touches it, so baselines carry across cycles.
	 */
	protected NTSaveDataDB prevPhysicalDiskDB;
	/**
	 * Latest object for an instance whose name starts with _Total; null until one is processed.
	 */
	protected NTPhysicalDiskDataObj totalPhysicalDiskDataObj = null;

	public NTPhysicalDiskData( NTNode node ) {
		super(node);
	}

	/**
	 * After processing, publishes the _Total transfer rate into the node summary; the value is 0
	 * if no _Total instance has been seen.
	 */
	public void cascadeProcessData( Packet maPacket ) {
		processData( maPacket );
		node.getResourceNodeSummaryData().dDIO = getAllDiskTransfersPerSec();
	}

	public void processNTCounters( Packet packet ) {

		long timestamp = packet.getNTXMITHeaderTimestamp();
		long lSystemPerfTime = packet.getNTXMITHeaderSystemPerfTime();
		long lSystemPerfFreq = packet.getNTXMITHeaderSystemPerfFreq();
		// Elapsed ticks divided by ticks per second gives seconds, e.g. 20,000,000 ticks at
		// 10,000,000 per second is 2.0 s; this is floating-point division, so a zero frequency
		// yields an infinite or NaN value rather than an exception.
		long deltaSystemPerfTime = lSystemPerfTime - saveSystemPerfTime;
		double dIntervalSeconds = ( double ) deltaSystemPerfTime / lSystemPerfFreq;

		// Every instance in the value database gets an object, even one with none of the handled
		// counters.
		Enumeration instKey = ntPhysicalDiskDB.instanceKeys();

		while ( instKey.hasMoreElements() ) {
			String sInstanceName = ( String ) instKey.nextElement();
			// A disk with no previous counters is measured over the whole perf time, as on the
			// first packet, since its deltas are taken against zero.
			double dSystemPerfSeconds = ( prevPhysicalDiskDB.getInstance( sInstanceName ) == null )
					? ( double ) lSystemPerfTime / lSystemPerfFreq : dIntervalSeconds;
			// Reuses the object this instance had in the old database, so a counter absent from
			// this packet leaves that field at its earlier value; otherwise the subclass factory
			// makes a fresh one.
			NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) oldPhysicalDiskDB
					.getInstance( sInstanceName );
			if ( diskDataObj == null ) {
				diskDataObj = createPhysicalDiskDataObj( sInstanceName );
			}

			Enumeration counterEnum = ntPhysicalDiskDB.counterElements( sInstanceName );

			while ( counterEnum.hasMoreElements() ) {
				NTCounterData ntCounterData = ( NTCounterData ) counterEnum.nextElement();

				int iCounterValue;
				NTPhysicalDiskDataObj prevDiskDataObj;
				long lCounterValue;
				long lDeltaCounterValue;
				double dPercentageValue;
				double dRateValue;

				// Rates and percentages are computed from the delta against the previous sample
				switch ( ntCounterData.getCounterID() ) {
					// An instantaneous value, stored without any delta.
					case DataConstants.NT_COUNTER_CURRENT_DISK_QUEUE_LENGTH:
						iCounterValue = ( int ) ntCounterData.getCounterValue();
						diskDataObj.setCurDiskQueueLen( iCounterValue );
						break;
					case DataConstants.NT_COUNTER_PCT_DISK_TIME:
						// Each delta case looks up this instance's baseline, and on first use
						// creates and stores one so that the next packet has a value to subtract.
						prevDiskDataObj = ( NTPhysicalDiskDataObj ) prevPhysicalDiskDB
								.getInstance( sInstanceName );
						if ( prevDiskDataObj == null ) {
							prevDiskDataObj = createPhysicalDiskDataObj( sInstanceName );
							prevPhysicalDiskDB.putInstance( sInstanceName, prevDiskDataObj );
						}

						lCounterValue = ntCounterData.getCounterValue();
						lDeltaCounterValue = lCounterValue - prevDiskDataObj.getPrevPctDiskTimeCounter();
						// Delta ticks over elapsed ticks as a percent, e.g. 5,000,000 over 1 s at
						// 10,000,000 per second gives 50.0.
						dPercentageValue =
								( lDeltaCounterValue) / (dSystemPerfSeconds * lSystemPerfFreq) * 100.0;
						diskDataObj.setPctDiskTime( dPercentageValue );
						// The raw value, not the percentage, becomes the next baseline.
						prevDiskDataObj.setPrevPctDiskTimeCounter( lCounterValue );
						break;
					case DataConstants.NT_COUNTER_PCT_DISK_READ_TIME:
						prevDiskDataObj = ( NTPhysicalDiskDataObj ) prevPhysicalDiskDB
								.getInstance( sInstanceName );
						if ( prevDiskDataObj == null ) {
							prevDiskDataObj = createPhysicalDiskDataObj( sInstanceName );
							prevPhysicalDiskDB.putInstance( sInstanceName, prevDiskDataObj );
						}

						lCounterValue = ntCounterData.getCounterValue();
						lDeltaCounterValue = lCounterValue - prevDiskDataObj.getPrevPctDiskReadTimeCounter();
						dPercentageValue =
								( lDeltaCounterValue) / (dSystemPerfSeconds * lSystemPerfFreq) * 100.0;
						diskDataObj.setPctDiskReadTime( dPercentageValue );
						prevDiskDataObj.setPrevPctDiskReadTimeCounter( lCounterValue );
						break;
					case DataConstants.NT_COUNTER_PCT_DISK_WRITE_TIME:
						prevDiskDataObj = ( NTPhysicalDiskDataObj ) prevPhysicalDiskDB
								.getInstance( sInstanceName );
						if ( prevDiskDataObj == null ) {
							prevDiskDataObj = createPhysicalDiskDataObj( sInstanceName );
							prevPhysicalDiskDB.putInstance( sInstanceName, prevDiskDataObj );
						}

						lCounterValue = ntCounterData.getCounterValue();
						lDeltaCounterValue = lCounterValue - prevDiskDataObj.getPrevPctDiskWriteTimeCounter();
						dPercentageValue =
								( lDeltaCounterValue) / (dSystemPerfSeconds * lSystemPerfFreq) * 100.0;
						diskDataObj.setPctDiskWriteTime( dPercentageValue );
						prevDiskDataObj.setPrevPctDiskWriteTimeCounter( lCounterValue );
						break;
					case DataConstants.NT_COUNTER_AVG_DISK_QUEUE_LENGTH:
						prevDiskDataObj = ( NTPhysicalDiskDataObj ) prevPhysicalDiskDB
								.getInstance( sInstanceName );
						if ( prevDiskDataObj == null ) {
							prevDiskDataObj = createPhysicalDiskDataObj( sInstanceName );
							prevPhysicalDiskDB.putInstance( sInstanceName, prevDiskDataObj );
						}

						lCounterValue = ntCounterData.getCounterValue();
						lDeltaCounterValue = lCounterValue - prevDiskDataObj.getPrevAvgDiskQueueLenCounter();
						// Delta divided by seconds and then by frequency, e.g. 20,000,000 over 1 s
						// at 10,000,000 per second gives 2.0.
						double dAverageValue = ((lDeltaCounterValue / dSystemPerfSeconds) / lSystemPerfFreq);
						diskDataObj.setAvgDiskQueueLen( dAverageValue );
						prevDiskDataObj.setPrevAvgDiskQueueLenCounter( lCounterValue );
						break;
					case DataConstants.NT_COUNTER_DISK_TRANSFERS:
						prevDiskDataObj = ( NTPhysicalDiskDataObj ) prevPhysicalDiskDB
								.getInstance( sInstanceName );
						if ( prevDiskDataObj == null ) {
							prevDiskDataObj = createPhysicalDiskDataObj( sInstanceName );
							prevPhysicalDiskDB.putInstance( sInstanceName, prevDiskDataObj );
						}

						// The count is narrowed to int before the delta; 300 more transfers over 2
						// s gives 150.0 per second.
						iCounterValue = ( int ) ntCounterData.getCounterValue();
						lDeltaCounterValue = iCounterValue - prevDiskDataObj.getPrevDiskTransfersPerSecCounter();
						dRateValue = ( double ) lDeltaCounterValue / dSystemPerfSeconds;
						diskDataObj.setDiskTransfersPerSec( dRateValue );
						prevDiskDataObj.setPrevDiskTransfersPerSecCounter( iCounterValue );
						break;
					case DataConstants.NT_COUNTER_DISK_BYTES:
						prevDiskDataObj = ( NTPhysicalDiskDataObj ) prevPhysicalDiskDB
								.getInstance( sInstanceName );
						if ( prevDiskDataObj == null ) {
							prevDiskDataObj = createPhysicalDiskDataObj( sInstanceName );
							prevPhysicalDiskDB.putInstance( sInstanceName, prevDiskDataObj );
						}

						lCounterValue = ntCounterData.getCounterValue();
						lDeltaCounterValue = lCounterValue - prevDiskDataObj.getPrevDiskBytesPerSecCounter();
						// A plain bytes-per-second rate with no frequency factor, unlike the
						// time-based counters.
						dRateValue = ( double ) lDeltaCounterValue / dSystemPerfSeconds;
						diskDataObj.setDiskBytesPerSec( dRateValue );
						prevDiskDataObj.setPrevDiskBytesPerSecCounter( lCounterValue );
						break;
				}

			}

			// Stored in working whether or not any handled counter was present.
			workingPhysicalDiskDB.putInstance( sInstanceName, diskDataObj );
			// Only an instance named this way replaces the aggregate object that the getAllDisk
			// getters read.
			if ( sInstanceName.startsWith( "_Total", 0 ) ) {
				totalPhysicalDiskDataObj = diskDataObj;
			}
		}

		// The objects in old have now been moved into working or dropped, so clearing it lets
		// rotateDataDBs hand it back as an empty working database.
		oldPhysicalDiskDB.removeAllInstances();

		// Saved last so that this packet's deltas used the previous perf time and the next
		// packet's deltas use this one.
		saveTimestamp = timestamp;
		saveSystemPerfTime = lSystemPerfTime;
	}

	public abstract NTPhysicalDiskDataObj createPhysicalDiskDataObj( String maInstanceName );

	/**
	 * Synchronized like rotateDataDBs so two packets cannot interleave; the counter databases are
	 * registered before super.processData runs, and rotation follows it.
	 */
	public synchronized void processData( Packet packet ) {
		setNTCounterDBs( ntPhysicalDiskDB, ntPhysicalDiskDBBase );

		super.processData( packet );

		rotateDataDBs();
	}

	/**
	 * Shifts each database one slot: working becomes active, active becomes pending, pending
	 * becomes pending2, pending2 becomes old, and old becomes working. Once processNTCounters has
	 * cleared old, the next fill starts in an empty database while readers see the newest results.
	 */
	public synchronized void rotateDataDBs() {

		NTSaveDataDB tempDataDB = workingPhysicalDiskDB;
		workingPhysicalDiskDB = oldPhysicalDiskDB;
		oldPhysicalDiskDB = pending2PhysicalDiskDB;
		pending2PhysicalDiskDB = pendingPhysicalDiskDB;
		pendingPhysicalDiskDB = activePhysicalDiskDB;
		activePhysicalDiskDB = tempDataDB;
	}

	public void testEvents() {
		NTConfigurationEventObj ntEvent = ( NTConfigurationEventObj ) node.getEventData();
	}

	/**
	 * The count comes from the save database, so setDataDB must already have run.
	 */
	public int getInstances() {
		return ntPhysicalDiskDBSave.getInstances();
	}

	public int getNumSortedInstances() {
		return ntPhysicalDiskDBSorted.getNumInstances();
	}

	/**
	 * Holds the database object that is active now; later rotations do not update this reference,
	 * so call it again to see newer results.
	 */
	public void setDataDB() {
		this.ntPhysicalDiskDBSave = activePhysicalDiskDB;
	}

	/**
	 * Copies the save database into the sorted one; call it after setDataDB and before sorting or
	 * index reads.
	 */
	public void loadDataDB() {
		ntPhysicalDiskDBSorted.loadDB( ntPhysicalDiskDBSave );
	}

	public void sortDataDB( int iDataIndex, boolean bAscendingOrder ) {
		ntPhysicalDiskDBSorted.sortDB( iDataIndex, bAscendingOrder );
	}

	public void setToFirstInstance() {
		ntPhysicalDiskDBSorted.setToFirstInstance();
	}

	/**
	 * Advances the sorted cursor and keeps the object for the no-argument getters; null marks the
	 * end, and after that those getters have no object to read.
	 */
	public String getNextInstanceName() {
		diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSorted.getNextInstance();
		if ( diskDataObj != null ) {
			return ( diskDataObj.getInstanceName() );
		} else {
			return ( null );
		}
	}

	/**
	 * Zero until an _Total instance has been processed.
	 */
	public double getAllDiskTransfersPerSec() {
		if ( totalPhysicalDiskDataObj != null ) {
			return totalPhysicalDiskDataObj.getDiskTransfersPerSec();
		} else {
			return 0;
		}
	}

	public double getAllDiskBytesPerSec() {
		if ( totalPhysicalDiskDataObj != null ) {
			return totalPhysicalDiskDataObj.getDiskBytesPerSec();
		} else {
			return 0;
		}
	}

	/**
	 * The no-argument getters read the object from the last getNextInstanceName call.
	 */
	public int getCurDiskQueueLen() {
		return ( diskDataObj.getCurDiskQueueLen() );
	}

	public double getPctDiskTime() {
		return ( diskDataObj.getPctDiskTime() );
	}

	public double getPctDiskReadTime() {
		return ( diskDataObj.getPctDiskReadTime() );
	}

	public double getPctDiskWriteTime() {
		return ( diskDataObj.getPctDiskWriteTime() );
	}

	public double getAvgDiskQueueLen() {
		return ( diskDataObj.getAvgDiskQueueLen() );
	}

	public double getDiskTransfersPerSec() {
		return ( diskDataObj.getDiskTransfersPerSec() );
	}

	public double getDiskBytesPerSec() {
		return ( diskDataObj.getDiskBytesPerSec() );
	}

	/**
	 * The name-keyed getters look the name up in the save database set by setDataDB, not in the
	 * sorted copy.
	 */
	public int getCurDiskQueueLen( String instanceName ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSave.getInstance( instanceName );
		return ( diskDataObj.getCurDiskQueueLen() );
	}

	public double getPctDiskTime( String instanceName ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSave.getInstance( instanceName );
		return ( diskDataObj.getPctDiskTime() );
	}

	public double getPctDiskReadTime( String instanceName ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSave.getInstance( instanceName );
		return ( diskDataObj.getPctDiskReadTime() );
	}

	public double getPctDiskWriteTime( String instanceName ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSave.getInstance( instanceName );
		return ( diskDataObj.getPctDiskWriteTime() );
	}

	public double getAvgDiskQueueLen( String instanceName ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSave.getInstance( instanceName );
		return ( diskDataObj.getAvgDiskQueueLen() );
	}

	public double getDiskTransfersPerSec( String instanceName ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSave.getInstance( instanceName );
		return ( diskDataObj.getDiskTransfersPerSec() );
	}

	public double getDiskBytesPerSec( String instanceName ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSave.getInstance( instanceName );
		return ( diskDataObj.getDiskBytesPerSec() );
	}

	/**
	 * Positional lookup in the sorted database, so the order follows the last sortDataDB call; if
	 * there is no object at that position it returns null.
	 */
	public String getInstanceName( int instance ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSorted.getInstance( instance );
		if ( diskDataObj != null ) {
			return ( diskDataObj.getInstanceName() );
		} else {
			return ( null );
		}
	}

	/**
	 * The index-keyed getters use the same positional lookup as getInstanceName but without its
	 * null check.
	 */
	public int getCurDiskQueueLen( int instance ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSorted.getInstance( instance );
		return ( diskDataObj.getCurDiskQueueLen() );
	}

	public double getPctDiskTime( int instance ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSorted.getInstance( instance );
		return ( diskDataObj.getPctDiskTime() );
	}

	public double getPctDiskReadTime( int instance ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSorted.getInstance( instance );
		return ( diskDataObj.getPctDiskReadTime() );
	}

	public double getPctDiskWriteTime( int instance ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSorted.getInstance( instance );
		return ( diskDataObj.getPctDiskWriteTime() );
	}

	public double getAvgDiskQueueLen( int instance ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSorted.getInstance( instance );
		return ( diskDataObj.getAvgDiskQueueLen() );
	}

	public double getDiskTransfersPerSec( int instance ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSorted.getInstance( instance );
		return ( diskDataObj.getDiskTransfersPerSec() );
	}

	public double getDiskBytesPerSec( int instance ) {
		NTPhysicalDiskDataObj diskDataObj = ( NTPhysicalDiskDataObj ) ntPhysicalDiskDBSorted.getInstance( instance );
		return ( diskDataObj.getDiskBytesPerSec() );
	}

}
