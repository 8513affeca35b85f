package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeRefObj;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Disk volume user disk filter edit component.
 */
class DiskVolumeUserDiskFilterEditBox extends DialogScrollEditBox {
   VMSConfigurationFilterDiskVolumeDataObj    filterDiskVolumeDataObj;
   ICustomizeGroup                           filterGroup;

   /**
    * User Disk Filter Edit Box, IDialogComponent, FocusListener
    * @param filterDiskVolumeDataObj VMSConfigurationFilterDiskVolumeDataObj
    * @param filterDiskVolumeRefObj  VMSConfigurationFilterDiskVolumeRefObj
    * @param filterGroup ICustomizeGroup
    */
   DiskVolumeUserDiskFilterEditBox(VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj,
                                   VMSConfigurationFilterDiskVolumeRefObj filterDiskVolumeRefObj,
                                   ICustomizeGroup filterGroup)
   {
      this.filterDiskVolumeDataObj = filterDiskVolumeDataObj;
      this.filterGroup       = filterGroup;

      //Put initial value
      setText(DialogScrollEditBox.createLineFeedDelimitedString(this.filterDiskVolumeDataObj.sUserDiskFilter));

      //Focus listener to catch tab out of component
      addFocusListener(
         new FocusListener() {
            public void focusGained(FocusEvent e) {
               // Marks the group applyable on focus alone, before any text is edited.
               DiskVolumeUserDiskFilterEditBox.this.filterGroup.enableApplyButton(true);
            }
            public void focusLost(FocusEvent e) {
               // The data object is written only here, on focus loss, so text typed without
               // leaving the box is not stored. Unprintable characters are filtered after the
               // lines are joined.
               DiskVolumeUserDiskFilterEditBox.this.filterDiskVolumeDataObj.sUserDiskFilter = filterOutUnprintableChars(DialogScrollEditBox.createSemiColonDelimitedString(getText()));
               //Show the stored string one entry per line
               setText(DialogScrollEditBox.createLineFeedDelimitedString(DiskVolumeUserDiskFilterEditBox.this.filterDiskVolumeDataObj.sUserDiskFilter));
               //Something changed, user has the option to apply
               DiskVolumeUserDiskFilterEditBox.this.filterGroup.enableApplyButton(true);
            }
         }
      );
   }
}
