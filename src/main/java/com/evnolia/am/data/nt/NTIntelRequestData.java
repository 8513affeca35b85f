package com.evnolia.am.data.nt;

import com.evnolia.am.old_data.nt.NTIntelNode;

/**
 * Request Data for NT Intel nodes.
 */
public class NTIntelRequestData extends NTRequestData {

    // constructor
    public NTIntelRequestData(NTIntelNode ntNode) {
        // All behaviour comes from NTRequestData; this class only restricts the node to
        // NTIntelNode.
        super(ntNode);
    }
}
