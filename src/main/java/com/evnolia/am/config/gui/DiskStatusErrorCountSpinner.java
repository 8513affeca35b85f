/*
 * Spinner bound to the error count of a disk status filter. Its range and size come from the
 * reference object, and its starting value comes from the data object's current count. Each new
 * value is written back and enables the group's Apply button.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusRefObj;

class DiskStatusErrorCountSpinner extends DialogSpinnerComponent
{
	private VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj;
	private ICustomizeGroup filterGroup;

	public DiskStatusErrorCountSpinner(VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj, VMSConfigurationFilterDiskStatusRefObj filterDiskStatusRefObj, ICustomizeGroup filterGroup)
	{
		// The size getter fills both the fourth and fifth arguments.
		super(filterDiskStatusRefObj.getErrorCountMin(),
		      filterDiskStatusRefObj.getErrorCountMax(),
		      filterDiskStatusRefObj.getErrorCountSize(),
		      filterDiskStatusRefObj.getErrorCountSize(),
		      filterDiskStatusDataObj.iErrorCount);

		this.filterDiskStatusDataObj = filterDiskStatusDataObj;
		this.filterGroup = filterGroup;
	}

	public void updateObject(int iNewValue)
	{
		// Apply is enabled before the count is stored.
		filterGroup.enableApplyButton(true);
		filterDiskStatusDataObj.iErrorCount = iNewValue;
	}
}
