/*
 * Reads DISKID collector reply packets and writes each disk's status into the VMSDiskIDDataObj
 * embedded in the disk objects that the VMSDiskManData handler owns. Records whose UCB that
 * handler does not know are skipped, so only disks it already lists are updated. A non-zero
 * register after the records triggers a continuation, while a zero one ends the cycle. On clusters
 * it also keeps a group-wide mount count per device name, adjusting it from each record and
 * dropping this node's mounts when a path-lost content change arrives. A CPU-time error from the
 * collector shrinks the UCB count sent with later requests.
 */
package com.evnolia.am.old_data.vms.disk;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSModifyPacket;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.disk.VMSDiskIDDataObj;
import com.evnolia.am.data.vms.disk.VMSDiskManDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Iterator;

/**
* Data collection class for the DISKID collector program; fills the disk status
* data objects held by the DiskMan data handler.
***/
public class VMSDiskIDData extends VMSBaseData implements IDataConstants, VMSModifyPacket, ContentListener {
	/**
	 * Layout values passed to the base constructor: each DISKID record is RECORD_LENGTH bytes, and
	 * RETURN_REGISTERS is also the number of continuation registers copied back into iArgArr.
	 */
	protected static final int
      PRG_OFFSET = 78,
      RECORD_LENGTH = 21,
		SEND_REGISTERS = 7,
		RETURN_REGISTERS = 3;
	/**
	 * Owner of the disk map; this class only updates the DISKID part of objects it already holds
	 * and never adds or removes entries.
	 */
	private VMSDiskManData diskManData;
   private static final int INITIAL_NUM_UCBS = 1500;
	/**
	 * UCB count sent with each request through loadArgs and modifyPacket; starts at
	 * INITIAL_NUM_UCBS and only ever shrinks, by a third per CPU-time error.
	 */
	private int zNumUCBs;
	private Group aGroup;
	/**
	 * Set once in the constructor; while false, mount counts are never shared with the group and
	 * path-lost changes are ignored.
	 */
	private boolean bIsCluster = false;

	public VMSDiskManData getDiskManData() { return diskManData; }

   public VMSNode getContributingNode() { return node; }

	/**
	 * Disk status settings come from the node here, unlike VMSDiskManData, which returns an object
	 * it builds and sizes itself.
	 */
	protected VMSConfigurationCollectionDataObj getConfigColl() {
		return node.getCollectionData(VMSCollectionType.DISK_STATUS);
	}

    public BundleSelector createBundleSpec() { return new BundleSelector(3, 1, this, null);	}

	public VMSDiskIDData(VMSNode node, VMSDiskManData diskManData)	{
		super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH, "DISKID",
			VMSProgram.ORIG_DISK_ID,0);
		this.diskManData = diskManData;
		zNumUCBs = INITIAL_NUM_UCBS;
		disableLocalEventWraps();
		aGroup = node.getGroup();
		// A non-zero lCSID in the node configuration marks the node as a cluster member.
		long lIsCluster = node.getNodeConfig().getConfData().lCSID;
		if(0L != lIsCluster)	{
			bIsCluster = true;
		}
		// Registering here is what makes handleContentChange receive path-lost changes.
		node.getAC().attachContentListener(this);
		bumpDataSeqNum();
	}

	/**
	 * Checks that bit 6 of the DiskMan status and bit 11 of the DISKID status agree; a mismatch is
	 * only logged when exception debugging is on, and the name is formatted and stored either way.
	 */
	private String formatDeviceName(VMSDiskManDataObj dataObj)	{
		String sName = " ";
		VMSDiskIDDataObj faStatusDO = dataObj.diskIDDataObj;
		try	{
			boolean bManObjNnmBit = (0 != (dataObj.iStatus & (1<<6))) ? true : false;
			boolean bIDObjNnmBit = (0 != (faStatusDO.iStatus & (1<<11))) ? true : false;
			boolean bBothFlagsSet = (bManObjNnmBit && bIDObjNnmBit);
			boolean bBothFlagsClear = (false == bManObjNnmBit && false == bIDObjNnmBit);
			// A mismatch means exactly one of the two bits is set; throwing into the local catch
			// just turns it into a log line.
			if(!(bBothFlagsSet || bBothFlagsClear))	{
				throw new Exception("NNM bit discrepancy, VMSDiskManDataObj & VMSDiskIDDataObj bit = "
					+ bManObjNnmBit + " " + bIDObjNnmBit);
			}
		}	catch(Exception e)	{
			if(LibParameters.get_EXCEPTION_DEBUG_FLG())	{
				StatusLogger.postStatus("VMSDiskIDData.formatDeviceName - " + e.getMessage(), e);
			}
		}
		// Storing the name here is what lets processData and processDeadNode key group mount
		// counts by device name.
		faStatusDO.sDeviceName = new String(dataObj.formatDeviceName());
		return faStatusDO.sDeviceName;
	}

	public AmEvent cascadeHandleErrorValue(Packet maPacket, int mzErrorValue, int mzErrorOutputLength,
			VMSProgram mzProgramType)	{
		AmEvent fReturnStatus = VMSEvent.NULLEV;
//---------VMS error code for cpu time exceeded-------------------------------
		if((mzErrorValue & 0x00007FFF) == 8364 ) {
			// Worked numbers: 1500 drops to 1000, 666, 444, 296, 197, 131, 87, 58, 38, 25; the
			// next step gives 16, below 20, so from then on the error goes to the base class.
			int fNumUCBs = (zNumUCBs * 2) / 3;
			if(fNumUCBs >= 20)	{
				if(LibParameters.get_ERROR_DEBUG_FLG()) {
					StatusLogger.postStatus("VMSDiskIDData.cascadeHandleErrorValue - " +
						"CPU time expired, adjusting number of UCBs from " + zNumUCBs + " to " + fNumUCBs);
				}
				zNumUCBs = fNumUCBs;
				// After shrinking the limit the error is absorbed with NULLEV instead of being
				// passed to the base handler.
				tallyEndOfSeries();
				fReturnStatus = VMSEvent.NULLEV;
			}	else	{
				if(LibParameters.get_ERROR_DEBUG_FLG()) {
					StatusLogger.postStatus("VMSDiskIDData.cascadeHandleErrorValue - " +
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
		// Slot 3 of the argument array carries the UCB limit and is set before the base loadArgs
		// runs, so that call sees the current value.
		iArgArr[3] = zNumUCBs;
		super.loadArgs(packet, iDataSizeOffset);
	}

	public Packet modifyPacket(Packet maPacket)	{	// VMSModifyPacket method
		// The packet is only patched at offset 76 once the limit has moved off its starting value.
		if(zNumUCBs != INITIAL_NUM_UCBS)	{
			maPacket.putInt(76, zNumUCBs);
		}
		return maPacket;
	}

	public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap)	{
		// Runs DISKID only while the DiskMan handler reports its data wanted; otherwise, on the
		// first pass after going inactive, events tied to this handler are removed once and the
		// flag cleared.
		if(diskManData.getStorageDetailsWanted(maConfigSnap))	{
			sendCollectorProgram("DISKID", this);
		}	else if(zGoingInactive)	{
			if(EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG())	{
				StatusLogger.postStatus("VMSDiskIDData.cRPC() -- "
					+ "data handler going inactive - removing associated events");
			}
			removeAssociatedEvents();
			zGoingInactive = false;
		}
	}

	synchronized public void processData(Packet packet)	{
		String sOnNode = " on node ???";
		if(DataParameters.get_DATA_VMS_DISK_STATUS_DEBUG_DETAIL() > 4)	{
			sOnNode = " on node " + getNodeName();
			StatusLogger.postStatus("VMSDiskIDData.processData -- begin" + sOnNode);
		}
		VMSDiskManDataObj dataObj;
		int iLength = packet.getShort(40);
		// Records start at offset 42 after the short length at 40; e.g. a length of 77 gives (77 -
		// 14) / 21 = 3 records, and any remainder is dropped by integer division.
		int iNumRec = (iLength - 12 - 2) / RECORD_LENGTH;
		int iOffset = 42;
		for(int i = 0; i < iNumRec; i++)	{
			int iKey = packet.getInt(iOffset);
			// UCBs unknown to the DiskMan map are skipped, and only logged at detail levels above
			// 6.
			dataObj = diskManData.findDataObjByUCB(iKey);
			if(null != dataObj)	{
				VMSDiskIDDataObj faStatusDO = dataObj.diskIDDataObj;
				faStatusDO.loadFromPacket(packet, iOffset);
				// sDeviceName is set by formatDeviceName below, so the first time a disk is
				// processed it is still null and no mount change reaches the group; from the next
				// cycle on, the delta from checkMount is added to the group count and the returned
				// total stored back.
				if(bIsCluster	&&	null != faStatusDO.sDeviceName)	{
					int iDeltaMountCount = faStatusDO.checkMount();
					int iNewMountCount = aGroup.setMountCount(faStatusDO.sDeviceName,
						iDeltaMountCount, node.sNodeName);
					faStatusDO.setMountCount(iNewMountCount);
				}
				formatDeviceName(dataObj);
				// Stamps the object with the sequence number of the cycle that last updated it.
				faStatusDO.zCollectionCycle = getL_Seq();
			}	else	{
				if(DataParameters.get_DATA_VMS_DISK_STATUS_DEBUG_DETAIL() > 6)	{
					StatusLogger.postStatus("VMSDiskIDData.processData -- no ?? UCB = " + iKey + sOnNode);
				}
			}

			iOffset += RECORD_LENGTH;
		}

		// a non-zero first register means more data follows in a continuation packet
		int iReg0 = packet.getInt(iOffset);
		if(iReg0 != 0)	{
			if(DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())	{
				writePrgLog(getNodeName(), "*** CONTINUE - DISKID " + packet.getPacketName());
			}
    		// Copies the registers that follow the records into iArgArr[0..2] before
    		// processContinueData runs.
    		for(int i=0; i<RETURN_REGISTERS; i++, iOffset+=4)	{
				iArgArr[i] = packet.getInt(iOffset);
			}
			processContinueData();
		}	else	{
			// Only the final packet of a series finishes the cycle and bumps the sequence number.
			finishCollectorCycleType1(packet, "DISKID");
			bumpDataSeqNum();
		}
		if(DataParameters.get_DATA_VMS_DISK_STATUS_DEBUG_DETAIL() > 4)	{
			StatusLogger.postStatus("VMSDiskIDData.processData -- end" + sOnNode);
		}
	}

	public void removeEvents()	{
		// Any call throws an Error, so events for this handler must be removed elsewhere.
		throw new Error("events for VMSDiskIDData have moved to TalliesForAnyDisk");
	}

//----------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------
	public void handleContentChange(int mzChangeCode, Object[] mvReferences)	{
		// Only path loss is acted on, and only on clusters; every other change code is ignored.
		switch(mzChangeCode) {
		  case Node.KNOD_PATHLOST:	// a node has gone away
			  if(bIsCluster) {
				  processDeadNode();
			  }
			  break;
		  default:
			  ;
		}
	}

	private void processDeadNode()	{
		// Locks the DiskMan handler, the same monitor it holds while changing its map, so the map
		// cannot change during this iteration.
		synchronized(diskManData)	{
			for(Iterator<VMSDiskManDataObj> faDiskList=diskManData.getDiskMan(); faDiskList.hasNext();) {
				VMSDiskManDataObj faDisk = faDiskList.next();
				VMSDiskIDDataObj faDataObj = faDisk.diskIDDataObj;
				// Group counts are keyed by device name, so disks whose name has not yet been
				// formatted are skipped.
				if(null == faDataObj.sDeviceName)	{
					continue;
				}
				// Each disk still marked Mounted gives back one mount for this node and has its
				// status cleared, so a later path-lost change does not subtract it again.
				if("Mounted".equals(faDataObj.sStatus))	{
					faDataObj.sStatus = "";
					aGroup.setMountCount(faDataObj.sDeviceName, -1, node.sNodeName);
				}
			}
		}
	}
}
