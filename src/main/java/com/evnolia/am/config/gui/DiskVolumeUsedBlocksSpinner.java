/*
 * Connects a spinner to the used block count of a disk volume filter. The reference object gives
 * the minimum, maximum and step, and iUsedBlocks gives the starting value. updateObject enables
 * the group's Apply button and stores each new value back into iUsedBlocks.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeRefObj;

/**
 * Spinner component for Disk volume used blocks
 */
class DiskVolumeUsedBlocksSpinner extends DialogSpinnerComponent {
   private ICustomizeGroup                          filterGroup;
   private VMSConfigurationFilterDiskVolumeDataObj  filterDiskVolumeDataObj;
   /**
    * DiskVolume Used Blocks SPinner, IDialogComponent
    * @param filterDiskVolumeDataObj VMSConfigurationFilterDiskVolumeDataObj
    * @param filterDiskVolumeRefObj  VMSConfigurationFilterDiskVolumeRefObj
    * @param filterGroup ICustomizeGroup
    */
   public DiskVolumeUsedBlocksSpinner(VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj, 
                                       VMSConfigurationFilterDiskVolumeRefObj  filterDiskVolumeRefObj, 
                                       ICustomizeGroup filterGroup) {
      // The used blocks step fills both the fourth and the fifth arguments. iUsedBlocks is an int
      // copied by value, so later writes to it do not reach the spinner.
      super(filterDiskVolumeRefObj.getUsedBlocksMin(), filterDiskVolumeRefObj.getUsedBlocksMax(),
         filterDiskVolumeRefObj.getUsedBlocksSize(), filterDiskVolumeRefObj.getUsedBlocksSize(),
         filterDiskVolumeDataObj.iUsedBlocks);
      this.filterDiskVolumeDataObj = filterDiskVolumeDataObj;
      this.filterGroup     = filterGroup;
   }

   //Interface
   public void updateObject(int newValue) {
      filterGroup.enableApplyButton(true);
      filterDiskVolumeDataObj.iUsedBlocks = newValue;
   }
}
