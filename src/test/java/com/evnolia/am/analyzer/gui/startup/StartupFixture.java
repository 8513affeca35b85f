package com.evnolia.am.analyzer.gui.startup;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.overview.AvailManFrame;
import com.evnolia.am.lib.gui.AvailManImages;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * The analyzer session as far as the start-up dialogs need it: the overview frame's status box
 * and the icon table that AnalyzerSession.setupAfterShow loads first.
 */
public final class StartupFixture
{
	private static AnalyzerSession session;

	private StartupFixture() {}

	public static synchronized AnalyzerSession session() throws Exception
	{
		if (session != null) return session;
		// another test may have made the session already, with or without these parts
		session = AnalyzerSession.getSession();
		if (session == null) session = new AnalyzerSession(false, false);
		if (!(session.getSessionFrame() instanceof AvailManFrame))
		{
			AvailManFrame frame = new AvailManFrame(session);
			Field box = AvailManFrame.class.getDeclaredField("aStatusBox");
			box.setAccessible(true);
			box.set(frame, new AM_JLabel("session status"));
			session.setSessionFrame(frame);
		}
		if (session.getImageByIndex(0) == null || AvailManImages.HP_LOGO.get() == null)
		{
			Method icons = AnalyzerSession.class.getDeclaredMethod("setupIconTable");
			icons.setAccessible(true);
			icons.invoke(session);
		}
		return session;
	}

	/** The showing window of that class and title, waiting up to 20 s for it to open. */
	public static Window waitForWindow(Class<?> kind, String title) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			final Window[] found = new Window[1];
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					if (kind.isInstance(w) && w.isShowing()
						&& (title == null || title.equals(titleOf(w))))
						found[0] = w;
			});
			if (found[0] != null) return found[0];
			Thread.sleep(100);
		}
		throw new AssertionError("no " + kind.getSimpleName() + " \"" + title + "\" opened");
	}

	private static String titleOf(Window w)
	{
		if (w instanceof java.awt.Dialog) return ((java.awt.Dialog) w).getTitle();
		if (w instanceof java.awt.Frame) return ((java.awt.Frame) w).getTitle();
		return null;
	}

	/** Every component of that kind inside the container, depth first. */
	public static <T extends Component> List<T> all(Container c, Class<T> kind, List<T> into)
	{
		for (Component child : c.getComponents())
		{
			if (kind.isInstance(child)) into.add(kind.cast(child));
			if (child instanceof Container) all((Container) child, kind, into);
		}
		return into;
	}

	/** The button with exactly that text inside the container. */
	public static AbstractButton button(Container c, String text)
	{
		for (AbstractButton b : all(c, AbstractButton.class, new ArrayList<AbstractButton>()))
			if (text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}
}
