package com.evnolia.am.analyzer.gui.node.clu;

import com.evnolia.am.analyzer.gui.node.VMSAlphaNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

/**
 * The VMS Alpha version of the cluster transition tab.
 *
 * <p> At present there is no need for this class to override anything from
 * VMSClusterTransitionTab
 */
public class VMSAlphaClusterTransitionTab
    extends VMSClusterTransitionTab
{

    /**
     * Creates a new VMSAlphaClusterTransitionTab.
     *
     * @param aNodeBr the node explorer used to get the data.
     * @param aNodeF the frame containing this tab
     */
    public VMSAlphaClusterTransitionTab(
        NodeExplorer aNodeBr,
        VMSAlphaNodeFrame aNodeF
    ) {
        // All setup happens in the VMSClusterTransitionTab constructor; this class only requires
        // the frame to be a VMSAlphaNodeFrame.
        super(aNodeBr, aNodeF);
    } 
}
