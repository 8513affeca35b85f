/*
 * Subclasses VMSVolSumDataObj unchanged; its only constructor just runs the parent's no-argument
 * constructor.
 */
package com.evnolia.am.data.vms.fs;

public class VMSAlphaVolSumDataObj extends VMSVolSumDataObj {
	
  public VMSAlphaVolSumDataObj()
  {
    super();
  }
  
}
