/*
 * Connects a spinner to the free block count of a disk volume filter. The reference object gives
 * the minimum, maximum and step, and iFreeBlocks gives the starting value. updateObject enables
 * the group's Apply button and then stores each new value back into iFreeBlocks.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeRefObj;

/**
 * Spinner component for Disk volume free blocks
 */
class DiskVolumeFreeBlocksSpinner extends DialogSpinnerComponent {
   private ICustomizeGroup                          filterGroup;
   private VMSConfigurationFilterDiskVolumeDataObj  filterDiskVolumeDataObj;
   /**
    * DiskVolume Free Blocks SPinner, IDialogComponent
    * @param filterDiskVolumeDataObj VMSConfigurationFilterDiskVolumeDataObj
    * @param filterDiskVolumeRefObj  VMSConfigurationFilterDiskVolumeRefObj
    * @param filterGroup ICustomizeGroup
    */
   public DiskVolumeFreeBlocksSpinner(VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj, 
                                      VMSConfigurationFilterDiskVolumeRefObj  filterDiskVolumeRefObj, 
                                      ICustomizeGroup filterGroup) {
      // The free blocks step fills both the fourth and the fifth arguments. iFreeBlocks is an int
      // copied by value, so later writes to it do not reach the spinner.
      super(filterDiskVolumeRefObj.getFreeBlocksMin(), filterDiskVolumeRefObj.getFreeBlocksMax(),
         filterDiskVolumeRefObj.getFreeBlocksSize(), filterDiskVolumeRefObj.getFreeBlocksSize(),
         filterDiskVolumeDataObj.iFreeBlocks);
      this.filterDiskVolumeDataObj = filterDiskVolumeDataObj;
      this.filterGroup     = filterGroup;
   }

   //Interface
   public void updateObject(int newValue) {
      filterGroup.enableApplyButton(true);
      filterDiskVolumeDataObj.iFreeBlocks = newValue;
   }
}
