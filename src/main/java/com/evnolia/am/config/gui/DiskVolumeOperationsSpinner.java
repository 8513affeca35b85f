/*
 * Connects a spinner to the disk volume operations value, held as a double. The reference object
 * gives the minimum, maximum, step and a separate scale, and dOperations gives the starting value.
 * updateRateObject enables the group's Apply button and then writes each new double back into
 * dOperations.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeRefObj;

/**
 * Spinner component for user disk volume operations .
 */
class DiskVolumeOperationsSpinner extends DialogSpinnerComponent {
   private ICustomizeGroup                          filterGroup;
   private VMSConfigurationFilterDiskVolumeDataObj  filterDiskVolumeDataObj;
   /**
    * Disk Volume Operations Spinner, IDialogComponent
    * @param filterDiskVolumeDataObj VMSConfigurationFilterDiskVolumeDataObj
    * @param filterDiskVolumeRefObj  VMSConfigurationFilterDiskVolumeRefObj
    * @param filterGroup ICustomizeGroup
    */
   public DiskVolumeOperationsSpinner(VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj, 
                                      VMSConfigurationFilterDiskVolumeRefObj filterDiskVolumeRefObj, 
                                      ICustomizeGroup filterGroup) {
      // Unlike the integer spinners in this package, a separate scale getter fills the fifth
      // argument and the starting value is the double dOperations. This class accordingly supplies
      // updateRateObject, taking a double, rather than updateObject.
      super(filterDiskVolumeRefObj.getOperationsMin(), filterDiskVolumeRefObj.getOperationsMax(),
         filterDiskVolumeRefObj.getOperationsSize(), filterDiskVolumeRefObj.getOperationsScale(),
         filterDiskVolumeDataObj.dOperations);
      this.filterDiskVolumeDataObj = filterDiskVolumeDataObj;
      this.filterGroup     = filterGroup;
   }

   //Interface
   public void updateRateObject(double newValue) {
      filterGroup.enableApplyButton(true);
      filterDiskVolumeDataObj.dOperations = newValue;
   }
}
