package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

/**
 * Provides the base class for a memory configuration filter data object.
 * 
 */
public class VMSConfigurationFilterMemoryDataObj extends
		ConfigurationFilterBaseDataObj {

	/**
	 * The average number of pages in a process's working set during the
	 * collection interval.
	 */
	public int iWorkingSetCount;

	/** The current working set count, in pages. */
	public int iWorkingSetSize;

	/**
	 * The maximum working set count, in pages, allowed to a process in the
	 * collection interval.
	 */
	public int iWorkingSetExtent;

	/** The page fault rate in the collection interval. */
	public double dPageFaultRate;

	/** The page I/O rate (read and write) in the collection interval. */
	public double dPagingIORate;

	/**
	 * Standard constructor to create a data object instance.
	 * 
	 * @param sDataObjKey
	 *            - the key value to set for the new data object.
	 */
	public VMSConfigurationFilterMemoryDataObj(String sDataObjKey) {
		// The one-argument form fixes the filter to MEMORY, the OS to VMS and the type to
		// VMS_FILTER_MEMORY, then fills every value from the reference object's defaults.
		super(sDataObjKey, VMSConfigFilter.MEMORY, OSType.VMS,
				ConfigObjType.VMS_FILTER_MEMORY);

		// Get the correct values from the reference object.
		iWorkingSetCount = VMSConfigurationFilterMemoryRefObj.getWorkingSetCount();
		iWorkingSetSize = VMSConfigurationFilterMemoryRefObj.getWorkingSetSize();
		iWorkingSetExtent = VMSConfigurationFilterMemoryRefObj.getWorkingSetExtent();
		dPageFaultRate = VMSConfigurationFilterMemoryRefObj.getPageFaultRate();
		dPagingIORate = VMSConfigurationFilterMemoryRefObj.getPagingIORate();

	} // End VMSConfigurationFilterMemoryDataObj(String) Constructor

	/**
	 * A variation of the constructor which is used to create an instance of a
	 * derived class.
	 * 
	 * @param sDataObjKey
	 *            - the key value to set for the new data object
	 * @param osType
	 *            - the operating system type to set for the new data object
	 * @param configType
	 *            - the configuration type to set for the new data object
	 */
	public VMSConfigurationFilterMemoryDataObj(String sDataObjKey,
			OSType osType, ConfigObjType configType) {
		/*
		 * Do nothing. This is needed to let classes derived from this base class
		 * update the proper information.
		 */
		super(sDataObjKey, VMSConfigFilter.MEMORY, osType, configType);
	} // End VMSConfigurationFilterMemoryDataObj(String,OSType,ConfigObjType)
		// Constructor

	/**
	 * Creates a duplicate of this object. This will be used in cases where the
	 * configuration manager needs to create a local copy of a configuration
	 * data object because one already exists with the same key value and it is
	 * impractical or impossible to modify the exists instance of the data
	 * object.
	 * 
	 * @return A ConfigurationBaseDataObj object which is a duplicate of this
	 *         object.
	 */
	@Override
	public ConfigurationBaseDataObj duplicate() {
		VMSConfigurationFilterMemoryDataObj filterMemoryDataObj;
		// The three-argument constructor skips the defaults, so every field must be copied by hand
		// below; a field added to the class but left out here stays 0 in the copy.
		filterMemoryDataObj = new VMSConfigurationFilterMemoryDataObj(
				sDataObjKey, osType, configurationObjType);

		// Key, OS type and object type arrive through the constructor, but the configuration level
		// has to be set on its own.
		filterMemoryDataObj.configurationLevel = configurationLevel;

		filterMemoryDataObj.iWorkingSetCount = iWorkingSetCount;
		filterMemoryDataObj.iWorkingSetSize = iWorkingSetSize;
		filterMemoryDataObj.iWorkingSetExtent = iWorkingSetExtent;
		filterMemoryDataObj.dPageFaultRate = dPageFaultRate;
		filterMemoryDataObj.dPagingIORate = dPagingIORate;

		return (filterMemoryDataObj);
	} // End of duplicate() method

	/**
	 * Copy all of this data from an exist data object of the same type to this
	 * object.
	 * 
	 * @param filterBaseDataObj
	 *            - the base data object (instance of an derived class) to copy
	 *            from.
	 * 
	 */
	@Override
	public void copyData(ConfigurationBaseDataObj filterBaseDataObj) {
		VMSConfigurationFilterMemoryDataObj filterMemoryDataObj;
		// Any other data object type throws ClassCastException, and null throws
		// NullPointerException on the first field read. Only the five memory values are copied;
		// key, OS type, object type and configuration level stay as they were.
		filterMemoryDataObj = (VMSConfigurationFilterMemoryDataObj) filterBaseDataObj;

		iWorkingSetCount = filterMemoryDataObj.iWorkingSetCount;
		iWorkingSetSize = filterMemoryDataObj.iWorkingSetSize;
		iWorkingSetExtent = filterMemoryDataObj.iWorkingSetExtent;
		dPageFaultRate = filterMemoryDataObj.dPageFaultRate;
		dPagingIORate = filterMemoryDataObj.dPagingIORate;
	} // End of copyData method

	@Override
	public String dumpValuesToString() {
		// Eight fields joined by "~" in the order setValuesFromString reads them back. With the
		// defaults the tail reads ~250~500~1000~0.0~0.0.
		return configurationObjType.getObjTypeKey() + "~"
				+ osType.name() + "~" + getFilterKey() + "~" + iWorkingSetCount
				+ "~" + iWorkingSetSize + "~" + iWorkingSetExtent + "~"
				+ dPageFaultRate + "~" + dPagingIORate;

	} // End of dumpValuesToString

	/**
	 * Compare the values in this object to the values in the base data object
	 * passed as a parameter. All values must match to return true.
	 * 
	 * @param filterBaseDataObj
	 *            An instance of the base configuration data object class.
	 * 
	 * @return true if values are the same, otherwise false.
	 */
	@Override
	public boolean equals(ConfigurationBaseDataObj filterBaseDataObj) {
		VMSConfigurationFilterMemoryDataObj filterMemoryDataObj;
		// Same cast behaviour as copyData. Key, OS type and filter type are not compared. The
		// rates use ==, so a NaN rate never equals itself.
		filterMemoryDataObj = (VMSConfigurationFilterMemoryDataObj) filterBaseDataObj;

		boolean bIsEqual = true;
		bIsEqual = bIsEqual && (iWorkingSetCount == filterMemoryDataObj.iWorkingSetCount);
		bIsEqual = bIsEqual && (iWorkingSetSize == filterMemoryDataObj.iWorkingSetSize);
		bIsEqual = bIsEqual && (iWorkingSetExtent == filterMemoryDataObj.iWorkingSetExtent);
		bIsEqual = bIsEqual && (dPageFaultRate == filterMemoryDataObj.dPageFaultRate);
		bIsEqual = bIsEqual && (dPagingIORate == filterMemoryDataObj.dPagingIORate);

		return (bIsEqual);
	} // End of equals() method

	/** Prints the values for the current data object. */
	@Override
	public void printValues() {
		// Writes to standard output.
		System.out.println("    sDataObjKey          = " + sDataObjKey);
		System.out.println("    iFilterType          = " + getFilterType());
		System.out.println("    iWorkingSetCount     = " + iWorkingSetCount);
		System.out.println("    iWorkingSetSize      = " + iWorkingSetSize);
		System.out.println("    iWorkingSetExtent    = " + iWorkingSetExtent);
		System.out.println("    dPageFaultRate       = " + dPageFaultRate);
		System.out.println("    dPagingIORate        = " + dPagingIORate);

	} // End of printValues() method

	/**
	 * Sets the values in the data object based on a string of tokenized values.
	 * This method should check for the correct number of tokenized values and
	 * other general error-checking tasks. Numeric values would then need to be
	 * validates to ensure they fall within a valid range.
	 * 
	 * @param sTokenizedValues
	 *            - a single string containing tokenized values in the format
	 *            supplied by the dumpValuesToString() method.
	 * 
	 * @return a ConfigStatus enumerated value that describes the overall status
	 *         of setting the values from the tokenized string of values.
	 */
	@Override
	public ConfigStatus setValuesFromString(String sTokenizedValues) {
		String[] sValues;
		// String.split drops trailing empty tokens, so an input ending in "~" fails the count
		// check. A "~" inside any field shifts every later index.
		sValues = sTokenizedValues.split("~");

		// Eight is the field count that dumpValuesToString writes.
		if (sValues.length != 8) {
			return (ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES);
		}

		// Fields are assigned one at a time with no rollback. If a later token fails, the object
		// type, OS type and any values already parsed keep their new contents.
		try {
			// The key value is in index 2.
			configurationObjType = lookupObjType(sValues[0]);
			osType = OSType.valueOf(sValues[1]);

			// Index 2 is never read here, so the filter key is left unchanged. A number beyond int
			// range fails with NumberFormatException.
			iWorkingSetCount = Integer.parseInt(sValues[3]);
			iWorkingSetSize = Integer.parseInt(sValues[4]);
			iWorkingSetExtent = Integer.parseInt(sValues[5]);
			dPageFaultRate = Double.parseDouble(sValues[6]);
			dPagingIORate = Double.parseDouble(sValues[7]);
		}
		catch (NumberFormatException e) {
			// NumberFormatException is a subclass of IllegalArgumentException, so this catch must
			// come first or the second catch would not compile.
			return (ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT);
		}
		catch (IllegalArgumentException e) {
			// Reached when OSType.valueOf gets a name with no matching constant.
			return (ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE);
		}

		return (ConfigStatus.SUCCESS);
	} // End of setValuesFromString() method

} // End of VMSConfigurationFilterMemoryDataObj class
