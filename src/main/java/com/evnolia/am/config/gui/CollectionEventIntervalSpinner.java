/*
 * Lets the user set one collection's event interval in seconds, with bounds and step read from the
 * reference object. The stored millisecond value is divided by 1000 for display, and
 * updateRateObject converts it back, e.g. 2.5 becomes 2500, before marking the panel applyable.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.ConfigurationCollectionRefObj;

class CollectionEventIntervalSpinner extends DialogSpinnerComponent
        implements CustomizeConstants
{
    public ConfigurationCollectionDataObj collectionDataObj;
    public CustomizeCollectionPanel collectionPanel;

    public CollectionEventIntervalSpinner(
                        ConfigurationCollectionDataObj aCollectionDataObj,
                        ConfigurationCollectionRefObj aCollectionRefObj,
                        CustomizeCollectionPanel      aCollectionPanel)
    {
                super(
                        aCollectionRefObj.getEventIntervalMin(),
                        aCollectionRefObj.getEventIntervalMax(),
                        aCollectionRefObj.getEventIntervalSize(),
                        aCollectionRefObj.getDisplayIntervalScale(),
                        (double)aCollectionDataObj.getEventInterval()/1000);
                collectionDataObj = aCollectionDataObj;
                collectionPanel = aCollectionPanel;
    }

    public void updateRateObject(double aRate) {
        // The int cast truncates rather than rounds, so 2.5004 seconds gives 2500.41 and stores
        // 2500; the .01 only lifts values that sit a hair under a whole millisecond.
        collectionDataObj.setEventInterval( (int)(aRate*1000+.01) );
        collectionPanel.setApplyable();
    }
}
