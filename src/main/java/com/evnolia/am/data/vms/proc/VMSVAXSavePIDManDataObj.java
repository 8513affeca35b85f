package com.evnolia.am.data.vms.proc;

/**
 * identical to VMSSavePIDManDataObj
 * @see VMSSavePIDManDataObj
 */

public class VMSVAXSavePIDManDataObj extends VMSSavePIDManDataObj
{

    // default constructor does nothing
}
