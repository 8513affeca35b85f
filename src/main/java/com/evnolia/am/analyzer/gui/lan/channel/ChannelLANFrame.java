package com.evnolia.am.analyzer.gui.lan.channel;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.fix.VMSFixLanChannelInfo;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANDataObj;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANSaveDataObj;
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
import com.evnolia.am.old_data.vms.clu.hw.ChannelDetailsLANData;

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

/** Displays a single channel's detailed characteristics.
 */
    
public class ChannelLANFrame extends AM_JFrame implements ContentListener
{
    private static final Dimension kaInitialTabSize = new Dimension(460, 400);
    private NodeExplorer nodeExplorer;
    private int iPB;
    private int iChHint;
    private int iVcHint; // extra for the fix dialog
    private boolean bIsIPChannel;
    String sRemoteNode;
    String sBusDev;
    String sRmtDev;

    private ContentProxy vcProxy = null;

    private InitialTab initialTab = null;
    private AM_JMenuBar menuBar = new AM_JMenuBar();
    private AM_JMenu fileMenu = new AM_JMenu("File");
    private AM_JMenu fixMenu = new AM_JMenu("Fix");
    private AM_JMenu helpMenu = new AM_JMenu("Help");

	protected AM_JLabel statusBar = new AM_JLabel();
    private AM_JPanel centerPanel = new AM_JPanel();
	private AM_JPanel statusPanel = new AM_JPanel();

    private AM_JTabbedPane tabPane = null;
    private boolean zFrameIsReal;
    private int iErrorCount;

    IChannelTab getCurrentTab() { return currentTab; }
    boolean getFrameIsDying() { return zFrameIsDying; }

    protected IChannelTab currentTab = null;
    protected boolean zFrameIsDying = false;
    
    /** Creates a new ChannelLANFrame
     * @param nodeExplorer_  The top-level entry point  
     * @param title The title that gets displayed at the top of the window
     * @param pb_ The owning processor's processor block address
     * @param chHint_ Identifies this channel, relative to the owning processor
     * @param aPoint The initial location
     */
    public ChannelLANFrame(NodeExplorer nodeExplorer_, String title, int pb_, int chHint_, boolean mzIsIPChannel, Point aPoint )
    {
        super(title);
		nodeExplorer = nodeExplorer_;
		iPB = pb_;
        iChHint = chHint_;
        bIsIPChannel = mzIsIPChannel;

		final Image[] lImage = new Image[1];
		lImage[0] = ClasspathResources.getImage("Images/AvailManIcon.gif");

		if ( null != lImage[0])
		    setIconImage(lImage[0]);
		
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
		    // Runs before the default DISPOSE_ON_CLOSE, so the channel is disconnected and the
		    // tabs are cleaned up on every close path.
		    public void windowClosing(WindowEvent e)
		    {
		        removeFrame();
		    } // windowClosing(e)
		});

        createMenuBands();

	    // Until data arrives, the tab pane reports a fixed 460x400 preferred size, so pack() gives
	    // a usable window around the short status text.
	    zFrameIsReal = false; // set true when we start getting data

        tabPane = new AM_JTabbedPane() 
		{
		    /** Make private override of getPreferredSize() so can return very small
		     * size until the "real" info gets put in.
		     */
		    public Dimension getPreferredSize()
		    { 
		        if ( zFrameIsReal )
		            return super.getPreferredSize();
		        else
		            return kaInitialTabSize; // something reasonable
		    } // getPreferredSize()
		} // AM_JTabbedPane (anonymous sub-class)
        ;
		tabPane.setFont( AnalyzerFonts.kaDefaultFont );

		// Initialize the status bar fields
		statusBar.setText(title);
		statusBar.setFont( AnalyzerFonts.kaDefaultFont );
		statusBar.setPreferredSize(new Dimension(100, 18));
		statusPanel.setBorder(AM_BorderFactory.createEmptyBorder());
		statusPanel.setLayout(new BorderLayout());
		statusPanel.add(statusBar, "Center");

		addToContent(statusPanel, "South");

        currentTab = null;
        centerPanel.setLayout( new BorderLayout() );
        centerPanel.setBorder( AM_BorderFactory.createEmptyBorder(10,6,6,6));

        // Set up an "Initial" tab, which will display a message until the first data comes in 
        initialTab = new InitialTab();
        tabPane.addTab("ConnectionStatus", initialTab);
        // Attached after the initial tab is added, because every tab this listener sees must be an
        // IChannelTab. In addRealTabs, adding "Overview" to the emptied pane selects it and fires
        // this listener.
        tabPane.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                IChannelTab newTab = (IChannelTab)tabPane.getSelectedComponent();
                // Selecting the tab that is already current must not deactivate and reactivate it.
                // While no tab is current, addRealTabs activates the first tab itself.
                if ( newTab != currentTab && currentTab != null )
                    cascadeSelectedTab(newTab);
            } // stateChanged(e)
        });

        centerPanel.add(tabPane, "Center");
        addToContent(centerPanel, "Center" );

        pack();

		setLocationOnScreen(aPoint);
        setVisible(true);
		
    } // ChannelLANFrame(nodeExplorer_, title, pb_, chHint_, mzIsIPChannel, aPoint)


    /** Handles switching between previous/current tabs.
     */
    private void cascadeSelectedTab(IChannelTab maNewTab)
    {
        // Once removeFrame has begun, no tab is activated again.
        if ( zFrameIsDying )
            return;
            
        if ( null != currentTab )
            currentTab.deactivateTab();

        // Pull out the channel details object (or null, if none collected yet)
        ChannelDetailsLANData aChannelDetails = null;
        // vcProxy stays null until a request is accepted (5002), and then activateTab receives
        // null and changes nothing.
        if ( vcProxy != null )
        		aChannelDetails = (ChannelDetailsLANData)ContentBroker.getRawLocal(vcProxy);

        currentTab = maNewTab;
        currentTab.activateTab(aChannelDetails);

    } // cascadeSelectedTab(maNewTab)

    
    /** Create the menu band along the top of the window.
     */
    private void createMenuBands()
    {
        AM_ImageIcon fixIcon = new AM_ImageIcon(AnalyzerConstants.FIX_FLAT);
        AM_ImageIcon closeIcon = new AM_ImageIcon( AnalyzerConstants.REMOVE_FLAT );
    
		fileMenu.add(new AM_BasicMenuItem("  Close", closeIcon, new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				removeFrame();
			} // actionPerformed(e)
		}));

		fixMenu.add(new AM_BasicMenuItem("  Fix...", fixIcon, new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				doFix();
			} // actionPerformed(e)
		}));

        // add "dim" help menu
        helpMenu.setEnabled( false );

		menuBar.add(fileMenu);
		menuBar.add(fixMenu);
		menuBar.add( AM_Box.createHorizontalGlue() );
		menuBar.add( helpMenu );
		setJMenuBar(menuBar);

    } // createMenuBands()

    
    private void doFix()
    {
    		// Option #1 - no data yet
    			if (vcProxy == null) {
                new VMSFixDialog(AnalyzerSession.getSession(),
					  AnalyzerSession.getSession().getAvailManInfoObj(), nodeExplorer, this);
    				return; // no point in continuing
    		}

    		// Data available: pass the channel details to the fix dialog
    		IIsWasSave aChannelDetails = (IIsWasSave)ContentBroker.getRawLocal(vcProxy);
                // sRemoteNode, iVcHint, sBusDev and sRmtDev are set only by the first data update.
                // Until then they are null or zero here.
                ChannelDetailsLANDataObj isDataObj = (ChannelDetailsLANDataObj)aChannelDetails.getIs();
   		    new VMSFixDialog(
				AnalyzerSession.getSession(), 
				AnalyzerSession.getSession().getAvailManInfoObj(), nodeExplorer,
					new VMSFixLanChannelInfo(
    					getTitle(),
    					sRemoteNode,
    					iVcHint,
    					sBusDev,
    					sRmtDev, 
    					iChHint,
    					isDataObj.getMgtPriority(),
    					(int)isDataObj.getMgtHops(),
    					isDataObj.getMgtBufSizeCap()
    			),
    			this);
    	
	} // doFix()
    
    /** Called on the event dispatch thread; displays data into the window.
     * The first data replaces the initial tab with the real tabs;
     * later data refreshes only the current tab.
     */
    void updateOnEDT(IIsWasSave aData)
    {
        if ( zFrameIsDying )
            return; 
            
		// A successful update after errors restores the status bar colours and title that
		// notifyError changed.
		if ( iErrorCount > 0 )
		{
			iErrorCount = 0;
 			statusBar.setForeground(statusPanel.getForeground());
 			statusBar.setBackground(statusPanel.getBackground());
 			statusBar.setText(getTitle());
		}
		
        // Set data; this is populated on the worker thread, so we just assume it's filled up
        ChannelDetailsLANDataObj isDataObj = (ChannelDetailsLANDataObj)aData.getIs();
        ChannelDetailsLANSaveDataObj saveDataObj = (ChannelDetailsLANSaveDataObj)aData.getSave();
        
        // First data: the real tabs are built and the first one is activated from the proxy's
        // data, not from aData. The identity fields below are captured only now, and doFix passes
        // them to the fix dialog.
        if ( initialTab != null )
        {
            // We're in an intermediate state, waiting for the first real data
            // to arrive.
            addRealTabs();
            // Update some variables now that they can be provided.
            sRemoteNode = isDataObj.getNodeName();
            iVcHint = isDataObj.getVcHint();
            sBusDev = isDataObj.getBusDev().trim();
            sRmtDev = isDataObj.getRmtDev().trim();
            
        }
        else
        {
            currentTab.periodicUpdate(isDataObj, saveDataObj);
        }
        
    } // updateOnEDT( aData )
    

    /** error situation */
	public void notifyError(Object obj, int errcode) 
	{
		if ( zFrameIsDying )
			return;
		statusBar.setForeground(Color.white);
		statusBar.setBackground(Color.red);
		if ( obj instanceof VMSBaseMOData )
		    statusBar.setText("??Data collection stopped:  Error code = " + errcode + " (" + 
					((VMSBaseMOData)obj).translatePeStatus(errcode) + ")"
			);
		else
		    statusBar.setText("??Data collection stopped:  Error code = " + errcode);
		// The count is compared before it is incremented, so the seventh error with no data update
		// in between closes the frame.
		if ( iErrorCount++ > 5 )
			removeFrame();
	} // notifyError( obj, errcode)
	

    private void addRealTabs()
    {
        if ( initialTab != null )
        {
            // Delete the temporary "blurb" tab 
            tabPane.remove(initialTab);
            initialTab = null;
        }
         
        zFrameIsReal = true;
        
        // Tabs lay out their rows in their constructors, so the spacing is set for their
        // construction only. It is restored afterwards so other windows keep their own spacing.
        int oldSpacing = ItemInBox.getDesiredLineSpacing();
        ItemInBox.setDesiredLineSpacing(17);
        
        tabPane.addTab("Overview", null,
                new OverviewTab(bIsIPChannel),
            BaseTab.HTMLtip + "Overview: State and charcteristics." );
        
        tabPane.addTab("Counters", null,
                new CountersTab(bIsIPChannel),
            BaseTab.HTMLtip + "Data counters." );
        
        tabPane.addTab("Errors", null,
                new ErrorsTab(bIsIPChannel),
            BaseTab.HTMLtip + "Error counters." );
        
        tabPane.addTab("Remote System", null,
                new RemoteSystemTab(bIsIPChannel),
            BaseTab.HTMLtip + "Remote system information." );
        
        tabPane.addTab("ECS Criteria", null,
                new TopologyTab(bIsIPChannel),
            BaseTab.HTMLtip + "ECS Selection Criteria." );

        ItemInBox.setDesiredLineSpacing(oldSpacing);
        
        validate();
        
        // Allow each tab to do one-time initialization after all fonts, etc., are set up.
		for( int i = 0; i < tabPane.getTabCount(); i++ )
			{
	        IChannelTab faThisTab = (IChannelTab)tabPane.getComponentAt(i);
			faThisTab.initialService();
			}
        
	    tabPane.setSelectedIndex(0);
        // Activates the first tab explicitly, after initialService; the listener ignores it
        // while no tab is current.
        cascadeSelectedTab((IChannelTab)tabPane.getSelectedComponent());

        
    } // addRealTabs()


    public void removeFrame() 
	{
		// Set before disconnecting, so content messages that arrive on the worker thread during
		// the disconnect are already ignored.
		zFrameIsDying = true; // immediately start blocking content change messages (before we disconnect)
		nodeExplorer.disconnectChannel_Frame(iPB, iChHint, this);

        if ( null != currentTab )
            currentTab.deactivateTab();

        // More than one tab exists only after the real tabs replace the initial tab, which is not
        // an IChannelTab and would fail the cast below.
        if ( 1 < tabPane.getTabCount() ) 
		{
			// Inform each tab that we're going away; let it stop resources if necessary
			for( int i = 0; i < tabPane.getTabCount(); i++ ) 
			{
			    IChannelTab faThisTab = (IChannelTab)tabPane.getComponentAt(i);
				faThisTab.finalCleanUp();
			} // for i
		} // if the content's been built

		setVisible( false );
        dispose();
    } // removeFrame()
    

    /** Called on the worker thread */
    public void handleContentChange(int mzChangeCode, Object[] mvReferences)
    {
        // Called on the worker thread. Display work is passed to the event dispatch thread through
        // invokeLater.
        if ( zFrameIsDying )
            return;

        switch ( mzChangeCode )
        {
            case VMSDataHandler.VMSH_PREPARE_ACCEPTED: // data request accepted
                // The accepted request's proxy is in slot 0. A rejection carries its reason in
                // slot 3.
                vcProxy = (ContentProxy) mvReferences[0];
                if ( initialTab != null )
                    initialTab.addText("Request accepted, waiting for data...");
                break; 
            case VMSDataHandler.VMSH_PREPARE_REJECTED: // data request rejected
                vcProxy = null;
                if ( initialTab != null )
                    initialTab.addText("Request rejected - " + mvReferences[3]);
                break; 
            case VMSDataHandler.VMSH_UPDATE: // data update
                // Updates that arrive before a request is accepted, or after a rejection, are
                // dropped.
                if ( vcProxy != null )
                {
                    IIsWasSave aData = (IIsWasSave)mvReferences[0];
                    // Move over to UI thread
                    SwingUtilities.invokeLater(new DataUpdate(this, aData));
                } // if proxy
                break;                
            case VMSDataHandler.VMSH_ERROR_VALUE: // data collection error
                // The error source is in slot 0 and the code in slot 1. The Integer is unboxed
                // when passed to DataError.
                Integer errcode = (Integer)mvReferences[1]; 
                SwingUtilities.invokeLater(new DataError(this, mvReferences[0], errcode));
                break;
        } // switch mzChangeCode
    } // handleContentChange(mzChangeCode, mvReferences)


	/** For repainting on the event-dispatch thread */
	class DataUpdate implements Runnable, IDataConstants
	{
		private ChannelLANFrame aFrame;
		private IIsWasSave aData;

		/**
		 * Holds the frame and one data snapshot until the event dispatch thread runs it.
		 */
		public DataUpdate(ChannelLANFrame maFrame, 	IIsWasSave maData )
			{ aFrame = maFrame; aData = maData; }

		public void run() { aFrame.updateOnEDT(aData); }
	} // class DataUpdate

	
	/** For flagging error condition */
	class DataError implements Runnable 
	{
		private ChannelLANFrame aFrame;
		Object obj; int errorCode;

		public DataError(ChannelLANFrame frame1, Object obj, int errorCode)
			{ aFrame = frame1; this.obj = obj; this.errorCode = errorCode; }

		public void run() { aFrame.notifyError(obj,errorCode); } 
	} // class DataError


    /**
     * This panel is used to display transition information while the actual
     * data is being collected. 
     */
    private class InitialTab extends AM_JPanel implements AnalyzerConstants
    {
        private String message = "Data collection request initiated, please wait...\n";

        private AM_JTextArea textField = new AM_JTextArea();

        public InitialTab()
        {
            setLayout(new BorderLayout());
            textField.setBorder(AM_BorderFactory.createEmptyBorder(15, 15, 15, 15));
            textField.setFont(AnalyzerFonts.kaSmallTitleFont);
            textField.setText(this.message);
            textField.setEditable(false);
            textField.setForeground(getForeground());
            textField.setBackground(getBackground());

            add(textField, "Center");
        } // InitialTab()

        public void addText(String mText)
        {
            // Messages accumulate, and each one ends with a newline.
            message += mText + "\n";
            textField.setText(message);
        } // addText(mText)
    } // class InitialTab


} // class ChannelLANFrame
