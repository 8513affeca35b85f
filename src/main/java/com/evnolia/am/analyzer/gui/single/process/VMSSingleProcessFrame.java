/*
 * Displays live monitoring data for one VMS process. The frame first shows a progress panel, then
 * swaps in six or seven data panes. Content broker notifications arrive through
 * handleContentChange. An accepted request stores the content proxy and reads the process name,
 * job type, PID, EPID and RAD support. The first update then schedules addRealTabs, and each later
 * update schedules VMSSingleProcessUpdatePanes to push fresh data into every pane. The View menu
 * rebuilds the same pane objects into a tabbed pane or one of two nested split-pane grids; only
 * the selected tab is active in tab view, but every pane is active in a grid.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.analyzer.scope.SessionExplorer;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_ButtonGroup;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButtonMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_JSplitPane;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;
import com.evnolia.am.lib.util.ClasspathResources;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class VMSSingleProcessFrame extends AM_JFrame implements ContentListener {

  /**
   * Returns the pane activated in tab view. It is null before the first tab is shown and after
   * leaving a grid view; after leaving tab view it still refers to the last selected tab.
   */
  public ISingleProcessTab getCurrentTab() {
      return currentTab;
  }

  /**
   * These are slots in the panes array and, in tab view, the tab order. PANE_COUNT sizes the
   * array, and the RAD slot stays null when the process data reports no RAD support.
   */
  public static final int SINGLE_PROCESS_INFO_PANE = 0;
  public static final int SINGLE_PROCESS_WS_PANE = 1;
  public static final int SINGLE_PROCESS_EXEC_RATES_PANE = 2;
  public static final int SINGLE_PROCESS_IO_QUOTAS_PANE = 3;
  public static final int SINGLE_PROCESS_WAIT_STATES_PANE = 4;
  public static final int SINGLE_PROCESS_JOB_QUOTAS_PANE = 5;
  public static final int SINGLE_PROCESS_RAD_COUNTERS_PANE = 6;
  public static final int SINGLE_PROCESS_PANE_COUNT = 7;


  private static final AM_ImageIcon customizeIcon =
      new AM_ImageIcon(AnalyzerConstants.CUSTOMIZE_FLAT);
  private static final AM_ImageIcon fixIcon =
      new AM_ImageIcon(AnalyzerConstants.FIX_FLAT);
  private static final AM_ImageIcon closeIcon =
      new AM_ImageIcon(AnalyzerConstants.REMOVE_FLAT);

  /**
   * View codes double as indexes into viewMenuItems and viewMenuIcons, so
   * ViewMenuActionListener(i) passes the matching code to switchToPaned.
   */
  protected static final int VIEW_TABS = 0;
  protected static final int VIEW_VERTICAL_GRID = 1;
  protected static final int VIEW_HORIZONTAL_GRID = 2;
  private static final String[] viewMenuItems = {
    "Tabs",
    "Vertical Grid",
    "Horizontal Grid"};
  private static final AM_ImageIcon[] viewMenuIcons = {
    new AM_ImageIcon(AnalyzerConstants.SINGPROC_TABS),
    new AM_ImageIcon(AnalyzerConstants.SINGPROC_VERT),
    new AM_ImageIcon(AnalyzerConstants.SINGPROC_HORIZ)};

  private NodeExplorer nodeExplorer;

  private boolean zLocalRemoteFlg;
  private int zPID;

  private String aStatusPrefix = "Current image:  ";
  private String aTitlePrefix;

  /**
   * Filled in when the request is accepted. iEPID stays -1 until then, and -1 is the value
   * removeFrame hands to the NodeExplorer if the frame closes early.
   */
  private int iPID = -1;
  private int iEPID = -1;

  /**
   * Read once when the request is accepted. addRealTabs creates the RAD counters pane only when
   * this is true; the grid layouts test that pane's slot, not this flag.
   */
  private boolean zRADsSupported = false;
  private int iNumRADs = 0;

  /**
   * Kept so that an update changes the title only when the process name or job type differs from
   * these values.
   */
  private short iJobType;
  private String sProcessName;

  private AM_JMenuBar menuBar = new AM_JMenuBar();
  private AM_JMenu fileMenu = new AM_JMenu("File");
  private AM_JMenu viewMenu = new AM_JMenu("View");
  private AM_JMenu fixMenu = new AM_JMenu("Fix");
  private AM_JMenu customizeMenu = new AM_JMenu("Customize");
  private AM_JMenu helpMenu = new AM_JMenu("Help");

  protected AM_JLabel statusBar = new AM_JLabel();
  private AM_JPanel statusPanel = new AM_JPanel();

  private AM_JPanel centerPanel = new AM_JPanel();
  private AM_JTabbedPane tabPane = null;
  private ChangeListener changeListener;
  /**
   * Refers to this frame, so anonymous listeners, where this means the listener, can pass the
   * frame to dialogs.
   */
  protected AM_JFrame aFrame;

  protected ISingleProcessTab currentTab = null;
  /**
   * Tab index recorded by cascadeSelectedTab and restored by postPackCleanup when the tab view is
   * rebuilt. It starts at 0, the Process Information tab.
   */
  protected int selectedIndex;

  /**
   * Non-null while the progress panel is showing. addRealTabs clears it, and the rest of the code
   * treats null as "real panes are built".
   */
  private VMSSingleProcessInitialPane initialPane = null;

  /**
   * Null until the request is accepted, and set back to null on rejection or on a terminated
   * process. Each reader checks it and hands null data to panes in that case.
   */
  private ContentProxy singleProcessProxy = null;

  private int zUpdateCount = 0;

  /**
   * Starts at 0, VIEW_TABS, because int fields default to zero; createMenuBands relies on this to
   * preselect the Tabs radio item.
   */
  private int currentView;

  /**
   * Split panes for the vertical grid, created together on first use and reused on later switches;
   * only the leaf components are reassigned each time.
   */
  private AM_JSplitPane vertTopLeftPane;
  private AM_JSplitPane vertTopRightPane;
  private AM_JSplitPane vertMiddleRightPane;
  private AM_JSplitPane vertLeftPane;
  private AM_JSplitPane vertRightPane;
  private AM_JSplitPane vertMainPane;

  /**
   * Split panes for the horizontal grid, likewise created once and reused.
   */
  private AM_JSplitPane horizMainPane;
  private AM_JSplitPane horizTopPane;
  private AM_JSplitPane horizTopRightPane;
  private AM_JSplitPane horizBottomPane;
  private AM_JSplitPane horizBottomLeftPane;
  private AM_JSplitPane horizBottomRightPane;

  private VMSSingleProcessTab[] panes = new VMSSingleProcessTab[SINGLE_PROCESS_PANE_COUNT];

  /**
   * Builds the menus, a status bar and a center panel holding the progress pane, then packs and
   * shows the frame at desiredLoc. The real panes come later, through handleContentChange.
   */
  public VMSSingleProcessFrame(NodeExplorer maNodeExplorer,
		boolean mzLocalRemoteFlg, int mzPID, Point desiredLoc)
  {
    super("Single Process");

    nodeExplorer = maNodeExplorer;
    zLocalRemoteFlg = mzLocalRemoteFlg;
    zPID = mzPID;

    // The process name is not known until the request is accepted, so the title shows "???" until
    // handleContentChange replaces it.
    sProcessName = "???";
    aTitlePrefix = nodeExplorer.getNodeName() + " Single Process <" + sProcessName + ">";
    setTitle(aTitlePrefix);

    Image[] icon = new Image[1];
    icon[0] = ClasspathResources.getImage("Images/AvailManIcon.gif");
    // The icon is applied only if the resource was found; a missing image leaves the default icon.
    if (null != icon[0]) {
			setIconImage(icon[0]);
    }

    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    // Closing from the window decoration goes through removeFrame, just as File > Close does, so
    // the NodeExplorer is told and the panes clean up.
    addWindowListener(
        new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            removeFrame();
          }
        }
    );

    // Create the menu bands
    //
    createMenuBands();

    // Create the status panel on the south
    //
    statusBar.setText(aStatusPrefix);
    statusBar.setFont(AnalyzerFonts.kaDefaultFont);
    statusBar.setPreferredSize(new Dimension(100, 18));
    statusPanel.setBorder(AM_BorderFactory.createEmptyBorder());
    statusPanel.setLayout(new BorderLayout());
    statusPanel.add(statusBar, BorderLayout.CENTER);
    addToContent(statusPanel, BorderLayout.SOUTH);

    // Create a center pane with the progress text initially,
    // replace it with the real tabs when data arrives
    //
    centerPanel.setLayout(new BorderLayout());
    initialPane = new VMSSingleProcessInitialPane();
    centerPanel.add(initialPane, BorderLayout.CENTER);
    addToContent(centerPanel, BorderLayout.CENTER);

    // Packing here sizes the frame around the progress pane's fixed 504x340 preferred size.
    pack();
    setLocationOnScreen(desiredLoc);
    setVisible(true);

    // After each resize while the frame is neither maximized nor iconified, the frame's current
    // screen location is handed back to setLocationOnScreen.
    addComponentListener(
      new ComponentAdapter() {
        public void componentResized(ComponentEvent e)
	{
          if(getExtendedState() == Frame.NORMAL) {
            setLocationOnScreen(getLocationOnScreen());
          }
        }
      }
    );
  }

  /**
   * Moves activation from the previous tab to maNewTab. The new tab gets the current raw data from
   * the content broker, or null when no proxy is held, and the tab pane's selected index is
   * remembered. Because it reads tabPane, it works only in tab view.
   */
  private void cascadeSelectedTab(ISingleProcessTab maNewTab)
  {
    if (null != currentTab)
    {
      currentTab.deactivateTab();
    }
    VMSSingleProcessData singleProcessData = null;
    if (singleProcessProxy != null) {
      singleProcessData = (VMSSingleProcessData)
          ContentBroker.getRawLocal(singleProcessProxy);
    }
    currentTab = maNewTab;
    currentTab.activateTab(singleProcessData);
    selectedIndex = tabPane.getSelectedIndex();
  }


  /**
   * Builds the File, View, Fix, Customize and Help menus. The horizontal glue pushes Help to the
   * right end of the menu bar.
   */
  private void createMenuBands() {
    // Create File menu
    //
    fileMenu.add(new AM_BasicMenuItem("  Close",
        closeIcon,
        new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
              removeFrame();
			    }
		    }
    ));

    // Create View menu
    //

		AM_ButtonGroup buttonGroup = new AM_ButtonGroup();
    aFrame = this;

    // One radio item per view, all in a shared button group, so only one view shows as selected.
    for (int i = 0; i < viewMenuItems.length; i++) {
      AM_JRadioButtonMenuItem viewMenuItem =
			new AM_JRadioButtonMenuItem(
					viewMenuItems[i],
					viewMenuIcons[i]);
      viewMenuItem.addActionListener(new ViewMenuActionListener(i));
      if (i == currentView) {
				viewMenuItem.setSelected(true);
	    }
      buttonGroup.add(viewMenuItem);
      viewMenu.add(viewMenuItem);
    }
    viewMenu.setEnabled(true);

    // Create Fix Menu
    //

    aFrame = this;
    // The Fix dialog receives the EPID in hex. For example, EPID 0x20210 becomes "20210", while -1
    // before acceptance becomes "ffffffff".
    fixMenu.add(new AM_BasicMenuItem("  Fix...",
				fixIcon,
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						AnalyzerSession session = AnalyzerSession.getSession();
						AvailManInfoObj availManInfoObj = AnalyzerSession.getSession().getAvailManInfoObj();
						new VMSFixDialog(session, availManInfoObj, nodeExplorer,
										 Integer.toHexString(iEPID),
										 aFrame );
					}
				}
			));

    // Create Customize Menu
    //

    String fsNodeName = nodeExplorer.getNodeName();
		// The node name is read once here, so both the label and the tooltip name the node this
		// frame monitors.
		AM_BasicMenuItem faCustomizeItem = new AM_BasicMenuItem("  Customize " +
                                                            fsNodeName + "...",
																												customizeIcon,
																												new ActionListener() {
																													public void actionPerformed(ActionEvent e) {
                                                            SessionExplorer.launchCustomizeVMSNodeDialog(nodeExplorer, aFrame);
																													}
																												}
																											);
    faCustomizeItem.setToolTipText("Customize data collection for " +
                                  fsNodeName + " only.");
		customizeMenu.add(faCustomizeItem);

    // Create Help menu
    //
    helpMenu.setEnabled(false);

    // Create Menu Bar
    //
    menuBar.add(fileMenu);
    menuBar.add(viewMenu);
    menuBar.add(fixMenu);
    menuBar.add(customizeMenu);
    menuBar.add(AM_Box.createHorizontalGlue());
    menuBar.add(helpMenu);
    setJMenuBar(menuBar);
  }

  /**
   * Replaces the progress pane with the real panes and lays them out for the current view. It then
   * packs, calls each pane's initialService, and finally activates the visible panes. It runs on
   * the event dispatch thread, scheduled by the first update.
   */
  private void addRealTabs() {

    // Several updates can queue this method before it runs; the null check makes every call after
    // the first do nothing.
    if (initialPane == null) {
      return;
    }

    centerPanel.removeAll();
    initialPane = null;

    // Create actual tabs
    //

    int oldSpacing = ItemInBox.getDesiredLineSpacing();

    // The panes are built with an ItemInBox line spacing of 17, and the previous global value is
    // restored right after construction.
    ItemInBox.setDesiredLineSpacing(17);

    panes[SINGLE_PROCESS_INFO_PANE] = new VMSProcessInfoTab(currentView);
    panes[SINGLE_PROCESS_WS_PANE] = new VMSWorkingSetTab(currentView);
    panes[SINGLE_PROCESS_EXEC_RATES_PANE] = new VMSExecutionRatesTab(currentView);
    panes[SINGLE_PROCESS_IO_QUOTAS_PANE] = new VMSProcessQuotasTab(currentView);
    panes[SINGLE_PROCESS_WAIT_STATES_PANE] = new VMSWaitStatesTab(currentView);
    panes[SINGLE_PROCESS_JOB_QUOTAS_PANE] = new VMSJobQuotasTab(this, currentView);
    // zRADsSupported was read when the request was accepted, so a process without RADs gets six
    // panes and a null seventh slot.
    if (zRADsSupported)
		{
      panes[SINGLE_PROCESS_RAD_COUNTERS_PANE] = new VMSRADMemoryTab(singleProcessProxy, currentView);
    }

    ItemInBox.setDesiredLineSpacing(oldSpacing);

    // The layout is built before pack, initialService is called only after pack, and activation
    // comes last in postPackCleanup.
    configurePanesOrTabs();

    pack();

    for (int i = 0; i < SINGLE_PROCESS_PANE_COUNT; i++) {
      if (panes[i] != null) {
        panes[i].initialService();
      }
    }

    postPackCleanup();
  }

  /**
   * Rebuilds the center panel for newView using the same pane objects. If the real panes are not
   * built yet, it only records the view, which addRealTabs later uses.
   */
  private void switchToPaned(int newView)
  {
	  if (currentView == newView) {
      return;
    }
    currentView = newView;

    if (initialPane != null) {
      return;
    }

    centerPanel.removeAll();

    // Leaving tab view: the listener is removed before removeAll, so selection changes during
    // teardown cannot reach cascadeSelectedTab. The tab pane is discarded because
    // configurePanesOrTabs builds a new one.
    if (tabPane != null) {
      tabPane.removeChangeListener(changeListener);
      tabPane.removeAll();
      tabPane = null;
    } else {
      // Leaving a grid view, where every pane was active.
      for (int i = 0; i < SINGLE_PROCESS_PANE_COUNT; i++) {
        // Leaving a grid: all panes are deactivated and currentTab is cleared. postPackCleanup
        // then reactivates them, or in tab view activates the selected tab, since null never
        // equals it.
        if (panes[i] != null) {
          panes[i].deactivateTab();
        }
      }
      currentTab = null;
    }

    configurePanesOrTabs();

    // Each pane is told the new view code only after the layout is rebuilt.
    for (int i = 0; i < SINGLE_PROCESS_PANE_COUNT; i++) {
      if (panes[i] != null) {
        panes[i].switchView(currentView);
      }
    }

    pack();

    postPackCleanup();
  }

  /**
   * Activates panes for the view just built. In tab view it reselects selectedIndex. A nonzero
   * index fires the change listener, which already cascades, so the identity check prevents a
   * second activation; index 0 fires nothing, so the explicit call does the work. In grid views
   * every non-null pane is activated with the current data, or with null.
   */
  private void postPackCleanup() {
    switch(currentView)
    {
      case VIEW_TABS:
        tabPane.setSelectedIndex(selectedIndex);
        ISingleProcessTab selectedTab = (ISingleProcessTab) tabPane.getSelectedComponent();
        if (selectedTab != currentTab) {
          cascadeSelectedTab(selectedTab);
        }
        break;
      case VIEW_VERTICAL_GRID:
      case VIEW_HORIZONTAL_GRID:
        VMSSingleProcessData singleProcessData = null;
        if (singleProcessProxy != null) {
          singleProcessData = (VMSSingleProcessData)
              ContentBroker.getRawLocal(singleProcessProxy);
        }
        for (int i = 0; i < SINGLE_PROCESS_PANE_COUNT; i++) {
          if (panes[i] != null) {
            panes[i].activateTab(singleProcessData);
	  	  }
	  	}
        break;
    }
  }

  /**
   * Places the panes into the layout for currentView and adds that layout to centerPanel, which
   * the callers have emptied first.
   */
  private void configurePanesOrTabs()
  {
    switch (currentView) {
      case VIEW_TABS:
        // A new tab pane is built each time. Tabs are added in pane-index order, so tab indexes
        // match the SINGLE_PROCESS constants and selectedIndex maps to the same pane.
        tabPane = new AM_JTabbedPane();
        tabPane.setFont(AnalyzerFonts.kaDefaultFont);
        tabPane.addTab("Process Information", panes[SINGLE_PROCESS_INFO_PANE]);
        tabPane.addTab("Working Set", panes[SINGLE_PROCESS_WS_PANE]);
        tabPane.addTab("Execution Rates", panes[SINGLE_PROCESS_EXEC_RATES_PANE]);
        tabPane.addTab("Process Quotas", panes[SINGLE_PROCESS_IO_QUOTAS_PANE]);
        tabPane.addTab("Wait States", panes[SINGLE_PROCESS_WAIT_STATES_PANE]);
        tabPane.addTab("Job Quotas", panes[SINGLE_PROCESS_JOB_QUOTAS_PANE]);
        if (panes[SINGLE_PROCESS_RAD_COUNTERS_PANE] != null) {
          tabPane.addTab("RAD Counters", panes[SINGLE_PROCESS_RAD_COUNTERS_PANE]);
	    }

        // Reacts to the user changing tabs; the identity check skips events where the selected
        // pane is already current.
        changeListener = new ChangeListener() {
          public void stateChanged(ChangeEvent e) {
            ISingleProcessTab newTab = (ISingleProcessTab) tabPane.getSelectedComponent();
            if (newTab != currentTab) {
 						  cascadeSelectedTab(newTab);
						}
					}
				};

        tabPane.addChangeListener(changeListener);

        centerPanel.setBorder(
            AM_BorderFactory.createEmptyBorder(10,6,6,6));
        centerPanel.add(tabPane, BorderLayout.CENTER);
        break;
      // Vertical grid: two columns side by side. The left column holds Process Information,
      // Working Set and Wait States, from top to bottom.
      case VIEW_VERTICAL_GRID:
        if (vertTopLeftPane == null) {
          vertTopLeftPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT);
          vertTopRightPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT);
          vertMiddleRightPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT);
          vertLeftPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT);
          vertRightPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT);
          vertMainPane = new AM_JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

          vertTopLeftPane.setBorder(null);
          vertTopRightPane.setBorder(null);
          vertMiddleRightPane.setBorder(null);
          vertLeftPane.setBorder(null);
          vertRightPane.setBorder(null);

	      vertMainPane.setDividerSize(4);
          vertLeftPane.setDividerSize(4);
          vertRightPane.setDividerSize(4);
          vertTopLeftPane.setDividerSize(4);
          vertTopRightPane.setDividerSize(4);
          vertMiddleRightPane.setDividerSize(4);

          vertMainPane.setLeftComponent(vertLeftPane);
          vertMainPane.setRightComponent(vertRightPane);
          vertLeftPane.setTopComponent(vertTopLeftPane);
          vertRightPane.setTopComponent(vertMiddleRightPane);
          vertMiddleRightPane.setTopComponent(vertTopRightPane);
        }
        vertTopLeftPane.setTopComponent(panes[SINGLE_PROCESS_INFO_PANE]);
        vertTopLeftPane.setBottomComponent(panes[SINGLE_PROCESS_WS_PANE]);
        vertLeftPane.setBottomComponent(panes[SINGLE_PROCESS_WAIT_STATES_PANE]);
        // Without RAD counters, the right column has three panes, and Execution Rates takes
        // vertMiddleRightPane's top slot in place of the nested vertTopRightPane. With RAD
        // counters, that nested split holds Execution Rates over Process Quotas, and RAD Counters
        // sits at the bottom, giving four panes.
        if (panes[SINGLE_PROCESS_RAD_COUNTERS_PANE] == null) {
          vertMiddleRightPane.setTopComponent(panes[SINGLE_PROCESS_EXEC_RATES_PANE]);
          vertMiddleRightPane.setBottomComponent(panes[SINGLE_PROCESS_IO_QUOTAS_PANE]);
	        vertRightPane.setBottomComponent(panes[SINGLE_PROCESS_JOB_QUOTAS_PANE]);
	  	} else {
          vertTopRightPane.setTopComponent(panes[SINGLE_PROCESS_EXEC_RATES_PANE]);
          vertTopRightPane.setBottomComponent(panes[SINGLE_PROCESS_IO_QUOTAS_PANE]);
          vertMiddleRightPane.setBottomComponent(panes[SINGLE_PROCESS_JOB_QUOTAS_PANE]);
          vertRightPane.setBottomComponent(panes[SINGLE_PROCESS_RAD_COUNTERS_PANE]);
	  	}
        centerPanel.setBorder(
            AM_BorderFactory.createEmptyBorder(0,0,0,0));
        centerPanel.add(vertMainPane, BorderLayout.CENTER);
        break;
      // Horizontal grid: two rows. The top row holds Process Information, Working Set and Wait
      // States, from left to right; the bottom-left cell stacks Process Quotas over Job Quotas.
      case VIEW_HORIZONTAL_GRID:
        if (horizTopPane == null) {
          horizTopPane = new AM_JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
          horizTopRightPane = new AM_JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
          horizBottomPane = new AM_JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
          horizBottomLeftPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT);
          horizBottomRightPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT);
          horizMainPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT);
          horizTopPane.setBorder(null);
          horizTopRightPane.setBorder(null);
          horizBottomPane.setBorder(null);
          horizBottomLeftPane.setBorder(null);
          horizBottomRightPane.setBorder(null);
          horizTopPane.setDividerSize(4);
          horizTopRightPane.setDividerSize(4);
          horizBottomPane.setDividerSize(4);
          horizBottomLeftPane.setDividerSize(4);
          horizBottomRightPane.setDividerSize(4);
          horizMainPane.setDividerSize(4);
          horizMainPane.setTopComponent(horizTopPane);
          horizMainPane.setBottomComponent(horizBottomPane);
          horizTopPane.setRightComponent(horizTopRightPane);
          horizBottomPane.setLeftComponent(horizBottomLeftPane);
          horizBottomPane.setRightComponent(horizBottomRightPane);
        }

        horizTopPane.setLeftComponent(panes[SINGLE_PROCESS_INFO_PANE]);
        horizTopRightPane.setLeftComponent(panes[SINGLE_PROCESS_WS_PANE]);
        horizTopRightPane.setRightComponent(panes[SINGLE_PROCESS_WAIT_STATES_PANE]);
        horizBottomLeftPane.setTopComponent(panes[SINGLE_PROCESS_IO_QUOTAS_PANE]);
        horizBottomLeftPane.setBottomComponent(panes[SINGLE_PROCESS_JOB_QUOTAS_PANE]);
        // Without RAD counters, Execution Rates fills the bottom-right cell directly in place of
        // horizBottomRightPane; otherwise that split stacks Execution Rates over RAD Counters.
        if (panes[SINGLE_PROCESS_RAD_COUNTERS_PANE] == null) {
          horizBottomPane.setRightComponent(panes[SINGLE_PROCESS_EXEC_RATES_PANE]);
	  	} else {
          horizBottomRightPane.setTopComponent(panes[SINGLE_PROCESS_EXEC_RATES_PANE]);
          horizBottomRightPane.setBottomComponent(panes[SINGLE_PROCESS_RAD_COUNTERS_PANE]);
	  	}
        centerPanel.setBorder(
            AM_BorderFactory.createEmptyBorder(0,0,0,0));
        centerPanel.add(horizMainPane, BorderLayout.CENTER);
        break;
    }
  }

  /**
   * Tells the NodeExplorer to drop this frame under its EPID, calls each pane's finalCleanUp, then
   * hides and disposes the frame. Both the Close item and the window's close box lead here.
   */
  public void removeFrame() {
    nodeExplorer.disconnectSingleProcessFrame(iEPID, this);

    for (int i = 0; i < SINGLE_PROCESS_PANE_COUNT; i++) {
      if (panes[i] != null) {
        panes[i].finalCleanUp();
      }
    }

    setVisible(false);
    dispose();
  }

  /**
   * Handles broker notifications. Building the panes and updating them are both handed to the
   * event dispatch thread with invokeLater.
   */
  public void handleContentChange(int mzChangeCode, Object[] mvReferences) {
    switch (mzChangeCode) {
      // request accepted
      case VMSDataHandler.VMSH_PREPARE_ACCEPTED:
      {
        // mvReferences[0] carries the proxy. The process details below are read only while the
        // progress pane still shows, so an acceptance after the panes exist only refreshes the
        // proxy.
        singleProcessProxy = (ContentProxy) mvReferences[0];
        if (initialPane != null) {
          initialPane.addText("Request accepted, waiting for data...");

          VMSSingleProcessData singleProcessData = (VMSSingleProcessData)
              ContentBroker.getRawLocal(singleProcessProxy);

          VMSPIDManDataObj dataObj = singleProcessData.getPIDManDataObj();

          sProcessName = singleProcessData.getProcessName();
          aTitlePrefix = nodeExplorer.getNodeName() + " Single Process <" + sProcessName + ">";

          VMSSingleProcessDataObj isSingleProcessDataObj = dataObj.getIsSingleProcessDataObj();

          iJobType = isSingleProcessDataObj.getJobType();

          // Example: job type 2 maps to "BATCH", which gives a title such as "<node> Single
          // Process <NAME> (BATCH)".
          String sJobTitle = mapJobTypeToTitle(iJobType);

          setTitle(aTitlePrefix + " (" + sJobTitle + ")");

          iPID = singleProcessData.getPID();
          iEPID = singleProcessData.getEPID();
          iNumRADs = singleProcessData.getNumRADs();
          zRADsSupported = singleProcessData.supportForRADs();
        }
        break;
      }
      // request rejected
      case VMSDataHandler.VMSH_PREPARE_REJECTED:
      {
        singleProcessProxy = null;
        if (initialPane != null) {
          // mvReferences[3] holds the reason text appended after "Request rejected - ".
          initialPane.addText("Request rejected - " + mvReferences[3]);
        }
        break;
      }
      // data updated
      case VMSDataHandler.VMSH_UPDATE:
      {
        zUpdateCount++;

        // The first update builds the panes instead of updating them. Its data reaches the panes
        // through the activation in postPackCleanup, which reads the proxy's current data.
        if (initialPane != null) {
          SwingUtilities.invokeLater(
              new Runnable()
              {
                public void run()
                {
                  addRealTabs();
                }
              });
        }
        else {
          // After a rejection or termination the proxy is null, so later updates are ignored.
          if (singleProcessProxy != null) {
            VMSSingleProcessData singleProcessData = (VMSSingleProcessData)
              ContentBroker.getRawLocal(singleProcessProxy);

            if (DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG())
            {
              System.out.println("VMSSingleProcessFrame.hCC() -- data received for " +
                                  aTitlePrefix);
            }

            statusBar.setText(aStatusPrefix + singleProcessData.getImageName());

            VMSPIDManDataObj dataObj = singleProcessData.getPIDManDataObj();

            VMSSingleProcessDataObj isSingleProcessDataObj = dataObj.getIsSingleProcessDataObj();

            // The title is rebuilt only when the process name or job type changes, not on every
            // update.
            if (!sProcessName.equals(singleProcessData.getProcessName()) ||
             isSingleProcessDataObj.getJobType() != iJobType) {
              sProcessName = singleProcessData.getProcessName();
              aTitlePrefix = nodeExplorer.getNodeName() + " Single Process <" + sProcessName + ">";

              iJobType = isSingleProcessDataObj.getJobType();

              String sJobTitle = mapJobTypeToTitle(iJobType);

              setTitle(aTitlePrefix + " (" + sJobTitle + ")");
          	}

            // The runnable gathers this update's data objects now and delivers them to every pane
            // later, on the event dispatch thread.
            SwingUtilities.invokeLater(new VMSSingleProcessUpdatePanes (singleProcessData));
          }
        }

        break;
      }
      // data error, the process is gone
      case VMSDataHandler.VMSH_ERROR_VALUE:
      {
        if (DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG())
        {
          System.out.println("VMSSingleProcessFrame.hCC() -- error value received for " +
                              aTitlePrefix);
        }

        // The proxy is dropped, so later updates and tab activations receive no data; the panes
        // themselves are left as they are.
        statusBar.setText(" Process has terminated - No additional data is available");
        singleProcessProxy = null;
        break;
      }

    }
  }

  /**
   * Maps job types 0 to 5 to names. Any other value yields a single space, so the title then ends
   * in "( )".
   */
  private String mapJobTypeToTitle(int iJobTitle)
  {
    String sJobTitle = " ";

    switch (iJobTitle)
    {
      case 0:
        {
          sJobTitle = "DETACHED";
          break;
        }
      case 1:
        {
          sJobTitle = "NETWORK";
          break;
        }
      case 2:
        {
         sJobTitle = "BATCH";
         break;
        }
      case 3:
        {
          sJobTitle = "LOCAL";
          break;
        }
      case 4:
        {
          sJobTitle = "DIALUP";
          break;
        }
      case 5:
        {
          sJobTitle = "REMOTE";
          break;
        }
    }
    return sJobTitle;
  }

  /**
   * Carries one update to the panes. The constructor gathers the data objects, and run, on the
   * event dispatch thread, passes them to each existing pane's periodicUpdate.
   */
  class VMSSingleProcessUpdatePanes implements Runnable, IDataConstants
  {
    private VMSSingleProcessData singleProcessData;
    private VMSSingleProcessDataObj isSingleProcessDataObj;
    private VMSSaveSingleProcessDataObj saveSingleProcessDataObj;
    private VMSPIDManDataObj dataObj;

    public VMSSingleProcessUpdatePanes(VMSSingleProcessData singleProcessData)
    {
       this.singleProcessData = singleProcessData;
       dataObj = singleProcessData.getPIDManDataObj();
       // IS, from IDataConstants, selects which element of vIsWasSingleProcess the panes receive.
       isSingleProcessDataObj = (VMSSingleProcessDataObj) dataObj.vIsWasSingleProcess.elementAt(IS);
       saveSingleProcessDataObj = dataObj.saveSingleProcessDataObj;
    }

    public void run()
    {
      for (int i = 0; i < SINGLE_PROCESS_PANE_COUNT; i++) {
        if (panes[i] != null) {
          panes[i].periodicUpdate(dataObj, singleProcessData, isSingleProcessDataObj, saveSingleProcessDataObj);
        }
      }
    }
  }

  /**
   * Progress panel shown until the first update. It accumulates status lines such as the
   * acceptance or rejection of the request.
   */
  class VMSSingleProcessInitialPane extends AM_JPanel implements AnalyzerConstants {

    private String message = "Data collection request initiated, please wait...\n";
		private AM_JTextArea textField = new AM_JTextArea();

    public VMSSingleProcessInitialPane() {

      setLayout(new BorderLayout());

      textField.setBorder(AM_BorderFactory.createEmptyBorder(15,15,15,15));
      textField.setFont(AnalyzerFonts.kaSmallTitleFont);
      textField.setText(message);
      textField.setEditable(false);
			textField.setForeground(getForeground());
		  textField.setBackground(getBackground());

      add(textField, BorderLayout.CENTER);
    }

    /**
     * Appends to message right away and refreshes the text area later, on the event dispatch
     * thread. The runnable reads message when it runs, so several quick calls all appear.
     */
    public void addText(String text)
    {
      message += text + "\n";
      SwingUtilities.invokeLater( new Runnable()
															{
      												public void run()
                              {
                                textField.setText(message);
                              }
			                      }
																);
    }

    /**
     * A fixed preferred size, so the frame packs to 504 by 340 pixels of content while it waits
     * for data.
     */
    public Dimension getPreferredSize() {
      return new Dimension(504,
														340);
    }
  }

  /**
   * Remembers a view code from 0 to 2 and applies it through switchToPaned when its menu item
   * fires; choosing the view already shown does nothing.
   */
  class ViewMenuActionListener implements ActionListener {

		private int view;

		public ViewMenuActionListener(int v) {
			view = v;
		}

		public void actionPerformed(ActionEvent e) {
      switchToPaned(view);
		}
	}
}
