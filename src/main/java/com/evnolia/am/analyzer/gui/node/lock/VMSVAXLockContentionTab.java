/*
 * Declares the lock contention tab for VAX nodes, passing the explorer and VAX node frame
 * unchanged to the shared lock tab base class.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.gui.node.VMSVAXNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

public class VMSVAXLockContentionTab extends VMSLockContentionTab {
    public VMSVAXLockContentionTab(NodeExplorer nodeExplorer, VMSVAXNodeFrame vmsVAXNodeFrame) {
        super(nodeExplorer, vmsVAXNodeFrame);
    }
}
