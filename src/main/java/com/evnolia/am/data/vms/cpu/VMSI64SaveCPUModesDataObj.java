/*
 * Adds no fields or methods, so its whole state comes from VMSSaveCPUModesDataObj.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSI64SaveCPUModesDataObj extends VMSSaveCPUModesDataObj {
}
