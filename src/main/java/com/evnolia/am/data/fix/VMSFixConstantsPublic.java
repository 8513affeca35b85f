package com.evnolia.am.data.fix;

/**
The application visible fix constants.
**/
public class VMSFixConstantsPublic {

    /**
    Process ID used for the job controller.
    */
    public final static int FIX_JOB_CONTROLLER_EPID = 0;
    /**
     * When passed to the fix constructor, -1 is replaced by the new fix ID.
     */
    public final static int FIX_ASSIGN_CONTEXT = -1;

}
