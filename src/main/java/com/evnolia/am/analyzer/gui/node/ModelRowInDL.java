package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

/**
* Model row for PhysicalDiskList: holds a single disk data snapshot.
*
*/

public class ModelRowInDL extends AM_AsyncTableRow
{
    int zFoundRowNum;
    private String aItemName;

    /**
     * The initial snapshot is submitted at construction, so the row always holds one.
     */
    public ModelRowInDL ( DiskItemSnap maInitialSnap, String maItemName )
    {
        submitNextSnap ( maInitialSnap );
        aItemName = maItemName;
    }

    public String getItemName() { return aItemName; }
}
