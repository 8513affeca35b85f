/*
 * Subclass of VMSSaveSummaryData whose only member is an empty no-argument constructor.
 */
package com.evnolia.am.data.vms.other;

public class VMSAlphaSaveSummaryData extends VMSSaveSummaryData
{
	/**
	 * With an empty body, construction does only what the parent's no-argument constructor does.
	 */
	public VMSAlphaSaveSummaryData()
	{
	}
}
