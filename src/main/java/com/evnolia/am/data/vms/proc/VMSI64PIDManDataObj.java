/*
 * Builds a per-process record whose CPU, I/O, memory and single-process vectors each receive an
 * I64 current (IS) and previous (WAS) object, with the matching I64 save object stored beside each
 * pair. The superclass constructor has already created the four empty vectors, and this body is
 * what populates them. The inherited getIs... accessors cast the IS element to the generic base
 * types, so the objects placed here must be subtypes of those.
 */
package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.vms.cpu.VMSI64CPUDataObj;
import com.evnolia.am.data.vms.cpu.VMSI64SaveCPUDataObj;
import com.evnolia.am.data.vms.io.VMSI64IODataObj;
import com.evnolia.am.data.vms.io.VMSI64SaveIODataObj;
import com.evnolia.am.data.vms.mem.VMSI64MemoryDataObj;
import com.evnolia.am.data.vms.mem.VMSI64SaveMemoryDataObj;

public class VMSI64PIDManDataObj extends VMSPIDManDataObj
{

	public VMSI64PIDManDataObj()
	{

		VMSI64CPUDataObj isCPUDataObj = new VMSI64CPUDataObj();
		VMSI64CPUDataObj wasCPUDataObj = new VMSI64CPUDataObj();
		this.saveCPUDataObj = new VMSI64SaveCPUDataObj();

		// insertElementAt rejects an index larger than the current size, so this IS-then-WAS
		// order, repeated for all four vectors, relies on the values of IS and WAS.
		this.vIsWasCPU.insertElementAt(isCPUDataObj, IS);
		this.vIsWasCPU.insertElementAt(wasCPUDataObj, WAS);

		VMSI64IODataObj isIODataObj = new VMSI64IODataObj();
		VMSI64IODataObj wasIODataObj = new VMSI64IODataObj();
		this.saveIODataObj = new VMSI64SaveIODataObj();

		this.vIsWasIO.insertElementAt(isIODataObj, IS);
		this.vIsWasIO.insertElementAt(wasIODataObj, WAS);

		VMSI64MemoryDataObj isMemoryDataObj = new VMSI64MemoryDataObj();
		VMSI64MemoryDataObj wasMemoryDataObj = new VMSI64MemoryDataObj();
		this.saveMemoryDataObj = new VMSI64SaveMemoryDataObj();

		this.vIsWasMemory.insertElementAt(isMemoryDataObj, IS);
		this.vIsWasMemory.insertElementAt(wasMemoryDataObj, WAS);

		VMSI64SingleProcessDataObj isSingleProcessDataObj = new VMSI64SingleProcessDataObj();
		VMSI64SingleProcessDataObj wasSingleProcessDataObj = new VMSI64SingleProcessDataObj();
		this.saveSingleProcessDataObj = new VMSI64SaveSingleProcessDataObj();

		this.vIsWasSingleProcess.insertElementAt(isSingleProcessDataObj, IS);
		this.vIsWasSingleProcess.insertElementAt(wasSingleProcessDataObj, WAS);
	}
}
