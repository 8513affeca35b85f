/*
 * Passes a VMSVAXNode to the parent constructor and keeps it in a field of that exact type.
 */
package com.evnolia.am.data.vms.clu;

import com.evnolia.am.old_data.vms.VMSVAXNode;

public class VMSVAXCluManDataObj extends VMSCluManDataObj {

    public VMSVAXNode node;

    public VMSVAXCluManDataObj(VMSVAXNode node) {
        super(node);
        this.node = node;
    }
    
}
