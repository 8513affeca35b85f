/*
 * Collects per-process memory figures from a VMS node through the "PROCMEM" collector program and
 * folds them into shared per-process objects kept by the PID manager. cascadeRunPrgCode sends the
 * program when a memory summary is configured or listeners exist, and loadArgs fills argument slot
 * 1 before the base class loads the rest. processData walks the returned 36-byte records, looks up
 * each PID's object, and swaps its is/was pair so the previous sample becomes "was" before the new
 * one loads. The save object then computes rates from the pair. A nonzero trailing register
 * triggers a continuation request; zero ends the cycle and bumps the sequence number.
 */
package com.evnolia.am.old_data.vms.mem;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.mem.VMSMemoryDataObj;
import com.evnolia.am.data.vms.mem.VMSSaveMemoryDataObj;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;

public class VMSMemoryData extends VMSBaseData implements IDataConstants {
    /**
     * Layout values handed to the base class: program offset, bytes per record, and counts of
     * argument registers sent and returned.
     */
    protected static final int PRG_OFFSET = 78;
    protected static final int RECORD_LENGTH = 36;
    protected static final int SEND_REGISTERS = 7;
    protected static final int RETURN_REGISTERS = 1;

    /**
     * Source of the per-process objects that receive the parsed records; a PID with no object here
     * has its record skipped.
     */
    private VMSPIDManData aPIDManData;

    public VMSPIDManData getPIDManData() {
        return aPIDManData;
    }

    // method required by VMSBaseData, includes it in collector cycle
    protected VMSConfigurationCollectionDataObj getConfigColl() {
        return node.getCollectionData( VMSCollectionType.MEMORY );
    }

    public BundleSelector createBundleSpec() {
        return new BundleSelector(6, 3, this, null);
    }


    public VMSMemoryData(VMSNode node, VMSPIDManData pPIDManData)
    {
        super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET,
            RECORD_LENGTH, "PROCMEM", VMSProgram.ORIG_PROC_MEM, 0);

        aPIDManData = pPIDManData;

        disableLocalEventWraps();      // no events belong to this data handler
    }

    // cascadeRunPrgCode() -- overridden from VMSBaseData, only needed to
    // override construction of Program data packet in root class

    public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
        // Collection runs every cycle while a summary is configured or anyone listens; otherwise
        // the going-inactive branch removes events once and clears its flag so removal is not
        // repeated.
        if ( maConfigSnap.zDoMemorySummary ||  (zLastListenerCount > 0) )  {
            sendCollectorProgram ("PROCMEM");
        }
        else if (zGoingInactive) {
            if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
                StatusLogger.postStatus("VMSMemoryData.cRPC() -- data handler going inactive - removing associated events");
            }
            removeAssociatedEvents();
            zGoingInactive = false;
        }
    }

    // loadArgs() -- adds fixed args to be sent to VMS collection programs

    protected final synchronized void loadArgs (Packet packet, int iDataSizeOffset)
    {
        // Slot 1 carries the node's max pix value and is set before the base loading runs.
        iArgArr[1] = node.getMaxPix();
        super.loadArgs(packet, iDataSizeOffset);
    }

    public synchronized void processData(Packet packet) {
        int iReg0, iLength, iNumRec, i, iPIDKey;
        int iOffset;
        Object temp;
        VMSMemoryDataObj is, was;
        VMSSaveMemoryDataObj save;
        VMSPIDManDataObj dataObj;

        // The length at offset 40 covers the records plus 6 extra bytes, including the 4-byte
        // continuation register; a length of 78 gives (78 - 6) / 36 = 2 records starting at offset
        // 42.
        iLength = packet.getShort(40);
        iNumRec = (iLength - 4 - 2) / RECORD_LENGTH;
        iOffset = 42;

        for (i=0;i<iNumRec;i++,iOffset+=RECORD_LENGTH) {
            iPIDKey= packet.getInt(iOffset);
            // The offset still advances past a record whose PID lookup returns null, so later
            // records stay aligned.
            dataObj = aPIDManData.getPIDManDataObj(true, iPIDKey);
            if (dataObj != null) {
                // Locking the object makes the swap, reload and rate calculation one step for any
                // other code synchronizing on it.
                synchronized(dataObj) {

                    // Swapping rather than copying reuses the old "was" object as the target for
                    // the new sample.
                    temp = dataObj.vIsWasMemory.elementAt(WAS);
                    dataObj.vIsWasMemory.setElementAt( dataObj.vIsWasMemory.elementAt( IS ), WAS );
                    dataObj.vIsWasMemory.setElementAt( temp, IS );

                    is = (VMSMemoryDataObj) dataObj.vIsWasMemory.elementAt(IS);
                    was = (VMSMemoryDataObj) dataObj.vIsWasMemory.elementAt(WAS);
                    save = dataObj.saveMemoryDataObj;

                    is.loadFromPacket(packet, iOffset);
                    // While bFirstTimeFlg is set the sample is loaded but neither scaled nor
                    // rated.
                    if (!bFirstTimeFlg) {
                        // scale working set values by the node's page size into 512 byte units
                        is.iWSSize = is.iWSSize * node.getPageSize()/VMS_PAGELET;
                        // With an 8192-byte page and 512-byte units, a count of 100 pages becomes
                        // 100 * 8192 / 512 = 1600.
                        is.iWSCount= is.iWSCount * node.getPageSize()/VMS_PAGELET;
                        is.iWSExtent= is.iWSExtent * node.getPageSize()/VMS_PAGELET;
                        is.iWSQuota= is.iWSQuota * node.getPageSize()/VMS_PAGELET;

                        save.calcRateValues(is, was);
                        // Stamps the save object with the sequence of the cycle that produced
                        // these rates.
                        save.zCollectionCycle = getL_Seq();
                    }
                }
            }
        }

        // After the loop the offset points just past the last record, where the continuation
        // register sits.
        iReg0 = packet.getInt(iOffset);
        if ( iReg0 != 0 ) {
            if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG()) {
                writePrgLog(node.getNodeName(), "*** CONTINUE - PROCMEM "
                    + packet.getPacketName());
            }
            // data not complete -- save registers for continuation request
            for (i = 0; i < RETURN_REGISTERS; i++, iOffset+=4) {
                // With one return register, only iArgArr[0] is overwritten for the continuation
                // request.
                iArgArr[i] = packet.getInt(iOffset);
            }

            // send request to continue
            processContinueData();
        }
        else {
            finishCollectorCycleType1 (packet, "PROCMEM");
            // The sequence number advances only when a cycle completes, not on continuation
            // packets.
            bumpDataSeqNum();
        }
    }

    public void removeEvents() {
        // Any call fails with an Error.
        throw new Error( "events for VMSMemoryData have moved to TalliesForAnyProcess" );
    }
}
