/*
 * Check box for one flag of a page/swap filter. Which flag it drives is decided at each change by
 * comparing its label with the reference object's page-file and swap-file labels.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapRefObj;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PageSwapCheckBox extends DialogCheckBoxComponent
{

	VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj;
	VMSConfigurationFilterPageSwapRefObj filterPageSwapRefObj;
	ICustomizeGroup filterGroup;

	PageSwapCheckBox(String label, VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj, VMSConfigurationFilterPageSwapRefObj filterPageSwapRefObj, boolean checked, ICustomizeGroup filterGroup)
	{
		super(label);
		this.filterPageSwapDataObj = filterPageSwapDataObj;
		this.filterPageSwapRefObj = filterPageSwapRefObj;
		this.filterGroup = filterGroup;

		// Applied before the listener is attached, so setting the initial state does not reach the
		// listener or enable Apply.
		setChecked(checked);

		addItemListener(
			new ItemListener()
			{
				public void itemStateChanged(ItemEvent ie)
				{
					boolean bSelected = ie.getStateChange() == ItemEvent.SELECTED;
					// The event item is this check box. If its text matches neither reference
					// label, no flag changes, but Apply is still enabled below.
					String sLabel = ((PageSwapCheckBox) ie.getItem()).getText();
					if (sLabel.equals(PageSwapCheckBox.this.filterPageSwapRefObj.getIsaPageFileLabel()))
						PageSwapCheckBox.this.filterPageSwapDataObj.isaPageFile = bSelected;
					if (sLabel.equals(PageSwapCheckBox.this.filterPageSwapRefObj.getIsaSwapFileLabel()))
						PageSwapCheckBox.this.filterPageSwapDataObj.isaSwapFile = bSelected;
					PageSwapCheckBox.this.filterGroup.enableApplyButton(true);
				}
			});
	}
}
