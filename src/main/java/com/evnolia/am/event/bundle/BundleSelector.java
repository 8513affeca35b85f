package com.evnolia.am.event.bundle;

import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSBaseDataObj;

//================================================================
// Bundle kind and data subset, with the data source and focus
//   they refer to
//----------------------------------------------------------------------
public class BundleSelector {
	// Bundle kinds. DO NOT ORDER the values.
	public static final int BUNDLE_EG_NO_PURGE = -1;
	public static final int BUNDLE_EG_ILLEGAL = 0;
	public static final int BUNDLE_EG_ONE_NODE = 1;
	public static final int BUNDLE_EG_ONE_CLUSTER = 2;
	public static final int BUNDLE_EG_ANY_DISK = 3;
	public static final int BUNDLE_EG_ANY_LOCK = 4;
	public static final int BUNDLE_EG_ANY_MEM_FILE = 5;
	/**
	 * This is also LAST_BUNDLE_ARRAY_INDEX, so an array indexed by kind needs 7 slots, 0 through
	 * 6.
	 */
	public static final int BUNDLE_EG_ANY_PROCESS = 6;
		// 1st unimplemented value
	public static final int BUNDLE_EG_FIRST_UNUSED = 7;

	/** Highest bundle kind used as an array index */
	public static final int LAST_BUNDLE_ARRAY_INDEX = BUNDLE_EG_ANY_PROCESS;

	int zBundleKind;
	int zDataSubset;

	/**
	 * The source and focus are kept as given and reached only within the package.
	 */
	VMSBaseData  aDataSource;
	VMSBaseDataObj  aFocus;

	public int getBundleKind() { return zBundleKind; }
	public int getDataSubset() { return zDataSubset; }

	public BundleSelector( int mzBundleKind, int mzDataSubset,
		VMSBaseData maDataSource, VMSBaseDataObj maFocus )
	{
		// mzDataSubset allows you to select a subset of your normal open event set.
		zBundleKind = mzBundleKind;
		// The subset is stored without any range check.
		zDataSubset = mzDataSubset;
		aDataSource = maDataSource;
		aFocus = maFocus;
		}
}
