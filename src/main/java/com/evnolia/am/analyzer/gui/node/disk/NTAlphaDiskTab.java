/*
 * Disk tab for nodes shown in an NTAlphaNodeFrame. All the tab behavior comes from NTDiskTab,
 * built from the node proxy and the frame. This class also keeps its own typed reference to that
 * frame. finalize only defers to the superclass.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.gui.node.INodeTab;
import com.evnolia.am.analyzer.gui.node.NTAlphaNodeFrame;
import com.evnolia.am.lib.content.ContentProxy;

/**
 * NTAlphaDiskTab represents the disk tab on nt nodes
 */
public class NTAlphaDiskTab extends NTDiskTab implements INodeTab {
    
    //constructors
    public NTAlphaDiskTab(ContentProxy nodeProxy, NTAlphaNodeFrame ntAlphaNodeFrame) {
        super(nodeProxy, ntAlphaNodeFrame);
            
        // The frame is stored here with its NTAlphaNodeFrame type, in addition to what the
        // superclass receives.
        this.ntAlphaNodeFrame = ntAlphaNodeFrame;
    }//ctor()
    
    protected void finalize() throws Throwable {
        super.finalize();
    }
    
    private NTAlphaNodeFrame ntAlphaNodeFrame;
    
}//NTAlphaDiskTab
