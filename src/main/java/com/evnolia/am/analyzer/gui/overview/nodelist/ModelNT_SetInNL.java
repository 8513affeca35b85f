package com.evnolia.am.analyzer.gui.overview.nodelist;

/**
 * this is the data model set for rows in the node list.
 * it is basically a wrapper around the JTable model, but
 * it implements the access properly so that we can asynchronously
 * update rows.
 *
 */
class ModelNT_SetInNL extends ModelSetInNL {
    /**
     * These three arrays stay parallel, with 12 entries each; entry i of each describes column i.
     */
    static String[] kvColHeaderNames = {"Node Name",        // synch these with data model
                                        "CPU",
                                        "MEM",
                                        "DIO",
                                        "Procs",
                                        "Threads",
                                        "Events",
                                        "Semaph",
                                        "Mutexes",
                                        "Sections",
                                        "OS Version",
                                        "HW Model"};

    static String[] kvToolTips =       {"Name of the node being monitored",                             // synch these with data model
                                        "Percentage of CPU usage of all the processes on the node",
                                        "Percentage of memory that is in use",
                                        "Direct I/O usage of processes on the node",
                                        "Number of processes on the node",
                                        "Number of threads on the node",
                                        "The number of events on the node",
                                        "The number of semaphores on the node",
                                        "The number of mutexes on the node",
                                        "The number of vitual memory sections node",
                                        "Version of the operating system on the node",
                                        "Hardware model of the node"};

    /**
     * 130 + nine times 50 + 120 + 210 gives 910 as the initial total width.
     */
    static int[] kvInitialColumnWidths = {130, 50, 50, 50, 50, 50,50,50,50,50,120,210};

    /**
     * Fixed NT column layout: 12 columns.
     */
    public ModelNT_SetInNL() {
        super(kvColHeaderNames, kvToolTips, kvInitialColumnWidths);
    }

} // end of ModelNT_SetInNL
