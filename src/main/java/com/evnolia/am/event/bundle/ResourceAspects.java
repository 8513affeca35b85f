package com.evnolia.am.event.bundle;

import com.evnolia.am.data.vms.VMSBaseDataObj;

//================================================================
// Counter sets kept for one resource
//----------------------------------------------------------------------
public class ResourceAspects {

	VMSBaseDataObj  aResourceDO;

	ConditionTally[]  vCounterSets;
	int zSetCount; // number of counter sets filled

	public boolean    hasTallies() { return zSetCount > 0; }

	/** @param maResourceDO The resource under analysis, for example a CPU.
		@param mzMaxSubsetIndex Highest counter-set index; the array holds one more.
	 */
	public ResourceAspects( VMSBaseDataObj maResourceDO, int mzMaxSubsetIndex ) {

		aResourceDO = maResourceDO;

		// One slot per index 0 through mzMaxSubsetIndex, so a highest index of 6 gives 7 slots.
		int fzSetCount = 1 + mzMaxSubsetIndex;
		vCounterSets = new ConditionTally[fzSetCount];

		// Slots start null, and hasTallies stays false until zSetCount is raised.
		zSetCount = 0;
	}
}
