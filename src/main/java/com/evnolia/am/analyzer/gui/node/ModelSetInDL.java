package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;

/**
* Model of set for the DiskDisplay Mode List, provides observable view of data snapshots
* with column and display flag information.
*
*/

public class ModelSetInDL extends AM_AsyncTableModel
{
    /**
     * Zero is the illegal value, so an int field left at its default reads as illegal.
     */
    public static final int DL_ILLEGAL_SET = 0;
    public static final int DL_UNSORTED = 1;
    public static final int DL_SORTED = 2;

    public ModelSetInDL (  String [] mvColNames, int [] mvInitialWidths, String [] mvToolTips )
    {
        super ( mvColNames, mvInitialWidths, mvToolTips );
    }
}
