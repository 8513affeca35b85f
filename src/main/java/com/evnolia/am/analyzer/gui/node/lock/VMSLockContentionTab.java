package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.node.BasicTabInVMSNodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_ButtonGroup;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButtonMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.task.SessionTimebase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;
import javax.swing.tree.TreePath;

/**
 * Tab showing lock contention for one node as a tree. Lock data flows from the node's lock content
 * proxy into the tree model, and the tab switches that flow on and off as it is activated and
 * deactivated.
 */
abstract class VMSLockContentionTab extends BasicTabInVMSNodeFrame {
    public static final boolean ALL_BLACK = false;
    public static boolean ALL_BLACK_TEXT = false;
    private VMSNode aNode = null;
    private ContentProxy lockProxy = null;
    private AM_JScrollPane scrollPane;
    private VMSLockContentionTreeModel lockTreeModel = null;
    private VMSLockContentionTree lockTree = null;
    private long lLockContentionUpdateTabTime = 0;
    private boolean bCollectingData = false;
    /**
     * The tree model reads this each time to choose raw or decoded resource names; it is changed
     * only through the View menu radio items.
     */
    private boolean bUseDecodedResourceNames = true;

    public boolean getDecodedResourceNames() {
        return (bUseDecodedResourceNames);
    }

    public void setDecodedResourceNames(boolean maDecodeResourceNames) {
        bUseDecodedResourceNames = maDecodeResourceNames;
    }

    /**
     * VMSLockContentionTab constructor - Constructor
     *
     * @param maNodeExplorer the node collecting the data
     * @param maVMSNodeFrame the frame in which this data will be rendered
     */
    public VMSLockContentionTab(NodeExplorer maNodeExplorer,
                                VMSNodeFrame maVMSNodeFrame) {
        //  Do the inherited thing
        super(maNodeExplorer, maVMSNodeFrame, "Lock Contention");

        //  Get a pointer to the node
        try {
            // The node's group feeds the tree model created below, so this lookup must come before
            // the model is built. A failure is logged when exception debugging is on, then
            // rethrown with its cause.
            aNode = (VMSNode) ContentBroker.getRawLocal(aNodeRef);
        } catch (Exception e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSLockContentionTab.CTOR - " + e);
            }
            throw new IllegalStateException("VMSLockContentionTab.CTOR - node lookup failed", e);
        }

        //  Initialize the layout manager
        setLayout(new BorderLayout());
        setBorder(AM_BorderFactory.createEmptyBorder(3, 3, 1, 1));

        //  Create the tree and scroll pane
        lockTreeModel = new VMSLockContentionTreeModel(this, maNodeExplorer, aNode.getGroup());
        // The model is also the expansion listener: expanding a lock row starts that lock's
        // program, and collapsing it stops the program.
        lockTree = new VMSLockContentionTree(lockTreeModel);
        lockTree.addTreeExpansionListener(lockTreeModel);
        // Every click is forwarded, but only a double left click on a single-lock row leads to any
        // action.
        lockTree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                VMSLockContentionTab.this.checkForSingleProcessFrameRequest(e);
            }
        });
        scrollPane = new AM_JScrollPane(lockTree);
        AM_ImageIcon clusterIcon = VMSLockTabUtil.getImageByIndex(AnalyzerConstants.LOCK_CONTENTION);
        // The column headings are aligned only by the embedded runs of spaces. The string must be
        // re-spaced if the columns drawn in the rows change.
        String treeHeaderString =
                "   Resource Name" +
                        "                               Master Node" +
                        "   Parent Resource Name" +
                        "                        Duration" +
                        "      Gr/Cv/Wt/St" +
                        "  Status" +
        "                                                        ";
        LockLabel treeHeader =
                new LockLabel(treeHeaderString, clusterIcon, SwingConstants.LEFT);
        // This line keeps the header black regardless of ALL_BLACK_TEXT, overriding whatever the
        // LockLabel constructor set.
        treeHeader.setForeground(Color.black);
        treeHeader.setFont(AnalyzerFonts.kaSmallTreeFont);
        // Opaque so the header paints its own background above the scrolled tree.
        treeHeader.setOpaque(true);
        scrollPane.setColumnHeaderView(treeHeader);
        add(scrollPane, BorderLayout.CENTER);

    }   //  VMSLockContentionTab()

    /**
     * updateTab
     */
    public void updateTab() {
        // The whole tree update runs inside an EventDispatchLock interlock. Exceptions are
        // swallowed and only logged when debugging. An Error is held so the interlock is still
        // released, then rethrown.
        EventDispatchLock faInterlock = new EventDispatchLock();
        Error faKiller = null;

        //  Update the tree... whole procedure protected from AWT thread switches
        faInterlock.beginInterlock();

        try {
            //  Be sure the model is ready to play
            lockTreeModel.updateTreeCtl();

            //  Dangle the first level
            TreePath fzTreePath = new TreePath(lockTreeModel.getRoot());
            // The root is hidden, so expanding it is what makes the lock rows visible at the first
            // level.
            lockTree.expandPath(fzTreePath);

            if (DataParameters.get_FORCE_EXPANSION_OF_ALL_LOCKS_FLG()) {
                //  Grab the limit on the number of locks to expand
                int faOpenLockLimit =
                        DataParameters.get_NUMBER_OF_LOCK_EXPANSIONS_PER_INTERVAL();

                //  Loop in advance of the new rows
                int faOpenRowCount = 0;
                // getRowCount is re-read on every pass because each expansion adds rows below i. A
                // path count of 2 means a direct child of the hidden root, i.e. a lock row. The
                // limit is checked after the increment, so a limit of 0 or less still expands one
                // row. With a limit of 5, only the first 5 collapsed locks open in this pass.
                for (int i = 0; i < lockTree.getRowCount(); i++) {
                    //  Popup non-root lock nodes that are not popped up
                    if (2 == lockTree.getPathForRow(i).getPathCount() && lockTree.isCollapsed(i)) {
                        //  Open up the lock
                        lockTree.expandRow(i);

                        //  Limit the number of locks expanded per request
                        ++faOpenRowCount;
                        if (faOpenRowCount >= faOpenLockLimit) {
                            break;
                        }   //  if (faOpenRowCount >= faOpenLockLimit)
                    }   //  if (2 == lockTree.getPathForRow(i).getPathCount() ...

                }   //  for (int i = 0; i < lockTree.getRowCount(); i++)

            }   //  if (_FORCE_EXPANSION_OF_ALL_LOCKS_FLG)

        } catch (Exception ex) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSLockContentionTab.updateTab() - exception " + ex);
                ex.printStackTrace();
            }
        } catch (Error er) {
            //  Kill everything
            faKiller = er;
        }

        // Released outside the try so it runs after either catch. A held Error is rethrown only
        // after the release.
        faInterlock.endInterlock();

        //  Is it time to kill?
        if (null != faKiller) {
            throw(faKiller);
        }   //  if (null != faKiller)

    }   //  updateTab()

    /**
     * checkForSingleProcessFrameRequest
     */
    private void checkForSingleProcessFrameRequest(MouseEvent e) {
        //  Check that this was a left button click
        int i = e.getModifiers();
        // Requires the button-1 bit in the modifiers and a click count of exactly 2. Single clicks
        // and other buttons are ignored. The path is null for a click outside any row, and the
        // model returns at once on null.
        if ((i & InputEvent.BUTTON1_MASK) != 0 && e.getClickCount() == 2) {
            //  Received a double left click
            TreePath p = lockTree.getPathForLocation(e.getX(), e.getY());
            lockTreeModel.checkForSingleProcessFrameRequest(p, e);
        }
    }   //  checkForSingleProcessFrameRequest(e)

    /**
     * finalize
     */
    protected void finalize() throws Throwable {
        //  Perform the base-class finalization
        super.finalize();
    }   //  finalize()

    /**
     * startDataCollectionIfCollecting
     */
    private void startDataCollectionIfCollecting() {
        // Starts collection only if the node is configured to collect lock contention data.
        boolean bShouldBeCollectingData = aNode.getCollectData(VMSCollectionType.LOCK_CONTENTION);
        if (bShouldBeCollectingData) {
            startDataCollection();
        }
    }

    /**
     * startDataCollection
     */
    private void startDataCollection() {
        // The bCollectingData guard makes repeated starts no-ops, so the listener is attached once
        // per start/stop cycle. If no attachable content is found, the model still shows the
        // started notice but receives no data.
        if (!bCollectingData) {
            bCollectingData = true;
            lockProxy = ContentBroker
                    .findAttachableContent(aNodeRef, VMSProgram.ORIG_LOCK_FULL, null);
            if (lockProxy != null) {
                lockProxy.attachListener(null, lockTreeModel,
                        "com.evnolia.am.lib.content.ContentRelay");
            }
            lockTreeModel.startCollectingData();
        }
    }

    /**
     * stopDataCollectionIfNotCollecting
     */
    private void stopDataCollectionIfNotCollecting() {
        // Leaving the tab stops collection only when the node is not configured to collect, so a
        // configured node keeps gathering lock data while the tab is hidden.
        boolean bShouldBeCollectingData = aNode.getCollectData(VMSCollectionType.LOCK_CONTENTION);
        if (!bShouldBeCollectingData) {
            stopDataCollection();
        }
    }

    /**
     * stopDataCollection
     */
    private void stopDataCollection() {
        // The guard makes repeated stops no-ops, so the listener is removed once. The next start
        // looks the proxy up again.
        if (bCollectingData) {
            bCollectingData = false;
            if (lockProxy != null) {
                lockProxy.removeListener(lockTreeModel);
            }
            lockTreeModel.stopCollectingData();
        }
    }

    /**
     * Each radio item owns one fixed true/false value and pushes it to the tab when chosen.
     */
    class ResourceMenuListener implements ActionListener {
        private VMSLockContentionTab aLockTab;
        private boolean zDecodeResourceNames;

        public ResourceMenuListener(VMSLockContentionTab maLockTab, boolean maDecodeResourceNames) {
            aLockTab = maLockTab;
            zDecodeResourceNames = maDecodeResourceNames;
        }

        public void actionPerformed(ActionEvent e) {
            aLockTab.setDecodedResourceNames(zDecodeResourceNames);
        }

    }   //  inner class ResourceMenuListener

    /**
     * initialService - Starts data collection if the node is set to collect
     * lock contention data.
     */
    public void initialService() {
        // If the thread assertion or the start throws an Exception, it is only logged when
        // debugging, and collection is not started.
        try {
            //  Must be on the AWT thread
            EventDispatchLock.assertCurrentThreadIsEDT();

            //  Attach the data collectors
            startDataCollectionIfCollecting();
        } catch (Exception e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSLockContentionTab.initialService() - " + e);
            }
        }

    }   //  initialService

    /**
     * activateTab()
     */
    public void activateTab() {
        //  Set the status-line message
        aNodeFrame.setStatusLine(aNodeFrame.getStatusPrefix() + "Lock Contention");

        //  Turn ourself on
        startDataCollection();

        //  Update the lock time
        lLockContentionUpdateTabTime = 0;

        //  Call the base class
        super.activateTab();
    }

    /**
     * deactivateTab()
     */
    public void deactivateTab() {
        //  Stop the data-collection
        stopDataCollectionIfNotCollecting();

        //  Call the base class
        super.deactivateTab();
    }

    /**
     * periodicUpdate
     */
    public void periodicUpdate() {
        aNode.getCollectionData(VMSCollectionType.LOCK_CONTENTION);
        boolean fzShouldUpdate = false;

        //  Is the data available?
        boolean fzDataExists = bCollectingData;
        // Updates happen only while collecting. The tick count is recorded in
        // lLockContentionUpdateTabTime.
        if (fzDataExists) {
            //  Grab the current time
            int lCurTime = SessionTimebase.getTicksSinceReady();
            fzShouldUpdate = true;
            lLockContentionUpdateTabTime = lCurTime;
        }   //  if (fzDataExists)

        //  Grab the base part of the status message
        String faPrefix = aNodeFrame.getStatusPrefix() + "Lock Contention";

        //  Post the dynamic part of the status message
        if (fzDataExists && fzShouldUpdate) {
            String aLowerUpdateResult = "";
            //  We are collecting data, and it is time for an update
            aNodeFrame.setStatusLine(faPrefix + " - updating ...");
            // The status line shows "updating ..." during the synchronous tree update, then is
            // reset afterwards.
            updateTab();
            aNodeFrame.setStatusLine(faPrefix + aLowerUpdateResult);
        }   //  if (fzDataExists && fzShouldUpdate)

    }   //  periodicUpdate

    /**
     * fixupMenusForTab
     */
    public void fixupMenusForTab(AM_JMenu maViewMenu, AM_JMenu maFixMenu) {
        //  View menu items to control the tab
        maViewMenu.removeAll();
        AM_JRadioButtonMenuItem faViewMenuItem;
        AM_JMenu faSubmenu = new AM_JMenu("Resource names  ");
        AM_ButtonGroup faGroup = new AM_ButtonGroup();
        // The current setting decides which item starts selected. Both items share one button
        // group, so only one shows as selected.
        boolean fzDecodeResourceNames = getDecodedResourceNames();

        //  Add the resource name-decoding menu items
        faViewMenuItem = new AM_JRadioButtonMenuItem("Raw format");
        faViewMenuItem.addActionListener(new ResourceMenuListener(this, false));
        if (!fzDecodeResourceNames) {
            faViewMenuItem.setSelected(true);
        }   //  if (! fzDecodeResourceNames)
        faGroup.add(faViewMenuItem);
        faSubmenu.add(faViewMenuItem);

        faViewMenuItem = new AM_JRadioButtonMenuItem("Decoded format");
        faViewMenuItem.addActionListener(new ResourceMenuListener(this, true));
        if (fzDecodeResourceNames) {
            faViewMenuItem.setSelected(true);
        }   //  if (fzDecodeResourceNames)
        faGroup.add(faViewMenuItem);
        faSubmenu.add(faViewMenuItem);

        //  Submenu placed in the view menu
        maViewMenu.add(faSubmenu);
        maViewMenu.setEnabled(true);

        //  Remove menu items currently in the fix menu
        maFixMenu.removeAll();

        //  Fix menu item
        AM_ImageIcon fixIcon = new AM_ImageIcon(AnalyzerConstants.FIX_FLAT);
        // The menus are emptied and rebuilt on every call. Each choice of this item opens a new
        // VMSFixDialog for this tab's explorer and frame.
        maFixMenu.add(
                new AM_BasicMenuItem("  Fix Options...", fixIcon, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        new VMSFixDialog(AnalyzerSession.getSession(),
                                AnalyzerSession.getSession().getAvailManInfoObj(),
                                getNodeExplorer(),
                                getNodeFrame());
                    }
                })
        );//maFixMenu.add(new AM_BasicMenuItem
        maFixMenu.setEnabled(true);

    }   //  fixupMenusForTab

    // Return the NodeExplorer for this panel
    private NodeExplorer getNodeExplorer() {
        return aNodeExplorer;
    }

    // Return the VMSNodeFrame that contains this panel
    private VMSNodeFrame getNodeFrame() {
        return aNodeFrame;
    }

    /**
     * finalCleanUp -- Clean up event about to be sent.
     */
    public void finalCleanUp() {
        // Collection is stopped first so the model gets no more content while it shuts down. An
        // exception skips the remaining steps and is only logged when debugging.
        try {
            //  Stop the data-collection and release all lock programs
            stopDataCollection();

            //  Tell the jtree to quit as needed
            lockTree.finalCleanUp();
            lockTreeModel.finalCleanUp();
        } catch (Exception e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSLockContentionTab.finalCleanUp() - " + e);
            }
        }
    }   //  finalCleanUp()

}   //  class VMSLockContentionTab
