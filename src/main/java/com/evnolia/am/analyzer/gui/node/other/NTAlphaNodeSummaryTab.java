package com.evnolia.am.analyzer.gui.node.other;

import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.lib.content.ContentProxy;

/**
 * This class abstracts the task of producing the Summary Info tab for an NT/Alpha node.
 */

public class NTAlphaNodeSummaryTab  extends NTNodeSummaryTab {

    /**
     * Adds nothing to the NT tab; all fields and updates come from NTNodeSummaryTab.
     */
    public NTAlphaNodeSummaryTab(ContentProxy nodeProxy, NodeFrame nodeFrame) {
        super(nodeProxy, nodeFrame);
    }
}
