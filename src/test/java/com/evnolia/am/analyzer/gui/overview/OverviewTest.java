package com.evnolia.am.analyzer.gui.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evnolia.am.analyzer.gui.overview.contexttree.ContextTreeColumn;
import com.evnolia.am.analyzer.gui.overview.contexttree.GroupOverviewFrame;
import com.evnolia.am.analyzer.gui.overview.contexttree.ModelBaseItemInCT;
import com.evnolia.am.analyzer.gui.overview.nodelist.ModelRowInNL;
import com.evnolia.am.analyzer.gui.overview.nodelist.NTNodeListColumn;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListFrame;
import com.evnolia.am.analyzer.gui.startup.StartupFixture;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.AvailManNodeSummaryData;
import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.gui.custom.AM_ISortingTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * Node discovery and overview: nodes that send hellos appear in the context tree under their
 * group, with their status; a right click on the group opens its node list, which sorts by a
 * header click; the Group Overview lists the groups.
 */
public class OverviewTest
{
	@Test
	public void helloNodesShowInTheTreeAndTheNodeListsOfTheirGroup() throws Exception
	{
		DiscoveryTest.Session s = DiscoveryTest.session();
		AvailManFrame frame = (AvailManFrame) s.analyzer.getSessionFrame();
		// the center panel as setupOverviewCenter builds it after the console is active
		CenterPanel[] center = new CenterPanel[1];
		JTable[] tree = new JTable[1];
		SwingUtilities.invokeAndWait(() -> {
			center[0] = new CenterPanel(s.analyzer, frame);
			JFrame shown = new JFrame("context tree");
			shown.add(center[0].getContextTree());
			shown.setBounds(0, 0, 900, 300);
			shown.setVisible(true);
			tree[0] = (JTable) center[0].getContextTree().getViewport().getView();
		});
		s.homeNode.considerHelloPacket(s.ntHello("WNTINT", 0x000a11, "WIN1", "NTA"));
		s.homeNode.considerHelloPacket(s.vmsHello("VMSAXP", 0x000a01, "ZULU", "OVWA", 11L));
		s.homeNode.considerHelloPacket(s.vmsHello("VMSAXP", 0x000a02, "ALPHA", "OVWA", 12L));
		s.homeNode.considerHelloPacket(s.vmsHello("VMSAXP", 0x000a03, "MIKE", "OVWB", 13L));
		s.homeNode.considerHelloPacket(s.vmsHello("VMSAXP", 0x000a04, "ECHO", "GROUPC", 0x5000L + 0x000a04));
		s.homeNode.considerHelloPacket(s.ntHello("WNTINT", 0x000a12, "WIN2", "NTB"));
		Node zulu = s.resources().getNodeByAmbiguousName("ZULU");

		List<String> rows = waitForRows(tree[0], 14);
		// ECHO answers its configuration request
		s.configuredVMSNode(0x000a04, "ECHO");
		assertEquals("[Windows NT, NTA, WIN1, NTB, WIN2, OpenVMS, GROUPC, ECHO, OVWA, ALPHA, ZULU, OVWB, MIKE]",
			rows.subList(1, 14).toString());
		// configured and answering, or not configured yet
		assertEquals(3, stateOf(tree[0], "ECHO", 3));
		assertEquals(4, stateOf(tree[0], "ZULU", 4));

		// a node whose path is lost, and one whose password is rejected, show that status
		call(zulu, "setNodeIsResponding", boolean.class, false);
		Node mike = s.resources().getNodeByAmbiguousName("MIKE");
		call(mike, "declareConfigReject", int.class, 0);
		flushEDT();
		assertEquals(1, stateOf(tree[0], "ZULU", 1));
		assertEquals(5, stateOf(tree[0], "MIKE", 5));

		// right click on the group: its Display item opens the group's node list
		JTable nodes = openNodeList(tree[0], rows, "OVWA");
		assertEquals("[ALPHA, ZULU]", namesIn(nodes).toString());

		// a click on the Node header turns the sort round
		clickHeader(nodes, 0);
		assertEquals("[ZULU, ALPHA]", namesIn(nodes).toString());

		// the Group Overview (View menu) lists each group, and sorts by its header too
		SwingUtilities.invokeAndWait(() -> center[0].createGroupOverviewWindow(new java.awt.Point(20, 20)));
		GroupOverviewFrame overview = (GroupOverviewFrame) StartupFixture.waitForWindow(GroupOverviewFrame.class, "Group Overview");
		JTable groups = find(overview, JTable.class);
		assertEquals("[GROUPC, NTA, NTB, OVWA, OVWB]", namesIn(groups).toString());
		clickHeader(groups, 0);
		assertEquals("[OVWB, OVWA, NTB, NTA, GROUPC]", namesIn(groups).toString());

		// a Windows NT node's summary: each bar in its rows shows its own counter, pink only when
		// that counter is over its threshold (the tree and the node list number their columns apart)
		Node win1 = s.resources().getNodeByAmbiguousName("WIN1");
		AvailManNodeSummaryData sum = win1.getResourceNodeSummaryData();
		sum.lCPU = 41;
		sum.dDIO = 7;
		sum.iEvents = 2;
		sum.iSections = 300;
		sum.bDIOEventFlg = true;
		sum.bEventsFlg = true;
		sum.bSectionsFlg = true;
		win1.aNodeStatus.setNodeStatus(2);
		win1.declareNewSummary();
		assertEquals(2, stateOf(tree[0], "WIN1", 2));
		assertEquals("[41 green, 7 pink, 2 pink]", bars(tree[0], "WIN1",
			ContextTreeColumn.CPU.ordinal(), ContextTreeColumn.DIO.ordinal(), ContextTreeColumn.EVENTS.ordinal()).toString());
		JTable ntNodes = openNodeList(tree[0], waitForRows(tree[0], 14), "NTA");
		assertEquals("[41 green, 7 pink, 300 pink]", bars(ntNodes, "WIN1",
			NTNodeListColumn.CPU.ordinal(), NTNodeListColumn.DIO.ordinal(), NTNodeListColumn.SECTIONS.ordinal()).toString());

		// an OpenVMS node that raises an event and whose summary changes in the same update: its
		// group shows the new values, and 1 of its 2 processes fills half the bar
		Node echo = s.resources().getNodeByAmbiguousName("ECHO");
		echo.getResourceNodeSummaryData().iCPU = 40;
		echo.getResourceNodeSummaryData().iProcessCt = 1;
		((VMSNode) echo).enumerateEvents().add(VMSEvent.LODIOQ);
		echo.aNodeStatus.setNodeStatus(2);
		echo.declareNewSummary();
		assertEquals(2, stateOf(tree[0], "ECHO", 2));
		assertEquals("[40 green, 1/2 green]", bars(tree[0], "GROUPC",
			ContextTreeColumn.CPU.ordinal(), ContextTreeColumn.PROC_CT.ordinal()).toString());
		assertEquals(50, barValue(tree[0], "ECHO", ContextTreeColumn.PROC_CT.ordinal()));
	}

	@Test
	public void aConsoleWithALineLimitDropsItsOldestLinesAndLeavesTheClipboardAlone() throws Exception
	{
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(new StringSelection("the user's text"), null);
		DiscoveryConsole console = new DiscoveryConsole();
		DiscoveryConsole readOnly = new DiscoveryConsole();
		readOnly.setEditable(false);
		SwingUtilities.invokeAndWait(() -> {
			for (DiscoveryConsole c : new DiscoveryConsole[] { console, readOnly })
			{
				c.setLineLimit(10);
				for (int i = 0; i < 30; i++) c.appendRow("line " + i + "\n");
			}
		});
		assertEquals("the user's text", clipboard.getData(DataFlavor.stringFlavor));
		assertEquals(16, console.getLineCount());
		assertEquals(16, readOnly.getLineCount());
	}

	private static int barValue(JTable table, String node, int column) throws Exception
	{
		int[] value = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			for (int r = 0; r < table.getRowCount(); r++)
				if (node.equals(nameOf(table.getValueAt(r, 0))))
				{
					int v = table.convertColumnIndexToView(column);
					value[0] = find(table.prepareRenderer(table.getCellRenderer(r, v), r, v), JProgressBar.class).getValue();
				}
		});
		return value[0];
	}

	/** Right click on the group in the tree, then its Display item: the group's node list. */
	private static JTable openNodeList(JTable tree, List<String> rows, String group) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			Rectangle r = tree.getCellRect(rows.indexOf(group), 0, false);
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0L,
				InputEvent.BUTTON3_DOWN_MASK, r.x + 40, r.y + r.height / 2, 1, true, MouseEvent.BUTTON3));
		});
		flushEDT();
		SwingUtilities.invokeAndWait(() -> {
			JPopupMenu popup = null;
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w.isShowing() && find(w, JPopupMenu.class) != null) popup = find(w, JPopupMenu.class);
			assertNotNull("no popup on the group", popup);
			for (Component c : popup.getComponents())
				if (c instanceof AbstractButton && ((AbstractButton) c).getText().trim().equals("Display..."))
					((AbstractButton) c).doClick();
		});
		NodeListFrame list = (NodeListFrame) StartupFixture.waitForWindow(NodeListFrame.class, group + " group");
		return find(list, JTable.class);
	}

	/** The node's progress bars in the given model columns, in that order: text and colour. */
	private static List<String> bars(JTable table, String node, int... columns) throws Exception
	{
		flushEDT();
		List<String> bars = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			AM_ISortingTableModel sorted = table.getModel() instanceof AM_ISortingTableModel
				? (AM_ISortingTableModel) table.getModel() : null;
			for (int r = 0; r < table.getRowCount(); r++)
				if (node.equals(nameOf(sorted != null ? sorted.getObjectAtRow(r) : table.getValueAt(r, 0))))
					for (int c : columns)
					{
						int v = table.convertColumnIndexToView(c);
						JProgressBar bar = find(table.prepareRenderer(table.getCellRenderer(r, v), r, v), JProgressBar.class);
						Color fg = bar.getForeground();
						bars.add(bar.getString() + " " + (fg.equals(new Color(255, 108, 108)) ? "pink"
							: fg.equals(new Color(108, 255, 108)) ? "green" : fg.toString()));
					}
		});
		return bars;
	}

	/** The tree column's names, once the table shows that many rows. */
	private static List<String> waitForRows(JTable table, int count) throws Exception
	{
		List<String> names = new ArrayList<>();
		for (int i = 0; i < 200; i++)
		{
			flushEDT();
			names.clear();
			SwingUtilities.invokeAndWait(() -> {
				for (int r = 0; r < table.getRowCount(); r++) names.add(nameOf(table.getValueAt(r, 0)));
			});
			if (names.size() >= count) return names;
			Thread.sleep(100);
		}
		throw new AssertionError("tree rows: " + names);
	}

	private static String nameOf(Object item)
	{
		if (item instanceof DefaultMutableTreeNode && !(item instanceof ModelBaseItemInCT))
			item = ((DefaultMutableTreeNode) item).getUserObject();
		if (item instanceof ModelBaseItemInCT) return ((ModelBaseItemInCT) item).getItemName();
		return ((ModelRowInNL) item).getItemName();
	}

	private static ModelRowInNL rowOf(Object item)
	{
		return (ModelRowInNL) ((DefaultMutableTreeNode) item).getUserObject();
	}

	/** The node's state in the tree, once it is the one expected (or after 10 s). */
	private static int stateOf(JTable table, String node, int expected) throws Exception
	{
		int[] state = new int[1];
		for (int i = 0; i < 100 && state[0] != expected; i++)
		{
			flushEDT();
			SwingUtilities.invokeAndWait(() -> {
				for (int r = 0; r < table.getRowCount(); r++)
					if (node.equals(nameOf(table.getValueAt(r, 0))))
						state[0] = ((NodeItemSnap) rowOf(table.getValueAt(r, 0)).getCurrentSnap()).zNodeState;
			});
			if (state[0] != expected) Thread.sleep(100);
		}
		return state[0];
	}

	private static List<String> namesIn(JTable table) throws Exception
	{
		flushEDT();
		List<String> names = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			AM_ISortingTableModel model = (AM_ISortingTableModel) table.getModel();
			for (int r = 0; r < table.getRowCount(); r++) names.add(nameOf(model.getObjectAtRow(r)));
		});
		return names;
	}

	private static void clickHeader(JTable table, int column) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			Rectangle r = table.getTableHeader().getHeaderRect(column);
			table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED,
				0L, 0, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
		});
		flushEDT();
	}

	private static <T> T find(Component c, Class<T> kind)
	{
		if (kind.isInstance(c)) return kind.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
			{
				T found = find(child, kind);
				if (found != null) return found;
			}
		return null;
	}

	private static void call(Object o, String name, Class<?> type, Object arg) throws Exception
	{
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try
			{
				Method m = c.getDeclaredMethod(name, type);
				m.setAccessible(true);
				m.invoke(o, arg);
				return;
			}
			catch (NoSuchMethodException e) { /* in the superclass */ }
		throw new NoSuchMethodException(name);
	}

	private static void flushEDT() throws Exception
	{
		for (int i = 0; i < 3; i++) SwingUtilities.invokeAndWait(() -> { });
	}
}
