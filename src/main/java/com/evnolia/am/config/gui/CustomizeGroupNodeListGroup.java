/*
 * Builds the combo-box group of group/node list panels. The constructor hands the entry labels and
 * their count to CustomizeGroup. createPanel adds one CustomizeGroupNodeListPanel per entry, and
 * handleComboEvent shows the chosen panel and sends its original object to the page's status bar.
 * Panels call back through setApplyable, which turns on the page's apply state, and
 * getCurrentObject gives the entry on show. The data and original arrays need at least two objects
 * per combo entry.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.hellofilter.ConfigGroupNodeListType;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListConstants;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListRefObj;

import java.util.EnumMap;
import java.util.Map;

class CustomizeGroupNodeListGroup extends CustomizeGroup implements
     ICustomizeComboBoxEventHandler, 
     ICustomizeGroup, 
     CustomizeConstants,
     ConfigurationGroupNodeListConstants { 


     private ConfigurationGroupNodeListDataObj groupNodeListDataObjs[];
     private ConfigurationGroupNodeListDataObj origGroupNodeListDataObjs[];
     private ConfigurationGroupNodeListRefObj groupNodeListRefObjs[];

     private CustomizeGroupNodeListPage groupNodeListPage;
     private String sGroupNodeListComboEntry[];

     /**
      * Index of the combo entry last chosen in handleComboEvent; stays 0, the first entry, until a
      * combo event arrives.
      */
     private int iCurrentGroupNodeListObject;

     public CustomizeGroupNodeListGroup(ConfigurationGroupNodeListDataObj groupNodeListDataObjs[],
                                        ConfigurationGroupNodeListDataObj origGroupNodeListDataObjs[],
                                        ConfigurationGroupNodeListRefObj groupNodeListRefObjs[],
                                        CustomizeGroupNodeListPage groupNodeListPage,
                                        String sGroupNodeListComboEntry[] ) {

          super(sGroupNodeListComboEntry,sGroupNodeListComboEntry.length);

          this.groupNodeListDataObjs      = groupNodeListDataObjs;
          this.origGroupNodeListDataObjs  = origGroupNodeListDataObjs;
          this.groupNodeListRefObjs       = groupNodeListRefObjs;
          this.groupNodeListPage          = groupNodeListPage;
          this.sGroupNodeListComboEntry   = sGroupNodeListComboEntry;
     }

     public void setApplyable() {
          groupNodeListPage.setApplyable(true);
     }

     public int getCurrentObject() {
          return iCurrentGroupNodeListObject;
     }

     /**
      * Entry i (inclusion, exclusion) takes the pair of objects at the doubled index, its group list
      * and its node list, keyed by type as the panel reads them.
      */
     public void createPanel(int i) {
          // Both EnumMaps are keyed by the type of the current object at index j, so the original
          // at j lands under the same key as its edited counterpart even if its own type differs.
          // If the two objects of a pair report the same type, the second replaces the first.
          Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> dataObjs = new EnumMap<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>(ConfigGroupNodeListType.class);
          Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> origDataObjs = new EnumMap<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>(ConfigGroupNodeListType.class);
          // For entry 1, j runs over 2 and 3.
          for (int j = 2 * i; j < 2 * i + 2; j++) {
               dataObjs.put(groupNodeListDataObjs[j].getGroupNodeListType(), groupNodeListDataObjs[j]);
               origDataObjs.put(groupNodeListDataObjs[j].getGroupNodeListType(), origGroupNodeListDataObjs[j]);
          }
          addPanel(new CustomizeGroupNodeListPanel( dataObjs,
                                                    origDataObjs,
                                                    this), 
                                                    sGroupNodeListComboEntry[i]);
     }

     /**
      * The stored index is what the page's default button resets. The originals array is indexed
      * here by the entry index directly, not by the doubled index createPanel uses.
      */
     public void handleComboEvent(int iPanel) {

          this.setPanelVisible(iPanel);

          iCurrentGroupNodeListObject = iPanel;
          groupNodeListPage.getStatusBar().updateText(origGroupNodeListDataObjs[iPanel]);     
     }
}
