/*
 * Builds the modal startup dialog in which the user picks the network adapters and data-server
 * sockets to use for the session. The constructor loads saved entries from the XML connections
 * file, falling back to the INI file, then merges in the detected LAN devices. It then builds one
 * check-box row per entry, plus an editable server/port row backed by newSocketEntry. Check-box,
 * mouse and add/remove listeners keep the shared entries list and the panel rows in step, and
 * enableButtons recomputes which actions are enabled after each change. Trust and key store
 * dialogs run non-modal, and OK and Exit stay disabled while any of them is open. After disposal,
 * exitRequested and getSelectedConnections report the outcome, and writeIniFile or writeXMLFile
 * persist the list.
 */
package com.evnolia.am.analyzer.gui.startup;

import com.evnolia.am.analyzer.AnalyzerParameters;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.content.stub.ConnectionInfo;
import com.evnolia.am.lib.gui.AvailManImages;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.custom.AM_DoubleIcon;
import com.evnolia.am.lib.gui.jacket.AM_AbstractAction;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JCheckBox;
import com.evnolia.am.lib.gui.jacket.AM_JDialog;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.io.channel.LanDevice;
import com.evnolia.am.lib.util.StatusLogger;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.MouseInputAdapter;

/**
 * Select network adapters (as appropriate) - required at startup.
 */
public class LanAdapterDialog extends AM_JDialog
{
	// reads AM$Connections.xml (if exists), else reads AM$Connections.ini
	private static final String sIniFileName = "AM$Connections.ini";
	private static final String sXMLFileName = "AM$Connections.xml";
	private static final String sDefaultServer = "localhost";
	private static final String sDefaultPort = "9819";
	/**
	 * These three are client-property keys. sDefaultText holds a text field's default value.
	 * sAssocConnInfo links a check box to its ConnectionInfo. sAssocCheckBox links a field, label
	 * or icon to its row's check box, and the shared listeners find their row through these.
	 */
	private static final String sDefaultText = "Default Text";
	private static final String sAssocConnInfo = "Associated ConnectionInfo";
	private static final String sAssocCheckBox = "Associated CheckBox";
	private static final AM_ImageIcon deleteIcon = new AM_ImageIcon(AvailManImages.DELETE_RAISED_SMALL);
	private static final AM_ImageIcon addIcon = new AM_ImageIcon(AvailManImages.ADD_RAISED_SMALL);

	/**
	 * OK only copies the typed server and port into newSocketEntry and closes; the selections stay
	 * in entries for getSelectedConnections to collect.
	 */
	private Action okAction = new AM_AbstractAction("OK", "Accept the selected connections for this session.", KeyEvent.VK_O) {
		public void actionPerformed(ActionEvent e) {
			doOKaction();
		}
	};
	/**
	 * The flag is set before dispose so that exitRequested can tell Exit apart from OK.
	 */
	private Action exitAction = new AM_AbstractAction("Exit", "Terminate this Availability Manager session now.", KeyEvent.VK_X) {
		public void actionPerformed(ActionEvent e) {
			bExitRequested = true;
			dispose();
		}
	};
	private Action truststoreAction = new AM_AbstractAction("Trust Store...", "Manage SSL certificates for Availability Manager Analyzer", KeyEvent.VK_T) {
		public void actionPerformed(ActionEvent e) {
			doTrustStoreDlg(e);
		}
	};
	private Action keystoreAction = new AM_AbstractAction("Key Store...", "Manage SSL certificates for Availability Manager Server", KeyEvent.VK_K) {
		public void actionPerformed(ActionEvent e) {
			doKeyStoreDlg(e);
		}
	};
	private Action newAction = new AM_AbstractAction("New Trust or Key Store...", "Create a new Trust or Key Store.", KeyEvent.VK_N) {
		public void actionPerformed(ActionEvent e) {
			doNewKeyStoreAction();
		}
	};
	private Action openAction = new AM_AbstractAction("Open Trust or Key Store...", "Open an additional Trust or Key Store by name.", KeyEvent.VK_K) {
		public void actionPerformed(ActionEvent e) {
			doOpenKeyStoreAction();
		}
	};
	/**
	 * Set only by the Exit action; it stays false after OK or after closing the window with its
	 * close box.
	 */
	private boolean bExitRequested;
	private AM_JTextField server = new AM_JTextField();
	private AM_JTextField port = new AM_JTextField();
	private AM_JButton[] buttons = {
			new AM_JButton(okAction),
			new AM_JButton(exitAction),
			new AM_JButton(truststoreAction)
	};
	private AM_JMenuBar menuBar = new AM_JMenuBar();
	private AM_JMenu serverMenu = new AM_JMenu("Server");
	private AM_JMenu analyzerMenu = new AM_JMenu("Analyzer");
	private AM_JMenu keystoreMenu = new AM_JMenu("Key Stores");
	private AM_JMenu helpMenu = new AM_JMenu("Help");
	private AM_JPanel mainPanel = new AM_JPanel();
	private AM_JScrollPane scrollPane;
	/**
	 * Holds one ConnectionInfo per row, including newSocketEntry. Every listener and the
	 * persistence methods work on this same list.
	 */
	private ArrayList<ConnectionInfo> entries = new ArrayList<ConnectionInfo>(10);
	/**
	 * The entry behind the editable server/port row. Its server and port are taken from the text
	 * fields only in updateNewServerInfo, so until then it holds the defaults.
	 */
	private ConnectionInfo newSocketEntry;
	private ItemListener checkBoxItemListener;
	private MouseListener buttonXListener;
	private KeyStoreDialog trustStoreDlg;
	private KeyStoreDialog keyStoreDlg;
	/**
	 * Counts the open named-store dialogs. It is a counter rather than a reference because several
	 * of them may be open at once.
	 */
	private int openOtherDlgs;
	private int panelNum;

	//--------------------------------------------------------------------
	public boolean exitRequested()
	{
		return bExitRequested;
	}

	/**
	 *
	 * @return the number of selectable (server/adapter/device) connection entries
	 */
	public int getNumSelections()
	{
		// Counts every entry, selected or not, including the new-server entry.
		return entries.size();
	}

	//--------------------------------------------------------------------
	public void setSelected(int i, boolean b)
	{
		// The index follows the order of entries; an index outside 0 to size-1 throws
		// IndexOutOfBoundsException.
		entries.get(i).setSelected(b);
	}

	//--------------------------------------------------------------------
	/**
	 * @return stored reference to TrustStore dialog if open else NULL
	 */
	public KeyStoreDialog getTrustStoreDialog()
	{
		return trustStoreDlg;
	}

	//--------------------------------------------------------------------
	public LanAdapterDialog(Frame aOwner,ArrayList<LanDevice> devices)
	{
		super(aOwner,"Network Connection", true);

		// try to read in XML file first. If it doesn't succeed, then read the legacy INI file
		if (!this.readXMLFile())
			this.readIniFile();
		// Runs after loading so that saved adapter entries can be matched to the present devices
		// before any rows are built.
		processDevices(devices);

		Container content = getContentPane();

		createMenus(); // set up menubar
		content.setLayout(new BorderLayout(0, 0));

		mainPanel.setLayout(new AM_BoxLayout(mainPanel, AM_BoxLayout.Y_AXIS));

		AvailManInfoObj amInfo = AnalyzerSession.getSession().getAvailManInfoObj();
		String name = " " + amInfo.getFullName() + " ";
		AM_ImageIcon amIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(0).
			getScaledInstance(35, 30, java.awt.Image.SCALE_DEFAULT));
		// the title label only supplies the font for the border title
		AM_JLabel label = new AM_JLabel("  " + name, amIcon, SwingConstants.LEFT);
		Font titleFont = label.getFont();
		// Enlarges the font by half; for example, a 12 point font becomes 18 point. It is later
		// passed to the scroll pane's titled border.
		titleFont = titleFont.deriveFont(titleFont.getSize2D() * 1.5f);
		label.setFont(titleFont);

		label = new AM_JLabel("  Please select network adapters and/or Data Server to use for this session",
			SwingConstants.LEFT);
		mainPanel.add(label);
		mainPanel.add(AM_Box.createVerticalStrut(6));

		// Shared by every row's check box. It writes the check state into the linked
		// ConnectionInfo and recomputes the buttons, so OK becomes enabled once any entry is
		// selected.
		checkBoxItemListener = new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				final AM_JCheckBox cb = (AM_JCheckBox) e.getSource();
				ConnectionInfo info = (ConnectionInfo) cb.getClientProperty(sAssocConnInfo);
				if (info == null)
					return; // shouldn't happen
				info.setSelected(e.getStateChange() == ItemEvent.SELECTED);
				enableButtons();
			}
		};

		// When a field still shows its default value, all of its text is selected on focus, so
		// typing replaces "localhost" or "9819" instead of appending to it.
		FocusListener focusListener = new FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				AM_JTextField field = (AM_JTextField) e.getSource();
				if (field.getClientProperty(sDefaultText).equals(field.getText()))
					field.selectAll();
			}
		};

		// Pressing in the server field, the Port label or the port field ticks the new-server
		// check box. That change fires checkBoxItemListener, which marks newSocketEntry as
		// selected.
		MouseListener mouseListener = new MouseInputAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				JComponent c = (JComponent) e.getSource();
				AM_JCheckBox cb = (AM_JCheckBox) c.getClientProperty(sAssocCheckBox);
				if (cb == null)
					return; // shouldn't happen
				cb.setChecked(true);
			}
		};

		// Handles the delete icon that makeCheckBoxPanel adds to socket rows.
		buttonXListener = new MouseInputAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// Without SHIFT, a Yes/No confirmation is shown. Any result other than Yes (0),
				// including closing the prompt, leaves the row in place.
				if ((e.getModifiers() & MouseEvent.SHIFT_MASK) != MouseEvent.SHIFT_MASK)
				{
					if ( JOptionPane.showConfirmDialog(null, "<html><font size=+0>" +
						"Are you sure you want to remove this server address?</font>" +
						"<br><center><font size=-2><i>Tip: Hold the SHIFT key down to suppress this message</i>",
						"Confirm Server Address Deletion", JOptionPane.YES_NO_OPTION) != 0)
					{
						return;
					}
				}
				// following accessible only if user hit "YES" above or
				// is deleting w/ shift-click...
				JComponent c = (JComponent) e.getSource();
				AM_JCheckBox cb = (AM_JCheckBox) c.getClientProperty(sAssocCheckBox);
				if (cb == null)
					return; // shouldn't happen
				ConnectionInfo info = (ConnectionInfo) cb.getClientProperty(sAssocConnInfo);
				if (info == null)
					return; // shouldn't happen
				// The icon's parent is the row panel built by makeCheckBoxPanel, so removing it
				// drops the whole row. The entry is also removed from entries so it is no longer
				// counted or saved.
				Container parent = c.getParent();
				entries.remove(info);
				mainPanel.remove(parent);
				scrollPane.validate();
				enableButtons();
			}
		};

		// Handles the add icon, which turns the typed server into a permanent row and starts a
		// fresh blank entry.
		MouseListener buttonYListener = new MouseInputAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				JComponent c = (JComponent) e.getSource();
				AM_JCheckBox cb = (AM_JCheckBox) c.getClientProperty(sAssocCheckBox);
				if (cb == null)
					return; // shouldn't happen
				Container parent = c.getParent();
				// The fields are copied into newSocketEntry first, so the new row shows the typed
				// values rather than the defaults.
				updateNewServerInfo();

				AM_JPanel newPanel = makeCheckBoxPanel(newSocketEntry);
				// The panel's last two components are the new-server row and the vertical glue, so
				// inserting at count - 2 places the new row just above the entry row. For example,
				// with three saved rows the panel holds label, strut, three rows, entry row and
				// glue, a count of 7, so the new row goes in at index 5.
				mainPanel.add(newPanel, mainPanel.getComponentCount() - 2);

				scrollPane.validate();

				// reset the widgets
				newSocketEntry = new ConnectionInfo(sDefaultServer, sDefaultPort, false);
				entries.add(newSocketEntry);
				// The check box is rebound before setSelected(false), so the item event that
				// follows clears the fresh entry, not the one just added as a row.
				cb.putClientProperty(sAssocConnInfo, newSocketEntry);
				cb.setSelected(false);
				server.setText((String)server.getClientProperty(sDefaultText));
				port.setText((String)port.getClientProperty(sDefaultText));
				enableButtons();
			}
		};

		// Rows are built for the loaded entries before newSocketEntry is appended, so the
		// new-server entry gets only the special editable row.
		for (Iterator<ConnectionInfo> iter = entries.iterator(); iter.hasNext();)
		{
			ConnectionInfo info = iter.next();
			AM_JPanel item = makeCheckBoxPanel(info);
			mainPanel.add(item);
		}

		// Now add the row for entering a new server
		newSocketEntry = new ConnectionInfo(sDefaultServer, sDefaultPort, false);
		entries.add(newSocketEntry); // will be filled in by the user

		// The double icon pairs the standard check-box icon with the entry's own icon.
		final AM_JCheckBox checkBox = new AM_JCheckBox("Server: ",
			new AM_DoubleIcon(UIManager.getIcon("CheckBox.icon"), newSocketEntry.getIcon()),
			newSocketEntry.isSelected());
		checkBox.putClientProperty(sAssocConnInfo, newSocketEntry);
		checkBox.addItemListener(checkBoxItemListener);

		server.setPreferredSize(new Dimension(250, 20));
		server.setMaximumSize(new Dimension(5000, 20));
		server.setText(sDefaultServer);
		server.setToolTipText("Enter IP or WINS address of server (examples: server1.example, 203.0.113.156, myserver)");
		server.putClientProperty(sDefaultText, sDefaultServer); // for focusListener
		server.putClientProperty(sAssocCheckBox, checkBox); // for mouseListener, buttonYListener
		server.addMouseListener(mouseListener);
		server.addFocusListener(focusListener);

		label = new AM_JLabel("  Port: ");
		label.putClientProperty(sAssocCheckBox, checkBox);
		label.addMouseListener(mouseListener);

		port.setPreferredSize(new Dimension(60, 20));
		port.setMaximumSize(new Dimension(60, 20));
		port.setText(sDefaultPort);
		port.setToolTipText("Enter port number for server (example: 9819)");
		port.putClientProperty(sDefaultText, sDefaultPort); // for focusListener
		port.putClientProperty(sAssocCheckBox, checkBox); // for mouseListener, buttonYListener
		port.addMouseListener(mouseListener);
		port.addFocusListener(focusListener);

		AM_JLabel buttonY = new AM_JLabel(addIcon);
		buttonY.setToolTipText("add to list");
		buttonY.putClientProperty(sAssocCheckBox, checkBox); // for mouseListener, buttonYListener
		buttonY.addMouseListener(buttonYListener);
		buttonY.setPreferredSize(new Dimension(40, 18));

		// The row holds check box, server field, Port label, port field, glue and the add icon, in
		// that order.
		AM_JPanel item = new AM_JPanel(0, 0); // no insets
		item.setLayout(new AM_BoxLayout(item, AM_BoxLayout.X_AXIS));
		item.setBorder(null);
		item.setAlignmentX(0);
		item.add(checkBox);
		item.add(server);
		item.add(label);
		item.add(port);
		item.add(AM_Box.createHorizontalGlue());
		item.add(buttonY);
		mainPanel.add(item);

		// This glue must remain the panel's last component, because buttonYListener inserts new
		// rows at count - 2.
		mainPanel.add(AM_Box.createVerticalGlue());

		// make the panel scrollable
		scrollPane = new AM_JScrollPane(mainPanel);
		scrollPane.setBorder(AM_BorderFactory.createCompoundBorder(
			AM_BorderFactory.createEmptyBorder(8, 8, 0, 8),
			AM_BorderFactory.createTitledBorder(AM_BorderFactory.createRaisedBevelBorder(), name,
			TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION,
			titleFont)));
		scrollPane.setPreferredSize(new Dimension(550, 254)); // try to get 4 entries
		content.add(scrollPane, BorderLayout.CENTER);

		//Add buttons
		AM_JPanel buttonPanel = new AM_JPanel(new FlowLayout());
		homogenizeButtonSizes(buttons);
		for (int i = 0; i < buttons.length; i++)
			buttonPanel.add(buttons[i]);
		content.add(buttonPanel, BorderLayout.SOUTH);
		// Enter triggers OK while OK is enabled.
		getRootPane().setDefaultButton(buttons[0]);

		//Set dialog characteristics
		pack();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension mySize = getSize();
		// x centres the dialog horizontally. y puts its bottom edge 220 pixels above the screen
		// centre, clamped at 0. For example, a 1080-pixel-high screen and a 300-pixel-high dialog
		// give 540 - 300 - 220 = 20.
		int x = screenSize.width / 2 - mySize.width / 2;
		int y = screenSize.height / 2 - mySize.height - 220; // placed higher than a centered dialog
		if (y < 0)
			y = 0;
		setLocation(x, y);
		// Closing with the window frame disposes the dialog without setting bExitRequested, so it
		// looks like OK to exitRequested. updateNewServerInfo is skipped, however.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		enableButtons();
	}

	/**
	 * The same Action objects serve the buttons and several menu items, so enabling or disabling
	 * an action affects all of its items at once.
	 */
	private void createMenus()
	{
		serverMenu.setMnemonic(KeyEvent.VK_S);
		serverMenu.add(new AM_BasicMenuItem(keystoreAction));
		analyzerMenu.setMnemonic(KeyEvent.VK_A);
		analyzerMenu.add(new AM_BasicMenuItem(truststoreAction));
		keystoreMenu.setMnemonic(KeyEvent.VK_K);
		keystoreMenu.add(new AM_BasicMenuItem(truststoreAction));
		keystoreMenu.add(new AM_BasicMenuItem(keystoreAction));
		keystoreMenu.add(new AM_BasicMenuItem(newAction));
		keystoreMenu.add(new AM_BasicMenuItem(openAction));
		helpMenu.setMnemonic(KeyEvent.VK_H);
		helpMenu.setEnabled(false);

		menuBar.add(serverMenu);
		menuBar.add(analyzerMenu);
		menuBar.add(keystoreMenu);
		menuBar.add(AM_Box.createHorizontalGlue()); // forced gap
		menuBar.add(helpMenu);
		setJMenuBar(menuBar);
	}

	private void enableButtons()
	{
		// OK needs at least one selected entry and no store dialog open. Exit needs only that no
		// store dialog is open. Each default-store action is disabled while its own dialog is
		// open, which allows one instance of each.
		okAction.setEnabled(getSelectedCount() > 0 && keyStoreDlg == null && trustStoreDlg == null && openOtherDlgs == 0);
		exitAction.setEnabled(keyStoreDlg == null && trustStoreDlg == null && openOtherDlgs == 0);
		truststoreAction.setEnabled(trustStoreDlg == null); // serial
		keystoreAction.setEnabled(keyStoreDlg == null); // serial
	}

	private void doOKaction()
	{
		// Copying the fields before dispose means the selections read afterwards include the typed
		// server and port.
		updateNewServerInfo();
		dispose();
	}

	/**
	 * Invoked by the Trust Store action
	 */
	private void doTrustStoreDlg(ActionEvent e)
	{
		Point desiredLoc = getLocationOnScreen(); // start with this...
		// Shifts right by half the width plus 3 and down by half the height. For example, a
		// 600x400 dialog at (100,100) places the store dialog at (403,300).
		desiredLoc.translate((getWidth() / 2) + 3, (getHeight() / 2)); // shift right, and down bit
		trustStoreDlg = new KeyStoreDialog(this, desiredLoc, KeyStoreDialog.Type.DEFAULT_TRUST_STORE);
		
		// A null result means success; otherwise the returned text is shown in the warning below.
		String statusText = trustStoreDlg.initialLoadKeyStore();
		if (statusText == null) // if no 'vital' problems loading store, go for it!
		{
			// trustStoreDlg is already set here, so this disables the trust-store action as well
			// as OK and Exit.
			enableButtons(); // serial window kills other buttons...
			// Non-modal, so setVisible returns at once, the close listener gets attached, and this
			// dialog stays usable.
			trustStoreDlg.setModal(false);
			trustStoreDlg.setVisible(true);
			trustStoreDlg.addWindowListener(new WindowAdapter()
			{
				public void windowClosed(WindowEvent e)
				{ // need to know when ks dlg gone
					// Clearing the reference and recomputing the buttons re-enables the
					// trust-store action, OK and Exit.
					trustStoreDlg = null; // allow further openings
					enableButtons();
				}
			});
		} else {
			// Buttons were not recomputed for this attempt, so clearing the reference restores the
			// previous state.
			trustStoreDlg = null; // allow further openings
			JOptionPane.showMessageDialog(null, // owner
				"<html><font size=+1>Ooops! Failed to intiate Trust Store operations.<br>" + // message
				"<tt><font size=+0>" + statusText,
				"Trust Store Failure", // title
				JOptionPane.WARNING_MESSAGE); // message type
		}
	}

	/**
	 * Invoked by the Key Store action
	 */
	private void doKeyStoreDlg(ActionEvent e)
	{
		Point desiredLoc = getLocationOnScreen(); // start with this...
		// Mirrors the trust store placement to the left. For example, a 600x400 dialog at
		// (100,100) gives (-203,300).
		desiredLoc.translate((-getWidth() / 2) - 3, (getHeight() / 2)); // shift left, and down bit
		keyStoreDlg = new KeyStoreDialog(this, desiredLoc, KeyStoreDialog.Type.DEFAULT_KEY_STORE);
		// A null result means success; otherwise the returned text is reported in the warning
		// below.
		String statusText = keyStoreDlg.initialLoadKeyStore();
		if (statusText == null) // if no 'vital' problems loading store, go for it!
		{
			// With keyStoreDlg set, this disables the key-store action, OK and Exit until the
			// dialog closes.
			enableButtons(); // serial window kills other buttons...
			keyStoreDlg.setModal(false);
			keyStoreDlg.setVisible(true);
			keyStoreDlg.addWindowListener(new WindowAdapter()
			{
				public void windowClosed(WindowEvent e)
				{ // need to know when ks dlg gone
					keyStoreDlg = null; // allow further openings
					enableButtons();
				}
			});
		} else {
			keyStoreDlg = null; // allow further openings
			JOptionPane.showMessageDialog(null, // owner
				"<html><font size=+1>Ooops! Failed to intiate Key Store operations.<br>" + // message
				"<tt><font size=+0>" + statusText,
				"Key Store Failure", // title
				JOptionPane.WARNING_MESSAGE); // message type
		}
	}

	/**
	 * Invoked by New Keystore item on Key Store menubar menu
	 */
	private void doNewKeyStoreAction()
	{
		Point desiredLoc = getLocationOnScreen(); // start with this...
		// Each named-store dialog is offset differently so that the default and named store
		// dialogs do not stack exactly.
		desiredLoc.translate((-getWidth() / 3) - 3, (getHeight() / 4)); // shift left, and less down bit
		KeyStoreDialog dlg = new KeyStoreDialog(this, desiredLoc, KeyStoreDialog.Type.NAMED_KEY_STORE);
		String statusText = dlg.initialLoadKeyStore();
		if (statusText == null) // if no 'vital' problems loading store, go for it!
		{
			// Any number of named-store dialogs may be open. Each adds one here, and its close
			// listener subtracts one and recomputes the buttons.
			openOtherDlgs++;
			dlg.setModal(false);
			dlg.setVisible(true);
			dlg.addWindowListener(new WindowAdapter()
			{
				public void windowClosed(WindowEvent e)
				{
					openOtherDlgs--;
					enableButtons();
				}
			});
		} else
			JOptionPane.showMessageDialog(null, // owner
				"<html><font size=+1>Ooops! Failed to intiate New Key Store operations.<br>" + // message
				"<tt><font size=+0>" + statusText,
				"New Key Store Failure", // title
				JOptionPane.WARNING_MESSAGE); // message type
	}

	/**
	 * Invoked by Open Keystore item on Key Store menubar menu
	 */
	private void doOpenKeyStoreAction()
	{
		Point desiredLoc = getLocationOnScreen(); // start with this...
		desiredLoc.translate((-getWidth() / 4) - 3, (getHeight() / 3)); // shift left, and more down bit
		KeyStoreDialog dlg = new KeyStoreDialog(this, desiredLoc, KeyStoreDialog.Type.NAMED_KEY_STORE);
		// Unlike the New action, this calls initialOpenKeyStore; a null result again means
		// success.
		String statusText = dlg.initialOpenKeyStore();
		if (statusText == null) // if no 'vital' problems loading store, go for it!
		{
			openOtherDlgs++;
			dlg.setModal(false);
			dlg.setVisible(true);
			dlg.addWindowListener(new WindowAdapter()
			{
				public void windowClosed(WindowEvent e)
				{
					openOtherDlgs--;
					enableButtons();
				}
			});
		} else
			JOptionPane.showMessageDialog(null, // owner
				"<html><font size=+1>Ooops! Failed to Open Key Store.<br>" + // message
				"<tt><font size=+0>" + statusText,
				"Open Key Store Failure", // title
				JOptionPane.WARNING_MESSAGE); // message type
	}

	private void updateNewServerInfo()
	{
		// Empty fields fall back to the defaults; for example, a blank port becomes "9819". Text
		// is not trimmed, so a lone space is kept as the server.
		String s = server.getText();
		String p = port.getText();
		if (s.length() == 0)
			s = sDefaultServer;
		if (p.length() == 0)
			p = sDefaultPort;
		newSocketEntry.setServer(s);
		newSocketEntry.setPort(p);
		newSocketEntry.setHandle(newSocketEntry.getName());
	}

	/**
	 * Each line is either type=name or a default= or checked= marker followed by type=name; the
	 * marker makes the entry selected. For example, checked=socket=myserver gives a selected
	 * socket entry named myserver.
	 */
	private void readIniFile()
	{
		ConnectionInfo info = null;
		File connectionFile = PlatformAttributes.composeConfigFile(sIniFileName);

		if (connectionFile.exists())
		{
			if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_FLG())
				StatusLogger.postStatus("LanAdapterDialog.readIniFile() - Opened file " + sIniFileName);

			try
			{
				BufferedReader in = new BufferedReader(new FileReader(connectionFile));
				String str;

				while ((str = in.readLine()) != null)
				{
					if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_DETAIL_FLG())
						StatusLogger.postStatus("  Line read in = >" + str + "<");

					try
					{
						// Splitting on "=" keeps only the text up to the next "=" as the name. A
						// line with too few parts, such as an empty line, throws
						// ArrayIndexOutOfBoundsException and is logged as a syntax error.
						String[] elements = str.split("=");
						String type;
						String name;
						boolean checked;

						if (elements[0].equals("default") || elements[0].equals("checked"))
						{
							type = elements[1];
							name = elements[2];
							checked = true;
						}
						else
						{
							type = elements[0];
							name = elements[1];
							checked = false;
						}

						int t = 0; // unused

						// Only "socket" and "device" create entries; any other type is skipped
						// without adding anything.
						if (type.equals("socket"))
						{
							info = new ConnectionInfo(name, null, checked);
							entries.add(info);
						}
						else if (type.equals("device"))
						{
							info = new ConnectionInfo(name, checked);
							entries.add(info);
						}
						if (info != null)
						{
							if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_FLG())
								StatusLogger.postStatus("  Stored connection info - " + info.getConnData());
							else if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_FLG())
								StatusLogger.postStatus("  Stored connection info - (null object)");
						}
					}
					catch (Exception ee)
					{
						StatusLogger.postStatus("??Ignoring syntax error in Connections INI file (\"" + str + "\")");
					}
				}
				// An IOException is swallowed, and entries read before it are kept.
				in.close();

				if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_FLG())
					StatusLogger.postStatus("LanAdapterDialog.readIniFile() - Closed file " + sIniFileName);
			}
			catch (IOException e)
			{
			}
		}
	}
	/**
	 * Reads the XML connections file into the entry list.
	 * @return true if the file exists and was read, validated and parsed successfully
	 */
	private boolean readXMLFile()
	{
		// Reading, validation and parsing run in sequence, each only if the previous stage
		// succeeded. A missing file returns false.
		boolean fzSuccess = true;
		File connectionFile = PlatformAttributes.composeConfigFile(LanAdapterDialog.sXMLFileName);

		if (connectionFile.exists())
		{
			ConnectionXMLParser aXMLParser = new ConnectionXMLParser(connectionFile);

			fzSuccess = aXMLParser.readXMLFile();
			if (fzSuccess)
				fzSuccess = aXMLParser.validateXMLFile();
			if (fzSuccess)
				fzSuccess = aXMLParser.parseXMLFile(entries);
		}
		else
			fzSuccess = false;
		return fzSuccess;
	}

	/**
	 * Overwrites the INI file with one line per entry. An unselected new-server entry and adapter
	 * entries without a handle are skipped. Selected entries gain the checked= prefix, giving
	 * lines such as checked=device=NAME or socket=NAME.
	 */
	public void writeIniFile()
	{
		File connectionFile = PlatformAttributes.composeConfigFile(sIniFileName);

		try
		{
			PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(connectionFile)));

			if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_FLG())
				StatusLogger.postStatus("LanAdapterDialog.writeIniFile() - Opened file " + sIniFileName);

			for (Iterator<ConnectionInfo> iter = entries.iterator(); iter.hasNext();)
			{
				ConnectionInfo info = iter.next();
				if (info == newSocketEntry && !info.isSelected())
					continue;
				if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_FLG())
						StatusLogger.postStatus("  Storing connection info - " + info.getConnData());
				String prefix = new String();
				if (info.isSelected())
					prefix = "checked=";
				if (info.isLanAdapter())
				{
					if (info.getHandle() == null)
						continue;
					prefix += "device=";
				}
				else
					prefix += "socket=";
				out.println(prefix + info.getName());
				if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_DETAIL_FLG())
					StatusLogger.postStatus("  Line wrote out = >" + prefix + info.getName() + "<");
			}
			out.close();

			if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_FLG())
				StatusLogger.postStatus("LanAdapterDialog.writeIniFile() - Closed file " + sIniFileName);
		}
		catch (IOException e)
		{
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				StatusLogger.postStatus("** Error writing to " + sIniFileName + " **", e);
		}
	}
	/**
	 * Write the XML file (AM$Connections.xml)
	 */
	public boolean writeXMLFile()
	{
		File connectionFile = PlatformAttributes.composeConfigFile(sXMLFileName);
		ConnectionXMLParser aXMLParser = new ConnectionXMLParser(connectionFile);

		// The XML writer receives newSocketEntry as well as entries, so it can tell the new-server
		// entry apart.
		return aXMLParser.writeXMLFile(entries, newSocketEntry);
	}

	/**
	 * Each detected device is matched against the loaded entries through ConnectionInfo.equals on
	 * a temporary entry. A match takes the device handle and description; otherwise the temporary
	 * entry is added.
	 */
	private void processDevices(ArrayList<LanDevice> devices)
	{
		if (devices != null)
		{
			for (LanDevice device : devices)
			{
				boolean found = false;
				ConnectionInfo dev = new ConnectionInfo(device, false); // create 'dummy' entry to match
				for (ConnectionInfo info : entries)
				{
					if (dev.equals(info))
					{
						info.setHandle(device);
						info.setDescription(device.getDescription());
						found = true;
						break;
					}
				}
				if (!found)
					entries.add(0, dev); // new adapters go in front of the list
			}
		}
		// adapter entries without a handle no longer match a present device; drop them
		for (Iterator<ConnectionInfo> iter = entries.iterator(); iter.hasNext();) // need itr to get "remove"
		{
			ConnectionInfo info = iter.next();
			if (info.isLanAdapter() && info.getHandle() == null)
				iter.remove();
		}
	}

	/**
	 * @return a list of the connection info objects that were selected by the user for this session
	 */
	public ArrayList<ConnectionInfo> getSelectedConnections()
	{
		// Returns null rather than an empty list when nothing is selected. A checked new-server
		// entry is included.
		if (getSelectedCount() == 0)
			return null;

		ArrayList<ConnectionInfo> selectedEntries = new ArrayList<ConnectionInfo>(getSelectedCount());
		for (Iterator<ConnectionInfo> iter = entries.iterator(); iter.hasNext();)
		{
			ConnectionInfo info = iter.next();
			if (info.isSelected())
				selectedEntries.add(info);
		}
		return selectedEntries;
	}

	/**
	 * Walks all of entries on each call; it is used by enableButtons and getSelectedConnections.
	 */
	private int getSelectedCount()
	{
		int count = 0;
		for (Iterator<ConnectionInfo> iter = entries.iterator(); iter.hasNext();)
		{
			ConnectionInfo info = iter.next();
			if (info.isSelected())
				count++;
		}
		return count;
	}

	private AM_JPanel makeCheckBoxPanel(ConnectionInfo info)
	{
		AM_JPanel panel = new AM_JPanel(0, 0); // no insets
		panel.setLayout(new AM_BoxLayout(panel, AM_BoxLayout.X_AXIS));
		panel.setBorder(null);
		panel.setAlignmentX(0);

		AM_JCheckBox checkBox = new AM_JCheckBox(info.getFullDescription(),
			new AM_DoubleIcon(UIManager.getIcon("CheckBox.icon"), info.getIcon()),
			info.isSelected());
		checkBox.putClientProperty(sAssocConnInfo, info);
		checkBox.addItemListener(checkBoxItemListener);
		panel.add(checkBox);

		// Only socket entries get a delete icon, so adapter rows cannot be removed from this
		// dialog.
		if (info.isSocket())
		{
			AM_JLabel buttonX = new AM_JLabel(deleteIcon);
			panel.add(AM_Box.createHorizontalGlue());
			buttonX.setToolTipText("remove this entry");
			buttonX.putClientProperty(sAssocCheckBox, checkBox); // for buttonXListener
			buttonX.addMouseListener(buttonXListener);
			buttonX.setPreferredSize(new Dimension(40, 18));
			panel.add(buttonX);
		}
		return panel;
	}
}
