package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

public class VMSVAXSingleProcessData extends VMSSingleProcessData {

    /**
     * Constructor for a VAX process data handler.
     *
     * @param maNode - Node the program is running on.
     * @param maProcProgram - VMSVAXPIDManData that contains this object.
     * @param maProcID      - Data object of the process ID this instance handles.
     */
    public  VMSVAXSingleProcessData(VMSVAXNode maNode, VMSVAXPIDManData maProcProgram,
                                           VMSVAXPIDManDataObj maProcID) {
        super (maNode, maProcProgram, maProcID, (byte) 31);
    }

    /**
     * Creates new instance for specific variant type.
     */
    @Override
    protected VMSSingleProcessData createNonCoreSingleProcessData
        (VMSNode maNode, VMSPIDManData maProcTable,
        VMSPIDManDataObj  maProcID)
    {
        // A null process ID is refused with an Error rather than an Exception, so callers catching
        // Exception will not intercept it.
        if (null != maProcID)
        {
            // The casts throw ClassCastException unless the node, table and ID are all VAX types.
            return new VMSVAXSingleProcessData((VMSVAXNode) maNode,
                (VMSVAXPIDManData) maProcTable,
                (VMSVAXPIDManDataObj) maProcID);
        }
        else
        {
            throw new Error ("a non-core SingleProcessData instance must have a real proc ID");
        }
    }
}
