/*
 * Adds no fields or methods, so its whole state comes from VMSProcStateDataObj.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSVAXProcStateDataObj extends VMSProcStateDataObj {
}
