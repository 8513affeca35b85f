package com.evnolia.am.event.bundle;

import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.VMSVersion;
import com.evnolia.am.data.vms.lock.VMSLockContentionDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;
import com.evnolia.am.old_data.vms.lock.VMSLockContentionData;

import java.util.Iterator;
import java.util.Vector;

/**
 * Used to count events for lock contention.
 */
public class TalliesForAnyLock extends TallyBundle {

	/**
	 * Constant uniquely identifying style of tallying for lock contention
	 */
	public static final int SUBSET_LOCK_CONTENTION = 1;
	/**
	 * Constant uniquely identifying style of tallying for single lock
	 */
	public static final int SUBSET_SINGLE_LOCK = 2;
	/**
	 * A helper to format numeric output
	 */
	private FormatInteger FmtInt = null;
	/**
	 * Consecutive cycles in which the RESDNS condition held
	 */
	private int curRESDNSCnt;
	/**
	 * Consecutive cycles in which the RESPRS condition held
	 */
	private int curRESPRSCnt;

	/**
	 * Basic constructor. The current event counters are set to zero.
	 */
	public TalliesForAnyLock(VMSNode maNode) {
		// The counters start at zero, so each streak must be built up from the first update.
		super(maNode);
		FmtInt = new FormatInteger();

		curRESDNSCnt = 0;
		curRESPRSCnt = 0;
	}

	/**
	 * This is the main entry point for processing data which arrives from VMS resources
	 * ({@link BundleSelector BundleSelector}). The style is
	 * selected by the particular value of the
	 * {@link BundleSelector subset}. Unrecognized and/or unsupported subsets cause
	 * the updating to be ignored.
	 */
	@Override
	public synchronized void updateEvents(BundleSelector maDataSpec, ConsoleStub maOurStub) {
		// The distributor is taken from the calling console on every call, so the posts and
		// cancels below go through the stub that made this call.
		aPerConsoleEvents = maOurStub.getDistributor();

		boolean fzUpdateDone = false;

		// Only SUBSET_LOCK_CONTENTION with a VMSLockContentionData source is handled.
		// SUBSET_SINGLE_LOCK, any other subset, or another source type leaves fzUpdateDone false
		// and is only logged.
		switch (maDataSpec.zDataSubset) {
		case SUBSET_LOCK_CONTENTION:
			if (maDataSpec.aDataSource instanceof VMSLockContentionData) {
				VMSLockContentionData faDataSource = (VMSLockContentionData) maDataSpec.aDataSource;
				if (EventParameters.get_EVENT_VMS_LOCK_DEBUG_DETAIL() >= 7) {
					StatusLogger.postStatus(" node " + aNode.getNodeName() + " reports "
							+ faDataSource.getRSB_List().size() + " RSB elements");
				}
				// The node-wide hash table checks run before the per-RSB pass. Both must finish
				// before aLocalWraps is read below.
				LOCKCONTENTION_testEvents(faDataSource);
				LOCKCONTENTION_testEveryRSB(faDataSource);

				// This is read after both passes, so the console flag reflects the events held at
				// the end of this cycle, cancellations included.
				boolean fzHasAnyEvents = (aLocalWraps.size() > 0);
				faDataSource.adjustConsolesWithEvents(maOurStub.getUniqueNum(), fzHasAnyEvents);

				fzUpdateDone = true;
			}
			break;
		default:
			break;
		}

		if ((!fzUpdateDone) && (LibParameters.get_EXCEPTION_DEBUG_FLG()))
			StatusLogger.postStatus(
					"TalliesForAnyLock.uE() -- missing support for subset " + maDataSpec.zDataSubset);
	}

	/**
	 * Removes the events raised from the data described by the
	 * {@link BundleSelector BundleSelector}. The style is
	 * selected by the particular value of the
	 * {@link BundleSelector subset}. Unrecognized and/or unsupported subsets cause
	 * the purging to be ignored.
	 */
	@Override
	public synchronized void purgeEvents(BundleSelector maDataSpec, ConsoleStub maOurStub) {
		aPerConsoleEvents = maOurStub.getDistributor();

		boolean fzPurgeDone = false;

		switch (maDataSpec.zDataSubset) {
		case SUBSET_LOCK_CONTENTION:
			if (maDataSpec.aDataSource instanceof VMSLockContentionData) {
				VMSLockContentionData faDataSource = (VMSLockContentionData) maDataSpec.aDataSource;
				LOCKCONTENTION_removeEvents(faDataSource);

				// This is read after the removal, so the console flag matches what the purge left
				// behind.
				boolean fzHasAnyEvents = (aLocalWraps.size() > 0);
				faDataSource.adjustConsolesWithEvents(maOurStub.getUniqueNum(), fzHasAnyEvents);

				fzPurgeDone = true;
			}
			break;
		default:
			break;
		}

		if ((!fzPurgeDone) && (LibParameters.get_EXCEPTION_DEBUG_FLG()))
			StatusLogger.postStatus(
					"TalliesForAnyLock.pE() -- missing support for subset " + maDataSpec.zDataSubset);
	}

	/**
	 * Based on contents of RSB List this function posts events for interesting
	 * resources and removes events when resource is not found.
	 * 
	 * @param maDataSource
	 *            object with the RSB List
	 */
	private synchronized void LOCKCONTENTION_testEveryRSB(VMSLockContentionData maDataSource) {
		Group group = aNode.getGroup();

		Vector<VMSLockContentionDataObj> faRSB_List = maDataSource.getRSB_List();

		long fzCycleDoneSeq = maDataSource.getL_Seq();

		long fzRSBTag;
		// Removals are deferred to the end. Calling removeElement on faRSB_List while its iterator
		// is live would make the next iterator call throw ConcurrentModificationException.
		Vector<VMSLockContentionDataObj> faRemoveList = new Vector<VMSLockContentionDataObj>();

		Iterator<VMSLockContentionDataObj> iter = faRSB_List.iterator();
		while (iter.hasNext()) {
			VMSLockContentionDataObj faThisRSB = iter.next();
			// An RSB whose sequence differs from the latest collection sequence was not seen in
			// the last collection. Its event and group mention are dropped, and it is queued for
			// removal.
			if (faThisRSB.lSeq != fzCycleDoneSeq) { // slated for removal
				if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 6) {
					StatusLogger.postStatus(
							"TalliesForAnyLock.LOCKCONTENTION_testEveryRSB() -- node name, resource name, RSB, RSB seq# & coll. seq# removed = "
									+ faThisRSB.sNodeName + " " + faThisRSB.sResName + " "
									+ Long.toHexString(faThisRSB.lRSB).toUpperCase() + " "
									+ faThisRSB.lSeq + " " + fzCycleDoneSeq);
				}

				fzRSBTag = faThisRSB.lRSB;
				cancelEventIfOld(VMSEvent.LCKCNT, fzRSBTag);
				group.removeMentionOfRSB(faThisRSB);
				faRemoveList.addElement(faThisRSB);
			} else {
				// State 2 means the RSB was already tallied. Only a change of interest posts or
				// cancels, so an RSB whose interest is steady keeps its existing event as is.
				if (2 == faThisRSB.zSeenState) { // ...was already tallied
					fzRSBTag = faThisRSB.lRSB;
					if (faThisRSB.getInterestHasChanged()) {
						if (faThisRSB.getIsInteresting()) {
							if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 6) {
								StatusLogger.postStatus(
										"TalliesForAnyLock.LOCKCONTENTION_testEveryRSB() -- adding mention of existing node name, resource name & RSB = "
												+ faThisRSB.sNodeName + " "
												+ faThisRSB.sResName + " "
												+ Long.toHexString(faThisRSB.lRSB).toUpperCase());
							}
							group.addMentionOfRSB(faThisRSB);

							// The display name is the raw name passed through Util's pad and
							// replace at 32, then trimmed. When a decoded name exists it is
							// appended as " (decoded name)".
							StringBuilder faResourceName = new StringBuilder(200);
							faResourceName.append(Util
									.replaceChars(Util.padString(faThisRSB.sResName, 32), 32).trim());
							if (faThisRSB.isDecodedResourceNameAvailable()) {
								faResourceName.append(" (");
								faResourceName.append(faThisRSB.sDecodedResName);
								faResourceName.append(")");
							}

							ThresholdEvent thresholdEvent = new ThresholdEvent(aNode, this,
									VMSEvent.LCKCNT, aNode.getNodeName(), faResourceName.toString());
							// The event is tagged by the RSB value, the same tag the
							// cancelEventIfOld calls use for this resource.
							postEventIfNew(thresholdEvent, fzRSBTag);
						} else {
							if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 6) {
								StatusLogger.postStatus(
										"TalliesForAnyLock.LOCKCONTENTION_testEveryRSB() -- removing mention of existing node name, resource name & RSB = "
												+ faThisRSB.sNodeName + " "
												+ faThisRSB.sResName + " "
												+ Long.toHexString(faThisRSB.lRSB).toUpperCase());
							}
							group.removeMentionOfRSB(faThisRSB);
							cancelEventIfOld(VMSEvent.LCKCNT, fzRSBTag);
						}
					}
				} else if (1 == faThisRSB.zSeenState) { // never tallied before
					// State 1 means first sight. An uninteresting RSB gets no group mention, only
					// a cancel by its tag.
					if (faThisRSB.getIsInteresting()) { // ...interesting.
						if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 6) {
							StatusLogger.postStatus(
									"TalliesForAnyLock.LOCKCONTENTION_testEveryRSB() -- adding mention of new node name, resource name & RSB = "
											+ faThisRSB.sNodeName + " " + faThisRSB.sResName + " "
											+ Long.toHexString(faThisRSB.lRSB).toUpperCase());
						}
						group.addMentionOfRSB(faThisRSB);

						StringBuilder faResourceName = new StringBuilder(200);
						faResourceName.append(Util
								.replaceChars(Util.padString(faThisRSB.sResName, 32), 32).trim());
						if (faThisRSB.isDecodedResourceNameAvailable()) {
							faResourceName.append(" (");
							faResourceName.append(faThisRSB.sDecodedResName);
							faResourceName.append(")");
						}

						ThresholdEvent thresholdEvent = new ThresholdEvent(aNode, this, VMSEvent.LCKCNT,
								aNode.getNodeName(), faResourceName.toString());

						fzRSBTag = faThisRSB.lRSB;
						postEventIfNew(thresholdEvent, fzRSBTag);
					} else {
						if (DataParameters.get_DATA_VMS_LOCK_DEBUG_DETAIL() > 6) {
							StatusLogger.postStatus(
									"TalliesForAnyLock.LOCKCONTENTION_testEveryRSB() -- removing mention of new node name, resource name & RSB = "
											+ faThisRSB.sNodeName + " " + faThisRSB.sResName + " "
											+ Long.toHexString(faThisRSB.lRSB).toUpperCase());
						}
						fzRSBTag = faThisRSB.lRSB;
						cancelEventIfOld(VMSEvent.LCKCNT, fzRSBTag);
					}
				} else {
					// ...shouldn't happen?
					if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
						StatusLogger.postStatus(
								"VMSLockContentionData.pD() -- peculiar RSB state " + faThisRSB.lRSB);
						fzRSBTag = faThisRSB.lRSB;
						cancelEventIfOld(VMSEvent.LCKCNT, fzRSBTag);
						// Lets try to clear collection
						faRemoveList.addElement(faThisRSB);
					}
				}
			}
		}

		// This second pass removes the queued RSBs from the data source's own list, so later
		// cycles no longer see them.
		iter = faRemoveList.iterator();
		while (iter.hasNext()) {
			VMSLockContentionDataObj remDataObj = iter.next();
			faRSB_List.removeElement(remDataObj);
		}
	}

	/**
	 * Adds to the events vector the current alarm condition count transitions.
	 * 
	 * @param maDataSource
	 *            the source of current lock counters &amp; thresholds
	 */
	private synchronized void LOCKCONTENTION_testEvents(VMSLockContentionData maDataSource) {
		int iRSB_CNT = maDataSource.getCycleElements();
		// RESPRS and RESDNS concern the node's hash table rather than any one RSB, so both share
		// the fixed tag 0.
		long fzDummyTag = 0;

		VMSConfigData configData = aNode.getNodeConfig().getConfData();
		VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj) aNode.getEventData();

		// The fill percent is shifted up by 0.5 for rounding. For example, 1500 RSBs in a
		// 4096-entry table gives 36.62 + 0.5 = 37.12. Both threshold comparisons use this shifted
		// value.
		double dFillPct = ((double) iRSB_CNT / (double) configData.iHTblSiz * 100) + .5;

		// Test for RESPRS condition
		if ((configData.iHTblSiz > 2048)
				&& (dFillPct < vmsEvent.getFloatThreshold(VMSEvent.RESPRS))) {
			// RESPRS means the table has more than 2048 entries yet is filled below the threshold.
			// The count rises on each consecutive cycle, and the event posts only when the count
			// equals the occurrence setting. For example, occurrence 3 posts on the third cycle,
			// and nothing more is posted while the condition holds.
			int fzTrigger = vmsEvent.getOccurrence(VMSEvent.RESPRS);
			if (++curRESPRSCnt >= fzTrigger) {
				if (curRESPRSCnt == fzTrigger) {

					ThresholdEvent thresholdEvent = new ThresholdEvent(aNode, this, VMSEvent.RESPRS,
							aNode.getNodeName(), FmtInt.format(dFillPct, 3, " "),
							Integer.toString(iRSB_CNT), Long.toString(configData.iHTblSiz));
					postEventIfNew(thresholdEvent, fzDummyTag);
				}
			}
		} else {
			// Any cycle that fails the condition restarts the streak and cancels the node-wide
			// event.
			curRESPRSCnt = 0;
			cancelEventIfOld(VMSEvent.RESPRS, fzDummyTag);
		}

		// Test for RESDNS condition.
		int iHTblMax;
		// The largest table size is 64K entries on VAX or on versions before V71, and 16M
		// otherwise.
		if (aNode.getArchitecture() == Arch.VAX)
			iHTblMax = 64 * 1024;
		else if (aNode.getVMSVersion().compareTo(VMSVersion.V71) < 0)
			iHTblMax = 64 * 1024;
		else
			iHTblMax = 16 * 1024 * 1024;

		if (EventParameters.get_EVENT_VMS_LOCK_DEBUG_FLG()) {
			StatusLogger.postStatus("TalliesForAnyLock.LOCKCONTENTION_testEvents() - RESDNS/RESPRS("
					+ aNode.getNodeName() + ") - iHTblMax, configData.iHTblSiz, iRSB_CNT, "
					+ "RESPRS threshold, RESDNS threshold, dFillPct = " + iHTblMax + " "
					+ configData.iHTblSiz + " " + iRSB_CNT + " "
					+ vmsEvent.getFloatThreshold(VMSEvent.RESPRS) + " "
					+ vmsEvent.getFloatThreshold(VMSEvent.RESDNS) + " " + dFillPct);
		}

		// RESDNS is tested only while the table is at most half the maximum, for example at most
		// 32768 entries when the maximum is 64K. It uses the same streak and post-once rule as
		// RESPRS.
		if ((configData.iHTblSiz <= (iHTblMax / 2))
				&& (dFillPct > vmsEvent.getFloatThreshold(VMSEvent.RESDNS))) {
			int fzTrigger = vmsEvent.getOccurrence(VMSEvent.RESDNS);
			if (++curRESDNSCnt >= fzTrigger) {
				if (curRESDNSCnt == fzTrigger) {
					ThresholdEvent thresholdEvent = new ThresholdEvent(aNode, this,
							VMSEvent.RESDNS, aNode.getNodeName(), FmtInt.format(dFillPct, 3, " "),
							Integer.toString(iRSB_CNT), Long.toString(configData.iHTblSiz));
					postEventIfNew(thresholdEvent, fzDummyTag);
				}
			}
		} else {
			curRESDNSCnt = 0;
			cancelEventIfOld(VMSEvent.RESDNS, fzDummyTag);
		}
	}

	/**
	 * Removes the events of this bundle and resets the counters. Then, all the
	 * items in the group's network-wide table which mention resources of the
	 * local table are removed.
	 * 
	 * @param maDataSource
	 *            object with the RSB List
	 */
	private void LOCKCONTENTION_removeEvents(VMSLockContentionData maDataSource) {

		// The bundle's events go first. The counters are then reset, so a streak starts again from
		// one after a purge.
		super.removeEvents();

		// affirmative counters get reset
		curRESDNSCnt = 0;
		curRESPRSCnt = 0;

		// zap my mention in the global table
		Group group = aNode.getGroup();
		Vector<VMSLockContentionDataObj> fLDC_List = maDataSource.getRSB_List();
		Iterator<VMSLockContentionDataObj> iter = fLDC_List.iterator();
		while (iter.hasNext()) {
			VMSLockContentionDataObj remDataObj = iter.next();
			// Only entries flagged as being in the group table are removed. The RSB list itself is
			// left intact.
			if (remDataObj.zInGroupTable)
				group.removeMentionOfRSB(remDataObj);
		}
	}
}
