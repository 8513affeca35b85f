package com.evnolia.am.analyzer.gui.overview.nodelist;

/**
 * this is the data model set for rows in the node list.
 * it is basically a wrapper around the JTable model, but
 * it implements the access properly so that we can asynchronously
 * update rows.
 *
 */
class ModelVMS_SetInNL extends ModelSetInNL {
    /**
     * 8 columns, kept parallel to kvToolTips and kvInitialColumnWidths.
     */
    static String[] kvColHeaderNames = {"Node Name",        // synch these with data model
                                        "CPU",
                                        "MEM",
                                        "BIO",
                                        "DIO",
                                        "CPU Qs",
                                        "OS Version",
                                        "HW Model"};

    static String[] kvToolTips =       {"Name of the node being monitored",                             // synch these with data model
                                        "Percentage of CPU usage of all processes on the node",
                                        "Percentage of space in memory that all processes on the node use",
                                        "Buffered I/O rate of processes on the node",
                                        "Direct I/O usage of processes on the node",
                                        "Number of processes in CPU queues",
                                        "Version of the operating system on the node",
                                        "Hardware model of the node"};

    /**
     * 85 + five times 50 + 140 + 250 gives 725 as the initial total width.
     */
    static int[] kvInitialColumnWidths = {85, 50, 50, 50, 50, 50,140,250};

    public ModelVMS_SetInNL() {
        super(kvColHeaderNames, kvToolTips, kvInitialColumnWidths);
    }

} // end of ModelVMS_SetInNL
