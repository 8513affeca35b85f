/*
 * A check box bound to one collection data object. Toggling it writes the collect flag to that
 * object, marks the owning panel as having changes to apply, and enables or disables the panel's
 * data entry to match the new state.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CollectionCheckBox extends DialogCheckBoxComponent
{
        ConfigurationCollectionDataObj collectionDataObj;
        CustomizeCollectionPanel collectionPanel;

        CollectionCheckBox(String aString, ConfigurationCollectionDataObj aDataObj,
            CustomizeCollectionPanel aCollectionPanel, boolean aBool)
        {
                super(aString);
                collectionDataObj = aDataObj;
                collectionPanel = aCollectionPanel;
                // The initial state is set before the listener is attached, so building the box
                // does not itself call handleCheckBoxEvent or mark the panel applyable.
                setChecked(aBool);
                addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                            boolean bIsSelected = e.getStateChange() == ItemEvent.SELECTED;
                            handleCheckBoxEvent(bIsSelected);
                    }
                });
        }
        public void handleCheckBoxEvent(boolean aBool)
        {
                collectionDataObj.setCollectData(aBool);
                collectionPanel.setApplyable();
                collectionPanel.setEnableDataEntry(aBool);

        }

}
