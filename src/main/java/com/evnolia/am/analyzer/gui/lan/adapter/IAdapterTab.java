package com.evnolia.am.analyzer.gui.lan.adapter;

import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsDataObj;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsSaveDataObj;

/**
 * This interface is common amongst all of the adapter detail tabs.
 */
 
public interface IAdapterTab {

    /**
     * Initial service to setup tab
     */
    public void initialService();

	/**
	 * When selected (shows up on the screen).
	 */
    public void activateTab(IIsWasSave is);

    /**
     * Periodic update with fresh data.
     */
    public void periodicUpdate(AdapterDetailsDataObj is, AdapterDetailsSaveDataObj save);

	/**
	 * When deselected (removed from the screen).
	 */
    public void deactivateTab();
    
    /**
     * Final cleanup before shutting down
     */
    public void finalCleanUp();

}
