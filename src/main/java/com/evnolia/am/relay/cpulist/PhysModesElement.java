/*
 * Holds one CPU's row of mode data in public fields set by its constructors, with two sentinel
 * values for the process fields: one for when no process is attached, and one for when no extended
 * id was found.
 */
package com.evnolia.am.relay.cpulist;

import com.evnolia.am.relay.BurstElement;

public class PhysModesElement extends BurstElement {

public static final int NO_HOG_PID = 0;
public static final int NEVER_VALID_PID_OR_EPID = -1;
public int zCPU_ID;
public int zRAD;
public int zState;
public String aCPUCapabilities;
public String aCPUFlags;
public int zPID;
/**
 * The field refers to the caller's array directly because the constructors do not copy it, so
 * later writes to that array show through here.
 */
public long [] vModesArray; // index is mode number 0-7
public int zEPID;
public String aProcessName;

public PhysModesElement () {
	}

/**
 * Leaves zRAD at its default of 0; use the nine-argument form to set it.
 */
public PhysModesElement (int mzCPU_ID, int mzState,
		String maCPUCapabilities, String maCPUFlags,
		long [] mvModesArray,
		int mzPID, int mzEPID, String maProcessName) {
	super(1);
	zCPU_ID = mzCPU_ID;
	zState = mzState;
	aCPUCapabilities = maCPUCapabilities;
	aCPUFlags = maCPUFlags;
	vModesArray = mvModesArray;
	zPID = mzPID;
	zEPID = mzEPID;
	aProcessName = maProcessName;
	}

public PhysModesElement (int mzCPU_ID, int mzState,
		String maCPUCapabilities, String maCPUFlags,
		long [] mvModesArray,
		int mzPID, int mzEPID, String maProcessName, int mzRAD) {
	super(1);
	zCPU_ID = mzCPU_ID;
	zState = mzState;
	aCPUCapabilities = maCPUCapabilities;
	aCPUFlags = maCPUFlags;
	vModesArray = mvModesArray;
	zPID = mzPID;
	zEPID = mzEPID;
	aProcessName = maProcessName;
	zRAD = mzRAD;
	}

} /** end class PhysModesElement **/
