package com.evnolia.am.analyzer;

import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.gui.overview.AvailManFrame;
import com.evnolia.am.config.gui.CustomizeDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The analyzer's start from its main(): options, first-run creation of AvailMan.ini, the only
 * connection selected without asking and saved, and the main window with its menus. No Data
 * Server listens here, so the connection row shows the error state. A first run also opens the
 * group/node list customization.
 */
public class AnalyzerStartTest
{
	@Test
	public void firstStartCreatesTheSettingsFileAndShowsTheMainWindow() throws Exception
	{
		new File("AvailMan.ini").delete();
		new File("AM$Connections.xml").delete();
		new File("AM$Connections.ini").delete();
		try (InputStream zip = getClass().getResourceAsStream("/VMSDriverProgramLibrary.zip"))
		{
			Files.copy(zip, new File("VMSDriverProgramLibrary.zip").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}

		Thread start = new Thread(() -> AnalyzerSession.main(new String[] { "-NOLOCAL", "-unsecure", "-bogus" }));
		start.setDaemon(true);
		start.start();

		// first run: the program asks to create AvailMan.ini
		Window create = waitFor(JDialog.class, "OK");
		press(create, "OK");
		// then tells of the group/node list customization and opens it
		Window info = waitFor(JDialog.class, "OK");
		while (info == create) info = waitFor(JDialog.class, "OK");
		press(info, "OK");
		press(waitFor(CustomizeDialog.class, "OK"), "OK");

		AvailManFrame frame = (AvailManFrame) waitFor(AvailManFrame.class, null);
		start.join(30000);
		List<String> menus = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			JMenuBar bar = frame.getJMenuBar();
			for (int i = 0; i < bar.getMenuCount(); i++) menus.add(bar.getMenu(i).getText());
		});
		assertTrue(menus.toString(), menus.containsAll(List.of("File", "View", "Customize", "Help")));

		assertTrue(new File("AvailMan.ini").length() > 0);
		String xml = new String(Files.readAllBytes(new File("AM$Connections.xml").toPath()));
		assertTrue(xml, xml.contains("<server>localhost</server>") && xml.contains("<port>9819</port>"));
		// options match by prefix, whatever their case; others are ignored
		File[] logs = new File(".").listFiles((d, n) -> n.startsWith("AM_Analyzer_"));
		File newest = logs[0];
		for (File f : logs) if (f.lastModified() > newest.lastModified()) newest = f;
		String log = new String(Files.readAllBytes(newest.toPath()));
		assertTrue(log, log.contains("Found -nolocal option") && log.contains("Found -unsec option")
			&& log.contains("Ignoring unrecognized option \"-bogus\""));
	}

	/** The showing window of that class, holding a button with that text if one is named. */
	private static Window waitFor(Class<?> kind, String button) throws Exception
	{
		for (int i = 0; i < 300; i++)
		{
			Window[] found = new Window[1];
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					if (kind.isInstance(w) && w.isShowing() && (button == null || find(w, button) != null))
						found[0] = w;
			});
			if (found[0] != null) return found[0];
			Thread.sleep(100);
		}
		throw new AssertionError("no " + kind.getSimpleName() + " opened");
	}

	private static void press(Window w, String text) throws Exception
	{
		SwingUtilities.invokeLater(() -> find(w, text).doClick());
	}

	private static AbstractButton find(Component c, String text)
	{
		if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
			{
				AbstractButton b = find(child, text);
				if (b != null) return b;
			}
		return null;
	}
}
