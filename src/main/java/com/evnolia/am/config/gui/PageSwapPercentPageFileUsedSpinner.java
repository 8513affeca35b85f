/*
 * Spinner editing the percentage-of-page-file-used value of a page/swap filter. The reference
 * object supplies the minimum, the maximum and the size value passed twice to the base, and the
 * data object supplies the start value.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapRefObj;

class PageSwapPercentPageFileUsedSpinner extends DialogSpinnerComponent
{

	private VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj;
	private ICustomizeGroup filterGroup;


	public PageSwapPercentPageFileUsedSpinner(VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj, VMSConfigurationFilterPageSwapRefObj filterPageSwapRefObj, ICustomizeGroup filterGroup)
	{
		super(filterPageSwapRefObj.getPagePercentUsedMin(), filterPageSwapRefObj.getPagePercentUsedMax(), filterPageSwapRefObj.getPagePercentUsedSize(), filterPageSwapRefObj.getPagePercentUsedSize(), filterPageSwapDataObj.iPagePercentUsed);
		this.filterPageSwapDataObj = filterPageSwapDataObj;
		this.filterGroup = filterGroup;
	}

	/**
	 * Marks the group applyable, then writes the value to iPagePercentUsed with no range check of
	 * its own.
	 */
	public void updateObject(int value)
	{
		filterGroup.enableApplyButton(true);
		filterPageSwapDataObj.iPagePercentUsed = value;
	}
}
