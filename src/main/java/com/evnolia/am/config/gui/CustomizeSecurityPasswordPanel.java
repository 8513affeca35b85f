/*
 * Lays out one security password panel in a BorderLayout: an editable SecurityTextPanel on top, a
 * fixed explanation text in the middle and a status text at the bottom. The owning
 * CustomizeSecurityGroup feeds it text through updatePasswordTextBox and writeStatusMessage. The
 * panel passes edits upward through setApplyable to the group and from there to its page.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.security.ConfigurationSecurityBaseDataObj;
import com.evnolia.am.config.security.ConfigurationSecurityBaseRefObj;
import com.evnolia.am.config.security.ConfigurationSecurityPasswordRefObj;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;

import java.awt.BorderLayout;

class CustomizeSecurityPasswordPanel extends CustomizeDialogGroupPanel implements CustomizeConstants {

     /**
      * Kept so setApplyable can forward to the group; the same group is also handed to the text
      * panel.
      */
     CustomizeSecurityGroup securityGroup; 

     SecurityTextPanel passwordBox;
     AM_GroupBoxForDisplayingText    explainBox;
     AM_GroupBoxForDisplayingText    statusBox;

     public CustomizeSecurityPasswordPanel(ConfigurationSecurityBaseDataObj securityDataObj,
                                           ConfigurationSecurityBaseRefObj securityRefObj,
                                           CustomizeSecurityGroup securityGroup) {
          super();

          this.securityGroup = securityGroup;
          setLayout(new BorderLayout());

          passwordBox = new SecurityTextPanel(securityDataObj,
                                              securityRefObj,
                                              securityGroup);

          // The reference object is cast to ConfigurationSecurityPasswordRefObj for its collector
          // password description, so any other reference type fails here with a
          // ClassCastException.
          explainBox = new AM_GroupBoxForDisplayingText("Explanation",
                                              ((ConfigurationSecurityPasswordRefObj) securityRefObj).getCollectorPasswordDesc(),
                                              this.getBackground(),
                                              ConfigParameters.getCustomizeFont());

          // Starts blank; only writeStatusMessage fills it.
          statusBox = new AM_GroupBoxForDisplayingText( "Status",
                                              "",
                                              this.getBackground(),
                                              ConfigParameters.getCustomizeFont());

          // Both text boxes get a 10-pixel empty margin on every side.
          explainBox.setBorder(AM_BorderFactory.createEmptyBorder(10,10,10,10));
          statusBox.setBorder(AM_BorderFactory.createEmptyBorder(10,10,10,10));

          add(passwordBox,BorderLayout.NORTH);
          add(explainBox,BorderLayout.CENTER);
          add(statusBox,BorderLayout.SOUTH);
     }

     public void setApplyable() {
          securityGroup.setApplyable();
     }

     public void updatePasswordTextBox(String s) {
          passwordBox.setTextBox(s);
     }

     public void writeStatusMessage(String s) {
          statusBox.setText(s);
     }
}
