package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.AnalyzerConstants;

import java.awt.Color;

/**
 * The column heading row shown in the VMS lock contention tree.
 *
 */

class VMSLockTitle extends VMSLockLabel {
    /**
     * The heading spacing is part of the text. updateSingleLocks inserts it as the first child of
     * each resource that has single locks.
     */
    static final String sVMSLockTitle =
            "Node     State       Process Name                   LKID               Mode         Duration     Flags                                 ";

    public VMSLockTitle() {
        super(sVMSLockTitle, Color.black,
              Color.lightGray, VMSLockTabUtil.getImageByIndex(AnalyzerConstants.LOCK_CONTENTION));
    }
}
