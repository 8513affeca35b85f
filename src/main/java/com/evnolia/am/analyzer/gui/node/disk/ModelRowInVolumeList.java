package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.gui.node.ModelRowInDL;

/**
 *  ModelRowInVolumeList is the row model for a row in the Volume View list
 *  of the disk tab.
 */
class ModelRowInVolumeList extends ModelRowInDL {

    /**
     * Takes the snapshot that supplies this row's cells, together with the row's item name.
     */
    public ModelRowInVolumeList(Disk$VolumeItemSnap maInitialSnap,
                                 String maItemName) {
        super(maInitialSnap, maItemName);
    }//ctor
    
}//ModelRowInVolumeList
