/*
 * Binds a spinner to the rwait count of a disk status filter. The reference object supplies the
 * minimum, maximum and step, and the data object's iRwaitCount supplies the starting value.
 * updateObject copies each new value back to iRwaitCount and enables the group's Apply button.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusRefObj;

/**
 * Spinner component for disk status rwait count
 */
class DiskStatusRwaitCountSpinner extends DialogSpinnerComponent {
   private ICustomizeGroup                         filterGroup;
   private VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj;
   /**
    * Disk Status Rwait Count Spinner, IDialogComponent
    * @param filterDiskStatusDataObj VMSConfigurationFilterDiskStatusDataObj
    * @param filterDiskStatusRefObj VMSConfigurationFilterDiskStatusRefObj
    * @param filterGroup ICustomizeGroup
    */
   public DiskStatusRwaitCountSpinner(VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj, VMSConfigurationFilterDiskStatusRefObj filterDiskStatusRefObj, ICustomizeGroup filterGroup) {
      // The step getter fills both the fourth and the fifth arguments. iRwaitCount is an int
      // copied by value, so later writes to the field do not reach the spinner.
      super(filterDiskStatusRefObj.getRwaitCountMin(), filterDiskStatusRefObj.getRwaitCountMax(),
         filterDiskStatusRefObj.getRwaitCountSize(),filterDiskStatusRefObj.getRwaitCountSize(),
         filterDiskStatusDataObj.iRwaitCount);
      this.filterDiskStatusDataObj = filterDiskStatusDataObj;
      this.filterGroup = filterGroup;
   }

   //Interface
   public void updateObject(int newValue) {
      filterGroup.enableApplyButton(true);
      filterDiskStatusDataObj.iRwaitCount = newValue;
   }
}
