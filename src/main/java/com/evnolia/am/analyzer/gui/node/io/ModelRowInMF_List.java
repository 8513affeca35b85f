package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

/**
 * An object in an io viewer panel that has information to be presented in the GUI.
 *<p>
 * A set of these objects serves 1-1 as the TableModel for the file list.
 * Each is thus endowed a place in the list.
 */

class ModelRowInMF_List extends AM_AsyncTableRow
{
    /**
     * A model row associated with this piece of data should record
     * the location it has in the Table's sort order (usually this is
     * about the same as the index in the data Vector).
     */
    int zFoundRowNum;

    /**
     * Name of a file serviced by this IO tab, for informational display, searches, etc.
     */
    private String aItemName;

    /**
     * Create an object suitable for installation in the current model of the file list.
     */
    public ModelRowInMF_List
       ( IO$MemFileItemSnap    maInitialSnap
       , String      maItemName
       )
    {
        // The initial snap is submitted before the name is stored.
        submitNextSnap( maInitialSnap);
        aItemName = maItemName;
    }

    /**
     * Returns the name given to the constructor, which may be null.
     */
    public String getItemName() {return aItemName;}
}
