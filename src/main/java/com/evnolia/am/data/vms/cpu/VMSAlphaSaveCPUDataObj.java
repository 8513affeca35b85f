/*
 * Subclass of VMSSaveCPUDataObj whose constructor only invokes the parent's.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSAlphaSaveCPUDataObj extends VMSSaveCPUDataObj
{
  public VMSAlphaSaveCPUDataObj()
  {
    super();
  }


}
