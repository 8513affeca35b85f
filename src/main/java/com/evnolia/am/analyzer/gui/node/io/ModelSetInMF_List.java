package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;

/**
 * Model and display set for raw view of File List.
 *<p>
 * This table presents a snapshot of each file throughout recent time frames.
 */

class ModelSetInMF_List extends AM_AsyncTableModel
{
    /**
     * Suits some relatively-rare special cases.
     */
    public static final int MFL_ILLEGAL_SET   = 0x0;

    /**
     * Set state before the rows have been filtered.
     */
    public static final int MFL_UNFILTERED    = 0x1;

    /**
     * Set state after the rows have been filtered.
     */
    public static final int MFL_FILTERED      = 0x2;

    /**   For producing tool tips for the currently-laid-out table **/
    String[] vToolTips;

    /**
     * Create a model for dealing with remote memory file data on the GUI.
    *@param mvColNames column names.
    *@param mvToolTips tool tips for each column.
    *@param mvInitialWidths initial width values for each column.
     */
    public ModelSetInMF_List
       ( String[] mvColNames
       , String[] mvToolTips
       , int[] mvInitialWidths
       )
    {
        // Only names and widths go to the superclass. The tooltip array is kept by reference, so
        // later changes to that array show up here.
        super( mvColNames, mvInitialWidths);
        vToolTips = mvToolTips;
    }
}
