package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Check box that turns use of the group node list on or off.
 */
class GroupNodeListCheckBox extends DialogCheckBoxComponent {
   ConfigurationGroupNodeListDataObj groupNodeListDataObj;
   CustomizeGroupNodeListPanel groupNodeListPanel;

   /**
    * Group Node List Check Box
    * @param sLabel String
    * @param groupNodeListDataObj ConfigurationGroupNodeListDataObj
    * @param groupNodeListPanel CustomizeGroupNodeListPanel
    * @param bState boolean
    */
   GroupNodeListCheckBox(String sLabel, ConfigurationGroupNodeListDataObj groupNodeListDataObj, CustomizeGroupNodeListPanel groupNodeListPanel, boolean bState) {
      super(sLabel);

      //Use the customize font
      setFont(ConfigParameters.getCustomizeFont());
      this.groupNodeListDataObj = groupNodeListDataObj;
      this.groupNodeListPanel = groupNodeListPanel;

      //Set the selection state for the component
      setChecked(bState);

      addItemListener(
         new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
               //Get the state
               boolean bState    = (e.getStateChange() == ItemEvent.SELECTED) ? true : false;
               handleCheckBoxEvent(bState);
            }
         }
      );
   }
   
   /**
    * Catches the checkbox event and sets whether the node list is used
    * based on the new state of the checkbox.
    *
    * @param bState The new state of the checkbox
    */
   public void handleCheckBoxEvent(boolean bState) {
       // Public, so callers can apply a state without an item event. The use-list flag is written
       // first, so the panel refresh below runs after the data object holds the new state.
       groupNodeListDataObj.setUseList(bState);

       //Something changed, user has the option to apply
       groupNodeListPanel.setApplyable();
       groupNodeListPanel.setEnableDataEntry();
   }
}
