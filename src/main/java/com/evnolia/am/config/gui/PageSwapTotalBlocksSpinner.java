/*
 * Spinner for a page/swap filter's total-blocks value, ranged by the reference object's
 * TotalBlocks settings and started at the data object's iTotalBlocks.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapRefObj;

class PageSwapTotalBlocksSpinner extends DialogSpinnerComponent
{
	private VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj;
	private ICustomizeGroup filterGroup;

	public PageSwapTotalBlocksSpinner(VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj, VMSConfigurationFilterPageSwapRefObj filterPageSwapRefObj, ICustomizeGroup filterGroup)
	{
		super(filterPageSwapRefObj.getTotalBlocksMin(), filterPageSwapRefObj.getTotalBlocksMax(), filterPageSwapRefObj.getTotalBlocksSize(), filterPageSwapRefObj.getTotalBlocksSize(), filterPageSwapDataObj.iTotalBlocks);
		this.filterPageSwapDataObj = filterPageSwapDataObj;
		this.filterGroup = filterGroup;
	}

    /**
     * Enables Apply on the group, then writes the value into the data object the caller passed in;
     * nothing is buffered in the spinner.
     */
    public void updateObject(int value)
    {
		filterGroup.enableApplyButton(true);
		filterPageSwapDataObj.iTotalBlocks = value;
   	}
}
