package com.evnolia.am.config;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

/**
 * Test helper: writes an AvailMan.ini as an earlier version of the analyzer left it, with an
 * application configuration table stamped as version 1.minor.
 */
class OldSettingsFile
{
	static void write(int minor, Object... recordsAndKeys) throws Exception
	{
		Hashtable<String, String> appTable = new Hashtable<String, String>();
		for (int i = 0; i < recordsAndKeys.length; i += 2)
			appTable.put((String) recordsAndKeys[i + 1], (String) recordsAndKeys[i]);
		Hashtable<String, Object> file = new Hashtable<String, Object>();
		file.put("AvailMan.objectVersions", "1~-1~-1~1~1~1~-1~-1`0~-1~-1~" + minor + "~" + minor + "~" + minor + "~-1~-1");
		file.put("Availman.applicationConfigurationTable", appTable);
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("AvailMan.ini"));
		out.writeObject(file);
		out.close();
	}
}
