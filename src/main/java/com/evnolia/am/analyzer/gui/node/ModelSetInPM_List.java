package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;

/**
* Model of set for ProcessModeList, provides observable view of data snapshots
* with column and sort information.
*
*/

public class ModelSetInPM_List extends AM_AsyncTableModel
{
    /**
     * Zero is the illegal value, so an int field left at its default reads as illegal.
     */
    public static final int	PL_ILLEGAL_SET = 0;
    public static final int PL_UNFILTERED = 1;
    public static final int PL_FILTERED = 2;

    public ModelSetInPM_List (  String [] mvColNames, int [] mvInitialWidths, String [] mvToolTips )
    {
        super ( mvColNames, mvInitialWidths, mvToolTips );
    }
}
