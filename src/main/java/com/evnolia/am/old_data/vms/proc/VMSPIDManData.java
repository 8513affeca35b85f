package com.evnolia.am.old_data.vms.proc;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.cpu.VMSCPUDataObj;
import com.evnolia.am.data.vms.io.VMSIODataObj;
import com.evnolia.am.data.vms.mem.VMSMemoryDataObj;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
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

public abstract class VMSPIDManData extends VMSBaseData implements IDataConstants {

	protected static final int PRG_OFFSET = 78;
	protected static final int RECORD_LENGTH = 70;
	protected static final int SEND_REGISTERS = 7;
	protected static final int RETURN_REGISTERS = 1;

	private Map<Integer, VMSPIDManDataObj> aIPIDMan = new HashMap<Integer, VMSPIDManDataObj>(25);
	private Map<Integer, VMSPIDManDataObj> aEPIDMan = new HashMap<Integer, VMSPIDManDataObj>(25);
	private VMSConfigurationCollectionDataObj aKludgeConfigColl = new VMSConfigurationCollectionDataObj( "kludge for PIDMan" );

	private void setSamplingIntervals() {
		int fzPacketLoadLimit = 5; // nominal max packets sent per second
		// Integer division makes this a rough estimate: 140 tracked processes give 1 + 140 / 70 =
		// 3 packets, then 1 + 3 / 5 = 1 second, so the display interval is 4 s (4000 ms), the
		// event interval 40000 ms and the no-event interval 160000 ms.
		int fzPacketsPerCycle = 1 + ( aIPIDMan.size() / RECORD_LENGTH );
		int fzSecondsPerCycle = 1 + ( fzPacketsPerCycle / fzPacketLoadLimit );
		int fzDisplayInterval = ( fzSecondsPerCycle + 3 ); // wait a little bit longer (secs) than the estimate
		aKludgeConfigColl.setDisplayInterval( fzDisplayInterval * 1000 ); // ms
		// wait 10 refresh times before removing a persistent condition
		aKludgeConfigColl.setEventInterval( fzDisplayInterval * 1000 * 10 ); // ms
		// wait 10 * 4 refresh times before removing an empty event holder
		aKludgeConfigColl.setNoEventInterval( fzDisplayInterval * 1000 * 40 ); // ms
	}

	public Iterator<VMSPIDManDataObj> getPIDMan() {
		return aIPIDMan.values().iterator();
	}

	public int size() {
		return aIPIDMan.size();
	}

	@Override
	protected VMSConfigurationCollectionDataObj getConfigColl() {
		return aKludgeConfigColl;
	}

	@Override
	public void setLastListenerCount( int mzLLC ) {
		// Intervals are recomputed on every listener change so they follow the current process
		// count, and this happens before any data is requested.
		setSamplingIntervals();
		if ( 0 < mzLLC ) {
			requestDataNow();
		}
		super.setLastListenerCount( mzLLC );
	}

	@Override
	public BundleSelector createBundleSpec() {
		return new BundleSelector( -1, 0, this /* focusTag */, null /* focusedDO */);
	}

	protected abstract VMSPIDManDataObj newVMSPIDManDataObj();

	public VMSPIDManData( VMSNode node ) {
		super( node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH, "PIDMAN", VMSProgram.ORIG_PIDMAN, 0 /* data length offset */);
		disableLocalEventWraps();
		setSamplingIntervals();
	}

	public VMSPIDManDataObj getPIDManDataObj( String sEPID ) {
		// Parsing is hex; a null, non-hex, or out-of-int-range string (such as "80000000") throws
		// NumberFormatException.
		int iEPID = Integer.parseInt( sEPID, 16 /* hex */);
		return getPIDManDataObj( false, iEPID );
	}

	public VMSPIDManDataObj getPIDManDataObj( boolean mzLocalRemoteFlag, int iPID ) {
		// A false flag selects the cluster-wide E_PID map, and true selects the local I_PID map.
		boolean fzPID_IsClusterWide = ( false == mzLocalRemoteFlag );
		if ( fzPID_IsClusterWide ) { // E_PID
			return aEPIDMan.get( Integer.valueOf( iPID ));
		} else { // I_PID
			return aIPIDMan.get( Integer.valueOf( iPID ));
		}
	}

	@Override
	public void cascadeRunPrgCode( DataCollectionConfigSnap maConfigSnap ) {
		// The listeners of the dependent handlers are added to ours, so PID data keeps being
		// collected while any of them is in use.
		int fzDerivedListeners = zLastListenerCount;
		// handlers that depend on the PID data; their listeners count as ours
		VMSProgram fvHandlerKeys[] = new VMSProgram[] { VMSProgram.ORIG_PROC_CPU, VMSProgram.ORIG_PROC_IO, VMSProgram.ORIG_PROC_MEM, VMSProgram.ORIG_LOCK_FULL, VMSProgram.ORIG_SINGLE_PROCESS };
		for( VMSProgram key : fvHandlerKeys ) {
			VMSDataHandler faDH = node.pickDataHandler_NotGUI( key );
			if ( null != faDH ) {
				fzDerivedListeners += faDH.getLastListenerCount();
			}
		}
		if (( 0 >= fzDerivedListeners ) && // nobody still uses this data for this node
				( ! maConfigSnap.zDoCPUSummary ) && // and no summary needs it either
				( ! maConfigSnap.zDoMemorySummary )	&& ( ! maConfigSnap.zDoIOSummary ) && ( ! maConfigSnap.zDoLockContention )) {
			if ( zGoingInactive ) {
				if ( EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG() ) {
					StatusLogger.postStatus( "VMSPIDManData.cRPC() -- data handler going inactive (no events removed) " );
				}
				// The message is logged once per transition, and no events are removed here.
				zGoingInactive = false;
			}
		} else {
			// Collection continues whenever listeners exist or any summary or lock-contention view
			// needs PID data.
			sendCollectorProgram( "PIDMAN" );
		}
	}

	@Override
	protected final synchronized void loadArgs( Packet packet, int iDataSizeOffset ) {
		iArgArr[1] = node.getMaxPix();
		super.loadArgs( packet, 0 ); // the max PIX comes from the node, not from the packet
	}

	// **********************************
	// ********** CASCADE CODE **********
	// **********************************

	@Override
	public void cascadePurgeForPathLost() {
		super.cascadePurgeForPathLost();
		// Both maps are cleared together under the lock, so readers never see one map emptied and
		// the other not.
		synchronized ( this ) {
		// even if we are modifying hashtables, someone else may be accessing stuff in our hierarchy
		aIPIDMan.clear();
		aEPIDMan.clear();
		}
	}

	// *********************************
	// ********** DATA CODE **********
	// *********************************

	/**
	 * Purge any VMSPIDManDataObjs whose sequence differs from the current one
	 */
	private void purgeStaleData() {
		synchronized ( this ) {
		Iterator<VMSPIDManDataObj> pmd = getPIDMan();
		while( pmd.hasNext() ) {
			VMSPIDManDataObj remDataObj = pmd.next();
			if ( remDataObj.lSeq != lSeq ) {
				if ( DataParameters.get_DATA_VMS_LIST_PROCESS_DEBUG_FLG() ) {
					StatusLogger.postStatus( "VMSPIDManData.pSD() -- on node " + getNodeName() + " process " + remDataObj.sPrcNam + " has disappeared" );
				}
				node.declareStaleProcess( remDataObj );
				BundleSelector faFocusedPurge = new BundleSelector( 6, 5, this /* focusTag */, remDataObj );
				ConsoleStub.purgeEventDetectors( node, faFocusedPurge );
				// Removal goes through the iterator so the loop over aIPIDMan stays valid.
				pmd.remove(); // the process is gone so remove the PID data object
				// The two-argument remove deletes the E_PID entry only if it still maps to this
				// same object.
				aEPIDMan.remove( remDataObj.iEPID, remDataObj );
			}
		}
		}
	}

	@Override
	public void processData( Packet packet ) {
		String sOnNode = " on node ???";
		if ( DataParameters.get_DATA_VMS_LIST_PROCESS_DEBUG_DETAIL() > 4 || LibParameters.get_EXCEPTION_DEBUG_FLG()) {
			sOnNode = " on node " + getNodeName();
			if ( DataParameters.get_DATA_VMS_LIST_PROCESS_DEBUG_DETAIL() > 4 ) {
				StatusLogger.postStatus( "VMSPIDManData.pD() -- begin" + sOnNode );
			}
		}
		int iLength = packet.getShort(40);
		// The 6 bytes of overhead are subtracted and any partial record is dropped: a length of
		// 146 gives (146 - 6) / 70 = 2 records.
		int iNumRec = (iLength - 4 - 2) / RECORD_LENGTH;
		// Records start right after the 2-byte length read at offset 40.
		int iOffset = 42;
		for(int i = 0; i < iNumRec; i++) {
			// the PID is the lookup key
			int iPIDKey = packet.getInt(iOffset);
			// The first int of each record is looked up in the local I_PID map.
			VMSPIDManDataObj thisDataObj = getPIDManDataObj( true, iPIDKey );
			if(thisDataObj == null) {
				// This is a new object, so add it to the list
				thisDataObj = newVMSPIDManDataObj();
				thisDataObj.lSeq = getL_Seq();
				// An incomplete new object is not stored, so the same PID is treated as new again
				// on a later packet.
				thisDataObj.loadFromPacket( packet, iOffset );
				// only keep it if CPU, IO, memory and single process data are all present
				if(	null != thisDataObj.vIsWasCPU &&
					null != thisDataObj.vIsWasIO &&
					null != thisDataObj.vIsWasMemory &&
					null != thisDataObj.vIsWasSingleProcess &&
					thisDataObj.vIsWasCPU.size() >= 2 &&		// CPU saved
					thisDataObj.vIsWasIO.size() >= 2 &&			// IO saved
					thisDataObj.vIsWasMemory.size() >= 2 &&		// Memory saved
					thisDataObj.vIsWasSingleProcess.size() >= 2 &&
					null != thisDataObj.vIsWasCPU.elementAt( IS ) &&			// now or then (now)
					null != thisDataObj.vIsWasCPU.elementAt( WAS ) &&			// now or then (previous)
					null != thisDataObj.saveCPUDataObj &&					// replacement is/was (current)
					null != thisDataObj.vIsWasIO.elementAt( IS ) &&			// now or then (now)
					null != thisDataObj.vIsWasIO.elementAt( WAS ) &&			// now or then (previous)
					null != thisDataObj.saveIODataObj &&					// replacement is/was (current)
					null != thisDataObj.vIsWasMemory.elementAt( IS ) &&		// now or then (now)
					null != thisDataObj.vIsWasMemory.elementAt( WAS ) &&		// now or then (previous)
					null != thisDataObj.saveMemoryDataObj &&				// replacement is/was (current)
					null != thisDataObj.vIsWasSingleProcess.elementAt( IS ) &&
					null != thisDataObj.vIsWasSingleProcess.elementAt( WAS	) &&
					null	!= thisDataObj.saveSingleProcessDataObj							// replacement is/was (current)
					) {
					if ( DataParameters.get_DATA_VMS_LIST_PROCESS_DEBUG_DETAIL() > 4 ) {
						StatusLogger.postStatus( "VMSPIDManData.pD() -- adding DO for PID = " + iPIDKey + sOnNode );
					}
					synchronized ( this ) {
					// Both maps hold the same object, one keyed by I_PID and one by E_PID, and
					// they are only updated together under the lock.
					aIPIDMan.put( thisDataObj.iPID, thisDataObj );
					aEPIDMan.put( thisDataObj.iEPID, thisDataObj );
					}
				} else {
					if ( LibParameters.get_EXCEPTION_DEBUG_FLG()) {
						StatusLogger.postStatus( "VMSPIDManData.pD() -- invalid DO for new PID = " + iPIDKey + sOnNode );
					}
				}

			} else {
				if ( DataParameters.get_DATA_VMS_LIST_PROCESS_DEBUG_DETAIL() > 6 ) {
					StatusLogger.postStatus( "VMSPIDManData.pD() -- already have PID = " + iPIDKey + sOnNode );
				}
				thisDataObj.lSeq = getL_Seq();
				thisDataObj.loadFromPacket( packet, iOffset );
			}
			// Increment the offset by the total of record length
			iOffset += RECORD_LENGTH;
		} /* end for( i... ) */

		// The int after the last record is the first return register; nonzero means the collector
		// has more packets for this cycle.
		int iReg0 = packet.getInt(iOffset);
		if( iReg0 != 0 ) {
			// The values of these registers indicate the start of the next lookup
			if(DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG() == true) {
				writePrgLog( node.getNodeName(), "*** CONTINUE - PIDMAN " + packet.getPacketName() );
			}
			for(int i = 0; i < RETURN_REGISTERS; i++) {
				// This re-reads the same word as iReg0, storing it as the argument the next
				// request resumes from.
				iArgArr[i] = packet.getInt(iOffset);
				iOffset += 4; // 32 bits currently in the integer register arg
			}
			processContinueData();

		} else {
			// Stale processes are purged only after the final packet, so a process reported in any
			// packet of the cycle has had its lSeq set.
			purgeStaleData();
			// no more data on this data set; finish the collection cycle
			finishCollectorCycleType1( packet, "PIDMAN" );
			if ( DataParameters.get_DATA_VMS_LIST_DISK_DEBUG_FLG() || DataParameters.get_DATA_VMS_CPU_DEBUG_FLG() || DataParameters.get_DATA_VMS_IO_DEBUG_FLG()
			|| DataParameters.get_DATA_VMS_MEMORY_DEBUG_FLG() ) {
				StatusLogger.postStatus( "VMSPIDManData.pD() -- " + aIPIDMan.size() + " elements on node " + getNodeName());
			}
			bumpDataSeqNum();
		}
		if ( DataParameters.get_DATA_VMS_LIST_PROCESS_DEBUG_DETAIL() > 4 ) {
			StatusLogger.postStatus( "VMSPIDManData.pd() -- end" + sOnNode );
		}
	}

	/**
	 * Objects updated in the previous sequence still count as valid.
	 */
	public long getMinimumValidSeqNum() {
		return getL_Seq() - 1;
	}

	private synchronized void print() {
		ArrayList<String> outputData = new ArrayList<String>( 300 );
		outputData.add( "==================== PIDMAN VECTOR ====================" );
		outputData.add( "Node Name " + node.getNodeName() );
		outputData.add( "Number of PIDMan Vector Elements " + aIPIDMan.size() );
		synchronized ( this ) {
			for( VMSPIDManDataObj dataObj : aIPIDMan.values() ) {
				VMSCPUDataObj cpuDataObj = dataObj.getIsCPUDataObj();
				VMSIODataObj ioDataObj = dataObj.getIsIODataObj();
				VMSMemoryDataObj memoryDataObj = dataObj.getIsMemoryDataObj();
				outputData.addAll( dataObj.printToArrayList() );
				outputData.addAll( cpuDataObj.printToArrayList() );
				outputData.addAll( ioDataObj.printToArrayList() );
				outputData.addAll( memoryDataObj.printToArrayList() );
			}
		}
		outputData.add( "Number of PIDMan Vector Elements " + aIPIDMan.size() );
		outputData.add( "==================== END PIDMAN VECTOR ====================" );
		StatusLogger.postStatus( outputData );
	}
}
