/*
 * A check box for one CPU state in the CPU filter. iStateIndex selects both its label from the
 * reference object and its slot in the data object's bState array. Toggling the box writes the new
 * state into that slot and enables the group's Apply button.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPUDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPURefObj;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * CPU state field checkbox label.
 */
class FilterCPUCheckBox extends DialogCheckBoxComponent {
   VMSConfigurationFilterCPUDataObj filterCPUDataObj;
   ICustomizeGroup                 filterGroup;
   int                             iStateIndex;

   /**
    * iStateIndex must be a valid index for both getStateLabel and bState. setChecked runs before
    * the item listener is added, so the initial state does not enable Apply.
    */
   FilterCPUCheckBox(int iStateIndex, VMSConfigurationFilterCPUDataObj filterCPUDataObj, VMSConfigurationFilterCPURefObj filterCPURefObj, ICustomizeGroup filterGroup) {
      super(filterCPURefObj.getStateLabel(iStateIndex));
      this.filterCPUDataObj = filterCPUDataObj;
      this.filterCPURefObj  = filterCPURefObj;
      this.filterGroup   = filterGroup;
      this.iStateIndex   = iStateIndex;

      //Set checkbox selection state
      setChecked(this.filterCPUDataObj.bState[iStateIndex]);

      //Add item listener
      addItemListener(
         new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
               boolean bState = (e.getStateChange() == ItemEvent.SELECTED) ? true : false;
               //Enable or disable this property
               FilterCPUCheckBox.this.filterCPUDataObj.bState[FilterCPUCheckBox.this.iStateIndex] = bState;
               //Something changed, user has the option to apply
               FilterCPUCheckBox.this.filterGroup.enableApplyButton(true);
            }
         }
      );
   }
   private VMSConfigurationFilterCPURefObj filterCPURefObj;
}
