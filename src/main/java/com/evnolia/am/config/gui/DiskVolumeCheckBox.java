/*
 * A check box for one of four disk volume filter flags: RAM disk, read-only disk, secondary
 * page/swap disk, or use of the user disk filter. Which flag it controls is decided at each change
 * by matching its label text against the four labels held by the reference object. The matching
 * flag in the data object then takes the new state and the group's Apply button is enabled. When a
 * panel was given, the panel also re-evaluates which entry fields are enabled from the updated
 * data object.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeRefObj;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Disk volume checkbox component.
 */
class DiskVolumeCheckBox extends DialogCheckBoxComponent {
   VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj;
   VMSConfigurationFilterDiskVolumeRefObj  filterDiskVolumeRefObj;
   ICustomizeGroup                 filterGroup;
   /**
    * This is null when the box is built through the five-argument constructor, and the listener
    * then skips the panel's data-entry update.
    */
   CustomizeFilterDiskVolumePanel  filterPanel;

   /**
    * DiskVolumeCheckBox
    * @param sLabel       String
    * @param filterDiskVolumeDataObj   VMSConfigurationFilterDiskVolumeDataObj
    * @param filterDiskVolumeRefObj    VMSConfigurationFilterDiskVolumeRefObj
    * @param selection    boolean
    * @param filterGroup  ICustomizeGroup
    */
   DiskVolumeCheckBox(String sLabel,
                      VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj,
                      VMSConfigurationFilterDiskVolumeRefObj  filterDiskVolumeRefObj,
                      boolean selection,
                      ICustomizeGroup                 filterGroup) {
      this(sLabel, filterDiskVolumeDataObj, filterDiskVolumeRefObj, selection, filterGroup, null);
   }
   
   /**
    * DiskVolumeCheckBox
    * @param sLabel       String
    * @param filterDiskVolumeDataObj   VMSConfigurationFilterDiskVolumeDataObj
    * @param filterDiskVolumeRefObj    VMSConfigurationFilterDiskVolumeRefObj
    * @param selection    boolean
    * @param filterGroup  ICustomizeGroup
    * @param filterPanel  CustomizeFilterDiskVolumePanel
    */
   DiskVolumeCheckBox(String sLabel,
                      VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj,
                      VMSConfigurationFilterDiskVolumeRefObj  filterDiskVolumeRefObj,
                      boolean selection,
                      ICustomizeGroup                 filterGroup,
                      CustomizeFilterDiskVolumePanel  filterPanel)
   {
      super(sLabel);
      this.filterDiskVolumeDataObj = filterDiskVolumeDataObj;
      this.filterDiskVolumeRefObj  = filterDiskVolumeRefObj;
      this.filterGroup             = filterGroup;
      this.filterPanel             = filterPanel;

      //Set checkbox state
      setChecked(selection);
      //Add item listener
      addItemListener(
         new ItemListener() {
            // The listener is registered only after setChecked(selection), so setting the initial
            // state never passes through here, writes no flag and does not enable Apply.
            public void itemStateChanged(ItemEvent e) {
               boolean bState    = (e.getStateChange() == ItemEvent.SELECTED) ? true : false;
               // The flag is chosen by the label text at event time rather than stored when the
               // box was built. A label that matches none of the four leaves the data object
               // unchanged, yet Apply is still enabled.
               DiskVolumeCheckBox component = (DiskVolumeCheckBox)e.getItem();
               String sLabel     = component.getText();

               //IsRamDisk ?
               if(sLabel.equals(DiskVolumeCheckBox.this.filterDiskVolumeRefObj.getIsaRAMDiskLabel())) {
                  DiskVolumeCheckBox.this.filterDiskVolumeDataObj.isaRAMDisk = bState;
               }
               //IsReadOnlyDisk ?
               if(sLabel.equals(DiskVolumeCheckBox.this.filterDiskVolumeRefObj.getIsaReadOnlyDiskLabel())) {
                  DiskVolumeCheckBox.this.filterDiskVolumeDataObj.isaReadOnlyDisk = bState;
               }
               //IsSecondaryPSDisk ?
               if(sLabel.equals(DiskVolumeCheckBox.this.filterDiskVolumeRefObj.getIsaSecondaryPSDiskLabel())) {
                  DiskVolumeCheckBox.this.filterDiskVolumeDataObj.isaSecondaryPSDisk = bState;
               }
               //Use User Disk Filter ?
               if(sLabel.equals(DiskVolumeCheckBox.this.filterDiskVolumeRefObj.getUseUserDiskFilterLabel())) {
                  DiskVolumeCheckBox.this.filterDiskVolumeDataObj.bUseUserDiskFilter = bState;
               }

               //Something changed, user has the option to apply
               DiskVolumeCheckBox.this.filterGroup.enableApplyButton(true);
               //Set correct state of resource components based on monitoring method
               if(DiskVolumeCheckBox.this.filterPanel != null)
                  DiskVolumeCheckBox.this.filterPanel.setEnableDataEntry(DiskVolumeCheckBox.this.filterDiskVolumeDataObj);
            }
         }
      );
   }
}
