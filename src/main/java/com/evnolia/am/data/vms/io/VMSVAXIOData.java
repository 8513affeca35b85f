/*
 * Ties the inherited I/O data handling to a VAX node and VAX PID manager; all behaviour comes from
 * VMSIOData.
 */
package com.evnolia.am.data.vms.io;

import com.evnolia.am.data.vms.proc.VMSVAXPIDManData;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.io.VMSIOData;

public class VMSVAXIOData
extends VMSIOData
{


	//
	//	Constructor
	//
	public VMSVAXIOData(VMSVAXNode pNode, VMSVAXPIDManData pPIDManData)
	{
		super(pNode, pPIDManData);
	}

}
