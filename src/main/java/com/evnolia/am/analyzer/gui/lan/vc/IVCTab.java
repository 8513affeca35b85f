package com.evnolia.am.analyzer.gui.lan.vc;

import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANData;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANSaveData;

/**
 * Methods that must be implemented by the virtual circuit tabs.
 */
public interface IVCTab
{
    /** Performs the initial setup of the tab */
    public abstract void initialService();

    /**
     * When implemented, the method should activate the content in the tab (labels, buttons)
     *
     * @param didWas The IIsWasSave
     */
    public abstract void activateTab(IIsWasSave didWas);

    /**
     * When implemented, the method should do periodical update
     * @param lanData The IVCDatLANData
     * @param lanSaveData A IVCDatLANSaveData
     */
    public abstract void periodicUpdate(IVCDatLANData lanData, IVCDatLANSaveData lanSaveData);

    /** when implementd, deactivate the tab */
    public abstract void deactivateTab();

    /** When the tab is not used, the implemented should take care clean up */
    public abstract void finalCleanUp();

}
