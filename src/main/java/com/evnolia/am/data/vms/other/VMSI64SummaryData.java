/*
 * Subclasses VMSSummaryData without adding fields or behavior; its constructor only calls the
 * parent constructor.
 */
package com.evnolia.am.data.vms.other;

public class VMSI64SummaryData extends VMSSummaryData {

	public VMSI64SummaryData() {

		super();
	}
}
