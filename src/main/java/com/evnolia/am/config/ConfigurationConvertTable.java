package com.evnolia.am.config;

import com.evnolia.am.lib.persist.SessionINI_Hooks;

import java.util.Hashtable;

class ConfigurationConvertTable
{
	private SessionINI_Hooks					aINI_Hooks;			// Passed to each version converter
	private boolean							bDebugging;			// Enables conversion trace output
	private ConfigurationConvertTable_V0100_to_V0101	convertTableToV0101;	// Updates configuration hash table from version V1.00 to V1.01
	private ConfigurationConvertTable_V0101_to_V0102	convertTableToV0102;	// Updates configuration hash table from version V1.01 to V1.02
	private ConfigurationConvertTable_V0102_to_V0103	convertTableToV0103;	// Updates configuration hash table from version V1.02 to V1.03
	private ConfigurationConvertTable_V0103_to_V0104	convertTableToV0104;	// Updates configuration hash table from version V1.03 to V1.04
	
	// Configuration table versions: major in the high 16 bits, revision in the low bits
	private int iVersion_V0100 = 65536;
	private int iVersion_V0101 = 65537;
	private int iVersion_V0102 = 65538;
	private int iVersion_V0103 = 65539;
	private int iVersion_V0104 = 65540;
	
	// ********************************************************
	// Creates the converter
	// ********************************************************
	public ConfigurationConvertTable(SessionINI_Hooks aINI_HooksIn, boolean bDebuggingIn)
	{
		aINI_Hooks = aINI_HooksIn;
		bDebugging = bDebuggingIn;
	}
	
	// ********************************************************
	// Updates the Configuration hash table to the latest version
	// ********************************************************
	public Hashtable doTableUpdate(Hashtable configurationHashtable, int iHashtableVersion)
	{
		// When the version is already V1.04 or later, the input table is returned unchanged.
		Hashtable tempHashtable = configurationHashtable;
		
		// ********************************************************
		// Perform conversion from V1.0 to V1.1
		// ********************************************************
		if (iHashtableVersion < iVersion_V0101)
		{
			if (bDebugging == true)
			{
				System.out.println("====== BEGIN CONFIGURATION HASH TABLE CONVERSION FROM V1.0 to V1.1 ======");
			}
			// Each converter is created only when its step runs.
			convertTableToV0101 = new ConfigurationConvertTable_V0100_to_V0101(aINI_Hooks, bDebugging);
			tempHashtable = convertTableToV0101.doUpdateTable(tempHashtable);
			if (bDebugging == true)
			{
				System.out.println("====== END CONFIGURATION HASH TABLE CONVERSION FROM V1.0 to V1.1 ========\n");
			}
			// A null from any step aborts the update. Later steps are skipped, and the caller gets
			// null rather than a partly converted table.
			if (tempHashtable == null)
			{
				return null;
			}
		}
		
		// ********************************************************
		// Perform conversion from V1.1 to V1.2
		// ********************************************************
		if (iHashtableVersion < iVersion_V0102)
		{
			if (bDebugging == true)
			{
				System.out.println("====== BEGIN CONFIGURATION HASH TABLE CONVERSION FROM V1.1 to V1.2 ======");
			}
			convertTableToV0102 = new ConfigurationConvertTable_V0101_to_V0102(aINI_Hooks, bDebugging);
			tempHashtable = convertTableToV0102.doUpdateTable(tempHashtable);
			if (bDebugging == true)
			{
				System.out.println("====== END CONFIGURATION HASH TABLE CONVERSION FROM V1.1 to V1.2 ========\n");
			}
			if (tempHashtable == null)
			{
				return null;
			}
		}
		
		// ********************************************************
		// Perform conversion from V1.2 to V1.3
		// ********************************************************
		if (iHashtableVersion < iVersion_V0103)
		{
			if (bDebugging == true)
			{
				System.out.println("====== BEGIN CONFIGURATION HASH TABLE CONVERSION FROM V1.2 to V1.3 ======");
			}
			convertTableToV0103 = new ConfigurationConvertTable_V0102_to_V0103(aINI_Hooks, bDebugging);
			tempHashtable = convertTableToV0103.doUpdateTable(tempHashtable);
			if (bDebugging == true)
			{
				System.out.println("====== END CONFIGURATION HASH TABLE CONVERSION FROM V1.2 to V1.3 ========\n");
			}
			if (tempHashtable == null)
			{
				return null;
			}
		}
		
		// ********************************************************
		// Perform conversion from V1.3 to V1.4
		// ********************************************************
		if (iHashtableVersion < iVersion_V0104)
		{
			if (bDebugging == true)
			{
				System.out.println("====== BEGIN CONFIGURATION HASH TABLE CONVERSION FROM V1.3 to V1.4 ======");
			}
			convertTableToV0104 = new ConfigurationConvertTable_V0103_to_V0104(aINI_Hooks, bDebugging);
			tempHashtable = convertTableToV0104.doUpdateTable(tempHashtable);
			if (bDebugging == true)
			{
				System.out.println("====== END CONFIGURATION HASH TABLE CONVERSION FROM V1.3 to V1.4 ========\n");
			}
			if (tempHashtable == null)
			{
				return null;
			}
		}
		
		return tempHashtable;
	}
}
