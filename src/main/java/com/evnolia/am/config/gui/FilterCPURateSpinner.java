/*
 * Connects a spinner to the CPU filter's rate as a double. The minimum, maximum, step and a
 * separate scale come from the reference object, and dRate gives the starting value.
 * updateRateObject writes each new value back to dRate and enables Apply.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPUDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPURefObj;

/**
 * Spinner component for cpu rate
 */
class FilterCPURateSpinner extends DialogSpinnerComponent {
   private ICustomizeGroup                    filterGroup;
   private VMSConfigurationFilterCPUDataObj   filterCPUDataObj;
   private VMSConfigurationFilterCPURefObj    filterCPURefObj;

   /**
    * FilterCPU Rate Spinner, IDialogComponent
    * @param filterCPUDataObj VMSConfigurationFilterCPUDataObj
    * @param filterCPURefObj VMSConfigurationFilterCPURefObj
    * @param filterGroup ICustomizeGroup
    */
   public FilterCPURateSpinner(VMSConfigurationFilterCPUDataObj filterCPUDataObj, VMSConfigurationFilterCPURefObj filterCPURefObj, ICustomizeGroup filterGroup) {
      super(filterCPURefObj.getRateMin(), filterCPURefObj.getRateMax(), filterCPURefObj.getRateSize(), filterCPURefObj.getRateScale(), filterCPUDataObj.dRate);
      this.filterCPUDataObj = filterCPUDataObj;
      this.filterGroup   = filterGroup;
   }

   //Interface
   public void updateRateObject(double newValue) {
      // Apply is enabled on every call, whether or not newValue differs from dRate, and no range
      // check is made here.
      filterGroup.enableApplyButton(true);
      filterCPUDataObj.dRate = newValue;
   }
}
