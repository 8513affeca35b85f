package com.evnolia.am.lib.persist;

import com.evnolia.am.config.NTConfigurationData;
import com.evnolia.am.config.VMSConfigurationData;

//
// General Session hooks for the library
//
public interface SessionINI_Hooks {
	
	// for VMS when it is there
	VMSConfigurationData getVMSConfigurationData();
	
	// available for NT when it is there
	NTConfigurationData getNTConfigurationData();
	
	//
	// Content items for the library
	//
	
	// persistent configuration information
	PersistDBData getPersistConfig();
}
