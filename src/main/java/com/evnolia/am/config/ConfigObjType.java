/*
 * Lists each kind of configuration data object, pairing a string key with the class that holds
 * that kind of data. ConfigurationBaseDataObj indexes these keys when it is loaded, so a stored
 * key string can be turned back into its type through lookupObjType, and the type then gives the
 * data object class for the entry.
 */
package com.evnolia.am.config;

import com.evnolia.am.config.datacollection.NTConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPUDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterLockDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.config.escalation.ConfigurationEscalationDataObj;
import com.evnolia.am.config.event.NTConfigurationEventDataObj;
import com.evnolia.am.config.event.VMSConfigurationEventDataObj;
import com.evnolia.am.config.gui.Geometry.ConfigurationGeometryDataObj;
import com.evnolia.am.config.hellofilter.VMSConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.procwatch.VMSConfigurationProcWatchDataObj;
import com.evnolia.am.config.security.NTConfigurationSecurityPasswordDataObj;
import com.evnolia.am.config.security.VMSConfigurationSecurityPasswordDataObj;

public enum ConfigObjType
{
	// @formatter:off
	NT_COLLECTION         ("NTCollectionObj",         NTConfigurationCollectionDataObj.class),
	NT_EVENT              ("NTEventObj",              NTConfigurationEventDataObj.class),
	NT_SECURITY_PASSWORD  ("NTSecurityObj",           NTConfigurationSecurityPasswordDataObj.class),
	VMS_COLLECTION        ("VMSCollectionObj",        VMSConfigurationCollectionDataObj.class),
	VMS_EVENT             ("VMSEventObj",             VMSConfigurationEventDataObj.class),
	VMS_FILTER_CPU        ("VMSFilterCPUObj",         VMSConfigurationFilterCPUDataObj.class),
	VMS_FILTER_DISK_STATUS("VMSFilterDiskStatusObj",  VMSConfigurationFilterDiskStatusDataObj.class),
	VMS_FILTER_DISK_VOLUME("VMSFilterDiskVolumeObj",  VMSConfigurationFilterDiskVolumeDataObj.class),
	VMS_FILTER_IO         ("VMSFilterIOObj",          VMSConfigurationFilterIODataObj.class),
	VMS_FILTER_LOCK       ("VMSFilterLockObj",        VMSConfigurationFilterLockDataObj.class),
	VMS_FILTER_MEMORY     ("VMSFilterMemoryObj",      VMSConfigurationFilterMemoryDataObj.class),
	VMS_FILTER_PAGE_SWAP  ("VMSFilterPageSwapObj",    VMSConfigurationFilterPageSwapDataObj.class),
	VMS_SECURITY_PASSWORD ("VMSSecurityObj",          VMSConfigurationSecurityPasswordDataObj.class),
	GROUP_NODE_LIST       ("GroupNodeListObj",        VMSConfigurationGroupNodeListDataObj.class),
	VMS_PROCWATCH         ("ProcWatchDataObj",        VMSConfigurationProcWatchDataObj.class),
	GEOMETRY              ("GeometryDataObj",         ConfigurationGeometryDataObj.class),
	ESCALATION            ("EscalationDataObj",       ConfigurationEscalationDataObj.class),
	/**
	 * The lone semicolon ends the constant list, so new constants can be added above it, each with
	 * a trailing comma.
	 */
	;
	// @formatter:on

	private final String	sObjTypeKey;
	/**
	 * Held as a raw Class, so callers get no compile-time type for the data object class.
	 */
	private final Class	aConfigDataObjClass;

	public String getObjTypeKey()
	{
		return sObjTypeKey;
	}

	public Class getConfigDataObjClass()
	{
		return aConfigDataObjClass;
	}

	/**
	 * Each constant supplies both values, and nothing here checks them for null.
	 */
	private ConfigObjType(String sObjTypeKeyIn, Class aConfigDataObjClassIn)
	{
		sObjTypeKey = sObjTypeKeyIn;
		aConfigDataObjClass = aConfigDataObjClassIn;
	}
}
