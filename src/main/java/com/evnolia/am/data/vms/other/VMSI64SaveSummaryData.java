/*
 * Subclasses VMSSaveSummaryData without adding fields or behavior; its constructor only calls the
 * parent constructor.
 */
package com.evnolia.am.data.vms.other;

public class VMSI64SaveSummaryData extends VMSSaveSummaryData {

	public VMSI64SaveSummaryData() {

		super();
	}
}
