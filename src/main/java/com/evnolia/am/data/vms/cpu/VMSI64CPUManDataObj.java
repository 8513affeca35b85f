/*
 * Builds the I64 data holder: it creates I64 is/was mode objects and an I64 save object, and
 * registers the is/was pair in vIsWasData.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSI64CPUManDataObj extends VMSCPUManDataObj {

    public VMSI64CPUManDataObj() {

        isCPUModesDataObj = new VMSI64CPUModesDataObj();
        wasCPUModesDataObj = new VMSI64CPUModesDataObj();
        // IS must be inserted before WAS, because insertElementAt(…, 1) on an empty vector throws.
        vIsWasData.insertElementAt( isCPUModesDataObj, IS );
        vIsWasData.insertElementAt( wasCPUModesDataObj, WAS );

        saveCPUModesDataObj = new VMSI64SaveCPUModesDataObj();
    }

}
