package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.gui.node.VMSAlphaNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

/**
 * Alpha variant of the lock contention tab. It adds nothing, so all behaviour comes from
 * VMSLockContentionTab, given an Alpha node frame.
 */
public class VMSAlphaLockContentionTab extends VMSLockContentionTab {

    /**
     * VMSAlphaLockContentionTab constructor - Constructor
     *
     * @param maNodeExplorer the node collecting the data
     * @param maVMSNodeFrame the frame in which this data will be rendered
     */
    public VMSAlphaLockContentionTab(NodeExplorer maNodeExplorer,
                                     VMSAlphaNodeFrame maVMSNodeFrame) {

        //  Do the inherited thing, if we can
        super(maNodeExplorer, maVMSNodeFrame);

    }//VMSAlphaLockContentionTab

}//VMSAlphaLockContentionTab
