package com.evnolia.am.config.gui;

/**
 * Label for CPU field prompt.
 */
class FilterCPULabelString extends DialogLabelComponent {

   /**
    * CPU Label String
    * @param sLabel String
    */
   public FilterCPULabelString(String sLabel) {
      // Only hands the prompt text to the base label component.
      super(sLabel);
   }
}
