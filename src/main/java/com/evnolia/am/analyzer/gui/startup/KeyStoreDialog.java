/*
 * Shows one Java KeyStore in a modal Swing dialog and lets the user edit its entries. The store is
 * the default trust store, the default key store or a named .jks file. A store is read through
 * SecureConnection into the field ks, and each entry is shown as a row of a read-only table. The
 * table model is rebuilt from ks by reloadTable after every change. Deleting, importing .cer
 * files, dropping or pasting certificates, and adding keys change only the in-memory ks and set
 * changesPending, which decides which actions are enabled. Save writes ks back, Discard reads it
 * again, and closing with edits pending asks whether to save. The caller must run
 * initialLoadKeyStore or initialOpenKeyStore after construction, because ks stays null until one
 * of them succeeds.
 */
package com.evnolia.am.analyzer.gui.startup;

import com.evnolia.am.lib.gui.AvailManImages;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.jacket.AM_AbstractAction;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JDialog;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.security.SecureConnection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileView;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Every edit changes only the in-memory store until a save writes it out. The enabled state of the
 * actions follows changesPending and the number of selected rows.
 */
public class KeyStoreDialog extends AM_JDialog
{
	/**
	 * Chooses which store is read and written. toString gives the word spliced into titles, menus
	 * and messages, so DEFAULT_KEY_STORE and NAMED_KEY_STORE both show as "Key", as in the title
	 * "Key Store Management".
	 */
	public static enum Type
	{
		DEFAULT_TRUST_STORE("Trust"),
		DEFAULT_KEY_STORE("Key"),
		NAMED_KEY_STORE("Key");

		private String type;

		/**
		 * <p>Provides the string form of this enum for display purposes.</p>
		 */
		@Override
		public String toString()
		{
			return type;
		}

		Type(String s) { type = s; }
	}

	/**
	 * Column 0 must stay the alias, because delete, export and drag all read the alias from model
	 * column 0. These three names pair index by index with colWidths and with the three values
	 * getKeyStoreData puts in each row.
	 */
	private static final String[] colNames = { "Alias", "Entry Type", "X.500 Distinguished Name" };
	/**
	 * Flavor for passing a KeyList object between dialogs in this JVM. A KeyTransfer lists it
	 * ahead of the file-list flavor, so a drag between two of these dialogs copies certificates
	 * directly rather than through files.
	 */
	private static final DataFlavor keyListFlavor = new DataFlavor(KeyList.class, "Key List");

	/**
	 * Shared by every CertificateFileView to mark .cer and .jks files in the file choosers.
	 */
	private static final AM_ImageIcon certificateIcon = new AM_ImageIcon(AvailManImages.SECURITY_CERTIFICATE_MEDIUM);
	private static final AM_ImageIcon keystoreIcon = new AM_ImageIcon(AvailManImages.KEYSTORE_SMALL);

	/**
	 * Enabled only while changes are pending. It saves, then closes only if the save left nothing
	 * pending.
	 */
	private Action okAction = new AM_AbstractAction("OK", "Save changes and close the Key Store.",
		Integer.valueOf(KeyEvent.VK_O))
	{
		public void actionPerformed(ActionEvent e)
		{
			doOKAction();
		}
	};

	/**
	 * Unless Shift is held, the close listener still offers to save pending changes, so a plain
	 * Cancel does not silently drop them.
	 */
	private Action cancelAction = new AM_AbstractAction("Cancel", "Discard any changes and close the Key Store.",
		Integer.valueOf(KeyEvent.VK_C))
	{
		public void actionPerformed(ActionEvent e)
		{
			doCancelAction(e);
		}
	};

	/**
	 * Writes ks to its store but keeps the dialog open.
	 */
	private Action saveAction = new AM_AbstractAction("Save", "Save changes made to the Key Store so far.",
		Integer.valueOf(KeyEvent.VK_S))
	{
		public void actionPerformed(ActionEvent e)
		{
			doSaveAction();
		}
	};
	/**
	 * Reads the store again from its source, dropping in-memory edits.
	 */
	private Action discardAction = new AM_AbstractAction("Discard", "Discard changes made to the Key Store so far.",
		Integer.valueOf(KeyEvent.VK_D))
	{
		public void actionPerformed(ActionEvent e)
		{
			doDiscardAction();
		}
	};
	/**
	 * Enabled only when nothing is pending, so its dispose never triggers the save prompt.
	 */
	private Action closeAction = new AM_AbstractAction("Close", "Close this dialog box.", Integer.valueOf(KeyEvent.VK_C))
	{
		public void actionPerformed(ActionEvent e)
		{
			dispose();
		}
	};


	/**
	 * Also bound to the Delete key. It is enabled while at least one row is selected.
	 */
	private Action deleteAction = new AM_AbstractAction("Delete", "Delete key(s).",
		Integer.valueOf(KeyEvent.VK_DELETE),
		KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0))
	{
		public void actionPerformed(ActionEvent e)
		{
			doDeleteAction(e);
		}
	};
	/**
	 * Part of the trust-store and named-store action sets only.
	 */
	private Action importAction = new AM_AbstractAction("Import...", "Import Trusted Certificate(s) from file(s).",
		Integer.valueOf(KeyEvent.VK_I))
	{
		public void actionPerformed(ActionEvent e)
		{
			doImportAction(e);
		}
	};
	/**
	 * Enabled only with exactly one row selected, and doExportAction relies on that to find the
	 * alias.
	 */
	private Action exportAction = new AM_AbstractAction("Export...", "Export Trusted Certificate to a file.",
		Integer.valueOf(KeyEvent.VK_E))
	{
		public void actionPerformed(ActionEvent e)
		{
			doExportAction();
		}
	};
	/**
	 * Disabled for the default trust store by the constructor, and left out of that store's action
	 * set.
	 */
	private Action newkeyAction = new AM_AbstractAction("New Key...", "Create a new Private Key.",
		Integer.valueOf(KeyEvent.VK_N))
	{
		public void actionPerformed(ActionEvent e)
		{
			doNewKeyAction(e);
		}
	};

	/**
	 * Kept in its own field so the constructor can make it the root pane's default button.
	 */
	private AM_JButton okButton = new AM_JButton(okAction);
	private AM_JButton[] bottomButtons =
		{
			okButton,
			new AM_JButton(cancelAction)
		};
	/**
	 * Built by the constructor from activeActions, one button per action in the same order.
	 */
	private AM_JButton[] tableButtons;

	private AM_JMenuBar menuBar = new AM_JMenuBar();
	private AM_JMenu keyStoreMenu = new AM_JMenu("File");
	private AM_JMenu editMenu = new AM_JMenu("Edit");
	private AM_JMenu keysMenu = new AM_JMenu("Keys");
	private AM_JMenu helpMenu = new AM_JMenu("Help");

	/**
	 * Per-type action sets. The constructor copies one into activeActions, which then drives both
	 * the table buttons and the Keys menu.
	 */
	private Action[] defaultTrustStoreActions = { deleteAction, importAction };
	private Action[] defaultKeyStoreActions = { deleteAction, exportAction, newkeyAction };
	private Action[] allActions = { deleteAction, importAction, exportAction, newkeyAction };
	private Action[] activeActions;

	private AM_BasicMenuItem[] keystoreMenuItems =
		{
			new AM_BasicMenuItem(saveAction),
			new AM_BasicMenuItem(discardAction),
			new AM_BasicMenuItem(closeAction)
		};
	private AM_BasicMenuItem[] keysMenuItems;

	/**
	 * Its title shows ksFilePath and is updated whenever the file path changes.
	 */
	private TitledBorder keyStoreBorder;

	private AM_GroupBoxForDisplayingText textBox = new AM_GroupBoxForDisplayingText("Status", getFont());

	/**
	 * Created once by createTable. Reloads replace only its model.
	 */
	private JTable table;
	/**
	 * Preferred column widths in pixels. reloadTable copies the user's current widths back here
	 * before replacing the model, so resizing survives a reload.
	 */
	private int[] colWidths = { 80, 110, 550 };
	/**
	 * Selected rows as last counted by the selection listener. reloadTable resets it to 0, and
	 * enableButtons reads it.
	 */
	private int selectedCount;

	private KeyStoreDialog.Type storeType;
	/**
	 * True once ks differs from what was last loaded or saved. It is set by any edit and cleared
	 * by a successful save, a discard, Shift+Cancel or the close prompt.
	 */
	private boolean changesPending;
	/**
	 * False until the first reloadTable, because before that there are no columns to read widths
	 * from.
	 */
	private boolean oldTable;
	/**
	 * The in-memory store. It is null until initialLoadKeyStore succeeds, and table building,
	 * delete and export all read it.
	 */
	private KeyStore ks;
	/**
	 * Backing file, used only by NAMED_KEY_STORE. It stays null until set by initialOpenKeyStore,
	 * setKeyStoreFile or the first save.
	 */
	private File ksFile;
	/**
	 * Display text for the store's location, used in the border title and in status messages.
	 */
	private String ksFilePath;

	/**
	 * One handler is shared by the table and the root pane, so drops anywhere on the dialog land
	 * in ks.
	 */
	private KeyTransferHandler keyTransferHandler = new KeyTransferHandler(this);
	/**
	 * Owner dialog. addNewKey asks it for an open trust-store dialog.
	 */
	private LanAdapterDialog laDlg;

	/**
	 * Builds the whole UI but loads nothing. desiredLoc may be null to keep the default position.
	 */
	public KeyStoreDialog(LanAdapterDialog laDlg, Point desiredLoc, KeyStoreDialog.Type storeType)
	{
		super(laDlg, null, true);
		this.laDlg = laDlg;

		// save the type, and tweak the default properties for it.
		this.storeType = storeType;
		setTitle(this.storeType + " Store Management");
		ksFilePath = "Default " + storeType + " Store";
		keyStoreMenu.setText(this.storeType + " Store");
		newkeyAction.setEnabled((storeType != Type.DEFAULT_TRUST_STORE));
		// Every Type constant has a case, so activeActions is never null for the button and menu
		// code below.
		switch (storeType)
		{
			case DEFAULT_TRUST_STORE:
				activeActions = defaultTrustStoreActions;
				break;
			case DEFAULT_KEY_STORE:
				activeActions = defaultKeyStoreActions;
				break;
			case NAMED_KEY_STORE:
				activeActions = allActions;
				break;
		}

		// get the table.
		createTable();

		// create the window and all the components.
		Container content = getContentPane();
		content.setLayout(new BorderLayout(0, 0));
		// put form in a panel
		AM_JPanel outerpanel = new AM_JPanel(new BorderLayout(0, 0));
		outerpanel.setBorder(AM_BorderFactory.createEmptyBorder(8, 8, 0, 8));

		// create the bottom button panel
		AM_JPanel bottomButtonPanel = new AM_JPanel(new FlowLayout());
		homogenizeButtonSizes(bottomButtons);
		for (AM_JButton button : bottomButtons)
			bottomButtonPanel.add(button);

		// create a panel with buttons at the bottom of the table
		AM_JPanel tableButtonPanel = new AM_JPanel(new FlowLayout());
		// One table button per active action, in the same order as the Keys menu.
		tableButtons = new AM_JButton[activeActions.length];
		for (int i = 0; i < activeActions.length; i++)
			tableButtons[i] = new AM_JButton(activeActions[i]);
		homogenizeButtonSizes(tableButtons);
		for (AM_JButton button : tableButtons)
			tableButtonPanel.add(button);
		textBox.setPreferredSize(new Dimension(450, 90));

		// createMenus reads both activeActions and table, so it must run after both are set above.
		createMenus();

		// Create the panel for the table and its buttons.
		AM_JPanel mainPanel = new AM_JPanel();
		// The title starts as the "Default <type> Store" text set above. Loads and saves of a
		// named store change it later.
		keyStoreBorder =
			AM_BorderFactory.createTitledBorder(
				AM_BorderFactory.createRaisedBevelBorder(),
				ksFilePath,
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION,
				getFont());
		mainPanel.setBorder(keyStoreBorder);
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(new AM_JScrollPane(table), BorderLayout.CENTER);
		mainPanel.add(tableButtonPanel, BorderLayout.SOUTH);
		mainPanel.setPreferredSize(new Dimension(580, 220));

		// add the panels to the dialog
		outerpanel.add(mainPanel, BorderLayout.CENTER);
		outerpanel.add(textBox, BorderLayout.SOUTH);
		content.add(outerpanel, BorderLayout.CENTER);
		content.add(bottomButtonPanel, BorderLayout.SOUTH);

		// make it all live 
		getRootPane().setDefaultButton(okButton);
		// Also installed on the root pane, so files dropped outside the table are still accepted.
		getRootPane().setTransferHandler(keyTransferHandler);
		pack();
		if (desiredLoc != null) setLocationOnScreen(desiredLoc);
		// Disposing from the title bar fires windowClosed below, which is where unsaved changes
		// are caught.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Nothing is pending and no row is selected yet, so Close starts enabled while OK, Save,
		// Discard, Delete and Export start disabled.
		enableButtons();

		// windowClosed runs after every dispose. OK and Close dispose only with nothing pending,
		// so in practice the prompt follows a plain Cancel or a title-bar close with edits
		// outstanding.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosed(WindowEvent e)
			{
				// offer to save any changes still pending when the dialog closes.
				if (changesPending)
				{
					if (JOptionPane.showConfirmDialog(null,
						"<html><font size=+0>Modifications have been made to the " + KeyStoreDialog.this.storeType + " Store.<br>Do you wish to <b>save</b> the changes?</font>",
						"Confirm Save Changes",
						JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
						doSaveAction();
					// Cleared whatever the answer, so the edits are dropped if the user says no or
					// the save fails.
					changesPending = false;
				}
			}
		});
	}

	/**
	 * Fills the File, Keys and Help menus and installs the menu bar. The File menu's text was
	 * already set to "<type> Store" by the constructor.
	 */
	private void createMenus()
	{
		// keystore menu
		keyStoreMenu.setMnemonic(KeyEvent.VK_S);
		for (AM_BasicMenuItem item : keystoreMenuItems)
			keyStoreMenu.add(item);

		// edit menu
		editMenu.setMnemonic(KeyEvent.VK_E);
		table.getActionMap();
		// Standard TransferHandler copy and paste actions, given menu labels and mnemonics.
		AM_BasicMenuItem bmi = new AM_BasicMenuItem(TransferHandler.getCopyAction());
		bmi.setText("Copy");
		bmi.setMnemonic(KeyEvent.VK_C);
		editMenu.add(bmi);
		bmi = new AM_BasicMenuItem(TransferHandler.getPasteAction());
		bmi.setText("Paste");
		bmi.setMnemonic(KeyEvent.VK_P);
		editMenu.add(bmi);

		// keys menu
		keysMenu.setMnemonic(KeyEvent.VK_K);
		for (Action action : activeActions)
			keysMenu.add(new AM_BasicMenuItem(action));

		// help menu (disabled)
		helpMenu.setMnemonic(KeyEvent.VK_H);
		helpMenu.setEnabled(false);

		// assemble the menu bar
		menuBar.add(keyStoreMenu);
		menuBar.add(keysMenu);
		// Glue pushes Help to the right-hand end of the bar.
		menuBar.add(AM_Box.createHorizontalGlue());
		menuBar.add(helpMenu);
		setJMenuBar(menuBar);
	}

	/**
	 * Only the model changes on later reloads, so the editing override, the listener and the
	 * transfer handler set here persist.
	 */
	private void createTable()
	{
		// create a read-only table, then enable the table header.
		table =
			new JTable()
			{
				public boolean isCellEditable(int rowIndex, int vColIndex)
				{
					return false;
				}
			};

		table.setPreferredScrollableViewportSize(new Dimension(450, 160));
		table.setBackground(textBox.getBackground());

		table.getTableHeader().setReorderingAllowed(true);
		table.getTableHeader().setResizingAllowed(true);
		table.setDragEnabled(true);
		table.setTransferHandler(keyTransferHandler);
		// With auto-resize off, the preferred widths set in reloadTable are kept instead of the
		// columns being stretched to fit; the scroll pane scrolls sideways instead.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		ListSelectionModel tableSM = table.getSelectionModel();
		tableSM.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent lse)
			{
				// Skips the events fired while a drag-selection is still changing, so only the
				// final selection is counted.
				if (lse.getValueIsAdjusting())
					return;

				ListSelectionModel lsm = (ListSelectionModel)lse.getSource();
				if (lsm.isSelectionEmpty())
				{
					selectedCount = 0;
					textBox.setText("There are no keys selected.");
				}
				else if ((lsm.getMinSelectionIndex() != -1) &&
					(lsm.getMinSelectionIndex() == lsm.getMaxSelectionIndex()))
				{
					selectedCount = 1;
					textBox.setText("There is one key selected.");
				}
				else
				{
					// The selection may have gaps, so only truly selected indexes between min and
					// max are counted. For example, rows 1, 2 and 5 give min 1, max 5 and a count
					// of 3.
					selectedCount = 0;
					for (int index = lsm.getMinSelectionIndex(); index <= lsm.getMaxSelectionIndex(); index++)
						if (lsm.isSelectedIndex(index))
							selectedCount++;
					textBox.setText("There are " + selectedCount + " keys selected.");
				}
				// Delete and Export depend on the new count.
				enableButtons();
			}
		});

	}

	/**
	 * The one place where the view catches up with ks after any change. It rebuilds the rows,
	 * clears selectedCount, re-runs enableButtons and shows statusText. ks must already be loaded,
	 * because getKeyStoreData reads it.
	 */
	private void reloadTable(String statusText)
	{
		// remember the current column widths if we have done this before.
		if (oldTable)
		{
			// Widths are read before setModel, which recreates the columns at default widths.
			TableColumnModel tcm = table.getColumnModel();
			for (int i = 0; i < colWidths.length; i++)
				colWidths[i] = tcm.getColumn(i).getPreferredWidth();
		}

		// old table cleaned out (unreferenced) and new table built with old column widths.
		table.setModel(new DefaultTableModel(getKeyStoreData(), colNames));
		oldTable = true;
		// the default table width policy really cocks up the labeled widths.
		TableColumnModel tcm = table.getColumnModel();
		for (int i = 0; i < colWidths.length; i++)
			tcm.getColumn(i).setPreferredWidth(colWidths[i]);

		// The new model has no selection, so the count starts over.
		selectedCount = 0;

		enableButtons();

		textBox.setText(statusText);
	}

	/**
	 * Sets every state-dependent action from changesPending and selectedCount; call it after
	 * either changes. Close and OK are opposites, so exactly one of them is enabled at any time.
	 */
	private void enableButtons()
	{
		closeAction.setEnabled(!changesPending);
		okAction.setEnabled(changesPending);
		saveAction.setEnabled(changesPending);
		discardAction.setEnabled(changesPending);
		deleteAction.setEnabled(selectedCount > 0);
		exportAction.setEnabled(selectedCount == 1);
	}

	/**
	 * Removes each selected alias from ks at once, but the store changes only on save. A failure
	 * on one alias is added to the status and does not stop the loop.
	 */
	private void doDeleteAction(ActionEvent e)
	{
		// skip confirm deletion if shift key down
		if (((e.getModifiers() & InputEvent.SHIFT_MASK) != InputEvent.SHIFT_MASK) &&
			(JOptionPane.showConfirmDialog(null,
			"<html><font size=+0>Are you sure you want to delete the selected key(s)?</font><br><center><font size=-2><i>Tip: Hold the SHIFT key down to suppress this message</i>",
			"Confirm Key Deletion",
			JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION))
			return;

		// for each item selected... alias is in standard column 0
		String statusText = "";
		ListSelectionModel tableSM = table.getSelectionModel();
		for (int row = 0; row < table.getRowCount(); row++)
			if (tableSM.isSelectedIndex(row))
			{
				if (statusText.length() > 0)
					statusText += "\n";
				// Model column 0 holds the alias even after the user drags the columns into
				// another order.
				String alias = (String)table.getModel().getValueAt(row, 0);
				try
				{
					ks.deleteEntry(alias);
					statusText += "Key \"" + alias + "\" delete pending.";
					changesPending = true;
				}
				catch (KeyStoreException ex)
				{
					statusText += "Failed to delete key \"" + alias + "\" - " + ex;
				}
			}

		// Reloads even when every delete failed, so the status lists the failures.
		reloadTable(statusText);
	}

	private void doCancelAction(ActionEvent e)
	{
		// Shift key down during Cancel discards the changes without asking
		if ((e.getModifiers() & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK)
			changesPending = false;
		// dispose fires windowClosed, which offers to save if changes are still pending.
		dispose();
	}

	/**
	 * A successful save clears changesPending, so the close listener does not ask again. A failed
	 * or cancelled save leaves the dialog open with the changes still pending.
	 */
	private void doOKAction()
	{
		doSaveAction();
		if (!changesPending)
			dispose();
	}

	/**
	 * Writes ks to the store for its type and clears changesPending on success. A named store
	 * without a file first asks for one, and cancelling that returns without touching ks or the
	 * table. Every other path ends in reloadTable.
	 */
	private void doSaveAction()
	{
		String saveStatus = "save status unavailable";

		// for named key stores, get the filename if we don't have one yet.
		if ((storeType == Type.NAMED_KEY_STORE) &&
			(ksFile == null))
		{
			JFileChooser fc = new JFileChooser();

			// allow for Trust stores *.jks
			FileFilter jksFF = new FileFilter()
			{
				public boolean accept(File f)
				{
					if (f.isDirectory()) return true;
					// The suffix test is case-sensitive, so "store.JKS" is hidden by this filter
					// and shown only by accept-all.
					return f.getName().endsWith(".jks");
				}

				public String getDescription()
				{
					return "Key, or Trust stores  *.jks";
				}
			};
			fc.addChoosableFileFilter(fc.getAcceptAllFileFilter());
			fc.addChoosableFileFilter(jksFF);
			fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
			fc.setDialogTitle("Save " + storeType + " Store");
			fc.setDialogType(JFileChooser.SAVE_DIALOG);
			fc.setFileView(new CertificateFileView());

			// If the canonical path cannot be built, the chooser keeps its default directory.
			try
			{
				// start looking in directory we are in
				fc.setCurrentDirectory(new File(new File(".").getCanonicalPath()));
			}
			catch (IOException ex)
			{
			}

			if (fc.showDialog(this, "Save") != JFileChooser.APPROVE_OPTION)
			{
				textBox.setText("Save operation cancelled.");
				return;
			}
			// The file is kept for later saves, so the chooser appears only on the first save of a
			// new named store.
			ksFile = fc.getSelectedFile();
		}

		// do the write
		try
		{
			switch (storeType)
			{
				case DEFAULT_TRUST_STORE:
					SecureConnection.writeDefaultTrustStore(ks);
					break;
				case DEFAULT_KEY_STORE:
					SecureConnection.writeDefaultKeyStore(ks);
					break;
				case NAMED_KEY_STORE:
					SecureConnection.writeKeyStore(ks, ksFile);
					// Retitles with the canonical path now that the file exists.
					ksFilePath = ksFile.getCanonicalPath();
					keyStoreBorder.setTitle(ksFilePath);
					repaint();
					break;
			}
			// For the default stores ksFilePath is still the "Default <type> Store" text, so that
			// is what the message names.
			saveStatus = ksFilePath + " - save completed successfully.\n";
			changesPending = false;
		}
		catch (Exception e)
		{
			// changesPending stays true on any failure; doOKAction and addNewKey read it to detect
			// that the save failed.
			saveStatus = "Save failed: " + e;
		}
		reloadTable(saveStatus);
	}

	/**
	 * Drops the edits by reading the store again through initialLoadKeyStore, which reloads the
	 * table itself. The second reloadTable then replaces that status with the discard message and
	 * the entry count.
	 */
	private void doDiscardAction()
	{
		try
		{
			String loadStatus = initialLoadKeyStore();
			if (loadStatus != null)
			{
				// A non-null result is the load's error text. ks is assigned only if the read
				// returned, so after a failed read the edited store and changesPending are both
				// still in place.
				textBox.setText("Discard failed: " + loadStatus);
				return;
			}
			changesPending = false;
			reloadTable("Changes discarded.  " + ksFilePath + " reloaded.\n" + countKeyStoreEntries());
		}
		catch (Exception e)
		{
			textBox.setText("Discard failed: " + e);
		}
	}

	/**
	 * Lets the user pick several certificate files and imports each through importFromFile, which
	 * asks for an alias per file. The per-file results are joined one per line and shown by a
	 * single reloadTable.
	 */
	private void doImportAction(ActionEvent event)
	{
		String statusText = "unknown Import status";

		JFileChooser fc = new JFileChooser();
		// allow for certificates *.cer
		FileFilter cerFF = new FileFilter()
		{
			public boolean accept(File f)
			{
				if (f.isDirectory()) return true;
				return f.getName().endsWith(".cer");
			}

			public String getDescription()
			{
				return "Key Certificates *.cer";
			}
		};
		fc.addChoosableFileFilter(fc.getAcceptAllFileFilter());
		fc.addChoosableFileFilter(cerFF);
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setDialogTitle("Import Certificate");
		fc.setDialogType(JFileChooser.OPEN_DIALOG);
		fc.setFileView(new CertificateFileView());
		fc.setMultiSelectionEnabled(true);

		try
		{
			// start looking in directory we are in
			fc.setCurrentDirectory(new File(new File(".").getCanonicalPath()));
		}
		catch (IOException ex)
		{
		}

		if (fc.showDialog(this, "Import") == JFileChooser.APPROVE_OPTION)
		{
			statusText = "";
			Component src = (Component)event.getSource();
			// getLocationOnScreen throws when a component is not showing, so the dialog itself is
			// used in that case.
			if (!src.isShowing()) src = this;
			Point desiredLoc = src.getLocationOnScreen();
			// Places alias dialogs 30 pixels left of and 30 pixels below the source.
			desiredLoc.translate(-30, 30);
			for (File f : fc.getSelectedFiles())
				statusText += (statusText.length() > 0 ? "\n" : "") + importFromFile(f, desiredLoc);
		}
		else
			statusText = "Import action cancelled.";

		reloadTable(statusText);
	}

	// adds a private key entry, optionally also adding its certificate to the default trust store.
	public String addNewKey(String alias, Key key, Certificate[] chain, boolean storeInDefaultTrustStore)
	{
		// Returns null on success, or an error message. An existing alias is refused outright,
		// unlike checkAndAddKey, which offers to overwrite.
		try
		{
			// can't overwrite an existing alias
			if (ks.containsAlias(alias))
				return "Specified Alias already exists in this Key Store";

			// Protected with the shared SecureConnection password, the same one getKeyStoreData
			// uses to read entries back.
			ks.setKeyEntry(alias, key, SecureConnection.getPassword(), chain);
			changesPending = true;
			reloadTable(alias + " added.");

			if (storeInDefaultTrustStore)
			{
				// For a key entry, getCertificate returns the first certificate of the chain
				// stored just above.
				Certificate cert = ks.getCertificate(alias);
				KeyStoreDialog tsDlg = laDlg.getTrustStoreDialog();
				// No trust-store dialog is open, so a hidden one is made just to load, add, save
				// and dispose. Its changesPending is cleared before dispose so that its close
				// listener does not prompt.
				if (tsDlg == null)
				{
					tsDlg = new KeyStoreDialog(laDlg, null, KeyStoreDialog.Type.DEFAULT_TRUST_STORE);
					String tsStatus = tsDlg.initialLoadKeyStore();
					if (tsStatus == null)
						if (tsDlg.checkAndAddKey(alias, cert))
						{
							tsDlg.doSaveAction();
							// doSaveAction leaves changesPending set when the write fails.
							if (tsDlg.changesPending)
								tsStatus = "Failed to save the certificate in the default Trust Store.";
						}
					tsDlg.changesPending = false;
					tsDlg.dispose();
					if (tsStatus != null)
						return tsStatus;
				}
				else
				{
					// An open trust-store dialog only gets the certificate in memory; it reaches
					// the file when that dialog is saved.
					tsDlg.checkAndAddKey(alias, cert);
					tsDlg.reloadTable(alias + " imported.");
				}
			}
			return null;
		}
		catch (KeyStoreException ex)
		{
			return "Failed to add key: " + ex.toString();
		}
	}

	// this is for one file dropped on the table or selected via the file chooser.
	private String importFromFile(File f, Point desiredLoc)
	{
		String statusText = "unknown importFile status";

		try
		{
			if (statusText.length() > 0)
				statusText += "\n";
			try
			{
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				FileInputStream is = new FileInputStream(f);
				Certificate cert;
				try
				{
					// generateCertificate reads only the first certificate in the stream.
					cert = cf.generateCertificate(is);
				}
				finally
				{
					// Closed in finally, so a parse failure does not leave the stream open.
					is.close();
				}

				// pop up an alias dialog, and add if it was OK'd.
				AssignAliasDialog dlg = new AssignAliasDialog(this, f.getCanonicalPath(), cert.toString(), desiredLoc);
				dlg.setVisible(true);
				if (dlg.wasOKbuttonPressed())
				{
					String alias = dlg.getAlias();
					if (checkAndAddKey(alias, cert))
					{
						statusText = "\"" + alias + "\" imported successfully.";
						changesPending = true;
					}
				}
				else
					statusText = "Import cancelled for " + f.getCanonicalPath();
			}
			catch (CertificateException ex)
			{
				// A parse error becomes the returned status instead of propagating.
				statusText = "Import failed for " + f.getCanonicalPath() + "\nCertificateException: " + ex.getMessage();
			}
			catch (Exception e)
			{
				statusText = "Import failed for " + f.getCanonicalPath() + "\n" + e;
				// Other failures go on to the outer handlers, which only print the trace, and the
				// status set here is still returned.
				throw (e);
			}
		}
		catch (FileNotFoundException ex)
		{
			ex.printStackTrace();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return statusText;
	}

	/**
	 * Writes the selected alias's certificate in encoded form (DER for X.509) to a file the user
	 * picks. The chooser is pre-filled with "<alias>.cer" in the working directory.
	 */
	private void doExportAction()
	{
		String statusText = "unknown Export status";

		JFileChooser fc = new JFileChooser();
		// allow for certificates *.cer
		FileFilter cerFF = new FileFilter()
		{
			public boolean accept(File f)
			{
				if (f.isDirectory()) return true;
				return f.getName().endsWith(".cer");
			}

			public String getDescription()
			{
				return "Key Certificates *.cer";
			}
		};
		fc.addChoosableFileFilter(fc.getAcceptAllFileFilter());
		fc.addChoosableFileFilter(cerFF);
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setDialogTitle("Export Certificate");
		fc.setDialogType(JFileChooser.SAVE_DIALOG);
		fc.setFileView(new CertificateFileView());

		// alias is in standard column 0 - export is only enabled with exactly one row selected.
		ListSelectionModel tableSM = table.getSelectionModel();
		// The minimum index is the single selected row, because Export is enabled only when
		// selectedCount is 1.
		String alias = (String)table.getModel().getValueAt(tableSM.getMinSelectionIndex(), 0);
		try
		{
			// default to <alias>.cer in the directory we are in
			fc.setSelectedFile(new File(new File(alias + ".cer").getCanonicalPath()));
		}
		catch (IOException ex)
		{
		}

		if (fc.showDialog(this, "Export") == JFileChooser.APPROVE_OPTION)
		{
			try
			{
				try
				{
					FileOutputStream os = new FileOutputStream(fc.getSelectedFile());
					try
					{
						os.write(ks.getCertificate(alias).getEncoded());
						statusText = "Key \"" + alias + "\" exported successfully.";
					}
					finally
					{
						os.close();
					}
				}
				catch (Exception e)
				{
					statusText = "Export failed - " + e;
					// Rethrown only so the trace is printed below. statusText already holds the
					// message that gets shown.
					throw (e);
				}
			}
			catch (CertificateEncodingException ex)
			{
				ex.printStackTrace();
			}
			catch (FileNotFoundException ex)
			{
				ex.printStackTrace();
			}
			catch (KeyStoreException ex)
			{
				ex.printStackTrace();
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		else
			statusText = "Export action cancelled.";

		// ks is unchanged, so only the status text is updated and the table is not reloaded.
		textBox.setText(statusText);
	}

	private void doNewKeyAction(ActionEvent event)
	{
		// Opens NewKeyDialog 30 pixels left of and below the source, falling back to this dialog
		// when the source is not showing.
		Component src = (Component)event.getSource();
		if (!src.isShowing()) src = this;
		Point desiredLoc = src.getLocationOnScreen();
		desiredLoc.translate(-30, 30);

		NewKeyDialog dlg = new NewKeyDialog(this, desiredLoc);
		dlg.setVisible(true);
	}

	// *****************  Drag-n-Drop Support **********************

	// Current simplification assumes that all selected items get transferred, so no targeted
	// mouse location is needed to finish drop operations.

	private KeyTransfer makeTransfer()
	{

		// Collects each selected row's alias and certificate for a drag or copy. A private-key
		// entry contributes only its certificate, never the key, and a row whose lookup fails is
		// left out. The 10 is only the map's starting capacity.
		ListSelectionModel tableSM = table.getSelectionModel();
		KeyList kl = new KeyList(10);
		for (int row = 0; row < table.getRowCount(); row++)
			if (tableSM.isSelectedIndex(row))
			{
				String alias = (String)table.getModel().getValueAt(row, 0);
				try
				{
					kl.addCertificate(alias, ks.getCertificate(alias));
				}
				catch (KeyStoreException ex)
				{
					ex.printStackTrace();
				}
			}
		return new KeyTransfer(kl);
	}

	/**
	 * Stores cert under alias as a trusted-certificate entry, asking first before replacing an
	 * existing alias. Returns true only when the entry was written.
	 */
	public boolean checkAndAddKey(String alias, Certificate cert)
	{
		// check for duplicate import - offer to overwrite it...
		boolean doImport = true;
		try
		{
			if (ks.containsAlias(alias))
			{
				if (JOptionPane.showConfirmDialog(null,
					"<html>Alias \"" + alias + "\"already exists in this " + storeType + " Store.<br>Do you wish to overwrite the existing entry?",
					"Confirm Key Overwrite",
					JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
					ks.deleteEntry(alias);
				else
					doImport = false;
			}
			if (doImport)
			{
				ks.setCertificateEntry(alias, cert);
				// Set here, so every caller sees changesPending true after a true return.
				changesPending = true;
			}
		}
		catch (KeyStoreException ex)
		{
			doImport = false;
			ex.printStackTrace();
		}
		return doImport;
	}

	/**
	 * Adds each carried alias through checkAndAddKey, with the same overwrite prompt, and reloads
	 * once. For example, three certificates with one overwrite declined reload with "2
	 * certificates imported."; if none are added it returns false and leaves the table as it was.
	 */
	public boolean receiveTransfer(KeyList kl)
	{
		int count = 0;

		// get the map and iterate it.
		Map<String, Certificate> map = kl.getMap();
		for (String alias : map.keySet())
		{
			if (checkAndAddKey(alias, map.get(alias)))
			{
				changesPending = true;
				count++;
			}
		}
		if (count > 0)
		{
			reloadTable(count + " certificates imported.");
			return true;
		}
		else
			return false;
	}

	/**
	 * Sets a named store's file without reading it, so call initialLoadKeyStore afterwards. The
	 * canonical path is used only for an existing file; otherwise the path is shown as given.
	 */
	public void setKeyStoreFile(File file)
	{
		ksFile = file;

		try
		{
			if (ksFile.exists())
				ksFilePath = ksFile.getCanonicalPath();
			else
				ksFilePath = ksFile.getPath();
		}
		catch (IOException ex)
		{
			ksFilePath = ksFile.getPath();
		}
		keyStoreBorder.setTitle(ksFilePath);
	}

	// for named key stores, get the filename, then load it.
	public String initialOpenKeyStore()
	{
		JFileChooser fc = new JFileChooser();
		// allow for Trust stores *.jks
		FileFilter jksFF = new FileFilter()
		{
			public boolean accept(File f)
			{
				if (f.isDirectory()) return true;
				return f.getName().endsWith(".jks");
			}

			public String getDescription()
			{
				return "Key, or Trust stores  *.jks";
			}
		};
		fc.addChoosableFileFilter(fc.getAcceptAllFileFilter());
		fc.addChoosableFileFilter(jksFF);
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setDialogTitle("Open Key or Trust Store");
		fc.setDialogType(JFileChooser.OPEN_DIALOG);
		fc.setFileView(new CertificateFileView());

		try
		{
			// start looking in directory we are in
			fc.setCurrentDirectory(new File(new File(".").getCanonicalPath()));
		}
		catch (IOException ex)
		{
		}

		// On cancel this returns null, the same as a successful load, and leaves ks as it was.
		if (fc.showDialog(this, "Open") == JFileChooser.APPROVE_OPTION)
		{
			ksFile = fc.getSelectedFile();
			return initialLoadKeyStore();
		}
		return null;
	}

	/**
	 * Reads the store for storeType into ks and shows it, returning null on success or a "Failed
	 * to load" message. Discard also uses it to reload. A store whose file is missing is reported
	 * as one that will be created on the first save.
	 */
	public String initialLoadKeyStore()
	{
		try
		{
			boolean bFileExists = false;
			switch (storeType)
			{
				case DEFAULT_TRUST_STORE:
					ks = SecureConnection.readDefaultTrustStore();
					bFileExists = SecureConnection.defaultTrustStoreExists();
					break;
				case DEFAULT_KEY_STORE:
					ks = SecureConnection.readDefaultKeyStore();
					bFileExists = SecureConnection.defaultKeyStoreExists();
					break;
				case NAMED_KEY_STORE:
					ks = SecureConnection.readKeyStore(ksFile); // caution - ksFile may be null if none opened yet
					// With no file chosen, the border is retitled as a new store. bFileExists
					// stays false, so the status says the store will be created on save.
					if (ksFile != null)
						bFileExists = ksFile.exists();
					else
					{
						ksFilePath = "New Key or Trust Store";
						keyStoreBorder.setTitle(ksFilePath);
					}
					break;
			}
			String statusText;
			// For example, an existing default trust store with two entries gives "Default Trust
			// Store loaded." followed by "There are 2 entries in the Trust Store."
			if (bFileExists)
			{
				statusText = ksFilePath + " loaded.\n";
				statusText += countKeyStoreEntries();
			}
			else
			{
				statusText =
					"The " + storeType + " Store does not exist.  It will be created the first time the " + storeType + " Store is saved.";
			}
			reloadTable(statusText);
			return null;
		}
		catch (Exception ex)
		{
			// The table is not reloaded on failure, so it keeps its earlier rows.
			return "Failed to load " + storeType + " Store " + ex;
		}
	}

	/**
	 * Builds the count sentence in singular or plural, for example 1 gives "There is one entry in
	 * the Key Store." and 0 gives "There are no entries in the Key Store."
	 */
	private String countKeyStoreEntries() throws KeyStoreException
	{
		int numEntries = ks.size();
		String statusText;
		if (numEntries == 0)
			statusText = "There are no entries";
		else if (numEntries == 1)
			statusText = "There is one entry";
		else
			statusText = "There are " + numEntries + " entries";
		statusText += (" in the " + storeType + " Store.");

		return statusText;
	}

	/**
	 * Prints each entry's kind and its certificate or key to standard output, reading entries with
	 * the shared password.
	 */
	private void printKeyStoreEntries()
	{
		try
		{
			for (Enumeration<String> aliases = ks.aliases(); aliases.hasMoreElements();)
			{
				String alias = aliases.nextElement();
				KeyStore.Entry entry = ks.getEntry(alias, new KeyStore.PasswordProtection(SecureConnection.getPassword()));
				if (entry instanceof KeyStore.PrivateKeyEntry)
					System.out.println("Entry \"" + alias + "\" is a Private Key Entry: " + entry);
				else if (entry instanceof KeyStore.SecretKeyEntry)
					System.out.println("Entry \"" + alias + "\" is a Secret Key Entry: " + entry);
				else if (entry instanceof KeyStore.TrustedCertificateEntry)
					System.out.println("Entry \"" + alias + "\" is a Trusted Certificate Entry: " + entry);

				if (ks.isCertificateEntry(alias))
				{
					Certificate cert = ks.getCertificate(alias);
					System.out.println("  Certificate = " + cert.toString());
				}
				if (ks.isKeyEntry(alias))
				{
					Key key = ks.getKey(alias, SecureConnection.getPassword());
					System.out.println("  Key = " + key.toString());
				}
			}
		}
		catch (NoSuchAlgorithmException ex)
		{
			System.err.println("printKeyStoreEntries - " + ex);
			ex.printStackTrace();
		}
		catch (KeyStoreException ex)
		{
			System.err.println("printKeyStoreEntries - " + ex);
			ex.printStackTrace();
		}
		catch (UnrecoverableKeyException ex)
		{
			System.err.println("printKeyStoreEntries - " + ex);
			ex.printStackTrace();
		}
		catch (UnrecoverableEntryException ex)
		{
			System.err.println("printKeyStoreEntries - " + ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Turns ks into table rows: one row per alias, holding the alias, the entry type text and the
	 * subject's X.500 name. The array is sized from ks.size() before the aliases are enumerated,
	 * and i counts rows in enumeration order. A key entry that is neither private nor secret keeps
	 * the "?uknown!" text with an empty name.
	 */
	private Object[][] getKeyStoreData()
	{
		Object[][] entries = null;
		int i = -1;
		try
		{
			entries = new Object[ks.size()][3];
			for (Enumeration<String> aliases = ks.aliases(); aliases.hasMoreElements();)
			{
				i++;
				String alias = aliases.nextElement();
				String type = "?uknown!";
				String dn = "";

				if (ks.isKeyEntry(alias))
				{
					// Key entries are read with the shared password used when they are stored.
					KeyStore.Entry entry = ks.getEntry(alias, new KeyStore.PasswordProtection(SecureConnection.getPassword()));
					if (entry instanceof KeyStore.PrivateKeyEntry)
					{
						type = "Private Key";
						KeyStore.PrivateKeyEntry ent = (KeyStore.PrivateKeyEntry)entry;
						ent.getPrivateKey();
						Certificate c = ent.getCertificate();
						if (c instanceof X509Certificate)
						{
							X509Certificate xc = (X509Certificate)c;

							xc.getSubjectDN();
							X500Principal xp = xc.getSubjectX500Principal();
							// getName gives the RFC 2253 form, for example "CN=test,O=Example".
							dn = xp.getName();
						}
					}
					else if (entry instanceof KeyStore.SecretKeyEntry)
					{
						type = "Secret Key";
						KeyStore.SecretKeyEntry ent = (KeyStore.SecretKeyEntry)entry;
						ent.getSecretKey();
					}
				}
				else if (ks.isCertificateEntry(alias))
				{
					// Trusted-certificate entries carry no password, so protection is null.
					KeyStore.Entry entry = ks.getEntry(alias, null);
					if (entry instanceof KeyStore.TrustedCertificateEntry)
					{
						type = "Trusted Certificate";
						KeyStore.TrustedCertificateEntry ent = (KeyStore.TrustedCertificateEntry)entry;
						Certificate c = ent.getTrustedCertificate();
						if (c instanceof X509Certificate)
						{
							X509Certificate xc = (X509Certificate)c;

							xc.getSubjectDN();
							X500Principal xp = xc.getSubjectX500Principal();
							dn = xp.getName();
						}
					}
				}
				entries[i][0] = alias;
				entries[i][1] = type;
				entries[i][2] = dn;
			}
		}
		catch (NoSuchAlgorithmException ex)
		{
			System.err.println("printKeyStoreEntries - " + ex);
			ex.printStackTrace();
		}
		catch (KeyStoreException ex)
		{
			System.err.println("printKeyStoreEntries - " + ex);
			ex.printStackTrace();
		}
		catch (UnrecoverableEntryException ex)
		{
			System.err.println("printKeyStoreEntries - " + ex);
			ex.printStackTrace();
		}
		return entries;
	}


	// ***************** Inner classes for drag-n-drop **************

	private class KeyList
	{
		/**
		 * Maps alias to certificate. Being a HashMap, its iteration order, and so the order of
		 * imports, text and files built from it, need not match the table order.
		 */
		private Map<String, Certificate> map;

		public KeyList(int numEntries)
		{
			map = new HashMap<String, Certificate>(numEntries);
		}

		public void addCertificate(String alias, Certificate cert)
		{
			map.put(alias, cert);
		}

		public Map<String, Certificate> getMap()
		{
			return map;
		}
	}

	/**
	 * Offers one KeyList in three flavors: the object itself, readable text, or a list of
	 * temporary .cer files.
	 */
	private class KeyTransfer implements Transferable
	{
		private KeyList keyList;
		/**
		 * Temporary files made on the first file-list request. Later requests reuse them, and
		 * exportDone deletes them.
		 */
		private List<File> fileList;

		public KeyTransfer(KeyList kl)
		{
			keyList = kl;
		}

		@Override
		public DataFlavor[] getTransferDataFlavors()
		{
			return new DataFlavor[] { keyListFlavor, DataFlavor.stringFlavor, DataFlavor.javaFileListFlavor };
		}

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor)
		{
			return flavor.equals(keyListFlavor) || flavor.equals(DataFlavor.stringFlavor) || flavor.equals(DataFlavor.javaFileListFlavor);
		}

		@Override
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
		{
			if (flavor.equals(keyListFlavor))
			{
				return keyList;
			}

			if (flavor.equals(DataFlavor.stringFlavor))
			{
				// Each certificate becomes a banner line with its alias, followed by the
				// certificate's toString.
				StringBuilder str = new StringBuilder(2000);
				Map<String, Certificate> map = keyList.getMap();
				for (String alias : map.keySet())
				{
					str.append("================  ");
					str.append(alias);
					str.append("  ================\n");
					str.append(map.get(alias));
					str.append('\n');
				}
				return str.toString();
			}

			if (flavor.equals(DataFlavor.javaFileListFlavor))
			{
				// reuse the temporary files if they were already created.
				if (fileList != null) return fileList;

				// need to create temporary files for this.
				String tempDir = System.getProperty("java.io.tmpdir");
				System.out.println("KeyList.getTransferData " + hashCode() + " - Export files, tempDir = " + tempDir);

				Map<String, Certificate> map = keyList.getMap();
				fileList = new LinkedList<File>();
				for (String alias : map.keySet())
				{
					try
					{
						// Named "<alias>.cer" in the system temp directory, and an existing file
						// of that name is overwritten.
						File tempFile = new File(tempDir, alias + ".cer");
						FileOutputStream os = new FileOutputStream(tempFile);
						try
						{
							os.write(map.get(alias).getEncoded());
						}
						finally
						{
							os.close();
						}
						System.out.println("  TempFile created: " + tempFile.getCanonicalPath());
						fileList.add(tempFile);
					}
					catch (Exception e)
					{
						// A failed file is skipped, so only files that were written completely are
						// added to the list.
						e.printStackTrace();
					}
				}
				return fileList;
			}
			throw new UnsupportedFlavorException(flavor);
		}

		/**
		 * Deletes the temporary files once the drag ends; a later file-list request would make
		 * them again.
		 */
		public void exportDone()
		{
			if (fileList == null) return;
			for (File file : fileList)
				file.delete();
			fileList = null;
		}
	}

	/**
	 * Copy-only handler. It exports through makeTransfer and imports either KeyList objects or
	 * dropped files into dialog.
	 */
	private class KeyTransferHandler extends TransferHandler
	{
		public KeyStoreDialog dialog;

		@Override
		public int getSourceActions(JComponent c)
		{
			return TransferHandler.COPY;
		}

		public KeyTransferHandler(KeyStoreDialog dlg)
		{
			dialog = dlg;
		}

		@Override
		protected Transferable createTransferable(JComponent c)
		{
			return dialog.makeTransfer();
		}

		@Override
		public boolean importData(JComponent c, Transferable t)
		{
			// Flavors are tried in the order the Transferable lists them, and the first recognised
			// one decides. From a KeyTransfer the KeyList flavor comes first, so its files are
			// never made for a drop onto one of these dialogs.
			for (DataFlavor flavor : t.getTransferDataFlavors())
			{
				// KeyList flavor
				if (flavor.equals(keyListFlavor))
				{
					try
					{
						return dialog.receiveTransfer((KeyList)t.getTransferData(keyListFlavor));
					}
					catch (UnsupportedFlavorException ex)
					{
						ex.printStackTrace();
					}
					catch (IOException ex)
					{
						ex.printStackTrace();
					}
					return false;
				}

				// file list flavor: import each file.
				if (flavor.equals(DataFlavor.javaFileListFlavor))
				{
					try
					{
						String statusText = "";
						// Alias dialogs for dropped files open near this dialog, offset the same
						// way as for the Import button.
						Point desiredLoc = dialog.getLocationOnScreen();
						desiredLoc.translate(-30, 30);

						List<File> fileList = (List<File>)t.getTransferData(DataFlavor.javaFileListFlavor);
						for (File file : fileList)
						{
							if (statusText.length() > 0) statusText += '\n';
							statusText += dialog.importFromFile(file, desiredLoc);
						}
						dialog.reloadTable(statusText);
						// Returns true whatever each file's outcome, since each failure is already
						// in the status text.
						return true;
					}
					catch (UnsupportedFlavorException ex)
					{
						ex.printStackTrace();
					}
					catch (IOException ex)
					{
						ex.printStackTrace();
					}
					return false;
				}
			}

			return false;
		}

		@Override
		public boolean canImport(JComponent c, DataFlavor[] flavors)
		{
			// Accepts a drop when either a KeyList or a file list is offered; plain text alone is
			// not accepted.
			for (DataFlavor flavor : flavors)
			{
				// KeyList flavor
				if (flavor.equals(keyListFlavor)) return true;
				
				// file list flavor
				if (flavor.equals(DataFlavor.javaFileListFlavor)) return true;
			}
			return false;
		}

		@Override
		protected void exportDone(JComponent source, Transferable data, int action)
		{
			// delete any temporary files created for the transfer
			if (data instanceof KeyTransfer)
				((KeyTransfer)data).exportDone();
		}

		@Override
		public Icon getVisualRepresentation(Transferable t)
		{
			return new AM_ImageIcon(AvailManImages.ADD_RAISED_SMALL);
		}
	}

	// custom file view for the file chooser.
	private class CertificateFileView extends FileView
	{
		/**
		 * Returning null for name, description and traversability leaves those to the chooser's
		 * default view.
		 */
		public String getName(File f)
		{
			return null;
		}

		public String getDescription(File f)
		{
			return null;
		}

		public Boolean isTraversable(File f)
		{
			return null;
		}

		/**
		 * Only regular files ending in .cer or .jks get custom type text. Everything else falls
		 * back to the default.
		 */
		public String getTypeDescription(File f)
		{
			String type = null;

			if (!f.isDirectory())
			{
				if (f.getName().endsWith(".cer"))
					type = "Security Certificate";
				else if (f.getName().endsWith(".jks"))
					type = "JCE Key Store";
			}
			return type;
		}

		/**
		 * Gives the same two suffixes the shared icons; other files keep the default icon.
		 */
		public Icon getIcon(File f)
		{
			Icon icon = null;

			if (!f.isDirectory())
			{
				if (f.getName().endsWith(".cer"))
					icon = certificateIcon;
				else if (f.getName().endsWith(".jks"))
					icon = keystoreIcon;
			}
			return icon;
		}
	}

}
