/*
 * Decodes CPU-mode packets from the CPUMODE collector program and keeps one managed object per
 * physical CPU in vCPUs. processData first reads node-wide fields from an 88-byte header and fills
 * in a zero CPU maximum from counted mask bits. It then walks 45-byte records, finding or creating
 * each CPU's object by physical ID, swapping its is/was samples, and copying the header values and
 * the record into IS. After the first cycle it also computes mode rates. A nonzero trailing
 * register requests a continuation, while a zero one purges CPUs not seen in the current sequence
 * and finishes the cycle. Subclasses supply the managed-object type through newVMSCPUManDataObj.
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
import com.evnolia.am.data.vms.cpu.VMSCPUManDataObj;
import com.evnolia.am.data.vms.cpu.VMSCPUModesDataObj;
import com.evnolia.am.data.vms.cpu.VMSSaveCPUModesDataObj;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

public abstract class VMSCPUModesData extends VMSBaseData implements IDataConstants {
	protected static final int PRG_OFFSET = 78;
	protected static final int RECORD_LENGTH = 45;
	protected static final int SEND_REGISTERS = 7;
    protected static final int RETURN_REGISTERS = 1;
    private static final int HEADER_LENGTH = 88;

    /**
     * Called once for each physical CPU ID not yet in vCPUs; processData reads the result's IS and
     * WAS data objects and its save object without null checks, so these must already exist.
     */
    protected abstract VMSCPUManDataObj newVMSCPUManDataObj();

    protected VMSConfigurationCollectionDataObj getConfigColl()
	{
		return node.getCollectionData(VMSCollectionType.CPU_MODES);
	}
    /**
     * Delegates the process lookup to the node, passing true as the first argument.
     */
    public VMSPIDManDataObj getPIDManDataObj(int mzPID) {
        return node.getPID_ManDataObj(true, mzPID);
    }

	/**
	 * Managed objects for CPUs seen so far, searched linearly by physical CPU ID; entries not
	 * stamped with the current lSeq are removed at the end of each cycle.
	 */
	public Vector vCPUs = null; 

	public VMSCPUModesData(VMSNode node, int send_registers, int return_registers, int prg_offset, int record_length,
			String pname, VMSProgram prgindex, int prgsubindex) {
		super( node, send_registers, return_registers, prg_offset, record_length, pname, prgindex, prgsubindex );
		vCPUs = new Vector(1);
	}

	public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
		// Going inactive here only clears the flag after an optional debug message; no events are
		// removed.
		if( maConfigSnap.zDoCPUModes || zLastListenerCount > 0 ) {
			sendCollectorProgram("CPUMODE");
		} else {
			if (zGoingInactive) {
				if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
					StatusLogger.postStatus("VMSCPUModesData.cRPC() -- data handler going inactive (no events removed) ");
				}

				zGoingInactive = false;
			}
		}
	}
    /**
	 * loadArgs - override because this program uses a non-standard parameter block
	 */
    protected final synchronized void loadArgs(Packet packet, int iDataSizeOffset) {
    	//
    	// Register 1 selects whether all CPUs are reported; the fixed header
    	// length is passed on instead of the caller's data size offset.
    	//

    	if (DataParameters.get_SHOW_ALL_CPUS_IN_CPU_MODES_DISPLAY_FLG()) {
    		iArgArr[1] = 1;
    	} else {
    		iArgArr[1] = 0;
    	}

    	super.loadArgs(packet, HEADER_LENGTH);
    }

	/**
	 * Walks vCPUs in place: after a removal the index stays put because later elements shift down,
	 * and the ceiling shrinks by one. E.g. with stamps [5,4,5] and lSeq 5, index 1 is removed and
	 * the shifted third element is then checked at index 1.
	 */
	protected synchronized void purgeStaleData() {
		int iIndex = 0, iIndexCeiling = vCPUs.size();
		while(iIndex < iIndexCeiling) {
			VMSCPUManDataObj cpuManDataObj = (VMSCPUManDataObj) vCPUs.elementAt(iIndex);
			if (cpuManDataObj.lSeq != this.lSeq) {
				vCPUs.removeElement(cpuManDataObj);
				iIndexCeiling--;
			} else {
				iIndex++;
			}
		}
	}

	public synchronized void processData(Packet packet) {
		if (DataParameters.get_DATA_VMS_PHYS_MODES_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSCPUModesData.pD() - packet for " + node.sNodeName);
		}
		int iNumRec;
		int iOffset;
		int iEOIData;

		iEOIData = packet.getShort(40);

		// Record count is the end-of-data size minus 4 and the 88-byte header, divided by 45; e.g.
		// 182 gives (182-92)/45 = 2 records.
		iNumRec = (iEOIData - 4 - HEADER_LENGTH) / RECORD_LENGTH;

		int iUptime = packet.getInt(42);
		int iCPUMax = packet.getInt(46);

		// Node-wide header fields shared by every CPU record
		long lCPUIdleMask = packet.getLong(50);
		long lCPUIdleCothreadMask = packet.getLong(58);
		int iSysgenFastPath = packet.getInt(66);
		long lSysgenIOPreferCPUs = packet.getLong(70);
		int iSysgenFastPathPorts = packet.getInt(78);
		int iLockMgrFlags = packet.getInt(82);
		int iDedLockMgrCPUID = packet.getInt(86);
		long lDedLockMgrReqCycles = packet.getLong(90);
		long lDedLockMgrSpinCycles = packet.getLong(98);
		long lCPUConfigureMask = packet.getLong(106);

		// Each of these loops counts the set bits in a 64-bit mask; e.g. a configure mask of 0xF
		// gives 4.
		int iCPUConfigureCnt = 0;
		for(int i = 0; i < 64; i++) {
			if ((lCPUConfigureMask & (1L << i)) != 0) {
				iCPUConfigureCnt++;
			}
		}
		long lCPUPotentialMask = packet.getLong(114);
		int iCPUPotentialCnt = 0;
		for(int i = 0; i < 64; i++) {
			if ((lCPUPotentialMask & (1L << i)) != 0) {
				iCPUPotentialCnt++;
			}
		}
		long lCPUActiveMask = packet.getLong(122);
		int iCPUActiveCnt = 0;
		for(int i = 0; i < 64; i++) {
			if ((lCPUActiveMask & (1L << i)) != 0) {
				iCPUActiveCnt++;
			}
		}
		// A zero CPU maximum from the collector is replaced by the potential CPU count, or by the
		// configured count when no potential bits are set.
		if (iCPUMax == 0) {
			if (iCPUPotentialCnt == 0) {
				iCPUMax = iCPUConfigureCnt;
			} else {
				iCPUMax = iCPUPotentialCnt;
			}
		}
		// The header fields end at offset 130, where the first record starts.
		iOffset = 130;
		for( int i=0; i<iNumRec; i++ ) {
			boolean bFoundFlg = false;
			// Linear search for the record's physical CPU ID; if none matches, a new object is
			// created and is only added to vCPUs after it has been filled.
			int iPhyCPUIDKey = packet.getShort(iOffset);
			// lookup in Vector of CPU managed data objects
			VMSCPUManDataObj cpuManDataObj = null;
			for(Enumeration e = vCPUs.elements(); e.hasMoreElements(); ) {
				cpuManDataObj = (VMSCPUManDataObj) e.nextElement();
				if (cpuManDataObj.iPhyCPUID == iPhyCPUIDKey) {
					bFoundFlg = true;
					break;
				}
			}
			if (!bFoundFlg) {
				cpuManDataObj = newVMSCPUManDataObj();
				cpuManDataObj.iPhyCPUID = iPhyCPUIDKey;
			}
			synchronized(cpuManDataObj) {
				// Only existing objects are swapped; a new object's IS sample is filled directly.
				if (bFoundFlg) {
					// swap "is" and "was" so the previous sample becomes "was"
					VMSCPUModesDataObj temp = (VMSCPUModesDataObj) cpuManDataObj.vIsWasData.elementAt(WAS);
					cpuManDataObj.vIsWasData.setElementAt(cpuManDataObj.vIsWasData.elementAt(IS),WAS);
					cpuManDataObj.vIsWasData.setElementAt(temp,IS);
				}
				// get references to attached "is", "was", and save data objects
				VMSCPUModesDataObj isCPUModesDataObj = (VMSCPUModesDataObj) cpuManDataObj.vIsWasData.elementAt(IS);
				VMSCPUModesDataObj wasCPUModesDataObj = (VMSCPUModesDataObj) cpuManDataObj.vIsWasData.elementAt(WAS);
				VMSSaveCPUModesDataObj	saveCPUModesDataObj = cpuManDataObj.saveCPUModesDataObj;

				// put local values into data object
				cpuManDataObj.lSeq = this.lSeq;
				isCPUModesDataObj.iUptime = iUptime;
				isCPUModesDataObj.iCPUMax = iCPUMax;
				isCPUModesDataObj.lCPUIdleMask = lCPUIdleMask;
				isCPUModesDataObj.lCPUIdleCothreadMask = lCPUIdleCothreadMask;
				isCPUModesDataObj.iSysgenFastPath = iSysgenFastPath;
				isCPUModesDataObj.lSysgenIOPreferCPUs = lSysgenIOPreferCPUs;
				isCPUModesDataObj.iSysgenFastPathPorts = iSysgenFastPathPorts;
				isCPUModesDataObj.iLockMgrFlags = iLockMgrFlags;
				isCPUModesDataObj.iDedLockMgrCPUID = iDedLockMgrCPUID;
				isCPUModesDataObj.lDedLockMgrReqCycles = lDedLockMgrReqCycles;
				isCPUModesDataObj.lDedLockMgrSpinCycles = lDedLockMgrSpinCycles;
				isCPUModesDataObj.lCPUActiveMask = lCPUActiveMask;

				isCPUModesDataObj.loadFromPacket(packet, iOffset);

				// Rates are computed only after the first cycle, from the new IS sample and the
				// previous WAS sample.
				if( !bFirstTimeFlg ) {
					saveCPUModesDataObj.calcModeRates(isCPUModesDataObj, wasCPUModesDataObj);
				}
			}
			if (!bFoundFlg) {
				vCPUs.addElement(cpuManDataObj);
			}
			iOffset += RECORD_LENGTH;
		}		

		// A nonzero register after the last record means more data follows; it is copied into
		// iArgArr[0] and the collector is resumed.
		int iReg0 = packet.getInt(iOffset);
		if ( iReg0 != 0 ) {
			//
			// Then this is a Continue Request...
			//
			if(DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG()) {
				writePrgLog( node.getNodeName(), "*** CONTINUE - CPUMODE " + packet.getPacketName() );
			}
			for( int i = 0; i < RETURN_REGISTERS; i++ ) {
				iArgArr[i] = packet.getInt(iOffset);
				iOffset += 4;
			}
			processContinueData();
        } else {
			//
			// Then this is a normal Last Record...
			// purge stale data
			purgeStaleData();

            bumpDataSeqNum();

			finishCollectorCycleType1(packet, "CPUMODES");
			if (DataParameters.get_DATA_VMS_PHYS_MODES_DEBUG_FLG()) {
				print();
			}
		}
	}

	private synchronized void print() {
		ArrayList<String> outputData = new ArrayList<String>(300);

		outputData.add("==================== CPU MODES VECTOR ====================");
		outputData.add("Node Name " + node.getNodeName());
		outputData.add("Number of CPU Modes CPU Data Vector Elements " + vCPUs.size());
		try {

			// The size is re-read on each pass, and an out-of-range access adds a marker line
			// instead of throwing, so the dump is still posted.
			for(int i = 0; i < vCPUs.size(); i++) {
				VMSCPUManDataObj cpuManDataObj = (VMSCPUManDataObj)vCPUs.elementAt(i);
				VMSCPUModesDataObj isCPUModesDataObj = (VMSCPUModesDataObj)cpuManDataObj.vIsWasData.elementAt(IS);
				VMSSaveCPUModesDataObj saveCPUModesDataObj = cpuManDataObj.saveCPUModesDataObj;

				outputData.addAll(isCPUModesDataObj.printToArrayList());
				outputData.addAll(saveCPUModesDataObj.printToArrayList());
			}
		}
		catch (IndexOutOfBoundsException e) {
			outputData.add("VMSCPUModesData - print - IndexOutOfBoundsException");
		}
		outputData.add("==================== END CPU MODES VECTOR ====================");

		StatusLogger.postStatus(outputData);
	}
}
