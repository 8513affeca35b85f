/*
 * Builds a per-process record whose four current/previous pairs (CPU, I/O, memory and
 * single-process) and matching save objects are all Alpha variants. The base constructor runs
 * first and leaves each vector empty with room for two, so this body is what fills them. The
 * inherited getIs... accessors later read the IS element and cast it to the generic base type,
 * which these Alpha objects must satisfy.
 */
package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.vms.cpu.VMSAlphaCPUDataObj;
import com.evnolia.am.data.vms.cpu.VMSAlphaSaveCPUDataObj;
import com.evnolia.am.data.vms.io.VMSAlphaIODataObj;
import com.evnolia.am.data.vms.io.VMSAlphaSaveIODataObj;
import com.evnolia.am.data.vms.mem.VMSAlphaMemoryDataObj;
import com.evnolia.am.data.vms.mem.VMSAlphaSaveMemoryDataObj;

public class VMSAlphaPIDManDataObj extends VMSPIDManDataObj	{

	public VMSAlphaPIDManDataObj() {

		VMSAlphaCPUDataObj isCPUDataObj = new VMSAlphaCPUDataObj();
		VMSAlphaCPUDataObj wasCPUDataObj = new VMSAlphaCPUDataObj();
		this.saveCPUDataObj = new VMSAlphaSaveCPUDataObj();

		// insertElementAt throws when the index exceeds the vector's current size, so whether this
		// order works depends on the values of IS and WAS; every pair below uses the same
		// IS-then-WAS order.
		vIsWasCPU.insertElementAt(isCPUDataObj, IS);
		vIsWasCPU.insertElementAt(wasCPUDataObj, WAS);

		VMSAlphaIODataObj isIODataObj = new VMSAlphaIODataObj();
		VMSAlphaIODataObj wasIODataObj = new VMSAlphaIODataObj();
		this.saveIODataObj = new VMSAlphaSaveIODataObj();

		vIsWasIO.insertElementAt(isIODataObj, IS);
		vIsWasIO.insertElementAt(wasIODataObj, WAS);

		VMSAlphaMemoryDataObj isMemoryDataObj = new VMSAlphaMemoryDataObj();
		VMSAlphaMemoryDataObj wasMemoryDataObj = new VMSAlphaMemoryDataObj();
		this.saveMemoryDataObj = new VMSAlphaSaveMemoryDataObj();

		vIsWasMemory.insertElementAt(isMemoryDataObj, IS);
		vIsWasMemory.insertElementAt(wasMemoryDataObj, WAS);

		VMSAlphaSingleProcessDataObj isSingleProcessDataObj = new VMSAlphaSingleProcessDataObj();
		VMSAlphaSingleProcessDataObj wasSingleProcessDataObj = new VMSAlphaSingleProcessDataObj();
		this.saveSingleProcessDataObj = new VMSAlphaSaveSingleProcessDataObj();

		vIsWasSingleProcess.insertElementAt(isSingleProcessDataObj, IS);
		vIsWasSingleProcess.insertElementAt(wasSingleProcessDataObj, WAS);
	}
}
