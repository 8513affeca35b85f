package com.evnolia.am.config;

public interface ConfigurationConstants {

	//
	//  Data defs used to saved collection password key data to persistant DB
	//
	public final static int CONFIG_OS_VMS				=	0;
	public final static int CONFIG_OS_NT				=	1;
	public final static String sOSTypeTable[] =	{"VMS", "NT"};
	
	
	//
	//  values used to identify strings entered into collector passwordo config fields
	//
	public final static int CONFIG_COLLECTOR_PASSWORD_UNCHANGED			=  0;
	public final static int CONFIG_COLLECTOR_PASSWORD_VALID				=  1;
	public final static int CONFIG_COLLECTOR_PASSWORD_INVALID			= 2;


}
