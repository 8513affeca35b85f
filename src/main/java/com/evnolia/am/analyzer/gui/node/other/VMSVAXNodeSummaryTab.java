/*
 * A public subclass that adds nothing, so the package-private VMS node summary tab can be
 * constructed from other packages with the same two arguments.
 */
package com.evnolia.am.analyzer.gui.node.other;

import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;

public class VMSVAXNodeSummaryTab 
                extends VMSNodeSummaryTab {

    public VMSVAXNodeSummaryTab(
                            NodeExplorer maNodeExplorer,
                            NodeFrame    maNodeFrame) {

        super(maNodeExplorer, maNodeFrame);
                
    } // end CTOR



} // end VMSVAXNodeSummaryTab
