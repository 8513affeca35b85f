package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.old_data.vms.VMSVAXNode;
import com.evnolia.am.old_data.vms.cpu.VMSCPUModesData;

/**
 * Manages data about a specified VMS VAX CPU modes configuration.
 *
 */
public class VMSVAXCPUModesData extends VMSCPUModesData {
    
    /**
    * Creates a new VMSVAXCPUModesData instance.
    */
    public VMSVAXCPUModesData(VMSVAXNode aNode) {
        super(aNode, 7, 1, 78, 45, "CPUMODES", VMSProgram.ORIG_CPU_MODES, 0 );   
    }

//------------------ CPU Modes DB methods  -----------------------

    /**
    * Instantiates the data object appropriate to this environment.
    * @return VMSVAXCPUManDataObj
    */
    protected VMSCPUManDataObj newVMSCPUManDataObj () {
        // Supplies the VAX-specific manager data object wherever the base class needs a new one.
        return(new VMSVAXCPUManDataObj());
    }

}//End of CLASS
