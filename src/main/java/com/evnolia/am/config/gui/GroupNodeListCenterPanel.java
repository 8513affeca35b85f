package com.evnolia.am.config.gui;

import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListRefObj;

import java.awt.BorderLayout;

/**
 * Panel holding the "use node list" checkbox and the node list edit box.
 */
class GroupNodeListCenterPanel extends DialogComponentPanel {
   private GroupNodeListEditBox groupNodeListEditBox;
   
   /**
    * Group Node List Center Panel
    * @param groupNodeListDataObj ConfigurationGroupNodeListDataObj
    * @param groupNodeListRefObj ConfigurationGroupNodeListRefObj
    * @param groupNodeListPanel CustomizeGroupNodeListPanel
    */
   public GroupNodeListCenterPanel(ConfigurationGroupNodeListDataObj groupNodeListDataObj, ConfigurationGroupNodeListRefObj groupNodeListRefObj, CustomizeGroupNodeListPanel groupNodeListPanel) {
      setLayout(new BorderLayout());
      
      // The checkbox is not kept in a field, so enableDataEntry cannot reach it.
      add(new GroupNodeListCheckBox("Use Node List", groupNodeListDataObj, groupNodeListPanel, groupNodeListDataObj.getUseList()), BorderLayout.NORTH);
      groupNodeListEditBox = new GroupNodeListEditBox(groupNodeListDataObj, groupNodeListPanel); 
      add(groupNodeListEditBox, BorderLayout.CENTER);
   }
   
   public void enableDataEntry(boolean bEnable) {
      // Only the edit box is affected; the checkbox stays enabled whatever bEnable is.
      groupNodeListEditBox.setEnabled(bEnable);
   }
}
