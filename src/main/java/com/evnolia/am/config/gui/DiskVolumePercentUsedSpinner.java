/*
 * Connects a spinner to the percent-used threshold of a disk volume filter. The reference object
 * gives the minimum, maximum and step, and iPercentUsed gives the starting value. updateObject
 * enables the group's Apply button and stores each new value back into iPercentUsed.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeRefObj;

/**
 * Spinner component for Disk volume percent used
 */
class DiskVolumePercentUsedSpinner extends DialogSpinnerComponent {
   private ICustomizeGroup                          filterGroup;
   private VMSConfigurationFilterDiskVolumeDataObj  filterDiskVolumeDataObj;
   /**
    * DiskVolume Percent Used SPinner, IDialogComponent
    * @param filterDiskVolumeDataObj VMSConfigurationFilterDiskVolumeDataObj
    * @param filterDiskVolumeRefObj  VMSConfigurationFilterDiskVolumeRefObj
    * @param filterGroup ICustomizeGroup
    */
   public DiskVolumePercentUsedSpinner(VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj, 
                                       VMSConfigurationFilterDiskVolumeRefObj  filterDiskVolumeRefObj, 
                                       ICustomizeGroup filterGroup) {
      // The percent-used step fills both the fourth and the fifth arguments. iPercentUsed is an
      // int copied by value, so later changes to it do not reach the spinner.
      super(filterDiskVolumeRefObj.getPercentUsedMin(), filterDiskVolumeRefObj.getPercentUsedMax(),
         filterDiskVolumeRefObj.getPercentUsedSize(), filterDiskVolumeRefObj.getPercentUsedSize(),
         filterDiskVolumeDataObj.iPercentUsed);
      this.filterDiskVolumeDataObj = filterDiskVolumeDataObj;
      this.filterGroup     = filterGroup;
   }

   //Interface
   public void updateObject(int newValue) {
      // Apply is enabled on every call, even if newValue equals the stored percentage, and the
      // value is stored with no range check here.
      filterGroup.enableApplyButton(true);
      filterDiskVolumeDataObj.iPercentUsed = newValue;
   }
}
