/*
 * Connects a spinner to the CPU filter's priority. The reference object gives the minimum, maximum
 * and step, and the data object's iPriority gives the starting value. Each value passed to
 * updateObject is stored back into iPriority after the group's Apply button is enabled.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPUDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPURefObj;

/**
 * Spinner component for cpu priority
 */
class FilterCPUPrioritySpinner extends DialogSpinnerComponent {
   private ICustomizeGroup                    filterGroup;
   private VMSConfigurationFilterCPUDataObj   filterCPUDataObj;
   private VMSConfigurationFilterCPURefObj    filterCPURefObj;
   private int                         iStateIndex;

   /**
    * FilterCPU Priority Spinner, IDialogComponent
    * @param filterCPUDataObj VMSConfigurationFilterCPUDataObj
    * @param filterCPURefObj VMSConfigurationFilterCPURefObj
    * @param filterGroup ICustomizeGroup
    */
   public FilterCPUPrioritySpinner(VMSConfigurationFilterCPUDataObj filterCPUDataObj, VMSConfigurationFilterCPURefObj filterCPURefObj, ICustomizeGroup filterGroup) {
      // The priority step fills both the fourth and the fifth arguments. iPriority is an int
      // copied by value, so later changes to it do not reach the spinner.
      super(filterCPURefObj.getPriorityMin(), filterCPURefObj.getPriorityMax(), filterCPURefObj.getPrioritySize(), 
            filterCPURefObj.getPrioritySize(), filterCPUDataObj.iPriority);
      this.filterCPUDataObj = filterCPUDataObj;
      this.filterGroup   = filterGroup;
   }

   //Interface
   public void updateObject(int newValue) {
      filterGroup.enableApplyButton(true);
      filterCPUDataObj.iPriority = newValue;
   }
}
