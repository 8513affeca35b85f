/*
 * Raises and cancels per-node events about missing page or swap files and about low free space in
 * each such file. Each cycle, testEvents runs once per file data object: it marks a page or swap
 * file as seen and counts consecutive low-space readings in that object. testNoPageSwapFileEvents
 * then reads the seen flags, counts consecutive cycles lacking each kind of file, and clears the
 * flags, so it must follow that cycle's testEvents calls. An event is posted only when its counter
 * equals the configured occurrence count, and is cancelled once the condition clears.
 */
package com.evnolia.am.event.bundle;

import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.fs.VMSPageFileDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.event.ThresholdEvent;

/**
 * Used to count events for swap files and page files.
 * 
 */
class TalliesForAnyMemFile extends TallyBundle {
	/**
	 * Consecutive tests in which no page file was seen
	 */
	private int curNOPGFLCnt;
	/**
	 * Consecutive tests in which no swap file was seen
	 */
	private int curNOSWFLCnt;

	/**
	 * Flag, if true, a page file was seen since the last test
	 */
	private boolean bPageFileFlg;

	/**
	 * Flag, if true, a swap file was seen since the last test
	 */
	private boolean bSwapFileFlg;

	/**
	 * Initializes this object for a specific node.
	 */
	public TalliesForAnyMemFile(VMSNode maNode) {
		super(maNode);
	}

	/**
	 * Test Page and Swap file counters.
	 */
	public synchronized void testNoPageSwapFileEvents() {
		// One fixed tag suffices because a node has at most one NOPGFL and one NOSWFL event, not
		// one per file.
		long fzDummyTag = -1;

		VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj) aNode.getEventData();

		if (!bPageFileFlg) {
			// The counter grows on every miss but posting needs equality: with occurrence 3, the
			// third consecutive cycle without a page file posts, while the fourth and later do not
			// post again.
			if (++curNOPGFLCnt >= vmsEvent.getOccurrence(VMSEvent.NOPGFL)) {
				if (curNOPGFLCnt == vmsEvent.getOccurrence(VMSEvent.NOPGFL)) {
					ThresholdEvent thresholdEvent = new ThresholdEvent(aNode, this, VMSEvent.NOPGFL,
							aNode.getNodeName());
					postEventIfNew(thresholdEvent, fzDummyTag);
				}
			}
		} else {
			curNOPGFLCnt = 0;
			cancelEventIfOld(VMSEvent.NOPGFL, fzDummyTag);
		}

		if (!bSwapFileFlg) {
			if (++curNOSWFLCnt >= vmsEvent.getOccurrence(VMSEvent.NOSWFL)) {
				if (curNOSWFLCnt == vmsEvent.getOccurrence(VMSEvent.NOSWFL)) {
					ThresholdEvent thresholdEvent = new ThresholdEvent(aNode, this, VMSEvent.NOSWFL,
							aNode.getNodeName());
					postEventIfNew(thresholdEvent, fzDummyTag);
				}
			}
		} else {
			curNOSWFLCnt = 0;
			cancelEventIfOld(VMSEvent.NOSWFL, fzDummyTag);
		}

		// Cleared here so the next cycle's testEvents calls must set them again; a cycle with no
		// page-file data counts as a miss.
		bPageFileFlg = false;
		bSwapFileFlg = false;
	}

	/**
	 * Tests a page or swap file for low free space and posts or cancels the
	 * corresponding event.
	 */
	public synchronized void testEvents(VMSPageFileDataObj isDataObj) {
		// The file index is the event tag, so each file carries its own LOSWSP or LOPGSP event.
		int fzResourceTag = isDataObj.bPgFlx;

		VMSConfigData configData = aNode.getNodeConfig().getConfData();

		boolean bIsSwapFile = configData.indexPicksSwapFile(isDataObj.bPgFlx);

		if (bIsSwapFile) {
			bSwapFileFlg = true;
		} else {
			bPageFileFlg = true;
		}

		VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj) aNode.getEventData();

		// A zero total skips every space test and avoids dividing by zero, though the file was
		// already counted as seen.
		if (isDataObj.iTotal != 0) {
			double iFilePct = (double) isDataObj.iFree / (double) isDataObj.iTotal;

			if (bIsSwapFile) {
				if (DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_FLG()) {
					System.out.println("SWAP iFree="
							+ (isDataObj.iFree / isDataObj.iBlocksPerPage) + " INT THRESH PCT="
							+ vmsEvent.getIntThreshold(VMSEvent.LOSWSP));
					System.out.println("SWAP iFilePct=" + (iFilePct * 100) + " FLOAT THRESH PCT="
							+ vmsEvent.getFloatThreshold(VMSEvent.LOSWSP));
				}

				if (isDataObj.aVMSFIDDataObj.sFileName != null) {
					// Space is adequate only if both hold: free pages (free blocks divided by
					// blocks per page) reach the integer threshold, and the free percentage is not
					// below the float threshold. For example, 1000 free of 10000 total is 10
					// percent, which is low against a threshold of 15 however many pages are free.
					if (((isDataObj.iFree / isDataObj.iBlocksPerPage) >= vmsEvent
							.getIntThreshold(VMSEvent.LOSWSP))
							&& !(iFilePct * 100 < vmsEvent.getFloatThreshold(VMSEvent.LOSWSP))) {
						isDataObj.setLOSWSPCounter(0);
						cancelEventIfOld(VMSEvent.LOSWSP, fzResourceTag);
					} else {
						// The consecutive-low counter is kept in the data object, so each file is
						// counted separately.
						int cnt = isDataObj.incLOSWSPCounter();
						if (cnt >= vmsEvent.getOccurrence(VMSEvent.LOSWSP)) {

							if (isDataObj.getLOSWSPCounter() == vmsEvent
									.getOccurrence(VMSEvent.LOSWSP)) {

								ThresholdEvent thresholdEvent = new ThresholdEvent(aNode, this,
										VMSEvent.LOSWSP, aNode.getNodeName(),
										isDataObj.aVMSFIDDataObj.sFileName);
								postEventIfNew(thresholdEvent, fzResourceTag);
							}
						}
					}
				}
			} else {
				if (DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_FLG()) {
					System.out.println("PAGE iFree="
							+ (isDataObj.iFree / isDataObj.iBlocksPerPage) + " INT THRESH PCT="
							+ vmsEvent.getIntThreshold(VMSEvent.LOPGSP));
					System.out.println("PAGE iFilePct=" + (iFilePct * 100) + " FLOAT THRESH PCT"
							+ vmsEvent.getFloatThreshold(VMSEvent.LOPGSP));
				}

				// Same two-part test as the swap branch, against the page-file thresholds.
				if (isDataObj.aVMSFIDDataObj.sFileName != null) {
					if (((isDataObj.iFree / isDataObj.iBlocksPerPage) >= vmsEvent
							.getIntThreshold(VMSEvent.LOPGSP))
							&& !(iFilePct * 100 < vmsEvent.getFloatThreshold(VMSEvent.LOPGSP))) {

						isDataObj.setLOPGSPCounter(0);
						cancelEventIfOld(VMSEvent.LOPGSP, fzResourceTag);
					} else {
						int cnt = isDataObj.incLOPGSPCounter();
						if (cnt >= vmsEvent.getOccurrence(VMSEvent.LOPGSP)) {

							if (isDataObj.getLOPGSPCounter() == vmsEvent
									.getOccurrence(VMSEvent.LOPGSP)) {

								ThresholdEvent thresholdEvent = new ThresholdEvent(aNode, this,
										VMSEvent.LOPGSP, aNode.getNodeName(),
										isDataObj.aVMSFIDDataObj.sFileName);
								postEventIfNew(thresholdEvent, fzResourceTag);
							}
						}
					}
				}
			}
		}
	}
}
