package com.evnolia.am.config.security;

public interface ConfigurationSecurityConstants
{

	//
	// security data object types
	//

	public static final int SECURITY_DATA_OBJ		= 0;
	public static final int SECURITY_REF_OBJ		= 1;

	//
	// Collector Password iCollectorPasswordFlags constants
	//
	public static final int SECURITY_COLLECTOR_PASSWORD_NOFLAGS		= 0;
	public static final int SECURITY_COLLECTOR_PASSWORD_UPCASE		= 1;

}
