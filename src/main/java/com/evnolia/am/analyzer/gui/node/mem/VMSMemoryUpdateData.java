/*
 * Converts a node's configuration and summary page counts into display figures for the memory
 * canvas. These are percentages of physical memory, plus sizes scaled to a readable unit with
 * matching unit names. All the work happens in the constructor, so each refresh builds a new
 * instance.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.other.VMSSaveSummaryData;
import com.evnolia.am.data.vms.other.VMSSummaryData;

class VMSMemoryUpdateData {

	/**
	 * Unit tables share one index. The static block below stops class loading if their lengths
	 * differ.
	 */
	protected static long[] lUnits = {1024L * 1024L, 1024L * 1024L * 1024L, 1024L * 1024L * 1024L * 1024L, 1024L * 1024L * 1024L * (1024L * 1024L)};
	protected static String[] sUnits = {"MB", "GB", "TB", "PB"};
	protected static String[] sLongUnits = {"Megabytes", "Gigabytes", "Terabytes", "Petabytes"};

	protected double dMemory, dBadPgs, dPercentFree, dPercentUsed, dPercentModified;
	protected double dIsFree, dIsInUse, dIsMfy, dLOFree, dHIInUse, dHIMfy;
	protected int iMemoryUnit = 0, iIsFreeUnit = 0, iIsInUseUnit = 0, iIsMfyUnit = 0, iLOFreeUnit = 0, iHIInUseUnit = 0, iHIMfyUnit = 0;
	protected String sMemoryUnit, sIsFreeUnit, sIsInUseUnit, sIsMfyUnit, sLOFreeUnit, sHIInUseUnit, sHIMfyUnit;

	static
	{
		if(
			sUnits.length != lUnits.length ||
			sLongUnits.length != lUnits.length
		)
		{ throw new Error("VMSMemoryUpdateData.<ctor> - Array lengths out of synch"); }
	}

	// public constructors **************************************************************
	public VMSMemoryUpdateData(VMSNode vmsNode) {

		VMSConfigData configData = vmsNode.getNodeConfig().getConfData();
		VMSSummaryData isData = (VMSSummaryData) vmsNode.getIsSummaryData();
		VMSSaveSummaryData saveData = (VMSSaveSummaryData) vmsNode.getSaveSummaryData();

		int iPageSize = vmsNode.getPageSize();

		// The page count is a long, so the multiply is done in long and 2,097,152 pages of 8192
		// bytes (16 GiB) does not overflow int.
		long lBytes = configData.iPhyPgCnt * iPageSize;
		dBadPgs = configData.iBadPgs; //Not converted
		// Each percentage is pages times page size over total bytes. For example, 262,144 free
		// pages of 8,192 bytes out of 2,097,152 pages give 12.5 percent.
		dPercentFree = (((double)isData.lFree * (double) iPageSize) / ((double) lBytes)) * 100;
		dPercentUsed = (((double)saveData.lInUse *	(double)iPageSize) / ((double) lBytes)) * 100;
		dPercentModified = (((double)isData.lMfy * (double) iPageSize) / ((double) lBytes)) * 100;
		// Sizes start in megabytes, which is unit index 0.
		dMemory = (configData.iPhyPgCnt * iPageSize) / (1024.0 * 1024.0); //convert to MB
		dIsFree = (isData.lFree * iPageSize) / (1024.0 * 1024.0);
		dIsInUse = (saveData.lInUse * iPageSize) / (1024.0 * 1024.0);
		dIsMfy = (isData.lMfy * iPageSize) / (1024.0 * 1024.0);
		dLOFree = (saveData.lLOFree * iPageSize) / (1024.0 * 1024.0);
		dHIInUse = (saveData.lHIInUse * iPageSize) / (1024.0 * 1024.0);
		dHIMfy = (saveData.lHIMfy * iPageSize) / (1024.0 * 1024.0);


		// On each pass, a value above 512.5 is divided by 1024 and its unit index is raised. So
		// 16,384 MB becomes 16 Gigabytes and 600 MB becomes about 0.59 GB, while 512 MB stays in
		// MB.
		for(int i = 0; i < lUnits.length; i++) {
			if(dMemory > 512.5) {
				dMemory = dMemory / 1024.0;
				iMemoryUnit++;
			}
			if(dIsFree > 512.5) {
				dIsFree = dIsFree / 1024.0;
				iIsFreeUnit++;
			}
			if(dIsInUse > 512.5) {
				dIsInUse = dIsInUse / 1024.0;
				iIsInUseUnit++;
			}
			if(dIsMfy > 512.5) {
				dIsMfy = dIsMfy / 1024.0;
				iIsMfyUnit++;
			}
			if(dLOFree > 512.5) {
				dLOFree = dLOFree / 1024.0;
				iLOFreeUnit++;
			}
			if(dHIInUse > 512.5) {
				dHIInUse = dHIInUse / 1024.0;
				iHIInUseUnit++;
			}
			if(dHIMfy > 512.5) {
				dHIMfy = dHIMfy / 1024.0;
				iHIMfyUnit++;
			}
		}
		// Total memory takes the long unit name, and every other figure takes the short one.
		sMemoryUnit = sLongUnits[iMemoryUnit];
		sIsFreeUnit = sUnits[iIsFreeUnit];
		sIsInUseUnit = sUnits[iIsInUseUnit];
		sIsMfyUnit = sUnits[iIsMfyUnit];
		sLOFreeUnit = sUnits[iLOFreeUnit];
		sHIInUseUnit = sUnits[iHIInUseUnit];
		sHIMfyUnit = sUnits[iHIMfyUnit];
	}
}
