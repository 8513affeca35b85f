package com.evnolia.am.analyzer.gui.lan.vc;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.fix.VMSFixLanVCInfo;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANData;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANSaveData;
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
 * Frame for one virtual circuit's LAN data. It shows an InitialTab with status text until the
 * first data arrives. The InitialTab is then replaced by the real IVCTab tabs.
 */
public class VCLANFrame extends AM_JFrame implements ContentListener
{
  private static final Dimension
    kaInitialTabSize = new Dimension(430, 320);

  private NodeExplorer
    nodeExplorer;

  private int
    iPB;

  private String
    sSCANodeName;

  private ContentProxy
    vcProxy = null;

  private InitialTab
    initialTab = null;

  private AM_JMenuBar
    menuBar = new AM_JMenuBar();

  private AM_JMenu
    fileMenu = new AM_JMenu("File"),
    fixMenu = new AM_JMenu("Fix"),
    helpMenu = new AM_JMenu("Help");

  protected AM_JLabel
    statusBar = new AM_JLabel();

  private AM_JPanel
    centerPanel = new AM_JPanel(),
    statusPanel = new AM_JPanel();

  private AM_JTabbedPane
    tabPane = null;

// hack
  private boolean
    zFrameIsReal;

  /**
   * Number of errors since the last good data. It is reset in updateOnEDT.
   */
  private int
    iErrorCount;

  protected IVCTab
    currentTab = null;

  /**
   * Once set, broker callbacks and queued EDT work for this frame are ignored.
   */
  protected boolean
    zFrameIsDying = false;

  IVCTab getCurrentTab()
  {
    return currentTab;
  }

  boolean getFrameIsDying()    // to AddTabs
  {
    return zFrameIsDying;
  }

  /*
   * Construct a new frame for IVCTab's.
   */
  public VCLANFrame(NodeExplorer nodeExplorer, int iPB, String sSCANodeName,
                    Point desiredLocation)
  {
    super(nodeExplorer.getNodeName() + " Virtual Circuit to " + sSCANodeName);
    this.nodeExplorer = nodeExplorer;
    this.iPB = iPB;
    // The trimmed name is what VMSFixLanVCInfo receives. The titles use the untrimmed argument.
    this.sSCANodeName = sSCANodeName.trim();

    {
      Image[] icon = new Image[1];
      icon[0] = ClasspathResources.getImage("Images/AvailManIcon.gif");
      if (null != icon[0])
      {
        setIconImage(icon[0]);
      }
    }

    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter()
    {
      // Closing through the window runs removeFrame, so the frame is disconnected from the
      // NodeExplorer and its tabs are cleaned up.
      public void windowClosing(WindowEvent e) {removeFrame();}
    });

    createMenuBands();

// hack
    zFrameIsReal = false;
    tabPane = new AM_JTabbedPane()
    {
      public Dimension getPreferredSize()
      {
        if (zFrameIsReal)
        {
          return(super.getPreferredSize());
        }
        else
        {
          return(kaInitialTabSize);
        }
      }
    };
    tabPane.setFont(AnalyzerFonts.kaDefaultFont);

    statusBar.setText(nodeExplorer.getNodeName() + " Virtual Circuit to " + sSCANodeName);
    statusBar.setFont(AnalyzerFonts.kaDefaultFont);
    statusBar.setPreferredSize(new Dimension(100, 18));

    statusPanel.setBorder(AM_BorderFactory.createEmptyBorder());
    statusPanel.setLayout(new BorderLayout());
    statusPanel.add(statusBar, "Center");

    addToContent(statusPanel, BorderLayout.SOUTH);
    currentTab = null;
    centerPanel.setLayout(new BorderLayout());
    centerPanel.setBorder(AM_BorderFactory.createEmptyBorder(10, 6, 6, 6));

    initialTab = new InitialTab();
    tabPane.addTab("ConnectionStatus", initialTab);

    ChangeListener changeListener = new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        IVCTab
          newTab = (IVCTab)tabPane.getSelectedComponent();

        if (newTab != currentTab)
        {
          cascadeSelectedTab(newTab);
        }
      }
    };

    // The listener is attached after the InitialTab is added. InitialTab is not an IVCTab, so the
    // cast in stateChanged would fail if the listener fired for it.
    tabPane.addChangeListener(changeListener);
    centerPanel.add(tabPane, "Center");
    addToContent(centerPanel, BorderLayout.CENTER);
    pack();
    setLocationOnScreen(desiredLocation);
    setVisible(true);           // Show the frame.
  }

  /*
   * A user requested to see a different tab for the VC.  Save a reference
   * to the new tab and pass it the most recently available copy of the VC
   * data.
   */
  private void cascadeSelectedTab(IVCTab maNewTab)
  {
    if (zFrameIsDying) return;

    if (null != currentTab)     // Cascaded before added if user
    {                           // selects tab before data arrives
      currentTab.deactivateTab();
    }
    IIsWasSave
      vcData = null;
    if (vcProxy != null)
    {
      // vcData stays null until a feed has been accepted, and activateTab then receives null.
      vcData = (IIsWasSave)ContentBroker.getRawLocal(vcProxy);
    }
    currentTab = maNewTab;
    currentTab.activateTab(vcData); // Cause data display
  }

  private void createMenuBands() // Create menu, menu items.
  {
  AM_ImageIcon
    fixIcon = new AM_ImageIcon(AnalyzerConstants.FIX_FLAT),
    closeIcon = new AM_ImageIcon(AnalyzerConstants.REMOVE_FLAT);

    fileMenu.add(new AM_BasicMenuItem("  Close", closeIcon,
                                      new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        removeFrame();
      }
    }));

    fixMenu.add(new AM_BasicMenuItem("  Fix...", fixIcon,
                                  new ActionListener() // Calls doFix() later
                                  {
                                    public void actionPerformed(ActionEvent e)
                                    {
                                      doFix();
                                    }
                                  }));

    helpMenu.setEnabled(false);

    menuBar.add(fileMenu);
    menuBar.add(fixMenu);
    menuBar.add(AM_Box.createHorizontalGlue());
    menuBar.add(helpMenu);
    setJMenuBar(menuBar);
  }

  private void doFix()
  {
    // A hint of 0 here, or no proxy yet, opens the general fix dialog. Otherwise the dialog is
    // opened with this VC's details.
    int
      vcHint = 0;                 // 0 means unknown
    IIsWasSave
      aVCDetails = null;
    IVCDatLANData
      isData = null;
    if (vcProxy != null)
    {
      aVCDetails = (IIsWasSave)ContentBroker.getRawLocal(vcProxy);
      isData = (IVCDatLANData)aVCDetails.getIs();
      vcHint = isData.getHint();
    }
    if (vcHint == 0)
    {
      new VMSFixDialog(AnalyzerSession.getSession(),
                       AnalyzerSession.getSession().getAvailManInfoObj(),
                       nodeExplorer, this);
    }
    else
    {
      new VMSFixDialog(AnalyzerSession.getSession(),
                       AnalyzerSession.getSession().getAvailManInfoObj(),
                       nodeExplorer, new VMSFixLanVCInfo(getTitle(),
                                                         sSCANodeName,
                                                         isData),
                       this);
    }
  }

  /*
   * The VC tab frame is now on the event dispatch thread - update the
   * current tab with the new data.
   *
   * If this is the initial data update, replace the status tab with
   * the set of tabs to display the data.
   */
  void updateOnEDT(IIsWasSave aData)
  {
    if (zFrameIsDying) return;

    if (iErrorCount > 0)        // Data arrived again, clear the error status
    {
      iErrorCount = 0;
      statusBar.setForeground(statusPanel.getForeground());
      statusBar.setBackground(statusPanel.getBackground());
      statusBar.setText(getTitle());
    }

    // Only the selected tab receives periodic updates. Other tabs get the latest data when they
    // are selected, through cascadeSelectedTab.
    if (initialTab != null)     // First data, replace the initial tab
    {                           // with the real tabs
      addRealTabs(aData);
    }
    else
    {                           // Update currentTab w/new data
      IVCDatLANData
        isDataObj = (IVCDatLANData)aData.getIs();
      IVCDatLANSaveData
        saveDataObj = (IVCDatLANSaveData)aData.getSave();

      currentTab.periodicUpdate(isDataObj, saveDataObj);
    }
  }

  /*
   * Some type of failure has occurred in data retrieval
   */
  public void notifyError(Object obj, int errorCode)
  {
    if (zFrameIsDying) return;

    statusBar.setForeground(Color.white);
    statusBar.setBackground(Color.red);

    if (obj instanceof VMSBaseMOData)
      statusBar.setText("??Data collection stopped:  Error code = " + errorCode
                        + " (" + ((VMSBaseMOData)obj).translatePeStatus(errorCode) + ")");
    else
      statusBar.setText("??Data collection stopped:  Error code = " + errorCode);

    // After too many errors without good data in between, close the frame.

    if (iErrorCount++ > 5)
    {
      // Reached on the seventh error without good data in between. The test uses the count before
      // the increment, so counts 0 through 5 pass.
      removeFrame();
    }
  }

  /*
   * Initial VC data has arrived, remove the initial tab, and add tabs
   * to display the VC data.
   */
  void addRealTabs(IIsWasSave vcData)
  {
    if (initialTab != null)
    {
      // The InitialTab must be removed before the loop below, which casts every tab to IVCTab.
      tabPane.remove(initialTab);
      initialTab = null;
    }

    IVCDatLANData
      isDataObj = (IVCDatLANData)vcData.getIs();

    // A hint of 0 selects the older channel-selection layout.
    boolean
      oldNISCA = (isDataObj.getHint() == 0);

    // This is set before tabs are added so that validate() and later layouts use the real
    // preferred size.
    zFrameIsReal = true;        // Use the real preferred size from now on

// Add all the real tabs now that we have the data
    int
      oldSpacing = ItemInBox.getDesiredLineSpacing();
    // Line spacing is a shared setting. It is changed only while these tabs are built and then
    // restored.
    ItemInBox.setDesiredLineSpacing(17);
    tabPane.addTab("Transmit", null, new TransmitTab(),
      "<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"
      + "Transmit data is information about data packet transmission.");
    tabPane.addTab("Receive", null, new ReceiveTab(),
      "<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"
      + "Receive data is information about the receipt of data packets.");
    tabPane.addTab("Congestion Control", null, new CongestionControlTab(),
      "<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"
      + "Congestion control data is information about transmit congestion.");
    if (oldNISCA)
    {
      tabPane.addTab("Channel Selection", null, new OldChannelSelectionTab(),
          "<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"
          + "Channel selection data includes information about the selection of virtual circuit channels.");
    }
    else
    {
      tabPane.addTab("Channel Selection", null, new ChannelSelectionTab(),
        "<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"
        + "Channel selection data includes information about the selection of virtual circuit channels.");
    }
    tabPane.addTab("VC Closures", null, new VCClosuresTab(),
      "<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"
      + "VC closures data is information about the number of times a virtual circuit has closed for a particular reason.");
    tabPane.addTab("Packets Discarded", null, new PacketsDiscardedTab(),
      "<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>"
      + "Packets discarded data is information about the number of times packets were discarded for a particular reason. " );
    ItemInBox.setDesiredLineSpacing(oldSpacing);

    validate ();
    /*
     * We now have a data object, initialize all of the tabs and display
     * the current data.
     */
    for (int i = 0; i < tabPane.getTabCount(); i++)
    {
      IVCTab
        faThisTab = (IVCTab)tabPane.getComponentAt(i);

      faThisTab.initialService();
    }
    /*
     * Ensure that the first tab is selected.
     */
    tabPane.setSelectedIndex(0);
    // Index 0 may already be selected, in which case no change event fires. Calling cascade
    // directly makes sure the first tab is activated with data.
    currentTab = (IVCTab)tabPane.getSelectedComponent();
    cascadeSelectedTab(currentTab);
  }

/*
 * Clean up outstanding demands on the ContentBroker, and close the VC Frame.
 */
  public void removeFrame()
  {
    // Set first so that broker callbacks and queued updates arriving during teardown are ignored.
    zFrameIsDying = true;       // Combat ContentBroker-initiated phantoms

    nodeExplorer.disconnectVCLAN_Frame(iPB, this);

    if (null != currentTab) currentTab.deactivateTab();

    // More than one tab means the real IVCTab tabs are present. The lone InitialTab is not an
    // IVCTab and needs no clean-up.
    if (1 < tabPane.getTabCount())
      for (int i = 0; i < tabPane.getTabCount(); i++)
      {
        IVCTab
          faThisTab = (IVCTab)tabPane.getComponentAt(i);

        faThisTab.finalCleanUp();
      }
    setVisible(false);
    dispose();
  }

  /*
   * Handle content broker notifications about this VC's data feed.
   */
  public void handleContentChange(int mzChangeCode, Object [] mvReferences)
  {
    if (zFrameIsDying) return;  // Combat ContentBroker-initiated phantoms

    switch(mzChangeCode)
    {
      case VMSDataHandler.VMSH_PREPARE_ACCEPTED:  // feed accepted
        // The proxy is kept so that cascadeSelectedTab and doFix can fetch the latest raw data.
        vcProxy = (ContentProxy)mvReferences[0];

        // A feed accepted notification indicates the collection of VC data has been initiated.
        // However there is not VC data at this point, so display a message in the initial frame.

        if (initialTab != null)
          initialTab.addText("Request accepted, waiting for data...");
        break;

      case VMSDataHandler.VMSH_PREPARE_REJECTED:  // feed rejected
        // Clearing the proxy makes later update notifications be dropped.
        vcProxy = null;

        if (initialTab != null)
          initialTab.addText("Request rejected - " + mvReferences[3]);
        break;

      case VMSDataHandler.VMSH_UPDATE:            // feed updated
        // Updates arriving before acceptance or after rejection are ignored.
        if (vcProxy != null)
        {
          IIsWasSave
            aData = (IIsWasSave)mvReferences[0];

          // The broker calls from its own thread, so Swing work is passed to the event dispatch
          // thread.
          SwingUtilities.invokeLater(new DataUpdate(this, aData));
        }
        break;

      case VMSDataHandler.VMSH_ERROR_VALUE:       // feed error
        Integer
          errcode = (Integer)mvReferences[1];

        // Errors are forwarded whether or not a proxy is held.
        SwingUtilities.invokeLater(new DataError(this, mvReferences[0],
                                                 errcode.intValue()));
        break;

    } // end switch event change code
  }

  /*
   * The add tabs request should be handled on the event dispatch thread so
   * the run() method of this class is used to pass the frame to update to the
   * event dispatch thread.
   */
  class AddTabs implements Runnable, IDataConstants
  {
    private VCLANFrame
      aFrame;

    private IIsWasSave
      aVcData;

    public AddTabs(VCLANFrame maFrame, IIsWasSave vcData)
    {
      aFrame = maFrame;
      aVcData = vcData;
    }

    public void run()
    {
      // Skips building tabs for a frame that closed while this request was queued.
      if (aFrame.getFrameIsDying()) return;

      aFrame.addRealTabs(aVcData);
    }
  }

  /*
   * The data update request should be handled on the event dispatch thread so
   * the run() method of this class is used to pass the frame to update to the
   * event dispatch thread.
   */
  class DataUpdate implements Runnable, IDataConstants
  {
    private VCLANFrame
      aFrame;

    private IIsWasSave
      aData;

    public DataUpdate(VCLANFrame maFrame, IIsWasSave maData)
    {
      aFrame = maFrame;
      aData = maData;
    }

    public void run()
    {
      // updateOnEDT does its own dying check, because the frame may have closed since this was
      // queued.
      aFrame.updateOnEDT(aData);
    }
  }

  /*
   * The error notification should be handled on the event dispatch thread
   */
  class DataError implements Runnable
  {
    private VCLANFrame
      aFrame;

    Object
      obj;

    int
      errorCode;

    public DataError(VCLANFrame frame, Object obj, int errorCode)
    {
      aFrame = frame;
      this.obj = obj;
      this.errorCode = errorCode;
    }

    public void run()
    {
      aFrame.notifyError(obj, errorCode);
    }
  }

  private class InitialTab
    extends AM_JPanel
    implements AnalyzerConstants
  {
    private String
      message = "Data collection request initiated, please wait...\n";

    private AM_JTextArea
      textField = new AM_JTextArea();

    public InitialTab()
    {
      setLayout(new BorderLayout());
      textField.setBorder(AM_BorderFactory.createEmptyBorder(15, 15, 15, 15));
      textField.setFont(AnalyzerFonts.kaSmallTitleFont);
      textField.setText(message);
      textField.setEditable(false);
      textField.setForeground(getForeground());
      textField.setBackground(getBackground());
      
      add(textField, BorderLayout.CENTER);
    }

    public void addText(String text)
    {
      // Messages accumulate, one per line, below the initial text.
      message = message + text + "\n";
      textField.setText(message);
    }

  } // end class InitialTab

} // end class VCLANFrame
