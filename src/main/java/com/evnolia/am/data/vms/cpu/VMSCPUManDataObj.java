/*
 * Holds one CPU's mode data as an "is" object and a "was" object, plus a save object. Subclasses
 * create these objects and place the is/was pair in vIsWasData.
 */
package com.evnolia.am.data.vms.cpu;

import java.util.Vector;

public class VMSCPUManDataObj {

    /**
     * IS and WAS index into vIsWasData, which starts with a capacity of IS_WAS_SIZE.
     */
    protected static final int IS_WAS_SIZE = 2;
    protected static final int IS = 0;
    protected static final int WAS = 1;
    protected static final int SAVE = 2;

    public int iPhyCPUID;
    public long lSeq;
    public Vector vIsWasData;

    public VMSCPUModesDataObj isCPUModesDataObj;
    public VMSCPUModesDataObj wasCPUModesDataObj;
    public VMSSaveCPUModesDataObj saveCPUModesDataObj;

    public VMSCPUManDataObj() {

        // The value -1 stays until a caller assigns a real ID.
        iPhyCPUID = -1;
        lSeq = 0;
        vIsWasData = null;

        isCPUModesDataObj = null;
        wasCPUModesDataObj = null;
        saveCPUModesDataObj = null;

        // This only sets the capacity, so the vector is empty until a subclass inserts into it.
        vIsWasData = new Vector(IS_WAS_SIZE);
    }

}
