package com.evnolia.am.analyzer.gui.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.AnalyzerSession;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Exit saves the overview window's geometry in AvailMan.ini, and the next start puts the window
 * there. Each start is the analyzer's own main() in a JVM of its own (main() below drives it).
 */
public class ExitGeometryTest
{
	private static final Rectangle MOVED = new Rectangle(70, 60, 900, 640);

	@Test
	public void exitSavesTheGeometryAndTheNextStartAppliesIt() throws Exception
	{
		File wd = new File("exit-geometry");
		wd.mkdirs();
		for (File f : wd.listFiles()) f.delete();
		try (InputStream zip = getClass().getResourceAsStream("/VMSDriverProgramLibrary.zip"))
		{
			Files.copy(zip, new File(wd, "VMSDriverProgramLibrary.zip").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}

		start(wd, "exit");
		String settings = new String(Files.readAllBytes(new File(wd, "AvailMan.ini").toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(settings, settings.contains("GeometryDataObj~70~60~900~640~"));

		String out = start(wd, "show");
		assertEquals("70,60,900,640", out.replaceAll("(?s).*GEOMETRY ([0-9,]+).*", "$1"));
	}

	/** Runs one start of the analyzer in the directory; returns what it printed. */
	private static String start(File wd, String mode) throws Exception
	{
		List<String> cmd = new ArrayList<>();
		cmd.add(System.getProperty("java.home") + "/bin/java");
		cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
		cmd.add("-cp");
		cmd.add(absolute(System.getProperty("java.class.path")));
		cmd.add(ExitGeometryTest.class.getName());
		cmd.add(mode);
		File log = new File(wd, mode + ".out");
		Process p = new ProcessBuilder(cmd).directory(wd).redirectErrorStream(true).redirectOutput(log).start();
		if (!p.waitFor(120, TimeUnit.SECONDS))
		{
			p.destroyForcibly();
			throw new AssertionError(mode + " start did not end: " + new String(Files.readAllBytes(log.toPath())));
		}
		String out = new String(Files.readAllBytes(log.toPath()));
		assertEquals(out, 0, p.exitValue());
		return out;
	}

	/** The class path with each entry made absolute, for a JVM in another directory. */
	private static String absolute(String path)
	{
		StringBuilder sb = new StringBuilder();
		for (String entry : path.split(File.pathSeparator))
			sb.append(sb.length() > 0 ? File.pathSeparator : "").append(new File(entry).getAbsolutePath());
		return sb.toString();
	}

	/**
	 * One start: OK to the first-run and connection dialogs, then, once the main window has its
	 * menus, either move it and choose File › Exit ("exit"), or print where it is ("show").
	 */
	public static void main(String[] args) throws Exception
	{
		Thread start = new Thread(() -> AnalyzerSession.main(new String[] { "-nolocal", "-unsec" }));
		start.setDaemon(true);
		start.start();
		AvailManFrame[] frame = new AvailManFrame[1];
		java.util.Set<Window> seen = new java.util.HashSet<>();
		for (int i = 0; i < 600 && frame[0] == null; i++)
		{
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
				{
					// a dialog is answered once it has been showing for a while (an option pane
					// resets its value when it is first shown)
					if (w instanceof JDialog && w.isShowing() && find(w, "OK") != null && !seen.add(w)) find(w, "OK").doClick();
					if (w instanceof AvailManFrame && w.isShowing() && ((AvailManFrame) w).getJMenuBar() != null)
						frame[0] = (AvailManFrame) w;
				}
			});
		}
		if ("exit".equals(args[0]))
		{
			SwingUtilities.invokeAndWait(() -> {
				frame[0].setBounds(MOVED);
				frame[0].validate();
			});
			Thread.sleep(500);
			SwingUtilities.invokeAndWait(() -> find(frame[0].getJMenuBar().getMenu(0), "Exit").doClick());
			Thread.sleep(60000);	// the program ends itself
			System.exit(2);
		}
		Rectangle r = frame[0].getBounds();
		System.out.println("GEOMETRY " + r.x + "," + r.y + "," + r.width + "," + r.height);
		System.exit(0);
	}

	private static AbstractButton find(Component c, String text)
	{
		if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
		if (c instanceof javax.swing.JMenu)
			for (Component child : ((javax.swing.JMenu) c).getMenuComponents())
			{
				AbstractButton b = find(child, text);
				if (b != null) return b;
			}
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
			{
				AbstractButton b = find(child, text);
				if (b != null) return b;
			}
		return null;
	}
}
