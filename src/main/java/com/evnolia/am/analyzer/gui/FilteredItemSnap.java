package com.evnolia.am.analyzer.gui;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JComponentTag;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import javax.swing.JTable;

/** Class to carry "enough information to display a filtered table row, having changed since base-line"
 * <br> base class because we have very different FilteredItems, e.g., Processes vs. Modules
 * <br> todo -- better factoring and more precise names
 */
public class FilteredItemSnap extends AM_DataSnapshot implements AnalyzerConstants {

    static AM_ImageIcon kaUnconfiguredIcon = new AM_ImageIcon(YELLOW_NODE);
    
    // the general "what it is" for a row that refers to a NODE entity as opposed to a FILTER
    // -- underneath is an independent attribute telling the type of node,
    // e.g., processor index or group name; note that there will be NON-NODE
    // rows that have a group and index value, e.g., the filter rows
    public String aResourceName;
    // the key attribute, if (0<zResourceID) that says which thing it describes
    public long zResourceID;

    // element flag for unusual case
    protected boolean zFirstColumnUsesResourceScheme = true;

    /**
     * A zResourceID of 0 or less means the row describes no particular resource.
     */
    public FilteredItemSnap(String maResourceName,
                            long mzResourceID) {
        aResourceName = maResourceName;
        zResourceID = mzResourceID;
    }

    // returns the filled label that renders the given column

    public AM_JLabel getScheme(TemplateItemInFT maTemplate,
                                            JTable maTable,
                                            boolean mzIsSelected, boolean mzHasFocus,
                                            int mzRow, int mzColumn) {
    	     	        
        AM_JLabel faRendComp = null;

        // deemed clearer to force the alien compare out front here
        // (i don't want to pass 0 down!)
        int fzNaturalCol = mzColumn + 1;

        // hack for "special cases", such as process or module icon
        if(zFirstColumnUsesResourceScheme && (fzNaturalCol <= 1) ) {

            // This label belongs to the template and is refilled on every call. The returned label
            // is only valid until the next render.
            faRendComp = maTemplate.aIconAndName;

            // special image based on whatever it is
            faRendComp.setIcon(getItemIcon());

            // basic name, may or may not contain icons
            faRendComp.setText(aResourceName);

        }else {
            // get element based on list column
            faRendComp = pickSchemeAndFill(maTemplate,fzNaturalCol);
        }

        return faRendComp;
    }

    /**
     * This returns null, so the first column shows no icon unless a subclass overrides it.
     */
    protected AM_ImageIcon getItemIcon() {
        // todo - build/pass something friendlier, e.g., "process running" icon
        return null;
    }

    // select the actual rendering scheme for this column( VISUAL column, WITHOUT icon)
    protected AM_JLabel pickSchemeAndFill(TemplateItemInFT maTemplate,
                                                         @SuppressWarnings("unused") int mzNaturalCol) {
        // not abstract because it lets me add/remove columns
        throw new Error("FilteredItemSnap.pSAF() -- override required");
    }

    // "render" the appearance of the column per its "special" requirements,
    // such as having an significant icon or color

    public AM_JComponentTag fillSpecialSchemeForColumn(@SuppressWarnings("unused") FilteredTable maTable, @SuppressWarnings("unused") int mzRow, @SuppressWarnings("unused") int mzNaturalCol) {

        if(LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println("FilteredItemSnap.gSS() -- need override!");
        // The default means no special scheme; callers get null for every column.
        return null;
    }
}
