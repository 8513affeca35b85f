package com.evnolia.am.analyzer.gui.node.clu;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.node.SplitTabInVMSNodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.gui.node.clu.lower.VMSClusterTree;
import com.evnolia.am.analyzer.gui.node.clu.lower.VMSClusterTreeHeader;
import com.evnolia.am.analyzer.gui.node.clu.lower.VMSClusterTreeModel;
import com.evnolia.am.analyzer.gui.node.clu.upper.VMSClusterTransitionPanel;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_ButtonGroup;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButtonMenuItem;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.task.SessionTimebase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ToolTipManager;
import javax.swing.tree.TreePath;

/**
 * This class builds the cluster transition tab.
 *
 * <p>The <bf>upper half</bf> of this split tab uses
 * {@link com.evnolia.am.analyzer.gui.node.clu.upper.VMSClusterTransitionPanel}.</p>
 *
 * <p> The <bf>lower half</bf> is a JTree,
 * {@link com.evnolia.am.analyzer.gui.node.clu.lower.VMSClusterTree}.
 * </p>
 *
 * <p>The preference for font size is stored in this class, as a static
 * member. This way, it is persistent during program operation across tab
 * activations, and even VMSNodeFrame instances. However, restarting the
 * Analyzer will revert to the default font size.</p>
 *
 * @see com.evnolia.am.analyzer.gui.node.SplitTabInVMSNodeFrame
 */
public class VMSClusterTransitionTab
    extends SplitTabInVMSNodeFrame 
{
    //The node which is being viewed.
    private VMSNode aNode = null;

    //The cluster transition panel (the upper half of the cluster transition tab)
    private VMSClusterTransitionPanel  panel = null;

    //The tree model, for cluster transition data.
    private VMSClusterTreeModel   cluTranTreeModel = null;

    //the tree
    private VMSClusterTree       cluTranTree = null;

    //The tab's collectors are busy. Avoid attempts to start the collectors.
    private boolean zTabCollectorsAreBusy = false;

    //Cluster transition tab's last update time.
    private long lClusterTransitionUpdateTabTime = 0;

    /**
     * preference for tree item font size. Applies to all cluster transition
     * tabs.
     */
    private static int iFontDeltaSize = 0; //none the first time, the default

    /**
     *Constructs a new instance.
     *
     * @param aNodeBr the node explorer used to get the data.
     * @param aNodeF the frame containing this tab
     */
    public VMSClusterTransitionTab(
        NodeExplorer aNodeBr,
        VMSNodeFrame aNodeF
    ){

        super(aNodeBr,
              aNodeF,
              "Cluster Summary",
              40
        );

        //get the node this tab is instantiated from:
        try {
            // A failure here is printed only when the exception debug flag is set, and aNode stays
            // null. The tree model below and periodicUpdate both dereference aNode.
            aNode = (VMSNode) ContentBroker.getRawLocal( super.aNodeRef );
        } catch (Exception setupEx) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println("VMSClusterTransitionTab.CTOR - "+setupEx);
            }
        }

        // create mini-tab panels:
        panel = new VMSClusterTransitionPanel( this, aNodeBr );

        //the upper region is here, the lower is at the bottom of this
        //  constructor.
        //Use the upper region's scroll pane to show the panel:
        aUpperRegion = panel;
        // aUpperRegion must be assigned before it is handed to the scroll pane, which shows
        // whatever is current at this call.
        aUpperRegionShell.setViewportView( aUpperRegion );

        //the underlying model of the VMSClusterTree cluTranTree.
        cluTranTreeModel =
            new VMSClusterTreeModel( aNodeBr, iFontDeltaSize, aNode.getGroup() );

        //a tree for the above tree model
        cluTranTree =
            new VMSClusterTree( cluTranTreeModel );

        // The model listens for expand and collapse events on its own tree.
        cluTranTree.addTreeExpansionListener( cluTranTreeModel );
        // The header is built from the same model as the tree, so its columns describe the same
        // rows.
        VMSClusterTreeHeader treeHeader = new VMSClusterTreeHeader( cluTranTreeModel );

        setLowerRegion(
           cluTranTree, 1 );

        // As the scroll pane's column header, the header stays in place while the tree rows scroll
        // under it.
        aLowerRegionShell.setColumnHeaderView( treeHeader.getComponent() );

        //Long dismiss timeout for ToolTipManager
        //This allows users to bring up a really big ToolTip and still read it.
        ToolTipManager.sharedInstance().
            setDismissDelay( 8000 );
   }

    //
    // Instance Methods Required by superclass SplitTabInVMSNodeFrame:
    //
    /**
     * updateTabParts
     * Updates the model. The tree is updated from the model during that process.
     *
     * <p>The call to the model's periodicUpdate is unsynchronized, so the model
     * tree nodes cannot be trusted to be consistent with each other.
     */
    private void updateTabParts() {
        // Called only from periodicUpdate, and only after one display interval has passed since
        // the last update.
        cluTranTreeModel.periodicUpdate();
    }

    /*
     *Frees up any needed resources. Calls super's finalize() method.
     *
     * @throws Throwable if this method is stymied.
     *
     * @see java.lang.Object#finalize()
     */
    protected void finalize()
        throws Throwable
    {
        super.finalize();
    }

    /*
     * Starts the panel's and the tree's data collection, once only.
     */
    private void startCluManCluTranDataCollection() {
        // The flag is never cleared, so collection starts at most once per tab instance. Later
        // activations use resume and suspend in activateTab and deactivateTab instead.
        if ( ! zTabCollectorsAreBusy ) {

            // Set before the starts, so a start that throws is not retried on a later
            // initialService call.
            zTabCollectorsAreBusy = true;

            //Cluster Transition panel data:
            panel.startCluTranDataCollection();

            //Cluster Transition tree data:
            cluTranTreeModel.startCluManDataCollection();

            //Expand the root of the tree:
            cluTranTree.expandPath(
              new TreePath( cluTranTreeModel.getRoot() )
            );
        }
    }

    /*
     * A font size listener class for use by this class's set preference menu
     * item hierachy.
     */
    class FontMenuListener
        implements ActionListener
    {
        private int iDeltaSize;

        public FontMenuListener( int iDS ) {
            iDeltaSize = iDS;
        }

        public void actionPerformed( ActionEvent event )
        {
            // The static field carries the choice to tabs created later. Only this tab's model is
            // told, so other open tabs keep their current size.
            if ( iDeltaSize != iFontDeltaSize ) {
                iFontDeltaSize = iDeltaSize;

                //Presently, only this cluster transition tree is supported,
                //  not the cluster transition panel.
                cluTranTreeModel.newFontSize(iFontDeltaSize);
            }
        }
    }

    /**
     * Each radio item holds its index into the sizes array in fixupMenusForTab, and that index is
     * the tip size code.
     */
    class ToolTipMenuListener
        implements ActionListener
    {
        private int iSize;

        public ToolTipMenuListener(int iS) {
            iSize = iS;
        }

        public void actionPerformed( ActionEvent event )
        {
        	// The tip size is static on the model class, so it applies to every cluster tree. CDT
        	// summary rows pick it up when updateSelf next rebuilds their tooltip.
        	VMSClusterTreeModel.setTipSize( iSize );
        }
    }

    /**
     * Creates this tab's View and Fix menus, on the fly.
     *
     * <p>The View menu holds the ToolTips size choice for the tree items.</p>
     *
     * @param maViewMenu The View menu from the menu bar created for this tab.
     * @param maFixMenu The Fix menu from the menu bar created for this tab.
     */
    public void fixupMenusForTab( AM_JMenu maViewMenu, AM_JMenu maFixMenu ) {
        // Cleared first so that calling this again does not add a second ToolTips submenu.
        maViewMenu.removeAll();

        AM_JMenu faSubmenu = new AM_JMenu("ToolTips  ");
        AM_ButtonGroup faGroup = new AM_ButtonGroup();
        faGroup = new AM_ButtonGroup();

        String sizes[] = { "None", "Small", "Medium", "Large" };
        // The array order is the tip size code: 0 None, 1 Small, 2 Medium, 3 Large. Code 0 is what
        // CDTSumTreeNode treats as "no tooltip".
        for( int ii=0; ii<sizes.length; ++ii ){
            AM_JRadioButtonMenuItem faViewMenuItem =
                new AM_JRadioButtonMenuItem( sizes[ii] );
            faViewMenuItem.addActionListener( new ToolTipMenuListener(ii) );

            // Preselects the item that matches the size currently in effect.
            if ( ii == VMSClusterTreeModel.getTipSize() ) {
                faViewMenuItem.setSelected( true );
            }

            // The button group keeps exactly one size selected at a time.
            faGroup.add( faViewMenuItem );
            faSubmenu.add( faViewMenuItem );
        }
        maViewMenu.add(faSubmenu);

        maViewMenu.setEnabled( true );
        
        //The single Fix menu item.
    	maFixMenu.removeAll();
        AM_ImageIcon fixIcon = new AM_ImageIcon( AnalyzerConstants.FIX_FLAT );
        maFixMenu.add( new AM_BasicMenuItem
        	("  Fix Options...", fixIcon,
                new ActionListener() {
                    public void actionPerformed(ActionEvent aEvent) {
                        new VMSFixDialog(
                            AnalyzerSession.getSession(),
                            AnalyzerSession.getSession().getAvailManInfoObj(),
                            aNodeExplorer,	
                            aNodeFrame
                        );
                    }
                }
            )
        );

        maFixMenu.setEnabled(true);
    }

    /**
     * The Cluster Transition tab's initialService method, called as a consequence
     * of activation of this tab.
     *
     */
    public void initialService() {
        try {
            // If this check throws, collection is not started, and the error is printed only under
            // the debug flag.
            EventDispatchLock.assertCurrentThreadIsEDT();

            startCluManCluTranDataCollection();
        } catch (Exception ex) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println("VMSClusterTransitionTab.initialService() - "+ex);
            }
        }
    }

    /**
     * This method should be called by the ActionListener of any button
     * which makes this tab become active.
     *
     * @see #deactivateTab()
     */
    public void activateTab() {
        // Paired with the suspend in deactivateTab, so member data is collected only while this
        // tab is showing.
        cluTranTreeModel.resumeClusterMemberDataCollection();

        // With the time reset to 0, the first periodicUpdate after activation refreshes once the
        // tick count exceeds one display interval.
        lClusterTransitionUpdateTabTime = 0;
        aNodeFrame.setStatusLine(
           aNodeFrame.getStatusPrefix()+"Cluster Summary" );

        super.activateTab();
    }

    /**
     * This method should be called by the ActionListener of any button which makes
     * this tab become invisible.
     *
     * @see #activateTab()
     */
    public void deactivateTab() {
        cluTranTreeModel.suspendClusterMemberDataCollection();

        super.deactivateTab();
    }

    /**
     * Method required by SplitTabInVMSNodeFrame. This is where this instance
     * decides if it is appropriate for the underlying data to be displayed.
     *
     * <p>Remember that the updateTabParts() updates are completely unsynchronized,
     * so when the tab panels are non-empty you can't trust that they are
     * whatever might be expected.</p>
     */
    public void periodicUpdate() {
        VMSConfigurationCollectionDataObj cluTranCollDataObj =
            aNode.getCollectionData( VMSCollectionType.CLUSTER_TRANSITION );
        boolean fzDataExists = cluTranCollDataObj.getCollectData();
        boolean fzShouldUpdate = false;

        //Update only once per display interval since the last update.
        if ( fzDataExists ) {
            // Ticks are compared against the interval divided by 1000, so they are treated as
            // seconds. For example, a 5000 ms interval with the last update at tick 120 means the
            // next update comes at tick 125 or later. Integer division turns 1500 ms into 1, and
            // anything under 1000 ms into 0, which updates on every call.
            int lCurTime = SessionTimebase.getTicksSinceReady();
            //the display interval is in milliseconds
            if ( lCurTime >=
              ( lClusterTransitionUpdateTabTime + (cluTranCollDataObj.getDisplayInterval()/1000) ) )
            {
                fzShouldUpdate = true;
                // The time is recorded only when an update happens, so intervals are measured from
                // the last real update.
                lClusterTransitionUpdateTabTime = lCurTime;
            }
        }
        String faPrefix =
            aNodeFrame.getStatusPrefix()+"Cluster Summary";

        if (fzDataExists && fzShouldUpdate) {
            // Cleared so that the status suffix shown after the update holds only what this pass
            // produced.
            aLowerUpdateResult = "";
            aNodeFrame.setStatusLine( faPrefix+" - updating ..." );
            updateTabParts();
            // Replaces the "updating" text; both calls run on the same thread as the update.
            aNodeFrame.setStatusLine( faPrefix+aLowerUpdateResult );
        }
    }

    /**
     * Called before the parent VMSNode is closed.
     */
    public void finalCleanUp() {
        try {
            // If one cleanup throws, the ones after it are skipped.
            panel.finalCleanUp();
            cluTranTree.finalCleanUp();
            cluTranTreeModel.finalCleanUp();
        } catch (Exception ex) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println("VMSClusterTransitionTab.finalCleanUp() - "+ex);
            }
        }
    }
} //end of VMSClusterTransitionTab
