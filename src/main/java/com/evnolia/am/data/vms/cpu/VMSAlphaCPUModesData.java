package com.evnolia.am.data.vms.cpu;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.cpu.VMSCPUModesData;

/**
 * Manages data about a specified VMS Alpha CPU modes configuration.
 *
 */
public class VMSAlphaCPUModesData extends VMSCPUModesData {
    
    /**
    * Creates a new VMSAlphaCPUModesData instance.
    */
    public VMSAlphaCPUModesData(VMSAlphaNode aNode) {
        // The Alpha, I64 and VAX classes pass identical constructor arguments and differ only in
        // the object type the factory below returns.
        super(aNode, 7, 1, 78, 45, "CPUMODES", VMSProgram.ORIG_CPU_MODES, 0 );   
    }

//------------------ CPU Modes DB methods  -----------------------

    /**
    * Instantiates the data object appropriate to this environment.
    * @return VMSAlphaCPUManDataObj
    */

    protected VMSCPUManDataObj newVMSCPUManDataObj () {
        // Supplies the Alpha-specific manager data object wherever the base class needs a new one.
        return(new VMSAlphaCPUManDataObj());
    }

}//End of CLASS
