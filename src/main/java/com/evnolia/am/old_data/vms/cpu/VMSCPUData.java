/*
 * Decodes the per-process CPU records returned by the PROCCPU collector program for one node and
 * stores each in that process's managed object. processData walks fixed 24-byte records after a
 * packet header. For each process it swaps the is/was CPU samples, loads the new sample, tallies
 * the scheduling state in aProcStateDataObj and, after the first cycle, derives rates from the two
 * samples. A nonzero trailing register means more records follow: it is stored back into iArgArr
 * and processContinueData is called. A zero register ends the cycle, posting the state totals and
 * advancing the data sequence; totals are cleared once per sequence, so continuation packets add
 * to the same totals.
 */
package com.evnolia.am.old_data.vms.cpu;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.cpu.VMSCPUDataObj;
import com.evnolia.am.data.vms.cpu.VMSProcStateDataObj;
import com.evnolia.am.data.vms.cpu.VMSSaveCPUDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;

import java.util.ArrayList;

public class VMSCPUData extends VMSBaseData implements IDataConstants {
	/**
	 * Layout values handed to the base class: program offset, bytes per process record, and how
	 * many argument registers are sent and returned.
	 */
	protected static final int PRG_OFFSET = 78;
	protected static final int RECORD_LENGTH = 24;
	protected static final int SEND_REGISTERS = 7;
    protected static final int RETURN_REGISTERS = 1;

	private VMSPIDManData aPIDManData;
	/**
	 * Per-node process-state totals, cleared at the first packet of each collection sequence and
	 * posted when the last packet of that sequence arrives.
	 */
	protected VMSProcStateDataObj aProcStateDataObj;

	/**
	 * Sequence number for which the state totals were last cleared; the constructor starts it one
	 * below the current sequence so the first packet always clears them.
	 */
	private long zProcStateSeqNum;
	/**
	 * Subtracted from both raw priority bytes of every matched record to form the stored
	 * priorities.
	 */
	private byte zArchBits;
	/**
	 * Reused for records whose PID has no managed object, so those records are decoded and tallied
	 * without allocating; each such record overwrites its contents.
	 */
	private VMSCPUDataObj scratchCPUDataObj = new VMSCPUDataObj();

	public VMSPIDManData getPIDManData() {
        return aPIDManData;
    }
	public VMSProcStateDataObj getProcStateDataObj() {
        return aProcStateDataObj;
    }

	protected VMSConfigurationCollectionDataObj getConfigColl()
	{
		return node.getCollectionData(VMSCollectionType.CPU_SUMMARY);
	}

	public BundleSelector createBundleSpec() {
		return new BundleSelector(6, 1, this, null);
	}

	public VMSCPUData(VMSNode node, VMSPIDManData pIDManData, byte bArchBits) {
		super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH,
				"PROCCPU", VMSProgram.ORIG_PROC_CPU, 0);

		aPIDManData = pIDManData;
		zArchBits = bArchBits;

		zProcStateSeqNum = getL_Seq()-1;

		disableLocalEventWraps();
	}

	protected void removeEvents() {
		// Every call throws an Error whose message points event handling at TalliesForAnyProcess.
		throw new Error("events for VMSCPUData have moved to TalliesForAnyProcess");
	}

	public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
		// Runs the collector while CPU summary collection is configured or any listener remains.
		// Otherwise, on the first idle cycle after going inactive, it removes this handler's
		// events once and clears the flag, so later idle cycles do nothing.
		if( maConfigSnap.zDoCPUSummary || zLastListenerCount > 0 ) {
			sendCollectorProgram("PROCCPU");
		} else {
			if( zGoingInactive ) {
				if(EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
					StatusLogger.postStatus("VMSCPUData.cRPC() -- data handler going inactive - removing associated events");
				}
				//
				// Since we're going inactive, undefine the theshold-based
				//  events associated w/ this handler...
				//
				removeAssociatedEvents();
				zGoingInactive = false;
			}
		}
	}

    protected final synchronized void loadArgs(Packet packet, int iDataSizeOffset) {
        // Slot 1 of the argument registers carries the node's getMaxPix value and is filled before
        // the base class loads the remaining arguments.
        iArgArr[1] = node.getMaxPix();
        super.loadArgs(packet, iDataSizeOffset);
    }
	 public synchronized void processData(Packet packet) {
		VMSPIDManDataObj aPIDManDataObj=null;
		int iPIDKey;
		ArrayList<String> outputData;

		int iNumRec;
		int iOffset;
		int iEOIData;

		// The short at offset 40 is the end-of-data size; subtracting 6 and dividing by 24 gives
		// whole records, e.g. 54 gives (54-6)/24 = 2 records, and any remainder is dropped.
		iEOIData = packet.getShort(40);

		iNumRec = (iEOIData - 4 -2) / RECORD_LENGTH;

		// Records start right after that size field, at offset 42.
		iOffset = 42;
		// Totals are cleared only when the sequence changes, so a continuation packet in the same
		// sequence adds to totals from earlier packets.
		if( zProcStateSeqNum != getL_Seq() ) {
			aProcStateDataObj.clearProcStateTotals();
			zProcStateSeqNum = getL_Seq();
		}
		for( int i = 0; i < iNumRec; i++ ) {
			iPIDKey = packet.getInt(iOffset);

			// Looks up the managed object for the PID key in the record's first int, passing true;
			// a null result sends the record down the tally-only branch below.
			aPIDManDataObj = aPIDManData.getPIDManDataObj(true, iPIDKey);

			if( aPIDManDataObj != null ) {
				// Held while the is/was pair is swapped and refilled; the swap turns the previous
				// IS sample into WAS and reuses the old WAS buffer for the new load.
				synchronized (aPIDManDataObj) {
					Object temp = aPIDManDataObj.vIsWasCPU.elementAt(WAS);
					aPIDManDataObj.vIsWasCPU.setElementAt(aPIDManDataObj.vIsWasCPU.elementAt(IS),WAS);
					aPIDManDataObj.vIsWasCPU.setElementAt(temp,IS);

					VMSCPUDataObj aCPUDataObj = (VMSCPUDataObj)aPIDManDataObj.vIsWasCPU.elementAt(IS);
					VMSCPUDataObj aPrevCPUDataObj = (VMSCPUDataObj)aPIDManDataObj.vIsWasCPU.elementAt(WAS);
					VMSSaveCPUDataObj aSaveCPUDataObj = aPIDManDataObj.saveCPUDataObj;

					aCPUDataObj.loadFromPacket(packet, iOffset);

					// Priorities are stored as zArchBits minus the raw byte, narrowed to a byte;
					// e.g. zArchBits 31 and raw 27 give 4.
					aCPUDataObj.bPri = (byte)(zArchBits - aCPUDataObj.bPri);
					aCPUDataObj.bPriB = (byte)(zArchBits - aCPUDataObj.bPriB);

					// State 0 is reported as an unknown process state but is still passed to the
					// tally below.
					if( aCPUDataObj.iState == 0 && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
						outputData = new ArrayList<String>(200);
						outputData.add("VMSCPUData.pD() -- Unknown process state encountered");

						outputData.add("    Node name    = " + getNodeName());
						outputData.add("    Process name = >" + aPIDManDataObj.sPrcNam + "<");
						outputData.add("    Process EPID = 0x" + Integer.toHexString(aPIDManDataObj.iEPID));
						outputData.add("    VMSCPUDataObj dump follows");
						outputData.addAll(aCPUDataObj.printToArrayList());

						StatusLogger.postStatus(outputData);
					}


					// A false result from the tally is only logged, and only when exception
					// debugging is on; processing of the record continues.
					if( !aProcStateDataObj.incrementProcStateTotal(aCPUDataObj.iState) ) {
						if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
							outputData = new ArrayList<String>(200);
							outputData.add("VMSCPUData.pD() -- Error incrementing process state total");

							outputData.add("    Node name    = " + getNodeName());
							outputData.add("    Process name = >" + aPIDManDataObj.sPrcNam + "<");
							outputData.add("    Process EPID = 0x" + Integer.toHexString(aPIDManDataObj.iEPID));
							outputData.add("    VMSCPUDataObj dump follows");
							outputData.addAll(aCPUDataObj.printToArrayList());

							StatusLogger.postStatus(outputData);
						}
					}

					// Rates need a previous sample, so they are skipped on the first collection;
					// otherwise the save object is stamped with the current sequence.
					if( !bFirstTimeFlg ) {
						aSaveCPUDataObj.calcRateValues(aCPUDataObj, aPrevCPUDataObj);
						aSaveCPUDataObj.zCollectionCycle = getL_Seq();
                    }
                    // Node uptime is copied from each matched record's iAbsTimTics, so the last
                    // matched record in the packet sets the final value.
                    VMSConfigData config_data = node.getNodeConfig().getConfData();
                    if( null != config_data) {
                        config_data.iUptime = aCPUDataObj.iAbsTimTics;
                    }
				}
            } else {
                // No managed object for this PID; still tally its process state.
                scratchCPUDataObj.loadFromPacket(packet,iOffset);
            	if( scratchCPUDataObj.iState == 0 && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            		outputData = new ArrayList<String>(200);
            		outputData.add("VMSCPUData.processData - Unknown process state encountered");

            		outputData.add("    Node name    = " + getNodeName());
            		outputData.add("    Process IPID = 0x" + Integer.toHexString(scratchCPUDataObj.iPID));
            		outputData.add("    VMSCPUDataObj dump follows");
            		outputData.addAll(scratchCPUDataObj.printToArrayList());

            		StatusLogger.postStatus(outputData);
            	}

            	if( !aProcStateDataObj.incrementProcStateTotal(scratchCPUDataObj.iState) ) {
            		if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            			outputData = new ArrayList<String>(200);
            			outputData.add("VMSCPUData.processData - Error incrementing process state total");

            			outputData.add("    Node name    = " + getNodeName());
            			outputData.add("    Process IPID = 0x" + Integer.toHexString(scratchCPUDataObj.iPID));
            			outputData.add("    VMSCPUDataObj dump follows");
            			outputData.addAll(scratchCPUDataObj.printToArrayList());

            			StatusLogger.postStatus(outputData);
            		}
            	}
            }
			iOffset += RECORD_LENGTH;
		}

		// After the last record comes register 0: nonzero means the collector stopped early and
		// must be resumed, with the returned register copied into iArgArr[0] for the next request.
		int iReg0 = packet.getInt(iOffset);
		if ( iReg0 != 0 ) {
			//
			// Then this is a Continue Request...
			//
			if(DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG()) {
				writePrgLog( node.getNodeName(), "*** CONTINUE - PROCCPU " + packet.getPacketName() );
			}
			for( int i = 0; i < RETURN_REGISTERS; i++ ) {
				iArgArr[i] = packet.getInt(iOffset);
				iOffset += 4;
			}
			processContinueData();
        } else {
			//
			// Then this is a normal Last Record...
			//
			if(DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG()) {
				writePrgLog( node.getNodeName(), "*** DONE - PROCCPU " + packet.getPacketName() );
			}
			// On the final packet the accumulated state totals are posted before the cycle is
			// finished and the sequence bumped; the next sequence then clears them.
			aProcStateDataObj.postUpdatedData();

			finishCollectorCycleType1(packet, "PROCCPU");
            bumpDataSeqNum();
			// State total 0 counts records in the unknown state across all packets of the cycle.
			if(aProcStateDataObj.getProcStateTotal(0) > 0 && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				StatusLogger.postStatus("VMSCPUData.processData - Total processes in STATE_UNKNOWN = " + aProcStateDataObj.getProcStateTotal(0));
			}
			if(aProcStateDataObj.getInvalidProcStateTotal() > 0 && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				StatusLogger.postStatus("VMSCPUData.processData - Total processes in invalid state(s) = " + aProcStateDataObj.getInvalidProcStateTotal());
			}
		}
	}
}
