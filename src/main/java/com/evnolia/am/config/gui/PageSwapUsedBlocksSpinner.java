/*
 * Spinner for a page/swap filter's used-blocks value, ranged by the reference object's UsedBlocks
 * settings and started at iUsedBlocks.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapRefObj;

class PageSwapUsedBlocksSpinner extends DialogSpinnerComponent
{
	private VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj;
	private ICustomizeGroup filterGroup;

	public PageSwapUsedBlocksSpinner(VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj, VMSConfigurationFilterPageSwapRefObj filterPageSwapRefObj, ICustomizeGroup filterGroup)
	{
		super(filterPageSwapRefObj.getUsedBlocksMin(), filterPageSwapRefObj.getUsedBlocksMax(), filterPageSwapRefObj.getUsedBlocksSize(), filterPageSwapRefObj.getUsedBlocksSize(), filterPageSwapDataObj.iUsedBlocks);
		this.filterPageSwapDataObj = filterPageSwapDataObj;
		this.filterGroup = filterGroup;
	}

	/**
	 * Enables Apply on the group, then stores the value in iUsedBlocks; the spinner holds no copy
	 * of its own, and no range check is made here.
	 */
	public void updateObject(int value)
	{
		filterGroup.enableApplyButton(true);
		filterPageSwapDataObj.iUsedBlocks = value;
	}
}
