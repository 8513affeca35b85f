/*
 * Spinner for a page/swap filter's reusable-blocks value. The reference object's ReuseableBlocks
 * min, max and size set the range, and the data object's iReuseableBlocks sets the start.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapRefObj;

class PageSwapReservableBlocksSpinner extends DialogSpinnerComponent
{
	private VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj;
	private ICustomizeGroup filterGroup;

	public PageSwapReservableBlocksSpinner(VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj, VMSConfigurationFilterPageSwapRefObj filterPageSwapRefObj, ICustomizeGroup filterGroup)
	{
		super(filterPageSwapRefObj.getReuseableBlocksMin(), filterPageSwapRefObj.getReuseableBlocksMax(), filterPageSwapRefObj.getReuseableBlocksSize(), filterPageSwapRefObj.getReuseableBlocksSize(), filterPageSwapDataObj.iReuseableBlocks);
		this.filterPageSwapDataObj = filterPageSwapDataObj;
		this.filterGroup = filterGroup;
	}

   	/**
   	 * Enables Apply on the shared filter group and stores the new count in iReuseableBlocks, the
   	 * same field the constructor read.
   	 */
   	public void updateObject(int value)
   	{
		filterGroup.enableApplyButton(true);
		filterPageSwapDataObj.iReuseableBlocks = value;
	}
}
