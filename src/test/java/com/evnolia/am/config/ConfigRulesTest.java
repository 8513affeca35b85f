/*
 * Tests the configuration rules that the Customize dialogs rely on, each against a fresh
 * ConfigTestSession started after the ini files are deleted. It checks how a lookup falls back
 * from node to group, OS, application and default tables, and how a record round-trips through its
 * "~"-separated form with its error statuses. It also covers loading a file that holds a bad
 * record, and how older and newer file versions are handled. Each conversion step is then run on
 * single-entry tables, and finally the whole chain, which runs only the steps after the stored
 * version.
 */
package com.evnolia.am.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPUDataObj;
import com.evnolia.am.config.event.VMSConfigurationEventDataObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.Group;

import java.io.File;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;

/** The rules the Customize dialogs rest on: level fallback, the saved record format, each conversion step. */
public class ConfigRulesTest
{
	/**
	 * Replaced before every test, so no test sees tables changed by another.
	 */
	private ConfigTestSession session;

	@Before
	public void start() throws Exception
	{
		ConfigTestSession.deleteIniFiles();
		session = new ConfigTestSession();
		// start returning true means the default tables loaded, which the tests below look up in.
		assertTrue(session.start());
	}

	/**
	 * A one-entry table, the smallest input a conversion step accepts.
	 */
	private static Hashtable<String, String> table(String key, String value)
	{
		Hashtable<String, String> t = new Hashtable<String, String>();
		t.put(key, value);
		return t;
	}

	@Test
	public void lookupFallsBackNodeGroupOsApplicationDefault()
	{
		Group group = ConfigTestSession.vmsGroup("LAB");
		VMSEvent ev = VMSEvent.HINTER;
		// The node key is the group key with its group segment swapped for node N1.
		String nodeKey = session.vms.getEventDataObjKey(group, ev).replace(".Group.VMSLAB.", ".Node.N1.");
		String groupKey = session.vms.getEventDataObjKey(group, ev);
		String osKey = session.vms.getEventDataObjKey(group.getOS(), ev);
		String appKey = session.vms.getEventDataObjKey(ev);
		String defKey = session.vms.getEventDataObjDefKey(ev);
		ConfigurationDataObj t = session.configurationDataObj;
		VMSConfigurationEventDataObj[] objs = new VMSConfigurationEventDataObj[5];
		for (int i = 0; i < 5; i++)
			objs[i] = new VMSConfigurationEventDataObj(defKey, ev);
		t.systemDefaultsTable.put(defKey, objs[0]);
		t.applicationTable.put(appKey, objs[1]);
		t.osTable.put(osKey, objs[2]);
		t.groupTable.put(groupKey, objs[3]);
		t.nodeTable.put(nodeKey, objs[4]);

		ConfigLevel[] levels = { ConfigLevel.DEFAULT, ConfigLevel.APPLICATION, ConfigLevel.OS, ConfigLevel.GROUP, ConfigLevel.NODE };
		Hashtable[] tables = { t.systemDefaultsTable, t.applicationTable, t.osTable, t.groupTable, t.nodeTable };
		String[] keys = { defKey, appKey, osKey, groupKey, nodeKey };
		// Each pass looks up from the node level, expects the most specific level still filled,
		// and then empties that level. For example, the first pass finds objs[4] at NODE and the
		// second finds objs[3] at GROUP.
		for (int i = 4; i >= 0; i--)
		{
			Object found = session.vms.getDataObjFromNodeLevel(nodeKey, groupKey, osKey, appKey, defKey);
			assertSame(objs[i], found);
			// The lookup marks the object it returns with the level it was found at.
			assertEquals(levels[i], objs[i].configurationLevel);
			tables[i].remove(keys[i]);
		}
		// With all five tables empty, the lookup finds nothing.
		assertNull(session.vms.getDataObjFromNodeLevel(nodeKey, groupKey, osKey, appKey, defKey));
		// the group lookup never looks at the node table
		t.nodeTable.put(nodeKey, objs[4]);
		t.applicationTable.put(appKey, objs[1]);
		// The group and OS tables are empty, so the group lookup skips the node entry and returns
		// the application object.
		assertSame(objs[1], session.vms.getEventDataObj(group, ev));
	}

	@Test
	public void savedRecordRoundTripsAndWrongFieldCountIsRejected()
	{
		// The defaults are duplicated first, so the changes below do not alter the session's own
		// CPU filter.
		VMSConfigurationFilterCPUDataObj cpu = (VMSConfigurationFilterCPUDataObj) session.vms.getFilterDataObj(VMSConfigFilter.CPU).duplicate();
		cpu.bState[3] = !cpu.bState[3];
		cpu.iPriority = 9;
		cpu.dRate = 1.5;
		String saved = cpu.dumpValuesToString();
		assertTrue(saved.startsWith("VMSFilterCPUObj~VMS~"));
		// A CPU record dumps to 20 "~"-separated fields, starting with its type and OS.
		assertEquals(20, saved.split("~").length);

		VMSConfigurationFilterCPUDataObj read = new VMSConfigurationFilterCPUDataObj("k");
		assertEquals(ConfigStatus.SUCCESS, read.setValuesFromString(saved));
		assertTrue(read.equals(cpu));
		// Dropping the last field gives the wrong field count; replacing the priority 9 with x
		// gives a number that cannot be parsed.
		assertEquals(ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES, read.setValuesFromString(saved.substring(0, saved.lastIndexOf('~'))));
		assertEquals(ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT, read.setValuesFromString(saved.replace("~9~", "~x~")));
	}

	@Test
	public void unreadableRecordIsDroppedAndTheRestLoads() throws Exception
	{
		String cpuKey = session.vms.getFilterDataObjKey(VMSConfigFilter.CPU);
		String evKey = session.vms.getEventDataObjKey(VMSEvent.LOMEMY);
		VMSConfigurationEventDataObj ev = (VMSConfigurationEventDataObj) session.vms.getEventDataObj(VMSEvent.LOMEMY).duplicate();
		ev.setOccurrence(5);
		ConfigTestSession.deleteIniFiles();
		// The CPU record has only four fields, so it is bad; the event record next to it is valid
		// and carries an occurrence of 5.
		OldSettingsFile.write(4, "VMSFilterCPUObj~VMS~CPU~true", cpuKey, ev.dumpValuesToString(), evKey);

		ConfigTestSession next = new ConfigTestSession();
		assertTrue(next.start());
		// The bad record is left out, while the valid one loads with its value.
		assertFalse(next.configurationDataObj.applicationTable.containsKey(cpuKey));
		assertEquals(5, next.vms.getEventDataObj(VMSEvent.LOMEMY).getOccurrence());
	}

	@Test
	public void olderFileIsLeftAloneWhenTheUserDeclinesAndNewerFileIsRefused() throws Exception
	{
		ConfigTestSession.deleteIniFiles();
		OldSettingsFile.write(2);
		long written = new File("AvailMan.ini").length();
		ConfigTestSession declined = new ConfigTestSession();
		// Declining the conversion makes start return false without any alert, and leaves the
		// file's length unchanged.
		declined.confirmAnswer = false;
		assertFalse(declined.start());
		assertTrue(declined.alerts.isEmpty());
		assertTrue(declined.exit());
		assertEquals(written, new File("AvailMan.ini").length());

		ConfigTestSession.deleteIniFiles();
		// A file newer than the program is refused with exactly one alert.
		OldSettingsFile.write(5);
		ConfigTestSession newer = new ConfigTestSession();
		assertFalse(newer.start());
		assertEquals(1, newer.alerts.size());
	}

	@Test
	public void step1_0To1_1NamesTheNumericCodes()
	{
		Hashtable out = new ConfigurationConvertTable_V0100_to_V0101(session, false)
				.doUpdateTable(table("k", "3~0~3~1~5000~true"));
		assertEquals("VMSCollectionObj~VMS~Memory~1~5000~true", out.get("k"));
		assertEquals("VMSEveVMSObj~VMS~HINTER~60", new ConfigurationConvertTable_V0100_to_V0101(session, false)
				.doUpdateTable(table("k", "4~0~HINTER~60")).get("k"));
		// An unknown code, or a type that is not a number, makes the whole step return null.
		assertNull(new ConfigurationConvertTable_V0100_to_V0101(session, false).doUpdateTable(table("k", "3~0~99~1")));
		assertNull(new ConfigurationConvertTable_V0100_to_V0101(session, false).doUpdateTable(table("k", "x~0~1")));
	}

	@Test
	public void step1_1To1_2WritesRatesAsDoublesAndCopiesOtherRecords()
	{
		ConfigurationConvertTable_V0101_to_V0102 step = new ConfigurationConvertTable_V0101_to_V0102(session, false);
		StringBuilder cpu = new StringBuilder("VMSFilterCPUObj~VMS~CPU");
		for (int i = 0; i < 15; i++)
			cpu.append("~true");
		cpu.append("~4~3");
		// The CPU record's last field becomes a double (3 to 3.0), while the 4 before it stays an
		// integer.
		assertTrue(((String) step.doUpdateTable(table("k", cpu.toString())).get("k")).endsWith("~true~4~3.0"));
		// In a disk-volume record, the two values after the three text fields become doubles.
		assertEquals("VMSFilterDiskVolumeObj~VMS~DiskVolume~a~b~c~2.0~7.0~z",
				step.doUpdateTable(table("k", "VMSFilterDiskVolumeObj~VMS~DiskVolume~a~b~c~2~7~z")).get("k"));
		// Record types that the step does not handle are copied unchanged.
		assertEquals("GeometryDataObj~1~2~3", step.doUpdateTable(table("k", "GeometryDataObj~1~2~3")).get("k"));
		// A value that cannot be read as a number fails the whole table.
		assertNull(step.doUpdateTable(table("k", "VMSFilterDiskVolumeObj~VMS~DiskVolume~a~b~c~q~7")));
	}

	@Test
	public void recordWithTooFewFieldsFailsTheConversionWithAnAlert() throws Exception
	{
		ConfigurationConvertTable_V0101_to_V0102 step = new ConfigurationConvertTable_V0101_to_V0102(session, false);
		assertNull(step.doUpdateTable(table("k", "VMSFilterCPUObj~VMS~CPU~true")));
		assertNull(step.doUpdateTable(table("k", "VMSFilterDiskVolumeObj~VMS~DiskVolume~a~b~c")));
		// The stored version is written with minor versions 1 and 3, so the conversion starts at
		// different steps; an empty CPU record fails either way with a single alert.
		for (int minor : new int[] { 1, 3 })
		{
			ConfigTestSession.deleteIniFiles();
			OldSettingsFile.write(minor, "", session.vms.getFilterDataObjKey(VMSConfigFilter.CPU));
			ConfigTestSession old = new ConfigTestSession();
			assertFalse(old.start());
			assertEquals(1, old.alerts.size());
		}
	}

	@Test
	public void step1_2To1_3RenamesTheEventTypeAndTheNullToken()
	{
		// The event type is renamed to VMSEventObj, and the null token `@` becomes @.nNn.@.
		assertEquals("VMSEventObj~VMS~HINTER~@.nNn.@~5", new ConfigurationConvertTable_V0102_to_V0103(session, false)
				.doUpdateTable(table("k", "VMSEveVMSObj~VMS~HINTER~`@`~5")).get("k"));
	}

	@Test
	public void step1_3To1_4TurnsTheCpuPeriodIntoAFlag()
	{
		ConfigurationConvertTable_V0103_to_V0104 step = new ConfigurationConvertTable_V0103_to_V0104(session, false);
		// The period 5000 becomes the flag true; the fields after it are unchanged.
		assertEquals("VMSFilterCPUObj~VMS~CPU~true~false~7~2.5",
				step.doUpdateTable(table("k", "VMSFilterCPUObj~VMS~CPU~5000~false~7~2.5")).get("k"));
		// Event and other record types pass through this step untouched.
		assertEquals("VMSEventObj~VMS~HINTER~60", step.doUpdateTable(table("k", "VMSEventObj~VMS~HINTER~60")).get("k"));
		assertEquals("ProcWatchDataObj~a~b", step.doUpdateTable(table("k", "ProcWatchDataObj~a~b")).get("k"));
	}

	@Test
	public void conversionRunsOnlyTheStepsAfterTheStoredVersion()
	{
		ConfigurationConvertTable all = new ConfigurationConvertTable(session, false);
		// From 65536 every step runs, turning the numeric event record into the final named form.
		assertEquals("VMSEventObj~VMS~HINTER~@.nNn.@", all.doTableUpdate(table("k", "4~0~HINTER~`@`"), 65536).get("k"));
		// From 65539 only the CPU step runs, so 9 becomes true and the record keeps its other
		// fields.
		assertEquals("VMSFilterCPUObj~VMS~CPU~true~x", all.doTableUpdate(table("k", "VMSFilterCPUObj~VMS~CPU~9~x"), 65539).get("k"));
		// From 65540 no step runs, and the record is returned as stored.
		assertEquals("4~0~HINTER", all.doTableUpdate(table("k", "4~0~HINTER"), 65540).get("k"));
		// A failed step makes the whole conversion return null.
		assertNull(all.doTableUpdate(table("k", "3~0~99"), 65536));
	}
}
