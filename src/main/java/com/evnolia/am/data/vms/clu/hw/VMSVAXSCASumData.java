package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.clu.hw.VMSSCASumData;

/**
 * This class is responsible for storing summary counts on the status of the SCA path as well
 * as returning aggregated statistics about the full class.
 *
 */
public class VMSVAXSCASumData extends VMSSCASumData {

/**
* Creates a new VMSVAXSCASumData instance.
*/
    public VMSVAXSCASumData (VMSVAXNode aVMSVAXNode) {
        // The VAX variant differs from its base only in the data object type that
        // newVMSSCASumDataObj returns.
        super(aVMSVAXNode);
    }

//----------------- Abstract Method Overrides --------------------

    /**
    * Instantiates the data object appropriate to this environment.
    * @return New VMSVAXSCASumDataObj
    */
    protected VMSSCASumDataObj newVMSSCASumDataObj() {
        // The base class calls this factory, so every summary object built for a VAX node is the
        // VAX-specific type.
        return new VMSVAXSCASumDataObj();
    };
}
