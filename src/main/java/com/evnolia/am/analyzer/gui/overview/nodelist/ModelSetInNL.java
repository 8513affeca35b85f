package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.gui.overview.contexttree.ModelNodeInCT;
import com.evnolia.am.data.Group;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;

/**
 * this is the data model set for rows in the node list.
 * it is basically a wrapper around the JTable model, but
 * it implements the access properly so that we can asynchronously
 * update rows.
 *
 */
public class ModelSetInNL extends AM_AsyncTableModel {
    public static final int     NL_ILLEGAL_SET      = 0;
    public static final int     NL_GROUP_VMS        = 1;
    public static final int     NL_GROUP_WNT        = 2;
    public static final int     NL_CLUSTER_VMS      = 3;
    public static final int     NL_DOMAIN_WNT       = 4;
    public static final int     NL_GALAXY_VMS       = 5;

    /**
     * Only name spaces 1 and 2 map to a set kind; any other name space yields NL_ILLEGAL_SET,
     * never a cluster, domain or galaxy kind.
     */
    public static int mapGroupToSetKind (Group aGroup) {
        int zNameSpace = aGroup.getNameSpace();
        int zSetKind = NL_ILLEGAL_SET;

        // name space 1 is VMS, 2 is NT
        if (1          == zNameSpace) {
            zSetKind = NL_GROUP_VMS;
        }
        else if (2      == zNameSpace) {
            zSetKind = NL_GROUP_WNT;
        }
        return (zSetKind);
    }
    /**
     * VMS kinds give true and WNT kinds give false; NL_ILLEGAL_SET or any other value throws an
     * Error, so an unmapped group must be caught before this call.
     */
    public static boolean rowsShouldBeVMS (int zSetKind) {
        if (NL_GROUP_VMS   == zSetKind)
            return true;
        else if (NL_GROUP_WNT   == zSetKind)
            return false;
        else if (NL_CLUSTER_VMS == zSetKind)
            return true;
        else if (NL_DOMAIN_WNT  == zSetKind)
            return false;
        else if (NL_GALAXY_VMS  == zSetKind)
            return true;
        else
            throw new Error("unexpected set kind");
    }

    /**
     * Null until assigned by package code.
     */
    ModelNodeInCT   aNodeInCT       = null;

    String[]        vToolTips;

    /**
     * make a new data model with the given column names,
     * tool tips and initial column widths.
     */
    public ModelSetInNL(String[] vColumnNames, String[] vNewToolTips, int[] vColumnWidths) {
        super(vColumnNames, vColumnWidths);
        vToolTips = vNewToolTips;
    }

} // end of ModelSetInNL
