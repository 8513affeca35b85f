/*
 * Declares an empty public class with no fields or methods, so instances carry no state or
 * behavior of their own.
 */
package com.evnolia.am.data.vms.proc;

public class VMSI64SavePIDManDataObj {

}
