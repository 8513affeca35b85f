package com.evnolia.am.analyzer.gui.node.clu.lower;

import javax.swing.tree.TreePath;

/**
 * Provides the required method that must be overridden for any TreeRowAs to respond properly
 * when a row is either collapsed or expanded.
 *
 */
public interface ITreeEvent {
    /**
     * If overriden, the TreeRowAs to which we belong will be expanded.
     * @param bEdtExecutable true if we are on the Event Dispatch Thread
     * @param tpOfExpand the TreePath associated with the expand action
     */
    public void doTreeChange
            (boolean bEdtExecutable, TreePath tpOfExpand);
}
