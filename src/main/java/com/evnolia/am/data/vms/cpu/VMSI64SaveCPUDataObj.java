/*
 * Adds no fields or methods, so its whole state comes from VMSSaveCPUDataObj.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSI64SaveCPUDataObj extends VMSSaveCPUDataObj {
}
