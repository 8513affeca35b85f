/*
 * Check box for one disk status flag of a filter. Its caption decides which boolean in the data
 * object it controls, by matching the caption against the labels held by the reference object.
 * Each toggle writes the new state into that flag and enables the filter group's Apply button.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusRefObj;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DiskStatusCheckBox extends DialogCheckBoxComponent
{
	/**
	 * Filter data object whose status booleans this box writes on each toggle.
	 */
	VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj;
	/**
	 * Supplies the label strings that decide which flag the caption maps to.
	 */
	VMSConfigurationFilterDiskStatusRefObj filterDiskStatusRefObj;
	/**
	 * Group whose Apply button is enabled after every change.
	 */
	ICustomizeGroup filterGroup;

	DiskStatusCheckBox(String checkBoxString, VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj,
	        VMSConfigurationFilterDiskStatusRefObj filterDiskStatusRefObj, boolean checked, ICustomizeGroup filterGroup)
	{

		super(checkBoxString);
		this.filterDiskStatusDataObj = filterDiskStatusDataObj;
		this.filterDiskStatusRefObj = filterDiskStatusRefObj;
		this.filterGroup = filterGroup;
		// The initial state is set before the listener is attached, so it neither writes to the
		// data object nor enables Apply.
		setChecked(checked);

		addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				boolean newState = e.getStateChange() == ItemEvent.SELECTED;
				// The listener is added only to this box, so the event source is always this box
				// and the cast holds.
				String checkBoxString = ((DiskStatusCheckBox)e.getSource()).getText();

				// The eight tests are independent, not else-if. A caption equal to several labels
				// sets each matching flag, and a caption matching none changes no flag.
				if (checkBoxString.equals(DiskStatusCheckBox.this.filterDiskStatusRefObj.getIsInvalidLabel()))
				{
					DiskStatusCheckBox.this.filterDiskStatusDataObj.isInvalid = newState;
				}

				if (checkBoxString.equals(DiskStatusCheckBox.this.filterDiskStatusRefObj.getIsaShadowMemberLabel()))
				{
					DiskStatusCheckBox.this.filterDiskStatusDataObj.isaShadowMember = newState;
				}

				if (checkBoxString.equals(DiskStatusCheckBox.this.filterDiskStatusRefObj.getIsUnavailableLabel()))
				{
					DiskStatusCheckBox.this.filterDiskStatusDataObj.isUnavailable = newState;
				}

				if (checkBoxString.equals(DiskStatusCheckBox.this.filterDiskStatusRefObj.getIsWrongVolumeLabel()))
				{
					DiskStatusCheckBox.this.filterDiskStatusDataObj.isWrongVolume = newState;
				}

				if (checkBoxString.equals(DiskStatusCheckBox.this.filterDiskStatusRefObj.getIsMountedLabel()))
				{
					DiskStatusCheckBox.this.filterDiskStatusDataObj.isMounted = newState;
				}

				if (checkBoxString.equals(DiskStatusCheckBox.this.filterDiskStatusRefObj.getIsMountVerifyLabel()))
				{
					DiskStatusCheckBox.this.filterDiskStatusDataObj.isMountVerify = newState;
				}

				if (checkBoxString.equals(DiskStatusCheckBox.this.filterDiskStatusRefObj.getIsOfflineLabel()))
				{
					DiskStatusCheckBox.this.filterDiskStatusDataObj.isOffline = newState;
				}

				if (checkBoxString.equals(DiskStatusCheckBox.this.filterDiskStatusRefObj.getIsOnlineLabel()))
				{
					DiskStatusCheckBox.this.filterDiskStatusDataObj.isOnline = newState;
				}

				// This runs for every toggle, even when the caption matched no label.
				DiskStatusCheckBox.this.filterGroup.enableApplyButton(true);
			}
		});
	}

}
