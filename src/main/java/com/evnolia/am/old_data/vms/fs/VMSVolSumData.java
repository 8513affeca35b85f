/*
 * Runs the "VOLSUM" collector program on a node and files the volume summary it returns into the
 * disk objects held by the disk manager data. Each reply packet carries fixed 36-byte records
 * keyed by a UCB value. For each record, the matching disk object's is/was pair is rotated, the
 * new sample is loaded, and rates are computed into its save object. A nonzero register after the
 * records means the program must continue; otherwise the collector cycle is closed. The per-run
 * UCB count starts at 2000 and is cut by a third each time the program's CPU time expires, until
 * it would fall below 20.
 */
package com.evnolia.am.old_data.vms.fs;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSModifyPacket;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.disk.VMSDiskManDataObj;
import com.evnolia.am.data.vms.fs.VMSSaveVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSVolSumDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;

public class VMSVolSumData extends VMSBaseData implements IDataConstants, VMSModifyPacket {
  protected static final int PRG_OFFSET = 78;
  protected static final int RECORD_LENGTH = 36;
  protected static final int SEND_REGISTERS = 7;
  protected static final int RETURN_REGISTERS = 3;
  private VMSDiskManData diskManData;

  public VMSDiskManData getDiskManData() {
    return diskManData;
  }

  public VMSNode getContributingNode() {
    return node;
  }
  
  protected VMSConfigurationCollectionDataObj getConfigColl()
  {
	  return node.getCollectionData(VMSCollectionType.DISK_VOLUME);
  }
  
  public BundleSelector createBundleSpec() {
    return new BundleSelector(3, 2, this, null);
  }

  public VMSVolSumData(VMSNode node, VMSDiskManData diskManData) {
    super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH, "VOLSUM", VMSProgram.ORIG_VOL_SUMMARY, 0);
    this.diskManData = diskManData;
    zNumUCBs = INITIAL_NUM_UCBS;
    disableLocalEventWraps();
    bumpDataSeqNum();
  }

  /**
   * Starting UCB count per run; modifyPacket compares against it to decide whether the packet
   * needs patching.
   */
  private static final int INITIAL_NUM_UCBS = 2000;
  /**
   * Current UCB count sent to the program; within this class it is only ever lowered, never raised
   * back.
   */
  private int zNumUCBs;

  public AmEvent cascadeHandleErrorValue(Packet maPacket, int mzErrorValue, int mzErrorOutputLength, VMSProgram mzProgramType) {
    AmEvent fReturnStatus = VMSEvent.NULLEV;
    // The error value is compared with its top bit masked off, so both the set-bit and clear-bit
    // forms match.
    if ((mzErrorValue & 0x7fff) == 8364) { // decimal value of hex 20AC returned by CPU time expiration
      // Integer math: 2000 gives 1333, then 888, then 592; from 29 the result is 19, which is
      // below the floor.
      int fNumUCBs = zNumUCBs * 2 / 3; // reduce number by a third
      if (fNumUCBs >= 20) {
        if (LibParameters.get_ERROR_DEBUG_FLG()) {
          StatusLogger.postStatus("VMSVolSumData.cascadeHandleErrorValue - CPU time expired, adjusting number of UCBs from " + zNumUCBs + " to " + fNumUCBs);
        }
        // The count is kept lowered and the error is absorbed here as NULLEV, so the superclass
        // handler is not called.
        zNumUCBs = fNumUCBs;
        tallyEndOfSeries();
        fReturnStatus = VMSEvent.NULLEV;
      }
      else {
        if (LibParameters.get_ERROR_DEBUG_FLG()) {
          StatusLogger.postStatus("VMSVolSumData.cascadeHandleErrorValue - CPU time expired, didn't adjust number of UCBs from " + zNumUCBs + " to " + fNumUCBs + ", number of UCBs too small");
        }
        // Once the count can no longer shrink, the CPU-time error goes through normal superclass
        // handling.
        fReturnStatus = super.cascadeHandleErrorValue(maPacket, mzErrorValue, mzErrorOutputLength, mzProgramType);
      }
    }
    else {
      fReturnStatus = super.cascadeHandleErrorValue(maPacket, mzErrorValue, mzErrorOutputLength, mzProgramType);
    }
    return fReturnStatus;
  }

  protected synchronized void loadArgs(Packet packet, int iDataSizeOffset) {
    // Argument slot 3 is set before delegating, so the superclass load uses the current UCB count.
    iArgArr[3] = zNumUCBs;
    super.loadArgs(packet, iDataSizeOffset);
  }

  /** modifyPacket - part of the VMSModifyPacket interface
   *
   * @return Packet
   * @param maPacket Packet to change
   */
  public Packet modifyPacket(Packet maPacket) {
    // The packet is changed only after the count has been lowered, by writing it as an int at byte
    // 76.
    if (zNumUCBs != INITIAL_NUM_UCBS) {
      maPacket.putInt(76, zNumUCBs);
    }
    return maPacket;
  }

  public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
    // Collection runs only when the disk manager wants storage details for this snapshot.
    if (diskManData.getStorageDetailsWanted(maConfigSnap)) {
      // This handler is passed as well, and it implements VMSModifyPacket.
      sendCollectorProgram("VOLSUM", this);
    }
    else if (zGoingInactive) {
      if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
        StatusLogger.postStatus("VMSVolSumData.cRPC() -- data handler going inactive - removing associated events");
      }
      removeAssociatedEvents();
      // Clearing the flag means associated events are removed once per deactivation, not on every
      // idle cycle.
      zGoingInactive = false;
    }
  }

  /**
   * Reads the volume summary records from the packet into the matching
   * disk data objects, then either continues the collector program or
   * finishes the collector cycle.
   *
   * @param packet Packet
   */
  public synchronized void processData(Packet packet) {
    String sOnNode = " on node ???";
    if (DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL() > 4) {
      sOnNode = " on node " + getNodeName();
      StatusLogger.postStatus("VMSVolSumData.processData -- begin" + sOnNode);
    }
    int iLength = packet.getShort(40);
    // The 14 bytes outside the records are excluded, so iLength 86 yields (86-14)/36 = 2 records
    // starting at byte 42.
    int iNumRec = (iLength - 12 - 2) / RECORD_LENGTH;
    int iOffset = 42;
    for (int i = 0; i < iNumRec; i++) {
      int iKey = packet.getInt(iOffset);
      VMSDiskManDataObj dataObj = diskManData.findDataObjByUCB(iKey);
      if (null != dataObj) {
        if (DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL() > 6) {
          StatusLogger.postStatus("VMSVolSumData.processData -- old UCB = " + iKey + sOnNode);
        }
        synchronized (dataObj) {
          // Swapping the two slot objects makes the last sample the "was" and reuses the old
          // object for the new sample, with no allocation.
          Object temp =  dataObj.vIsWasVolSum.elementAt(WAS);
          dataObj.vIsWasVolSum.setElementAt(dataObj.vIsWasVolSum.elementAt(IS), WAS);
          dataObj.vIsWasVolSum.setElementAt(temp, IS);
          VMSVolSumDataObj is = (VMSVolSumDataObj) dataObj.vIsWasVolSum.elementAt(IS);
          VMSVolSumDataObj was = (VMSVolSumDataObj)dataObj.vIsWasVolSum.elementAt(WAS);
          VMSSaveVolSumDataObj save = dataObj.saveVolSumDataObj;
          is.loadFromPacket(packet, iOffset);
          
          // Rates need two samples, so on the first pass only the "is" slot is filled.
          if (!bFirstTimeFlg) {
            save.calcRateValues(is, was);
            save.zCollectionCycle = getL_Seq();
          }
        }
      }
      else {
        if (DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL() > 6) {
          StatusLogger.postStatus("VMSVolSumData.processData -- no ?? UCB = " + iKey + sOnNode);
        }
      }
      // The offset advances even for unknown UCBs, keeping later records aligned.
      iOffset += RECORD_LENGTH;
    }
    // The int right after the last record is register 0; the loop below rereads it into iArgArr[0]
    // along with two more.
    int iReg0 = packet.getInt(iOffset);
    if (iReg0 != 0) {
      if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG()) {
        writePrgLog(getNodeName(),"*** CONTINUE - VOLSUM " + packet.getPacketName());
      }
      for (int i = 0; i < RETURN_REGISTERS; i++) {
        iArgArr[i] = packet.getInt(iOffset);
        iOffset += 4;
      }
      processContinueData(); // has to happen after iArgArr[] filled
    }
    else {
      finishCollectorCycleType1(packet, "VOLSUM");
      // The sequence number is bumped only when the program reports no more data.
      bumpDataSeqNum(); // do next collector cycle
    }
    if (DataParameters.get_DATA_VMS_VOLUME_SUMMARY_DEBUG_DETAIL() > 4) {
      StatusLogger.postStatus("VMSVolSumData.processData -- end" + sOnNode);
    }
  }

  /**
   * Always throws an Error, so no caller may reach this method for this handler.
   */
  public void removeEvents() {
    throw new Error("events for VMSVolSumData have moved to TalliesForAnyDisk");
  }
}
