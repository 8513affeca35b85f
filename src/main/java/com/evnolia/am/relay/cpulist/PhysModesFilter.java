/*
 * Turns a CPU modes snapshot into a list of PhysModesElement rows for an editor. forwardDataBegin
 * keeps the incoming data only when it is a VMSCPUModesData, and otherwise clears it.
 * populateBurst reads that kept source under its lock and rebuilds aBurstList, and
 * continueDataFeed posts the list as a monolithic update. startDataFeed posts a prime message
 * carrying the reset count. populateBurst needs a non-null source, which getSourceIsValid reports.
 */
package com.evnolia.am.relay.cpulist;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.cpu.VMSCPUManDataObj;
import com.evnolia.am.data.vms.cpu.VMSCPUModesDataObj;
import com.evnolia.am.data.vms.cpu.VMSSaveCPUModesDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.cpu.VMSCPUModesData;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.SimpleDataRelay;

import java.util.Vector;

public class PhysModesFilter extends SimpleDataRelay  implements IDataConstants {

	private Object aCustomFilterPhysModes;
	private VMSCPUModesData aSource;
	/**
	 * Reused across updates: populateBurst clears and refills this same Vector, and
	 * continueDataFeed hands that instance to the posted burst.
	 */
	private Vector aBurstList = new Vector(5);

	protected boolean getSourceIsValid () { return null != aSource; }
	public PhysModesFilter(
		ModelEditor maEditor,
		VMSConfigurationFilterObj maCustomFilterRoot,
		VMSConfigData maMachineConfig) {
		super(maEditor, maCustomFilterRoot, maMachineConfig);
	}
protected void forwardDataBegin (VMSBaseData maData) {
	if (maData instanceof VMSCPUModesData) {
		if (DataParameters.get_DATA_VMS_PHYS_MODES_DEBUG_FLG())
			System.out.println("PhysModesFilter.fDB() -- update begin");
		aSource = (VMSCPUModesData)maData;
	} else {
		aSource = null;
	}
}
protected void startDataFeed () {
	PhysModesBurst.createAndPost(aEditor, RelayBurst.RELAY_PRIME, zResetCount);
}
protected void populateBurst () {
	VMSCPUModesData faCPUManData = aSource;
	int fzNumCpu = 0;
	aBurstList.removeAllElements();
	// Locking the source means writers that also lock it cannot change the CPU vector or its
	// entries while the rows are read.
	synchronized (faCPUManData) {
		Vector faCPUList = faCPUManData.vCPUs;
		fzNumCpu = faCPUList.size();
		new Vector(fzNumCpu);
		aBurstList.ensureCapacity(fzNumCpu);
		for (int i = 0; i < fzNumCpu; i++) {
			VMSCPUManDataObj faCPU =
				(VMSCPUManDataObj)faCPUList.elementAt(i);
			VMSCPUModesDataObj faIsData =
				(VMSCPUModesDataObj)faCPU.vIsWasData.elementAt(IS);
			VMSSaveCPUModesDataObj faSaveData =
				faCPU.saveCPUModesDataObj;

			// scale each mode value down by 100, rounding to nearest
			long [] fvModesArray = new long[8];
			int fzEPID = PhysModesElement.NEVER_VALID_PID_OR_EPID;
			String faProcessName = null;
			// Adding 50 before the integer division rounds half up: 1249 gives 1299/100 = 12, and
			// 1250 gives 1300/100 = 13.
			for (int j = 0; j < 8; j += 1) {
				fvModesArray[j]
					= (int)(faSaveData.lModeArr[j] + 50) / 100;
			}
			// A PID of 0 gets the name "*** None ***"; otherwise the PID is looked up, and a
			// missing process gets "*** Unknown ***". In both those cases the EPID stays at -1.
			if (PhysModesElement.NO_HOG_PID == faIsData.iPID) {
				faProcessName = "*** None ***";
			} else {
				VMSPIDManDataObj faProcess =
					aSource.getPIDManDataObj(faIsData.iPID);
				if (null != faProcess) {
					fzEPID = faProcess.iEPID;
					faProcessName = faProcess.sPrcNam;
				} else {
					faProcessName = "*** Unknown ***";
				}
			}
			PhysModesElement faThisElem
				= new PhysModesElement(faIsData.iPhyCPUID,
					faIsData.iState, faIsData.sCPUCapabilities.toString(),
					faIsData.sCPUFlags.toString(), fvModesArray, faIsData.iPID,
					fzEPID, faProcessName, faIsData.iRAD);
			aBurstList.addElement(faThisElem);
		}
	}
	// Counts every CPU read, which equals the number of rows just added.
	zConsideredCount = fzNumCpu;
	if (DataParameters.get_DATA_VMS_PHYS_MODES_DEBUG_FLG())
		System.out.println("PhysModesFilter.pB() -- " + fzNumCpu);
}
protected void continueDataFeed () {
	PhysModesBurst.createAndPost(aEditor, RelayBurst.MONOLITHIC_UPDATE,
		zUpdateCount, zConsideredCount, aBurstList);
}
protected void forwardDataEnd () {
	if (null != aSource) {
		if (DataParameters.get_DATA_VMS_PHYS_MODES_DEBUG_FLG())
			System.out.println("PhysModesFilter.fDE() -- update end");
	}
}
private boolean elementIsInteresting (PhysModesElement faElem) {
	return true;
}

}
