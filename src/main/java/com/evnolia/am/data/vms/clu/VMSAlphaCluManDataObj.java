/*
 * Passes a VMSAlphaNode to the parent constructor and keeps it in a field of that exact type.
 */
package com.evnolia.am.data.vms.clu;

import com.evnolia.am.old_data.vms.VMSAlphaNode;

public class VMSAlphaCluManDataObj extends VMSCluManDataObj {

    public VMSAlphaNode node;

    public VMSAlphaCluManDataObj(VMSAlphaNode node) {
        super(node);
        this.node = node;
    }


}
