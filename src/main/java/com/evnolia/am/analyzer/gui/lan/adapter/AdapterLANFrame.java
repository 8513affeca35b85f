package com.evnolia.am.analyzer.gui.lan.adapter;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.fix.VMSFixIPInterfaceInfo;
import com.evnolia.am.analyzer.fix.VMSFixLanAdapterInfo;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsDataObj;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsSaveDataObj;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;
import com.evnolia.am.lib.util.ClasspathResources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Window showing one LAN adapter's details. Opens with a status message tab and switches to real
 * tabs when the first data arrives from the content broker.
 */
public class AdapterLANFrame extends AM_JFrame
	implements ContentListener {

	//Proxy to content
	private ContentProxy vcProxy 		= null;
	/**
	 * Non-null only until the first data arrives; a null value means the real tabs are in place.
	 */
	private InitialTab initialTab 		= null;
	
	private AM_JMenuBar 	menuBar		= new AM_JMenuBar();
	private AM_JMenu		fileMenu	= new AM_JMenu("File");
	private AM_JMenu		fixMenu		= new AM_JMenu("Fix");
	private AM_JMenu		helpMenu	= new AM_JMenu("Help");

	protected AM_JLabel 	statusBar	= new AM_JLabel();

	private AM_JPanel		centerPanel	= new AM_JPanel();
	private AM_JPanel		statusPanel	= new AM_JPanel();

	//Java tabbed pane
	private AM_JTabbedPane tabPane 		= null;
	private static final Dimension kaInitialTabSize = new Dimension(430,320);
	/**
	 * False until the real tabs are added; until then the tab pane reports the fixed initial size.
	 */
	private boolean zFrameIsReal;

	//Detail tab members
	private NodeExplorer nodeExplorer;
	private int iPB;
	private int iChHint;

	/** Number of errors received here.. */
	private int	iErrorCount;

	protected IAdapterTab currentTab		= null;
	protected boolean zFrameIsDying			= false;

	IAdapterTab getCurrentTab () {
		return currentTab;
	}
	boolean getFrameIsDying () {
		return zFrameIsDying;
	}

	private boolean bIsIPChannel; // for fixing -- need to know IP vs some other LAN

	
	/**
	 * Constructor
	 * 
	 * @param VMSScopeObj
	 * @param title
	 * @param pb
	 * @param channelHint
	 * @param isIPChannel
	 * @param p
	 */
	public AdapterLANFrame (
			NodeExplorer VMSScopeObj, String title, int pb, int channelHint, boolean isIPChannel,
			Point p) {

		super(title);

		this.nodeExplorer = VMSScopeObj;
		this.iPB = pb;
		this.iChHint = channelHint;
		this.bIsIPChannel = isIPChannel;

		// Set an icon in the upper left corner
		Image[] icon = new Image[1];
		icon[0] = ClasspathResources.getImage("Images/AvailManIcon.gif");
		if (null != icon[0]) {
			this.setIconImage(icon[0]);
		}

		// Close this frame when "X" is pressed
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Runs removeFrame on close so the node explorer is told and the tabs clean up before
		// disposal.
		addWindowListener(new WindowAdapter () {
			public void windowClosing (WindowEvent e) {
				removeFrame();
			}
		});

		// Create the menu bar
		createMenuBands();

		// Create a tabbed pane; until real tabs exist it keeps a fixed initial size.
		this.zFrameIsReal = false;
		// Before real tabs exist, pack() sizes the frame around 430x320 instead of the short
		// status message.
		tabPane = new AM_JTabbedPane() {
			public Dimension getPreferredSize() {
				if (AdapterLANFrame.this.zFrameIsReal) {
					return super.getPreferredSize();
				} else {
					return kaInitialTabSize;
				}
			}
		};
		tabPane.setFont(AnalyzerFonts.kaDefaultFont);

		// Create a status bar
		statusBar.setText(title);
		statusBar.setFont(AnalyzerFonts.kaDefaultFont);
		statusBar.setPreferredSize(new Dimension(100,18));
		statusPanel.setBorder(AM_BorderFactory.createEmptyBorder());
		statusPanel.setLayout(new BorderLayout());
		statusPanel.add(statusBar, BorderLayout.CENTER);
		addToContent(statusPanel, BorderLayout.SOUTH);

		// no tab is active yet
		currentTab = null;		

		centerPanel.setLayout(new BorderLayout());
		centerPanel.setBorder(AM_BorderFactory.createEmptyBorder(10, 6, 6, 6));

		// initially, we show this message
		initialTab = new InitialTab();
		tabPane.addTab("ConnectionStatus", initialTab);

		// Listen to tab selection changes and activate the newly selected tab.
		tabPane.addChangeListener(new ChangeListener () {
			public void stateChanged (ChangeEvent e) {
				IAdapterTab newTab = (IAdapterTab)tabPane.getSelectedComponent();
				// Skips reactivating a tab that is already current.
				if (newTab != currentTab) {
					cascadeSelectedTab(newTab);
				}
			}
		});

		centerPanel.add(tabPane, BorderLayout.CENTER);

		// Put everything in the JFrame
		addToContent(centerPanel, BorderLayout.CENTER);
		pack();
		setLocationOnScreen(p);
		setVisible(true);
	}

	private void cascadeSelectedTab(IAdapterTab maNewTab) {
		// A queued tab change can still run after removeFrame has started.
		if (zFrameIsDying) return; // in case two cascadeSelectedTab() in the Swing queue
		if (null != currentTab) currentTab.deactivateTab();
		IIsWasSave aAdapterDetails = null;
		if (this.vcProxy != null) {
			// Takes the latest data the broker holds, so the new tab shows values right away
			// without waiting for the next update.
			aAdapterDetails = (IIsWasSave)ContentBroker.getRawLocal(this.vcProxy);
		}
		// currentTab is set before activation so anything reading getCurrentTab() during
		// activateTab sees the new tab.
		currentTab = maNewTab; // make sure the member is updated first
		currentTab.activateTab(aAdapterDetails); // can be null
	}

	/**
	 * Create the menu bands
	 */
	private void createMenuBands() {

		AM_ImageIcon fixIcon = new AM_ImageIcon(AnalyzerConstants.FIX_FLAT);
		AM_ImageIcon closeIcon = new AM_ImageIcon(AnalyzerConstants.REMOVE_FLAT);

		//Add items into menus
		this.fileMenu.add(new AM_BasicMenuItem("  Close", closeIcon, new ActionListener () {
			public void actionPerformed(ActionEvent e) {
				removeFrame();
			}
		}));
		this.fixMenu.add(new AM_BasicMenuItem("  Fix...", fixIcon, new ActionListener () {
			public void actionPerformed(ActionEvent e) {
				doFix();
			}
		}));

		this.helpMenu.setEnabled(false);

		//Add menus to menu bar
		this.menuBar.add(this.fileMenu);
		this.menuBar.add(this.fixMenu);
		// Glue pushes the Help menu to the right edge of the menu bar.
		this.menuBar.add(AM_Box.createHorizontalGlue());
		this.menuBar.add(this.helpMenu);

		//Add menu bar to this
		this.setJMenuBar (this.menuBar);
	}


	private void doFix () {

		// Nothing is connected yet, so the dialog opens without adapter details.
		if (this.vcProxy == null) {
			// no data yet and menu 'fix' is used,
			// so open the fix dialog without adapter details
			new VMSFixDialog(
					AnalyzerSession.getSession(),
					AnalyzerSession.getSession().getAvailManInfoObj(),
					nodeExplorer,
					this);
		}
		else {
			IIsWasSave aAdapterDetails = (IIsWasSave)ContentBroker.getRawLocal(this.vcProxy);
			AdapterDetailsDataObj isDataObj = (AdapterDetailsDataObj)aAdapterDetails.getIs();

			// Both info kinds take the same fields; only the type tells the dialog whether this is
			// an IP interface or a LAN adapter.
			if (this.bIsIPChannel) {
				new VMSFixDialog(
					AnalyzerSession.getSession(),
					AnalyzerSession.getSession().getAvailManInfoObj(),
					nodeExplorer,
					new VMSFixIPInterfaceInfo (
						this.getTitle(),
						isDataObj.getBusDev(),
						isDataObj.getHint(), 
						isDataObj.getMgtPriority(),
						(int)isDataObj.getMgtBufSizeCap()), 
						this);
			}

			else {
				new VMSFixDialog(
					AnalyzerSession.getSession(),
					AnalyzerSession.getSession().getAvailManInfoObj(),
					nodeExplorer,
					new VMSFixLanAdapterInfo (
						this.getTitle(),
						isDataObj.getBusDev(),
						isDataObj.getHint(),
						isDataObj.getMgtPriority(),
						(int)isDataObj.getMgtBufSizeCap()), 
						this);
			}
		}
	}

	/**
	 * Invoked with newly received data: the first data adds the real tabs,
	 * later data updates the current tab.
	 * Runs on EDT.
	 *
	 * @param aData
	 */
	void updateOnEDT(IIsWasSave aData) {
		// Updates queued before removeFrame are dropped.
		if (zFrameIsDying) return;
		
		// Remove red error message from status bar
		if (this.iErrorCount > 0) {
			this.iErrorCount = 0;
			this.statusBar.setOpaque(false);
			this.statusBar.setForeground(this.statusPanel.getForeground());
			this.statusBar.setBackground(this.statusPanel.getBackground());
			this.statusBar.setText(this.getTitle());
		}

		// The first data only builds the tabs. Its values reach the selected tab through
		// cascadeSelectedTab, which reads them from the proxy.
		if (initialTab != null) {
			addRealTabs();
		}
		else { // periodically update the tabs
			AdapterDetailsDataObj isDataObj = (AdapterDetailsDataObj)aData.getIs();
			AdapterDetailsSaveDataObj saveDataObj = (AdapterDetailsSaveDataObj)aData.getSave();
			currentTab.periodicUpdate(isDataObj, saveDataObj);

		}
	}

	/**
	 * Runs on the EDT via DataError. Turns the status bar red with the error code, and with its
	 * translation when the object is VMSBaseMOData.
	 */
	public void notifyError(Object obj, int errorCode) {

		this.statusBar.setOpaque(true);
		this.statusBar.setForeground(Color.white);
		this.statusBar.setBackground(Color.red);
		if (obj instanceof VMSBaseMOData) {
			this.statusBar.setText("??Data collection stopped:  Error code = " +
					errorCode + " (" + ((VMSBaseMOData)obj).translatePeStatus (errorCode) + ")");
		}
		else {
			this.statusBar.setText("??Data collection stopped:  Error code = " + errorCode);
		}

		// Count the errors received
		if (this.iErrorCount++ > 5) {
			return;
		}
	}

	/**
	 * Add all the real tabs after the first data is received, since
	 * the construction of some tabs relies on the data from the content broker
	 *
	 */
	private void addRealTabs() {
		// We have data, throw out the initial tab and add real
		// tabs.
		if (initialTab != null) {
			// With the pane empty, the change listener sees null, equal to the still-null
			// currentTab, so nothing activates.
			tabPane.remove(initialTab);
			initialTab = null;
		}

		// Add all the tabs, with HTML tooltips colored to match the application theme
		zFrameIsReal = true;
		// Line spacing on ItemInBox is shared, so it is set only while these tabs are built and
		// then restored.
		int oldSpacing = ItemInBox.getDesiredLineSpacing(); // make all adapter tabs share this
		ItemInBox.setDesiredLineSpacing(17);

		tabPane.addTab("Overview", null, new OverviewTab(this.bIsIPChannel), BaseTab.HTMLtip + "Overview: State and charcteristics.");
		tabPane.addTab("Transmit", null, new TransmitTab(this.bIsIPChannel), BaseTab.HTMLtip + "Transmit.");
		tabPane.addTab("Receive", null, new ReceiveTab(this.bIsIPChannel), BaseTab.HTMLtip + "Receive.");
		tabPane.addTab("Events", null, new EventsTab(this.bIsIPChannel), BaseTab.HTMLtip + "Events.");
		tabPane.addTab("Errors", null, new ErrorsTab(this.bIsIPChannel), BaseTab.HTMLtip + "Error counters.");
		ItemInBox.setDesiredLineSpacing(oldSpacing); // now other frames (if any) can make their own choice

		validate();

		// For each tab, initialize.
		for (int i = 0; i < tabPane.getTabCount(); i++) {
			IAdapterTab faThisTab = (IAdapterTab)tabPane.getComponentAt(i);
			faThisTab.initialService();
		}

		// Selection and activation are done explicitly so the first tab gets its data after
		// initialService has run for every tab.
		tabPane.setSelectedIndex(0); // make sure the first tab is selected
		currentTab = (IAdapterTab)tabPane.getSelectedComponent();
		cascadeSelectedTab(currentTab); // add content
	}

	/**
	 * Closes this frame, invoked by the "X" or the Close menu item.
	 */
	public void removeFrame() {
		// tell node explorer about it
		this.zFrameIsDying = true;
		// iPB, iChHint and the IP flag identify this adapter and its relay to the node explorer.
		this.nodeExplorer.disconnectAdapter_Frame(this.iPB,this.iChHint,this.bIsIPChannel,this);
		if (null != currentTab) currentTab.deactivateTab();
		// let each real tab clean up
		if (1 < tabPane.getTabCount()) {
			for (int i = 0; i < tabPane.getTabCount(); i++) {
				IAdapterTab faThisTab = (IAdapterTab)tabPane.getComponentAt(i);
				faThisTab.finalCleanUp();
			}
		}
		this.setVisible(false);
		this.dispose();
	}

	/**
	 * handleContentChange: Respond to notification from Content Broker
	 */
	public void handleContentChange(int mzChangeCode, Object[] mvReferences) {
		if (zFrameIsDying) return;
		switch (mzChangeCode) {
		case VMSDataHandler.VMSH_PREPARE_ACCEPTED : // connected
			// Content broker returns a proxy content location to us.
			this.vcProxy = (ContentProxy)mvReferences[0];
			// initialTab is null once real tabs have replaced it.
			if (this.initialTab != null) { // could now be a real tab
				this.initialTab.addText("Request accepted, waiting for data...");
			}
			break;

		case VMSDataHandler.VMSH_PREPARE_REJECTED : // connect failed
			//Show failure notification
			//mvReferences should be {subsystemName, detailName, instName, reason}

			this.vcProxy = null;
			if (this.initialTab != null) {
				this.initialTab.addText("Request rejected - "+mvReferences[3]);
			}
			break;

		case VMSDataHandler.VMSH_UPDATE: // data received
			// Hand the data to the EDT
			if (this.vcProxy != null) {
				IIsWasSave aData = (IIsWasSave)mvReferences[0];
				SwingUtilities.invokeLater(new DataUpdate (this, aData));
			}
			break;

		case VMSDataHandler.VMSH_ERROR_VALUE: // data error
			// mvReferences holds the reporting object at 0 and the error code as an Integer at 1.
			Integer errcode = (Integer)mvReferences[1];

			SwingUtilities.invokeLater(new DataError (this, mvReferences[0], errcode.intValue()));
			break;

		default :
			break;
		}
	}

	/*
	 * Inner classes to run on EDT
	 */
	class DataUpdate implements Runnable, IDataConstants {
		private AdapterLANFrame aFrame;
		private IIsWasSave aData;

		public DataUpdate (AdapterLANFrame maFrame, IIsWasSave maData) {
			aFrame = maFrame;
			aData = maData;
		}

		public void run() {
			aFrame.updateOnEDT (aData);
		}
	}

	class DataError implements Runnable {
		private AdapterLANFrame aFrame;
		Object obj;
		int errorCode;

		public DataError (AdapterLANFrame frame, Object obj, int errorCode) {
			this.aFrame = frame;
			this.obj = obj;
			this.errorCode = errorCode;
		}
		public void run () {
			aFrame.notifyError(obj,errorCode);
		}
	}
	/**
	 * Inner class which makes up the initial tab shown when this frame
	 * initializes.
	 */
	private class InitialTab extends AM_JPanel implements AnalyzerConstants {
		private String message = "Data collection request initiated, please wait...\n";
		private AM_JTextArea textField = new AM_JTextArea();

		public InitialTab() {
			this.setLayout(new BorderLayout());
			textField.setBorder(AM_BorderFactory.createEmptyBorder(15, 15, 15, 15));
			textField.setFont(AnalyzerFonts.kaSmallTitleFont);
			textField.setText(message);
			textField.setEditable(false);
			textField.setForeground(this.getForeground());
			textField.setBackground(this.getBackground());
			this.add(textField, BorderLayout.CENTER);
		}

		public void addText(String text) {
			// Messages accumulate, one per line, below the initial text.
			message += (text+"\n");
			textField.setText(message);
		}
	}
}
