/*
 * Adds no fields or behavior to VMSSCASumDataObj; only the type differs.
 */
package com.evnolia.am.data.vms.clu.hw;

public class VMSAlphaSCASumDataObj extends VMSSCASumDataObj
{
  public VMSAlphaSCASumDataObj()
  {
  }
}
