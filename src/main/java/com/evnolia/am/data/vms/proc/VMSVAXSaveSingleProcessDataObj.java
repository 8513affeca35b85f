package com.evnolia.am.data.vms.proc;

/**
 * identical to VMSSaveSingleProcessDataObj
 * @see VMSSaveSingleProcessDataObj
 */

public class VMSVAXSaveSingleProcessDataObj extends VMSSaveSingleProcessDataObj
{
}
