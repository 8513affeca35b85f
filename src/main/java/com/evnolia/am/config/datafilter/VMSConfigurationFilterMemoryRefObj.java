package com.evnolia.am.config.datafilter;

/**
 * Provides the base class used to contain system constraints and default values
 * for collecting memory data.
 */
public class VMSConfigurationFilterMemoryRefObj extends
		ConfigurationFilterBaseRefObj {
	/**
	 * The count, size and extent fields all share these limits, counted in 512-byte pages.
	 */
	private static final String sWorkingSetCountDesc = "512b pages";

	private static final int iWorkingSetCountMin = 0;

	/**
	 * 134217728 is 2^27 pages, which at 512 bytes each is 2^36 bytes, 64 GiB. The value still fits
	 * easily in an int.
	 */
	private static final int iWorkingSetCountMax = 134217728;

	private static final int iWorkingSetCountSize = 1;

	private static final String sWorkingSetSizeDesc = "512b pages";

	private static final int iWorkingSetSizeMin = 0;

	private static final int iWorkingSetSizeMax = 134217728;

	private static final int iWorkingSetSizeSize = 1;

	private static final String sWorkingSetExtentDesc = "512b pages";

	private static final int iWorkingSetExtentMin = 0;

	private static final int iWorkingSetExtentMax = 134217728;

	private static final int iWorkingSetExtentSize = 1;

	private static final String sPageFaultRateDesc = "Pages/second";

	private static final double dPageFaultRateMin = 0;

	private static final double dPageFaultRateMax = 90000000;

	private static final double dPageFaultRateSize = 1;

	private static final double dPageFaultRateScale = 1d;

	private static final String sPagingIORateDesc = "Pages/second";

	private static final double dPagingIORateMin = 0;

	private static final double dPagingIORateMax = 90000000;

	private static final double dPagingIORateSize = 1;

	private static final double dPagingIORateScale = 1d;

	// The default values
	private static final int iWorkingSetCount = 250;

	/**
	 * The defaults keep count 250 < size 500 < extent 1000, all inside the limits above. No code
	 * here enforces that order.
	 */
	private static final int iWorkingSetSize = 500;

	private static final int iWorkingSetExtent = 1000;

	/**
	 * Both rates default to 0, the lower bound of their range.
	 */
	private static final double dPageFaultRate = 0d;

	private static final double dPagingIORate = 0d;

	/** Method get the working set count from the reference object. */
	static final int getWorkingSetCount() {
		// The defaults are static and package-private, so the data object constructor can read
		// them without creating a reference object, and code outside this package cannot read
		// them.
		return iWorkingSetCount;
	} // End getWorkingSetCount() method

	/** Method get the working set size from the reference object. */
	static final int getWorkingSetSize() {
		return iWorkingSetSize;
	} // End getWorkingSetSize() method

	/** Method get the working set extent from the reference object. */
	static final int getWorkingSetExtent() {
		return iWorkingSetExtent;
	} // End getWorkingSetExtent() method

	/** Method get the page fault rate from the reference object. */
	static final double getPageFaultRate() {
		return dPageFaultRate;
	} // End getPageFaultRate() method

	/** Method get the paging I/O rate from the reference object. */
	static final double getPagingIORate() {
		return dPagingIORate;
	} // End getPagingIORate() method

	/** Method get the working set count minimum from the reference object. */
	public int getWorkingSetCountMin() {
		// The limit getters are instance methods even though the values are static, so callers
		// need a reference object to read them.
		return iWorkingSetCountMin;
	} // End getWorkingSetCountMin() method

	/** Method get the working set count maximum from the reference object. */
	public int getWorkingSetCountMax() {
		return iWorkingSetCountMax;
	} // End getWorkingSetCountMax() method

	/** Method get the working set count size from the reference object. */
	public int getWorkingSetCountSize() {
		return iWorkingSetCountSize;
	} // End getWorkingSetCountSize() method

	/** Method get the working set size minimum from the reference object. */
	public int getWorkingSetSizeMin() {
		return iWorkingSetSizeMin;
	} // End getWorkingSetSizeMin() method

	/** Method get the working set size maximum from the reference object. */
	public int getWorkingSetSizeMax() {
		return iWorkingSetSizeMax;
	} // End getWorkingSetSizeMax() method

	/** Method get the working set size size from the reference object. */
	public int getWorkingSetSizeSize() {
		return iWorkingSetSizeSize;
	} // End getWorkingSetSizeSize() method

	/** Method get the working set extent minimum from the reference object. */
	public int getWorkingSetExtentMin() {
		return iWorkingSetExtentMin;
	} // End getWorkingSetExtentMin() method

	/** Method get the working set extent maximum from the reference object. */
	public int getWorkingSetExtentMax() {
		return iWorkingSetExtentMax;
	} // End getWorkingSetExtentMax() method

	/** Method get the working set extent size from the reference object. */
	public int getWorkingSetExtentSize() {
		return iWorkingSetExtentSize;
	} // End getWorkingSetExtentSize() method

	/** Method get the page fault rate minimum from the reference object. */
	public double getPageFaultRateMin() {
		return dPageFaultRateMin;
	} // End getPageFaultRateMin() method

	/** Method get the page fault rate maximum from the reference object. */
	public double getPageFaultRateMax() {
		return dPageFaultRateMax;
	} // End getPageFaultRateMax() method

	/** Method get the page fault rate size from the reference object. */
	public double getPageFaultRateSize() {
		return dPageFaultRateSize;
	} // End getPageFaultRateSize() method

	/** Method get the page fault rate scale from the reference object. */
	public double getPageFaultRateScale() {
		return dPageFaultRateScale;
	} // End getPageFaultRateScale() method

	/** Method get the paging I/O rate minimum from the reference object. */
	public double getPagingIORateMin() {
		return dPagingIORateMin;
	} // End getPagingIORateMin() method

	/** Method get the paging I/O rate maximum from the reference object. */
	public double getPagingIORateMax() {
		return dPagingIORateMax;
	} // End getPagingIORateMax() method

	/** Method get the paging I/O rate size from the reference object. */
	public double getPagingIORateSize() {
		return dPagingIORateSize;
	} // End getPagingIORateSize() method

	/** Method get the paging I/O rate scale from the reference object. */
	public double getPagingIORateScale() {
		return dPagingIORateScale;
	} // End getPagingIORateScale() method

	/**
	 * Method get the process working set count description from the reference
	 * object.
	 */
	public String getWorkingSetCountDesc() {
		return (sWorkingSetCountDesc);
	} // End getWorkingSetCountDesc() method

	/**
	 * Method get the process working set size description from the reference
	 * object.
	 */
	public String getWorkingSetSizeDesc() {
		return (sWorkingSetSizeDesc);
	} // End getWorkingSetSizeDesc() method

	/**
	 * Method get the process working set extent description from the reference
	 * object.
	 */
	public String getWorkingSetExtentDesc() {
		return (sWorkingSetExtentDesc);
	} // End getWorkingSetExtentDesc() method

	/** Method gets the description of the page fault rate data field */
	public String getPageFaultRateDesc() {
		return (sPageFaultRateDesc);
	}

	/** Method gets the description of the paging I/O rate data field */
	public String getPagingIORateDesc() {
		return (sPagingIORateDesc);
	}

	/**
	 * Default constructor for the reference object.
	 * 
	 * @param sRefObjKey
	 *            - the key value to set for the reference object
	 */
	public VMSConfigurationFilterMemoryRefObj(String sRefObjKey) {
		// This class keeps no state of its own. Everything beyond the key comes from the static
		// constants above.
		super(sRefObjKey, true);
	} // End VMSConfigurationFilterMemoryRefObj(String) Constructor

} // End of VMSConfigurationFilterMemoryRefObj class
