package com.evnolia.am.config.gui;

/**
 * Label for disk volume field prompt.
 */
class DiskVolumeLabelString extends DialogLabelComponent {

   /**
    * Disk Volume Label String
    * @param sLabel String
    */
   public DiskVolumeLabelString(String sLabel) {
      // Only hands the prompt text to the base label component.
      super(sLabel);
   }
}
