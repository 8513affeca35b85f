/*
 * Empty subclass of VMSSummaryData; all state and behavior come from the parent class.
 */
package com.evnolia.am.data.vms.other;

public class VMSVAXSummaryData extends VMSSummaryData
{
}
