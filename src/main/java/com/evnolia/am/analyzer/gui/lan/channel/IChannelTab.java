package com.evnolia.am.analyzer.gui.lan.channel;

import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANDataObj;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANSaveDataObj;

/**
 * Lifecycle contract for each channel detail tab: initialService once to set up, activateTab when
 * shown, periodicUpdate repeatedly with current and saved data, deactivateTab when hidden, and
 * finalCleanUp last.
 */
public interface IChannelTab {

    /*
     * Invoke a series of non-repetitive operations
     * that will initialize the tab with a reasonable
     * appearance until the first update occurs.
     */
    public abstract void initialService();

    /*
     * Put down the current tab data when the tab is
     * activated (i.e., made visible).
     */
    public abstract void activateTab(IIsWasSave data);

    /*
     * Periodically update the tab with the current
     * and saved data.
     */
    public abstract void periodicUpdate(ChannelDetailsLANDataObj currData,
                                        ChannelDetailsLANSaveDataObj savedData);


    /*
     * Invoke a series of operations that will update
     * the tab's presentation upon deactivation.
     */
    public abstract void deactivateTab();

    /*
     * Final clean up
     */
    public abstract void finalCleanUp();

} /* IChannelTab interface */
