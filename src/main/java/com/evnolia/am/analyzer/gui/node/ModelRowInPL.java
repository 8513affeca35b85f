package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

/**
* Model row for ProcessList: holds a single process data snapshot.
*
*/

public class ModelRowInPL extends AM_AsyncTableRow
{
    int zFoundRowNum;
    private String aItemName;

    /**
     * The initial snapshot is submitted at construction, so the row always holds one.
     */
    public ModelRowInPL ( ProcessItemSnap maInitialSnap, String maItemName )
    {
        submitNextSnap ( maInitialSnap );
        aItemName = maItemName;
    }

    public String getItemName() { return aItemName; }
}
