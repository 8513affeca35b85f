/*
 * A JTree for lock contention data that hides the root and shows handles for its top-level rows,
 * draws angled lines, uses the small tree font and the lock cell renderer, and registers with the
 * shared tooltip manager.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.jacket.AM_JTree;

import javax.swing.ToolTipManager;
import javax.swing.tree.TreeModel;

class VMSLockContentionTree extends AM_JTree {

    /**
    * Constructor for VMSLockContentionTree
    * @param aModel the tree model
    */
    public VMSLockContentionTree(TreeModel aModel) {
        super(aModel);

        setRootVisible(false);
        setShowsRootHandles(true);
        putClientProperty("JTree.lineStyle", "Angled");
        setFont(AnalyzerFonts.kaSmallTreeFont);
        setCellRenderer(new VMSLockTreeCellRenderer());
        // The shared ToolTipManager keeps this tree registered until finalCleanUp unregisters it.
        ToolTipManager.sharedInstance().registerComponent(this);

    }   //  CTOR

    /**
    * final cleanup
    */
    public void finalCleanUp() {
        ToolTipManager.sharedInstance().unregisterComponent(this);
    }   //  finalCleanUp()

}   //  class VMSLockContentionTree
