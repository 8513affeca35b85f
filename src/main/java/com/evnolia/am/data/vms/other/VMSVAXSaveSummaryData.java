/*
 * Empty subclass of VMSSaveSummaryData; all state and behavior come from the parent class.
 */
package com.evnolia.am.data.vms.other;

public class VMSVAXSaveSummaryData extends VMSSaveSummaryData
{
}
