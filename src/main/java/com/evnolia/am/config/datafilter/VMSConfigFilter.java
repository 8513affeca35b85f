/*
 * Enumerates the VMS filter types. Each constant binds a customizability flag, a key, a display
 * string and the data and reference classes that VMSConfigurationFilterData instantiates by
 * reflection, so each class named here needs a public constructor taking one String.
 */
package com.evnolia.am.config.datafilter;

public enum VMSConfigFilter implements AmConfigFilter
{
	/**
	 * Argument order is customizable flag, filter key, display string, data class, reference
	 * class; every constant here passes true for the flag.
	 */
	CPU(true, "CPU", "CPU",
			VMSConfigurationFilterCPUDataObj.class,
			VMSConfigurationFilterCPURefObj.class),
	DISK_STATUS(true, "DiskStatus", "Disk Status",
			VMSConfigurationFilterDiskStatusDataObj.class,
			VMSConfigurationFilterDiskStatusRefObj.class),
	DISK_VOLUME(true, "DiskVolume", "Disk Volume",
			VMSConfigurationFilterDiskVolumeDataObj.class,
			VMSConfigurationFilterDiskVolumeRefObj.class),
	IO(true, "IO", "I/O",
			VMSConfigurationFilterIODataObj.class,
			VMSConfigurationFilterIORefObj.class),
	LOCK_CONTENTION(true, "LockContention", "Lock Contention",
			VMSConfigurationFilterLockDataObj.class,
			VMSConfigurationFilterLockRefObj.class),
	MEMORY(true, "Memory", "Memory",
			VMSConfigurationFilterMemoryDataObj.class,
			VMSConfigurationFilterMemoryRefObj.class),
	PAGE_SWAP(true, "PageSwap", "Page/Swap File",
			VMSConfigurationFilterPageSwapDataObj.class,
			VMSConfigurationFilterPageSwapRefObj.class);
	
	//
	// Whether the given filter type is customer customizeable.
	//  It is read-only, so it is a final variable.
	//
	private final boolean bCustomerCustomizeable;
	/**
	 * Key that data objects write into their dumped strings through getFilterKey, as the CPU data
	 * object does; its setValuesFromString skips that token on read.
	 */
	private final String sFilterKey;
	/**
	 * Readable label that may differ from the key, as "Page/Swap File" against "PageSwap".
	 */
	private final String sCustomizationString;
	/**
	 * Raw Class types; the factory casts the instance it creates from them to the filter base
	 * classes.
	 */
	private final Class aDataObjClass;
	private final Class aRefObjClass;
	
	//
	// isCustomerCustomizeable -- whether this filter type is customer customizeable
	//
	public boolean isCustomerCustomizeable()
	{
		return this.bCustomerCustomizeable;
	}
	
	public String getFilterKey()
	{
	    return this.sFilterKey;
	}
	public String getCustomizationString()
	{
	    return this.sCustomizationString;
	}
	public Class getDataObjClass(){
		return aDataObjClass;
	}
	public Class getRefObjClass(){
		return aRefObjClass;
	}
	
	VMSConfigFilter(boolean bCustomerCustomizeable, String sFilterKey, String sCustomizationString,
		Class aDataObjClass,
		Class aRefObjClass)
	{
		this.bCustomerCustomizeable = bCustomerCustomizeable;
	    this.sFilterKey = sFilterKey;
	    this.sCustomizationString = sCustomizationString;
		this.aDataObjClass = aDataObjClass;
		this.aRefObjClass = aRefObjClass;
	}

}
