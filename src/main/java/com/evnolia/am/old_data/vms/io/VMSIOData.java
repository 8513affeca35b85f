/*
 * Runs the "PROCIO" collector program on a node and files per-process I/O samples into the process
 * objects held by the PID manager data. Arguments carry the node's getMaxPix value in slot 1.
 * Reply records are 32 bytes, keyed by a PID value. Each match rotates its is/was pair, loads the
 * new sample and, after the first pass, computes rates into its save object. One return register
 * decides whether the program continues or the cycle ends.
 */
package com.evnolia.am.old_data.vms.io;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.io.VMSIODataObj;
import com.evnolia.am.data.vms.io.VMSSaveIODataObj;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;

public class VMSIOData extends VMSBaseData implements IDataConstants {
  protected static final int PRG_OFFSET = 78;
  protected static final int RECORD_LENGTH = 32;
  protected static final int SEND_REGISTERS = 7;
  protected static final int RETURN_REGISTERS = 1;
  private VMSPIDManData aPIDManData;

  public VMSPIDManData getPIDManData() {
    return aPIDManData;
  }
  
  protected VMSConfigurationCollectionDataObj getConfigColl()
  {
	  return node.getCollectionData(VMSCollectionType.IO);
  }

  public BundleSelector createBundleSpec() {
    return new BundleSelector(6, 2, this, null);
  }

  public VMSIOData(VMSNode node, VMSPIDManData pIDManData) {
    super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH, "PROCIO", VMSProgram.ORIG_PROC_IO, 0);
    aPIDManData = pIDManData;
    disableLocalEventWraps();
  }

  /**
   * Runs the process I/O collector only when I/O summary collection is
   * enabled or there are listeners; otherwise removes the associated
   * events when the data handler goes inactive.
   *
   * @param maConfigSnap DataCollectionConfigSnap
   */
  public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
    // Collection runs when the snapshot asks for the I/O summary or when listeners remained at the
    // last count; the inactive branch runs otherwise.
    if (maConfigSnap.zDoIOSummary || zLastListenerCount > 0) {
      sendCollectorProgram("PROCIO");
    }
    else { //this data handler inactive for the moment
      if (zGoingInactive) {
        if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
          StatusLogger.postStatus("VMSIOData.cRPC() -- data handler going inactive - removing associated events");
        }
        removeAssociatedEvents();
        // Resetting the flag limits event removal to once per deactivation.
        zGoingInactive = false;
      }
    }
  }


  protected final synchronized void loadArgs(Packet packet, int iDataSizeOffset) {
    // Slot 1 is set before delegating, so the superclass load uses the node's current value.
    iArgArr[1] = node.getMaxPix();

    super.loadArgs(packet, iDataSizeOffset);
  }

  public synchronized void processData(Packet packet) {
    int iLength = packet.getShort(40);
    // Six bytes outside the records are excluded, so iLength 70 yields (70-6)/32 = 2 records
    // starting at byte 42.
    int iNumRec = (iLength - 4 - 2) / RECORD_LENGTH;
    int iOffset = 42;
    for (int i = 0; i < iNumRec; i++) {
      int iPIDKey = packet.getInt(iOffset);
      VMSPIDManDataObj dataObj = null;
      dataObj = aPIDManData.getPIDManDataObj(true, iPIDKey);
      // Records with no matching process object are skipped, but the offset below still advances
      // past them.
      if (dataObj != null) {
        synchronized (dataObj) {
          // The slot objects are swapped rather than copied, so the previous sample becomes "was"
          // and its old object receives the new one.
          Object temp =  dataObj.vIsWasIO.elementAt(WAS);
          dataObj.vIsWasIO.setElementAt(dataObj.vIsWasIO.elementAt(IS), WAS);
          dataObj.vIsWasIO.setElementAt(temp, IS);
          VMSIODataObj is = (VMSIODataObj) dataObj.vIsWasIO.elementAt(IS);
          VMSIODataObj was = (VMSIODataObj)dataObj.vIsWasIO.elementAt(WAS);
          VMSSaveIODataObj save = dataObj.saveIODataObj;
          is.loadFromPacket(packet, iOffset);
          // No rates are computed on the first pass because there is no earlier sample to compare
          // with.
          if (!bFirstTimeFlg) {
            save.calcRateValues(is, was);
            save.zCollectionCycle = getL_Seq();
          }
        }
      }
      iOffset += RECORD_LENGTH;
    }
    // With RETURN_REGISTERS = 1, a nonzero value here is the only register copied into iArgArr[0]
    // before continuing.
    int iReg0 = packet.getInt(iOffset);
    if (iReg0 != 0) {
      if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG()) {
        writePrgLog(node.getNodeName(),"*** CONTINUE - PROCIO " + packet.getPacketName());
      }
      for (int i = 0; i < RETURN_REGISTERS; i++) {
        iArgArr[i] = packet.getInt(iOffset);
        iOffset += 4;
      }
      processContinueData(); // has to happen after iArgArr[] filled
    }
    else {
      finishCollectorCycleType1(packet, "PROCIO");
      // The next cycle is started only after finishCollectorCycleType1 has closed this one.
      bumpDataSeqNum(); // do next collector cycle
    }
  }

  /**
   * Always throws an Error, so no caller may reach this method for this handler.
   */
  protected void removeEvents() {
    throw new Error("events for VMSIOData have moved to TalliesForAnyProcess");
  }
}
