/*
 * Builds the overview frame's menus on a discovery session with and without a marker file in the
 * working directory. It reads the menu bar out of the frame by reflection and clicks File ›
 * Inspector to open inspector windows whose titles carry the name from the file. A second test
 * opens a node statistics window for an NT node registered through its hello, reaching the node's
 * content through ContentBroker by console, group and node name.
 */
package com.evnolia.am.analyzer.gui.overview;

import static org.junit.Assert.assertEquals;

import com.evnolia.am.analyzer.gui.ClientInspector;
import com.evnolia.am.analyzer.gui.nodestats.NodeStatisticsFrame;
import com.evnolia.am.analyzer.gui.startup.StartupFixture;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.DiscoveryTest;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

/**
 * The inspector items (File › Inspector, the Options menu with its look and feel choices) are
 * built only when am_inspector.txt is in the working directory; File › Inspector opens the
 * inspector of the node the file names.
 */
public class InspectorMenuTest
{
	@Test
	public void inspectorItemsComeWithTheMarkerFileOnly() throws Exception
	{
		DiscoveryTest.Session s = DiscoveryTest.session();
		// The path is relative, so the marker sits in the process's working directory.
		File marker = new File("am_inspector.txt");
		try
		{
			Files.write(marker.toPath(), "<home node>\n".getBytes());
			JMenuBar bar = menusOf(s);
			assertEquals("[File, View, Options, Customize, Help]", titles(bar).toString());
			assertEquals("[Inspector, Exit]", items(bar.getMenu(0)).toString());
			// The Options menu's first entry is the Look & Feel submenu, with exactly one item per
			// installed look and feel.
			JMenu lnf = (JMenu) bar.getMenu(2).getItem(0);
			assertEquals("Look & Feel", lnf.getText());
			assertEquals(UIManager.getInstalledLookAndFeels().length, lnf.getItemCount());

			// the key names the console's home node, or a listed node
			SwingUtilities.invokeAndWait(() -> bar.getMenu(0).getItem(0).doClick());
			StartupFixture.waitForWindow(ClientInspector.class, "Inspector for <home node>");
			// The hello registers INSPECT1 as a node, so that the rewritten file can name a listed
			// node.
			s.homeNode.considerHelloPacket(s.vmsHello("VMSAXP", 0x000b01, "INSPECT1", "OVWC", 21L));
			Files.write(marker.toPath(), "INSPECT1\n".getBytes());
			// The same bar is clicked again after the file is rewritten, and the expected title
			// follows the new name. The test thus expects the file to be read when the item is
			// used, while whether the items exist is settled when menusOf builds the bar.
			SwingUtilities.invokeAndWait(() -> bar.getMenu(0).getItem(0).doClick());
			StartupFixture.waitForWindow(ClientInspector.class, "Inspector for INSPECT1");
		}
		finally
		{
			// Deleting in finally keeps the marker from reaching the plain bar built next and any
			// later test.
			marker.delete();
		}
		JMenuBar plain = menusOf(s);
		assertEquals("[File, View, Customize, Help]", titles(plain).toString());
		assertEquals("[Exit]", items(plain.getMenu(0)).toString());
	}

	@Test
	public void statisticsOfAnNTNodeOpenItsWindow() throws Exception
	{
		DiscoveryTest.Session s = DiscoveryTest.session();
		s.homeNode.considerHelloPacket(s.ntHello("WNTINT", 0x000b11, "NTSTAT1", "NTS"));
		Node node = s.resources().getNodeByAmbiguousName("NTSTAT1");
		// The lookup goes from the console's content down to the group and then to the node, each
		// found by name; the explorer wraps the node's content.
		ContentProxy root = ContentBroker.findAttachableContent(null, 1, s.console.getName());
		NodeExplorer explorer = new NodeExplorer(ContentBroker.findAttachableContentDeep(root,
			1, node.getGroup().getGroupName(), 1, "NTSTAT1", 0, null, 0, null), 3);
		SwingUtilities.invokeAndWait(() -> new NodeStatisticsFrame(explorer));
		StartupFixture.waitForWindow(NodeStatisticsFrame.class, "NTSTAT1 statistics");
	}

	/** The menu bar that the overview frame builds for handleLiftoff to install. */
	private static JMenuBar menusOf(DiscoveryTest.Session s) throws Exception
	{
		// Each call makes a new frame, so its menus reflect whether the marker exists at that
		// moment; the bar is read from the private aOverviewMenus field.
		AvailManFrame frame = new AvailManFrame(s.analyzer);
		frame.createDecorations();
		Field menus = AvailManFrame.class.getDeclaredField("aOverviewMenus");
		menus.setAccessible(true);
		return (JMenuBar) menus.get(frame);
	}

	private static List<String> titles(JMenuBar bar)
	{
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < bar.getMenuCount(); i++) titles.add(bar.getMenu(i).getText());
		return titles;
	}

	private static List<String> items(JMenu menu)
	{
		List<String> items = new ArrayList<>();
		for (int i = 0; i < menu.getItemCount(); i++)
		{
			JMenuItem item = menu.getItem(i);
			// Separators come back from getItem as null and are left out of the list.
			if (item != null) items.add(item.getText());
		}
		return items;
	}
}
