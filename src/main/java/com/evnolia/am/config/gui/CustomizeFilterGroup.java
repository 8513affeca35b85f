/*
 * Builds and switches the per-category filter editing panels of a filter configuration page. The
 * constructor passes the combo entry labels and their count to the superclass, and keeps three
 * parallel arrays of edited data, original data and reference objects that use the same positions
 * as the labels. createPanel builds the panel for one position from the matching element of each
 * array. handleComboEvent shows the panel for a chosen position, records it as current and
 * refreshes the page's status bar. Each panel gets this group, through which it can call
 * setApplyable.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterConstants;

class CustomizeFilterGroup extends CustomizeGroup
   implements ICustomizeComboBoxEventHandler, ICustomizeGroup, VMSConfigurationFilterConstants
{
   /**
    * These three arrays are read at the same index in createPanel, so each needs an element at
    * every index from 0 to 6 that is built.
    */
   private ConfigurationFilterBaseDataObj[] filterDataObjs;
   private ConfigurationFilterBaseDataObj[] origFilterDataObjs;
   private ConfigurationFilterBaseRefObj[] filterRefObjs;
   private CustomizeFilterPage filterPage;
   private String[] sFilterComboEntry;

   /**
    * Stays 0 until the first combo event, so getCurrentObject returns 0 before any selection.
    */
   private int iCurrentFilterObject;

   /**
    * constructor 
    * @param newFilterDataObjs
    * @param origFilterDataObjs
    * @param filterRefObjs
    * @param filterPage
    * @param sFilterComboEntry
    */
   public CustomizeFilterGroup(ConfigurationFilterBaseDataObj[] newFilterDataObjs,
                               ConfigurationFilterBaseDataObj[] origFilterDataObjs,
                               ConfigurationFilterBaseRefObj[] filterRefObjs, 
                               CustomizeFilterPage filterPage,
                               String[] sFilterComboEntry)
   {
      // Reading the length here means a null label array throws NullPointerException before any
      // field is set.
      super(sFilterComboEntry, sFilterComboEntry.length);

      this.filterDataObjs = newFilterDataObjs;
      this.origFilterDataObjs = origFilterDataObjs;
      this.filterRefObjs = filterRefObjs;
      this.filterPage = filterPage;
      this.sFilterComboEntry = sFilterComboEntry;
   }

   /**
    * Panels reach this through the group reference passed to them in createPanel, and it marks the
    * owning page as applyable.
    */
   public void setApplyable()
   {
      filterPage.setApplyable(true);
   }

   public void createPanel(int index)
   {
      // Each index maps to one fixed panel type. For example, index 3 builds the IO panel from
      // element 3 of all three arrays and labels it sFilterComboEntry[3]. Any index outside 0 to 6
      // adds no panel.
      switch(index)
      {
         case 0: //CPU
            addPanel(new CustomizeFilterCPUPanel(
                                 filterDataObjs[index],
                                 origFilterDataObjs[index],
                                 filterRefObjs[index],
                                 this),
                                 sFilterComboEntry[index]);
         break;

         case 1: //DiskStatus
            addPanel(new CustomizeFilterDiskStatusPanel(
                                 filterDataObjs[index],
                                 origFilterDataObjs[index],
                                 filterRefObjs[index],
                                 this),
                                 sFilterComboEntry[index]);
         break;

         case 2: //DiskVolume
            addPanel(new CustomizeFilterDiskVolumePanel(
                                 filterDataObjs[index],
                                 origFilterDataObjs[index],
                                 filterRefObjs[index],
                                 this),
                                 sFilterComboEntry[index]);
         break;

         case 3: //IO
            addPanel(new CustomizeFilterIOPanel(
                                 filterDataObjs[index],
                                 origFilterDataObjs[index],
                                 filterRefObjs[index],
                                 this),
                                 sFilterComboEntry[index]);
         break;

         case 4: //Lock
            addPanel(new CustomizeFilterLockPanel(
                                 filterDataObjs[index],
                                 origFilterDataObjs[index],
                                 filterRefObjs[index],
                                 this),
                                 sFilterComboEntry[index]);
         break;

         case 5: //Memory
            addPanel(new CustomizeFilterMemoryPanel(
                                 filterDataObjs[index],
                                 origFilterDataObjs[index],
                                 filterRefObjs[index],
                                 this),
                                 sFilterComboEntry[index]);
         break;

         case 6: //Page/Swap
            addPanel(new CustomizeFilterPageSwapPanel(
                                 filterDataObjs[index],
                                 origFilterDataObjs[index],
                                 filterRefObjs[index],
                                 this),
                                 sFilterComboEntry[index]);
         break;

         default:
         break;
      }
   }
   
   public int getCurrentObject()
   {
      return iCurrentFilterObject;
   }
   
   public void handleComboEvent(int currentObject)
   {
      // The panel is shown before the index is stored. The status bar text comes from the original
      // data object at that index rather than from the edited one.
      setPanelVisible(currentObject);
      this.iCurrentFilterObject = currentObject;
      filterPage.getStatusBar().updateText(
         origFilterDataObjs[currentObject]);
   }
}
