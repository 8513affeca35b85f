/*
 * Memory tab used with NTAlphaNodeFrame windows; all behaviour comes from NTMemoryTab, and the
 * constructor only forwards the content proxy and frame and keeps a typed reference to the frame.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.node.INodeTab;
import com.evnolia.am.analyzer.gui.node.NTAlphaNodeFrame;
import com.evnolia.am.lib.content.ContentProxy;

/**
 * Tab for NT/Alpha node
 */

public class NTAlphaMemoryTab extends NTMemoryTab implements AnalyzerConstants, INodeTab {


    private NTAlphaNodeFrame ntAlphaNodeFrame = null;

    /**
     * Construct/initialize the content
     */
    public NTAlphaMemoryTab(ContentProxy nodeProxy, NTAlphaNodeFrame ntAlphaNodeFrame) {

        super(nodeProxy, ntAlphaNodeFrame);
        this.ntAlphaNodeFrame = ntAlphaNodeFrame;

    }
}
