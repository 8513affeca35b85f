/*
 * Row model for the disk status list. It adds nothing of its own and passes the status snap and
 * item name to ModelRowInDL.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.gui.node.ModelRowInDL;

class ModelRowInStatusList extends ModelRowInDL {

    public ModelRowInStatusList(Disk$StatusItemSnap maInitialSnap,
                                String maItemName) {
        super(maInitialSnap, maItemName);
    }//ctor

}//ModelRowInStatusList
