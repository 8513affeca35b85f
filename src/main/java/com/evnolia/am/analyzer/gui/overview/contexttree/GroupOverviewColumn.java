/*
 * Defines the fixed set of columns for a group overview table, each constant carrying a header
 * name, tooltip text, starting pixel width, cell class and two flags. Callers that work through
 * AM_ColumnAttributes read these values back via the getters, and the order of the constants gives
 * their ordinal positions. Every column declares String cells, and only GROUP_NAME starts sorted
 * ascending and is marked as having unchanging cell values.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.gui.data.AM_ColumnAttributes;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;

public enum GroupOverviewColumn implements AM_ColumnAttributes {

    GROUP_NAME("Group", "Name of the Group", 110, String.class, true, true),
    MEMBERS("#", "Count of nodes in this group", 30, String.class, false, false),
    /**
     * The description is joined with <p> tags so that each color state appears on its own line
     * once getHeaderToolTip adds the HTML prefix.
     */
    COUNTERS("counters", "Count of the nodes in the group in each of the color-coded states." +
                        "<p>" +
                        "The color-coded states are as follows:" +
                        "<p>" +
                        "Brown  - Attempted connection to node failed" +
                        "<p>" +
                        "Yellow - Attempting to connect to node" +
                        "<p>" +
                        "Black  - Lost connection to node" +
                        "<p>" +
                        "Red    - Collecting data and posted events for node" +
                        "<p>" +
                        "Green  - Collecting data for node", 94, String.class, false, false),
    ACTIVE_CPUS("# CPUs", "Total for group of the number of active CPUs over the number of CPUs in the potential set.", 60, String.class, false, false),
    CPU("CPU", "Average for group of the percentage of CPU usage of all processes on each node", 50, String.class, false, false),
    MEM("MEM", "Average for group of the percentage of space in memory that all processes on each node use", 50, String.class, false, false),
    PFLTS("PFLTS", "Average for group of total page faults and hard page faults per second for all processes on the node", 65, String.class, false, false),
    PFWCOM("PFW/COM", "Total for group of the number of processes in page fault wait (PFW) and compute (COM) states", 65, String.class, false, false),
    BIO("BIO", "Average for group of the Buffered I/O rate for each node", 50, String.class, false, false),
    DIO("DIO", "Average for group of the Direct I/O rate for each node", 50, String.class, false, false),
    CPUQS("CPU Qs", "Total for group of the number of processes in one of the following states: COMO, MWAIT, COLPG, FPG", 50, String.class, false, false),
    EVENTS("Events", "Total for group of the number of serious events each node has accumulated", 50, String.class, false, false),
    PROC_CT("Proc Ct", "Total for group of the number of processes over the maximum number of processes", 92, String.class, false, false);

    /**
     * All fields are set once in the constructor and never reassigned, so each constant's
     * attributes stay fixed.
     */
    private String sColumnName, sToolTipText;
    private int iInitialWidth;
    private Class columnClass;
    private boolean bInitalSortAscending, bStaticColumnData;

    public String getColumnName() {
        return sColumnName;
    } // Interface AM_ColumnAttributes

    public String getHeaderToolTip() {
        // Each call prepends the HTML tip prefix to the stored text, so the <p> separators inside
        // descriptions are treated as markup rather than shown literally.
        return AM_JComponent.getHTMLTipPrefix() + sToolTipText;
    }

    public int getInitialWidth() {
        return iInitialWidth;
    } // Interface AM_ColumnAttributes

    public Class getColumnClass() {
        return columnClass;
    } // Interface AM_ColumnAttributes

    public boolean isInitialSortAscending() {
        return bInitalSortAscending;
    } // Interface AM_ColumnAttributes

    public boolean isStaticData() {
        return bStaticColumnData;
    } // Interface AM_ColumnAttributes

    /**
     * Returns the header name, so showing a constant anywhere as text matches its column header.
     */
    public String toString() {
        return sColumnName;
    }

    /**
     * Arguments arrive in the order name, tooltip, initial width, cell class, ascending-sort flag,
     * static-data flag, so GROUP_NAME's trailing true, true sets both flags.
     */
    private GroupOverviewColumn(String name, String ttt, int icw, Class cc, boolean isa, boolean scd) {
        sColumnName = name;
        sToolTipText = ttt;
        iInitialWidth = icw;
        columnClass = cc;
        bInitalSortAscending = isa; // request that the column start sorted ascending.
        bStaticColumnData = scd; // If true, table cells in this column don't change their values
    }
}
