/*
 * Adds no fields or methods, so its whole state comes from VMSDiskIDDataObj.
 */
package com.evnolia.am.data.vms.disk;

public class VMSI64DiskIDDataObj extends VMSDiskIDDataObj {
}
