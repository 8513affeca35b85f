/*
 * Table row for the process-mode list that is seeded at construction with its first
 * PhysModesItemSnap and keeps a fixed item name.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

/**
* Model row for ProcessMode list.
*/

public class ModelRowInPM_List extends AM_AsyncTableRow
{
    int zFoundRowNum;
    private String aItemName;

    public ModelRowInPM_List ( PhysModesItemSnap maInitialSnap, String maItemName )
    {
        submitNextSnap ( maInitialSnap );
        aItemName = maItemName;
    }

    public String getItemName() { return aItemName; }
}
