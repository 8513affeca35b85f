/*
 * JUnit tests that drive the Customize dialogs through their Swing components and then read the
 * result back through the session's VMS and NT configuration objects. Each test gets a new
 * ConfigTestSession after the settings files are deleted. Helpers find components by type with a
 * recursive walk, pick pages by the page class's simple name, and press buttons by their label.
 * Every GUI step runs through SwingUtilities.invokeAndWait, so the assertions after it see the
 * finished changes. The assertions check which configuration level (OS, group or application) an
 * edit lands at, and which lookups and already-built objects see it.
 */
package com.evnolia.am.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPUDataObj;
import com.evnolia.am.config.gui.Geometry.ConfigurationGeometryDataObj;
import com.evnolia.am.config.hellofilter.ConfigGroupNodeListType;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.security.NTConfigurationSecurityObj;
import com.evnolia.am.config.security.VMSConfigurationSecurityObj;
import com.evnolia.am.config.security.ConfigurationSecurityPasswordDataObj;
import com.evnolia.am.config.security.VMSConfigSecurity;
import com.evnolia.am.config.hellofilter.VMSConfigurationGroupNodeListObj;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.config.gui.CustomizeComboBox;
import com.evnolia.am.config.gui.CustomizeDialog;
import com.evnolia.am.config.gui.ICustomizeGroup;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIORefObj;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.content.stub.ConnectionInfo;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.data.VMS;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JScrollBar;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The Customize dialogs, opened as the program opens them, edit a page, OK
 * applies, the running program sees the value; AvailMan.ini is written at exit, read back at the
 * next start, and an older AvailMan.ini is converted after the user agrees.
 */
public class CustomizeDialogsTest
{
	/**
	 * Session under test, rebuilt for each test; assertions read its vms, nt, persist,
	 * configurationDataObj and alerts fields.
	 */
	private ConfigTestSession session;

	/**
	 * Deleting AvailMan.ini and both backups first makes start() create a new file instead of
	 * reading one left by an earlier test. Every test therefore begins from the default tables. If
	 * start() returns false, the test fails here before its body runs.
	 */
	@Before
	public void start() throws Exception
	{
		ConfigTestSession.deleteIniFiles();
		session = new ConfigTestSession();
		assertTrue(session.start());
	}

	/**
	 * Depth-first walk that adds every descendant of root that is an instance of type to found, in
	 * visiting order, and returns found so callers can chain get(0). A matching container is still
	 * searched further. When nothing matches, get(0) on the empty list throws
	 * IndexOutOfBoundsException, which fails the calling test.
	 */
	private static <T extends Component> List<T> find(Container root, Class<T> type, List<T> found)
	{
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				find((Container) c, type, found);
		}
		return found;
	}

	private static void clickOK(final CustomizeDialog dialog) throws Exception
	{
		click(dialog, "OK");
	}

	/**
	 * Presses every button in the content pane whose text equals text exactly. If no label
	 * matches, nothing happens and no error is raised, so a renamed button shows up only as a
	 * later failed assertion. invokeAndWait returns only after the button's listeners have run.
	 */
	private static void click(final CustomizeDialog dialog, final String text) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				for (AbstractButton b : find(dialog.getContentPane(), AbstractButton.class, new ArrayList<AbstractButton>()))
					if (text.equals(b.getText()))
						b.doClick();
			}
		});
	}

	/**
	 * Matches on the page class's simple name, not on the tab caption. If no page matches, the
	 * dialog stays on its current page.
	 */
	private static void selectPage(final CustomizeDialog dialog, final String title) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				for (int i = 0; i < dialog.getPageCount(); i++)
					if (dialog.getPage(i).getClass().getSimpleName().equals(title))
						dialog.selectPage(i);
			}
		});
	}

	/**
	 * Writes through the first JTable's model, skipping the cell editor. Column 1 holds the type's
	 * display name and column 2 takes the interval in seconds as text. Every row whose name
	 * matches is set.
	 */
	private static void editMemoryDisplayInterval(final CustomizeDialog dialog, final String seconds) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				JTable table = find(dialog.getContentPane(), JTable.class, new ArrayList<JTable>()).get(0);
				for (int row = 0; row < table.getRowCount(); row++)
					if (VMSCollectionType.MEMORY.getDisplayName().equals(table.getModel().getValueAt(row, 1)))
						table.getModel().setValueAt(seconds, row, 2);   // what the cell editor hands on
			}
		});
	}

	@Test
	public void osLevelCollectionEditTakesEffectBelowTheOsLevel() throws Exception
	{
		// The VMS default dialog writes at OS level, as the level assertion below shows.
		final CustomizeDialog dialog = CustomizeDialog.buildVMS_DefaultCustomization(session, session, "AM", session.vms);
		assertNotNull(dialog);
		selectPage(dialog, "CustomizeCollectionPage");
		editMemoryDisplayInterval(dialog, "12");
		clickOK(dialog);

		// vmsGroup prefixes "VMS", so this is group VMSLAB, which has no entry of its own.
		Group group = ConfigTestSession.vmsGroup("LAB");
		// The 12 seconds typed in come back as 12000, so the interval is held in milliseconds.
		assertEquals(12000, session.vms.getCollectionDataObj(group, VMSCollectionType.MEMORY).getDisplayInterval());
		// The group has no own entry, so the group lookup falls through to the OS-level one.
		assertEquals(ConfigLevel.OS, session.vms.getCollectionDataObj(group, VMSCollectionType.MEMORY).configurationLevel);
		// The lookup without a group still returns the type's built-in default, so the OS edit
		// stays below the application level.
		assertEquals(VMSCollectionType.MEMORY.getDisplayInterval(),
				session.vms.getCollectionDataObj(VMSCollectionType.MEMORY).getDisplayInterval());
	}

	@Test
	public void groupLevelThresholdEditIsSeenThroughTheGroupLookup() throws Exception
	{
		Group group = ConfigTestSession.vmsGroup("LAB");
		// the application-level event object the program keeps, observing the value it resolved
		VMSConfigurationEventObj appEvents = new VMSConfigurationEventObj(session.vms);
		// Baseline before any edit: HINTER's threshold resolves to 10.
		assertEquals(10, appEvents.getIntThreshold(VMSEvent.HINTER));

		final CustomizeDialog dialog = CustomizeDialog.buildVMS_GroupCustomization(session, session, "AM", group, session.vms, null);
		assertNotNull(dialog);
		selectPage(dialog, "CustomizeEventsPage");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				// The first CustomizeComboBox lists event data objects. Selecting HINTER makes the
				// threshold spinner edit that event.
				CustomizeComboBox combo = find(dialog.getContentPane(), CustomizeComboBox.class, new ArrayList<CustomizeComboBox>()).get(0);
				for (int i = 0; i < combo.getItemCount(); i++)
					if (((ConfigurationEventDataObj) combo.getItemAt(i)).getEvent() == VMSEvent.HINTER)
						combo.setSelectedIndex(i);
				// The spinner's text field is found through its parent's class name.
				// postActionEvent commits the text as pressing Enter would.
				for (JTextField box : find(dialog.getContentPane(), JTextField.class, new ArrayList<JTextField>()))
					if (box.getParent().getClass().getSimpleName().equals("ThresholdIntSpinner"))
					{
						box.setText("33");
						box.postActionEvent();
					}
			}
		});
		clickOK(dialog);

		assertEquals(33, session.vms.getEventDataObj(group, VMSEvent.HINTER).getIntThreshold());
		// A bare VMS object belongs to no group, so it still sees 10.
		assertEquals(10, session.vms.getEventDataObj(new VMS(), VMSEvent.HINTER).getIntThreshold());
		// appEvents was built before the edit and still reports 10, so a group-level edit leaves
		// the application-level value alone.
		assertEquals(10, appEvents.getIntThreshold(VMSEvent.HINTER));
	}

	@Test
	public void settingsAreWrittenAtExitAndReadBackAtTheNextStart() throws Exception
	{
		// The LOMEMY event object is edited through duplicate() and given its application key, so
		// updateEventDataObj stores it under that key.
		ConfigurationEventDataObj edited = (ConfigurationEventDataObj) session.vms.getEventDataObj(VMSEvent.LOMEMY).duplicate();
		edited.setDataObjKey(session.vms.getEventDataObjKey(VMSEvent.LOMEMY));
		edited.setOccurrence(4);
		session.vms.updateEventDataObj(edited, VMSEvent.LOMEMY);
		// Pushes the tables into the persist data. exit() only writes the persist hash table, so
		// this step has to come first.
		session.vms.updatePersistentDB();
		assertTrue(session.exit());

		// No files are deleted before this second start, so it reads the AvailMan.ini that exit()
		// just wrote.
		ConfigTestSession next = new ConfigTestSession();
		assertTrue(next.start());
		assertEquals(4, next.vms.getEventDataObj(VMSEvent.LOMEMY).getOccurrence());
		assertEquals(ConfigLevel.APPLICATION, next.vms.getEventDataObj(VMSEvent.LOMEMY).configurationLevel);
		// The system default still holds the built-in occurrence; only the application entry
		// changed.
		assertEquals(VMSEvent.LOMEMY.getOccurrence(), next.vms.getSystemDefaultEventDataObj(VMSEvent.LOMEMY).getOccurrence());
	}

	@Test
	public void olderSettingsFileIsConvertedWhenTheUserAgrees() throws Exception
	{
		// The key and geometry record come from the current session before its files are deleted.
		String key = session.vms.getFilterDataObjKey(VMSConfigFilter.CPU);
		String geometryKey = session.vms.getGeometryDataObjKey(0);
		String geometry = new ConfigurationGeometryDataObj(geometryKey).dumpValuesToString();
		// After this delete, OldSettingsFile.write creates the only AvailMan.ini, stamped as
		// version 1.3.
		ConfigTestSession.deleteIniFiles();
		// a V1.3 CPU filter record: a numeric period where V1.4 keeps its first state flag
		OldSettingsFile.write(3, "VMSFilterCPUObj~VMS~CPU~5000~true~false~false~false~false~false~false~false~false~false~false~false~false~false~7~2.5",
				key, geometry, geometryKey);

		// confirmAnswer defaults to true, so the user agrees to the conversion.
		ConfigTestSession next = new ConfigTestSession();
		assertTrue(next.start());
		VMSConfigurationFilterCPUDataObj cpu = (VMSConfigurationFilterCPUDataObj) next.vms.getFilterDataObj(VMSConfigFilter.CPU);
		assertEquals(ConfigLevel.APPLICATION, cpu.configurationLevel);
		// After conversion, both the old numeric period field and the first flag read true. The
		// trailing fields 7 and 2.5 land in iPriority and dRate.
		assertTrue(cpu.bState[0]);
		assertTrue(cpu.bState[1]);
		assertEquals(7, cpu.iPriority);
		assertEquals(2.5, cpu.dRate, 0.0);
		// The geometry record survives the conversion under its own key.
		assertNotNull(next.configurationDataObj.applicationTable.get(geometryKey));
		// Writes the converted file, which the third session reads.
		assertTrue(next.exit());

		ConfigTestSession third = new ConfigTestSession();
		third.confirmAnswer = false;   // now current: no question asked
		assertTrue(third.start());
		// Table 3 was stamped 1.3 by OldSettingsFile. After the written-back file is read, it
		// reports 1.4.
		assertEquals(1, third.persist.getMajorVersion(3));
		assertEquals(4, third.persist.getMinorVersion(3));
		// The converted priority survives a second write-and-read with no further conversion.
		assertEquals(7, ((VMSConfigurationFilterCPUDataObj) third.vms.getFilterDataObj(VMSConfigFilter.CPU)).iPriority);
	}

	@Test
	public void applicationLevelGroupListReachesTheHelloFilter() throws Exception
	{
		// the list object the home node filters hellos with, made at startup
		VMSConfigurationGroupNodeListObj helloFilter = new VMSConfigurationGroupNodeListObj(session.vms);
		// Before the edit, the inclusion list is disabled on the filter object built at startup.
		assertFalse(helloFilter.listEnabled(ConfigGroupNodeListType.GROUP_INCLUSION));

		final CustomizeDialog dialog = CustomizeDialog.buildHelloCustomization(session, session, "AM", session.nt, session.vms);
		assertNotNull(dialog);
		selectPage(dialog, "CustomizeGroupNodeListPage");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				// The text area is looked up under the parent of the first matching check box, so
				// the exclusion tab's box is not picked.
				Container panel = null;
				for (AbstractButton b : find(dialog.getContentPane(), AbstractButton.class, new ArrayList<AbstractButton>()))
					if (panel == null && ConfigGroupNodeListType.GROUP_INCLUSION.getDisplayName().equals(b.getText()))
					{   // the first "Group List" box is on the inclusion tab
						b.setSelected(true);
						panel = b.getParent();
					}
				JTextArea area = find(panel, JTextArea.class, new ArrayList<JTextArea>()).get(0);
				// One name per line.
				area.setText("LAB\nOTHER");
				for (FocusListener l : area.getFocusListeners())   // the user leaves the box
					l.focusLost(new FocusEvent(area, FocusEvent.FOCUS_LOST));
			}
		});
		clickOK(dialog);

		// The filter object built before the dialog sees the change once OK is pressed.
		assertTrue(helloFilter.listEnabled(ConfigGroupNodeListType.GROUP_INCLUSION));
		assertTrue(helloFilter.nameInList(ConfigGroupNodeListType.GROUP_INCLUSION, "LAB"));
		// Names match whole: "LA" is not in the list even though it is a prefix of "LAB".
		assertFalse(helloFilter.nameInList(ConfigGroupNodeListType.GROUP_INCLUSION, "LA"));
	}

	@Test
	public void groupLevelPasswordIsValidatedAndSeenThroughTheGroupLookup() throws Exception
	{
		Group group = ConfigTestSession.vmsGroup("LAB");
		// Each password goes through its own new group dialog. A refused value raises an alert,
		// which ConfigTestSession records.
		for (String typed : new String[] { "bad!pass", "NEWPASS2" })
			setPassword(CustomizeDialog.buildVMS_GroupCustomization(session, session, "AM", group, session.vms, null), typed);
		assertEquals(1, session.alerts.size());   // the first, with a '!', was refused
		assertEquals("NEWPASS2", ((ConfigurationSecurityPasswordDataObj) session.vms.getSecurityDataObj(group, VMSConfigSecurity.PASSWORD)).sCollectorPassword);
		// The lookup without the group still sees the default password.
		assertEquals("1DECAMDS", ((ConfigurationSecurityPasswordDataObj) session.vms.getSecurityDataObj(new VMS(), VMSConfigSecurity.PASSWORD)).sCollectorPassword);
	}

	/**
	 * Types into every SecurityTextBox on the security page, commits each with an action event,
	 * then presses OK.
	 */
	private static void setPassword(final CustomizeDialog dialog, final String typed) throws Exception
	{
		selectPage(dialog, "CustomizeSecurityPage");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				for (JTextField box : find(dialog.getContentPane(), JTextField.class, new ArrayList<JTextField>()))
					if (box.getClass().getSimpleName().equals("SecurityTextBox"))
					{
						box.setText(typed);
						box.postActionEvent();
					}
			}
		});
		clickOK(dialog);
	}

	@Test
	public void windowsNtLevelPasswordIsSentByTheNtNodes() throws Exception
	{
		// Sets the password at the WNT default level before any node exists.
		setPassword(CustomizeDialog.buildWNT_DefaultCustomization(session, session, "AM", session.nt), "NTPASS12");
		SessionHooks hooks = new SessionHooks();
		hooks.setUI(session);
		hooks.setINI(session);
		// Done before making the Group, as vmsGroup does.
		Group.establishBareIndex(session);
		final Group group = new Group("WNTLAB", null);
		// An anonymous Node with empty bodies for the methods it must supply. getGroup returns the
		// test group, so the security lookup resolves through it.
		Node node = new Node(ConsoleStub.makeConsoleStub(hooks, new ConnectionInfo("localhost:9819", null, true))) {
			public void postConstructorTasks() { }
			public void processData(Packet packet) { }
			public void formatNodeStatusTooltip(StringBuffer sb) { }
			@Override public Group getGroup() { return group; }
		};
		// what an NT node puts in its requests
		assertEquals("NTPASS12", new NTConfigurationSecurityObj(session.nt, node).securityPasswordDataObj.sCollectorPassword);
	}

	@Test
	public void osLevelPasswordReachesTheVmsNodesAlreadyWatched() throws Exception
	{
		SessionHooks hooks = new SessionHooks();
		hooks.setUI(session);
		hooks.setINI(session);
		final Group group = ConfigTestSession.vmsGroup("LAB");
		Node node = new Node(ConsoleStub.makeConsoleStub(hooks, new ConnectionInfo("localhost:9819", null, true))) {
			public void postConstructorTasks() { }
			public void processData(Packet packet) { }
			public void formatNodeStatusTooltip(StringBuffer sb) { }
			@Override public Group getGroup() { return group; }
		};
		// made when the node is first seen, as a VMS node does
		VMSConfigurationSecurityObj nodeSecurity = new VMSConfigurationSecurityObj(session.vms, node);
		setPassword(CustomizeDialog.buildVMS_DefaultCustomization(session, session, "AM", session.vms), "VMSPASS3");
		// The node's security object was built before the edit and still sees the new password
		// after OK.
		assertEquals("VMSPASS3", nodeSecurity.securityPasswordDataObj.sCollectorPassword);
	}

	@Test
	public void escalationSpinnerStepsFromAnOffStepValueToItsMaximum() throws Exception
	{
		final CustomizeDialog dialog = CustomizeDialog.buildVMS_DefaultCustomization(session, session, "AM", session.vms);
		selectPage(dialog, "CustomizeEscalationPage");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				for (JTextField box : find(dialog.getContentPane(), JTextField.class, new ArrayList<JTextField>()))
					if (box.getParent().getClass().getSimpleName().equals("InformationalSpinner"))
					{
						box.setText("598");   // in range, off the step of 5
						box.postActionEvent();
						JScrollBar arrows = find(box.getParent(), JScrollBar.class, new ArrayList<JScrollBar>()).get(0);
						// A smaller scroll-bar value is an arrow click up. From 598 the step stops
						// at 600, which is both the next multiple of 5 and the maximum.
						arrows.setValue(arrows.getValue() - arrows.getUnitIncrement());   // one click up
						// An assertion failing inside the runnable reaches the test because
						// invokeAndWait wraps it in an InvocationTargetException.
						assertEquals("600", box.getText());
					}
			}
		});
		clickOK(dialog);
		assertEquals(600, session.vms.getEscalationDataObj(new VMS()).getInformationalTimeout());
	}

	@Test
	public void integerSpinnerWithNoValueStepsDownToItsMinimum() throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				try {
					// The spinner class is loaded and constructed by reflection, with
					// setAccessible, instead of through a dialog.
					Constructor<?> make = Class.forName("com.evnolia.am.config.gui.DialogSpinnerComponent")
							.getDeclaredConstructor(int.class, int.class, int.class, int.class, int.class);
					make.setAccessible(true);
					Container spinner = (Container) make.newInstance(10, 100, 10, 1, -1);   // no value yet
					JTextField box = find(spinner, JTextField.class, new ArrayList<JTextField>()).get(0);
					JScrollBar arrows = find(spinner, JScrollBar.class, new ArrayList<JScrollBar>()).get(0);
					// With no value yet, one click down shows 10. A click up then gives 11, so the
					// step here is 1.
					arrows.setValue(arrows.getValue() + arrows.getUnitIncrement());   // one click down
					assertEquals("10", box.getText());
					arrows.setValue(arrows.getValue() - arrows.getUnitIncrement());   // one click up
					assertEquals("11", box.getText());
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	@Test
	public void directIoRateSpinnerEnablesApply() throws Exception
	{
		// A one-element array, so the lambda can write a result that the test reads afterwards.
		final boolean[] applyable = new boolean[1];
		// Records each applyable flag the spinner reports to its group.
		final ICustomizeGroup group = b -> applyable[0] = b;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				try {
					Constructor<?> make = Class.forName("com.evnolia.am.config.gui.IODIOSpinner").getDeclaredConstructors()[0];
					make.setAccessible(true);
					Object spinner = make.newInstance(new VMSConfigurationFilterIODataObj("IO"), new VMSConfigurationFilterIORefObj("IO"), group);
					// setAccessible skips the access check on the reflective call.
					Method update = spinner.getClass().getMethod("updateRateObject", double.class);
					update.setAccessible(true);
					update.invoke(spinner, 2.5);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		// Read after invokeAndWait returns, so the write made on the event thread is visible here.
		assertTrue(applyable[0]);
	}

	@Test
	public void useDefaultValuesRemovesGroupListAndCollectionOverrides() throws Exception
	{
		// Turns on the NODE_EXCLUSION list at application level, so the hello page has an override
		// to remove.
		ConfigurationGroupNodeListDataObj list = (ConfigurationGroupNodeListDataObj) session.vms.getGroupNodeListDataObj(ConfigGroupNodeListType.NODE_EXCLUSION).duplicate();
		list.setDataObjKey(session.vms.getGroupNodeListDataObjKey(ConfigGroupNodeListType.NODE_EXCLUSION));
		list.setUseList(true);
		session.vms.updateGroupNodeListDataObj(list, ConfigGroupNodeListType.NODE_EXCLUSION);
		Group group = ConfigTestSession.vmsGroup("LAB");
		final CustomizeDialog coll = CustomizeDialog.buildVMS_GroupCustomization(session, session, "AM", group, session.vms, null);
		selectPage(coll, "CustomizeCollectionPage");
		editMemoryDisplayInterval(coll, "20");
		clickOK(coll);
		// The collection edit adds exactly one group-table entry.
		assertEquals(1, session.configurationDataObj.groupTable.size());

		CustomizeDialog hello = CustomizeDialog.buildHelloCustomization(session, session, "AM", session.nt, session.vms);
		selectPage(hello, "CustomizeGroupNodeListPage");
		// On the group/node list page, "Use default values" followed by OK removes the
		// application-level list entry.
		click(hello, "Use default values");
		clickOK(hello);
		final CustomizeDialog again = CustomizeDialog.buildVMS_GroupCustomization(session, session, "AM", group, session.vms, null);
		selectPage(again, "CustomizeCollectionPage");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				// Selects every row so "Use default values" resets all collection rows.
				find(again.getContentPane(), JTable.class, new ArrayList<JTable>()).get(0).selectAll();
			}
		});
		click(again, "Use default values");
		clickOK(again);
		// Both overrides are gone: the group and application tables are empty.
		assertEquals(0, session.configurationDataObj.groupTable.size() + session.configurationDataObj.applicationTable.size());
	}

	@Test
	public void everyPageOpensAtEachLevelTheProgramOffers() throws Exception
	{
		Group group = ConfigTestSession.vmsGroup("LAB");
		CustomizeDialog[] dialogs = {
			CustomizeDialog.buildHelloCustomization(session, session, "AM", session.nt, session.vms),
			CustomizeDialog.buildVMS_DefaultCustomization(session, session, "AM", session.vms),
			CustomizeDialog.buildWNT_DefaultCustomization(session, session, "AM", session.nt),
			CustomizeDialog.buildVMS_GroupCustomization(session, session, "AM", group, session.vms, null),
		};
		// Expected page counts, in the same order as dialogs.
		int[] pages = { 2, 6, 3, 6 };
		for (int d = 0; d < dialogs.length; d++)
		{
			final CustomizeDialog dialog = dialogs[d];
			assertNotNull(dialog);
			assertEquals(pages[d], dialog.getPageCount());
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run()
				{
					// Visits every page, last to first, so each page is selected once.
					for (int i = dialog.getPageCount() - 1; i >= 0; i--)
						dialog.selectPage(i);
				}
			});
			clickOK(dialog);   // nothing edited: nothing written
		}
		// Opening the pages and pressing OK without edits leaves all three tables empty.
		assertEquals(0, session.configurationDataObj.osTable.size() + session.configurationDataObj.groupTable.size()
				+ session.configurationDataObj.applicationTable.size());
	}

	@Test
	public void groupLevelProcessWatchListIsStoredForTheGroup() throws Exception
	{
		Group group = ConfigTestSession.vmsGroup("LAB");
		final CustomizeDialog dialog = CustomizeDialog.buildVMS_GroupCustomization(session, session, "AM", group, session.vms, null);
		selectPage(dialog, "CustomizeProcWatchPage");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				// The search is limited to the selected page, so only the process watch area is
				// found.
				JTextArea area = find(dialog.getSelectedPage(), JTextArea.class, new ArrayList<JTextArea>()).get(0);
				// Focus gained, new text, then focus lost, mimicking a user entering the box,
				// typing and leaving it.
				for (FocusListener l : area.getFocusListeners())
					l.focusGained(new FocusEvent(area, FocusEvent.FOCUS_GAINED));
				area.setText("BATCH_1\nSERVER");
				for (FocusListener l : area.getFocusListeners())
					l.focusLost(new FocusEvent(area, FocusEvent.FOCUS_LOST));
			}
		});
		clickOK(dialog);
		// The lines are stored joined by ';'.
		assertEquals("BATCH_1;SERVER", session.vms.getProcWatchDataObj(group, null).getList());
		assertEquals(ConfigLevel.GROUP, session.vms.getProcWatchDataObj(group, null).configurationLevel);
		// Without the group, the list is still empty.
		assertEquals("", session.vms.getProcWatchDataObj(new VMS(), null).getList());
	}

	@Test
	public void osLevelCpuFilterEditReachesTheGroupLookup() throws Exception
	{
		final CustomizeDialog dialog = CustomizeDialog.buildVMS_DefaultCustomization(session, session, "AM", session.vms);
		selectPage(dialog, "CustomizeFilterPage");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				for (JTextField box : find(dialog.getContentPane(), JTextField.class, new ArrayList<JTextField>()))
					if (box.getParent().getClass().getSimpleName().equals("FilterCPUPrioritySpinner"))
					{
						box.setText("5");
						box.postActionEvent();
					}
			}
		});
		clickOK(dialog);
		Group group = ConfigTestSession.vmsGroup("LAB");
		// The group has no CPU filter entry of its own, so the lookup reaches the OS-level edit.
		assertEquals(5, ((VMSConfigurationFilterCPUDataObj) session.vms.getFilterDataObj(group, VMSConfigFilter.CPU)).iPriority);
		assertEquals(ConfigLevel.OS, session.vms.getFilterDataObj(group, VMSConfigFilter.CPU).configurationLevel);
	}

	@Test
	public void applyWritesAndCancelDropsLaterEdits() throws Exception
	{
		Group group = ConfigTestSession.vmsGroup("LAB");
		final CustomizeDialog dialog = CustomizeDialog.buildVMS_GroupCustomization(session, session, "AM", group, session.vms, null);
		selectPage(dialog, "CustomizeCollectionPage");
		editMemoryDisplayInterval(dialog, "20");
		// Apply stores the edit at group level while the dialog stays open.
		click(dialog, "Apply");
		assertEquals(20000, session.vms.getCollectionDataObj(group, VMSCollectionType.MEMORY).getDisplayInterval());
		editMemoryDisplayInterval(dialog, "25");
		// Cancel drops the later 25-second edit, so the applied 20000 remains.
		click(dialog, "Cancel");
		assertEquals(20000, session.vms.getCollectionDataObj(group, VMSCollectionType.MEMORY).getDisplayInterval());
		assertEquals(ConfigLevel.GROUP, session.vms.getCollectionDataObj(group, VMSCollectionType.MEMORY).configurationLevel);
	}
}
