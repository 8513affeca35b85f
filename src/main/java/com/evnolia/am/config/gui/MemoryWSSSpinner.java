/*
 * Spinner that edits a memory filter's working set size, taking its bounds and step settings from
 * the reference object and its starting value from the data object.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryRefObj;

class MemoryWSSSpinner extends DialogSpinnerComponent
{
	private VMSConfigurationFilterMemoryDataObj filterMemoryDataObj;
	private VMSConfigurationFilterMemoryRefObj filterMemoryRefObj;
	private ICustomizeGroup filterGroup;

	public MemoryWSSSpinner(VMSConfigurationFilterMemoryDataObj filterMemoryDataObj, VMSConfigurationFilterMemoryRefObj filterMemoryRefObj, ICustomizeGroup filterGroup)
	{
		super(filterMemoryRefObj.getWorkingSetSizeMin(), filterMemoryRefObj.getWorkingSetSizeMax(), filterMemoryRefObj.getWorkingSetSizeSize(), filterMemoryRefObj.getWorkingSetSizeSize(), filterMemoryDataObj.iWorkingSetSize);
		this.filterMemoryDataObj = filterMemoryDataObj;
		this.filterGroup = filterGroup;
	}
	/**
	 * Enables Apply on the group before storing the value into iWorkingSetSize; no range check is
	 * made here.
	 */
	public void updateObject(int value)
	{
		filterGroup.enableApplyButton(true);
		filterMemoryDataObj.iWorkingSetSize = value;
	}
}
