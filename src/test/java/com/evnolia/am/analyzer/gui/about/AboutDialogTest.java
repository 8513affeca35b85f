package com.evnolia.am.analyzer.gui.about;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.startup.StartupFixture;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AboutDialogTest {

    private static <T extends Component> List<T> all(Container c, Class<T> kind, List<T> into) {
        for (Component child : c.getComponents()) {
            if (kind.isInstance(child)) into.add(kind.cast(child));
            if (child instanceof Container) all((Container) child, kind, into);
        }
        return into;
    }

    private static AbstractButton button(Container c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class, new ArrayList<AbstractButton>()))
            if (text.equals(b.getText().trim())) return b;
        throw new AssertionError("no button " + text);
    }

    @Test
    public void aboutShowsVersionAndDetailsShowsTheBuild() throws Exception {
        AnalyzerSession session = StartupFixture.session();
        String title = "About " + session.getAvailManInfoObj().getName();
        Frame owner = new Frame();
        SwingUtilities.invokeLater(() -> new AvailManAboutDialog(session, owner));

        AvailManAboutDialog about =
            (AvailManAboutDialog) StartupFixture.waitForWindow(AvailManAboutDialog.class, title);
        StringBuilder text = new StringBuilder();
        for (JLabel l : all(about.getContentPane(), JLabel.class, new ArrayList<JLabel>()))
            text.append(l.getText()).append('\n');
        assertTrue(text.toString(), text.toString().contains("Version " + session.getAvailManInfoObj().getVersion()));

        SwingUtilities.invokeLater(() -> button(about.getContentPane(), "Details").doClick());
        AvailManAboutDialog2 details =
            (AvailManAboutDialog2) StartupFixture.waitForWindow(AvailManAboutDialog2.class, title);
        text.setLength(0);
        for (JLabel l : all(details.getContentPane(), JLabel.class, new ArrayList<JLabel>()))
            text.append(l.getText()).append('\n');
        assertTrue(text.toString(), text.toString().contains(
            "Build Number:  " + session.getAvailManInfoObj().getBuildNumber()));

        SwingUtilities.invokeAndWait(() -> button(details.getContentPane(), "Close").doClick());
        SwingUtilities.invokeAndWait(() -> button(about.getContentPane(), "Close").doClick());
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(details.isShowing());
        assertFalse(about.isShowing());
        owner.dispose();
    }
}
