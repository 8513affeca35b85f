/*
 * Declares a subclass that adds no members, so everything it offers comes from
 * VMSSaveSingleProcessDataObj.
 */
package com.evnolia.am.data.vms.proc;

public class VMSI64SaveSingleProcessDataObj extends VMSSaveSingleProcessDataObj {

}
