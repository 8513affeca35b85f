package com.evnolia.am.data.vms.proc;

/**
 * As a subclass, it can be passed wherever VMSPIDManDataObj is expected.
 */
public class VMSSavePIDManDataObj extends VMSPIDManDataObj
        /* acts exactly like a VMSPIDManDataObj */
{
}
