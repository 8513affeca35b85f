/*
 * Opens the About dialog and checks that it shows the session's version, then opens its Details
 * dialog and checks the build number. It finishes by closing both with their Close buttons.
 * Windows are found by class and title through StartupFixture and buttons by trimmed text, and the
 * dialogs are created and clicked on the event thread.
 */
package com.evnolia.am.analyzer.gui.about;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.startup.StartupFixture;

import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AboutDialogTest {

    /**
     * Compares trimmed text so padded button labels still match; a missing button fails the test
     * at once.
     */
    private static AbstractButton button(Container c, String text) {
        for (AbstractButton b : StartupFixture.all(c, AbstractButton.class, new ArrayList<AbstractButton>()))
            if (text.equals(b.getText().trim())) return b;
        throw new AssertionError("no button " + text);
    }

    @Test
    public void aboutShowsVersionAndDetailsShowsTheBuild() throws Exception {
        AnalyzerSession session = StartupFixture.session();
        String title = "About " + session.getAvailManInfoObj().getName();
        Frame owner = new Frame();
        // Built later on the event thread; the test thread waits for the window to show rather
        // than for the constructor.
        SwingUtilities.invokeLater(() -> new AvailManAboutDialog(session, owner));

        AvailManAboutDialog about =
            (AvailManAboutDialog) StartupFixture.waitForWindow(AvailManAboutDialog.class, title);
        StringBuilder text = new StringBuilder();
        // Every label's text is joined with newlines, so a failure message shows all of it.
        for (JLabel l : StartupFixture.all(about.getContentPane(), JLabel.class, new ArrayList<JLabel>()))
            text.append(l.getText()).append('\n');
        assertTrue(text.toString(), text.toString().contains("Version " + session.getAvailManInfoObj().getVersion()));

        SwingUtilities.invokeLater(() -> button(about.getContentPane(), "Details").doClick());
        // Details opens a second dialog class that carries the same title.
        AvailManAboutDialog2 details =
            (AvailManAboutDialog2) StartupFixture.waitForWindow(AvailManAboutDialog2.class, title);
        text.setLength(0);
        for (JLabel l : StartupFixture.all(details.getContentPane(), JLabel.class, new ArrayList<JLabel>()))
            text.append(l.getText()).append('\n');
        // The label must read with two spaces after the colon.
        assertTrue(text.toString(), text.toString().contains(
            "Build Number:  " + session.getAvailManInfoObj().getBuildNumber()));

        SwingUtilities.invokeAndWait(() -> button(details.getContentPane(), "Close").doClick());
        SwingUtilities.invokeAndWait(() -> button(about.getContentPane(), "Close").doClick());
        // An empty task queued after the clicks runs only once they, and anything they queued
        // before it, are done, so both dialogs are hidden before the checks.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(details.isShowing());
        assertFalse(about.isShowing());
        owner.dispose();
    }
}
