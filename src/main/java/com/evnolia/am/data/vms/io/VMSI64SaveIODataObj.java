/*
 * Subclasses VMSSaveIODataObj without adding members, so everything is inherited from the parent.
 */
package com.evnolia.am.data.vms.io;

public class VMSI64SaveIODataObj extends VMSSaveIODataObj {
}
