package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.event.ConfigurationEventConstants;
import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.config.event.ConfigurationEventRefObj;
import com.evnolia.am.lib.gui.custom.AM_SimpleComboBoxRenderer;
import com.evnolia.am.lib.gui.jacket.AM_JComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Escalation combo box manages the action taken when an event fires.
 */
class EscalationComboBox extends AM_JComboBox implements ConfigurationEventConstants {
   ConfigurationEventDataObj eventDataObj;
   CustomizeEventsEscalationPanel escalationPanel;
   private String[] sEventActions;

   /**
    * Escalation Combo Box
    * @param eventDataObj ConfigurationEventDataObj
    * @param escalationPanel CustomizeEventsEscalationPanel
    * @param sEventActions String[]
    */
   public EscalationComboBox(ConfigurationEventDataObj eventDataObj, CustomizeEventsEscalationPanel escalationPanel, String[] sEventActions) {
      // Each entry's position in sEventActions is used as its action code, so the array order must
      // match the codes.
      super(sEventActions);
      this.eventDataObj    = eventDataObj;
      this.escalationPanel = escalationPanel;
      this.sEventActions   = sEventActions;

      //Use the customize font
      setFont(ConfigParameters.getCustomizeFont());
      //Set the proper selection
      setSelectedIndex(this.eventDataObj.getActionCode());
      //Use the simple renderer
      setRenderer(new AM_SimpleComboBoxRenderer());

      //Listen for events
      addActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               // Applyable is set only when the index differs from the stored code. The user
               // action panel state is refreshed on every event, and only code 1 enables it.
               int iActionCode = getSelectedIndex();
               //Has selection changed from default?
               if(iActionCode != EscalationComboBox.this.eventDataObj.getActionCode()) {
                  EscalationComboBox.this.escalationPanel.setApplyable();  //Something changed
                  EscalationComboBox.this.eventDataObj.setActionCode(iActionCode); //Set new code
               }
               //Enable the user action panel
               EscalationComboBox.this.escalationPanel.setUserActionPanelEnable(iActionCode == 1);
            }
         }
      );
   }

   /**
    * Allow other components to update this spinners state.
    *
    * @param eventDataObj ConfigurationEventDataObj
    * @param eventRefObj  ConfigurationEventRefObj
    */
   public void updateSpinner(ConfigurationEventDataObj eventDataObj, ConfigurationEventRefObj eventRefObj) {
      // Replaced before selecting, so if the selection change reaches the listener, it compares
      // against the new object and does not mark the panel applyable.
      this.eventDataObj  = eventDataObj;
      setSelectedIndex(eventDataObj.getActionCode()); //Select by action code

      escalationPanel.setUserActionPanelEnable(eventDataObj.getActionCode() == 1);
      repaint();
   }
}
