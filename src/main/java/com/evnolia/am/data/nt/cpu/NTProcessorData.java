/*
 * Turns NT processor counter packets into per-instance processor figures. processData walks each
 * packet's records into two counter stores split by counter-type bits and counts packets. When the
 * header's packet total is reached it calls processNTCounters, which turns raw counters into
 * percentages and rates against the previous raw values and the previous timestamp, keeping one
 * data object per instance in the save store. loadDataDB copies that store into the sortable one,
 * which sortDataDB orders and getNextInstanceName walks, setting the object the no-argument
 * getters read. The four stores are protected and are not assigned here, so they must be set
 * before these methods run.
 */
package com.evnolia.am.data.nt.cpu;

import com.evnolia.am.config.event.NTConfigurationEventObj;
import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.nt.NTCounterData;
import com.evnolia.am.data.nt.NTCounterDataConstants;
import com.evnolia.am.data.nt.NTCounterMultiDataDB;
import com.evnolia.am.data.nt.NTDataHandler;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.nt.NTSaveDataDB;
import com.evnolia.am.data.nt.NTSaveDataSortableDB;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.FormatDateTime;

import java.util.Date;
import java.util.Enumeration;

public abstract class NTProcessorData extends NTDataHandler implements
		NTCounterDataConstants {
	// Instance variables
	private NTNode node;

	/**
	 * False from construction, and set back to false in processData once the last packet of a
	 * transmission has been handled.
	 */
	private boolean bCollectFlg;

	private Date writeDate = null;

	/**
	 * Wall-clock milliseconds of the latest buildPacket call.
	 */
	private long lWriteTime;

	/**
	 * Packets handled so far in the current transmission; returns to 0 when it reaches the
	 * header's total.
	 */
	private int packetsReceived;

	/**
	 * Header timestamp from the previous processNTCounters run. It starts at 0, so the first run's
	 * deltas span the whole timestamp value.
	 */
	protected long saveTimestamp;

	/**
	 * Counters whose type lacks either bit of 0x00030000, keyed by instance name and counter ID;
	 * its instance keys drive processNTCounters and getInstances.
	 */
	protected NTCounterMultiDataDB ntProcessorDB;

	/**
	 * Counters whose type has both bits of 0x00030000 set; processNTCounters does not read this
	 * store.
	 */
	protected NTCounterMultiDataDB ntProcessorDBBase;

	/**
	 * One NTProcessorDataObj per instance name, kept across runs so each object's previous raw
	 * values carry over to the next delta.
	 */
	protected NTSaveDataDB ntProcessorDBSave;

	protected NTSaveDataSortableDB ntProcessorDBSorted;

	/**
	 * Cursor set by getNextInstanceName and read by the no-argument getters; it is null after the
	 * sorted store runs out.
	 */
	protected NTProcessorDataObj processorDataObj;

	@Override
	protected String getNodeName() {
		return node.getNodeName();
	}

	@Override
	protected EventDistributor getCentralEventsList() {
		return node.getAE_Hooks().getDistributor();
	}

	public NTProcessorData(NTNode node) {
		this.node = node;
		bCollectFlg = false;
	}

	public void setCollectFlg(boolean bValue) {
		bCollectFlg = bValue;
	}

	public boolean getCollectFlg() {
		return bCollectFlg;
	}

	/**
	 * Stamps lWriteTime before delegating, so it records when the packet was built. Synchronized
	 * on the same lock as processData.
	 */
	public synchronized Packet buildPacket(int aiObjects[]) {
		lWriteTime = System.currentTimeMillis();
		return node.buildPacket(1, aiObjects);
	}

	protected synchronized void writePrgLog(String sNodeName, String sPrgName) {
		node
				.getLog_Hooks()
				.logPerformanceReport(
						sNodeName + " " + FormatDateTime.getFullTimestamp()
								+ " " + sPrgName);
	}

	public void cascadeProcessData(Packet maPacket) {
		processData(maPacket);
		// Runs after parsing, so the count includes any instance first seen in this packet.
		node.getResourceNodeSummaryData().iNumCPUs = getInstances();
	}

	public void processNTCounters(long timestamp) {
		// This local shadows the field of the same name, so the getNextInstanceName cursor is left
		// unchanged.
		NTProcessorDataObj processorDataObj = null;
		String sInstanceName = null;

		Enumeration instKey = ntProcessorDB.instanceKeys();

		while (instKey.hasMoreElements()) {

			sInstanceName = (String) instKey.nextElement();

			if (ntProcessorDBSave.containsInstance(sInstanceName)) {
				processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
						.getInstance(sInstanceName);
			} else {
				// Create a bean (Data Object) to contain the variables
				processorDataObj = createProcessorDataObj(sInstanceName);

				ntProcessorDBSave.putInstance(sInstanceName, processorDataObj);
			}

			Enumeration counterEnum = ntProcessorDB
					.counterElements(sInstanceName);

			while (counterEnum.hasMoreElements()) {
				NTCounterData ntCounterData = (NTCounterData) counterEnum
						.nextElement();
				double dTimestamp;
				double dSaveTimestamp;
				double dDeltaTimestamp;
				double dCounterValue;
				double dPrevCounterValue;
				double dDeltaCounterValue;
				double dPercentageValue;
				int iCounterValue;
				long lDeltaCounterValue;
				long lCounterValue;
				double dRateValue;

				switch (ntCounterData.getCounterID()) {
				case DataConstants.NT_COUNTER_PCT_PROCESSOR_TIME: // % Processor Time
					// Stored as received; no delta is taken.
					processorDataObj.setPctProcessorTime(ntCounterData
							.getCounterValue());
					break;
				case DataConstants.NT_COUNTER_PCT_USER_TIME: // % User Time
					// Timestamps and counter values share the same unit, so
					// the common scaling cancels out in the ratio
					dTimestamp = (timestamp * 1.0) / 100000000;
					dSaveTimestamp = (saveTimestamp * 1.0) / 100000000;
					dDeltaTimestamp = (dTimestamp - dSaveTimestamp) * 1.0;

					lCounterValue = ntCounterData.getCounterValue();
					dCounterValue = (lCounterValue * 1.0) / 100000000;

					dPrevCounterValue = (processorDataObj
							.getPrevPctUserTime() * 1.0) / 100000000;

					dDeltaCounterValue = dCounterValue - dPrevCounterValue;

					// Example: counter delta 2,500,000 over timestamp delta 10,000,000 gives 0.25,
					// which the next line turns into 25. If the two timestamps are equal, the
					// double division yields Infinity or NaN rather than throwing.
					dPercentageValue = dDeltaCounterValue / dDeltaTimestamp;

					dPercentageValue *= 100.0;
					processorDataObj.setPctUserTime(dPercentageValue);
					// The raw long value is kept, not the percentage, as the base for the next
					// run's delta.
					processorDataObj.setPrevPctUserTime(lCounterValue);
					break;

				case DataConstants.NT_COUNTER_PCT_PRIVILEGED_TIME: // % Privileged Time
					// Timestamps and counter values share the same unit, so
					// the common scaling cancels out in the ratio
					dTimestamp = (timestamp * 1.0) / 100000000;
					dSaveTimestamp = (saveTimestamp * 1.0) / 100000000;
					dDeltaTimestamp = dTimestamp - dSaveTimestamp;

					lCounterValue = ntCounterData.getCounterValue();
					dCounterValue = (lCounterValue * 1.0) / 100000000;

					dPrevCounterValue = (processorDataObj
							.getPrevPctPrivilegedTime() * 1.0) / 100000000;

					dDeltaCounterValue = dCounterValue - dPrevCounterValue;

					// Same ratio as for user time; on the first run both previous values are 0, so
					// the result is the whole counter over the whole timestamp.
					dPercentageValue = dDeltaCounterValue / dDeltaTimestamp;
					dPercentageValue *= 100.0;
					processorDataObj.setPctPrivilegedTime(dPercentageValue);
					processorDataObj.setPrevPctPrivilegedTime(lCounterValue);
					break;

				case DataConstants.NT_COUNTER_INTERRUPTS_PER_SEC: // Interrupts/sec
					dTimestamp = (timestamp * 1.0);
					dSaveTimestamp = (saveTimestamp * 1.0);
					dDeltaTimestamp = dTimestamp - dSaveTimestamp;

					// The cast keeps only the low 32 bits of a 64-bit counter, and that truncated
					// value is also what is saved as the previous value.
					iCounterValue = (int) ntCounterData.getCounterValue();
					lDeltaCounterValue = iCounterValue
							- processorDataObj.getPrevInterruptsPerSec();
					dRateValue = lDeltaCounterValue / dDeltaTimestamp;
					// Example: 500 more interrupts over a timestamp delta of 10,000,000 gives
					// 0.00005, times 10,000,000 equals 500.
					dRateValue *= 10000000.0;
					processorDataObj.setInterruptsPerSec(dRateValue);
					processorDataObj.setPrevInterruptsPerSec(iCounterValue);
					break;

				case DataConstants.NT_COUNTER_PCT_DPC_TIME: // % DPC Time
					processorDataObj.setPctDPCTime(ntCounterData
							.getCounterValue());
					break;

				case DataConstants.NT_COUNTER_PCT_INTERRUPT_TIME: // % Interrupt Time
					processorDataObj.setPctInterruptTime(ntCounterData
							.getCounterValue());
					break;

				case DataConstants.NT_COUNTER_DPCS_QUEUED_PER_SEC: // DPCs Queued/sec
					dTimestamp = (timestamp * 1.0);
					dSaveTimestamp = (saveTimestamp * 1.0);
					dDeltaTimestamp = dTimestamp - dSaveTimestamp;

					iCounterValue = (int) ntCounterData.getCounterValue();
					lDeltaCounterValue = iCounterValue
							- processorDataObj.getPrevDPCsQueuedPerSec();
					// Same delta pattern as interrupts: counter change divided by timestamp
					// change, then scaled by 10,000,000.
					dRateValue = lDeltaCounterValue / dDeltaTimestamp;
					dRateValue *= 10000000.0;
					processorDataObj.setDPCsQueuedPerSec(dRateValue);
					processorDataObj.setPrevDPCsQueuedPerSec(iCounterValue);
					break;

				// Stored as the current counter value, with no delta against a previous run.
				case DataConstants.NT_COUNTER_DPC_RATE: // DPC Rate
					iCounterValue = (int) ntCounterData.getCounterValue();
					processorDataObj.setDPCRate(iCounterValue);
					break;

				case DataConstants.NT_COUNTER_DPC_BYPASSES_PER_SEC: // DPC Bypasses/sec
					dTimestamp = (timestamp * 1.0);
					dSaveTimestamp = (saveTimestamp * 1.0);
					dDeltaTimestamp = dTimestamp - dSaveTimestamp;

					iCounterValue = (int) ntCounterData.getCounterValue();
					lDeltaCounterValue = iCounterValue
							- processorDataObj.getPrevDPCBypassesPerSec();
					dRateValue = lDeltaCounterValue / dDeltaTimestamp;
					dRateValue *= 10000000.0;
					processorDataObj.setDPCBypassesPerSec(dRateValue);
					processorDataObj.setPrevDPCBypassesPerSec(iCounterValue);
					break;

				case DataConstants.NT_COUNTER_APC_BYPASSES_PER_SEC: // APC Bypasses/sec
					dTimestamp = (timestamp * 1.0);
					dSaveTimestamp = (saveTimestamp * 1.0);
					dDeltaTimestamp = dTimestamp - dSaveTimestamp;

					iCounterValue = (int) ntCounterData.getCounterValue();
					lDeltaCounterValue = iCounterValue
							- processorDataObj.getPrevAPCBypassesPerSec();
					dRateValue = lDeltaCounterValue / dDeltaTimestamp;
					dRateValue *= 10000000.0;
					processorDataObj.setAPCBypassesPerSec(dRateValue);
					processorDataObj.setPrevAPCBypassesPerSec(iCounterValue);
					break;
				}
			}
		}

		// Updated only after every instance is handled, so all instances in one run share the same
		// previous timestamp.
		saveTimestamp = timestamp;
	}

	public synchronized void processData(Packet packet) {
		NTCounterData ntCounterData = null;
		boolean done = false;
		// Records start 20 bytes into the packet, after the header; the +20 and -20 in spaceLeft
		// cancel, leaving packet size minus header size.
		int iOffset = 20 + packet.getNTXMITHeaderPacketHeaderSize();
		int spaceLeft = packet.getNTXMITHeaderPacketSize() + 20 - 20
				- packet.getNTXMITHeaderPacketHeaderSize();

		String sInstanceName = null;
		int instance;

		while ((!done) && (spaceLeft > 0)) {

			// Reads the first int of the next record. A value other than -1 is the counter ID of a
			// counter record at this same offset, so nothing is consumed here.
			instance = packet.getInt(iOffset);

			// -1 marks the start of a new instance name
			if (instance == -1) {
				// A name record is a -1 marker, a 4-byte length and the name bytes. It is read
				// only when the header reports instances and the marker and length fit in what is
				// left.
				if (packet.getNTXMITHeaderNumInstances() > 0 && spaceLeft >= 8) {
					int instanceNameLen = packet.getInt(iOffset + 4);
					// A negative length or a name running past the data stops parsing of this
					// packet.
					if (instanceNameLen < 0 || instanceNameLen > spaceLeft - 8) {
						done = true;
					} else {
						sInstanceName = packet.getTrimmedString(iOffset + 8,
								instanceNameLen);
						// After a name the same iteration goes straight on to the counter record
						// that follows it.
						iOffset += 8 + instanceNameLen;
						spaceLeft -= 8 + instanceNameLen;
					}
				} else {
					done = true;
				}
			}

			if (!done) {
				// If there are no more counters, set the done flag
				if (spaceLeft < DataConstants.NT_COUNTER_DATA_SIZE) {
					done = true;
					continue;
				}

				// Select the correct collection
				int counterIDKey = packet.getInt(iOffset + 0);
				int counterType = packet.getInt(iOffset + 4);
				// Both bits must be set to route the counter to the base store. Counters seen
				// before any name record are keyed by a null instance name.
				if ((counterType & 0x00030000) == 0x00030000) {
					if (ntProcessorDBBase.containsNTCounter(sInstanceName,
							counterIDKey))
						ntCounterData = (NTCounterData) ntProcessorDBBase
								.getNTCounter(sInstanceName, counterIDKey);
					else
						ntCounterData = new NTCounterData();
				} else {
					if (ntProcessorDB
							.containsNTCounter(sInstanceName, counterIDKey))
						ntCounterData = (NTCounterData) ntProcessorDB
								.getNTCounter(sInstanceName, counterIDKey);
					else
						ntCounterData = new NTCounterData();
				}

				ntCounterData.setCounterID(packet.getInt(iOffset + 0));
				ntCounterData.setCounterType(packet.getInt(iOffset + 4));
				ntCounterData.setCounterLevel(packet.getInt(iOffset + 8));
				ntCounterData.setCounterSize(packet.getInt(iOffset + 12));

				/*
				 * If the counter type is a 64 bit number then extract a 64 bit
				 * value from the packet; otherwise get a 32 bit value.
				 */
				if ((packet.getInt(iOffset + 4) & 0x00000100) == 0x00000100) {
					ntCounterData.setCounterValue(packet.getLong(iOffset + 16));
				} else {
					ntCounterData.setCounterValue(packet.getInt(iOffset + 16));
				}

				// Save the counter using the correct collection
				if ((packet.getInt(iOffset + 4) & 0x00030000) == 0x00030000)
					ntProcessorDBBase.putNTCounter(sInstanceName, ntCounterData);
				else
					ntProcessorDB.putNTCounter(sInstanceName, ntCounterData);

				iOffset += DataConstants.NT_COUNTER_DATA_SIZE;
				spaceLeft -= DataConstants.NT_COUNTER_DATA_SIZE;
			}
		}

		// Example: with a total of 3, the third call resets the count, clears the collect flag and
		// derives values once, using the timestamp in that last packet's header.
		if (++packetsReceived == packet.getNTXMITHeaderTotalPackets()) {
			packetsReceived = 0;
			setCollectFlg(false);
			processNTCounters(packet.getNTXMITHeaderTimestamp());
			if (LibParameters.get_DEBUG_FLG()) {
			}
		}
	}

	/**
	 * Factory method so that super class can construct correct data class
	 *
	 * @param instanceName
	 *            name of instance
	 * @return instance of data object based on sub class
	 */
	public abstract NTProcessorDataObj createProcessorDataObj(
			String instanceName);

	public void testEvents() {
		NTConfigurationEventObj ntEvent;
		// The cast throws ClassCastException if the node's event data is of another type.
		ntEvent = (NTConfigurationEventObj) node.getEventData();
	}

	public int getInstances() {
		// Counts instances in the main counter store, not in the save or sorted store.
		return (ntProcessorDB.getInstances());
	}

	public int getNumSortedInstances() {
		// Reflects the store as of the last loadDataDB call.
		return (ntProcessorDBSorted.getNumInstances());
	}

	public void loadDataDB() {
		// Must run before sortDataDB, setToFirstInstance and getNextInstanceName, or they act on
		// stale or empty contents.
		ntProcessorDBSorted.loadDB(ntProcessorDBSave);
	}

	public void sortDataDB(int iDataIndex, boolean bAscendingOrder) {
		// The index is passed through unchanged to the sorted store.
		ntProcessorDBSorted.sortDB(iDataIndex, bAscendingOrder);
	}

	public void setToFirstInstance() {
		ntProcessorDBSorted.setToFirstInstance();
	}

	public String getNextInstanceName() {
		// Moves the shared cursor; when the store returns null the cursor becomes null and the
		// no-argument getters throw NullPointerException until it is set again.
		processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getNextInstance();
		if (processorDataObj != null) {
			return (processorDataObj.getInstanceName());
		}
		return null;
	}

	// Methods to get the non-indexed values
	public double getPctProcessorTime() {
		// Each of these no-argument getters reads the object last returned by getNextInstanceName.
		return (processorDataObj.getPctProcessorTime());
	}

	public double getPctUserTime() {
		return (processorDataObj.getPctUserTime());
	}

	public double getPctPrivilegedTime() {
		return (processorDataObj.getPctPrivilegedTime());
	}

	public double getInterruptsPerSec() {
		return (processorDataObj.getInterruptsPerSec());
	}

	public double getpctDPCTime() {
		return (processorDataObj.getPctDPCTime());
	}

	public double getPctInterruptTime() {
		return (processorDataObj.getPctInterruptTime());
	}

	public double getDPCsQueuedPerSec() {
		return (processorDataObj.getDPCsQueuedPerSec());
	}

	public double getDPCRate() {
		// Returns the raw counter value stored in processNTCounters, not a rate.
		return (processorDataObj.getDPCRate());
	}

	public double getDPCBypassesPerSec() {
		return (processorDataObj.getDPCBypassesPerSec());
	}

	public double getAPCBypassesPerSec() {
		// Like the others, this depends on the cursor being non-null.
		return (processorDataObj.getAPCBypassesPerSec());
	}

	// Methods to get the indexed values
	public double getPctProcessorTime(String instanceName) {
		// Each of these getters reads by name from the save store, so values come from the last
		// completed transmission, whatever the sort order.
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
				.getInstance(instanceName);
		return (processorDataObj.getPctProcessorTime());
	}

	public double getPctUserTime(String instanceName) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
				.getInstance(instanceName);
		return (processorDataObj.getPctUserTime());
	}

	public double getPctPrivilegedTime(String instanceName) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
				.getInstance(instanceName);
		return (processorDataObj.getPctPrivilegedTime());
	}

	public double getInterruptsPerSec(String instanceName) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
				.getInstance(instanceName);
		return (processorDataObj.getInterruptsPerSec());
	}

	public double getpctDPCTime(String instanceName) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
				.getInstance(instanceName);
		return (processorDataObj.getPctDPCTime());
	}

	public double getPctInterruptTime(String instanceName) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
				.getInstance(instanceName);
		return (processorDataObj.getPctInterruptTime());
	}

	public double getDPCsQueuedPerSec(String instanceName) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
				.getInstance(instanceName);
		return (processorDataObj.getDPCsQueuedPerSec());
	}

	public double getDPCRate(String instanceName) {
		// A raw counter value, not a delta-based rate.
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
				.getInstance(instanceName);
		return (processorDataObj.getDPCRate());
	}

	public double getDPCBypassesPerSec(String instanceName) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
				.getInstance(instanceName);
		return (processorDataObj.getDPCBypassesPerSec());
	}

	public double getAPCBypassesPerSec(String instanceName) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSave
				.getInstance(instanceName);
		return (processorDataObj.getAPCBypassesPerSec());
	}

	// Methods to get the sortable values
	public String getInstanceName(int instance) {
		// Only this index getter checks for null; the value getters below dereference the result
		// directly.
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		if (processorDataObj != null) {
			return (processorDataObj.getInstanceName());
		}
		return null;
	}

	public double getPctProcessorTime(int instance) {
		// Each of these getters reads by position in the sorted store, so the result follows the
		// last sortDataDB order.
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		return (processorDataObj.getPctProcessorTime());
	}

	public double getPctUserTime(int instance) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		return (processorDataObj.getPctUserTime());
	}

	public double getPctPrivilegedTime(int instance) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		return (processorDataObj.getPctPrivilegedTime());
	}

	public double getInterruptsPerSec(int instance) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		return (processorDataObj.getInterruptsPerSec());
	}

	public double getpctDPCTime(int instance) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		return (processorDataObj.getPctDPCTime());
	}

	public double getPctInterruptTime(int instance) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		return (processorDataObj.getPctInterruptTime());
	}

	public double getDPCsQueuedPerSec(int instance) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		return (processorDataObj.getDPCsQueuedPerSec());
	}

	public double getDPCRate(int instance) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		return (processorDataObj.getDPCRate());
	}

	public double getDPCBypassesPerSec(int instance) {
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		return (processorDataObj.getDPCBypassesPerSec());
	}

	public double getAPCBypassesPerSec(int instance) {
		// Throws NullPointerException if the store returns null for this position.
		NTProcessorDataObj processorDataObj = (NTProcessorDataObj) ntProcessorDBSorted
				.getInstance(instance);
		return (processorDataObj.getAPCBypassesPerSec());
	}

}
