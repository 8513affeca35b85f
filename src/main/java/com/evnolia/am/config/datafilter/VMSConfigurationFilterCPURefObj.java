/*
 * Holds the CPU filter's fixed reference values: the default state selections, priority and rate
 * that a new CPU data object copies, plus the labels for the 15 state slots and the allowed
 * priority and rate ranges. Static package-level getters feed the data object's constructor, while
 * public instance getters expose labels and ranges.
 */
package com.evnolia.am.config.datafilter;

import com.evnolia.am.data.IDataConstants;

public class VMSConfigurationFilterCPURefObj extends ConfigurationFilterBaseRefObj implements IDataConstants
{
    /*************************************************************
    Start CPU filter reference objects
    *************************************************************/

	/*************************************************************
	Start state
	*************************************************************/
	private static final String[] sStateLabel = new String[15];
	static
	{
		sStateLabel[0] = "UNKNOWN";
		sStateLabel[1] = "COLPG";
		sStateLabel[2] = "MWAIT";
		sStateLabel[3] = "CEF";
		sStateLabel[4] = "PFW";
		sStateLabel[5] = "LEF";
		sStateLabel[6] = "LEFO";
		sStateLabel[7] = "HIB";
		sStateLabel[8] = "HIBO";
		sStateLabel[9] = "SUSP";
		sStateLabel[10] = "SUSPO";
		sStateLabel[11] = "FPG";
		sStateLabel[12] = "COM";
		sStateLabel[13] = "COMO";
		sStateLabel[14] = "CUR";
	}
	/**
	 * Indexed in parallel with sStateLabel and with the 15-slot array in the CPU data object; its
	 * length must not be shorter than theirs or the data object's arraycopy throws.
	 */
	private static final boolean[] bState = new boolean[15];
	static
	{
		// By default, every process state is selected except HIB and HIBO.
		bState[0] = true;
		bState[1] = true;
		bState[2] = true;
		bState[3] = true;
		bState[4] = true;
		bState[5] = true;
		bState[6] = true;
		bState[7] = false;
		bState[8] = false;
		bState[9] = true;
		bState[10] = true;
		bState[11] = true;
		bState[12] = true;
		bState[13] = true;
		bState[14] = true;
	}
	//
	// Method: getState
	// Purpose: Return the reference object's state data.
	//
	static final boolean[] getState()
	{
		// Returns the shared static array itself; the CPU data object copies it with
		// System.arraycopy so edits to its own array leave these defaults unchanged.
		return bState;
	}

	/*************************************************************
	Start priority
	*************************************************************/
	private static final int iPriority = 4;
	
	//
	// Method: getPriority
	// Purpose: Return the reference object's priority data.
	//
	static final int getPriority()
	{
		return iPriority;
	}

	/*************************************************************
	Start rate
	*************************************************************/
	private static final double dRate = 0.0;
	
	//
	// Method: getRate
	// Purpose: Return the reference object's rate data.
	//
	static final double getRate()
	{
		return dRate;
	}

	public String getStateLabel(int i)
	{
		// Valid i is 0 to 14; any other value throws ArrayIndexOutOfBoundsException.
		return sStateLabel[i];
	}
	public int getPriorityMin()
	{
		return iPriorityMin;
	}
	public int getPriorityMax()
	{
		return iPriorityMax;
	}
	public int getPrioritySize()
	{
		return iPrioritySize;
	}
	public double getRateMin()
	{
		return dRateMin;
	}
	public double getRateMax()
	{
		return dRateMax;
	}
	public double getRateSize()
	{
		return dRateSize;
	}
	public double getRateScale()
	{
		return dRateScale;
	}
	
	/**
	 * Priority 0 to 31 in steps of 1 gives 32 choices, and rate 0.0 to 100.0 in steps of 0.5 gives
	 * 201; the defaults, priority 4 and rate 0.0, fall inside these ranges.
	 */
	private static final int iPriorityMin = 0;
	private static final int iPriorityMax = 31;
	private static final int iPrioritySize = 1;
	private static final double dRateMin = 0.0;
	private static final double dRateMax = 100.0;
	private static final double dRateSize = 0.5;
	private static final double dRateScale = 1.0;

	public VMSConfigurationFilterCPURefObj(String sRefObjKey)
	{
		// Passes true as customizability, matching the CPU constant in VMSConfigFilter.
		super(sRefObjKey, true);
	}
}
