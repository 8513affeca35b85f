/*
 * Builds the lock contention tree from the group's contention sets. Each pass of updateTreeCtl
 * adds, refreshes or removes one state node per set, and a sequence number marks which nodes were
 * seen. Status labels at index 0 tell the user whether collection has started or stopped, or that
 * nothing was found. As a tree expansion listener, it starts a node's single-lock program when the
 * node is expanded and stops it when collapsed. As a content listener, it queues lock updates onto
 * the event dispatch thread. Changes to the children of rootNode happen while holding the rootNode
 * lock.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.lock.VMSLockContentionDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.old_data.vms.lock.VMSLockContentionData;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

class VMSLockContentionTreeModel extends DefaultTreeModel
        implements TreeExpansionListener, ContentListener {
    public static final boolean DEBUG_FLAG = false;
    private VMSLockContentionTab lockContentionTab;
    private NodeExplorer nodeExplorer;   //  The node we are currently tuned-to
    private Group group;
    /**
     * Maps the key from VMSLockContentionTreeStateNode.makeKey to the state node shown under the
     * root for that contention set.
     */
    private Hashtable hTreeState; //keeps track of tree nodes present
    private DefaultMutableTreeNode rootNode;
    /**
     * Each updateTreeCtl pass advances this value. A state node whose sequence no longer matches
     * it after the pass was not seen and is removed.
     */
    private long lSeq = 0;  //  Sequence number of latest update
    /**
     * Set by finalCleanUp; once true, updateTreeCtl returns without touching the tree.
     */
    private boolean bIsClosing = false;
    private boolean bUseDecodedResourceNames = true;
    private String sTipSize = "Medium";

    public boolean isClosing() {
        return (bIsClosing);
    }

    /**
     * Reads the tab's setting, so a choice made in the tab's View menu applies here on the next
     * read.
     */
    public boolean useDecodedResourceNames() {
        return (lockContentionTab.getDecodedResourceNames());
    }

    public void setTipSize(String s) {
        sTipSize = s;
    }

    public String getTipSize() {
        return (sTipSize);
    }

    /**
     * VMSLockContentionTreeModel constructor - Constructor
     */
    public VMSLockContentionTreeModel(VMSLockContentionTab maLockContentionTab,
                                      NodeExplorer maNodeExplorer,
                                      Group maGroup) {
        //  Root constructor
        super(new DefaultMutableTreeNode("root Node"));

        //  Initialize
        group = maGroup;
        // Hashtable rejects null keys and values, so every key from makeKey must be non-null.
        hTreeState = new Hashtable();
        nodeExplorer = maNodeExplorer;

        //  Hold the tab associated with this model
        lockContentionTab = maLockContentionTab;

        //  Point to the root
        rootNode = (DefaultMutableTreeNode) getRoot();

    }   //  CTOR

    /**
     * removeAllPrgs
     */
    private void removeAllPrgs() {
        // Stops every state node's single-lock program but leaves both the table and the tree
        // unchanged; callers clear those themselves if needed.
        Enumeration fzEnum = hTreeState.elements();
        while (fzEnum.hasMoreElements()) {
            //  Stop the PRG!
            VMSLockContentionTreeStateNode tsNode =
                    (VMSLockContentionTreeStateNode) fzEnum.nextElement();
            tsNode.stopSingleLockPrg();
        }   //  while (fzEnum.hasMoreElements())

    }   //  removeAllPrgs

    /**
     * stopCollectingData
     */
    public void stopCollectingData() {
        // The table is replaced and every child removed, so only the red stop notice is left.
        // Running the next collection pass then rebuilds all state nodes from scratch.
        synchronized (rootNode) {
            removeAllPrgs();
            //  Clear everything out of our hashtable and tree
            hTreeState = new Hashtable();
            rootNode.removeAllChildren();  //remove tree nodes
            //  Add single stop-collection notice
            rootNode.add(new VMSLockLabel("Lock data collection has been stopped.", Color.red));
        }       //  synchronized (rootNode)

        //  Seriously scrag the model hierarchy
        nodeStructureChanged(rootNode);

    }   //  stopCollectingData

    /**
     * startCollectingData
     */
    public void startCollectingData() {
        // A label left at index 0, such as the stop notice, is removed first so the green start
        // notice replaces it instead of stacking above it.
        synchronized (rootNode) {
            //  remove previous tree label node
            if (rootNode.getChildCount() > 0 && rootNode.getChildAt(0) instanceof VMSLockLabel) {
                removeNodeFromParent((VMSLockLabel) rootNode.getChildAt(0));
            }   //  if (rootNode.getChildCount() > 0 ...

            //  Add single start-collection notice
            insertNodeInto(new VMSLockLabel(
                            "Lock Contention data collection has been started.  Please wait...",
                            new Color(0, 128, 0))        //  GREEN
                    , rootNode, 0);
        }  //synchronized (rootNode)

        // Tells listeners to reload everything under the root, on top of the insert and remove
        // events already fired.
        nodeStructureChanged(rootNode);

    }  //startCollectingData()

    /**
     * finalCleanUp
     */
    public void finalCleanUp() {
        //  Remember that we are closing
        bIsClosing = true;

        //  Turn off the node locks
        removeAllPrgs();

    }   //  finalCleanUp()

    /**
     * updateLockFull
     */
    public void updateLockFull(Object[] mavArray) {

    }   //  updateLockFull

    /**
     * updates all entries in the tree control
     */
    public synchronized void updateTreeCtl() {
        // After finalCleanUp has stopped all programs, no new state nodes are created that could
        // start new ones.
        if (isClosing()) {
            return;
        }

        // Any exception is swallowed and logged only with the debug flag. If it happens before the
        // sweep, lSeq has still advanced and stale nodes stay until a later pass completes.
        try {
            //keep track of when each node is seen in the update seq.
            if (lSeq == Long.MAX_VALUE) {
                // Wraps to 0 instead of letting ++ overflow to Long.MIN_VALUE. The sweep only
                // tests for equality, so the pass just needs a value different from the previous
                // one.
                lSeq = 0;
            } else {
                ++lSeq;
            }

            synchronized (rootNode) {
                Enumeration fzEnum = group.getRSB_ContentionSets().elements();

                while (fzEnum.hasMoreElements()) {
                    VMSLockContentionDataObj fzDataObj =
                            (VMSLockContentionDataObj) fzEnum.nextElement();

                    //  Find the VMS node frame that corresponds to this lock master
                    NodeExplorer faExplorer = NodeExplorer
                            .getExplorerForNode(fzDataObj.node.getContentKey(), true);
                    //  Attempted node has disappeared
                    if (null == faExplorer) {
                        // A skipped set is not stamped with this pass's lSeq, so if it already had
                        // a state node, the sweep below removes it.
                        continue;
                    }   //  if (null == faExplorer)

                    //  Preserve a reference to the master node
                    ContentProxy faNodeRef = faExplorer.getNodeRef();

                    // The key decides whether this set is new, which creates a node, or already
                    // shown, which refreshes the existing node.
                    String sKey = VMSLockContentionTreeStateNode.makeKey(fzDataObj);
                    if (!hTreeState.containsKey(sKey)) {
                        //  Remove previous tree label node
                        if (rootNode.getChildCount() > 0 && rootNode
                                        .getChildAt(0) instanceof VMSLockLabel) {
                            // The status label always sits at index 0, so the first new state node
                            // removes it, e.g. the "started, please wait" notice.
                            removeNodeFromParent((VMSLockLabel) rootNode.getChildAt(0));
                        }   //  if (rootNode.getChildCount() > 0 ...

                        // The new node is created with the current lSeq, so the sweep of this same
                        // pass keeps it.
                        VMSLockContentionTreeStateNode treeStateNode =
                                new VMSLockContentionTreeStateNode(this, lSeq, fzDataObj,
                                        faNodeRef, group);
                        hTreeState.put(sKey, treeStateNode);
                        //  Insert the parent node
                        insertNodeInto(treeStateNode, rootNode, findAlphabeticalPosition(fzDataObj));
                        //  Insert the leading title node
                        insertNodeInto(new VMSLockTitle(), treeStateNode, 0);
                    } else { //already seen
                        VMSLockContentionTreeStateNode treeStateNode =
                                (VMSLockContentionTreeStateNode) hTreeState.get(sKey);
                        // The node receives the current lSeq; the sweep below keeps it only if
                        // getSeq then returns that value.
                        treeStateNode.updateSelf(fzDataObj, lSeq, faNodeRef, group);
                        treeStateNode.updateSingleLocks();

                        //  nodeChanged will request a re-paint.
                        nodeChanged(treeStateNode);
                    }
                }//while more enumeration.

                // nuke any state nodes that were not modified.
                fzEnum = hTreeState.elements();
                // Example: on pass 7 the table holds keys A and B but the group lists only A. B
                // still carries an older sequence, so its key is dropped, its program stopped and
                // its tree node removed.
                while (fzEnum.hasMoreElements()) {
                    VMSLockContentionTreeStateNode treeStateNode =
                            (VMSLockContentionTreeStateNode) fzEnum.nextElement();
                    if (lSeq != treeStateNode.getSeq()) {
                        String sKey = treeStateNode.makeKey();
                        hTreeState.remove(sKey);
                        treeStateNode.stopSingleLockPrg();
                        // The program is stopped before the node leaves the tree, so no
                        // single-lock program keeps running for a row that is gone.
                        removeNodeFromParent(treeStateNode);
                    }
                }

                //  If the tree is devoid of states, put up a message
                if (0 == rootNode.getChildCount()) {
                    // The root is empty when every set vanished or was skipped, e.g. after
                    // stopCollectingData left nothing behind.
                    insertNodeInto(new VMSLockLabel("No interesting locks!", Color.black), rootNode, 0);
                } else if (1 == rootNode.getChildCount()) {
                    // With exactly one child that is a label, such as the start notice when the
                    // group has no sets, the label is reworded in place instead of a second label
                    // being added.
                    TreeNode fzChildNode = rootNode.getChildAt(0);
                    if (fzChildNode instanceof VMSLockLabel) {
                        VMSLockLabel fzLockLabel = (VMSLockLabel) fzChildNode;
                        fzLockLabel.setText("No interesting locks!", Color.black);
                        nodeChanged(fzChildNode);
                    }   //  if (fzChildNode instanceof VMSLockLabel)
                }   //  else if (1 == rootNode.getChildCount())
            }   //  synchronized (rootNode)
        } catch (Exception e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSLockContentionTreeModel.UpdateTreeCtl() - " + e);
                e.printStackTrace();
            }
        }
    }   //  updateTreeCtl

    /**
     * Returns the index of the first state node for which compareAlphabetical is positive, or the
     * child count to append. Label children are skipped. Example: with a label at 0 and state
     * nodes at 1 and 2, where only node 2 returns positive, the result is 2.
     */
    private int findAlphabeticalPosition(VMSLockContentionDataObj fzDataObj) {
        int fzUpperBound = rootNode.getChildCount();
        for (Enumeration fzChildList = rootNode.children(); fzChildList.hasMoreElements(); ) {
            Object fzListObj = fzChildList.nextElement();
            if (fzListObj instanceof VMSLockContentionTreeStateNode) {
                VMSLockContentionTreeStateNode fzNode =
                        (VMSLockContentionTreeStateNode) fzListObj;
                if (0 < fzNode.compareAlphabetical(fzDataObj)) {
                    fzUpperBound = rootNode.getIndex(fzNode);
                    break;
                }
            }
        }
        return (fzUpperBound);
    }

    /**
     * checkForSingleProcessFrameRequest
     */
    public void checkForSingleProcessFrameRequest(TreePath p, MouseEvent e) {
        // The path is null when the double click landed outside any row.
        if (null == p) {
            return;
        }

        Object treeNode = p.getLastPathComponent();
        // Only single-lock rows react to a double click; contention, title and label rows are
        // ignored.
        if (treeNode instanceof VMSSingleLockTreeStateNode) {
            VMSSingleLockTreeStateNode singleLockNode = (VMSSingleLockTreeStateNode) treeNode;
            singleLockNode.doSingleProcessRequest(e);
        }
    }   //  checkForSingleProcessFrameRequest(p, e)

    /**
     * treeExpanded
     */
    public void treeExpanded(TreeExpansionEvent e) {
        // Runs under the rootNode lock, so starting a program does not interleave with
        // updateTreeCtl rebuilding the children.
        synchronized (rootNode) {
            TreePath p = e.getPath();
            Object treeNode = p.getLastPathComponent();
            if (treeNode instanceof VMSLockContentionTreeStateNode) {
                VMSLockContentionTreeStateNode tsNode = (VMSLockContentionTreeStateNode) treeNode;
                tsNode.startSingleLockPrg();
            }
        }
    }

    /**
     * treeCollapsed
     */
    public void treeCollapsed(TreeExpansionEvent e) {
        // Collapsing stops the program that expansion started, so only expanded contention nodes
        // run one.
        synchronized (rootNode) {
            TreePath p = e.getPath();
            Object treeNode = p.getLastPathComponent();
            if (treeNode instanceof VMSLockContentionTreeStateNode) {
                VMSLockContentionTreeStateNode tsNode = (VMSLockContentionTreeStateNode) treeNode;
                tsNode.stopSingleLockPrg();
            }
        }

    }   //  treeCollapsed

    /**
     * handleContentChange
     */
    public void handleContentChange(final int mzChangeCode, final Object[] mvReferences) {
        // Only lock contention updates are queued with invokeLater, so the tree is changed on the
        // event dispatch thread. Other codes, and updates of other types, are ignored.
        switch (mzChangeCode) {
            case VMSDataHandler.VMSH_UPDATE:
                if (mvReferences[0] instanceof VMSLockContentionData) {
                    SwingUtilities.invokeLater(new ModelLockFullUpdate(this, mvReferences));
                }
                break;
            case VMSDataHandler.VMSH_ERROR_VALUE:
                if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    // For error codes, the second reference must be an Integer; it is printed as
                    // uppercase hexadecimal.
                    System.out.println(
                            "VMSLockContentionTreeModel.handleContentChange() - Error: " +
                                    Integer.toHexString(((Integer) mvReferences[1]).intValue())
                                    .toUpperCase());
                }   //  if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                break;
        }   //  switch (mzChangeCode)

    }   //  handleContentChange(mzChangeCode, mvReferences)

    /**
     * for internal debugging only!
     */

    private synchronized void printHashtable() {
        // Prints each state node's sequence and readable key, followed by that node's own table.
        System.out.println("========== BEGIN LOCK CONTENTION TREE STATE HASH TABLE ==========");

        Enumeration fzEnum = hTreeState.elements();
        while (fzEnum.hasMoreElements()) {
            VMSLockContentionTreeStateNode treeStateNode =
                    (VMSLockContentionTreeStateNode) fzEnum.nextElement();

            System.out.println("LOCK = " + treeStateNode.getSeq() + " " + treeStateNode.makeReadableKey());
            treeStateNode.printHashtable();

        } // while

        System.out.println("========== END LOCK CONTENTION TREE STATE HASH TABLE ==========");
    }   //  printHashtable()

}   //  class VMSLockContentionTreeModel
