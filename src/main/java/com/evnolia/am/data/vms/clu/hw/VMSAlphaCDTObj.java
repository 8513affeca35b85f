/*
 * Adds no fields or behavior to VMSCDTObj; only the type differs.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSAlphaCDTObj extends VMSCDTObj
{
  public VMSAlphaCDTObj()
  {
  }
}
