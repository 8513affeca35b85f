/*
 * Memory tab used with NTIntelNodeFrame windows; all behaviour comes from NTMemoryTab, and the
 * constructor only forwards the content proxy and frame and keeps a typed reference.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.node.INodeTab;
import com.evnolia.am.analyzer.gui.node.NTIntelNodeFrame;
import com.evnolia.am.lib.content.ContentProxy;

public class NTIntelMemoryTab extends NTMemoryTab implements AnalyzerConstants, INodeTab {

    private NTIntelNodeFrame ntIntelNodeFrame = null;

    /**
     * Construct/initialize the content
     */
    public NTIntelMemoryTab(ContentProxy nodeProxy, NTIntelNodeFrame ntIntelNodeFrame) {

        super(nodeProxy, ntIntelNodeFrame);
        this.ntIntelNodeFrame = ntIntelNodeFrame;

    }

}
