package com.evnolia.am.analyzer.gui.node.clu;

import com.evnolia.am.analyzer.gui.node.VMSVAXNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

/**
 * The VMS VAX version of the cluster transition tab.
 *
 * <p> At present there is no need for this class to override anything from
 * VMSClusterTransitionTab
 */
public class VMSVAXClusterTransitionTab
    extends VMSClusterTransitionTab
{
    /**
     * Creates a new VMSVAXClusterTransitionTab.
     *
     * @param aNodeBr the node explorer used to get the data.
     * @param aNodeF the frame containing this tab
     */
    public VMSVAXClusterTransitionTab(
        NodeExplorer aNodeBr,
        VMSVAXNodeFrame aNodeF
    ) {
        // All setup happens in the VMSClusterTransitionTab constructor; this class only requires
        // the frame to be a VMSVAXNodeFrame.
        super(aNodeBr, aNodeF);
    } 
}
