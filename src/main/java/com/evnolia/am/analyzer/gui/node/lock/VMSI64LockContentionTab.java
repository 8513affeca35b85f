package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.gui.node.VMSI64NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

/**
 * I64 variant of the lock contention tab. It adds nothing, so all behaviour comes from
 * VMSLockContentionTab, given an I64 node frame.
 */
public class VMSI64LockContentionTab extends VMSLockContentionTab {

    /**
     * VMSI64LockContentionTab constructor - Constructor
     *
     * @param maNodeExplorer the node collecting the data
     * @param maVMSNodeFrame the frame in which this data will be rendered
     */
    public VMSI64LockContentionTab(NodeExplorer maNodeExplorer,
                                   VMSI64NodeFrame maVMSNodeFrame) {

        //  Do the inherited thing, if we can
        super(maNodeExplorer, maVMSNodeFrame);

    }//VMSI64LockContentionTab

}//VMSI64LockContentionTab
