/*
 * A spinner for one collection's no-event interval, bounded and stepped by the reference object's
 * no-event limits. It displays the stored milliseconds as seconds, and updateRateObject writes the
 * chosen seconds back as milliseconds and flags the panel applyable.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.ConfigurationCollectionRefObj;

class CollectionNoEventIntervalSpinner extends DialogSpinnerComponent
        implements CustomizeConstants
{
    public ConfigurationCollectionDataObj collectionDataObj;
    public CustomizeCollectionPanel collectionPanel;

    public CollectionNoEventIntervalSpinner(
                        ConfigurationCollectionDataObj aCollectionDataObj,
                        ConfigurationCollectionRefObj aCollectionRefObj,
                        CustomizeCollectionPanel      aCollectionPanel)
    {
                super(
                        aCollectionRefObj.getNoEventIntervalMin(),
                        aCollectionRefObj.getNoEventIntervalMax(),
                        aCollectionRefObj.getNoEventIntervalSize(),
                        aCollectionRefObj.getDisplayIntervalScale(),
                        (double)aCollectionDataObj.getNoEventInterval()/1000);
                collectionDataObj = aCollectionDataObj;
                collectionPanel = aCollectionPanel;
    }

    public void updateRateObject(double aRate) {
        // For example, 0.75 seconds gives 750.01, which is cast to 750 milliseconds; the small
        // offset only guards against products that fall just under a whole number.
        collectionDataObj.setNoEventInterval( (int)(aRate*1000+.01) );
        collectionPanel.setApplyable();
    }
}
