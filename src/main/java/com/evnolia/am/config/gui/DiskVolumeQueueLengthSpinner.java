/*
 * Connects a spinner to the disk queue length, held as a double. The reference object gives the
 * minimum, maximum, step and a separate scale, and dQueueLength gives the starting value.
 * updateRateObject enables the group's Apply button and writes each new double back into
 * dQueueLength.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeRefObj;

/**
 * Spinner component for disk queue length
 */
class DiskVolumeQueueLengthSpinner extends DialogSpinnerComponent {
   private ICustomizeGroup                          filterGroup;
   private VMSConfigurationFilterDiskVolumeDataObj  filterDiskVolumeDataObj;
   /**
    * DiskVolume Queue Length Spinner, IDialogComponent
    * @param filterDiskVolumeDataObj VMSConfigurationFilterDiskVolumeDataObj
    * @param filterDiskVolumeRefObj  VMSConfigurationFilterDiskVolumeRefObj
    * @param filterGroup ICustomizeGroup
    */
   public DiskVolumeQueueLengthSpinner(VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj, 
                                      VMSConfigurationFilterDiskVolumeRefObj  filterDiskVolumeRefObj, 
                                      ICustomizeGroup filterGroup) {
      // The scale getter, not the step, fills the fifth argument here. dQueueLength is a double
      // copied by value, so later writes to it do not reach the spinner.
      super(filterDiskVolumeRefObj.getQueueLengthMin(), filterDiskVolumeRefObj.getQueueLengthMax(),
         filterDiskVolumeRefObj.getQueueLengthSize(), filterDiskVolumeRefObj.getQueueLengthScale(),
         filterDiskVolumeDataObj.dQueueLength);
      this.filterDiskVolumeDataObj = filterDiskVolumeDataObj;
      this.filterGroup     = filterGroup;
   }

   //Interface
   public void updateRateObject(double newValue) {
      // Apply is enabled on every call, even when newValue equals dQueueLength, and no range check
      // is made here.
      filterGroup.enableApplyButton(true);
      filterDiskVolumeDataObj.dQueueLength = newValue;
   }
}
