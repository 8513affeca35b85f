/*
 * Bundles a current snapshot, a previous snapshot and a save object. swapIsAndWas exchanges the
 * two snapshot references while the save object stays fixed.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSBaseSaveDataObj;

/**
 * An Object to hold IS, WAS and SAVE objects - Used with LAN data objects
 */
public class LANIsWasSave implements IIsWasSave  {
    private VMSBaseDataObj is;
    private VMSBaseDataObj was;
    private VMSBaseSaveDataObj save;

    public VMSBaseDataObj getIs() {
        return is;
    }

    public VMSBaseDataObj getWas() {
        return was;
    }

    public VMSBaseSaveDataObj getSave() {
        return save;
    }

    public LANIsWasSave(VMSBaseDataObj is, VMSBaseDataObj was, VMSBaseSaveDataObj save) {
        this.is = is;
        this.was = was;
        this.save = save;
    }

    /**
     * Example: with is = A and was = B, after the call is = B and was = A. The save object is
     * untouched.
     */
    public void swapIsAndWas() {
        VMSBaseDataObj temp = was;
        was = is;
        is = temp;

    }
}
