/*
 * Single-process view bound to I64 nodes, handing the I64 node, process table and record to
 * VMSSingleProcessData with the fixed byte 63; its createNonCoreSingleProcessData override builds
 * another I64 instance.
 */
package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

public class VMSI64SingleProcessData extends VMSSingleProcessData {

	public VMSI64SingleProcessData(
		VMSI64Node node,
		VMSI64PIDManData maProcProgram, 
        VMSI64PIDManDataObj maProcID) {

		super( node, maProcProgram,	maProcID, (byte) 63);
	}

    protected VMSSingleProcessData createNonCoreSingleProcessData(
        VMSNode node,
        VMSPIDManData maProcTable,
        VMSPIDManDataObj maProcID)
    {
            // A null record raises Error; otherwise the arguments are cast to I64 types, and Alpha
            // or generic objects passed here throw ClassCastException.
            if (null != maProcID)
                  return new VMSI64SingleProcessData(
                        (VMSI64Node) node,
                        (VMSI64PIDManData) maProcTable,
                        (VMSI64PIDManDataObj) maProcID);
            else
                  throw new Error("a non-core SingleProcessData instance must have a real proc ID");
    }

}
