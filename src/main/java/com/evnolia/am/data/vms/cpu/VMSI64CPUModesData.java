package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.cpu.VMSCPUModesData;

/**
 * Manages data about a specified VMS I64 CPU modes configuration.
 *
 */
public class VMSI64CPUModesData extends VMSCPUModesData {
    
    /**
    * Creates a new VMSI64CPUModesData instance.
    */
    public VMSI64CPUModesData(VMSI64Node aNode) {
        // These arguments are identical to the Alpha and VAX variants. Only the factory below
        // differs.
        super(aNode, 7, 1, 78, 45, "CPUMODES", VMSProgram.ORIG_CPU_MODES, 0 );   
    }

//------------------ CPU Modes DB methods  -----------------------

    /**
    * Instantiates the data object appropriate to this environment.
    * @return VMSI64CPUManDataObj
    */

    protected VMSCPUManDataObj newVMSCPUManDataObj () {
        // Supplies the I64-specific manager data object wherever the base class needs a new one.
        return(new VMSI64CPUManDataObj());
    }

}//End of CLASS
