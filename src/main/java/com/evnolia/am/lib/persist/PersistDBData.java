/*
 * Keeps the program's configuration as one Hashtable keyed by the eight strings in sPersistDBKey,
 * and saves it to a single file by Java serialization. A caller first runs createPersistHashTable
 * or readPersistHashTable, which load both the table and the version object that the accessor and
 * version methods need. Each put raises an update count, and writePersistHashTable writes only
 * when that count is nonzero, after rotating the old file into two backups. Slot 0 holds the
 * version object as a string, and a read refuses any file whose version is newer than this code's.
 * Failures return false, and create and read also leave a message in aReadAlertText.
 */
package com.evnolia.am.lib.persist;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.SessionUI_Hooks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class PersistDBData implements PersistDBConstantsPublic, PersistDBConstantsPrivate 
{
	private SessionUI_Hooks aSessionUI	= null;
	
	/// Var to hold info for Alert Dialog Box
	private String aReadAlertText = null;
	/**
	 * Null after a successful read; after a failed create or read it holds the message meant for
	 * the user.
	 */
	public String getReadAlertText() { return aReadAlertText; }

	/////////////////////////////////////////////////////////
	///  PERSIST DATABASE VARIABLES AND HASH TABLE INFO   ///

	/// Create Persist Hashtable ///
	private Hashtable availManConfigTable = null;

	/// this is the list of keys for the persist database ///
	String[] sPersistDBKey = {
		/* 0 */	"AvailMan.objectVersions",
		/* 1 */	"AvailMan.info",
		/* 2 */	"AvailMan.infoHistory",
		/* 3 */	"Availman.applicationConfigurationTable",
		/* 4 */	"Availman.groupConfigurationTable",
		/* 5 */	"Availman.nodeConfigurationTable",
		/* 6 */	"AvailMan.configAcceptedByUser",
		/* 7 */	"Availman.osConfigurationTable",
	};

	/////////////////////////////////////////////////////////
	///    PERSIST DATABASE VERSION CONTROL FLAGS         ///
	
	/// Persist Version Object
	private PersistDBVersionObj persistDBVersionObj;

	/// Keep track of updates to know when to save ///
	private int iPersistDBUpdates = 0;


	//============================================================
	///	CONSTRUCTOR  							                ///
	//============================================================
	public PersistDBData(SessionUI_Hooks maSessionUI) 
	{
		this.aSessionUI = maSessionUI;

		/// Check the key list against the expected count ///
		if (sPersistDBKey.length != 8) 
		{
			// The count of 8 matches the size passed to PersistDBVersionObj in create and read, so
			// each key index also indexes the version arrays; a mismatch is only printed, not
			// thrown.
			System.out.println("** Error:  PersistDBData - Persistent keys and constants are out of synch! **");
		}
	}
 
 
	////////////////////////////////////////////////////////////
	  ///              VERSION CONTROL METHODS               ///
	////////////////////////////////////////////////////////////
	
	// get the major version
	public int getMajorVersion(int iPersistKey)
	{
		// Valid indexes are 0 to 7; persistDBVersionObj stays null until createPersistHashTable or
		// readPersistHashTable runs, so calling these version methods earlier throws
		// NullPointerException.
		return persistDBVersionObj.iMajorVersion[iPersistKey];
	}
	
	// set the major version
	public void setMajorVersion(int iPersistKey, int iMajorVersion)
	{
		// Changes only the in-memory object and does not raise the update count; the value reaches
		// the file when writePersistHashTable stores dumpValuesToString under slot 0.
		persistDBVersionObj.iMajorVersion[iPersistKey] = iMajorVersion;
	}

	// get the minor version
	public int getMinorVersion(int iPersistKey)
	{
		return persistDBVersionObj.iMinorVersion[iPersistKey];
	}
	
	// set the minor version
	public void setMinorVersion(int iPersistKey, int iMinorVersion)
	{
		persistDBVersionObj.iMinorVersion[iPersistKey] = iMinorVersion;
	}


	////////////////////////////////////////////////////////////
	  ///        PERSIST DATABASE ACCESSOR METHODS          ///
	////////////////////////////////////////////////////////////

	// Get Persist Data given an index
	public synchronized Object getPersistData(int iPersistKey) 
	{
		// Maps the index to its key string; an index outside 0 to 7 throws
		// ArrayIndexOutOfBoundsException before any lookup.
		return getPersistDataViaString(sPersistDBKey[iPersistKey]);
	}
				
	private synchronized Object getPersistDataViaString(String sPersistKey) 
	{
		Object o = null;
		try {
			// Before a create or read the table is null, and the caught NullPointerException turns
			// that into a null result, the same as a missing key.
			o = availManConfigTable.get(sPersistKey);
		} catch (NullPointerException e) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("PersistDBData - getPersistDataViaString - NullPointerException");
		}

		return o;
	}

	// Get file name
	public String getPersistDataFilename() 
	{
		// Gives only the bare name; the file methods resolve it through
		// PlatformAttributes.composeConfigFile.
		return new String(PERSIST_DB_FILENAME);
	}


	// Put Persist Data given an index
	public synchronized Object putPersistData(int iPersistKey, Object sPersistData) 
	{
		Object o = null;
		// Counted before the put, so every call marks the table for writing, even one whose put
		// throws and returns null.
		iPersistDBUpdates++;
		try {
			// Returns the value the key held before, or null if it held none.
			o = availManConfigTable.put(sPersistDBKey[iPersistKey],sPersistData);
		} catch (NullPointerException e) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("PersistDBData - putPersistData - NullPointerException");
		}

		return o;
	}


	// Remove Persistent Data
	public synchronized Object removePersistData(int iPersistKey) 
	{
		Object o = null;
		try {
			// Removal does not raise the update count, so a remove on its own does not make
			// writePersistHashTable write.
			o = availManConfigTable.remove(sPersistDBKey[iPersistKey]);
		} catch (NullPointerException e) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("PersistDBData - removePersistData - NullPointerException");
		}

		return o;
	}
		
	public synchronized boolean containsPersist(int iPersistKey){

		// Unlike the other accessors, this one lets a NullPointerException out if no table has
		// been loaded.
		return availManConfigTable.containsKey(sPersistDBKey[iPersistKey]);
	}


	////////////////////////////////////////////////////////////////////////////
	// Create Persist Hashtable
	public boolean createPersistHashTable() 
	{
		ObjectOutput oos;
		FileOutputStream fos = null;
		try 
		{
			// Opening the stream creates or truncates the file before the table is built.
			fos = new FileOutputStream(PlatformAttributes.composeConfigFile(PERSIST_DB_FILENAME));
			oos = new ObjectOutputStream(fos);
			// Replaces any table already in memory with an empty one, so the new file holds only
			// the version entry.
			availManConfigTable = new Hashtable();
			
			// One slot per key in sPersistDBKey, with every slot starting at -1.
			persistDBVersionObj = new PersistDBVersionObj(8);
			
			/// Initialize Version Array ///
			setMajorVersion(0, PERSIST_DB_MAJOR_VERSION);
			setMinorVersion(0, PERSIST_DB_MINOR_VERSION);
			// Slot 0 gets the string form 1~-1~-1~-1~-1~-1~-1~-1`0~-1~-1~-1~-1~-1~-1~-1. This put
			// also raises iPersistDBUpdates to 1, so a later writePersistHashTable writes again,
			// with backups.
			this.putPersistData(0, persistDBVersionObj.dumpValuesToString());
			
			/// Store Persist Table ///
			oos.writeObject(availManConfigTable);
			oos.close();

			if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
			{
				System.out.println("PersistDBData - createPersistHashTable - Print");
				print();
			}
		}
		catch (IOException ex) 
		{
			// The message lands in aReadAlertText, the same field that read uses.
			if (fos != null) try { fos.close(); } catch (IOException e2) { }
			aReadAlertText = "There may be a protection or space problem.";
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("PersistDBData - createPersistHashTable - IOException");
			return false;
		}
		return true;
	}

	/**
	 ** findPersistHashTable - checks that a configuration file can be seen
	 **/
	public boolean findPersistHashTable()
	{
		boolean fzINI_Exists = false;
		try
		{
			File hashTableFile = PlatformAttributes.composeConfigFile(PERSIST_DB_FILENAME);
			// Only existence is tested, not readability or content; a SecurityException from the
			// check yields false.
			fzINI_Exists = hashTableFile.exists();

			if (LibParameters.get_EXCEPTION_DEBUG_FLG() && (!fzINI_Exists))
			{
				try
				{
					// The canonical path resolves relative parts for the debug message; if that
					// fails, the raw path is printed instead.
					String faPathTried = hashTableFile.getCanonicalPath();
					System.out.println(" can't see INI file at: " + faPathTried);
				}
				catch (IOException eIO)
				{
					System.out.println(" can't see INI file at: " + hashTableFile.getPath());
				}
			}
		}
		catch ( SecurityException e)
		{
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			{
				System.out.println("PersistDBData - findPersistHashTable - SecurityException " + e.getMessage());
			}
			return false;
		}
		return fzINI_Exists;
	}


	// Read Persistency Hashtable
	public boolean readPersistHashTable(String maProductName) 
	{
		// Preset so that any early return leaves some message; only full success clears it to null
		// at the end.
		aReadAlertText = "?? readPersistHashTable() did not return";
		// Cleared first, so after a failed read the accessors find no table and return null.
		availManConfigTable = null;
		String faAlertPrefix = "PersistDBData - readPersistHashTable - ";
		ObjectInputStream ois;
		FileInputStream fis = null;
		com.evnolia.availman.AvailManConfiguration availManConfiguration_V12 = null;
		AvailManConfiguration availManConfiguration_V13 = null;
		try 
		{
			fis = new FileInputStream(PlatformAttributes.composeConfigFile(PERSIST_DB_FILENAME));
			ois = new ObjectInputStream(fis);
			
			try  // some objects could be from the old com.evnolia.availman. set if applies
			{
				// A ClassNotFoundException or a non-Hashtable object leaves availManConfigTable
				// null and sets the message, which the null check below turns into false.
				availManConfigTable = (Hashtable)ois.readObject();
			}
			catch (java.lang.ClassNotFoundException e1)
			{
				aReadAlertText = faAlertPrefix  + "input file does not contain a known serialized class";
			}
			catch (ClassCastException e2)
			{
				aReadAlertText = faAlertPrefix  + "input file does not contain a serialized Hashtable";
			}
			// Closed here rather than in a finally block; an IOException thrown before this point
			// goes to the outer catch, which closes fis.
			ois.close();  // do this now, we may not get to it later on

			if (null == availManConfigTable)
			{
				if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				{
					System.out.println(aReadAlertText);
				}
				return false;
			}

			if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
				System.out.println(faAlertPrefix + "file read");

			// A table saved as either AvailManConfiguration type is copied into a plain Hashtable,
			// so the next write stores a plain Hashtable; the raised count makes that write
			// happen.
			if (availManConfigTable instanceof com.evnolia.availman.AvailManConfiguration)
			{
				availManConfiguration_V12 = (com.evnolia.availman.AvailManConfiguration)availManConfigTable;
				availManConfigTable = convertAvailManConfiguration(availManConfiguration_V12);
				iPersistDBUpdates++; // it changed, write it again later
			}
			else if (availManConfigTable instanceof AvailManConfiguration)
			{
				availManConfiguration_V13 = (AvailManConfiguration)availManConfigTable;
				availManConfigTable = convertAvailManConfiguration(availManConfiguration_V13);
				iPersistDBUpdates++; // it changed, write it again later
			}

			if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
			{
				System.out.println(faAlertPrefix + "print");
				print();
			}

			 // initialize version object
			persistDBVersionObj = new PersistDBVersionObj(8); 

			// verify version of persist db
			String sPersistDBVersion = (String)this.getPersistData(0);

			// Slot 0 must hold the version string that create and write store; without it the file
			// is rejected.
			if (sPersistDBVersion == null)
			{
				aReadAlertText = faAlertPrefix + "no version object";
				return false;
			}

		   // Overwrites the -1 defaults with the values parsed from the file's string.
		   persistDBVersionObj.setValuesFromString(sPersistDBVersion);
	
			// check for version 
			if ( (persistDBVersionObj.iMajorVersion[0] > PERSIST_DB_MAJOR_VERSION) ||
				  ((persistDBVersionObj.iMajorVersion[0] == PERSIST_DB_MAJOR_VERSION) && 
				   (persistDBVersionObj.iMinorVersion[0] >  PERSIST_DB_MINOR_VERSION)))
			{
				// Only slot 0 is compared with this code's 1.0: a file at 1.1 or 2.0 is refused,
				// while 1.0 or 0.5 passes, and the other slots are not checked.
				aReadAlertText =
					"Unable to read the " + maProductName + " configuration file " + "AvailMan.ini" + "\n\n" + 
					"This was created by a later version of " + maProductName + ".\n" + 
					"Create a new " + "AvailMan.ini" + " with this application or \n" + 
					"run the version of " + maProductName + " that created the current \n" + 
					"" + "AvailMan.ini" + ".";

				return false;

			}

		} 
		catch (IOException ex) 
		{ aReadAlertText = "The file may be corrupt or could need wider read permission.";
			// Also reached when the file does not exist, since FileInputStream then throws
			// FileNotFoundException, which is an IOException.
			if (fis != null) try { fis.close(); } catch (IOException e2) { }
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("PersistDBData - readPersistHashTable - IOException");
			return false;
		}
		aReadAlertText = null; // so we know it read and did not give an alert
		return true;
	}


	public boolean writePersistHashTable() 
	{
		ObjectOutput oos;
		FileOutputStream fos = null;

		try 
		{
			// Nothing has been put since the last create, conversion or write, so the file is left
			// as it is and success is reported.
			if (iPersistDBUpdates == 0)
			{
				return true; // no need to update anything
			}
				
			/// Store Persist Table Version ///
			this.putPersistData(0, persistDBVersionObj.dumpValuesToString());

			// rotate the existing file into the backup positions
			try
			{
				// Order matters: backup2 is deleted first so backup1 can take its name, then the
				// current file becomes backup1, which keeps the two previous files.
				File hashTableFileBackup2 = PlatformAttributes.composeConfigFile(PERSIST_DB_BACKUP_FILENAME2);
				if (hashTableFileBackup2.exists())
				{
					hashTableFileBackup2.delete();
				}
				File hashTableFileBackup1 = PlatformAttributes.composeConfigFile(PERSIST_DB_BACKUP_FILENAME1);
				if (hashTableFileBackup1.exists())
				{
					hashTableFileBackup1.renameTo(hashTableFileBackup2);
				}
				File hashTableFile = PlatformAttributes.composeConfigFile(PERSIST_DB_FILENAME);
				if (hashTableFile.exists())
				{
					hashTableFile.renameTo(hashTableFileBackup1); // move current to backup position
				}
			}
			catch ( SecurityException e)
			{
				if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				{
					System.out.println("PersistDBData - findPersistHashTable - SecurityException " + e.getMessage());
				}
				// A SecurityException stops the write before the new file is opened, so whatever
				// rotation already ran stays in place.
				return false;
			}

			// Writes a fresh file under the name the current file was just moved away from.
			fos = new FileOutputStream(PlatformAttributes.composeConfigFile(PERSIST_DB_FILENAME));
			oos = new ObjectOutputStream(fos);

			/// Store Persist Table ///
			oos.writeObject(availManConfigTable);
			oos.close();
			// Reset only after a successful close; on IOException the count stays, so a later call
			// tries again.
			iPersistDBUpdates = 0;

			if (PersistConstants.get_PERSIST_DB_DEBUG_FLG()) 
			{
				System.out.println("PersistDBData - writePersistHashTable - Print");
				print();
				System.out.print("\n**** Press return to continue ****");
				// In debug mode this blocks until input arrives on standard input.
				System.in.read();
			}
		} 
		catch (IOException ex) 
		{
			if (fos != null) try { fos.close(); } catch (IOException e2) { }
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("PersistDBData - writePersistHashTable - IOException");
			return false;
		}
		return true;
	}


	// Print out persistency table
	public void print() 
	{
		int iPersistHashTableCnt = 0;
		String s = null;
		Object o = null;
		System.out.println("==================== BEGIN PERSIST HASH TABLE ====================");
		// Throws NullPointerException if no table is loaded; the calls inside create and read run
		// only after the table is set.
		if (availManConfigTable.isEmpty()) 
		{
			System.out.println("Persist Hash Table is empty");
		} 
		else 
		{
			for (Enumeration e = availManConfigTable.keys(); e.hasMoreElements();) 
			{
				iPersistHashTableCnt++;
				s = (String)e.nextElement();
				o = this.getPersistDataViaString(s);
				System.out.println("Persist Hash Table Key  = " + s);
				// Each key is cast to String and each value must be non-null for toString.
				System.out.println("Persist Hash Table Data = " + o.toString() + "\n");
			}
		}
		System.out.println("Persist Hash Table Count = " + iPersistHashTableCnt);
		System.out.println("==================== END PERSIST HASH TABLE ====================");
	}

	
/**
 * Copies every entry of a table read as com.evnolia.availman.AvailManConfiguration into a new
 * plain Hashtable sized to its entry count, keeping the same key and value objects; keys must be
 * Strings. An empty table yields an empty result, and the counter and prints serve only debug
 * output.
 */
public Hashtable convertAvailManConfiguration( com.evnolia.availman.AvailManConfiguration oldHashtable)
{
	Hashtable newTable = new Hashtable(oldHashtable.size());
	String sKey;
	Object value = null;
	Enumeration e;

	if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
	{ System.out.println("==================== BEGIN V1.2 HASH TABLE CONVERSION ====================");	}

	int iPersistHashTableCnt = 0;

	if (oldHashtable.isEmpty())
	{
		if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
		{ System.out.println("Persist Hash Table is empty");	}
	}
	else
	{
		for (e = oldHashtable.keys(); e.hasMoreElements();)
		{
			iPersistHashTableCnt++;
			sKey = (String)e.nextElement();
			value = oldHashtable.get(sKey);
			if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
			{  
				System.out.println("Persist Hash Table Key  = " + sKey);
				System.out.println("Persist Hash Table Data = " + value.toString() + "\n");
			}
			newTable.put(sKey, value);
		}
	}

	if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
	{
		System.out.println("Persist Hash Table Count = " + iPersistHashTableCnt);
		System.out.println("==================== END V1.2 HASH TABLE CONVERSION ====================");
	}
	return newTable;
}


/**
 * Same copy as the overload above, for tables of this package's AvailManConfiguration type; the
 * compile-time type of the argument picks the overload, which is why readPersistHashTable casts
 * first.
 */
public Hashtable convertAvailManConfiguration( AvailManConfiguration oldHashtable)
{
	Hashtable newTable = new Hashtable(oldHashtable.size());
	String sKey;
	Object value = null;
	Enumeration e;

	if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
	{ System.out.println("==================== BEGIN V1.3 PRERELEASE HASH TABLE CONVERSION ====================");	}

	int iPersistHashTableCnt = 0;

	if (oldHashtable.isEmpty())
	{
		if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
		{ System.out.println("Persist Hash Table is empty");	}
	}
	else
	{
		for (e = oldHashtable.keys(); e.hasMoreElements();)
		{
			iPersistHashTableCnt++;
			sKey = (String)e.nextElement();
			value = oldHashtable.get(sKey);
			if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
			{  
				System.out.println("Persist Hash Table Key  = " + sKey);
				System.out.println("Persist Hash Table Data = " + value.toString() + "\n");
			}
			newTable.put(sKey, value);
		}
	}

	if (PersistConstants.get_PERSIST_DB_DEBUG_FLG())
	{
		System.out.println("Persist Hash Table Count = " + iPersistHashTableCnt);
		System.out.println("==================== END V1.3 PRERELEASE HASH TABLE CONVERSION ====================");
	}
	return newTable;
}

}
