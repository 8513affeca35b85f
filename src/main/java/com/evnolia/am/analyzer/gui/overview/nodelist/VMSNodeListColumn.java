/*
 * Defines the fixed set of columns in the VMS node list. Each column carries its header text, a
 * header tooltip, a starting width, the class of its cell values and two flags, all read through
 * the AM_ColumnAttributes accessors. The constructor stores its six arguments unchanged. The
 * tooltip getter adds an HTML prefix each time it is called, and toString returns the header text.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.lib.gui.data.AM_ColumnAttributes;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;

/**
 * Declaration order sets each constant's ordinal, from NODE_NAME at 0 to DC at 14.
 */
public enum VMSNodeListColumn implements AM_ColumnAttributes {
    /**
     * Arguments in order are header, tooltip text, initial width, value class, initial ascending
     * sort, and static data. Every String column here passes true for both flags, and every Long
     * column passes false for both.
     */
    NODE_NAME("Node", "Name of the node being monitored", 85, String.class, true, true),
    ACTIVE_CPUS("# CPUs", "The number of active CPUs over the number of CPUs in the potential set.", 50, Long.class, false, false),
    CPU("CPU", "Percentage of CPU usage of all processes on the node", 50, Long.class, false, false),
    MEM("MEM", "Percentage of space in memory that all processes on the node use", 50, Long.class, false, false),
    PFLTS("PFLTS", "Total page faults and hard page faults per second for all processes on the node", 65, Long.class, false, false),
    PFWCOM("PFW/COM", "Number of processes in page fault wait (PFW) and compute (COM) states", 65, Long.class, false, false),
    BIO("BIO", "Buffered I/O rate of all processes on the node divided by the number of active CPUs", 50, Long.class, false, false),
    DIO("DIO", "Total Direct I/O usage of all processes on the node", 50, Long.class, false, false),
    CPUQS("CPU Qs", "Number of processes in one of the following states: COMO, MWAIT, COLPG, FPG.  If the total is greater than zero, then all the state counts are displayed as COMO/MWAIT/COLPG/FPG.", 50, Long.class, false, false),
    EVENTS("Events", "Number of serious events the node has accumulated", 50, Long.class, false, false),
    PROC_CT("Proc Ct", "The number of processes over the maximum number of processes", 70, Long.class, false, false),
    OS_VERSION("OS Version", "Version of the operating system on the node", 70, String.class, true, true),
    HW_MODEL("HW Model", "Hardware model of the node", 220, String.class, true, true),
    ARCH("HW Arch", "The node's computer architecture", 50, String.class, true, true),
    DC("DC", "The node's Data Collector status", 50, String.class, true, true);

    public String getColumnName() {
        return sColumnName;
    }
    /**
     * The prefix is joined on every call, so sToolTipText holds only the plain text.
     */
    public String getHeaderToolTip() {
        return AM_JComponent.getHTMLTipPrefix() + sToolTipText;
    }
    public int getInitialWidth() {
        return iInitialWidth;
    }
    public Class getColumnClass() {
        return columnClass;
    }
    public boolean isInitialSortAscending() {
        return bInitalSortAscending;
    }
    public boolean isStaticData() {
        return bStaticColumnData;
    }

    /**
     * Printing a constant gives its header, e.g. CPUQS prints as "CPU Qs" rather than its constant
     * name.
     */
    public String toString() {
        return sColumnName;
    }

    /**
     * Enum constructors are implicitly private, and the values are stored without any checks.
     */
    VMSNodeListColumn(String name, String ttt, int icw, Class cc, boolean isa, boolean scd) {
        sColumnName = name;
        sToolTipText = ttt;
        iInitialWidth = icw;
        columnClass = cc;
        bInitalSortAscending = isa;
        bStaticColumnData = scd;
    }
    private String sColumnName;
    private String sToolTipText;
    private int iInitialWidth;
    private Class columnClass;
    private boolean bInitalSortAscending;
    private boolean bStaticColumnData;
}
