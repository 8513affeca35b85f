/*
 * Tests how LanAdapterDialog saves and reloads connections in AM$Connections.xml, with
 * AM$Connections.ini as a fallback. runDialog shows the dialog, applies a UserAction to its
 * content on the event thread, presses OK and writes the XML file. Before each test the session is
 * prepared and both files are deleted. The tests cover adding a server and seeing it again, then
 * deleting it; falling back to the ini file when the XML file is bad; and keeping the buttons
 * enabled after a trust store fails to load.
 */
package com.evnolia.am.analyzer.gui.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.lib.content.stub.ConnectionInfo;
import com.evnolia.am.lib.gui.jacket.AM_JCheckBox;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.security.SecureConnection;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Each test first makes a dialog that reads whatever files the previous step left behind.
 */
public class NetworkConnectionDialogTest {

    /**
     * Both files are relative paths, so they live in the working directory and are shared by every
     * test.
     */
    private static final File XML = new File("AM$Connections.xml");
    private static final File INI = new File("AM$Connections.ini");

    /**
     * dispatchEvent delivers the click straight to the component's listeners. The event is a
     * single button-1 click at (2,2) with the given modifiers.
     */
    private static void click(JComponent c, int modifiers) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0L, modifiers, 2, 2, 1, false,
                MouseEvent.BUTTON1));
    }

    /** Shows the dialog as the analyzer does at start, lets the user act, presses OK, saves. */
    private static LanAdapterDialog runDialog(Frame owner, UserAction user) throws Exception {
        final LanAdapterDialog[] dlg = new LanAdapterDialog[1];
        // The dialog is built on the event thread and shown in a separate queued task, so a modal
        // setVisible does not block this thread.
        SwingUtilities.invokeAndWait(() -> dlg[0] = new LanAdapterDialog(owner, null));
        SwingUtilities.invokeLater(() -> dlg[0].setVisible(true));
        // Waiting for the title ensures the dialog is showing before the user action runs.
        StartupFixture.waitForWindow(LanAdapterDialog.class, "Network Connection");
        SwingUtilities.invokeAndWait(() -> {
            // The action and the OK click run in one event-thread task, so nothing else on the
            // event thread runs between them.
            user.act(dlg[0].getContentPane());
            StartupFixture.button(dlg[0].getContentPane(), "OK").doClick();
        });
        // An empty task lets work queued by OK finish before the dialog is checked as closed.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(dlg[0].isShowing());
        // writeXMLFile has to report success here, because later steps read the saved file back.
        assertTrue(dlg[0].writeXMLFile());
        return dlg[0];
    }

    /**
     * The steps a test performs on the open dialog's content before OK is pressed.
     */
    interface UserAction { void act(Container content); }

    @Before
    public void noSavedConnections() throws Exception {
        // Files from an earlier test would change which connections the dialog starts with, so
        // both are removed.
        StartupFixture.session();
        XML.delete();
        INI.delete();
    }

    @Test
    public void aServerAddedIsSavedShownAgainAndCanBeDeleted() throws Exception {
        Frame owner = new Frame();

        // first start: type a server and port in the new-server row and tick it
        runDialog(owner, content -> {
            List<AM_JTextField> fields = StartupFixture.all(content, AM_JTextField.class, new ArrayList<AM_JTextField>());
            // The first two text fields are taken as the new-server row's server and port.
            fields.get(0).setText("node1.example");
            fields.get(1).setText("9900");
            for (AM_JCheckBox cb : StartupFixture.all(content, AM_JCheckBox.class, new ArrayList<AM_JCheckBox>()))
                if ("Server: ".equals(cb.getText())) cb.setSelected(true);
        });
        assertTrue(XML.exists());

        // next start: the saved server is listed again, selected
        LanAdapterDialog second = new LanAdapterDialog(owner, null);
        // Two selections are counted, while getSelectedConnections below lists the one saved
        // server.
        assertEquals(2, second.getNumSelections());
        ArrayList<ConnectionInfo> chosen = second.getSelectedConnections();
        assertEquals(1, chosen.size());
        assertEquals("node1.example", chosen.get(0).getServer());
        assertEquals(9900, chosen.get(0).getPort());
        second.dispose();

        // delete the saved server (shift-click skips the question) and choose the default one
        runDialog(owner, content -> {
            for (JLabel l : StartupFixture.all(content, JLabel.class, new ArrayList<JLabel>()))
                if ("remove this entry".equals(l.getToolTipText())) click(l, InputEvent.SHIFT_DOWN_MASK);
            for (AM_JCheckBox cb : StartupFixture.all(content, AM_JCheckBox.class, new ArrayList<AM_JCheckBox>()))
                if ("Server: ".equals(cb.getText())) cb.setSelected(true);
        });
        LanAdapterDialog third = new LanAdapterDialog(owner, null);
        chosen = third.getSelectedConnections();
        assertEquals(1, chosen.size());
        // With the saved server gone, the ticked server row gives localhost on port 9819.
        assertEquals("localhost", chosen.get(0).getServer());
        assertEquals(9819, chosen.get(0).getPort());
        assertEquals(2, third.getNumSelections());
        third.dispose();
        owner.dispose();
    }

    @Test
    public void anUnreadableXmlFileFallsBackToTheIniFile() throws Exception {
        // The XML file is cut off before its closing tags, so it cannot be parsed.
        try (FileWriter w = new FileWriter(XML)) { w.write("<connections><connection><port>x</port>"); }
        // The ini line names a ticked socket connection to node2.example on port 9901, which is
        // what the dialog is expected to pick up.
        try (FileWriter w = new FileWriter(INI)) { w.write("checked=socket=node2.example:9901\n"); }
        LanAdapterDialog dlg = new LanAdapterDialog(new Frame(), null);
        ArrayList<ConnectionInfo> chosen = dlg.getSelectedConnections();
        assertEquals(1, chosen.size());
        assertEquals("node2.example", chosen.get(0).getServer());
        dlg.dispose();

        // a well-formed file naming a connection without a server or device is refused too
        try (FileWriter w = new FileWriter(XML)) {
            w.write("<connections><connection><port>9819</port></connection></connections>");
        }
        ConnectionXMLParser parser = new ConnectionXMLParser(XML);
        // readXMLFile succeeds on well-formed XML, but validateXMLFile rejects a connection that
        // has only a port.
        assertTrue(parser.readXMLFile());
        assertFalse(parser.validateXMLFile());
    }

    @Test
    public void aTrustStoreThatFailsToLoadLeavesOkAndExitEnabled() throws Exception {
        File trust = new File(SecureConnection.getDefaultTrustStoreFilename());
        // Plain text in place of the trust store makes its load fail; deleteOnExit removes the
        // file even if an assertion stops the test early.
        try (FileWriter w = new FileWriter(trust)) { w.write("not a store"); }
        trust.deleteOnExit();
        final LanAdapterDialog[] dlg = new LanAdapterDialog[1];
        SwingUtilities.invokeAndWait(() -> dlg[0] = new LanAdapterDialog(new Frame(), null));
        SwingUtilities.invokeLater(() -> dlg[0].setVisible(true));
        StartupFixture.waitForWindow(LanAdapterDialog.class, "Network Connection");
        // The Trust Store button opens a modal failure dialog, so the click is queued and this
        // thread waits for that dialog.
        SwingUtilities.invokeLater(() -> StartupFixture.button(dlg[0].getContentPane(), "Trust Store...").doClick());
        Window failure = StartupFixture.waitForWindow(JDialog.class, "Trust Store Failure");
        SwingUtilities.invokeAndWait(() -> StartupFixture.button(failure, "OK").doClick());
        // any later refresh of the buttons, here ticking a connection
        SwingUtilities.invokeAndWait(() -> {
            for (AM_JCheckBox cb : StartupFixture.all(dlg[0].getContentPane(), AM_JCheckBox.class, new ArrayList<AM_JCheckBox>()))
                if ("Server: ".equals(cb.getText())) { cb.setSelected(false); cb.setSelected(true); }
            assertTrue(StartupFixture.button(dlg[0].getContentPane(), "OK").isEnabled());
            assertTrue(StartupFixture.button(dlg[0].getContentPane(), "Exit").isEnabled());
            assertTrue(StartupFixture.button(dlg[0].getContentPane(), "Trust Store...").isEnabled());
            // Disposing on the event thread, inside the same task as the checks, closes the dialog
            // before the junk store file is deleted.
            dlg[0].dispose();
        });
        trust.delete();
    }
}
