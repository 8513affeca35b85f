package com.evnolia.am.data.vms.other;

import com.evnolia.am.old_data.vms.VMSVAXNode;

/**
 * A VMS VAX Configuration class
 * <P>
 */
public class VMSVAXConfig extends VMSConfig {

    // Constructor
    public VMSVAXConfig(VMSVAXNode pNode) {
        // Supplies the VAX data bean so that VAX-only fields are parsed and printed.
        super(pNode, new VMSVAXConfigData());
    }
}
