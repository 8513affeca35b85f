/*
 * Base window that shows one node's tabs. Subclasses set the OS and architecture names and then
 * call commonInitialization. That method builds the menus, the tab pane (filled by addTabsToPane)
 * and the status bar, selects the start tab, packs and shows the frame. It then queues three
 * event-thread tasks, in this order: service every tab, activate the selected tab, start the
 * periodic timer. The frame is itself the periodic Runnable, and each tick updates the current
 * tab. A tab change deactivates the old tab, activates the new one and passes it the View and Fix
 * menus. removeFrame undoes all of this.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.GUITimers;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;
import com.evnolia.am.lib.task.PeriodicTasks;
import com.evnolia.am.lib.util.ClasspathResources;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Base class for per-node resource display frame for a node running any of
 * the supported operating systems.
 *
 */

public abstract class NodeFrame extends AM_JFrame implements Runnable {
    /**
     * The tab pane reports this size until zFrameIsReal is set. The first pack therefore lays out
     * a 700 by 500 tab area instead of the tabs' own preferred size.
     */
    private static final Dimension kaInitialTabSize =
	new Dimension ( 700, 500 );

    public static final int NF_ILLEGAL_TAB = -1;
    public static final int NF_DEFAULT_TAB = 0;

    protected ContentProxy aResourceProxy;
    protected NodeExplorer nodeExplorer;
    protected String sNodeName;
    protected String sOSName;
    protected String sArchName;

    private AM_JMenuBar   menuBar = new AM_JMenuBar();
    private AM_JMenu      fileMenu = new AM_JMenu ( "File" );
    private AM_JMenu      viewMenu = new AM_JMenu ( "View" );
    private AM_JMenu      fixMenu = new AM_JMenu( "Fix" );
    private AM_JMenu      customizeMenu = new AM_JMenu ( "Customize" );
    private AM_JMenu      helpMenu = new AM_JMenu ( "Help" );

    protected AM_JLabel statusBar = new AM_JLabel ();
    private AM_JPanel   centerPanel = new AM_JPanel ();
    private AM_JPanel   statusPanel = new AM_JPanel ();
    private AM_JTabbedPane tabPane = null;
    private boolean zFrameIsReal;            // used to suppress initial updates
    /**
     * Stays null until the queued activation task runs. Both the change listener and run ignore
     * events while it is null.
     */
    protected INodeTab currentTab = null;
    /**
     * Set only in removeFrame and never reset, so a removed frame cannot be reused.
     */
    protected boolean zFrameIsDying = false;    // set to true to cancel updates

    public NodeExplorer getNodeExplorer () { return nodeExplorer; }

    public INodeTab getCurrentTab () { return currentTab; }

    abstract void doCustomizeAction ();
    abstract void updateSelectedTab ();
    abstract void addTabsToPane ( AM_JTabbedPane pane, NodeExplorer nodeExplorer );

    public NodeFrame(NodeExplorer nodeExplorer, String sNodeName)
    {
        super ( "Node "+sNodeName );
        this.sNodeName = sNodeName;
        this.nodeExplorer = nodeExplorer;
        // nodeExplorer is dereferenced here, so it must not be null.
        aResourceProxy = nodeExplorer.getNodeRef();
    }

    /**
     * Call once, after sOSName and sArchName are set. A negative iTab selects the default tab.
     */
    protected void commonInitialization ( Point location, int iTab )
    {
        Image icon[] = new Image[1];

	// fetch AvailMan Icon
	icon[0] = ClasspathResources.getImage("Images/AvailManIcon.gif");
	// If the image is not found, the platform's default frame icon stays.
	if (null != icon[0]) {
	    setIconImage(icon[0]);
	}

        setDefaultCloseOperation ( JFrame.DISPOSE_ON_CLOSE );
        // Both closing the window and the File Close item lead to removeFrame. DISPOSE_ON_CLOSE
        // then disposes the window after windowClosing returns.
        addWindowListener ( new WindowAdapter() {
            public void windowClosing ( WindowEvent e ) { removeFrame (); }
        });

        createMenuBands ();
        centerPanel.setLayout ( new BorderLayout() );
        centerPanel.setBorder ( AM_BorderFactory.createEmptyBorder ( 4, 6, 6, 6 ) );

            // avoid sizing the tab pane at its desired size until the
            // frame is fully displayed

        zFrameIsReal = false;
        tabPane = new AM_JTabbedPane () {
            public Dimension getPreferredSize ()
            {
                if ( zFrameIsReal ) return super.getPreferredSize ();
                else return kaInitialTabSize;
            }
        };
        tabPane.setFont ( AnalyzerFonts.kaDefaultFont );

        // Tabs are added before the change listener is registered. The automatic selection of the
        // first tab added therefore triggers no activation.
        addTabsToPane ( tabPane, nodeExplorer );

        tabPane.addChangeListener ( new ChangeListener () {
            public void stateChanged ( ChangeEvent e )
            {
                // Every tab component must implement INodeTab, or this cast throws
                // ClassCastException.
                INodeTab newTab = (INodeTab) tabPane.getSelectedComponent();
                // Selection changes are ignored while no tab is active, and so is a reselection of
                // the same tab.
                if ( null != currentTab && newTab != currentTab ) cascadeSelectedTab ( newTab );
            }
        });

        // An index at or past the tab count is still passed on, and setSelectedIndex rejects it
        // with IndexOutOfBoundsException.
        if ( iTab < 0 ) iTab = NF_DEFAULT_TAB;
        centerPanel.add ( tabPane, BorderLayout.CENTER );
        addToContent ( centerPanel, BorderLayout.CENTER );

        boolean fzTabsNeedInitialService = true;

        statusBar.setFont(AnalyzerFonts.kaDefaultFont);
        statusBar.setBorder( AM_BorderFactory.createEmptyBorder() );
        statusBar.setPreferredSize ( new Dimension ( 100, 18) );
        statusPanel.setBorder ( new AM_EmptyBorder (1,1,1,1) );
        statusPanel.setLayout ( new BorderLayout () );
        statusPanel.add  ( statusBar, BorderLayout.CENTER );
        addToContent ( statusPanel, BorderLayout.SOUTH );

        // Clearing currentTab makes the change event fired by setSelectedIndex a no-op, which
        // leaves activation to the queued task.
        currentTab = null;
        tabPane.setSelectedIndex ( iTab );

    //     Defer activation of the first tab till the last moment so
    //     that nothing gets added after the tab is activated (which
    //     causes it to be deactivated and defeats the purpose - here
    //     we're relying on the initial call by the selectedIndex
    //     setter (just above) to deactivate the current tab, as it
    //     explicitly does not do so when the selectedIndex is set at
    //     the same level.

        boolean fzFirstTabNeedsActivate = true;

        // pack runs while zFrameIsReal is false, so it uses kaInitialTabSize.
        pack ();

        // A null location leaves the default placement.
        if ( location != null ) {
            setLocationOnScreen(location);
        }
        setVisible(true);
        if ( fzTabsNeedInitialService ) {
            // Tasks posted with invokeLater run in posting order. The tabs are therefore serviced
            // and real sizing is enabled before a tab is activated, and both happen before the
            // timer starts.
            SwingUtilities.invokeLater ( new Runnable() {
                public void run ()
                {
                    zFrameIsReal = true;        // disable initial size hack
                    // Every tab is serviced, not only the selected one.
                    for ( int i = 0; i < tabPane.getTabCount(); i++ ) {
                        INodeTab faThisTab = null;
                        faThisTab = ( INodeTab ) tabPane.getComponentAt ( i );
                        faThisTab.initialService ();
                    }
                }
            });
        }
        if ( fzFirstTabNeedsActivate ) {
            SwingUtilities.invokeLater ( new Runnable() {
                public void run ()
                {
                    // The selection is read when this task runs, so a tab the user picked in the
                    // meantime is the one that gets activated.
                    INodeTab faFirstTab = (INodeTab)
                        tabPane.getSelectedComponent();
                    cascadeSelectedTab ( faFirstTab );
                }
            });
        }

        SwingUtilities.invokeLater ( new Runnable() {
            public void run ()
            {
                // The timer starts last, so its first tick finds an active tab.
                enableFrameTimer ();
            }
        });
    }

    private void cascadeSelectedTab ( INodeTab maNewTab )
    {
        // The old tab is deactivated before the reference moves, so at most one tab is active at a
        // time.
        if ( null != currentTab ) currentTab.deactivateTab ();
        currentTab = maNewTab;
        currentTab.activateTab ();
        // The View and Fix menus start disabled, and each newly active tab is given them to
        // adjust.
        currentTab.fixupMenusForTab ( viewMenu, fixMenu );
    }

    /**
     * Queues one extra run in addition to the timer's regular ticks.
     */
    public void schedulePeriodicNow () { PeriodicTasks.submitTask ( this ); }
    private void enableFrameTimer ()
    {
        PeriodicTasks.startPeriodicTask
            ( this, GUITimers.NODE_DISPLAY_PERIOD );
    }

    /**
     * Called on every GUITimers.NODE_DISPLAY_PERIOD tick and by schedulePeriodicNow. It does
     * nothing before the first activation or after removeFrame.
     */
    public void run ()
    {
        if ( null != currentTab && !zFrameIsDying ) {
            updateSelectedTab ();
        }
    }

    public String getNodeName () { return sNodeName; }

    private void createMenuBands ()
    {
        AM_ImageIcon closeIcon = new AM_ImageIcon ( AnalyzerConstants.REMOVE_FLAT );
        AM_ImageIcon customizeIcon = new AM_ImageIcon ( AnalyzerConstants.CUSTOMIZE_FLAT );
        
        fileMenu.add ( new AM_BasicMenuItem ( "  Close", closeIcon, new ActionListener() {
            public void actionPerformed ( ActionEvent e ) { removeFrame();  }
        }));

        // View and Fix stay disabled until a tab adjusts them, and Help is disabled as well.
        viewMenu.setEnabled ( false );
        fixMenu.setEnabled ( false );

        // The label and tooltip of the Customize item take the node name from the explorer.
        String fsNodeName = nodeExplorer.getNodeName();
        AM_BasicMenuItem faCustomizeItem = 
            new AM_BasicMenuItem ( "  Customize "+fsNodeName+"...", customizeIcon,
                           new ActionListener() {
                public void actionPerformed ( ActionEvent e ) { doCustomizeAction(); }
            });
        faCustomizeItem.setToolTipText ( "Customize data collection for "+fsNodeName+" only." );

        customizeMenu.add ( faCustomizeItem );
        helpMenu.setEnabled ( false );

        menuBar.add ( fileMenu );
        menuBar.add ( viewMenu );
        menuBar.add ( fixMenu );
        menuBar.add ( customizeMenu );
        // The horizontal glue pushes Help to the right end of the bar.
        menuBar.add ( AM_Box.createHorizontalGlue () );
        menuBar.add ( helpMenu );
        setJMenuBar ( menuBar );
    }

    protected AM_JMenu getViewMenu() { return viewMenu; }
    protected AM_JMenu getFixMenu()  { return fixMenu; }

    public String getStatusPrefix ()
    {
        // For Windows NT, architecture Alpha and node N1, this returns "Windows NT Alpha node N1 -
        // ".
        return sOSName+" "+sArchName+" node "+sNodeName+" - ";
    }

    public void setStatusLine ( String text )
    {
        statusBar.setText ( text );
    }

    public void removeFrame ()
    {
        // The flag is set first so that update tasks already queued skip their work. The timer is
        // stopped next so that no new ticks arrive.
        zFrameIsDying = true;
        PeriodicTasks.stopPeriodicTask ( this );
        if ( currentTab != null ) currentTab.deactivateTab ();
        // Every tab gets finalCleanUp, and this happens after the current tab has been
        // deactivated.
        for ( int i = 0; i < tabPane.getTabCount(); i++ ) {
            ( (INodeTab) tabPane.getComponentAt(i) ).finalCleanUp();
        }
        // The frame is deregistered from the explorer before its components are removed and the
        // window is disposed.
        nodeExplorer.deregisterNodeFrame ( this );
        removeAll();
        setVisible(false);
        dispose();
    }
}
