/*
 * Holds one collection's collect data check box, drawn in the customize font, with 15 pixels
 * reserved above and below it and 2 at each side.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.ConfigurationCollectionRefObj;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionConstants;

import java.awt.Insets;

class CollectionNorthWestPanel
    extends DialogComponentPanel
    implements VMSConfigurationCollectionConstants
{
    public CollectionNorthWestPanel(ConfigurationCollectionDataObj aDataObj,
                                    ConfigurationCollectionRefObj aRefObj,
                                    CustomizeCollectionPanel aCollectionPanel) {
        CollectionCheckBox collectDataBox = new CollectionCheckBox("Collect data",
                aDataObj, aCollectionPanel, aDataObj.getCollectData());
        collectDataBox.setFont(ConfigParameters.getCustomizeFont());
        // When the reference object says the box is not shown, the collection is forced to collect
        // and the panel is marked applyable, so the stored flag ends up true even if it started
        // false.
        if (!aRefObj.getShowCollectCheckBox()) {
            collectDataBox.setVisible(false);
            aDataObj.setCollectData(true);
            aCollectionPanel.setApplyable();
        }
        add(collectDataBox);
    }
    public Insets getInsets()
    {
        return new Insets(15, 2, 15, 2);
    }
}
