/*
 * Single-process view bound to Alpha nodes, passing the Alpha node, process table and record to
 * VMSSingleProcessData together with the fixed byte 63; its createNonCoreSingleProcessData
 * override builds another Alpha instance from the given arguments.
 */
package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

public class VMSAlphaSingleProcessData extends VMSSingleProcessData {

	public VMSAlphaSingleProcessData(
		VMSAlphaNode node,
		VMSAlphaPIDManData maProcProgram, 
		VMSAlphaPIDManDataObj maProcID) {

		super(node, maProcProgram, maProcID, (byte) 63);
	}

  protected VMSSingleProcessData createNonCoreSingleProcessData(
        VMSNode node,
        VMSPIDManData maProcTable,
        VMSPIDManDataObj maProcID)
    {
            // A null record raises Error instead of returning; non-null arguments are cast down,
            // so I64 or generic objects passed here throw ClassCastException.
            if (null != maProcID)
                  return new VMSAlphaSingleProcessData(
                        (VMSAlphaNode) node,
                        (VMSAlphaPIDManData) maProcTable,
                        (VMSAlphaPIDManDataObj) maProcID);
            else
                  throw new Error("a non-core SingleProcessData instance must have a real proc ID");
    }

}
