/*
 * Names the configuration file and the two backup names that writePersistHashTable rotates
 * through, plus the newest file version that readPersistHashTable will accept.
 */
package com.evnolia.am.lib.persist;

public interface PersistDBConstantsPrivate 
{
	public static final String PERSIST_DB_FILENAME					= "AvailMan.ini";
	public static final String PERSIST_DB_BACKUP_FILENAME1			= PERSIST_DB_FILENAME + "_backup1";
	public static final String PERSIST_DB_BACKUP_FILENAME2			= PERSIST_DB_FILENAME + "_backup2";

	/// Restrict Persist File Version For Later Versions ///
	public static final int PERSIST_DB_MAJOR_VERSION = 1;
	public static final int PERSIST_DB_MINOR_VERSION = 0;

}
