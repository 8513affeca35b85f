package com.evnolia.am.analyzer.gui.node.clu;

import com.evnolia.am.analyzer.gui.node.VMSI64NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

/**
 * The VMS I64 version of the cluster transition tab.
 *
 * <p> At present there is no need for this class to override anything from
 * VMSClusterTransitionTab
 */
public class VMSI64ClusterTransitionTab
    extends VMSClusterTransitionTab
{

    /**
     * Creates a new VMSI64ClusterTransitionTab.
     *
     * @param aNodeBr the node explorer used to get the data.
     * @param aNodeF the frame containing this tab
     */
    public VMSI64ClusterTransitionTab(
        NodeExplorer aNodeBr,
        VMSI64NodeFrame aNodeF
    ) {
        // All setup happens in the VMSClusterTransitionTab constructor; this class only requires
        // the frame to be a VMSI64NodeFrame.
        super(aNodeBr, aNodeF);

    } 
}
