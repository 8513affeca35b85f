package com.evnolia.am.data.vms.proc;

import com.evnolia.am.data.vms.cpu.VMSVAXCPUDataObj;
import com.evnolia.am.data.vms.cpu.VMSVAXSaveCPUDataObj;
import com.evnolia.am.data.vms.io.VMSVAXIODataObj;
import com.evnolia.am.data.vms.io.VMSVAXSaveIODataObj;
import com.evnolia.am.data.vms.mem.VMSVAXMemoryDataObj;
import com.evnolia.am.data.vms.mem.VMSVAXSaveMemoryDataObj;

// Holds the VAX data objects for one process ID
public class VMSVAXPIDManDataObj extends VMSPIDManDataObj {

    /** Constructor that instantiates all needed objects at once
    */
    public VMSVAXPIDManDataObj(){
        super();

        // CPU used for saved data objects
        VMSVAXCPUDataObj isCPUDataObj = new VMSVAXCPUDataObj();
        // Each is/was vector gets its entries at index 0, then index 1. Vector.insertElementAt
        // rejects an index beyond the current size, so the index 0 insert must come first.
        VMSVAXCPUDataObj wasCPUDataObj = new VMSVAXCPUDataObj();

        // Create all the *DataObj objects:
        saveCPUDataObj = new VMSVAXSaveCPUDataObj();

        // CPU
        vIsWasCPU.insertElementAt(isCPUDataObj, IS);
        vIsWasCPU.insertElementAt(wasCPUDataObj, WAS);


		// IO used for saved data object
        VMSVAXIODataObj isIODataObj = new VMSVAXIODataObj();
        VMSVAXIODataObj wasIODataObj = new VMSVAXIODataObj();

        saveIODataObj = new VMSVAXSaveIODataObj();

        // IO
        vIsWasIO.insertElementAt(isIODataObj, IS);
        vIsWasIO.insertElementAt(wasIODataObj, WAS);

		// Memory used for saved data object
        VMSVAXMemoryDataObj isMemoryDataObj = new VMSVAXMemoryDataObj();
        VMSVAXMemoryDataObj wasMemoryDataObj = new VMSVAXMemoryDataObj();

        saveMemoryDataObj = new VMSVAXSaveMemoryDataObj();

        // Memory
        vIsWasMemory.insertElementAt(isMemoryDataObj, IS);
        vIsWasMemory.insertElementAt(wasMemoryDataObj, WAS);


		// SingleProcess used for saved data object
        VMSVAXSingleProcessDataObj isSingleProcessDataObj = new VMSVAXSingleProcessDataObj(); // VAX
        // The VAX single process object additionally reads the job type and flags bytes, which the
        // common loader skips.
        VMSVAXSingleProcessDataObj wasSingleProcessDataObj = new VMSVAXSingleProcessDataObj(); //VAX

        // Every area pairs two live objects with one VAX save object. All three must be VAX
        // classes so the VAX layout is used throughout.
        saveSingleProcessDataObj = new VMSVAXSaveSingleProcessDataObj();

        // Single Process
        vIsWasSingleProcess.insertElementAt(isSingleProcessDataObj, IS);
        vIsWasSingleProcess.insertElementAt(wasSingleProcessDataObj, WAS);

    }
}
