/*
 * A spinner for one collection's display interval, with its range, step and scale read from the
 * reference object. It starts at the stored millisecond value shown in seconds, and each
 * updateRateObject call stores the new value back in milliseconds and marks the panel applyable.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.ConfigurationCollectionRefObj;

class CollectionDisplayIntervalSpinner extends DialogSpinnerComponent
        implements CustomizeConstants
{
    public ConfigurationCollectionDataObj collectionDataObj;
    public CustomizeCollectionPanel collectionPanel;

    public CollectionDisplayIntervalSpinner(
                        ConfigurationCollectionDataObj aCollectionDataObj,
                        ConfigurationCollectionRefObj aCollectionRefObj,
                        CustomizeCollectionPanel      aCollectionPanel)
    {
                super(
                        aCollectionRefObj.getDisplayIntervalMin(),
                        aCollectionRefObj.getDisplayIntervalMax(),
                        aCollectionRefObj.getDisplayIntervalSize(),
                        aCollectionRefObj.getDisplayIntervalScale(),
                        (double)aCollectionDataObj.getDisplayInterval()/1000);
                collectionDataObj = aCollectionDataObj;
                collectionPanel = aCollectionPanel;
    }

    public void updateRateObject(double aRate) {
        // The +.01 keeps a product that floating point leaves just below a whole number, e.g.
        // 1004.9999999999999, from truncating to 1004; it becomes 1005 instead.
        collectionDataObj.setDisplayInterval( (int)(aRate*1000+.01) );
        collectionPanel.setApplyable();
    }
}
