/*
 * Drives the key-store dialog through its buttons, checking each outcome by reading the stores
 * back through SecureConnection. Helpers open a non-modal KeyStoreDialog on the event thread and
 * find components by type or exact text through StartupFixture. Any button that opens a further
 * dialog is clicked with invokeLater, so this thread can wait for that window and fill it in. The
 * first test covers creating, exporting, importing and deleting a key. The second covers a
 * hundred-year validity, deletion after columns were moved, and an OK whose save fails until the
 * store path is writable again.
 */
package com.evnolia.am.analyzer.gui.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.lib.gui.jacket.AM_JCheckBox;
import com.evnolia.am.lib.gui.jacket.AM_JComboBox;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.security.SecureConnection;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.File;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Every test starts from deleted default store files, so results do not depend on what earlier
 * runs saved.
 */
public class KeyStoreDialogTest {

    /**
     * Builds and shows the dialog inside one invokeAndWait call, so it is showing when this
     * returns.
     */
    private static KeyStoreDialog open(LanAdapterDialog owner, KeyStoreDialog.Type type) throws Exception {
        final KeyStoreDialog[] dlg = new KeyStoreDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            dlg[0] = new KeyStoreDialog(owner, null, type);
            // The test expects null from the initial load before the dialog is shown.
            assertNull(dlg[0].initialLoadKeyStore());
            // A modal dialog's setVisible would not return, and would hold the event-thread task
            // open, so the dialog is made non-modal first.
            dlg[0].setModal(false);              // as the Network Connection dialog shows it
            dlg[0].setVisible(true);
        });
        return dlg[0];
    }

    /** Picks the file in the file chooser that the action opens, and approves it. */
    private static void choose(String title, File file) throws Exception {
        // The chooser is found by its title, which is the only sign that the queued button click
        // has opened it.
        JDialog chooserDlg = (JDialog) StartupFixture.waitForWindow(JDialog.class, title);
        SwingUtilities.invokeAndWait(() -> {
            JFileChooser fc = StartupFixture.all(chooserDlg.getContentPane(), JFileChooser.class, new ArrayList<JFileChooser>()).get(0);
            fc.setSelectedFile(file);
            // With multi-selection on, the chooser reads the selected-files list rather than the
            // single file, so both are set.
            if (fc.isMultiSelectionEnabled()) fc.setSelectedFiles(new File[] { file });
            // approveSelection acts like pressing the approve button, which closes the chooser and
            // lets the action go on.
            fc.approveSelection();
        });
    }

    private static void selectRow(KeyStoreDialog dlg, String alias) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The first table found depth first is taken as the key list; rows are matched on
            // column 0, the alias.
            JTable t = StartupFixture.all(dlg.getContentPane(), JTable.class, new ArrayList<JTable>()).get(0);
            for (int row = 0; row < t.getRowCount(); row++)
                if (alias.equals(t.getValueAt(row, 0))) t.setRowSelectionInterval(row, row);
        });
    }

    /**
     * Key Store > New Key...: an RSA key pair with a self-signed certificate valid for the given
     * days, imported into the default trust store as well when asked.
     */
    private static NewKeyDialog addKey(KeyStoreDialog keys, String days, String alias, boolean intoTrustStore) throws Exception {
        // The click opens the New Key dialog, so it is queued rather than waited for; this thread
        // then waits for the dialog's title.
        SwingUtilities.invokeLater(() -> StartupFixture.button(keys.getContentPane(), "New Key...").doClick());
        NewKeyDialog newKey = (NewKeyDialog) StartupFixture.waitForWindow(NewKeyDialog.class, "Generate New Key Pair");
        SwingUtilities.invokeAndWait(() -> {
            List<AM_JTextField> f = StartupFixture.all(newKey.getContentPane(), AM_JTextField.class, new ArrayList<AM_JTextField>());
            // The values go into the text fields in depth-first order, so this order has to match
            // the dialog's layout: host name and organisation parts first, then days, then alias.
            String[] values = { "localhost", "Test", "Example", "Town", "State", "US", days, alias };
            for (int i = 0; i < values.length; i++) f.get(i).setText(values[i]);
            StartupFixture.all(newKey.getContentPane(), AM_JComboBox.class, new ArrayList<AM_JComboBox>()).get(0).setSelectedItem("RSA");
            // The first check box controls whether the certificate also goes into the default
            // trust store.
            StartupFixture.all(newKey.getContentPane(), AM_JCheckBox.class, new ArrayList<AM_JCheckBox>()).get(0).setSelected(intoTrustStore);
            StartupFixture.button(newKey.getContentPane(), "Add").doClick();
        });
        return newKey;
    }

    @Test
    public void newKeyExportImportAndDeleteAreSavedInTheStores() throws Exception {
        // The session supplies the overview frame and icons that the start-up dialogs expect.
        StartupFixture.session();
        File keyStore = new File(SecureConnection.getDefaultKeyStoreFilename());
        File trustStore = new File(SecureConnection.getDefaultTrustStoreFilename());
        File cer = new File("server1.cer").getAbsoluteFile();
        // The key store, trust store and exported file are deleted so each check sees only what
        // this test writes.
        keyStore.delete();
        trustStore.delete();
        cer.delete();
        // The Network Connection dialog owns every key-store dialog here; disposing it at the end
        // closes them.
        LanAdapterDialog la = new LanAdapterDialog(new Frame(), null);

        KeyStoreDialog keys = open(la, KeyStoreDialog.Type.DEFAULT_KEY_STORE);
        NewKeyDialog newKey = addKey(keys, "30", "server1", true);
        // Add closes the New Key dialog once the key pair is made.
        assertFalse(newKey.isShowing());
        // the new key's certificate went straight into the default trust store
        assertTrue(SecureConnection.readDefaultTrustStore().isCertificateEntry("server1"));
        // OK writes the key store, which is why the key entry is read back only after it.
        SwingUtilities.invokeAndWait(() -> StartupFixture.button(keys.getContentPane(), "OK").doClick());
        assertTrue(SecureConnection.readDefaultKeyStore().isKeyEntry("server1"));

        // Export... writes the certificate of the selected key
        KeyStoreDialog keys2 = open(la, KeyStoreDialog.Type.DEFAULT_KEY_STORE);
        selectRow(keys2, "server1");
        SwingUtilities.invokeLater(() -> StartupFixture.button(keys2.getContentPane(), "Export...").doClick());
        // Export opens a chooser titled Export Certificate; choosing the file makes the action
        // write it.
        choose("Export Certificate", cer);
        // An empty invokeAndWait returns only after events queued ahead of it have run, including
        // the export's write.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(cer.length() > 0);

        // Import... into the trust store asks for an alias (Assign Alias dialog)
        KeyStoreDialog trust = open(la, KeyStoreDialog.Type.DEFAULT_TRUST_STORE);
        SwingUtilities.invokeLater(() -> StartupFixture.button(trust.getContentPane(), "Import...").doClick());
        choose("Import Certificate", cer);
        // Importing into the trust store asks for an alias before the certificate is added.
        AssignAliasDialog alias = (AssignAliasDialog) StartupFixture.waitForWindow(AssignAliasDialog.class, "Assign Alias for Certificate");
        SwingUtilities.invokeAndWait(() -> {
            StartupFixture.all(alias.getContentPane(), AM_JTextField.class, new ArrayList<AM_JTextField>()).get(0).setText("imported1");
            StartupFixture.button(alias.getContentPane(), "OK").doClick();
        });
        // The first empty task lets the import finish before OK saves the trust store.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> StartupFixture.button(trust.getContentPane(), "OK").doClick());
        assertTrue(SecureConnection.readDefaultTrustStore().isCertificateEntry("imported1"));

        // Delete (shift skips the question), then OK saves the store without the key
        selectRow(keys2, "server1");
        SwingUtilities.invokeAndWait(() -> {
            AbstractButton delete = StartupFixture.button(keys2.getContentPane(), "Delete");
            // The action is called directly with the shift mask, since a plain doClick would not
            // carry the modifier that skips the question.
            delete.getAction().actionPerformed(
                new ActionEvent(delete, ActionEvent.ACTION_PERFORMED, "Delete", InputEvent.SHIFT_MASK));
            // keys2 has stayed open since the export, so its OK saves the key store without
            // server1.
            StartupFixture.button(keys2.getContentPane(), "OK").doClick();
        });
        assertFalse(SecureConnection.readDefaultKeyStore().containsAlias("server1"));
        la.dispose();
    }

    /** A key valid for a hundred years; deleted after the columns were moved; OK when the save fails. */
    @Test
    public void longValidityMovedColumnsAndAFailedSave() throws Exception {
        StartupFixture.session();
        File keyStore = new File(SecureConnection.getDefaultKeyStoreFilename());
        keyStore.delete();
        LanAdapterDialog la = new LanAdapterDialog(new Frame(), null);
        KeyStoreDialog keys = open(la, KeyStoreDialog.Type.DEFAULT_KEY_STORE);
        // 36500 days is about one hundred years, and the key goes into the key store only.
        addKey(keys, "36500", "server2", false);
        SwingUtilities.invokeAndWait(() -> StartupFixture.button(keys.getContentPane(), "OK").doClick());
        X509Certificate cert = (X509Certificate) SecureConnection.readDefaultKeyStore().getCertificate("server2");
        // 36000 days times 86400000 ms per day is 3110400000000 ms; the long literals keep the
        // product from overflowing int, and 36000 leaves a margin under the 36500 requested.
        assertTrue(cert.getNotAfter().getTime() > System.currentTimeMillis() + 36000L * 86400000L);

        KeyStoreDialog keys2 = open(la, KeyStoreDialog.Type.DEFAULT_KEY_STORE);
        selectRow(keys2, "server2");
        keyStore.delete();
        // A directory at the store's path makes writing the store fail.
        keyStore.mkdir();    // the save cannot write the store
        SwingUtilities.invokeAndWait(() -> {
            // Moving column 0 to position 2 changes only the view's column order, so Delete must
            // still find the alias of the selected row.
            StartupFixture.all(keys2.getContentPane(), JTable.class, new ArrayList<JTable>()).get(0).moveColumn(0, 2);
            AbstractButton delete = StartupFixture.button(keys2.getContentPane(), "Delete");
            delete.getAction().actionPerformed(
                new ActionEvent(delete, ActionEvent.ACTION_PERFORMED, "Delete", InputEvent.SHIFT_MASK));
            StartupFixture.button(keys2.getContentPane(), "OK").doClick();
        });
        // After the failed save the dialog stays open, so the user can press OK again.
        assertTrue(keys2.isShowing());
        // Removing the directory lets the second OK write the store and close the dialog.
        keyStore.delete();
        SwingUtilities.invokeAndWait(() -> StartupFixture.button(keys2.getContentPane(), "OK").doClick());
        assertFalse(keys2.isShowing());
        assertFalse(SecureConnection.readDefaultKeyStore().containsAlias("server2"));
        la.dispose();
    }
}
