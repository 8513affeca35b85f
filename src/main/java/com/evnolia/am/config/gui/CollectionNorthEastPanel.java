/*
 * Lays out one collection's three interval spinners, each beside its label, in a three-row,
 * two-column grid. Grid cells fill row by row, so the add order pairs each label with the spinner
 * that follows it. All three spinners share the same data object, reference object and panel.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.ConfigurationCollectionRefObj;

import java.awt.GridLayout;

class CollectionNorthEastPanel extends DialogComponentPanel {
    public CollectionNorthEastPanel(ConfigurationCollectionDataObj aDataObj,
                        ConfigurationCollectionRefObj aRefObj,
                        CustomizeCollectionPanel aCollectionPanel) {
            setLayout(new GridLayout(3,2));
            add(new CollectionLabelString("Display interval"));
            add(new CollectionDisplayIntervalSpinner(aDataObj, aRefObj, aCollectionPanel));
            
            add(new CollectionLabelString("Event interval  "));
            add(new CollectionEventIntervalSpinner(aDataObj, aRefObj, aCollectionPanel));

            add(new CollectionLabelString("NoEvent interval"));
            add(new CollectionNoEventIntervalSpinner(aDataObj, aRefObj, aCollectionPanel));
    }
}
