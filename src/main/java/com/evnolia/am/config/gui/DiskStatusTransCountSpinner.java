/*
 * Ties a spinner to the transaction count of a disk status filter. The reference object supplies
 * the minimum, maximum and step, and iTransactionCount supplies the starting value. Each value
 * given to updateObject is written back to iTransactionCount after the group's Apply button is
 * enabled.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusRefObj;

/**
 * Spinner component for disk status transaction count
 */
class DiskStatusTransCountSpinner extends DialogSpinnerComponent{
   private ICustomizeGroup                         filterGroup;
   private VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj;
   /**
    * Disk Status Transaction Count Spinner, IDialogComponent
    * @param filterDiskStatusDataObj VMSConfigurationFilterDiskStatusDataObj
    * @param filterDiskStatusRefObj VMSConfigurationFilterDiskStatusRefObj
    * @param filterGroup ICustomizeGroup
    */
   public DiskStatusTransCountSpinner(VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj, VMSConfigurationFilterDiskStatusRefObj filterDiskStatusRefObj, ICustomizeGroup filterGroup) {
      // The transaction count step size is passed twice, as the fourth and the fifth arguments.
      super(filterDiskStatusRefObj.getTransactionCountMin(), filterDiskStatusRefObj.getTransactionCountMax(),
            filterDiskStatusRefObj.getTransactionCountSize(), filterDiskStatusRefObj.getTransactionCountSize(),
            filterDiskStatusDataObj.iTransactionCount);
      this.filterDiskStatusDataObj = filterDiskStatusDataObj;
      this.filterGroup        = filterGroup;
   }

   //Interface
   public void updateObject(int newValue) {
      // Apply is enabled on every call, even when newValue equals the stored count, and the value
      // is stored here with no range check.
      filterGroup.enableApplyButton(true);
      filterDiskStatusDataObj.iTransactionCount = newValue;
   }
}
