/*
 * Spinner editing the swap-file percentage-used value of a page/swap filter, initialised from the
 * reference object's swap-percent bounds and size and from the data object's current
 * iSwapPercentUsed.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapRefObj;

class PageSwapPercentSwapFileUsedSpinner extends DialogSpinnerComponent
{
	private VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj;
	private ICustomizeGroup filterGroup;

	public PageSwapPercentSwapFileUsedSpinner(VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj, VMSConfigurationFilterPageSwapRefObj filterPageSwapRefObj, ICustomizeGroup filterGroup)
	{
		super(filterPageSwapRefObj.getSwapPercentUsedMin(), filterPageSwapRefObj.getSwapPercentUsedMax(), filterPageSwapRefObj.getSwapPercentUsedSize(), filterPageSwapRefObj.getSwapPercentUsedSize(), filterPageSwapDataObj.iSwapPercentUsed);
		this.filterPageSwapDataObj = filterPageSwapDataObj;
		this.filterGroup = filterGroup;
	}

	/**
	 * Each change enables the group's Apply button and overwrites iSwapPercentUsed; the reference
	 * object is read only in the constructor and is not kept.
	 */
	public void updateObject(int value)
   	{
		filterGroup.enableApplyButton(true);
		filterPageSwapDataObj.iSwapPercentUsed = value;
	}
}
