package com.evnolia.am.data.nt.ndsum;

/**
 * NTNodeSummaryData
 *
 * Holds the strings shown in the summary of an NT node.
 */

public class NTNodeSummaryData {

    // Strings extracted from a node in order to display a graphical summary
    public String sModel;
    /**
     * All five fields are public and stay null until assigned.
     */
    public String sOS;
    public String sUptime;
    public String sMemory;
    public String sCPUs;
}
