/*
 * Builds the combo-box group of security password panels, one per combo entry, pairing the data
 * object and reference object at the same index as the entry. handleComboEvent shows the chosen
 * panel, records its index for getCurrentObject and sends the matching original object to the
 * page's status bar. updatePasswordTextBox and writeStatusMessage pass outside text to the first
 * panel only, and only when the first data object's iOSType is 0 or 1; any other value drops the
 * call. Panels reach back through setApplyable to turn on the page's apply state.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigurationConstants;
import com.evnolia.am.config.security.ConfigurationSecurityBaseDataObj;
import com.evnolia.am.config.security.ConfigurationSecurityBaseRefObj;
import com.evnolia.am.config.security.NTConfigurationSecurityConstants;
import com.evnolia.am.config.security.VMSConfigurationSecurityConstants;

class CustomizeSecurityGroup extends CustomizeGroup implements
     ICustomizeComboBoxEventHandler, 
     ICustomizeGroup, 
     ConfigurationConstants,
     NTConfigurationSecurityConstants, 
     VMSConfigurationSecurityConstants { 

     /* 
      * Security data objects
      */

     private ConfigurationSecurityBaseDataObj   securityDataObjs[];
     private ConfigurationSecurityBaseDataObj   origSecurityDataObjs[];
     private ConfigurationSecurityBaseRefObj    securityRefObjs[];
 
     private CustomizeSecurityPage securityPage;
     private String sSecurityComboEntry[];

     /**
      * Set only by handleComboEvent; it is 0 before the first combo event, so the first entry
      * counts as current.
      */
     private int iCurrentSecurityObject;

     public CustomizeSecurityGroup(ConfigurationSecurityBaseDataObj securityDataObjs[],
                                   ConfigurationSecurityBaseDataObj origSecurityDataObjs[],
                                   ConfigurationSecurityBaseRefObj securityRefObjs[],
                                   CustomizeSecurityPage securityPage,
                                   String sSecurityComboEntry[] ) {

          super(sSecurityComboEntry,sSecurityComboEntry.length);

          this.securityDataObjs     = securityDataObjs;
          this.origSecurityDataObjs = origSecurityDataObjs;
          this.securityRefObjs      = securityRefObjs;
          this.securityPage         = securityPage;
          this.sSecurityComboEntry  = sSecurityComboEntry;
     }

     public void setApplyable() {
          securityPage.setApplyable(true);
     }

     public int getCurrentObject() {
          return iCurrentSecurityObject;
     }


     /**
      * Every panel this group adds is a CustomizeSecurityPasswordPanel, which is what lets the two
      * methods below cast the first panel.
      */
     public void createPanel(int i) {
          addPanel(new CustomizeSecurityPasswordPanel( securityDataObjs[i],
                                                       securityRefObjs[i],
                                                       this), 
                                                       sSecurityComboEntry[i]);
     }

     public void handleComboEvent(int iPanel) {

          this.setPanelVisible(iPanel);

          iCurrentSecurityObject = iPanel;
          securityPage.getStatusBar().updateText(origSecurityDataObjs[iPanel]); 
     }

     public void updatePasswordTextBox(String s) {
          // The type is read from the first data object only, and both handled values make the
          // same call on panel 0, so panel 0 must already exist when iOSType is 0 or 1; for any
          // other iOSType the text is ignored.
          switch (securityDataObjs[0].iOSType) {
               case 0 : {
                    CustomizeSecurityPasswordPanel p = (CustomizeSecurityPasswordPanel) panelVector.elementAt(0);
                    p.updatePasswordTextBox(s);
                    break;
               }
               case 1: {
                    CustomizeSecurityPasswordPanel p = (CustomizeSecurityPasswordPanel) panelVector.elementAt(0);
                    p.updatePasswordTextBox(s);
                    break;
               }
               default: {
                    break;
               }
          }
     }

     public void writeStatusMessage(String s) {
          // Same dispatch as updatePasswordTextBox: iOSType 0 or 1 writes into panel 0's status
          // box, and anything else does nothing.
          switch (securityDataObjs[0].iOSType) {
               case 0 : {
                    CustomizeSecurityPasswordPanel p = (CustomizeSecurityPasswordPanel) panelVector.elementAt(0);
                    p.writeStatusMessage(s);
                    break;
               }
               case 1: {
                    CustomizeSecurityPasswordPanel p = (CustomizeSecurityPasswordPanel) panelVector.elementAt(0);
                    p.writeStatusMessage(s);
                    break;
               }
               default: {
                    break;
               }
          }
     }
}
