package com.evnolia.am.data.nt;

import com.evnolia.am.old_data.nt.NTAlphaNode;

/**
 * Alpha-specific implementation of the NTRequestData class.
 */
public class NTAlphaRequestData extends NTRequestData {

    /**
     * Adds nothing; the Alpha node is passed straight to NTRequestData.
     */
    public NTAlphaRequestData(NTAlphaNode node) {
        super(node);
    }
}
