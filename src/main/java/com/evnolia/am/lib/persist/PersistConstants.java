package com.evnolia.am.lib.persist;

public class
PersistConstants
{

	//
	// a build time variable enabling or disabling debugging messages from the persist subsystem
	// in particular, Persist module print items may trigger when this is set.
	//
	private static final boolean PERSIST_DB_DEBUG_FLG = false;
	
	/**
	 * This is fixed at build time, so turning on persist debug output needs a rebuild.
	 */
	public static boolean
	get_PERSIST_DB_DEBUG_FLG()
	{
		return PERSIST_DB_DEBUG_FLG;
	}
}
