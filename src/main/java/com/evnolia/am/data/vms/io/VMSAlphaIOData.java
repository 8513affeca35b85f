/*
 * Ties the inherited I/O data handling to an Alpha node and Alpha PID manager; all behaviour comes
 * from VMSIOData.
 */
package com.evnolia.am.data.vms.io;

import com.evnolia.am.data.vms.proc.VMSAlphaPIDManData;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.io.VMSIOData;

public class VMSAlphaIOData
extends VMSIOData
{


	//
	//	Constructor
	//
	public VMSAlphaIOData(VMSAlphaNode pNode, VMSAlphaPIDManData pPIDManData)
	{
		super(pNode, pPIDManData);
	}

}
