/*
 * Keeps a map from UCB to VMSDiskManDataObj for one node, filled from DISKMAN collector reply
 * packets; subclasses choose the concrete object type through newVMSDiskManDataObj. Each record
 * seen in a series is stamped with the current sequence number, and when the final packet arrives,
 * entries not restamped are declared stale, their event detectors purged and they are dropped. The
 * DISKID handler looks disks up in this map and locks this object while iterating it, and the
 * collection intervals scale with the map size. Collection runs while this handler or the DISKID
 * or volume summary handlers have listeners, or while the configuration asks for disk status or
 * volume data.
 */
package com.evnolia.am.old_data.vms.disk;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSModifyPacket;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.disk.VMSDiskIDDataObj;
import com.evnolia.am.data.vms.disk.VMSDiskManDataObj;
import com.evnolia.am.data.vms.fs.VMSSaveVolSumDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
Data collection class for DiskMan data; keeps one data object per disk, keyed by UCB.
**/
public abstract class VMSDiskManData extends VMSBaseData implements IDataConstants, VMSModifyPacket
{
    protected static final int
    PRG_OFFSET = 78,
    RECORD_LENGTH = 56,
    SEND_REGISTERS = 7,
    RETURN_REGISTERS = 3;
	/**
	 * Handlers whose listeners also count as demand for DiskMan data in getStorageDetailsWanted.
	 */
	private static final VMSProgram[] fvHandlerKeys = {
		  VMSProgram.ORIG_DISK_ID,
		  VMSProgram.ORIG_VOL_SUMMARY
	};
    /**
     * Keyed by UCB; writes happen under this object's monitor, which VMSDiskIDData also takes
     * before iterating.
     */
    private Map<Integer, VMSDiskManDataObj> aDiskMan = new HashMap<Integer, VMSDiskManDataObj>(25);
    private static final int INITIAL_NUM_UCBS = 2000;
    /**
     * Per-request UCB limit sent through loadArgs and modifyPacket; starts at 2000 and shrinks by
     * a third per CPU-time error.
     */
    private int zNumUCBs;
	/**
	 * Built here rather than taken from the node, so getConfigColl returns the intervals computed
	 * by setSamplingIntervals.
	 */
	private VMSConfigurationCollectionDataObj aKludgeConfigColl
	= new VMSConfigurationCollectionDataObj("kludge for DiskMan");

	private void setSamplingIntervals()	{
		// intervals grow with the number of disks known
		int fzPacketLoadLimit = 5;
		// Worked numbers: 140 disks give 1 + 140/70 = 3 packets, 1 + 3/5 = 1 second and a 6 s
		// display interval, so 6000, 60000 and 240000 ms; 700 disks give 11 packets, 3 seconds and
		// 8000 ms.
		int fzPacketsPerCycle = 1 + aDiskMan.size() / 70;
		int fzSecondsPerCycle = 1 + fzPacketsPerCycle / fzPacketLoadLimit;
		int fzDisplayInterval = fzSecondsPerCycle + 5;
		aKludgeConfigColl.setDisplayInterval(1000 * fzDisplayInterval);
		aKludgeConfigColl.setEventInterval(1000 * fzDisplayInterval * 10);
		aKludgeConfigColl.setNoEventInterval(1000 * fzDisplayInterval * 40);
	}

	/**
	 * Returns an iterator over the live map values; callers that iterate hold this object's
	 * monitor, as processDeadNode and purgeStaleData do, because the map is changed under that
	 * lock.
	 */
	public Iterator<VMSDiskManDataObj> getDiskMan()	{
    	return aDiskMan.values().iterator();
	}

	public int size() {
		return aDiskMan.size();
	}

	protected VMSConfigurationCollectionDataObj getConfigColl()	{
		return aKludgeConfigColl;
	}

	public void setLastListenerCount(int mzLLC)	{
		// Intervals are recomputed on every listener count change, and a positive count requests
		// data at once before the base class records the count.
		setSamplingIntervals();
		if(0 < mzLLC)	{
			requestDataNow();
		}
		super.setLastListenerCount(mzLLC);
	}

    public BundleSelector createBundleSpec() { return new BundleSelector(-1, 0, this, null); }

    protected abstract VMSDiskManDataObj newVMSDiskManDataObj();

    public VMSDiskManData(VMSNode node)	{
        super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH, "DISKMAN",
                VMSProgram.ORIG_DISKMAN,0);
		zNumUCBs = INITIAL_NUM_UCBS;
		disableLocalEventWraps();
		setSamplingIntervals();
    }

    public VMSDiskManDataObj findDataObjByUCB(int desiredUCB)    {
        return aDiskMan.get(desiredUCB);
    }

	public boolean getStorageDetailsWanted(DataCollectionConfigSnap maConfigSnap)	{
		// counts listeners of this handler and of the handlers that depend on its data
		int fzDerivedListeners = this.zLastListenerCount;
		for(VMSProgram key:fvHandlerKeys) {
			// A handler that is not present adds nothing to the count.
			VMSDataHandler faDH = node.pickDataHandler_NotGUI(key);
			if(null != faDH) {
				fzDerivedListeners += faDH.getLastListenerCount();
			}
		}
		// Also true with no listeners at all when the configuration snapshot asks for disk status
		// or disk volume data.
		return (fzDerivedListeners > 0 || maConfigSnap.zDoDiskStatus || maConfigSnap.zDoDiskVolume);
	}

	public AmEvent cascadeHandleErrorValue(Packet maPacket, int mzErrorValue, int mzErrorOutputLength,
			VMSProgram mzProgramType)	{
		AmEvent fReturnStatus = VMSEvent.NULLEV;
//-----VMS error code for cpu time exceeded-------------------------------
		if((mzErrorValue & 0x00007FFF) == 8364 ) {
			// Worked numbers: 2000 drops to 1333, 888, 592, 394, 262, 174, 116, 77, 51, 34, 22;
			// the next step gives 14, below 20, so from then on the error goes to the base class.
			int fNumUCBs = (zNumUCBs * 2) / 3;
			if(fNumUCBs >= 20)	{
				if(LibParameters.get_ERROR_DEBUG_FLG()) {
					StatusLogger.postStatus("VMSDiskManData.cascadeHandleErrorValue - " +
						"CPU time expired, adjusting number of UCBs from " + zNumUCBs + " to " + fNumUCBs);
				}
				zNumUCBs = fNumUCBs;
				// After shrinking the limit the error is absorbed with NULLEV instead of being
				// passed to the base handler.
				tallyEndOfSeries();
				fReturnStatus = VMSEvent.NULLEV;
			}	else	{
				if(LibParameters.get_ERROR_DEBUG_FLG()) {
					StatusLogger.postStatus("VMSDiskManData.cascadeHandleErrorValue - " +
						"CPU time expired, didn't adjust number of UCBs from " + zNumUCBs +
						" to " + fNumUCBs + ", number of UCBs too small");
				}
				fReturnStatus = super.cascadeHandleErrorValue(maPacket, mzErrorValue, mzErrorOutputLength,
					mzProgramType);
			}
		}	else {
			fReturnStatus = super.cascadeHandleErrorValue(maPacket, mzErrorValue, mzErrorOutputLength,
				mzProgramType);
		}
		return fReturnStatus;
	}

	protected synchronized void loadArgs(Packet packet, int iDataSizeOffset)	{
		// Slot 3 carries the UCB limit and is set before the base loadArgs runs.
		iArgArr[3] = zNumUCBs;
		super.loadArgs(packet, iDataSizeOffset);
	}

    public Packet modifyPacket(Packet maPacket)	{    // VMSModifyPacket method
		// Offset 76 is only patched after the limit has moved off its starting value.
		if(zNumUCBs != INITIAL_NUM_UCBS)	{
			maPacket.putInt(76, zNumUCBs);
		}
		return maPacket;
	}

	public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap)	{
		if(getStorageDetailsWanted(maConfigSnap)) {
			sendCollectorProgram("DISKMAN", this);
		}	else if(zGoingInactive)	{
			if(EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
				StatusLogger.postStatus("VMSDiskManData.cRPC() -- "
					+ "data handler going inactive (no events removed) ");
			}
			zGoingInactive = false;
		}
	}

	public void cascadePurgeForPathLost() {
		super.cascadePurgeForPathLost();
		// The base purge runs first, then the whole disk map is emptied under the monitor, so
		// later packets rebuild it from scratch.
		synchronized(this)	{
			aDiskMan.clear();
		}
	}

	private void purgeStaleData()	{
		synchronized(this)	{
			for(Iterator<VMSDiskManDataObj> dmd=getDiskMan(); dmd.hasNext();)	{
				VMSDiskManDataObj remDataObj = dmd.next();
				// An object whose stamp differs from lSeq was not refreshed in this series, so it
				// is declared stale, its event detectors are purged through a selector focused on
				// it, and it is removed through the iterator, which keeps the loop valid.
				if(remDataObj.lSeq != lSeq)	{
					if(DataParameters.get_DATA_VMS_LIST_DISK_DEBUG_FLG())	{
						StatusLogger.postStatus("VMSDiskManData.pSD() -- on node "
							+ getNodeName() + " disk " + remDataObj.sName + " has disappeared");
					}
					node.declareStaleDisk(remDataObj);
					BundleSelector faFocusedPurge = new BundleSelector(
						3, 3, this, remDataObj);
					ConsoleStub.purgeEventDetectors(node, faFocusedPurge);
					dmd.remove();
				}
			}
		}
	}

    public void processData(Packet packet) {
		String sOnNode = " on node ???";
		// The node name is looked up only when some logging may need it; otherwise the placeholder
		// text stays.
		if(DataParameters.get_DATA_VMS_LIST_DISK_DEBUG_DETAIL() > 4
			|| LibParameters.get_EXCEPTION_DEBUG_FLG()) {
			sOnNode = " on node " + getNodeName();
			if(DataParameters.get_DATA_VMS_LIST_DISK_DEBUG_DETAIL() > 4) {
				StatusLogger.postStatus("VMSDiskManData.pD() -- begin" + sOnNode);
			}
		}
		VMSDiskManDataObj dataObj;

		int iLength = packet.getShort(40);
		// Same record count rule as DISKID but with 56-byte records, e.g. a length of 182 gives
		// (182 - 14) / 56 = 3.
		int iNumRec = (iLength - 12 - 2) / RECORD_LENGTH;
		int iOffset = 42;
		for(int i = 0; i < iNumRec; i++)	{
			int iUCB = packet.getInt(iOffset);
			dataObj = findDataObjByUCB(iUCB);
			// New UCB: a fresh object is stamped and loaded, and kept only when all its embedded
			// objects exist and the IS/WAS vector holds at least two non-null entries; otherwise
			// nothing is stored.
			if(null == dataObj)	{
				dataObj = newVMSDiskManDataObj();
				dataObj.lSeq = getL_Seq();
				dataObj.loadFromPacket(packet, iOffset); //--------------loading the DMDO & the embedded DO's
				if(null != dataObj.diskIDDataObj
					&&	null != dataObj.vIsWasVolSum
					&&	dataObj.vIsWasVolSum.size() >= 2
					&&	null != dataObj.vIsWasVolSum.elementAt(IS)
					&&	null != dataObj.vIsWasVolSum.elementAt(WAS)
					&&	null != dataObj.saveVolSumDataObj)	{
					if(DataParameters.get_DATA_VMS_LIST_DISK_DEBUG_DETAIL() > 4) {
						StatusLogger.postStatus("VMSDiskManData.pD() -- adding DO for UCB = "
						+ iUCB + sOnNode);
					}
					synchronized (this) {
						aDiskMan.put(iUCB, dataObj);
					}
				}	else if (LibParameters.get_EXCEPTION_DEBUG_FLG())	{
					StatusLogger.postStatus("VMSDiskManData.pD() -- invalid DO for new UCB = "
						+ iUCB + sOnNode);
				}
			}	else {
				if(DataParameters.get_DATA_VMS_LIST_DISK_DEBUG_DETAIL() > 6) {
					StatusLogger.postStatus("VMSDiskManData.pD() -- already have UCB = " +
						iUCB + sOnNode);
				}
				// Restamping a known UCB keeps it from being purged as stale at the end of the
				// series.
				dataObj.lSeq = getL_Seq();
				dataObj.loadFromPacket(packet, iOffset);
			}
			iOffset += RECORD_LENGTH;
		}

//----Read the registers from the packet as the continuation ptrs------
		int iReg0 = packet.getInt(iOffset);
		if(iReg0 != 0 ) {	// 0 indicates all done.
			if(DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG()) {
				writePrgLog(node.getNodeName(), "*** CONTINUE - DISKMAN " + packet.getPacketName());
			}
	        // Copies three continuation registers, matching RETURN_REGISTERS, into iArgArr before
	        // processContinueData runs.
	        for(int i=0; i<3; i++, iOffset+=4) {
				iArgArr[i] = packet.getInt(iOffset);
			}
			processContinueData();
		}	else {
			// Purging runs only once per series, on its final packet, before the cycle is finished
			// and the sequence bumped.
			purgeStaleData();
			finishCollectorCycleType1(packet, "DISKMAN");
			if ( DataParameters.get_DATA_VMS_LIST_DISK_DEBUG_FLG() ||
					DataParameters.get_DATA_VMS_DISK_STATUS_DEBUG_FLG() ||
					DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_FLG() ) {
				StatusLogger.postStatus("VMSDiskManData.pD() -- " +
				aDiskMan.size() + " elements on node " + getNodeName());
			}
			bumpDataSeqNum();
  		}
		if(DataParameters.get_DATA_VMS_LIST_DISK_DEBUG_DETAIL() > 4) {
			StatusLogger.postStatus("VMSDiskManData.pD() -- end" + sOnNode);
		}
	}

    public long getMinimumValidSeqNum() {
    	// One below the current sequence, so the minimum reaches back one cycle.
    	return getL_Seq() - 1L;
    }

    // lists the contents of all DiskMan data elements
    private synchronized ArrayList<String> print()    {
        ArrayList<String> outputData = new ArrayList<String>(4000);
        outputData.add("==================== DISKMAN VECTOR ====================");
        outputData.add("Node Name " + node.getNodeName());
        outputData.add("Number of DiskMan Vector Elements " + aDiskMan.size());
        synchronized(this)	{
			for(VMSDiskManDataObj dataObj: aDiskMan.values())	{
//				-------------------------DISKMAN--------------------
				outputData.add("==================== DISKMAN RECORD ====================");
				outputData.add("iUCB = " + dataObj.iUCB);
				outputData.add("sName = " + dataObj.sName);
				outputData.add("iAllocls = " + dataObj.iAllocls);
				outputData.add("iUnit = " + dataObj.iUnit);
				outputData.add("iStatus = " + dataObj.iStatus);
				outputData.add("sPath = " + dataObj.sPath);
				outputData.add("sVolName = " + dataObj.sVolName);
//              ------------------------ END DISKMAN---------------------
				outputData.add("==================== END DISKMAN RECORD ====================");

//              ------------------------	DISKID ------------------------
				VMSDiskIDDataObj faStatusDO = dataObj.diskIDDataObj;
				outputData.add("==================== DISKID RECORD ====================");
				outputData.add("iUCB = " + faStatusDO.iUCB);
				outputData.add("iUnit = " + faStatusDO.iUnit);
				outputData.add("bDevType = " + faStatusDO.bDevType);
				outputData.add("bAQBACPType = " + faStatusDO.bAQBACPType);
				outputData.add("bFill = " + faStatusDO.bFill);
				outputData.add("iErrCnt = " + faStatusDO.iErrCnt);
				outputData.add("iRWaitCnt = " + faStatusDO.iRWaitCnt);
				outputData.add("iMCount = " + faStatusDO.iMCount);
				outputData.add("iTrans = " + faStatusDO.iTrans);
				outputData.add("iStatus = " + faStatusDO.iStatus);
//              ------------------------ END DISKID---------------------
				outputData.add("==================== END DISKID RECORD ====================");
//              ------------------------	SAVE VOLUME ------------------------
				VMSSaveVolSumDataObj faSaveVolumeDO = dataObj.saveVolSumDataObj;
				outputData.add("==================== VOLSUM RECORD ====================");
				outputData.add("iUsed = " + faSaveVolumeDO.iUsed);
				outputData.add("iOpChg = " + faSaveVolumeDO.iOpChg);
				outputData.add("iEPTime = " + faSaveVolumeDO.iETime);
				outputData.add("iOpRate = " + faSaveVolumeDO.iOpRate);
				outputData.add("iQLen = " + faSaveVolumeDO.iQLen);
				outputData.add("iFree = " + faSaveVolumeDO.iFree);
//              ------------------------ END SAVE VOLUME---------------------
				outputData.add("==================== END VOLSUM RECORD ====================");
			}
        }
        // The element count is printed at both ends of the dump.
        outputData.add("Number of DiskMan Vector Elements " + aDiskMan.size());
        outputData.add("==================== END DISKMAN VECTOR ====================");
		return outputData;
    }    //end print method
}
