/*
 * Ties the inherited I/O data handling to an I64 node and I64 PID manager; all behaviour comes
 * from VMSIOData.
 */
package com.evnolia.am.data.vms.io;

import com.evnolia.am.data.vms.proc.VMSI64PIDManData;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.io.VMSIOData;

public class VMSI64IOData
extends VMSIOData
{


	//
	//	Constructor
	//
	public VMSI64IOData(VMSI64Node pNode, VMSI64PIDManData pPIDManData)
	{
		super(pNode, pPIDManData);
	}

}
