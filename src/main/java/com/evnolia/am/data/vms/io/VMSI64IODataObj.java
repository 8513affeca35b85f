/*
 * Subclasses VMSIODataObj without adding members, so all state and behavior come from the parent.
 */
package com.evnolia.am.data.vms.io;

public class VMSI64IODataObj  extends VMSIODataObj  {
}
