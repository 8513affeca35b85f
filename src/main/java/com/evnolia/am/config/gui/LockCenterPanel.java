package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterLockDataObj;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;

/**
 * Vertical stack with the "Lock Filter" title above the lock filter editor. The editor writes into
 * the given data object and reports edits to the group.
 */
class LockCenterPanel extends DialogComponentPanel {
    //constructor
            //pointers as arguments
    public LockCenterPanel(VMSConfigurationFilterLockDataObj filterLockDataObj,
                           ICustomizeGroup filterGroup) {
        //pointers to the grouping panel constructor
        super();
        //set layout for this (upperPanel), vertical axis
        this.setLayout(new AM_BoxLayout(this, 1));
        //add components to this panel
        //1. filter title
        this.add(new LockLabelString("Lock Filter"));
        //2. filter text box
        this.add(new LockFilterEditBox(filterLockDataObj, filterGroup));
    }
}
