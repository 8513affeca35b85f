/*
 * Shows a modal dialog for choosing a connection: Ethernet adapters and server:port sockets read
 * from AM$Connections.ini, merged with the device objects passed in, plus one entry where the user
 * types a new server and port. The constructor calls readIniFile, then processDevices, then builds
 * one radio button per entry, so entries and buttons share indices. The nested MouseAdapter holds
 * such an index and sets iSelection and selectedEntry when a control is used. Once the modal
 * dialog closes, callers read exitRequested and the getSelected methods, and may call writeIniFile
 * to store the choice as the default for the next run.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.lib.gui.custom.AM_DoubleIcon;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_ButtonGroup;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JDialog;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButton;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

public class LanAdapterDialog extends AM_JDialog implements AnalyzerConstants {
	
	/**
	 * Relative path, so the file is read and written in the current working directory.
	 */
	private static final String sIniFileName = "AM$Connections.ini";
	
	/**
	 * Shared by all instances and replaced by each constructor call; ConnectionInfo.getIcon
	 * returns these by entry type.
	 */
	private static AM_ImageIcon lanIcon = null;
	
	private static AM_ImageIcon wanIcon = null;
	
	private static final boolean bShowServer = false;

    private boolean bExitRequested = false;
    
	private int iSelection = 0;
	
	/**
	 * Index of the server/port radio button, which is also the index of newSocketEntry in entries.
	 */
	private int iNewSocket = -1;
	
	/**
	 * Count of stored and detected entries, not counting the new-socket entry added after them.
	 */
	private int numSelections = 0;

	private AM_JTextField server = new AM_JTextField();
	
	private AM_JTextField port = new AM_JTextField();
	
	private AM_JButton buttonOK = new AM_JButton("OK");
	
	private AM_JButton buttonExit = new AM_JButton("Exit");
    
	/**
	 * One button per entry, with the last slot for the server/port socket entry.
	 */
	private AM_JRadioButton buttons[];
    
	private Vector entries = new Vector(10);
	
	private ConnectionInfo defaultEntry;
	
	private ConnectionInfo autoEntry;
	
	/**
	 * Null until the ini file names a default or the user uses a control; every getSelected and
	 * isSelected method dereferences it, so callers need a selection first.
	 */
	private ConnectionInfo selectedEntry;
    
    /**
     * Always the last element of entries; its name starts as new:0 so getDescription, getServer
     * and getPort can split it before anything is typed.
     */
    private ConnectionInfo newSocketEntry;
    
	public boolean isLanAdapterSelected() {
		return selectedEntry.isLanAdapter();
	}
	
	public boolean isSocketSelected() {
		return selectedEntry.isSocket();
	}
	
	public Object getSelectedHandle() {
		return selectedEntry.getHandle();
	}
	
	public String getSelectedServer() {
		return selectedEntry.getServer();
	}
	
	public int getSelectedPort() {
		return selectedEntry.getPort();
	}
	
	public boolean exitRequested() {
		return bExitRequested;
	}
	
	public int getNumSelections() {
		return numSelections;
	}
	
	/**
	 * The index must be within entries; this does not change which radio button is shown as
	 * selected.
	 */
	public void setSelection(int i) {
		selectedEntry = (ConnectionInfo) entries.elementAt(iSelection = i);	
	}
	
	public LanAdapterDialog(Frame frame, Object[] devices) {
		super(frame, "Select Ethernet adapter", true);

		// icons for LAN and WAN
		lanIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(47));
		wanIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(23));

		// Order matters: processDevices matches devices against the entries readIniFile loaded and
		// attaches the live device handle to them.
		readIniFile();
		if (devices != null)
			processDevices(devices);

		// Set dialog layout parameters.
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout(15, 15));
		AM_ButtonGroup buttonGroup = new AM_ButtonGroup();

		// Create panel with list of connections.
		AM_JPanel panelConnections = new AM_JPanel();
		panelConnections.setBorder(AM_BorderFactory.createEmptyBorder(15, 15, 0, 15));
		panelConnections.setLayout(new AM_BoxLayout(panelConnections, BoxLayout.Y_AXIS)); 

		AvailManInfoObj amio = AnalyzerSession.getSession().getAvailManInfoObj();
		String name = amio.getFullName();
		String version = amio.getVersion();
		String majorMinor = new StringBuffer().append(name).append("  ").append(version).toString(); 
		
		// Create introductory text.
		
		AM_ImageIcon introIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(0).getScaledInstance(35, 30, Image.SCALE_DEFAULT));
		AM_JLabel label =  new AM_JLabel(new StringBuffer().append("  ").append(majorMinor).toString(), introIcon, SwingConstants.LEFT);
		Font fontHugerons = label.getFont();
		fontHugerons = fontHugerons.deriveFont(1.5F * fontHugerons.getSize2D());
		label.setFont(fontHugerons);
		panelConnections.add(label);
		panelConnections.add(AM_Box.createVerticalStrut(10));
		panelConnections.add(new AM_JLabel("  Please select an Ethernet adapter to use for this session", SwingConstants.LEFT));
		panelConnections.add(AM_Box.createVerticalStrut(6));
		
		// Create radio buttons
		
		Enumeration list = entries.elements();
		
		// One slot per entry plus one for the server/port button, whose entry is added only after
		// this loop.
		buttons = new AM_JRadioButton[entries.size() + 1];
		int i = 0;
		Icon baseIcon = UIManager.getIcon("RadioButton.icon");
		while (list.hasMoreElements()) {
			ConnectionInfo ci = (ConnectionInfo) list.nextElement();
			
			buttons[i] = new AM_JRadioButton(ci.getDescription(), new AM_DoubleIcon(baseIcon, ci.getIcon()), ci == defaultEntry ? true : false);
			buttonGroup.add(buttons[i]);
			panelConnections.add(buttons[i]);
			// The listener keeps index i, which equals the entry's position in entries because
			// buttons are made in entries order.
			buttons[i].addActionListener(new MouseAdapter(i));
			if (ci == defaultEntry)
				iSelection = i;
			++i;
		}
		// Added after the loop so it takes the last index and gets no button from the loop.
		newSocketEntry = new ConnectionInfo("socket", "new:0");
		entries.add(newSocketEntry);
		
		// Server and port textfields
		server.setPreferredSize(new Dimension(250, 20));
		port.setPreferredSize(new Dimension(50, 20));
		// One listener for the socket button, both text fields and the port label, so using any of
		// them selects the socket entry at index i.
		MouseAdapter m = new MouseAdapter(i);
		server.addMouseListener(m);
		port.addMouseListener(m);
	
		AM_JPanel p = new AM_JPanel(0, 0);
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		p.setBorder(null);
		buttons[i] = new AM_JRadioButton("Server: ", new AM_DoubleIcon(baseIcon, newSocketEntry.getIcon()));
		buttons[i].addActionListener(m);
		p.add(buttons[i]);
		p.add(server);
		AM_JLabel l = new AM_JLabel("  Port: ");
		l.addMouseListener(m);
		p.add(l);
		p.add(port);
		p.setAlignmentX(Component.LEFT_ALIGNMENT);
	
		iNewSocket = i;
		
		numSelections = i;

		contentPane.add(panelConnections, BorderLayout.CENTER);
		
		// Buttons "OK" and "Exit"

		buttonOK.setEnabled(selectedEntry != null);
		buttonOK.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					doOKaction();
				}
			}
		);
		buttonOK.setToolTipText("Press OK to accept the selected connection for this session");
		buttonExit.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					bExitRequested = true;
					dispose();
				}
			}
		);
		buttonExit.setToolTipText(new StringBuffer().append("Press Exit to terminate ").append(majorMinor).toString());

		AM_JPanel panelOK = new AM_JPanel();
	    panelOK.setLayout(new FlowLayout());
		panelOK.add(buttonOK);
		panelOK.add(buttonExit);
		contentPane.add(panelOK, BorderLayout.SOUTH);
		
		getRootPane().setDefaultButton(buttonOK);

		pack();
		
		// Position the window.
    
       	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
       	Dimension frameSize = this.getSize();
    	int x = (screenSize.width / 2) - (frameSize.width / 2);
    	// Places the dialog above centre: on a 1080-high screen a 400-high dialog gives 540 - 400
    	// - 220 = -80, which the next line clamps to 0.
    	int y = (screenSize.height / 2) - frameSize.height - 220;
    	if (y < 0) y = 0;
        this.setLocation(x, y);

        // With no default, focus goes to the server field so the user can type a new connection.
        if (selectedEntry == null) {
			server.requestFocus();
		} else {
			buttons[iSelection].requestFocus();
		}
        
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	private void doOKaction() {
		// A socket choice needs a numeric port; otherwise focus returns to the port field and the
		// dialog stays open.
		if (selectedEntry == newSocketEntry) {
			try {
				Integer.parseInt(port.getText());
			} catch (NumberFormatException e) {
				port.requestFocus();
				return;
			}
		}
		// Runs whatever entry is selected, so newSocketEntry always takes the typed server:port;
		// writeIniFile leaves it out unless it is the selection.
		String socket = new StringBuffer().append(server.getText()).append(":").append(port.getText()).toString();
		newSocketEntry.setName(socket);
		newSocketEntry.setHandle(socket);
	    dispose();
	}
	
	/**
	 * Each line is split on '=': 'default=device=eth0' gives a device entry named eth0 that
	 * becomes both defaultEntry and selectedEntry, 'socket=host:2000' gives a plain socket entry.
	 * Entries built here have no handle. A missing file leaves entries empty, and a read error
	 * keeps what was read so far.
	 */
	private void readIniFile() {
		
		File fileIni = new File(sIniFileName);
		if (fileIni.exists()) {
			try {
				BufferedReader reader = new BufferedReader(new FileReader(fileIni));
				try {
				String line;
				ConnectionInfo ci;
				while ((line = reader.readLine()) != null) {
					String[] s = line.split("=");
					if (s[0].equals("default"))
						selectedEntry = defaultEntry = ci = new ConnectionInfo(s[1], s[2]);
					else if (s[0].equals("auto"))
						autoEntry = ci = new ConnectionInfo(s[1], s[2]);
					else
						ci = new ConnectionInfo(s[0], s[1]);
					entries.add(ci);
				}
				} finally {
					reader.close();
				}
			} catch (IOException e) {
			}
		}
	}
	
	/**
	 * Rewrites the whole file from entries, prefixing the selected entry with default= so
	 * readIniFile makes it the default next time. Entries whose type is neither adapter nor socket
	 * are not written, and write errors are ignored.
	 */
	public void writeIniFile() {
		File fileIni = new File(sIniFileName);
		try {
			PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(fileIni)));
			Enumeration list = entries.elements();
			while (list.hasMoreElements()) {
				ConnectionInfo ci = (ConnectionInfo) list.nextElement();
				// Ignore socket option unless selected
				if (ci == newSocketEntry && ci != selectedEntry)
					continue;
				// Peg default selection
				String prefix = new String();
				if (ci == selectedEntry)
					prefix = "default=";
				if (ci.isLanAdapter()) {
					// Ignore adapters without handle
					if (ci.getHandle() == null)
						continue;
					writer.println(new StringBuffer().append(prefix).append("device=").append(ci.getName()).toString());
				} else if (ci.isSocket()) {
					writer.println(new StringBuffer().append(prefix).append("socket=").append(ci.getName()).toString());
					
				}
			}
			writer.close();
		} catch (IOException e) {}
	}
	
	private void processDevices(Object[] devices) {
		// Snapshot taken before any device is added, so devices are matched only against stored
		// entries; two devices with the same name are both added.
		Object[] list = entries.toArray();
        for (int i = 0; i < devices.length; ++i) {
			boolean bNewEntry = true;
			// The name is the device's trimmed toString and the handle is the device object
			// itself.
			ConnectionInfo ciNew = new ConnectionInfo("device", devices[i], devices[i]);
			for (int j = 0; j < list.length; ++j) {
				ConnectionInfo ciOld = (ConnectionInfo) list[j];
				// Matching on type and name lets a stored adapter take the live device as its
				// handle instead of appearing twice.
				if (ciNew.equals(ciOld)) {
					ciOld.setHandle(devices[i]);
					bNewEntry = false;
					break;
				}
			}
			if (bNewEntry)
				entries.add(ciNew);
		}
	}
	
	/**
	 * One selectable connection: the type comes from the string "device" or "socket" (any other
	 * string leaves type 0, which is neither), the name is trimmed, and the handle is a device
	 * object or, for the new-socket entry, the string doOKaction sets.
	 */
	class ConnectionInfo {
		
		public static final int LAN_ADAPTER = 1;
		
		public static final int SOCKET = 2;
		
		private String name;
		
		private Object handle;
		
		private int type;
		
		public String getName() {
			return name;
		}
				
		public int getType() {
			return type;
		}
		
		public Object getHandle() {
			return handle;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public void setHandle(Object handle) {
			this.handle = handle;
		}
		
		public boolean isLanAdapter() {
			return type == LAN_ADAPTER;
		}
		
		public boolean isSocket() {
			return type == SOCKET;
		}
		
		public String toString() {
			return name;
		}
		
		public ConnectionInfo(String type, Object name) {
			if (type.equals("device"))
				this.type = LAN_ADAPTER;
			else if (type.equals("socket"))
				this.type = SOCKET;
			this.name = name.toString().trim();
		}
		
		public ConnectionInfo(String type, Object name, Object handle) {
			this(type,name);
			this.handle = handle;
		}
		
		/**
		 * Compares type and name only, ignoring the handle.
		 */
		public boolean equals(Object obj) {
			if (obj instanceof ConnectionInfo) {
				ConnectionInfo ci = (ConnectionInfo) obj;
				return ( (ci.type == type) && name.equals(ci.name) );
			}
			return super.equals(obj);
		}
		
		public String getDescription() {
			if (isLanAdapter())
				return name;
			// Socket names must contain a colon: "host:2000" gives "Server:  host  Port:  2000".
			String[] s = name.split(":");
			return new StringBuffer().append("Server:  ").append(s[0]).append("  Port:  ").append(s[1]).toString();
		}
		
		public String getServer() {
			return (isLanAdapter()) ? null : name.split(":")[0];
		}
		
		public int getPort() {
			// Adapters report port 0; for "host:2000" this returns 2000.
			return (isLanAdapter()) ? 0 : Integer.parseInt(name.split(":")[1]);
		}
		
		public AM_ImageIcon getIcon() {
			switch (type) {
				case LAN_ADAPTER: return lanIcon;
				case SOCKET: return wanIcon;
				default: return null;
			}
		}
	}
	
	/**
	 * Index-bound listener shared by radio buttons (action events) and the server/port fields and
	 * label (mouse presses).
	 */
	class MouseAdapter extends MouseInputAdapter implements ActionListener {
		
		private int i;
		
		public MouseAdapter(int i) {
			this.i = i;
		}
		
		/* (non-Javadoc)
		 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
		 */
		public void mousePressed(MouseEvent e) {
			// Text fields and the label are not radio buttons, so besides choosing the socket
			// entry this also marks its button selected and enables OK.
			iSelection = i;
			selectedEntry = (ConnectionInfo) entries.elementAt(iSelection);
			// Imitate group selection for the clicked component.
			buttons[iSelection].setSelected(true);
			buttonOK.setEnabled(true);
			e.getComponent().requestFocus();
		}
		
		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Fired by the radio button itself, which already shows its own selected state.
			iSelection = i;
			buttonOK.setEnabled(true);
			selectedEntry = (ConnectionInfo) entries.elementAt(i);
		}
	}	
	

}
